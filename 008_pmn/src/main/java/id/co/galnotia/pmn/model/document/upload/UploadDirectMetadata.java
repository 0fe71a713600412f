/*
 * Carries document metadata exchanged as JSON through Jackson. Each private field is bound to an
 * external key by @JsonProperty, for example policy_Number to "Policy_Number" and admissionId to
 * "AdmissionID". The getters and setters only read and write their field. The public no-argument
 * constructor lets Jackson create an empty instance and then fill it field by field. Every field
 * is a String except trigger, which is an int.
 */
package id.co.galnotia.pmn.model.document.upload;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Serializable covers the whole object, since all fields are String or int.
 */
public class UploadDirectMetadata implements Serializable {

	/**
	 * Keys must match the other side's JSON exactly, including case, under Jackson's default
	 * case-sensitive matching; a differently cased key would leave the field unset on read and
	 * rename the key on write.
	 */
	@JsonProperty("Omni_Claim_Number")
	private String omni_Claim_Number;
	@JsonProperty("Policy_Number")
	private String policy_Number;                          //Polis Number
	@JsonProperty("DocId")
	private String docId;
	@JsonProperty("Main_Doc")
	private String main_Doc;                              //Document Type Name
	@JsonProperty("Sub_Doc")
	private String sub_Doc;
	@JsonProperty("Owner_Name")
	private String owner_Name;                            //Policy Holder Name
	@JsonProperty("Owner_Number")
	private String owner_Number;
	@JsonProperty("LA_Name")
	private String lA_Name;                               //First Insured Name
	@JsonProperty("LA_Number")
	private String lA_Number;
	@JsonProperty("LA_DOB")
	private String lA_DOB;
	/**
	 * TIME_STAMP is a String here, unlike the long timestamps in the upload models, so its format
	 * is whatever the sender supplies.
	 */
	@JsonProperty("TIME_STAMP")
	private String tIME_STAMP;
	/**
	 * trigger is a primitive int, so by default a payload without "Trigger", or with a JSON null,
	 * leaves it at 0 rather than null.
	 */
	@JsonProperty("Trigger")
	private int trigger;
	@JsonProperty("Admission_Date")
	private String admission_Date;                       //Admission Date
	@JsonProperty("Hospital_Code")
	private String hospital_Code;
	@JsonProperty("Hospital_Name")
	private String hospital_Name;                        //Hospital Name
	@JsonProperty("Vendor_Name")
	private String vendor_Name;
	@JsonProperty("CM_Flag")
	private String cM_Flag;
	@JsonProperty("InvoiceNumber")
	private String invoiceNumber;
	/**
	 * "AdmissionID" and "InvoiceNumber" drop the underscore style used by most other keys, so no
	 * single naming rule could produce every key and each one depends on its own annotation.
	 */
	@JsonProperty("AdmissionID")
	private String admissionId;
	@JsonProperty("ClaimSettlementId")
	private String claimSettlementId;

	/**
	 * Jackson uses this constructor to instantiate the class before applying values; adding
	 * another constructor without keeping this one would stop plain deserialization.
	 */
	public UploadDirectMetadata() {
	}

	public String getOmni_Claim_Number() {
		return omni_Claim_Number;
	}

	public void setOmni_Claim_Number(String omni_Claim_Number) {
		this.omni_Claim_Number = omni_Claim_Number;
	}

	public String getPolicy_Number() {
		return policy_Number;
	}

	public void setPolicy_Number(String policy_Number) {
		this.policy_Number = policy_Number;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getMain_Doc() {
		return main_Doc;
	}

	public void setMain_Doc(String main_Doc) {
		this.main_Doc = main_Doc;
	}

	public String getSub_Doc() {
		return sub_Doc;
	}

	public void setSub_Doc(String sub_Doc) {
		this.sub_Doc = sub_Doc;
	}

	public String getOwner_Name() {
		return owner_Name;
	}

	public void setOwner_Name(String owner_Name) {
		this.owner_Name = owner_Name;
	}

	public String getOwner_Number() {
		return owner_Number;
	}

	public void setOwner_Number(String owner_Number) {
		this.owner_Number = owner_Number;
	}

	/**
	 * Accessor names keep the field's lowercase first letter, as in getlA_Name and setcM_Flag, so
	 * they line up with the field names, while the JSON key still comes from the field annotation.
	 */
	public String getlA_Name() {
		return lA_Name;
	}

	public void setlA_Name(String lA_Name) {
		this.lA_Name = lA_Name;
	}

	public String getlA_Number() {
		return lA_Number;
	}

	public void setlA_Number(String lA_Number) {
		this.lA_Number = lA_Number;
	}

	public String getlA_DOB() {
		return lA_DOB;
	}

	public void setlA_DOB(String lA_DOB) {
		this.lA_DOB = lA_DOB;
	}

	public String gettIME_STAMP() {
		return tIME_STAMP;
	}

	public void settIME_STAMP(String tIME_STAMP) {
		this.tIME_STAMP = tIME_STAMP;
	}

	public int getTrigger() {
		return trigger;
	}

	public void setTrigger(int trigger) {
		this.trigger = trigger;
	}

	public String getAdmission_Date() {
		return admission_Date;
	}

	public void setAdmission_Date(String admission_Date) {
		this.admission_Date = admission_Date;
	}

	public String getHospital_Code() {
		return hospital_Code;
	}

	public void setHospital_Code(String hospital_Code) {
		this.hospital_Code = hospital_Code;
	}

	public String getHospital_Name() {
		return hospital_Name;
	}

	public void setHospital_Name(String hospital_Name) {
		this.hospital_Name = hospital_Name;
	}

	public String getVendor_Name() {
		return vendor_Name;
	}

	public void setVendor_Name(String vendor_Name) {
		this.vendor_Name = vendor_Name;
	}

	public String getcM_Flag() {
		return cM_Flag;
	}

	public void setcM_Flag(String cM_Flag) {
		this.cM_Flag = cM_Flag;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public String getClaimSettlementId() {
		return claimSettlementId;
	}

	public void setClaimSettlementId(String claimSettlementId) {
		this.claimSettlementId = claimSettlementId;
	}
}
