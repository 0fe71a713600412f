/*
 * Holds one policy id string, null until setId stores the value given.
 */
package id.co.galnotia.pmn.model.policy.detail;

public class PolicyDetailCustomerPolicies {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
