/*
 * Holds a single omni status boolean, defaulting to false until set.
 */
package id.co.galnotia.pmn.model;

public class GetOmniStatus {
    private boolean omniStatus;

    public boolean getOmniStatus() {
        return omniStatus;
    }

    public void setOmniStatus(boolean omniStatus) {
        this.omniStatus = omniStatus;
    }
}
