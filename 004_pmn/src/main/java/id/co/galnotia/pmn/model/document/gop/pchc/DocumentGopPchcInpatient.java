/*
 * Carries the content of an inpatient guarantee letter. It holds the addressed provider's details,
 * the letter number, date and time, the patient and treatment sections, one object per cost
 * category from room through home safety assessment, a total, and notes. Every member is a field
 * with a plain getter and setter, with no validation, defaulting or computation, so the object is
 * only as complete as the code that fills it. Getters return the stored references rather than
 * copies, so editing a returned section or the notes list changes this document.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import java.util.List;

/**
 * The class does not implement Serializable, unlike DocumentGopPchcOutpatient, so writing an
 * instance to a Java ObjectOutputStream throws NotSerializableException.
 */
public class DocumentGopPchcInpatient {

    /**
     * The provider fields are free text, and no format for name, address, phone or email is
     * checked here.
     */
    private String toProviderName;
    private String providerAddress;
    private String providerPhone;
    private String providerEmail;
    /**
     * Date, time and the later timestamp field are three separate strings. Nothing ties them
     * together, so none of them can be assumed to be derived from another.
     */
    private String providerDate;
    private String providerLetterNo;
    private String providerTime;
    /**
     * A primitive boolean, so a new instance reads false until setSyariahFlag(true) is called, and
     * an unset flag cannot be told apart from false.
     */
    private boolean syariahFlag;
    private PatientIdentity patientIdentity;
    /**
     * Both treatmentInformationPchc and treatmentInformation can be set at once; the class neither
     * requires one of them nor rejects having both.
     */
    private TreatmentInformationPchc treatmentInformationPchc;
    private TreatmentInformation treatmentInformation;
    /**
     * Each cost section from here down to homeSafetyAssessment is an independent object that stays
     * null unless a caller sets it, so code reading the document must handle any missing section.
     */
    private Room room;
    private IntensiveUnitCost intensiveUnitCost;
    private VisitCost visitCost;
    private SpecialistVisitFee specialistVisitFee;
    private AmbulanceCost ambulanceCost;
    private PalliativeCost palliativeCost;
    private CompanionFee companionFee;
    private ThirdPartyDonor thirdPartyDonor;
    private SurgeryCost surgeryCost;
    private VariousCostArr variousCostArr;
    /**
     * NurseFee through TotalCost are the same types that DocumentGopPchcOutpatient uses, so
     * changing any of them affects both letters.
     */
    private NurseFee nurseFee;
    private DieticianFee dieticianFee;
    private PsychologicalCounseling psychologicalCounseling;
    private Physiotherapy physiotherapy;
    private WigExpenses wigExpenses;
    private MedicalAppliance medicalAppliance;
    private HomeSafetyAssessment homeSafetyAssessment;
    /**
     * The total is stored, not computed. Replacing or editing any cost section above leaves
     * totalCost as it was, so a caller must update it alongside.
     */
    private TotalCost totalCost;
    /**
     * Plain text set by the caller; nothing here derives it from the cost sections or the total.
     */
    private String costNotGuarantee;
    private String timestamp;
    private String staffMedicalHotline;
    /**
     * Holds Note objects, whereas the request classes carry notes as plain strings. The list is
     * kept by reference and is null until set.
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
     * The is prefix follows the JavaBeans rule for boolean getters, so bean-based tools see the
     * property under the name syariahFlag.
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

    public VariousCostArr getVariousCostArr() {
        return variousCostArr;
    }

    public void setVariousCostArr(VariousCostArr variousCostArr) {
        this.variousCostArr = variousCostArr;
    }

    public String getCostNotGuarantee() {
        return costNotGuarantee;
    }

    public void setCostNotGuarantee(String costNotGuarantee) {
        this.costNotGuarantee = costNotGuarantee;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public IntensiveUnitCost getIntensiveUnitCost() {
        return intensiveUnitCost;
    }

    public void setIntensiveUnitCost(IntensiveUnitCost intensiveUnitCost) {
        this.intensiveUnitCost = intensiveUnitCost;
    }

    public VisitCost getVisitCost() {
        return visitCost;
    }

    public void setVisitCost(VisitCost visitCost) {
        this.visitCost = visitCost;
    }

    public SpecialistVisitFee getSpecialistVisitFee() {
        return specialistVisitFee;
    }

    public void setSpecialistVisitFee(SpecialistVisitFee specialistVisitFee) {
        this.specialistVisitFee = specialistVisitFee;
    }

    public AmbulanceCost getAmbulanceCost() {
        return ambulanceCost;
    }

    public void setAmbulanceCost(AmbulanceCost ambulanceCost) {
        this.ambulanceCost = ambulanceCost;
    }

    public PalliativeCost getPalliativeCost() {
        return palliativeCost;
    }

    public void setPalliativeCost(PalliativeCost palliativeCost) {
        this.palliativeCost = palliativeCost;
    }

    public CompanionFee getCompanionFee() {
        return companionFee;
    }

    public void setCompanionFee(CompanionFee companionFee) {
        this.companionFee = companionFee;
    }

    public ThirdPartyDonor getThirdPartyDonor() {
        return thirdPartyDonor;
    }

    public void setThirdPartyDonor(ThirdPartyDonor thirdPartyDonor) {
        this.thirdPartyDonor = thirdPartyDonor;
    }

    public SurgeryCost getSurgeryCost() {
        return surgeryCost;
    }

    public void setSurgeryCost(SurgeryCost surgeryCost) {
        this.surgeryCost = surgeryCost;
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

    /**
     * No check compares the given total with the cost sections, and null is accepted.
     */
    public void setTotalCost(TotalCost totalCost) {
        this.totalCost = totalCost;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Note> getNotes() {
        return notes;
    }

    /**
     * Keeps the caller's list itself, so later additions to that list appear in this document, and
     * passing null clears the notes.
     */
    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }
}
