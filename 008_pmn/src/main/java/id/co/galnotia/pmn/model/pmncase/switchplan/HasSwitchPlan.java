package id.co.galnotia.pmn.model.pmncase.switchplan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Row of GetSwitchPlanFlag: whether the case already has a switch plan, and its active rider name. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HasSwitchPlan {
    private boolean hasSwitchPlan;
    private String riderName;

    public boolean getHasSwitchPlan() {
        return hasSwitchPlan;
    }
}
