package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetPlanCode: the latest plan code of a rider (crtable).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPlanCodeLatest {
    private String crtable;
    private String planCodeLatest;
}
