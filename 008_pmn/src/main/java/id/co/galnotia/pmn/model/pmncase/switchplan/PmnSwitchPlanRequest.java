/*
 * Wraps switch-plan data in one data property for JSON mapping.
 */
package id.co.galnotia.pmn.model.pmncase.switchplan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips unknown properties at this level instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnSwitchPlanRequest {
    private PmnSwitchPlanData data;

    public PmnSwitchPlanData getData() {
        return data;
    }

    public void setData(PmnSwitchPlanData data) {
        this.data = data;
    }
}
