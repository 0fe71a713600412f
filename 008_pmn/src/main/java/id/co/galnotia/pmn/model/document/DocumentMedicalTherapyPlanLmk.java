/*
 * Mirrors the therapy plan holder with Lmk-suffixed names: four strings and an array of
 * DocumentMedicalRecordTherapyPlanOthersLmk entries, with accessors only.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordTherapyPlanOthersLmk;

public class DocumentMedicalTherapyPlanLmk {
    private String infusionLmk = "";
    private String injectionLmk = "";
    private String oralLmk = "";
    private String physiotherapyLmk = "";
    /**
     * Defaults to an empty array rather than null, so a fresh instance can be iterated at once,
     * but passing null to setOthersLmk undoes that.
     */
    private DocumentMedicalRecordTherapyPlanOthersLmk[] othersLmk = new DocumentMedicalRecordTherapyPlanOthersLmk[] {};

    public String getInfusionLmk() {
        return infusionLmk;
    }

    public void setInfusionLmk(String infusionLmk) {
        this.infusionLmk = infusionLmk;
    }

    public String getInjectionLmk() {
        return injectionLmk;
    }

    public void setInjectionLmk(String injectionLmk) {
        this.injectionLmk = injectionLmk;
    }

    public String getOralLmk() {
        return oralLmk;
    }

    public void setOralLmk(String oralLmk) {
        this.oralLmk = oralLmk;
    }

    public String getPhysiotherapyLmk() {
        return physiotherapyLmk;
    }

    public void setPhysiotherapyLmk(String physiotherapyLmk) {
        this.physiotherapyLmk = physiotherapyLmk;
    }

    public DocumentMedicalRecordTherapyPlanOthersLmk[] getOthersLmk() {
        return othersLmk;
    }

    /**
     * Stores the caller's array reference without copying, so later changes the caller makes to
     * that array show up here.
     */
    public void setOthersLmk(DocumentMedicalRecordTherapyPlanOthersLmk[] othersLmk) {
        this.othersLmk = othersLmk;
    }
}
