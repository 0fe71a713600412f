/*
 * Holds one diagnosis name string, read and written through a plain getter and setter.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.diagnose;

public class DiagnoseHintResp {
	private String diagnoseName;

	public String getDiagnoseName() {
		return diagnoseName;
	}

	public void setDiagnoseName(String diagnoseName) {
		this.diagnoseName = diagnoseName;
	}
}
