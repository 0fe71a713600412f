/*
 * Holds one boolean failover flag with a getter and setter; it defaults to false.
 */
package id.co.galnotia.pmn.model;

public class CheckFailoverStatus {
    private boolean failoverStatus;

    public boolean getFailoverStatus() {
        return failoverStatus;
    }

    public void setFailoverStatus(boolean failoverStatus) {
        this.failoverStatus = failoverStatus;
    }
}
