package id.co.galnotia.pmn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties with no matching field instead of failing, so payloads may carry
 * extra keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentFlashMessage {
    /**
     * All fields are plain strings with no validation. Unset ones stay null.
     */
    private String namePatient;
    private String hospitalID;
    private String caseID;
    private String policyNo;
    private String approverNumber;

    public String getNamePatient() {
        return namePatient;
    }

    public void setNamePatient(String namePatient) {
        this.namePatient = namePatient;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getCaseID() {
        return caseID;
    }

    public void setCaseID(String caseID) {
        this.caseID = caseID;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getApproverNumber() {
        return approverNumber;
    }

    public void setApproverNumber(String approverNumber) {
        this.approverNumber = approverNumber;
    }

    
}
