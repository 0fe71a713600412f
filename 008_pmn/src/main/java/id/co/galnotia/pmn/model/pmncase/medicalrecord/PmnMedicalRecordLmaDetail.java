/*
 * Holds one detail record as a mutable bean made of nested medical-record parts, several of them
 * arrays, plus five scalar fields. Each getter returns its field as stored and each setter
 * replaces it. Nothing validates, copies or cross-checks the values, so the object holds whatever
 * its builder puts in and reads it back unchanged.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordLmaDetail {

	/**
	 * Reference fields stay null until their setter is called, because no default objects are
	 * created. Code that reads a nested part must therefore handle null.
	 */
	private PmnMedicalRecordObjective objective;
	private PmnMedicalRecordExamResult examinationResult;
	/**
	 * Array fields hold the caller's own array. The setter keeps the reference and the getter
	 * hands back that same array, so changing an element on either side changes it for the other.
	 * A null array and an empty array are both stored as given.
	 */
	private PmnMedicalRecordDiagnosis[] diagnosis;
	private PmnMedicalRecordTherapyPlan therapyPlan;
	private PmnMedicalRecordTreatmentPlan[] treatmentPlan;
	private PmnMedicalRecordSurgery[] surgery;
	private PmnMedicalRecordHospitalizationIndication hospitalizationIndication;
	private PmnMedicalRecordRelatedDiagnosis[] relatedDiagnosis;
	private PmnMedicalRecordAnyMedicalDoctor anyMedicaldoctor;
	private PmnMedicalRecordRoutineTreatment routineTreatment;
	/**
	 * These four ints default to 0 when never set. The class gives their values no range or
	 * meaning, so an unset field cannot be told apart from an explicit 0.
	 */
	private int patientType;
	private int surgeryType;
	private int anaesthesia;
	private int lengthOfstay;
	/**
	 * This is a double and defaults to 0.0. It keeps fractions, but decimal amounts such as 0.1
	 * are not held exactly in binary.
	 */
	private double estimatedHospitalcost;

	public PmnMedicalRecordObjective getObjective() {
		return objective;
	}
	public void setObjective(PmnMedicalRecordObjective objective) {
		this.objective = objective;
	}
	public PmnMedicalRecordExamResult getExaminationResult() {
		return examinationResult;
	}
	public void setExaminationResult(PmnMedicalRecordExamResult examinationResult) {
		this.examinationResult = examinationResult;
	}
	public PmnMedicalRecordDiagnosis[] getDiagnosis() {
		return diagnosis;
	}
	public void setDiagnosis(PmnMedicalRecordDiagnosis[] diagnosis) {
		this.diagnosis = diagnosis;
	}
	public PmnMedicalRecordTherapyPlan getTherapyPlan() {
		return therapyPlan;
	}
	public void setTherapyPlan(PmnMedicalRecordTherapyPlan therapyPlan) {
		this.therapyPlan = therapyPlan;
	}
	public PmnMedicalRecordTreatmentPlan[] getTreatmentPlan() {
		return treatmentPlan;
	}
	public void setTreatmentPlan(PmnMedicalRecordTreatmentPlan[] treatmentPlan) {
		this.treatmentPlan = treatmentPlan;
	}
	public PmnMedicalRecordSurgery[] getSurgery() {
		return surgery;
	}
	public void setSurgery(PmnMedicalRecordSurgery[] surgery) {
		this.surgery = surgery;
	}
	public PmnMedicalRecordHospitalizationIndication getHospitalizationIndication() {
		return hospitalizationIndication;
	}
	public void setHospitalizationIndication(PmnMedicalRecordHospitalizationIndication hospitalizationIndication) {
		this.hospitalizationIndication = hospitalizationIndication;
	}
	public PmnMedicalRecordRelatedDiagnosis[] getRelatedDiagnosis() {
		return relatedDiagnosis;
	}
	public void setRelatedDiagnosis(PmnMedicalRecordRelatedDiagnosis[] relatedDiagnosis) {
		this.relatedDiagnosis = relatedDiagnosis;
	}
	public PmnMedicalRecordAnyMedicalDoctor getAnyMedicaldoctor() {
		return anyMedicaldoctor;
	}
	public void setAnyMedicaldoctor(PmnMedicalRecordAnyMedicalDoctor anyMedicaldoctor) {
		this.anyMedicaldoctor = anyMedicaldoctor;
	}
	public PmnMedicalRecordRoutineTreatment getRoutineTreatment() {
		return routineTreatment;
	}
	public void setRoutineTreatment(PmnMedicalRecordRoutineTreatment routineTreatment) {
		this.routineTreatment = routineTreatment;
	}
	public int getPatientType() {
		return patientType;
	}
	public void setPatientType(int patientType) {
		this.patientType = patientType;
	}
	public int getSurgeryType() {
		return surgeryType;
	}
	public void setSurgeryType(int surgeryType) {
		this.surgeryType = surgeryType;
	}
	public int getAnaesthesia() {
		return anaesthesia;
	}
	public void setAnaesthesia(int anaesthesia) {
		this.anaesthesia = anaesthesia;
	}
	/**
	 * The accessor names keep the field spellings lengthOfstay and estimatedHospitalcost. Any
	 * mapping by property name therefore uses these exact spellings.
	 */
	public int getLengthOfstay() {
		return lengthOfstay;
	}
	public void setLengthOfstay(int lengthOfstay) {
		this.lengthOfstay = lengthOfstay;
	}
	public double getEstimatedHospitalcost() {
		return estimatedHospitalcost;
	}
	public void setEstimatedHospitalcost(double estimatedHospitalcost) {
		this.estimatedHospitalcost = estimatedHospitalcost;
	}

}
