/*
 * Holds three identifiers for looking up case information: prior approval number, admission id and
 * claim number, each null until set.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * a member changes it and older serialized instances will not deserialize.
 */
public class GetCaseInformationID implements Serializable
{
    private String priorApprovalNo, admissionId, claimNumber;

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }
}
