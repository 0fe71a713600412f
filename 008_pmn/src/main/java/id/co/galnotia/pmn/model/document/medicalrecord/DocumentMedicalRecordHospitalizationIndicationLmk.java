/*
 * Holds the same pair as the non-Lmk hospitalization class, but its Lmk-suffixed names make its
 * JSON keys canOutpatientLmk and reasonLmk.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordHospitalizationIndicationLmk {
	private String canOutpatientLmk = "";
	private String reasonLmk = "";
	public String getCanOutpatientLmk() {
		return canOutpatientLmk;
	}
	public void setCanOutpatientLmk(String canOutpatientLmk) {
		this.canOutpatientLmk = canOutpatientLmk;
	}
	public String getReasonLmk() {
		return reasonLmk;
	}
	public void setReasonLmk(String reasonLmk) {
		this.reasonLmk = reasonLmk;
	}
	

}
