/*
 * Mutable holder for four text therapy fields and an array of CreateMedRecReqLMKTherapyPlanOthers
 * entries, which ties this model to that type from the create package.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import id.co.galnotia.pmn.model.pmncase.medicalrecord.create.CreateMedRecReqLMKTherapyPlanOthers;

public class PmnMedicalRecordModelLMKTherapyPlan {

    private String infusionLmk;
    private String injectionLmk;
    private String oralLmk;
    private String physiotherapyLmk;
    /**
     * Starts null, not empty, so readers must check for null before iterating.
     */
    private CreateMedRecReqLMKTherapyPlanOthers[] othersLmk;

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

    /**
     * Returns the stored array itself, and the setter keeps the caller's reference. Element
     * changes made through either side are seen by every holder of that array.
     */
    public CreateMedRecReqLMKTherapyPlanOthers[] getOthersLmk() {
        return othersLmk;
    }

    public void setOthersLmk(CreateMedRecReqLMKTherapyPlanOthers[] othersLmk) {
        this.othersLmk = othersLmk;
    }
}
