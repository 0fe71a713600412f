/*
 * Wraps a list of DocumentHsGopSurgeryCost entries under the surgeryCost property.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsSurgeryCostArr {

    /**
     * The list starts empty, and the setter stores the given reference without copying it.
     */
    private List<DocumentHsGopSurgeryCost> surgeryCost= new ArrayList<>();

    public List<DocumentHsGopSurgeryCost> getSurgeryCost() {
        return surgeryCost;
    }

    public void setSurgeryCost(List<DocumentHsGopSurgeryCost> surgeryCost) {
        this.surgeryCost = surgeryCost;
    }

}
