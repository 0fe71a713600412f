/*
 * Holds a therapy plan as four free-text strings plus an array of further entries, with no logic
 * beyond accessors.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordTherapyPlanOthers;

public class DocumentMedicalTherapyPlan {
    private String infusion = "";
    private String injection = "";
    private String oral = "";
    private String physiotherapy = "";
    /**
     * Starts as an empty array so a fresh instance can be looped over without a null check, but
     * setOthers(null) removes that guarantee.
     */
    private DocumentMedicalRecordTherapyPlanOthers[] others = new DocumentMedicalRecordTherapyPlanOthers[] {};

    public String getInfusion() {
        return infusion;
    }

    public void setInfusion(String infusion) {
        this.infusion = infusion;
    }

    public String getInjection() {
        return injection;
    }

    public void setInjection(String injection) {
        this.injection = injection;
    }

    public String getOral() {
        return oral;
    }

    public void setOral(String oral) {
        this.oral = oral;
    }

    public String getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(String physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    /**
     * Returns the stored array itself, so changes to its elements made through the result are seen
     * by this object.
     */
    public DocumentMedicalRecordTherapyPlanOthers[] getOthers() {
        return others;
    }

    public void setOthers(DocumentMedicalRecordTherapyPlanOthers[] others) {
        this.others = others;
    }
}
