/*
 * Holds treatment details for a request: six strings plus one
 * PmnMedicalRecordBpmReqDataTreatmentRoom, all set at once through the constructor and changeable
 * later by setters. It has no no-argument constructor, so every instance is built with all seven
 * values.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataTreatment {

    private String medicalRecordNo;
    /**
     * The estimated length of stay and the cost are strings, so neither is checked as a number
     * here and callers must parse them before any arithmetic.
     */
    private String estimatedLos;
    private String estimatedCost;
    private String admissionDate;
    private String providerName;
    private String doctorName;
    private PmnMedicalRecordBpmReqDataTreatmentRoom room;

    /**
     * Stores each argument in the field of the same name. The first six parameters are all String,
     * so passing admissionDate and providerName in swapped order still compiles but fills the
     * wrong fields; room is stored as given and may be null.
     */
    public PmnMedicalRecordBpmReqDataTreatment(String medicalRecordNo,
                                               String estimatedLos, String estimatedCost,
                                               String admissionDate, String providerName,
                                               String doctorName,
                                               PmnMedicalRecordBpmReqDataTreatmentRoom room) {
        this.medicalRecordNo = medicalRecordNo;
        this.estimatedLos = estimatedLos;
        this.estimatedCost = estimatedCost;
        this.admissionDate = admissionDate;
        this.providerName = providerName;
        this.doctorName = doctorName;
        this.room = room;
    }

    public String getMedicalRecordNo() {
        return medicalRecordNo;
    }

    public void setMedicalRecordNo(String medicalRecordNo) {
        this.medicalRecordNo = medicalRecordNo;
    }

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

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

    public PmnMedicalRecordBpmReqDataTreatmentRoom getRoom() {
        return room;
    }

    public void setRoom(PmnMedicalRecordBpmReqDataTreatmentRoom room) {
        this.room = room;
    }

}
