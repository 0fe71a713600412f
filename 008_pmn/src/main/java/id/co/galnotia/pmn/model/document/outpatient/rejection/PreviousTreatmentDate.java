/*
 * Wraps one date, held as text, in a Serializable holder. The value is null until it is set, and
 * its format is not checked.
 */
package id.co.galnotia.pmn.model.document.outpatient.rejection;

import java.io.Serializable;

public class PreviousTreatmentDate implements Serializable {
    private String previousTreatmentDate;

    public String getPreviousTreatmentDate() {
        return previousTreatmentDate;
    }

    public void setPreviousTreatmentDate(String previousTreatmentDate) {
        this.previousTreatmentDate = previousTreatmentDate;
    }
}
