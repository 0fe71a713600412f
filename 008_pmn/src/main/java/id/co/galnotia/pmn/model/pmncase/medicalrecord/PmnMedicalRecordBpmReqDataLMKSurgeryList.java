/*
 * Bean with three strings for one row of a list; the date and the cost are kept as text, so
 * nothing here parses them, and any sorting or summing must convert them first.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKSurgeryList {

    private String nameSurgeryLmk;
    private String dateSurgeryLmk;
    private String costSurgeryLmk;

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

}
