/*
 * Mutable holder for one list entry made of a name, a description and a cost, each a String stored
 * without checks.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKTreatmentPlanList {

    private String nameDiagnostikLmk;
    private String descriptionLmk;
    /**
     * The cost is text, so any formatting or numeric conversion must happen where it is read. It
     * reads null when never set.
     */
    private String costLmk;

    public String getNameDiagnostikLmk() {
        return nameDiagnostikLmk;
    }

    public void setNameDiagnostikLmk(String nameDiagnostikLmk) {
        this.nameDiagnostikLmk = nameDiagnostikLmk;
    }

    public String getDescriptionLmk() {
        return descriptionLmk;
    }

    public void setDescriptionLmk(String descriptionLmk) {
        this.descriptionLmk = descriptionLmk;
    }

    public String getCostLmk() {
        return costLmk;
    }

    public void setCostLmk(String costLmk) {
        this.costLmk = costLmk;
    }
}
