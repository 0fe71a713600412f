/*
 * Holds management data as a mutable bean. It has four int fields, an estimated cost, two strings,
 * and nested surgery, therapy plan and prognosis parts, each read and written directly with no
 * checks. The scalar fields share names and types with those in PmnMedicalRecordLmaDetail, but
 * nothing here copies values between the two classes.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordManagement {

	/**
	 * Ints default to 0 and the double defaults to 0.0 when unset. An unset field therefore reads
	 * the same as an explicit zero.
	 */
	private int patientType;
	private int surgeryType;
	private int anaesthesia;
	private int lengthOfstay;
	private double estimatedHospitalcost;
	private String doctorType;
	/**
	 * The date is a plain String with no parsing or format check, so null or empty values are kept
	 * as given.
	 */
	private String date;
	/**
	 * The brackets after the field name make this an array, the same type the accessors use. The
	 * setter keeps the array reference rather than copying it.
	 */
	private PmnMedicalRecordSurgery surgery[];
	private PmnMedicalRecordTherapyPlan therapyPlan;
	private PmnMedicalRecordPrognosis prognosis;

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
	public String getDoctorType() {
		return doctorType;
	}
	public void setDoctorType(String doctorType) {
		this.doctorType = doctorType;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public PmnMedicalRecordSurgery[] getSurgery() {
		return surgery;
	}
	public void setSurgery(PmnMedicalRecordSurgery[] surgery) {
		this.surgery = surgery;
	}
	public PmnMedicalRecordTherapyPlan getTherapyPlan() {
		return therapyPlan;
	}
	public void setTherapyPlan(PmnMedicalRecordTherapyPlan therapyPlan) {
		this.therapyPlan = therapyPlan;
	}
	public PmnMedicalRecordPrognosis getPrognosis() {
		return prognosis;
	}
	public void setPrognosis(PmnMedicalRecordPrognosis prognosis) {
		this.prognosis = prognosis;
	}

}
