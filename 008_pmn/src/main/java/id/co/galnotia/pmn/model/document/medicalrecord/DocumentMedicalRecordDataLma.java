/*
 * Aggregates the data of a medical record: nested objects for objective, exam result, therapy
 * plan, related diagnoses, another doctor and routine treatment, arrays for diagnoses, treatment
 * plans, surgeries and other diagnoses, and several string flags. The constructor fills nearly
 * every member with a new object, a zero-length array or a single space, so a fresh instance has
 * no null member apart from hospitalizationIndication. toString builds the JSON text by hand. It
 * hands most nested members to Vert.x Json.encode and calls the objective's own toString.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import id.co.galnotia.pmn.model.document.DocumentMedicalTherapyPlan;

import io.vertx.core.json.Json;

public class DocumentMedicalRecordDataLma {

    private DocumentMedicalRecordObjective objective;
    private DocumentMedicalRecordExamResult examinationResult;
    /**
     * The list members are plain arrays held by reference: each setter stores the caller's array
     * itself, so later changes to that array show up here and in toString.
     */
    private DocumentMedicalRecordDiagnosisList[] diagnosisList;
    private DocumentMedicalTherapyPlan therapyPlan;
    private DocumentMedicalRecordTreatmentList[] treatmentPlanList;
    private String patientType;
    private String surgeryType;
    private String anaesthesiaLocal;
    private String anaesthesiaGeneral;
    private String anaesthesiaSpinal;
    private DocumentMedicalRecordSurgeryList[] surgeryList;
    private String hospitalizationIndication;
    private String canOutPatient;
    private String reason;
    /**
     * relatedDiagnosisList holds one DocumentMedicalRecordDiagnoseList object, which Json.encode
     * writes as a JSON object, whereas otherDiagnose is an array, declared with brackets after the
     * name, which Java treats the same as DocumentMedicalRecordOtherDiagnose[].
     */
    private DocumentMedicalRecordDiagnoseList relatedDiagnosisList;
    private DocumentMedicalRecordOtherDiagnose otherDiagnose[];
    private DocumentMedicalRecordAnyMedicalDoctor anyMedicalDoctor;

    private String patientPregnant;

    private DocumentMedicalRecordRoutineTreatment routineTreatment;

    /**
     * Zero-length arrays instead of null make Json.encode write [] for each list, and the string
     * flags start as a single space, so a fresh instance renders "patientType" :" ".
     * hospitalizationIndication is the one member left unassigned; it stays null, and Json.encode
     * writes it as the bare JSON literal null.
     */
    public DocumentMedicalRecordDataLma(){
        this.objective = new DocumentMedicalRecordObjective();
        this.examinationResult = new DocumentMedicalRecordExamResult();
        this.diagnosisList = new DocumentMedicalRecordDiagnosisList[0];
        this.therapyPlan = new DocumentMedicalTherapyPlan();
        this.treatmentPlanList = new DocumentMedicalRecordTreatmentList[0];
        this.patientType = " ";
        this.surgeryType = " ";
        this.anaesthesiaLocal = " ";
        this.anaesthesiaGeneral = " ";
        this.anaesthesiaSpinal = " ";
        this.surgeryList = new DocumentMedicalRecordSurgeryList[0];
        this.canOutPatient = " ";
        this.reason = " ";
        this.patientPregnant = " ";
        this.relatedDiagnosisList = new DocumentMedicalRecordDiagnoseList();
        this.otherDiagnose = new DocumentMedicalRecordOtherDiagnose[0];
        this.anyMedicalDoctor = new DocumentMedicalRecordAnyMedicalDoctor();
        this.routineTreatment = new DocumentMedicalRecordRoutineTreatment();
    }

    public DocumentMedicalRecordObjective getObjective() {
        return objective;
    }

    /**
     * toString calls toString on this member directly, so passing null here makes a later toString
     * throw NullPointerException; every other member goes through Json.encode or string
     * concatenation, and both of those write something for null.
     */
    public void setObjective(DocumentMedicalRecordObjective objective) {
        this.objective = objective;
    }

    public DocumentMedicalRecordExamResult getExaminationResult() {
        return examinationResult;
    }

    public void setExaminationResult(DocumentMedicalRecordExamResult examinationResult) {
        this.examinationResult = examinationResult;
    }

    public DocumentMedicalRecordDiagnosisList[] getDiagnosisList() {
        return diagnosisList;
    }

    public void setDiagnosisList(DocumentMedicalRecordDiagnosisList[] diagnosisList) {
        this.diagnosisList = diagnosisList;
    }

    public DocumentMedicalTherapyPlan getTherapyPlan() {
        return therapyPlan;
    }

    public void setTherapyPlan(DocumentMedicalTherapyPlan therapyPlan) {
        this.therapyPlan = therapyPlan;
    }

    public DocumentMedicalRecordTreatmentList[] getTreatmentPlanList() {
        return treatmentPlanList;
    }

    public void setTreatmentPlanList(DocumentMedicalRecordTreatmentList[] treatmentPlanList) {
        this.treatmentPlanList = treatmentPlanList;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getSurgeryType() {
        return surgeryType;
    }

    public void setSurgeryType(String surgeryType) {
        this.surgeryType = surgeryType;
    }

    public DocumentMedicalRecordSurgeryList[] getSurgeryList() {
        return surgeryList;
    }

    public void setSurgeryList(DocumentMedicalRecordSurgeryList[] surgeryList) {
        this.surgeryList = surgeryList;
    }


    public String getHospitalizationIndication() {
        return hospitalizationIndication;
    }

    public void setHospitalizationIndication(String hospitalizationIndication) {
        this.hospitalizationIndication = hospitalizationIndication;
    }

    public String getCanOutPatient() {
        return canOutPatient;
    }

    public void setCanOutPatient(String canOutPatient) {
        this.canOutPatient = canOutPatient;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public DocumentMedicalRecordDiagnoseList getRelatedDiagnosisList() {
        return relatedDiagnosisList;
    }

    public void setRelatedDiagnosisList(DocumentMedicalRecordDiagnoseList relatedDiagnosisList) {
        this.relatedDiagnosisList = relatedDiagnosisList;
    }

    public DocumentMedicalRecordAnyMedicalDoctor getAnyMedicalDoctor() {
        return anyMedicalDoctor;
    }

    public void setAnyMedicalDoctor(DocumentMedicalRecordAnyMedicalDoctor anyMedicalDoctor) {
        this.anyMedicalDoctor = anyMedicalDoctor;
    }

    public DocumentMedicalRecordRoutineTreatment getRoutineTreatment() {
        return routineTreatment;
    }

    public void setRoutineTreatment(DocumentMedicalRecordRoutineTreatment routineTreatment) {
        this.routineTreatment = routineTreatment;
    }

    public String getPatientPregnant() {
        return patientPregnant;
    }

    public void setPatientPregnant(String patientPregnant) {
        this.patientPregnant = patientPregnant;
    }

    public String getAnaesthesiaLocal() {
        return anaesthesiaLocal;
    }

    public void setAnaesthesiaLocal(String anaesthesiaLocal) {
        this.anaesthesiaLocal = anaesthesiaLocal;
    }

    public String getAnaesthesiaGeneral() {
        return anaesthesiaGeneral;
    }

    public void setAnaesthesiaGeneral(String anaesthesiaGeneral) {
        this.anaesthesiaGeneral = anaesthesiaGeneral;
    }

    public String getAnaesthesiaSpinal() {
        return anaesthesiaSpinal;
    }

    public void setAnaesthesiaSpinal(String anaesthesiaSpinal) {
        this.anaesthesiaSpinal = anaesthesiaSpinal;
    }

    public DocumentMedicalRecordOtherDiagnose[] getOtherDiagnose() {
        return otherDiagnose;
    }

    public void setOtherDiagnose(DocumentMedicalRecordOtherDiagnose[] otherDiagnose) {
        this.otherDiagnose = otherDiagnose;
    }

    /**
     * Writes nineteen keys in a fixed order that differs from the field order, with
     * patientPregnant last. Nested objects and arrays go through Vert.x Json.encode, which uses
     * Jackson and so honours annotations such as JsonProperty on those types, and a value it
     * cannot encode surfaces as an EncodeException out of this method. objective uses its own
     * toString instead, so the whole result is valid JSON only if that text is.
     */
    @Override
    public String toString() {
        // Plain string members are written in two ways. hospitalizationIndication goes through
        // Json.encode, which adds the quotes itself. patientType, surgeryType, the three
        // anaesthesia fields, canOutPatient, reason and patientPregnant are wrapped in quotes by
        // hand. So a null reason appears as "reason" :"null", while a null
        // hospitalizationIndication appears as the unquoted literal null.
        return "{" +
                "\"objective\" :" + this.getObjective().toString() +
                ",\"examinationResult\" :" + Json.encode(this.getExaminationResult()) +
                ",\"diagnosisList\" :" + Json.encode(this.getDiagnosisList()) +
                ",\"therapyPlan\" :" + Json.encode(this.getTherapyPlan()) +
                ",\"treatmentPlanList\" :" + Json.encode(this.getTreatmentPlanList()) +
                ",\"patientType\" :" + "\"" + this.getPatientType() + "\"" +
                ",\"surgeryType\" :" + "\"" + this.getSurgeryType() + "\"" +
                ",\"anaesthesiaLocal\" :" + "\"" + this.getAnaesthesiaLocal() + "\"" +
                ",\"anaesthesiaGeneral\" :" + "\"" + this.getAnaesthesiaGeneral() + "\"" +
                ",\"anaesthesiaSpinal\" :" + "\"" + this.getAnaesthesiaSpinal() + "\"" +
                ",\"surgeryList\" :" + Json.encode(this.getSurgeryList()) +
                ",\"hospitalizationIndication\" :" + Json.encode(this.getHospitalizationIndication()) +
                ",\"canOutPatient\" :" + "\"" + this.getCanOutPatient() + "\"" +
                ",\"reason\" :" + "\"" + this.getReason()+ "\"" +
                ",\"relatedDiagnosisList\" :" + Json.encode(this.getRelatedDiagnosisList()) +
                ",\"otherDiagnose\" :" + Json.encode(this.getOtherDiagnose()) +
                ",\"anyMedicalDoctor\" :" + Json.encode(this.getAnyMedicalDoctor()) +
                ",\"routineTreatment\" :" + Json.encode(this.getRoutineTreatment())+
                ",\"patientPregnant\" :" + "\"" + this.getPatientPregnant() + "\"" +
                '}';
    }
}
