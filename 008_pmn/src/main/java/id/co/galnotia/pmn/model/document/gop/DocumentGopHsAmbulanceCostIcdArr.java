/*
 * Wraps a list of DocumentHsGopAmbulanceCost entries under the property ambulanceCostICD.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsAmbulanceCostIcdArr {
    private List<DocumentHsGopAmbulanceCost> ambulanceCostICD;

    /**
     * Starts with an empty ArrayList, so the getter returns a list rather than null unless null is
     * set. The setter replaces the list; it does not copy into it.
     */
    public DocumentGopHsAmbulanceCostIcdArr() {
        ambulanceCostICD = new ArrayList<>();
    }

    public List<DocumentHsGopAmbulanceCost> getAmbulanceCostICD() {
        return ambulanceCostICD;
    }

    public void setAmbulanceCostICD(List<DocumentHsGopAmbulanceCost> ambulanceCostICD) {
        this.ambulanceCostICD = ambulanceCostICD;
    }
}
