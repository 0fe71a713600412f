/*
 * Holds the data for a generated amendment document and renders it as JSON text through toString.
 * Scalar fields start as a single space and the order number as 001, and each nested section is
 * created with the object, so a fresh instance prints a full structure without nulls. toString
 * writes the four scalar fields itself and hands each nested section to Vert.x Json.encode, which
 * serializes through the section's getters.
 */
package id.co.galnotia.pmn.model.document.amendment;

import io.vertx.core.json.Json;

public class DocumentGenrateAmendmentDTO {

    /**
     * A single space rather than an empty string, as with sentDate and sentHour, so an unset value
     * still prints as a non-empty string.
     */
    private String toNoAmendment = " " ;

    /**
     * Default sequence text; toString prints 001 here unless a caller sets another value.
     */
    private String toNoAmendment_order = "001" ;

    private String sentDate = " " ;

    private String sentHour = " " ;


    /**
     * Built eagerly so the getters return an object callers can fill in place; a setter given null
     * replaces it and Json.encode then writes null for that section.
     */
    private DocumentGenrateAmendmentDTOPatientIdentity patientIdentity = new DocumentGenrateAmendmentDTOPatientIdentity();

    private DocumentGenrateAmendmentDTOTreatmentInformation treatmentInformation = new DocumentGenrateAmendmentDTOTreatmentInformation();

    private DocumentGenrateAmendmentDTOAdditionalDocuments additionalDocuments = new DocumentGenrateAmendmentDTOAdditionalDocuments();

    private DocumentGenrateAmendmentDTODeclaration declaration = new DocumentGenrateAmendmentDTODeclaration();

    public String getToNoAmendment() {
        return toNoAmendment;
    }

    public void setToNoAmendment(String toNoAmendment) {
        this.toNoAmendment = toNoAmendment;
    }

    public String getToNoAmendment_order() {
        return toNoAmendment_order;
    }

    public void setToNoAmendment_order(String toNoAmendment_order) {
        this.toNoAmendment_order = toNoAmendment_order;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getSentHour() {
        return sentHour;
    }

    public void setSentHour(String sentHour) {
        this.sentHour = sentHour;
    }

    public DocumentGenrateAmendmentDTOPatientIdentity getPatientIdentity() {
        return patientIdentity;
    }

    public void setPatientIdentity(DocumentGenrateAmendmentDTOPatientIdentity patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

    public DocumentGenrateAmendmentDTOTreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(DocumentGenrateAmendmentDTOTreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public DocumentGenrateAmendmentDTOAdditionalDocuments getAdditionalDocuments() {
        return additionalDocuments;
    }

    public void setAdditionalDocuments(DocumentGenrateAmendmentDTOAdditionalDocuments additionalDocuments) {
        this.additionalDocuments = additionalDocuments;
    }

    public DocumentGenrateAmendmentDTODeclaration getDeclaration() {
        return declaration;
    }

    public void setDeclaration(DocumentGenrateAmendmentDTODeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
        public String toString() {
            // Scalars go between literal quotes exactly as stored while nested sections are
            // encoded, so with the defaults the text begins {"toNoAmendment":"
            // ","toNoAmendment_order":"001",.
            return "{\"toNoAmendment\":\""+getToNoAmendment()+"\""+
                ",\"toNoAmendment_order\":\""+getToNoAmendment_order()+"\""+
                ",\"sentDate\":\""+getSentDate()+"\""+
                ",\"sentHour\":\""+getSentHour()+"\""+
                ",\"patientIdentity\":"+Json.encode(getPatientIdentity())+""+
                ",\"treatmentInformation\":"+Json.encode(getTreatmentInformation())+""+
                ",\"additionalDocuments\":"+Json.encode(getAdditionalDocuments())+""+
                ",\"declaration\":"+Json.encode(getDeclaration())+"}";

        }

}
