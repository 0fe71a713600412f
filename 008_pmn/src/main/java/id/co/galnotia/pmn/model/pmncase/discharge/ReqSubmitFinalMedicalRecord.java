/*
 * Wraps a FinalMedicalRecord for submission together with the case id it belongs to and a type
 * string, which this class stores without limiting it to any set of values.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class ReqSubmitFinalMedicalRecord {

    private String caseId;
    private String type;
    private FinalMedicalRecord finalMedicalRecord;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public FinalMedicalRecord getFinalMedicalRecord() {
        return finalMedicalRecord;
    }

    public void setFinalMedicalRecord(FinalMedicalRecord finalMedicalRecord) {
        this.finalMedicalRecord = finalMedicalRecord;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
