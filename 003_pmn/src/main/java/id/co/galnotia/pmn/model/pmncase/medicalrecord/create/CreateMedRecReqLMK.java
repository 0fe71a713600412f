/*
 * Carries one section of a create-medical-record request as an object bound to JSON: nested
 * objects and arrays for objective findings, accident, indication, treatment plans,
 * hospitalization indication, surgeries, therapy plan and prognosis, plus boolean flags for
 * patient type, surgery kind and anaesthesia. A JSON mapper such as Jackson fills it through the
 * setters and reads it through the getters, and the bean property names come from those accessors.
 * Only the objective list is renamed on the wire, to "objectiveLmk". Any reference field or array
 * absent from the input stays null, and any absent boolean stays false.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateMedRecReqLMK {
    /**
     * Jackson ties this field to getObjectiveLmkList and setObjectiveLmkList through the implicit
     * name objectiveLmkList and then renames the whole property, so both reading and writing use
     * the key "objectiveLmk" rather than "objectiveLmkList".
     */
    @JsonProperty("objectiveLmk")
    private CreateMedRecReqLMKObjective[] objectiveLmkList;
    private CreateMedRecReqLMKAccident accident;
    private CreateMedRecReqLMKIndication indication;

    /**
     * Arrays are kept as given, so they may be null, empty or contain null elements; callers must
     * check each case before looping.
     */
    private CreateMedRecReqLMKTreatmentPlanList[] treatmentPlanLmkList;

    private CreateMedRecReqLMKHospitalizationIndication hospitalizationIndicationLmk;

    /**
     * Primitive booleans cannot be null, so a flag missing from the input reads as false, just as
     * an explicit false does.
     */
    private boolean patientTypeLmk;

    /**
     * Each surgery kind is a separate flag. Nothing here keeps surgeryTypeOdc, surgeryTypeElektif
     * and surgeryTypeCito mutually exclusive, or ties any of them to surgery or surgeryTypeLmk, so
     * all of them may be true at once.
     */
    private boolean surgeryTypeLmk;
    private boolean surgery;
    private boolean surgeryTypeOdc;
    private boolean surgeryTypeElektif;
    private boolean surgeryTypeCito;

    /**
     * The three anaesthesia flags are likewise independent; any combination, including none at
     * all, is accepted.
     */
    private boolean anaesthesiaLocal;
    private boolean anaesthesiaGeneral;
    private boolean anaesthesiaSpinal;

    private CreateMedRecReqLMKSurgeryList[] surgeryListLmkList;

    private CreateMedRecReqLMKTherapyPlan therapyPlanLmk;

    private CreateMedRecReqLMKPrognosis prognosis;

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this request
     * too.
     */
    public CreateMedRecReqLMKObjective[] getObjectiveLmkList() {
        return objectiveLmkList;
    }

    /**
     * Stores the caller's array by reference, so later changes the caller makes to that array show
     * up here.
     */
    public void setObjectiveLmkList(CreateMedRecReqLMKObjective[] objectiveLmkList) {
        this.objectiveLmkList = objectiveLmkList;
    }

    public CreateMedRecReqLMKAccident getAccident() {
        return accident;
    }

    public void setAccident(CreateMedRecReqLMKAccident accident) {
        this.accident = accident;
    }

    public CreateMedRecReqLMKIndication getIndication() {
        return indication;
    }

    public void setIndication(CreateMedRecReqLMKIndication indication) {
        this.indication = indication;
    }

    public CreateMedRecReqLMKTreatmentPlanList[] getTreatmentPlanLmkList() {
        return treatmentPlanLmkList;
    }

    public void setTreatmentPlanLmkList(CreateMedRecReqLMKTreatmentPlanList[] treatmentPlanLmkList) {
        this.treatmentPlanLmkList = treatmentPlanLmkList;
    }

    public CreateMedRecReqLMKHospitalizationIndication getHospitalizationIndicationLmk() {
        return hospitalizationIndicationLmk;
    }

    public void setHospitalizationIndicationLmk(CreateMedRecReqLMKHospitalizationIndication hospitalizationIndicationLmk) {
        this.hospitalizationIndicationLmk = hospitalizationIndicationLmk;
    }

    public boolean isPatientTypeLmk() {
        return patientTypeLmk;
    }

    public void setPatientTypeLmk(boolean patientTypeLmk) {
        this.patientTypeLmk = patientTypeLmk;
    }

    /**
     * Because it uses the is-prefix, bean tools such as Jackson expose this as the property
     * "surgery", and the other is-getters map the same way.
     */
    public boolean isSurgery() {
        return surgery;
    }

    public void setSurgery(boolean surgery) {
        this.surgery = surgery;
    }

    public boolean isSurgeryTypeOdc() {
        return surgeryTypeOdc;
    }

    public void setSurgeryTypeOdc(boolean surgeryTypeOdc) {
        this.surgeryTypeOdc = surgeryTypeOdc;
    }

    public boolean isSurgeryTypeElektif() {
        return surgeryTypeElektif;
    }

    public void setSurgeryTypeElektif(boolean surgeryTypeElektif) {
        this.surgeryTypeElektif = surgeryTypeElektif;
    }

    public boolean isSurgeryTypeCito() {
        return surgeryTypeCito;
    }

    public void setSurgeryTypeCito(boolean surgeryTypeCito) {
        this.surgeryTypeCito = surgeryTypeCito;
    }

    public boolean isAnaesthesiaLocal() {
        return anaesthesiaLocal;
    }

    public void setAnaesthesiaLocal(boolean anaesthesiaLocal) {
        this.anaesthesiaLocal = anaesthesiaLocal;
    }

    public boolean isAnaesthesiaGeneral() {
        return anaesthesiaGeneral;
    }

    public void setAnaesthesiaGeneral(boolean anaesthesiaGeneral) {
        this.anaesthesiaGeneral = anaesthesiaGeneral;
    }

    public boolean isAnaesthesiaSpinal() {
        return anaesthesiaSpinal;
    }

    public void setAnaesthesiaSpinal(boolean anaesthesiaSpinal) {
        this.anaesthesiaSpinal = anaesthesiaSpinal;
    }

    public CreateMedRecReqLMKSurgeryList[] getSurgeryListLmkList() {
        return surgeryListLmkList;
    }

    public void setSurgeryListLmkList(CreateMedRecReqLMKSurgeryList[] surgeryListLmkList) {
        this.surgeryListLmkList = surgeryListLmkList;
    }

    public CreateMedRecReqLMKTherapyPlan getTherapyPlanLmk() {
        return therapyPlanLmk;
    }

    public void setTherapyPlanLmk(CreateMedRecReqLMKTherapyPlan therapyPlanLmk) {
        this.therapyPlanLmk = therapyPlanLmk;
    }

    public CreateMedRecReqLMKPrognosis getPrognosis() {
        return prognosis;
    }

    public void setPrognosis(CreateMedRecReqLMKPrognosis prognosis) {
        this.prognosis = prognosis;
    }

    /**
     * Sits apart from the other surgery accessors but still maps to the property surgeryTypeLmk in
     * the usual way.
     */
    public boolean isSurgeryTypeLmk() {
        return surgeryTypeLmk;
    }

    public void setSurgeryTypeLmk(boolean surgeryTypeLmk) {
        this.surgeryTypeLmk = surgeryTypeLmk;
    }
}
