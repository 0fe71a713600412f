/*
 * Holds a document upload request as a plain bean whose getters and setters only read and write
 * fields. It carries case and related identifiers, a FileDTO for the file, and billing and
 * treatment values. Unlike PmnDocumentUpload it is not Serializable. It adds part, docId and
 * uniqueId, and lacks that class's filename, content, data, admissionId and bpmId fields.
 */
package id.co.galnotia.pmn.model.document.upload;

public class UploadDocumentReqDTO {
	/**
	 * part and size are Strings, so any numeric meaning is left to the code that reads them.
	 */
	private String part;
	private String size;
	private String docId;
	private String caseId;
	private String type;
	/**
	 * FileDTO is not imported, so it resolves to this same package; file stays null until setFile
	 * is called.
	 */
	private FileDTO file;
	private String lmlId;
	private String uniqueId;
	private String billingDate;
	/**
	 * totalBilling and timestamp are primitives, so they default to 0.0 and 0 rather than null
	 * when never set.
	 */
	private double totalBilling;
	private long timestamp;
	private String claimSettlementId;
	private String invoiceNo;
	private String amendmentId;
	private String topupLogId;
	private String day;
	private String treatmentNo;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public FileDTO getFile() {
		return file;
	}

	public void setFile(FileDTO file) {
		this.file = file;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLmlId() {
		return lmlId;
	}

	public void setLmlId(String lmlId) {
		this.lmlId = lmlId;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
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
