/*
 * Holds one product name read from a query row and ignores the row's other columns.
 */
package id.co.galnotia.pmn.model.policy.detail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetPolicyDescpf.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyDetailProduct {
    private String productName;
}
