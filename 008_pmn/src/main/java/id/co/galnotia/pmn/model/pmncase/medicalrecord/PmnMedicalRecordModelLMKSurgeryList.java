/*
 * Mutable holder for one surgery entry: a name, a date and a cost, all kept as String.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKSurgeryList {

    private String nameSurgeryLmk;
    /**
     * Date and cost are plain text, so no date parsing, number format or range check happens here.
     * Any string, null included, is stored and returned unchanged.
     */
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
