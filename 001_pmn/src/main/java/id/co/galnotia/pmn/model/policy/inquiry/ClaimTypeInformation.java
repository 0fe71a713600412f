/*
 * Carries the single claim type value from a rider lookup row; Jackson drops any other returned
 * columns.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetClaimTypeByRider.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClaimTypeInformation {
    private String claimType;
}
