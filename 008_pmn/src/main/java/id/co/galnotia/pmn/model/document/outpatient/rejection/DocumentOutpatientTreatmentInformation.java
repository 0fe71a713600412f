/*
 * Treatment details for an outpatient rejection letter: admission date, provider, doctor, a
 * diagnosis code, a medical-record object and one more date. The strings start empty and the
 * constructor builds a new medical-record object, so nothing is null until a setter passes null.
 * DocumentOutpatientRejectRequest encodes this class with Json.encode, which reads these getters.
 */
package id.co.galnotia.pmn.model.document.outpatient.rejection;

import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;

public class DocumentOutpatientTreatmentInformation {
    private String admissionDate = "";
    private String providerName = "";
    private String doctorName = "";
    private String icdX = "";
    private DocumentAdditionalProperties medicalRecord;
    private String ridate = "";

    public DocumentOutpatientTreatmentInformation(){
        this.medicalRecord = new DocumentAdditionalProperties();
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


    public String getIcdX() {
        return icdX;
    }

    public void setIcdX(String icdX) {
        this.icdX = icdX;
    }

    public DocumentAdditionalProperties getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(DocumentAdditionalProperties medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    /**
     * Writes the same medicalRecord field as setMedicalRecord, so whichever is called last wins.
     * It gives incoming data a second property name under which it can set that record.
     */
    public void setAdditionalProperties(DocumentAdditionalProperties medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    /**
     * The JSON property name comes from this getter, not from the field. Jackson's default naming
     * lowercases the leading capitals of RIDate, so the key comes out as ridate.
     */
    public String getRIDate() {
        return ridate;
    }

    public void setRIDate(String riDate) {
        this.ridate = riDate;
    }
}
