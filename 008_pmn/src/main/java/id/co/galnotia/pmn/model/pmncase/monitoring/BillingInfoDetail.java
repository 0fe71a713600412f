/*
 * Describes one ICD-10 diagnosis within a billing record, together with what is attached to it:
 * benefit lines, additional diagnoses, a doctor and lab diagnostics. It only stores values, and
 * nested objects and arrays are held by reference.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

import java.util.Date;

public class BillingInfoDetail {
	private String icd10;
	/**
	 * Kept as text, so sorting detail entries by it directly compares characters: "10" orders
	 * before "2".
	 */
	private String icdSequence;
	private String icd10Name;
	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so changing that
	 * instance from outside alters this object.
	 */
	private Date dateFirstSymtomp;
	private Benefit[] benefit;
	private AdditionalDiagnose[] additionalDiagnose;
	private Doctor doctor;
	/**
	 * Stored as a String, not a boolean; no accepted values are enforced here.
	 */
	private String medicalEvacFlag;
	private LabDiagnostic[] labDiagnostic;
	public String getIcd10() {
		return icd10;
	}
	public void setIcd10(String icd10) {
		this.icd10 = icd10;
	}
	public String getIcdSequence() {
		return icdSequence;
	}
	public void setIcdSequence(String icdSequence) {
		this.icdSequence = icdSequence;
	}
	public String getIcd10Name() {
		return icd10Name;
	}
	public void setIcd10Name(String icd10Name) {
		this.icd10Name = icd10Name;
	}
	public Date getDateFirstSymtomp() {
		return dateFirstSymtomp;
	}
	public void setDateFirstSymtomp(Date dateFirstSymtomp) {
		this.dateFirstSymtomp = dateFirstSymtomp;
	}
	public Benefit[] getBenefit() {
		return benefit;
	}
	public void setBenefit(Benefit[] benefit) {
		this.benefit = benefit;
	}
	public AdditionalDiagnose[] getAdditionalDiagnose() {
		return additionalDiagnose;
	}
	public void setAdditionalDiagnose(AdditionalDiagnose[] additionalDiagnose) {
		this.additionalDiagnose = additionalDiagnose;
	}
	public Doctor getDoctor() {
		return doctor;
	}
	public void setDoctor(Doctor doctor) {
		this.doctor = doctor;
	}
	public String getMedicalEvacFlag() {
		return medicalEvacFlag;
	}
	public void setMedicalEvacFlag(String medicalEvacFlag) {
		this.medicalEvacFlag = medicalEvacFlag;
	}
	public LabDiagnostic[] getLabDiagnostic() {
		return labDiagnostic;
	}
	public void setLabDiagnostic(LabDiagnostic[] labDiagnostic) {
		this.labDiagnostic = labDiagnostic;
	}
}
