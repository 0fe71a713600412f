/*
 * Groups one case's billing record: its ids, uploaded documents, a single summary of totals,
 * detail entries and history strings. Getters and setters store and return the array and object
 * references directly. Arrays passed in or read out are therefore shared with the caller rather
 * than copied.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

public class BillingInfo {
	private String id;
	private String caseId;
	private BillingInfoUploadDocument[] uploadDocument;
	private BillingInfoSummary summary;
	private BillingInfoDetail[] detail;
	/**
	 * Plain strings; no structure is imposed on history entries here.
	 */
	private String[] histories;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public BillingInfoSummary getSummary() {
		return summary;
	}
	public void setSummary(BillingInfoSummary summary) {
		this.summary = summary;
	}
	public BillingInfoDetail[] getDetail() {
		return detail;
	}
	public void setDetail(BillingInfoDetail[] detail) {
		this.detail = detail;
	}
	public String[] getHistories() {
		return histories;
	}
	public void setHistories(String[] histories) {
		this.histories = histories;
	}
	public BillingInfoUploadDocument[] getUploadDocument() {
		return uploadDocument;
	}
	public void setUploadDocument(BillingInfoUploadDocument[] uploadDocument) {
		this.uploadDocument = uploadDocument;
	}


}
