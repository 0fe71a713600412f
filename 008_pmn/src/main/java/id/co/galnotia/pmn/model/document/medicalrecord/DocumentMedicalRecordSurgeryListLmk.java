/*
 * Holds one Lmk surgery entry: the surgery's name, date and cost, plus an estimated hospital cost
 * and a length of stay. All five values are strings defaulting to empty, and nothing here parses
 * or checks them.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordSurgeryListLmk {
    private String nameSurgeryLmk = "";
    private String dateSurgeryLmk = "";
    /**
     * Both cost fields and the stay length are text; summing or comparing them needs parsing by
     * the caller, and the caller must also handle an empty value.
     */
    private String costSurgeryLmk = "";
    private String estimatedHospitalCostLmk = "";
    private String lengthOfStayLmk = "";

    public String getNameSurgeryLmk() {
        return nameSurgeryLmk;
    }

    public void setNameSurgeryLmk(String nameSurgeryLmk) {
        this.nameSurgeryLmk = nameSurgeryLmk;
    }

    public String getDateSurgeryLmk() {
        return dateSurgeryLmk;
    }

    public void setDateSurgeryLmk(String dateSurgeryLmk) {
        this.dateSurgeryLmk = dateSurgeryLmk;
    }

    public String getCostSurgeryLmk() {
        return costSurgeryLmk;
    }

    public void setCostSurgeryLmk(String costSurgeryLmk) {
        this.costSurgeryLmk = costSurgeryLmk;
    }

    public String getEstimatedHospitalCostLmk() {
        return estimatedHospitalCostLmk;
    }

    public void setEstimatedHospitalCostLmk(String estimatedHospitalCostLmk) {
        this.estimatedHospitalCostLmk = estimatedHospitalCostLmk;
    }

    public String getLengthOfStayLmk() {
        return lengthOfStayLmk;
    }

    public void setLengthOfStayLmk(String lengthOfStayLmk) {
        this.lengthOfStayLmk = lengthOfStayLmk;
    }
}
