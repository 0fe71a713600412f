/*
 * Holds an outpatient answer and its reason as two strings, both preset to empty and stored or
 * returned unchanged by the accessors.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordHospitalizationIndication {
	
	private String canOutpatient = "";
	private String reason = "";
	
	public String getCanOutpatient() {
		return canOutpatient;
	}
	public void setCanOutpatient(String canOutpatient) {
		this.canOutpatient = canOutpatient;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	
	
}
