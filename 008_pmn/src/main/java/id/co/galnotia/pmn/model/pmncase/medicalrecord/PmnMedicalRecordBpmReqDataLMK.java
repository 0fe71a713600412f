/*
 * Groups the data of one LMK record. It holds single nested objects for the objective, accident,
 * indication, hospitalization indication, therapy plan and prognosis, plus arrays of treatment
 * plans and surgeries. It also has five primitive flags: patient type, surgery type and three
 * anaesthesia kinds. Each getter returns the stored field and each setter replaces it, so nested
 * objects and arrays are shared by reference with the caller.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMK {
    private PmnMedicalRecordBpmReqDataLMKObjective objectiveLmk;
    private PmnMedicalRecordBpmReqDataLMKAccident accident;
    private PmnMedicalRecordBpmReqDataLMKIndication indication;
    /**
     * These are arrays rather than lists. The length is whatever the caller supplied, the field is
     * null until set, and any element may itself be null; nothing here checks either case.
     */
    private PmnMedicalRecordBpmReqDataLMKTreatmentPlanList[] treatmentPlanLmkList;
    private PmnMedicalRecordBpmReqDataLMKHospitalizationIndication hospitalizationIndicationLmk;
    /**
     * Primitive booleans default to false, so a flag that was never set cannot be told apart from
     * one explicitly set to false.
     */
    private boolean patientTypeLmk;
    private boolean surgeryTypeLmk;
    /**
     * The three anaesthesia flags are independent fields. No rule here makes them mutually
     * exclusive, so all three may be true at once.
     */
    private boolean anaesthesiaLocal;
    private boolean anaesthesiaGeneral;
    private boolean anaesthesiaSpinal;
    private PmnMedicalRecordBpmReqDataLMKSurgeryList[] surgeryListLmkList;
    private PmnMedicalRecordBpmReqDataLMKTherapyPlan therapyPlanLmk;
    private PmnMedicalRecordBpmReqDataLMKPrognosis prognosis;

    /**
     * All references start null and all flags start false until the setters run.
     */
    public PmnMedicalRecordBpmReqDataLMK(){}

    public PmnMedicalRecordBpmReqDataLMKObjective getObjectiveLmk() { return objectiveLmk;}

    public void setObjectiveLmk(PmnMedicalRecordBpmReqDataLMKObjective objectiveLmk) { this.objectiveLmk = objectiveLmk;}

    public PmnMedicalRecordBpmReqDataLMKAccident getAccident() { return accident;}

    public void setAccident(PmnMedicalRecordBpmReqDataLMKAccident accident) { this.accident = accident;}

    public PmnMedicalRecordBpmReqDataLMKIndication getIndication() { return indication;}

    public void setIndication(PmnMedicalRecordBpmReqDataLMKIndication indication) { this.indication = indication;}

    /**
     * Returns the stored array itself, not a copy, so writing into an element of the result
     * changes this object's data.
     */
    public PmnMedicalRecordBpmReqDataLMKTreatmentPlanList[] getTreatmentPlanLmkList() { return treatmentPlanLmkList;}

    public void setTreatmentPlanLmkList(PmnMedicalRecordBpmReqDataLMKTreatmentPlanList[] treatmentPlanLmkList) { this.treatmentPlanLmkList = treatmentPlanLmkList;}

    public PmnMedicalRecordBpmReqDataLMKHospitalizationIndication getHospitalizationIndicationLmk() { return hospitalizationIndicationLmk;}

    public void setHospitalizationIndicationLmk(PmnMedicalRecordBpmReqDataLMKHospitalizationIndication hospitalizationIndicationLmk) { this.hospitalizationIndicationLmk = hospitalizationIndicationLmk;}

    public boolean getPatientTypeLmk() { return patientTypeLmk;}

    public void setPatientTypeLmk(boolean patientTypeLmk) { this.patientTypeLmk = patientTypeLmk;}

    public boolean getSurgeryTypeLmk() { return surgeryTypeLmk;}

    public void setSurgeryTypeLmk(boolean surgeryTypeLmk) { this.surgeryTypeLmk = surgeryTypeLmk;}

    public boolean getAnaesthesiaLocal() { return anaesthesiaLocal;}

    public void setAnaesthesiaLocal(boolean anaesthesiaLocal) { this.anaesthesiaLocal = anaesthesiaLocal;}

    public boolean getAnaesthesiaGeneral() { return anaesthesiaGeneral;}

    public void setAnaesthesiaGeneral(boolean anaesthesiaGeneral) { this.anaesthesiaGeneral = anaesthesiaGeneral;}

    public boolean getAnaesthesiaSpinal() { return anaesthesiaSpinal;}

    public void setAnaesthesiaSpinal(boolean anaesthesiaSpinal) { this.anaesthesiaSpinal = anaesthesiaSpinal;}

    public PmnMedicalRecordBpmReqDataLMKSurgeryList[] getSurgeryListLmkList() { return surgeryListLmkList;}

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * through getSurgeryListLmkList.
     */
    public void setSurgeryListLmkList(PmnMedicalRecordBpmReqDataLMKSurgeryList[] surgeryListLmkList) { this.surgeryListLmkList = surgeryListLmkList;}

    public PmnMedicalRecordBpmReqDataLMKTherapyPlan getTherapyPlanLmk() { return therapyPlanLmk;}

    public void setTherapyPlanLmk(PmnMedicalRecordBpmReqDataLMKTherapyPlan therapyPlanLmk) { this.therapyPlanLmk = therapyPlanLmk;}

    public PmnMedicalRecordBpmReqDataLMKPrognosis getPrognosis() { return prognosis;}

    public void setPrognosis(PmnMedicalRecordBpmReqDataLMKPrognosis prognosis) { this.prognosis = prognosis;}

}
