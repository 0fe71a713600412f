/*
 * Holds the payload nested in PmnMedicalRecordBpmReq: patient and treatment information objects,
 * doctor type and document type strings, a current date, an lmaNo, and two section objects, lma
 * and lmk. Fields are independent, so setting one never changes another. Each nested object is
 * held by reference and may be null.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqData {
    private PmnMedicalRecordBpmReqDataPatient patientInformation ;
    private PmnMedicalRecordBpmReqDataTreatment treatmentInformation ;
    private String doctorType ;
    /**
     * currentDate is a string set by the caller, not read from the clock here.
     */
    private String currentDate ;
    /**
     * lmaNo is kept apart from the lma object; nothing here keeps the two consistent.
     */
    private String lmaNo ;
    private String docType ;
    /**
     * Both lma and lmk are nullable references with no default instance, so callers must check for
     * null before reading their fields.
     */
    private PmnMedicalRecordBpmReqDataLMA lma ;
    private PmnMedicalRecordBpmReqDataLMK lmk ;

    public PmnMedicalRecordBpmReqDataPatient getPatientInformation() {
        return patientInformation;
    }

    public void setPatientInformation(PmnMedicalRecordBpmReqDataPatient patientInformation) {
        this.patientInformation = patientInformation;
    }

    public PmnMedicalRecordBpmReqDataTreatment getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(PmnMedicalRecordBpmReqDataTreatment treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getLmaNo() {
        return lmaNo;
    }

    public void setLmaNo(String lmaNo) {
        this.lmaNo = lmaNo;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public PmnMedicalRecordBpmReqDataLMA getLma() {
        return lma;
    }

    public void setLma(PmnMedicalRecordBpmReqDataLMA lma) {
        this.lma = lma;
    }

    public PmnMedicalRecordBpmReqDataLMK getLmk() {
        return lmk;
    }

    public void setLmk(PmnMedicalRecordBpmReqDataLMK lmk) {
        this.lmk = lmk;
    }
}
