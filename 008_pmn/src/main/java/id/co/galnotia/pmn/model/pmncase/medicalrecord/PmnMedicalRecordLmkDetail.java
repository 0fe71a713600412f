/*
 * Holds one detail record as a mutable bean: an accident flag with its date, several nested
 * medical-record parts, and an array of treatment plans. Getters return fields as stored and
 * setters overwrite them without checks.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordLmkDetail {

	/**
	 * The flag defaults to false and is set apart from similarAccidentDate. The class therefore
	 * allows a date with a false flag, or a true flag with a null date.
	 */
	private boolean similarAccident;
	/**
	 * The date is kept as a plain String and never parsed. Any format, an empty string or null is
	 * stored exactly as given.
	 */
	private String similarAccidentDate;
	private PmnMedicalRecordObjective objective;
	private PmnMedicalRecordAccident accident;
	private PmnMedicalRecordIndication indication;
	private PmnMedicalRecordPhysicalExamination physicalExamination;
	/**
	 * The setter keeps the caller's array reference rather than a copy. Later edits to its
	 * elements show through getTreatmentPlan.
	 */
	private PmnMedicalRecordTreatmentPlan[] treatmentPlan;
	private PmnMedicalRecordHospitalizationIndication hospitalizationIndication;

	public boolean isSimilarAccident() {
		return similarAccident;
	}
	public void setSimilarAccident(boolean similarAccident) {
		this.similarAccident = similarAccident;
	}
	public String getSimilarAccidentDate() {
		return similarAccidentDate;
	}
	public void setSimilarAccidentDate(String similarAccidentDate) {
		this.similarAccidentDate = similarAccidentDate;
	}
	public PmnMedicalRecordObjective getObjective() {
		return objective;
	}
	public void setObjective(PmnMedicalRecordObjective objective) {
		this.objective = objective;
	}
	public PmnMedicalRecordAccident getAccident() {
		return accident;
	}
	public void setAccident(PmnMedicalRecordAccident accident) {
		this.accident = accident;
	}
	public PmnMedicalRecordIndication getIndication() {
		return indication;
	}
	public void setIndication(PmnMedicalRecordIndication indication) {
		this.indication = indication;
	}
	public PmnMedicalRecordPhysicalExamination getPhysicalExamination() {
		return physicalExamination;
	}
	public void setPhysicalExamination(PmnMedicalRecordPhysicalExamination physicalExamination) {
		this.physicalExamination = physicalExamination;
	}
	public PmnMedicalRecordTreatmentPlan[] getTreatmentPlan() {
		return treatmentPlan;
	}
	public void setTreatmentPlan(PmnMedicalRecordTreatmentPlan[] treatmentPlan) {
		this.treatmentPlan = treatmentPlan;
	}
	public PmnMedicalRecordHospitalizationIndication getHospitalizationIndication() {
		return hospitalizationIndication;
	}
	public void setHospitalizationIndication(PmnMedicalRecordHospitalizationIndication hospitalizationIndication) {
		this.hospitalizationIndication = hospitalizationIndication;
	}

}
