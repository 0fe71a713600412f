/*
 * Holds one Lmk diagnostic line with name, description and cost as strings.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordTreatmentListLmk {
    /**
     * These fields default to a single space rather than empty text, so a blank check that does
     * not trim will treat an unset entry as filled.
     */
    private String nameDiagnostikLmk = " ";
    private String descriptionLmk = " ";
    private String costLmk = " ";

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
