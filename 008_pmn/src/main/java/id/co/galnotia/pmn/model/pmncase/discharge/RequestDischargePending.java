/*
 * Names a case by caseId and an admission by admissionID for a pending-discharge request; the
 * capital ID carries into the accessor names.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class RequestDischargePending {

    private String caseId;
    private String admissionID;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionID() {
        return admissionID;
    }

    public void setAdmissionID(String admissionID) {
        this.admissionID = admissionID;
    }
}
