/*
 * Gathers one group of data into a single object: nested model objects for several sections, two
 * arrays of list entries and five primitive boolean flags, each reached through a getter and a
 * setter. The class only stores references and creates none of its nested objects or arrays. Those
 * stay null until a caller sets them, while the flags start false.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMK {

    private PmnMedicalRecordModelLMKObjective objectiveLmk;
    private PmnMedicalRecordModelLMKAccident accident;
    private PmnMedicalRecordModelLMKIndication indication;
    /**
     * The brackets after the name mean the same in Java as
     * PmnMedicalRecordModelLMKTreatmentPlanList[] treatmentPlanLmkList: the field is an array, and
     * it is null until set.
     */
    private PmnMedicalRecordModelLMKTreatmentPlanList treatmentPlanLmkList[];
    private PmnMedicalRecordModelLMKHospitalizationIndication hospitalizationIndicationLmk;
    /**
     * Primitive booleans cannot be null, so an instance that was never given these values reports
     * false, just like one explicitly set to false. Callers cannot tell unset from false.
     */
    private boolean patientTypeLmk;
    private boolean surgeryTypeLmk;
    /**
     * The three anaesthesia flags are separate fields, so nothing stops all three, or none, from
     * being true together.
     */
    private boolean anaesthesiaLocal;
    private boolean anaesthesiaGeneral;
    private boolean anaesthesiaSpinal;
    private PmnMedicalRecordModelLMKSurgeryList surgeryListLmkList[];
    private PmnMedicalRecordModelLMKTherapyPlan therapyPlanLmk;
    private PmnMedicalRecordModelLMKPrognosis prognosis;

    public PmnMedicalRecordModelLMKObjective getObjectiveLmk() {
        return objectiveLmk;
    }

    public void setObjectiveLmk(PmnMedicalRecordModelLMKObjective objectiveLmk) {
        this.objectiveLmk = objectiveLmk;
    }

    public PmnMedicalRecordModelLMKAccident getAccident() {
        return accident;
    }


    public void setAccident(PmnMedicalRecordModelLMKAccident accident) {
        this.accident = accident;
    }


    public PmnMedicalRecordModelLMKIndication getIndication() {
        return indication;
    }


    public void setIndication(PmnMedicalRecordModelLMKIndication indication) {
        this.indication = indication;
    }


    /**
     * Returns the array object itself, not a copy, so changing an element through the returned
     * array changes what this object holds.
     */
    public PmnMedicalRecordModelLMKTreatmentPlanList[] getTreatmentPlanLmkList() {
        return treatmentPlanLmkList;
    }


    /**
     * Keeps the caller's array reference without copying, so later edits the caller makes to that
     * array show up here. Null and zero-length arrays are both accepted and stay distinct from
     * each other.
     */
    public void setTreatmentPlanLmkList(PmnMedicalRecordModelLMKTreatmentPlanList[] treatmentPlanLmkList) {
        this.treatmentPlanLmkList = treatmentPlanLmkList;
    }


    public PmnMedicalRecordModelLMKHospitalizationIndication getHospitalizationIndicationLmk() {
        return hospitalizationIndicationLmk;
    }


    public void setHospitalizationIndicationLmk(PmnMedicalRecordModelLMKHospitalizationIndication hospitalizationIndicationLmk) {
        this.hospitalizationIndicationLmk = hospitalizationIndicationLmk;
    }


    public boolean getPatientTypeLmk() {
        return patientTypeLmk;
    }


    public void setPatientTypeLmk(boolean patientTypeLmk) {
        this.patientTypeLmk = patientTypeLmk;
    }


    public boolean getSurgeryTypeLmk() {
        return surgeryTypeLmk;
    }


    public void setSurgeryTypeLmk(boolean surgeryTypeLmk) {
        this.surgeryTypeLmk = surgeryTypeLmk;
    }


    public boolean getAnaesthesiaLocal() {
        return anaesthesiaLocal;
    }


    public void setAnaesthesiaLocal(boolean anaesthesiaLocal) {
        this.anaesthesiaLocal = anaesthesiaLocal;
    }


    public boolean getAnaesthesiaGeneral() {
        return anaesthesiaGeneral;
    }


    public void setAnaesthesiaGeneral(boolean anaesthesiaGeneral) {
        this.anaesthesiaGeneral = anaesthesiaGeneral;
    }


    public boolean getAnaesthesiaSpinal() {
        return anaesthesiaSpinal;
    }


    public void setAnaesthesiaSpinal(boolean anaesthesiaSpinal) {
        this.anaesthesiaSpinal = anaesthesiaSpinal;
    }


    public PmnMedicalRecordModelLMKSurgeryList[] getSurgeryListLmkList() {
        return surgeryListLmkList;
    }


    public void setSurgeryListLmkList(PmnMedicalRecordModelLMKSurgeryList[] surgeryListLmkList) {
        this.surgeryListLmkList = surgeryListLmkList;
    }


    public PmnMedicalRecordModelLMKTherapyPlan getTherapyPlanLmk() {
        return therapyPlanLmk;
    }


    public void setTherapyPlanLmk(PmnMedicalRecordModelLMKTherapyPlan therapyPlanLmk) {
        this.therapyPlanLmk = therapyPlanLmk;
    }


    public PmnMedicalRecordModelLMKPrognosis getPrognosis() {
        return prognosis;
    }


    public void setPrognosis(PmnMedicalRecordModelLMKPrognosis prognosis) {
        this.prognosis = prognosis;
    }


}
