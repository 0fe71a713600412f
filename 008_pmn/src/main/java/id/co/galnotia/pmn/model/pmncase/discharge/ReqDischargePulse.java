/*
 * Forms a discharge request tied to an admission and a policy number, with a request flag, a
 * discharge date-time string and a signature string, none of them checked or derived here.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class ReqDischargePulse {
    private String admissionId;
    private String policyNo;
    /**
     * Primitive boolean, false until set; isDischargeRequest gives the bean property
     * dischargeRequest.
     */
    private boolean dischargeRequest;
    private String dischargeDateTime;
    /**
     * Stored as given; nothing in this class builds or verifies it.
     */
    private String signature;

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public boolean isDischargeRequest() {
        return dischargeRequest;
    }

    public void setDischargeRequest(boolean dischargeRequest) {
        this.dischargeRequest = dischargeRequest;
    }

    public String getDischargeDateTime() {
        return dischargeDateTime;
    }

    public void setDischargeDateTime(String dischargeDateTime) {
        this.dischargeDateTime = dischargeDateTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
