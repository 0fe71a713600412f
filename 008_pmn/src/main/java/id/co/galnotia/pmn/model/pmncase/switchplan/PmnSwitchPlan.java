/*
 * Describes a plan switch as plain mutable fields: claim type, nested rider and room objects, a
 * validity period, notes and a switch date. It carries the four fields of PmnSwitchPlanData plus
 * notes and switchPlanDate, and dates and periods stay strings with no parsing here.
 */
package id.co.galnotia.pmn.model.pmncase.switchplan;

public class PmnSwitchPlan {
    private String claimType;
    /**
     * Rider and room references start null until set, so callers reading into them must check
     * first.
     */
    private PmnSwitchPlanRider rider;
    private PmnSwitchPlanRoom room;
    private String validPeriod;
    private String notes;
    private String switchPlanDate;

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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSwitchPlanDate() {
        return switchPlanDate;
    }

    public void setSwitchPlanDate(String switchPlanDate) {
        this.switchPlanDate = switchPlanDate;
    }

}
