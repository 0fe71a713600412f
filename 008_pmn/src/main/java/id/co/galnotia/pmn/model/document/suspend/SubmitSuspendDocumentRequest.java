/*
 * Holds the payload for a suspend document submission as plain mutable fields with no validation
 * and no defaults, so every field is null until it is set. Two parallel groups sit side by side:
 * pendingId with its pending list, and amendmentId with its amendment list plus an amendmentAnswer
 * string. A single PendingDocumentIdDTO and an additionalDocument list complete the object.
 */
package id.co.galnotia.pmn.model.document.suspend;

import java.util.List;

public class SubmitSuspendDocumentRequest {
	private String caseId;
	private String pendingId;
	/**
	 * The setter stores the caller's list reference as it is, so later changes to that list show
	 * through getPending; the amendment and additionalDocument lists behave the same way.
	 */
	private List<ContentDocumentSuspend> pending;

	private String amendmentId;
	private List<ContentDocumentSuspend> amendment;
	private String amendmentAnswer;
	private PendingDocumentIdDTO document;
	private List<ContentDocumentSuspend> additionalDocument;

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

	public List<ContentDocumentSuspend> getPending() {
		return pending;
	}

	public void setPending(List<ContentDocumentSuspend> pending) {
		this.pending = pending;
	}

	public String getAmendmentId() {
		return amendmentId;
	}

	public void setAmendmentId(String amendmentId) {
		this.amendmentId = amendmentId;
	}

	public List<ContentDocumentSuspend> getAmendment() {
		return amendment;
	}

	public void setAmendment(List<ContentDocumentSuspend> amendment) {
		this.amendment = amendment;
	}

	public String getAmendmentAnswer() {
		return amendmentAnswer;
	}

	public void setAmendmentAnswer(String amendmentAnswer) {
		this.amendmentAnswer = amendmentAnswer;
	}

	public PendingDocumentIdDTO getDocument() {
		return document;
	}

	public void setDocument(PendingDocumentIdDTO document) {
		this.document = document;
	}

	public List<ContentDocumentSuspend> getAdditionalDocument() {
		return additionalDocument;
	}

	public void setAdditionalDocument(List<ContentDocumentSuspend> additionalDocument) {
		this.additionalDocument = additionalDocument;
	}
}
