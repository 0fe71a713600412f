package id.co.galnotia.pmn.model.policy.componentdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Row of GetPolicyItempf: the item text of a component, whose characters 71-72 give its type.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyComponentItempf {
    private String componentCode;
    private String componentType;
}
