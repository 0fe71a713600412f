/*
 * Wraps a list of surgery summary rows under the summarySurgeryCost property, for passing the rows
 * as one named array.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSummarySurgeryCostArr {

    /**
     * The list starts empty, so the getter never returns null unless the setter is given null. The
     * setter stores the given list reference without copying it.
     */
    private List<DocumentGopHsSummarySurgeryCost> summarySurgeryCost= new ArrayList<>();

    public List<DocumentGopHsSummarySurgeryCost> getSummarySurgeryCost() {
        return summarySurgeryCost;
    }

    public void setSummarySurgeryCost(List<DocumentGopHsSummarySurgeryCost> summarySurgeryCost) {
        this.summarySurgeryCost = summarySurgeryCost;
    }

}
