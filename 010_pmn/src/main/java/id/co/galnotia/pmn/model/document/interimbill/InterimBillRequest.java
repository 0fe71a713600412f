/*
 * Serializable request bean carrying the case, admission and prior-approval identifiers, the
 * submitted interim-bill cost as a string, a day count and the attached document ids. Its
 * accessors only read and write fields and do no validation or conversion.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;
import java.util.List;

public class InterimBillRequest implements Serializable {
	private String caseId;
	private String admissionId;
	private String priorApprovalNo;
	private String interimBillCostSubmitted;
	private List<InterimBillDocumentId> uniqueId;
	/**
	 * Because days is a primitive it reads as 0 when never set, while every String and the list
	 * field read as null.
	 */
	private int days;
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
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
	public String getInterimBillCostSubmitted() {
		return interimBillCostSubmitted;
	}
	public void setInterimBillCostSubmitted(String interimBillCostSubmitted) {
		this.interimBillCostSubmitted = interimBillCostSubmitted;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public List<InterimBillDocumentId> getUniqueId() {
		return uniqueId;
	}
	/**
	 * Keeps the caller's list itself rather than a copy, so edits to that list after this call are
	 * visible here.
	 */
	public void setUniqueId(List<InterimBillDocumentId> uniqueId) {
		this.uniqueId = uniqueId;
	}

}
