/*
 * Carries three strings for a general flash-message request: a flash type, a document id and a
 * hospital id. Nothing here checks or parses them, and unset values stay null.
 */
package id.co.galnotia.pmn.model;

public class FlashMessageGeneralRequest {
    private String typeFlash;
    private String documentId;
    private String hospitalId;

    public String getTypeFlash() {
        return typeFlash;
    }

    public void setTypeFlash(String typeFlash) {
        this.typeFlash = typeFlash;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
