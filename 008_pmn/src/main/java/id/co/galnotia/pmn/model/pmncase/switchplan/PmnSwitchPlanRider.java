package id.co.galnotia.pmn.model.pmncase.switchplan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Rider of a switch plan, shaped like the case's policy.rider. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnSwitchPlanRider {
    private String name;
    private String riderNo;
    private String code;
}
