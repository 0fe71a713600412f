/*
 * Holds the benefit details of a gop document as seven text fields and renders them as a
 * JSON-shaped string. There is no logic beyond plain accessors, and toString reads every value
 * through its getter.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopBenefitInformation {
    /**
     * Every field starts as an empty string, so a fresh instance prints empty values. A setter may
     * still store null, which toString then prints as the text null between quotes.
     */
    private String payor = "";
    private String corporateCode = "";
    private String product = "";
    private String type = "";
    private String policyNo = "";
    private String corporateName = "";
    private String policyPeriod = "";

    public String getPayor() {
        return payor;
    }

    public void setPayor(String payor) {
        this.payor = payor;
    }

    public String getCorporateCode() {
        return corporateCode;
    }

    public void setCorporateCode(String corporateCode) {
        this.corporateCode = corporateCode;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in a fixed key order, payor first and policyPeriod
        // last; only the last entry has no trailing comma. Example: with payor "A" and the rest
        // untouched, the output starts {"payor" :"A","corporateCode" :"",.
        return "{" +
                "\"payor\" :" + "\"" + getPayor() + "\"," +
                "\"corporateCode\" :" + "\"" + getCorporateCode() + "\"," +
                "\"product\" :" + "\"" + getProduct() + "\"," +
                "\"type\" :" + "\"" + getType() + "\"," +
                "\"policyNo\" :" + "\"" + getPolicyNo() + "\"," +
                "\"corporateName\" :" + "\"" + getCorporateName() + "\"," +
                "\"policyPeriod\" :" + "\"" + getPolicyPeriod() + "\"" +
                "}";
    }
}
