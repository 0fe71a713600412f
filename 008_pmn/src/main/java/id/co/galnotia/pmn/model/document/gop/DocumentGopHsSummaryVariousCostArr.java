/*
 * Wraps the general list of cost rows under the summaryVariousCost property, alongside the before,
 * after and ambulance wrappers of the same row type.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummaryVariousCostArr {

    /**
     * The list starts empty, so callers can add rows without a null check. The setter swaps in the
     * given list itself, not a copy.
     */
    private List<DocumentGopHsSummaryVariousCost> summaryVariousCost= new ArrayList<>();

    public List<DocumentGopHsSummaryVariousCost> getSummaryVariousCost() {
        return summaryVariousCost;
    }

    public void setSummaryVariousCost(List<DocumentGopHsSummaryVariousCost> summaryVariousCost) {
        this.summaryVariousCost = summaryVariousCost;
    }


}
