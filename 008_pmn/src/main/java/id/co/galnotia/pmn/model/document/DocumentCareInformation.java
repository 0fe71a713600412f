/*
 * Holds care details for a claim as strings that default to empty, and builds JSON-shaped text
 * from them by hand in toString.
 */
package id.co.galnotia.pmn.model.document;

public class DocumentCareInformation {
    /**
     * Because of the empty-string defaults, toString prints "" for unset fields. A field set to
     * null prints as the text null inside quotes, since string concatenation turns null into
     * "null".
     */
    private String claimNo = "";
    private String admissionDate = "";
    private String providerName = "";
    private String medicalRecord = "";
    private String asPlan = "";
    private String roomAssignmentNote = "";

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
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

    public String getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(String medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public String getAsPlan() {
        return asPlan;
    }

    public void setAsPlan(String asPlan) {
        this.asPlan = asPlan;
    }

    public String getRoomAssignmentNote() {
        return roomAssignmentNote;
    }

    public void setRoomAssignmentNote(String roomAssignmentNote) {
        this.roomAssignmentNote = roomAssignmentNote;
    }

    @Override
    public String toString() {
        // asPlan is written under the key roomPlan and roomAssignmentNote under reason, so the
        // output keys do not match the property names.
        return "{" +
                "\"claimNo\" :\"" + getClaimNo() + "\"" +
                ",\"admissionDate\" :\"" + getAdmissionDate() + "\"" +
                ",\"providerName\" :\"" + getProviderName() + "\"" +
                ",\"medicalRecord\" :\"" + getMedicalRecord() + "\"" +
                ",\"roomPlan\" :\"" + getAsPlan() + "\"" +
                ",\"reason\" :\"" + getRoomAssignmentNote() + "\"" +
                "}";
    }

}
