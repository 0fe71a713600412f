/*
 * Carries the content of an outpatient guarantee letter. It holds the addressed provider's
 * details, the letter number, date and time, the patient and treatment sections, one object per
 * outpatient cost category from visit through home safety assessment, a total, and notes. Each
 * member is a field with a plain getter and setter; nothing is validated, defaulted or computed,
 * and getters return the stored references rather than copies. Unlike the inpatient letter, it
 * implements Serializable.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-null field, so each nested section type and the Note
 * elements must also be serializable, or writing throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing fields changes it.
 */
public class DocumentGopPchcOutpatient implements Serializable {

    /**
     * Provider details are free text, and no format is checked here.
     */
    private String toProviderName;
    private String providerAddress;
    private String providerPhone;
    private String providerEmail;
    /**
     * Date, time and timestamp are separate strings, and none is derived from another here.
     */
    private String providerDate;
    private String providerLetterNo;
    private String providerTime;
    /**
     * A primitive boolean, so it reads false on a new instance until set, and an unset flag cannot
     * be told apart from false.
     */
    private boolean syariahFlag;
    private PatientIdentity patientIdentity;
    /**
     * Both treatment sections can be set together; the class does not require either one.
     */
    private TreatmentInformationPchc treatmentInformationPchc;
    private TreatmentInformation treatmentInformation;
    /**
     * The outpatient cost sections from here to homeSafetyAssessment are each null unless a caller
     * sets them, so readers must expect missing sections.
     */
    private OutpatientVisit outpatientVisit;
    private CancerTreatment cancerTreatment;
    private DialysisFee dialysisFee;
    private DiagnoseInvestigation diagnoseInvestigation;
    private MonitoringBenefit monitoringBenefit;
    private OutpatientPalliative outpatientPalliative;
    private OutpatientSurgery outpatientSurgery;
    /**
     * NurseFee through TotalCost are the same types used by DocumentGopPchcInpatient. A change to
     * them affects both letters and must keep them serializable for this class.
     */
    private NurseFee nurseFee;
    private DieticianFee dieticianFee;
    private PsychologicalCounseling psychologicalCounseling;
    private Physiotherapy physiotherapy;
    private WigExpenses wigExpenses;
    private MedicalAppliance medicalAppliance;
    private HomeSafetyAssessment homeSafetyAssessment;
    /**
     * The total is stored as given. Changing a cost section does not update it, so a caller must
     * keep it in step.
     */
    private TotalCost totalCost;
    private String timestamp;
    private String staffMedicalHotline;
    /**
     * Plain text; nothing here relates it to the cost sections or the total.
     */
    private String costNotGuarantee;
    /**
     * Note objects kept by reference; the list is null until set and is serialized with the
     * document.
     */
    private List<Note> notes;

    public String getToProviderName() {
        return toProviderName;
    }

    public void setToProviderName(String toProviderName) {
        this.toProviderName = toProviderName;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    public String getProviderDate() {
        return providerDate;
    }

    public void setProviderDate(String providerDate) {
        this.providerDate = providerDate;
    }

    public String getProviderLetterNo() {
        return providerLetterNo;
    }

    public void setProviderLetterNo(String providerLetterNo) {
        this.providerLetterNo = providerLetterNo;
    }

    public String getProviderTime() {
        return providerTime;
    }

    public void setProviderTime(String providerTime) {
        this.providerTime = providerTime;
    }

    /**
     * The is prefix follows the JavaBeans boolean convention, so bean-based tools expose the
     * property as syariahFlag.
     */
    public boolean isSyariahFlag() {
        return syariahFlag;
    }

    public void setSyariahFlag(boolean syariahFlag) {
        this.syariahFlag = syariahFlag;
    }

    public PatientIdentity getPatientIdentity() {
        return patientIdentity;
    }

    public void setPatientIdentity(PatientIdentity patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

    public TreatmentInformationPchc getTreatmentInformationPchc() {
        return treatmentInformationPchc;
    }

    public void setTreatmentInformationPchc(TreatmentInformationPchc treatmentInformationPchc) {
        this.treatmentInformationPchc = treatmentInformationPchc;
    }

    public TreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(TreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public String getCostNotGuarantee() {
        return costNotGuarantee;
    }

    public void setCostNotGuarantee(String costNotGuarantee) {
        this.costNotGuarantee = costNotGuarantee;
    }

    public OutpatientVisit getOutpatientVisit() {
        return outpatientVisit;
    }

    public void setOutpatientVisit(OutpatientVisit outpatientVisit) {
        this.outpatientVisit = outpatientVisit;
    }

    public CancerTreatment getCancerTreatment() {
        return cancerTreatment;
    }

    public void setCancerTreatment(CancerTreatment cancerTreatment) {
        this.cancerTreatment = cancerTreatment;
    }

    public DialysisFee getDialysisFee() {
        return dialysisFee;
    }

    public void setDialysisFee(DialysisFee dialysisFee) {
        this.dialysisFee = dialysisFee;
    }

    public MonitoringBenefit getMonitoringBenefit() {
        return monitoringBenefit;
    }

    public void setMonitoringBenefit(MonitoringBenefit monitoringBenefit) {
        this.monitoringBenefit = monitoringBenefit;
    }

    public OutpatientPalliative getOutpatientPalliative() {
        return outpatientPalliative;
    }

    public void setOutpatientPalliative(OutpatientPalliative outpatientPalliative) {
        this.outpatientPalliative = outpatientPalliative;
    }

    public OutpatientSurgery getOutpatientSurgery() {
        return outpatientSurgery;
    }

    public void setOutpatientSurgery(OutpatientSurgery outpatientSurgery) {
        this.outpatientSurgery = outpatientSurgery;
    }

    public NurseFee getNurseFee() {
        return nurseFee;
    }

    public void setNurseFee(NurseFee nurseFee) {
        this.nurseFee = nurseFee;
    }

    public DieticianFee getDieticianFee() {
        return dieticianFee;
    }

    public void setDieticianFee(DieticianFee dieticianFee) {
        this.dieticianFee = dieticianFee;
    }

    public PsychologicalCounseling getPsychologicalCounseling() {
        return psychologicalCounseling;
    }

    public void setPsychologicalCounseling(PsychologicalCounseling psychologicalCounseling) {
        this.psychologicalCounseling = psychologicalCounseling;
    }

    public Physiotherapy getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(Physiotherapy physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    public WigExpenses getWigExpenses() {
        return wigExpenses;
    }

    public void setWigExpenses(WigExpenses wigExpenses) {
        this.wigExpenses = wigExpenses;
    }

    public MedicalAppliance getMedicalAppliance() {
        return medicalAppliance;
    }

    public void setMedicalAppliance(MedicalAppliance medicalAppliance) {
        this.medicalAppliance = medicalAppliance;
    }

    public HomeSafetyAssessment getHomeSafetyAssessment() {
        return homeSafetyAssessment;
    }

    public void setHomeSafetyAssessment(HomeSafetyAssessment homeSafetyAssessment) {
        this.homeSafetyAssessment = homeSafetyAssessment;
    }

    public TotalCost getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(TotalCost totalCost) {
        this.totalCost = totalCost;
    }

    public List<Note> getNotes() {
        return notes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this document, and
     * null is accepted.
     */
    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }

    /**
     * Returns the live section object, so edits made through it change this document.
     */
    public DiagnoseInvestigation getDiagnoseInvestigation() {
        return diagnoseInvestigation;
    }

    public void setDiagnoseInvestigation(DiagnoseInvestigation diagnoseInvestigation) {
        this.diagnoseInvestigation = diagnoseInvestigation;
    }
}
