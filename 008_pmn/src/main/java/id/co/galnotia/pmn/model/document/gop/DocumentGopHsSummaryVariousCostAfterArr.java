/*
 * Wraps the after list of cost rows under the summaryVariousCostAfter property, using the shared
 * row type for each entry.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummaryVariousCostAfterArr {

    private List<DocumentGopHsSummaryVariousCost> summaryVariousCostAfter;

    /**
     * The constructor fills the field through the setter with a new empty list, so a fresh object
     * returns an empty list rather than null. A later setter call replaces that list.
     */
    public DocumentGopHsSummaryVariousCostAfterArr() {
        this.setSummaryVariousCostAfter(new ArrayList<DocumentGopHsSummaryVariousCost>());
    }

    public List<DocumentGopHsSummaryVariousCost> getSummaryVariousCostAfter() {
        return summaryVariousCostAfter;
    }

    public void setSummaryVariousCostAfter(List<DocumentGopHsSummaryVariousCost> summaryVariousCostAfter) {
        this.summaryVariousCostAfter = summaryVariousCostAfter;
    }

}
