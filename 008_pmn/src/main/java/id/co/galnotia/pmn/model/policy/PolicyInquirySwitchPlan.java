/*
 * Plain bean of nine text fields describing a plan for a policy rider. It holds the policy number,
 * rider code, deductible, fixed amount, product name, plan, and the rgpytype, livesno and rrn
 * values. Every field starts null, and the accessors store and return values as given, with no
 * parsing.
 */
package id.co.galnotia.pmn.model.policy;

public class PolicyInquirySwitchPlan {
    private String policyNo;
    private String riderCode;
    /**
     * deductible and fixamount hold amounts as strings, so parse them before any arithmetic or
     * numeric comparison.
     */
    private String deductible;
    private String fixamount;
    private String productName;
    private String plan;
    /**
     * rgpytype, livesno and rrn pass through as text, and their accessor names follow the field
     * spelling exactly, including the lowercase.
     */
    private String rgpytype;
    private String livesno;
    private String rrn;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(String riderCode) {
        this.riderCode = riderCode;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getFixamount() {
        return fixamount;
    }

    public void setFixamount(String fixamount) {
        this.fixamount = fixamount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getRgpytype() {
        return rgpytype;
    }

    public void setRgpytype(String rgpytype) {
        this.rgpytype = rgpytype;
    }

    public String getLivesno() {
        return livesno;
    }

    public void setLivesno(String livesno) {
        this.livesno = livesno;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }
}
