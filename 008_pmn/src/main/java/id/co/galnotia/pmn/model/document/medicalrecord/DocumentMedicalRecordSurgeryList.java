/*
 * Holds one surgery line with its name, date and cost, all as strings that start empty.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordSurgeryList {
    private String nameSurgery = "";
    private String dateSurgery = "";
    /**
     * Cost is text, not a number, so any arithmetic or currency handling happens outside this
     * class.
     */
    private String costSurgery = "";

    public String getNameSurgery() {
        return nameSurgery;
    }

    public void setNameSurgery(String nameSurgery) {
        this.nameSurgery = nameSurgery;
    }

    public String getDateSurgery() {
        return dateSurgery;
    }

    public void setDateSurgery(String dateSurgery) {
        this.dateSurgery = dateSurgery;
    }

    public String getCostSurgery() {
        return costSurgery;
    }

    public void setCostSurgery(String costSurgery) {
        this.costSurgery = costSurgery;
    }
}
