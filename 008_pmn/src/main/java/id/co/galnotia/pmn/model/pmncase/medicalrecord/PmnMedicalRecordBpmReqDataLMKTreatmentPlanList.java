/*
 * Bean for one row of a list with a name, a description and a cost, all three kept as strings
 * behind getters and setters only; the cost is text, so it must be parsed before any sum.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKTreatmentPlanList {

    private String nameDiagnostikLmk;
    private String descriptionLmk;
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
