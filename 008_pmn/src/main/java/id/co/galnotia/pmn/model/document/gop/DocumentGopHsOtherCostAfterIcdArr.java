/*
 * Wraps a list of DocumentHsGopOtherCost entries.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsOtherCostAfterIcdArr {
    /**
     * Starts empty, not null; the getter returns this same list, so adding to the result changes
     * the holder, and the setter may replace it with any list or null.
     */
    private List<DocumentHsGopOtherCost> otherCostAfterICD = new ArrayList<>();

    public List<DocumentHsGopOtherCost> getOtherCostAfterICD() {
        return otherCostAfterICD;
    }

    public void setOtherCostAfterICD(List<DocumentHsGopOtherCost> otherCostAfterICD) {
        this.otherCostAfterICD = otherCostAfterICD;
    }
}
