/*
 * Carries the lifcnum value read for a policy; unknown JSON fields are skipped during binding.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetLifeNumberByPolicy (LIFEPF).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LifeInformation {
    private String lifcnum;
}
