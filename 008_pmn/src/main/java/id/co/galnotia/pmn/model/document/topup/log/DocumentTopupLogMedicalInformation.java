/*
 * Builds the medical information block of a topup log request with every field pre-filled, so a
 * fresh instance can be read end to end without null checks. Strings start as a single space, the
 * two lists start empty, and the surgery type, anesthesia and complication objects are created at
 * construction with their own single-space defaults. Setters replace these defaults directly and
 * accept null, after which that field is no longer guaranteed non-null.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DocumentTopupLogMedicalInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A single space, not an empty string: isEmpty() returns false on it while trim().isEmpty()
	 * returns true, which matters to any caller that tests for blank input.
	 */
	private String additionalDiagnose = " ";
	/**
	 * A new ArrayList is made for each instance, so two instances never share a default list;
	 * setDiagnoseList swaps in the caller's list reference rather than a copy.
	 */
	private List<DocumentMedicalInformationDiagnose> diagnoseList= new ArrayList<>();
	private String patientConditionPrognosis= " ";
	private String treatment =  " ";
	private String diagnostic =  " ";
	private String additionalProcedure =  " ";
	/**
	 * Because this object is built eagerly, getTypeOfSurgery().getOdc() on a fresh object returns
	 * " " instead of throwing NullPointerException; the same holds for anesthesia and
	 * medicalComplication below.
	 */
	private DocumentMedicalInformationTypeSurgery typeOfSurgery = new DocumentMedicalInformationTypeSurgery();
	private DocumentMedicalInformationAnesthesia anesthesia = new DocumentMedicalInformationAnesthesia();
	/**
	 * Starts empty, so a loop over it on a fresh instance runs zero times.
	 */
	private List<DocumentMedicalInformationNameSurgery> typeNameOfSurgery= new ArrayList<>();
	private String indication =  " ";
	private DocumentMedicalComplication medicalComplication= new DocumentMedicalComplication();
	/**
	 * The cost and length-of-stay fields are strings, so any numeric use must parse them and
	 * handle the " " default, which is not a number.
	 */
	private String estimatedHospitalizationCost= " ";
	private String estimatedLengthOfStay= " ";
	private String additionalInformation= " ";

	public String getIndication() {
		return indication;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public String getAdditionalDiagnose() {
		return additionalDiagnose;
	}

	public void setAdditionalDiagnose(String additionalDiagnose) {
		this.additionalDiagnose = additionalDiagnose;
	}

	public List<DocumentMedicalInformationDiagnose> getDiagnoseList() {
		return diagnoseList;
	}

	public void setDiagnoseList(List<DocumentMedicalInformationDiagnose> diagnoseList) {
		this.diagnoseList = diagnoseList;
	}

	public String getPatientConditionPrognosis() {
		return patientConditionPrognosis;
	}

	public void setPatientConditionPrognosis(String patientConditionPrognosis) {
		this.patientConditionPrognosis = patientConditionPrognosis;
	}

	public String getTreatment() {
		return treatment;
	}

	public void setTreatment(String treatment) {
		this.treatment = treatment;
	}

	public String getDiagnostic() {
		return diagnostic;
	}

	public void setDiagnostic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	public String getAdditionalProcedure() {
		return additionalProcedure;
	}

	public void setAdditionalProcedure(String additionalProcedure) {
		this.additionalProcedure = additionalProcedure;
	}

	public DocumentMedicalInformationTypeSurgery getTypeOfSurgery() {
		return typeOfSurgery;
	}

	public void setTypeOfSurgery(DocumentMedicalInformationTypeSurgery typeOfSurgery) {
		this.typeOfSurgery = typeOfSurgery;
	}

	public DocumentMedicalInformationAnesthesia getAnesthesia() {
		return anesthesia;
	}

	public void setAnesthesia(DocumentMedicalInformationAnesthesia anesthesia) {
		this.anesthesia = anesthesia;
	}

	public List<DocumentMedicalInformationNameSurgery> getTypeNameOfSurgery() {
		return typeNameOfSurgery;
	}

	public void setTypeNameOfSurgery(List<DocumentMedicalInformationNameSurgery> typeNameOfSurgery) {
		this.typeNameOfSurgery = typeNameOfSurgery;
	}

	public String getEstimatedHospitalizationCost() {
		return estimatedHospitalizationCost;
	}

	public DocumentMedicalComplication getMedicalComplication() {
		return medicalComplication;
	}

	public void setMedicalComplication(DocumentMedicalComplication medicalComplication) {
		this.medicalComplication = medicalComplication;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public void setEstimatedHospitalizationCost(String estimatedHospitalizationCost) {
		this.estimatedHospitalizationCost = estimatedHospitalizationCost;
	}

	public String getEstimatedLengthOfStay() {
		return estimatedLengthOfStay;
	}

	public void setEstimatedLengthOfStay(String estimatedLengthOfStay) {
		this.estimatedLengthOfStay = estimatedLengthOfStay;
	}

	public String getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(String additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

}
