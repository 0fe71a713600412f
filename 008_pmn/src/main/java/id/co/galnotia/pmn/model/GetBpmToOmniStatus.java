/*
 * Holds one boolean flag read through getBpmToOmniStatus; it defaults to false until set.
 */
package id.co.galnotia.pmn.model;

public class GetBpmToOmniStatus {

    private boolean bpmToOmniStatus;

    public boolean getBpmToOmniStatus() {
        return bpmToOmniStatus;
    }

    public void setBpmToOmniStatus(boolean bpmToOmniStatus) {
        this.bpmToOmniStatus = bpmToOmniStatus;
    }

}
