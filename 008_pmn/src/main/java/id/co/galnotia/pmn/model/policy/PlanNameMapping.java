/*
 * Pairs a plan name with its id; any other returned column is ignored on decode.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetPlanName.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlanNameMapping {
    private String planName;
    private String planNameId;
}
