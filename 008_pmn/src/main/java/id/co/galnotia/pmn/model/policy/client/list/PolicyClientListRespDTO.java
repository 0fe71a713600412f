/*
 * Carries one customer's role on a policy, as a role label and its code, plus the customer's name,
 * client id and the value in customerSecuityNo, all as strings. Each field starts null and changes
 * only through its setter, which stores the given value without any check.
 */
package id.co.galnotia.pmn.model.policy.client.list;

public class PolicyClientListRespDTO {
    /**
     * customerRole and customerRoleCode are set independently, so nothing keeps the label and the
     * code in agreement.
     */
    private String customerRole;
    private String customerRoleCode;
    private String customerName;
    private String customerClientId;
    private String customerSecuityNo;

    public String getCustomerRole() {
        return customerRole;
    }

    public void setCustomerRole(String customerRole) {
        this.customerRole = customerRole;
    }

    public String getCustomerRoleCode() {
        return customerRoleCode;
    }

    public void setCustomerRoleCode(String customerRoleCode) {
        this.customerRoleCode = customerRoleCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerClientId() {
        return customerClientId;
    }

    public void setCustomerClientId(String customerClientId) {
        this.customerClientId = customerClientId;
    }

    public String getCustomerSecuityNo() {
        return customerSecuityNo;
    }

    public void setCustomerSecuityNo(String customerSecuityNo) {
        this.customerSecuityNo = customerSecuityNo;
    }

}
