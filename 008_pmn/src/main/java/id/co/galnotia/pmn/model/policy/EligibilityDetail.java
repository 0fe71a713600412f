/*
 * Carries one flag telling whether an annual limit is available, which reads false until a caller
 * sets it.
 */
package id.co.galnotia.pmn.model.policy;

public class EligibilityDetail {
    private boolean annualLimitAvailable;

    public boolean isAnnualLimitAvailable() {
        return annualLimitAvailable;
    }

    public void setAnnualLimitAvailable(boolean annualLimitAvailable) {
        this.annualLimitAvailable = annualLimitAvailable;
    }
}
