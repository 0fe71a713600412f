/*
 * Holds the cost of treatment before an outpatient operation as a quantity and submitted, approved
 * and declined amounts, all strings. Nothing is set at construction, so each field is null until
 * its setter runs, and no value is checked or converted here.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

public class DocumentGopHsTreatmentBeforeOutpatientOperationReq implements Serializable{

	/**
	 * qty is text like the amounts, so a count such as "2" and an amount such as "150000,00"
	 * travel the same way, and anything summing them has to parse both first.
	 */
	private String qty;
	private String treatmentBeforeOutpatientOperationSubmitted;
	private String treatmentBeforeOutpatientOperationApproved;
	private String treatmentBeforeOutpatientOperationDecline;

	public String getTreatmentBeforeOutpatientOperationSubmitted() {
		return treatmentBeforeOutpatientOperationSubmitted;
	}

	public void setTreatmentBeforeOutpatientOperationSubmitted(String treatmentBeforeOutpatientOperationSubmitted) {
		this.treatmentBeforeOutpatientOperationSubmitted = treatmentBeforeOutpatientOperationSubmitted;
	}

	public String getTreatmentBeforeOutpatientOperationApproved() {
		return treatmentBeforeOutpatientOperationApproved;
	}

	public void setTreatmentBeforeOutpatientOperationApproved(String treatmentBeforeOutpatientOperationApproved) {
		this.treatmentBeforeOutpatientOperationApproved = treatmentBeforeOutpatientOperationApproved;
	}

	public String getTreatmentBeforeOutpatientOperationDecline() {
		return treatmentBeforeOutpatientOperationDecline;
	}

	public void setTreatmentBeforeOutpatientOperationDecline(String treatmentBeforeOutpatientOperationDecline) {
		this.treatmentBeforeOutpatientOperationDecline = treatmentBeforeOutpatientOperationDecline;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
	
}
