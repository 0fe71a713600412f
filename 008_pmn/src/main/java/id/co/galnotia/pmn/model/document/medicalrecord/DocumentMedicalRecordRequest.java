/*
 * Aggregates one medical record request: send date and time, case id, patient and treatment
 * details, doctor type and document fields, plus two nested data objects named lma and lmk. The
 * constructor fills all four nested objects, so their getters return non-null parts until a setter
 * replaces one. toString renders the request as a JSON-style string and picks lma or lmk by
 * whether lma is null. toStringLmk renders a shorter form that always uses lmk.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;

public class DocumentMedicalRecordRequest {
    private String sentDate = "";
    private String sentTime = "";
    private String caseId = "";
    /**
     * Initialized to null here but replaced in the constructor, so the null matters only if a
     * caller sets it back.
     */
    private DocumentMedicalRecordPatientInformation patientInformation = null;
    private DocumentTreatmentInformation treatmentInformation = null;
    private String docterType = "";
    private String currentDate = "";
    private String lmaNo = "";
    private String docType = "";
    /**
     * Both lma and lmk exist after construction, yet toString prints only one of them: lma
     * whenever it is non-null.
     */
    private DocumentMedicalRecordDataLma lma;

    private DocumentMedicalRecordDataLmk lmk;


    /**
     * Creating all nested objects up front lets toString and toStringLmk call toString on them
     * without null checks for a fresh instance.
     */
    public DocumentMedicalRecordRequest() {
        this.patientInformation = new DocumentMedicalRecordPatientInformation();
        this.treatmentInformation = new DocumentTreatmentInformation();
        this.lma = new DocumentMedicalRecordDataLma();
        this.lmk = new DocumentMedicalRecordDataLmk();
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public DocumentMedicalRecordPatientInformation getPatientInformation() {
        return patientInformation;
    }

    public void setPatientInformation(DocumentMedicalRecordPatientInformation patientInformation) {
        this.patientInformation = patientInformation;
    }

    public String getDocterType() {
        return docterType;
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

    public DocumentTreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(DocumentTreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public void setDocterType(String docterType) {
        this.docterType = docterType;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public DocumentMedicalRecordDataLma getLma() {
        return lma;
    }

    public void setLma(DocumentMedicalRecordDataLma lma) {
        this.lma = lma;
    }

    public DocumentMedicalRecordDataLmk getLmk() {
        return lmk;
    }

    public void setLmk(DocumentMedicalRecordDataLmk lmk) {
        this.lmk = lmk;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    @Override
    public String toString() {
        // The constructor always sets lma, so the lmk branch is reached only after setLma(null);
        // the branch taken decides which nested key ends the output.
        if(getLma() != null){
            // Nested objects are embedded unquoted after their keys, while scalar values sit
            // between quotes; patientInformation and treatmentInformation must be non-null because
            // their toString is called directly.
            return "{\"caseId\" :\"" + getCaseId() +
                    "\",\"sentDate\" :\"" + getSentDate() +
                    "\",\"sentTime\" :\"" + getSentTime() +
                    "\",\"patientInformation\" :" + getPatientInformation().toString() +



                    ",\"treatmentInformation\" :" + getTreatmentInformation().toString()+
                    ",\"docterType\" :\"" + getDocterType() +
                    "\",\"currentDate\" :\"" + getCurrentDate() +
                    "\",\"docType\" :\"" + getDocType() +
                    "\",\"lmaNo\" :\"" + getLmaNo() +
                    "\",\"lma\" :" + getLma().toString() +


                    "}"
                    ;

        }else{
            // Same keys as the lma branch up to lmaNo, then lmk in place of lma; getLmk must
            // return non-null here.
            return "{\"caseId\" :\"" + getCaseId() +
                    "\",\"sentDate\" :\"" + getSentDate() +
                    "\",\"sentTime\" :\"" + getSentTime() +
                    "\",\"patientInformation\" :" + getPatientInformation().toString() +



                    ",\"treatmentInformation\" :" + getTreatmentInformation().toString()+
                    ",\"docterType\" :\"" + getDocterType() +
                    "\",\"currentDate\" :\"" + getCurrentDate() +
                    "\",\"docType\" :\"" + getDocType() +
                    "\",\"lmaNo\" :\"" + getLmaNo() +
                    "\",\"lmk\" :" + getLmk().toString() +

                    "}"
                    ;

        }



    }

    /**
     * Omits caseId, docType and lmaNo and ignores lma entirely, always ending with the lmk object.
     * It works even when lma is null, but needs non-null patient, treatment and lmk parts.
     */
    public String toStringLmk() {
        return
                "{\"sentDate\" :\"" + getSentDate() +
                "\",\"sentTime\" :\"" + getSentTime() +
                "\",\"patientInformation\" :" + getPatientInformation().toString() +
                ",\"treatmentInformation\" :" + getTreatmentInformation().toString()+
                ",\"docterType\" :\"" + getDocterType() +
                "\",\"currentDate\" :\"" + getCurrentDate() +
                "\",\"lmk\" :" + getLmk().toString() +

                "}"
                ;
    }


}
