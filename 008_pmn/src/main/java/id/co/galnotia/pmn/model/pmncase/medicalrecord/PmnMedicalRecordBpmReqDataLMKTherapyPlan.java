/*
 * Groups four free-text strings with an array of PmnMedicalRecordBpmReqDataLMKTherapyPlanOthers
 * for extra entries, all reached through getters and setters with no checks.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKTherapyPlan {

    private String infusionLmk;
    private String injectionLmk;
    private String oralLmk;
    private String physiotherapyLmk;
    /**
     * Null until setOthersLmk is called, so readers must handle null as well as an empty array.
     */
    private PmnMedicalRecordBpmReqDataLMKTherapyPlanOthers[] othersLmk;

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
     * Returns the stored array itself, not a copy, so changing its elements through the result
     * also changes this object's contents.
     */
    public PmnMedicalRecordBpmReqDataLMKTherapyPlanOthers[] getOthersLmk() {
        return othersLmk;
    }

    public void setOthersLmk(PmnMedicalRecordBpmReqDataLMKTherapyPlanOthers[] othersLmk) {
        this.othersLmk = othersLmk;
    }

}
