/*
 * Holds a priorApprovalNo string. The field is package-private, so same-package code can read it
 * without the getter.
 */
package id.co.galnotia.pmn.model.admission;

public class OmniModel {
    String priorApprovalNo;

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }
}
