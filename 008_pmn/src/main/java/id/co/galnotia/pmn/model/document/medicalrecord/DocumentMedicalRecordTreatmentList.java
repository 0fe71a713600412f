/*
 * Holds one treatment plan list entry, with name, description and cost each stored as a string
 * that starts empty.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordTreatmentList {
    /**
     * The field keeps a lowercase t after name, and its getter and setter follow it, so bean-style
     * mappers see the property as nametreatmentPlanList.
     */
    private String nametreatmentPlanList = "";
    private String descriptionTreatmentPlanList = "";
    /**
     * Cost is stored as text with no numeric check.
     */
    private String costTreatmentPlanList = "";

    public String getNametreatmentPlanList() {
        return nametreatmentPlanList;
    }

    public void setNametreatmentPlanList(String nametreatmentPlanList) {
        this.nametreatmentPlanList = nametreatmentPlanList;
    }

    public String getDescriptionTreatmentPlanList() {
        return descriptionTreatmentPlanList;
    }

    public void setDescriptionTreatmentPlanList(String descriptionTreatmentPlanList) {
        this.descriptionTreatmentPlanList = descriptionTreatmentPlanList;
    }

    public String getCostTreatmentPlanList() {
        return costTreatmentPlanList;
    }

    public void setCostTreatmentPlanList(String costTreatmentPlanList) {
        this.costTreatmentPlanList = costTreatmentPlanList;
    }
}
