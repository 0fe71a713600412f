/*
 * Carries the three cost figures of an interim bill, submitted, declined and approved, as strings
 * with plain getters and setters. Nothing here parses the amounts or checks how the three relate,
 * and all start null.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;

public class InterimBillDTO implements Serializable {
    private String costSubmitted;
    private String costDecline;
    private String costApproved;

    public String getCostSubmitted() {
        return costSubmitted;
    }

    public void setCostSubmitted(String costSubmitted) {
        this.costSubmitted = costSubmitted;
    }

    public String getCostDecline() {
        return costDecline;
    }

    public void setCostDecline(String costDecline) {
        this.costDecline = costDecline;
    }

    public String getCostApproved() {
        return costApproved;
    }

    public void setCostApproved(String costApproved) {
        this.costApproved = costApproved;
    }
}
