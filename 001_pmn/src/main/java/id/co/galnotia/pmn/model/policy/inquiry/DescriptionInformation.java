/*
 * Holds the product and rider display names returned for a code lookup; any other columns are
 * ignored when binding.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetProductAndRiderNameByCode (DESCPF).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DescriptionInformation {
    private String productName;
    private String riderName;
}
