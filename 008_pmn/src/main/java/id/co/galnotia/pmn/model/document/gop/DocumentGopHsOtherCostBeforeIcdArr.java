/*
 * Wraps the list of DocumentHsGopOtherCost entries under the otherCostBeforeICD property.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsOtherCostBeforeIcdArr {
    /**
     * Initialised empty, so reads before any set give an empty list; the getter exposes the stored
     * list itself rather than a copy.
     */
    private List<DocumentHsGopOtherCost> otherCostBeforeICD = new ArrayList<>();

    public List<DocumentHsGopOtherCost> getOtherCostBeforeICD() {
        return otherCostBeforeICD;
    }

    public void setOtherCostBeforeICD(List<DocumentHsGopOtherCost> otherCostBeforeICD) {
        this.otherCostBeforeICD = otherCostBeforeICD;
    }
}
