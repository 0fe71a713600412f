/*
 * Holds who discharged a case and the initial discharge date as text, both null until set, with no
 * format check on the date.
 */
package id.co.galnotia.pmn.model.pmncase;

public class DischargeCaseList
{
    private String dischargeBy, initialDischargeDate;

    public String getDischargeBy() {
        return dischargeBy;
    }

    public void setDischargeBy(String dischargeBy) {
        this.dischargeBy = dischargeBy;
    }

    public String getInitialDischargeDate() {
        return initialDischargeDate;
    }

    public void setInitialDischargeDate(String initialDischargeDate) {
        this.initialDischargeDate = initialDischargeDate;
    }
}
