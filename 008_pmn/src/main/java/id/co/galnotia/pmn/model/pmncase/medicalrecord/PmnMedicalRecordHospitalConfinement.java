/*
 * Gathers details of a hospital stay as five strings plus two nested objects, a
 * CaseInformationMedicalRecord and a PmnMedicalRecordRoom, each behind a plain getter and setter.
 * No constructor is declared, so a new instance starts with every field null and is filled through
 * the setters.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import id.co.galnotia.pmn.model.pmncase.CaseInformationMedicalRecord;

public class PmnMedicalRecordHospitalConfinement {

    private String                  admissionDate;
    private String                  providerName;
    private String                  doctorName;
    private String                  hospitalizationPlan;
    /**
     * Kept as a string, so nothing here checks that it is a number.
     */
    private String                  estimatedCost;
    private CaseInformationMedicalRecord medicalRecord;
    /**
     * This room type differs from the PmnMedicalRecordBpmReqDataTreatmentRoom used by
     * PmnMedicalRecordBpmReqDataTreatment, so a room cannot be passed between the two classes
     * without conversion.
     */
    private PmnMedicalRecordRoom    room;

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalizationPlan() {
        return hospitalizationPlan;
    }

    public void setHospitalizationPlan(String hospitalizationPlan) {
        this.hospitalizationPlan = hospitalizationPlan;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public CaseInformationMedicalRecord getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(CaseInformationMedicalRecord medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public PmnMedicalRecordRoom getRoom() {
        return room;
    }

    public void setRoom(PmnMedicalRecordRoom room) {
        this.room = room;
    }

}
