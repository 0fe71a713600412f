/*
 * Holds the cost of treatment after an outpatient operation as a quantity and submitted, approved
 * and declined amounts, all strings. No defaults are set, so fields are null until assigned, and
 * the class does no parsing or arithmetic on them.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

/**
 * Serializable with only String fields, so the whole object can go through Java serialization. It
 * has the same shape as the before-operation class, but nothing links the two types.
 */
public class DocumentGopHsTreatmentAfterOutpatientOperationReq implements Serializable{

	private String qty;
	private String treatmentAfterOutpatientOperationSubmitted;
	private String treatmentAfterOutpatientOperationApproved;
	private String treatmentAfterOutpatientOperationDecline;

	public String getTreatmentAfterOutpatientOperationSubmitted() {
		return treatmentAfterOutpatientOperationSubmitted;
	}

	public void setTreatmentAfterOutpatientOperationSubmitted(String treatmentAfterOutpatientOperationSubmitted) {
		this.treatmentAfterOutpatientOperationSubmitted = treatmentAfterOutpatientOperationSubmitted;
	}

	public String getTreatmentAfterOutpatientOperationApproved() {
		return treatmentAfterOutpatientOperationApproved;
	}

	public void setTreatmentAfterOutpatientOperationApproved(String treatmentAfterOutpatientOperationApproved) {
		this.treatmentAfterOutpatientOperationApproved = treatmentAfterOutpatientOperationApproved;
	}

	public String getTreatmentAfterOutpatientOperationDecline() {
		return treatmentAfterOutpatientOperationDecline;
	}

	public void setTreatmentAfterOutpatientOperationDecline(String treatmentAfterOutpatientOperationDecline) {
		this.treatmentAfterOutpatientOperationDecline = treatmentAfterOutpatientOperationDecline;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
	
}
