/*
 * Holds one uploaded document's details as a plain Serializable bean. It carries identifiers
 * linking it to a case, admission or prior approval, the file's name, extension, size and data,
 * and billing and treatment values. Every field is private with a matching getter and setter.
 * Nothing is checked, converted or derived, so a value that is set is exactly the value read back.
 * No field depends on another, so setters can be called in any order.
 */
package id.co.galnotia.pmn.model.document.upload;

import java.io.Serializable;

/**
 * Java serialization can write the whole object, since every field is a String, a double or a
 * long.
 */
public class PmnDocumentUpload implements Serializable {
	private String caseId;
	private String admissionId;
	private String priorApprovalNo;
	private String bpmId;
	private String lmlId;
	private String type;
	/**
	 * content and data are separate String fields, and this class sets no rule on how they relate
	 * to each other or to size.
	 */
	private String content;
	private String filename;
	private String fileExtension;
	/**
	 * size is held as text rather than a number, so it has no range check and a caller must parse
	 * it before any arithmetic.
	 */
	private String size;
	private String data;
	/**
	 * billingDate is free text with no enforced format, and it is independent of the numeric
	 * timestamp below.
	 */
	private String billingDate;
	/**
	 * totalBilling is a binary double, so decimal amounts may not be exact; for example, storing
	 * 0.1 + 0.2 reads back as 0.30000000000000004.
	 */
	private double totalBilling;
	/**
	 * timestamp is a primitive long that cannot be null; an instance that never calls setTimestamp
	 * carries 0.
	 */
	private long timestamp;
	private String claimSettlementId;
	private String invoiceNo;
	private String amendmentId;
	private String topupLogId;
	private String day;
	private String treatmentNo;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public String getBpmId() {
		return bpmId;
	}

	public void setBpmId(String bpmId) {
		this.bpmId = bpmId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}

	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getLmlId() {
		return lmlId;
	}

	public void setLmlId(String lmlId) {
		this.lmlId = lmlId;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getBillingDate() {
		return billingDate;
	}

	public void setBillingDate(String billingDate) {
		this.billingDate = billingDate;
	}

	public double getTotalBilling() {
		return totalBilling;
	}

	public void setTotalBilling(double totalBilling) {
		this.totalBilling = totalBilling;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getClaimSettlementId() {
		return claimSettlementId;
	}

	public void setClaimSettlementId(String claimSettlementId) {
		this.claimSettlementId = claimSettlementId;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getAmendmentId() {
		return amendmentId;
	}

	public void setAmendmentId(String amendmentId) {
		this.amendmentId = amendmentId;
	}

	public String getTopupLogId() {
		return topupLogId;
	}

	public void setTopupLogId(String topupLogId) {
		this.topupLogId = topupLogId;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getTreatmentNo() {
		return treatmentNo;
	}

	public void setTreatmentNo(String treatmentNo) {
		this.treatmentNo = treatmentNo;
	}
}
