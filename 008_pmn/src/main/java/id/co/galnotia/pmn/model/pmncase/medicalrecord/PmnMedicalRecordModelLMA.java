/*
 * Holds a flattened set of diagnosis data. It has diagnosis arrays, a blood-pressure part, yes/no
 * flags for therapy and surgery, and surgery names and previous-diagnosis details as strings. The
 * boolean fields are read through get-prefixed methods rather than is-prefixed ones, and every
 * setter stores its argument unchanged.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMA {

	/**
	 * Both diagnosis arrays are stored by reference. Edits made to their elements after setting
	 * them show through the getters.
	 */
	private PmnMedicalRecordModelLMADiagnosis[] diagnosis;
	/**
	 * Each flag is set apart from its list. relatedDiagnosis can be false while
	 * relatedDiagnosisList holds entries, and surgery can be true while surgeryList is null, so
	 * readers should check both.
	 */
	private boolean relatedDiagnosis;
	private PmnMedicalRecordModelLMADiagnosisList[] relatedDiagnosisList;
	private PmnMedicalRecordModelLMABloodPressure bloodPressure;
	private boolean therapyInfusion;
	private boolean therapyInjection;
	private boolean surgery;

	/**
	 * The array is kept exactly as passed. An empty array stays empty and null stays null, so an
	 * absent list can still be told apart from an empty one.
	 */
	private String[] surgeryList;
	/**
	 * previousDiagnosis defaults to false, while previousDiagnosisName and previousDiagnosisDate
	 * default to null. No accessor links the three, and the date is an unparsed String.
	 */
	private boolean previousDiagnosis;
	private String previousDiagnosisName;
	private String previousDiagnosisDate;

	public PmnMedicalRecordModelLMADiagnosis[] getDiagnosis() {
		return diagnosis;
	}
	public void setDiagnosis(PmnMedicalRecordModelLMADiagnosis[] diagnosis) {
		this.diagnosis = diagnosis;
	}
	public boolean getRelatedDiagnosis() {
		return relatedDiagnosis;
	}
	public void setRelatedDiagnosis(boolean relatedDiagnosis) {
		this.relatedDiagnosis = relatedDiagnosis;
	}
	public PmnMedicalRecordModelLMADiagnosisList[] getRelatedDiagnosisList() {
		return relatedDiagnosisList;
	}
	public void setRelatedDiagnosisList(PmnMedicalRecordModelLMADiagnosisList[] relatedDiagnosisList) {
		this.relatedDiagnosisList = relatedDiagnosisList;
	}
	public PmnMedicalRecordModelLMABloodPressure getBloodPressure() {
		return bloodPressure;
	}
	public void setBloodPressure(PmnMedicalRecordModelLMABloodPressure bloodPressure) {
		this.bloodPressure = bloodPressure;
	}
	public boolean getTherapyInfusion() {
		return therapyInfusion;
	}
	public void setTherapyInfusion(boolean therapyInfusion) {
		this.therapyInfusion = therapyInfusion;
	}
	public boolean getTherapyInjection() {
		return therapyInjection;
	}
	public void setTherapyInjection(boolean therapyInjection) {
		this.therapyInjection = therapyInjection;
	}
	public boolean getSurgery() {
		return surgery;
	}
	public void setSurgery(boolean surgery) {
		this.surgery = surgery;
	}
	public String[] getSurgeryList() {
		return surgeryList;
	}
	public void setSurgeryList(String[] surgeryList) {
		this.surgeryList = surgeryList;
	}
	public boolean getPreviousDiagnosis() {
		return previousDiagnosis;
	}
	public void setPreviousDiagnosis(boolean previousDiagnosis) {
		this.previousDiagnosis = previousDiagnosis;
	}
	public String getPreviousDiagnosisName() {
		return previousDiagnosisName;
	}
	public void setPreviousDiagnosisName(String previousDiagnosisName) {
		this.previousDiagnosisName = previousDiagnosisName;
	}
	public String getPreviousDiagnosisDate() {
		return previousDiagnosisDate;
	}
	public void setPreviousDiagnosisDate(String previousDiagnosisDate) {
		this.previousDiagnosisDate = previousDiagnosisDate;
	}

}
