/*
 * Binds a case's product, its PCHC flag, and three approved cost totals held as doubles.
 */
package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/** Row of the GOP-data-by-submission query: the case's product and approved costs. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GopCostInformation {
    private String caseId;
    private String product;
    /**
     * Lombok accessors are turned off and the JSON name is pinned to isPCHC, so the hand-written
     * isPCHC() is the only getter for this flag.
     */
    @JsonProperty("isPCHC")
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean pchc;
    /**
     * Primitive doubles, so a column absent from the row leaves 0.0.
     */
    private double totalCostApproved;
    private double totalCostApprovedCob;
    private double totalCostApprovedPchc;

    public boolean isPCHC() {
        return pchc;
    }
}
