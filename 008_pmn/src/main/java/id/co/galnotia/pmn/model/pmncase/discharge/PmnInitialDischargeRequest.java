/*
 * Carries an initial discharge request for one case: the case id, a back-dated flag, and the
 * discharge date and total billing, both kept as unparsed strings.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class PmnInitialDischargeRequest {

    private String caseId;
    private boolean isBackDated;
    private String dischargeDate;
    private String totalBilling;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    /**
     * Named getIsBackDated rather than isBackDated, so introspection sees the property as
     * isBackDated; as a primitive it is false when unset.
     */
    public boolean getIsBackDated() {
        return isBackDated;
    }

    public void setIsBackDated(boolean isBackDated) {
        this.isBackDated = isBackDated;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(String totalBilling) {
        this.totalBilling = totalBilling;
    }
}
