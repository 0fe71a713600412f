/*
 * Wraps a list of benefit summary rows under the summaryBenefitCost property, so the rows travel
 * as one named array.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummaryBenefitCostArr {

    /**
     * The list starts empty, so a fresh object returns an empty list, not null. The setter keeps
     * the given reference itself, and changes through it show here.
     */
    private List<DocumentGopHsSummaryBenefitCost> summaryBenefitCost= new ArrayList<>();

    public List<DocumentGopHsSummaryBenefitCost> getSummaryBenefitCost() {
        return summaryBenefitCost;
    }

    public void setSummaryBenefitCost(List<DocumentGopHsSummaryBenefitCost> summaryBenefitCost) {
        this.summaryBenefitCost = summaryBenefitCost;
    }

}
