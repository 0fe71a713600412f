/*
 * Pairs a multiple-policy flag with a list of policy entries. The flag starts false and the list
 * starts empty and non-null, so callers can iterate a fresh instance without a null check.
 */
package id.co.galnotia.pmn.model.policy;

import java.util.ArrayList;
import java.util.List;

public class PolicyInqueryResponseMultiplePolicy {
    private boolean multiplePolicy = false;
    private List<PolicyInqueryResponseMultiplePolicyPolicies> policies = new ArrayList<>();

    public boolean getMultiplePolicy() {
        return multiplePolicy;
    }

    public void setMultiplePolicy(boolean multiplePolicy) {
        this.multiplePolicy = multiplePolicy;
    }

    public List<PolicyInqueryResponseMultiplePolicyPolicies> getPolicies() {
        return policies;
    }

    /**
     * Replaces the list reference, so passing null here brings back the null case that the default
     * avoids.
     */
    public void setPolicies(List<PolicyInqueryResponseMultiplePolicyPolicies> policies) {
        this.policies = policies;
    }
}
