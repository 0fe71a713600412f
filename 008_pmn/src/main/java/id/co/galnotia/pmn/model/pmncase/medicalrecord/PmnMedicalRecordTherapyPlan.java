/*
 * Mutable holder for five text therapy fields, each set and read unchanged.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordTherapyPlan {

    private String infusion;
    private String injection;
    private String oral;
    private String physiotherapy;
    /**
     * Here others is a single String, while PmnMedicalRecordModelLMKTherapyPlan keeps othersLmk as
     * an array of CreateMedRecReqLMKTherapyPlanOthers. Copying between the two therefore needs an
     * explicit conversion.
     */
    private String others;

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

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
