/*
 * Wraps the before list of cost rows under the summaryVariousCostBefore property, mirroring the
 * after wrapper with the shared row type.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummaryVariousCostBeforeArr {

    private List<DocumentGopHsSummaryVariousCost> summaryVariousCostBefore;

    /**
     * The constructor sets the field through the setter to a new empty list, so the getter returns
     * an empty list rather than null on a fresh object. The setter may later replace it with any
     * list, including null.
     */
    public DocumentGopHsSummaryVariousCostBeforeArr() {
        this.setSummaryVariousCostBefore(new ArrayList<DocumentGopHsSummaryVariousCost>());
    }

    public List<DocumentGopHsSummaryVariousCost> getSummaryVariousCostBefore() {
        return summaryVariousCostBefore;
    }

    public void setSummaryVariousCostBefore(List<DocumentGopHsSummaryVariousCost> summaryVariousCostBefore) {
        this.summaryVariousCostBefore = summaryVariousCostBefore;
    }

}
