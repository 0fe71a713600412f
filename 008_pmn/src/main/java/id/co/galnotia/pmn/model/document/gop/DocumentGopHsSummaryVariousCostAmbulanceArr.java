/*
 * Wraps the ambulance list of cost rows under the summaryVariousCostAmbulance property, with each
 * entry the shared various cost row type.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummaryVariousCostAmbulanceArr {

    /**
     * The list starts empty, so the getter returns an empty list until replaced. The setter keeps
     * the caller's reference as is.
     */
    private List<DocumentGopHsSummaryVariousCost> summaryVariousCostAmbulance= new ArrayList<>();

    public List<DocumentGopHsSummaryVariousCost> getSummaryVariousCostAmbulance() {
        return summaryVariousCostAmbulance;
    }

    public void setSummaryVariousCostAmbulance(List<DocumentGopHsSummaryVariousCost> summaryVariousCostAmbulance) {
        this.summaryVariousCostAmbulance = summaryVariousCostAmbulance;
    }

}
