/*
 * Holds the claim type, rider, room and validity period of a plan switch. PmnSwitchPlanRequest
 * wraps it under its data property, and it matches PmnSwitchPlan without notes and date.
 */
package id.co.galnotia.pmn.model.pmncase.switchplan;

public class PmnSwitchPlanData {
    private String claimType;
    private PmnSwitchPlanRider rider;
    private PmnSwitchPlanRoom room;
    /**
     * Kept as a string; no format is enforced here.
     */
    private String validPeriod;

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public PmnSwitchPlanRider getRider() {
        return rider;
    }

    public void setRider(PmnSwitchPlanRider rider) {
        this.rider = rider;
    }

    public PmnSwitchPlanRoom getRoom() {
        return room;
    }

    public void setRoom(PmnSwitchPlanRoom room) {
        this.room = room;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }
}
