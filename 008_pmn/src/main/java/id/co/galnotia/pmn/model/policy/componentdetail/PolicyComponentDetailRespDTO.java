/*
 * Wraps a list of PolicyComponentProductComponent entries; the setter keeps the given list itself,
 * so the getter returns that same list, or null until set.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

import java.util.List;

public class PolicyComponentDetailRespDTO {
    private List<PolicyComponentProductComponent> productComponent;

    public List<PolicyComponentProductComponent> getProductComponent() {
        return productComponent;
    }

    public void setProductComponent(List<PolicyComponentProductComponent> productComponent) {
        this.productComponent = productComponent;
    }
}
