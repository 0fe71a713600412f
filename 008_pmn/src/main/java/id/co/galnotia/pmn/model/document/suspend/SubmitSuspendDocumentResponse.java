/*
 * Carries the caseId, pendingId and amendmentId of a suspend submission together with a boolean
 * result flag, and all three strings start null.
 */
package id.co.galnotia.pmn.model.document.suspend;

public class SubmitSuspendDocumentResponse {
	private String caseId;
	private String pendingId;
	private String amendmentId;
	/**
	 * Primitive, so it reads false until setIsHitBpmSuccess is called; because the getter is named
	 * getIsHitBpmSuccess, bean-style tools expose the property as isHitBpmSuccess.
	 */
	private boolean isHitBpmSuccess;

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getPendingId() {
		return pendingId;
	}

	public void setPendingId(String pendingId) {
		this.pendingId = pendingId;
	}

	public String getAmendmentId() {
		return amendmentId;
	}

	public void setAmendmentId(String amendmentId) {
		this.amendmentId = amendmentId;
	}

	public boolean getIsHitBpmSuccess() {
		return isHitBpmSuccess;
	}

	public void setIsHitBpmSuccess(boolean isHitBpmSuccess) {
		this.isHitBpmSuccess = isHitBpmSuccess;
	}

}
