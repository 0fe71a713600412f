/*
 * Holds the benefit details of a LOG letter as seven strings: payor, corporate code and name,
 * product, type, policy number and policy period. The constructor sets every one to empty text.
 * toString turns them into a JSON-like object with a fixed key order.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGBenefitInformation {
    private String payor;

    public String getPayor() {
        return payor;
    }

    public void setPayor(String payor) {
        this.payor = payor;
    }

    private String corporateCode;

    public String getCorporateCode() {
        return corporateCode;
    }

    public void setCorporateCode(String corporateCode) {
        this.corporateCode = corporateCode;
    }

    private String product;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String policyNo;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    private String corporateName;

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    private String policyPeriod;

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    /**
     * Starting every field at an empty string means a fresh instance prints empty values in
     * toString rather than the text null that concatenating a null reference would produce.
     */
    public LOGBenefitInformation() {
        this.payor = "";
        this.corporateCode = "";
        this.product = "";
        this.type = "";
        this.policyNo = "";
        this.corporateName = "";
        this.policyPeriod = "";
    }

    /**
     * Keys follow the field names in declaration order. Values are inserted without escaping, so
     * they must be free of quotes and backslashes for the text to parse as JSON. With the defaults
     * it gives {"payor" :"","corporateCode" :"" and so on through "policyPeriod" :""}.
     */
    public String toString() {
        return "{\"payor\" :\"" + getPayor() + "\",\"corporateCode\" :\"" + getCorporateCode() + "\",\"product\" :\""
                + getProduct() + "\",\"type\" :\"" + getType() + "\",\"policyNo\" :\"" + getPolicyNo()
                + "\",\"corporateName\" :\"" + getCorporateName() + "\",\"policyPeriod\" :\"" + getPolicyPeriod()
                + "\"}";
    }
}
