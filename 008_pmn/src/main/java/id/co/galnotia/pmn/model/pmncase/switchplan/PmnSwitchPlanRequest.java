package id.co.galnotia.pmn.model.pmncase.switchplan;

/**
 * Envelope whose only content is the data payload.
 */
public class PmnSwitchPlanRequest {
    private PmnSwitchPlanData data;

    public PmnSwitchPlanData getData() {
        return data;
    }

    public void setData(PmnSwitchPlanData data) {
        this.data = data;
    }
}
