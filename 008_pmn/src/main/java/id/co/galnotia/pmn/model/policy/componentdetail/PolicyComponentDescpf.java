/*
 * Pairs a component code with its name; the no-argument constructor serves JSON reading, and the
 * all-argument one takes code then name.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Row of GetPolicyDescpf2: the name of a component.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyComponentDescpf {
    private String componentCode;
    private String componentName;
}
