/*
 * Holds one string value per document kind for a case, as a mutable bean with a plain getter and
 * setter for every field and no other behaviour. Nothing is set at construction, so every value
 * reads null until its setter runs. The class adds no validation, equality or string form of its
 * own. Fields are independent: setting one never changes or clears another, so whoever fills an
 * instance alone decides which entries stay null.
 */
package id.co.galnotia.pmn.model.document;

public class DocumentRetrieveDocumentPmnCase {
    /**
     * With only the implicit no-argument constructor, all fields below start as null; null and an
     * empty string stay distinct, since no setter turns one into the other.
     */
    private String informConsentNonTtd;
    private String informConsentTtd;
    private String manualBlank;
    /**
     * manualBlank, manualUpload and electronic are separate slots, so an instance can hold any mix
     * of them at once, and nothing here picks one over another.
     */
    private String manualUpload;
    private String electronic;
    private String questions;
    /**
     * The class keeps no link between questions and the two answer fields, so it never checks that
     * an answer has a question or the reverse.
     */
    private String answerManual;
    private String answerElectronic;
    private String letterOfGuarantee;
    private String guaranteeOfPayment;
    private String doctorReferenceLetter;
    /**
     * stateId sits among the document fields and is stored and returned the same way, as free text
     * with no format check.
     */
    private String stateId;
    private String labResult;
    private String rejectionLetter;
    private String dailyBilling;
    private String complimentaryDoc;
    private String finalInvoiceDoc;
    private String outPatientControlLetter;
    private String outpatientRejectionLetter;
    private String prudentialCard;
    private String letterOfPower;
    private String letterOfPowerLin;
    private String chronologicalAccident;
    private String pbo;
    private String spt;
    private String sptAdmission;
    private String kuisioner;
    private String skRevisiMedis;
    private String skRevisiFinalInvoice;
    private String reviseInvoice;
    private String detailFinalBilling;
    private String recipe;
    private String detailLab;
    private String heartCheck;
    private String operasiReport;
    private String offeringLetter;
    /**
     * The four all-prefixed fields are plain strings like the rest; the class never combines,
     * derives or fills them from the individual fields above.
     */
    private String allPrebooking;
    private String allOutpatient;
    private String allInpatient;
    private String allDischarge;
    private String bankAccount;
    private String discount;
    /**
     * The amendment fields parallel questions, answerManual and answerElectronic but are stored
     * apart, so setting an amendment value leaves the earlier three untouched.
     */
    private String amendmentQuestions;
    private String amendmentAnswerManual;
    private String amendmentAnswerElectronic;
    private String rma;
    private String finalBilling;
    /**
     * guaranteeOfPaymentHs is separate from guaranteeOfPayment, and nothing keeps the two in step.
     */
    private String guaranteeOfPaymentHs;
    private String reportMedialTreatment;
    /**
     * The blank and manual daily monitoring entries are two independent values; filling one does
     * not affect the other.
     */
    private String dailyMonitoringBlank;
    private String dailyMonitoringManual;

    /**
     * Getters return the stored reference as it is, null included, so callers must handle null for
     * any entry not yet set.
     */
    public String getInformConsentNonTtd() {
        return informConsentNonTtd;
    }

    /**
     * Setters store the argument unchanged, with no trimming or null check; passing null returns a
     * value to its initial state, and a later call overwrites an earlier one.
     */
    public void setInformConsentNonTtd(String informConsentNonTtd) {
        this.informConsentNonTtd = informConsentNonTtd;
    }

    public String getInformConsentTtd() {
        return informConsentTtd;
    }

    public void setInformConsentTtd(String informConsentTtd) {
        this.informConsentTtd = informConsentTtd;
    }

    public String getManualBlank() {
        return manualBlank;
    }

    public void setManualBlank(String manualBlank) {
        this.manualBlank = manualBlank;
    }

    public String getManualUpload() {
        return manualUpload;
    }

    public void setManualUpload(String manualUpload) {
        this.manualUpload = manualUpload;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getAnswerManual() {
        return answerManual;
    }

    public void setAnswerManual(String answerManual) {
        this.answerManual = answerManual;
    }

    public String getAnswerElectronic() {
        return answerElectronic;
    }

    public void setAnswerElectronic(String answerElectronic) {
        this.answerElectronic = answerElectronic;
    }

    public String getLetterOfGuarantee() {
        return letterOfGuarantee;
    }

    public void setLetterOfGuarantee(String letterOfGuarantee) {
        this.letterOfGuarantee = letterOfGuarantee;
    }

    public String getGuaranteeOfPayment() {
        return guaranteeOfPayment;
    }

    public void setGuaranteeOfPayment(String guaranteeOfPayment) {
        this.guaranteeOfPayment = guaranteeOfPayment;
    }

    public String getDoctorReferenceLetter() {
        return doctorReferenceLetter;
    }

    public void setDoctorReferenceLetter(String doctorReferenceLetter) {
        this.doctorReferenceLetter = doctorReferenceLetter;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getLabResult() {
        return labResult;
    }

    public void setLabResult(String labResult) {
        this.labResult = labResult;
    }

    public String getRejectionLetter() {
        return rejectionLetter;
    }

    public void setRejectionLetter(String rejectionLetter) {
        this.rejectionLetter = rejectionLetter;
    }

    public String getDailyBilling() {
        return dailyBilling;
    }

    public void setDailyBilling(String dailyBilling) {
        this.dailyBilling = dailyBilling;
    }

    public String getComplimentaryDoc() {
        return complimentaryDoc;
    }

    public void setComplimentaryDoc(String complimentaryDoc) {
        this.complimentaryDoc = complimentaryDoc;
    }

    public String getFinalInvoiceDoc() {
        return finalInvoiceDoc;
    }

    public void setFinalInvoiceDoc(String finalInvoiceDoc) {
        this.finalInvoiceDoc = finalInvoiceDoc;
    }

    /**
     * By the JavaBean naming rule this pair exposes the property outPatientControlLetter with a
     * capital P, while the next pair yields outpatientRejectionLetter in lower case, so anything
     * binding by name must use these exact spellings.
     */
    public String getOutPatientControlLetter() {
        return outPatientControlLetter;
    }

    public void setOutPatientControlLetter(String outPatientControlLetter) {
        this.outPatientControlLetter = outPatientControlLetter;
    }

    public String getOutpatientRejectionLetter() {
        return outpatientRejectionLetter;
    }

    public void setOutpatientRejectionLetter(String outpatientRejectionLetter) {
        this.outpatientRejectionLetter = outpatientRejectionLetter;
    }

    public String getPrudentialCard() {
        return prudentialCard;
    }

    public void setPrudentialCard(String prudentialCard) {
        this.prudentialCard = prudentialCard;
    }

    public String getLetterOfPower() {
        return letterOfPower;
    }

    public void setLetterOfPower(String letterOfPower) {
        this.letterOfPower = letterOfPower;
    }

    public String getLetterOfPowerLin() {
        return letterOfPowerLin;
    }

    public void setLetterOfPowerLin(String letterOfPowerLin) {
        this.letterOfPowerLin = letterOfPowerLin;
    }

    public String getChronologicalAccident() {
        return chronologicalAccident;
    }

    public void setChronologicalAccident(String chronologicalAccident) {
        this.chronologicalAccident = chronologicalAccident;
    }

    public String getPbo() {
        return pbo;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public String getSpt() {
        return spt;
    }

    public void setSpt(String spt) {
        this.spt = spt;
    }

    public String getSptAdmission() {
        return sptAdmission;
    }

    public void setSptAdmission(String sptAdmission) {
        this.sptAdmission = sptAdmission;
    }

    public String getKuisioner() {
        return kuisioner;
    }

    public void setKuisioner(String kuisioner) {
        this.kuisioner = kuisioner;
    }

    public String getSkRevisiMedis() {
        return skRevisiMedis;
    }

    public void setSkRevisiMedis(String skRevisiMedis) {
        this.skRevisiMedis = skRevisiMedis;
    }

    public String getSkRevisiFinalInvoice() {
        return skRevisiFinalInvoice;
    }

    public void setSkRevisiFinalInvoice(String skRevisiFinalInvoice) {
        this.skRevisiFinalInvoice = skRevisiFinalInvoice;
    }

    public String getReviseInvoice() {
        return reviseInvoice;
    }

    public void setReviseInvoice(String reviseInvoice) {
        this.reviseInvoice = reviseInvoice;
    }

    public String getDetailFinalBilling() {
        return detailFinalBilling;
    }

    public void setDetailFinalBilling(String detailFinalBilling) {
        this.detailFinalBilling = detailFinalBilling;
    }

    public String getRecipe() {
        return recipe;
    }

    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public String getDetailLab() {
        return detailLab;
    }

    public void setDetailLab(String detailLab) {
        this.detailLab = detailLab;
    }

    public String getHeartCheck() {
        return heartCheck;
    }

    public void setHeartCheck(String heartCheck) {
        this.heartCheck = heartCheck;
    }

    public String getOperasiReport() {
        return operasiReport;
    }

    public void setOperasiReport(String operasiReport) {
        this.operasiReport = operasiReport;
    }

    public String getOfferingLetter() {
        return offeringLetter;
    }

    public void setOfferingLetter(String offeringLetter) {
        this.offeringLetter = offeringLetter;
    }

    public String getAllPrebooking() {
        return allPrebooking;
    }

    public void setAllPrebooking(String allPrebooking) {
        this.allPrebooking = allPrebooking;
    }

    public String getAllOutpatient() {
        return allOutpatient;
    }

    public void setAllOutpatient(String allOutpatient) {
        this.allOutpatient = allOutpatient;
    }

    public String getAllInpatient() {
        return allInpatient;
    }

    public void setAllInpatient(String allInpatient) {
        this.allInpatient = allInpatient;
    }

    public String getAllDischarge() {
        return allDischarge;
    }

    public void setAllDischarge(String allDischarge) {
        this.allDischarge = allDischarge;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getAmendmentQuestions() {
        return amendmentQuestions;
    }

    public void setAmendmentQuestions(String amendmentQuestions) {
        this.amendmentQuestions = amendmentQuestions;
    }

    public String getAmendmentAnswerManual() {
        return amendmentAnswerManual;
    }

    public void setAmendmentAnswerManual(String amendmentAnswerManual) {
        this.amendmentAnswerManual = amendmentAnswerManual;
    }

    public String getAmendmentAnswerElectronic() {
        return amendmentAnswerElectronic;
    }

    public void setAmendmentAnswerElectronic(String amendmentAnswerElectronic) {
        this.amendmentAnswerElectronic = amendmentAnswerElectronic;
    }

    public String getRma() {
        return rma;
    }

    public void setRma(String rma) {
        this.rma = rma;
    }

    public String getFinalBilling() {
        return finalBilling;
    }

    public void setFinalBilling(String finalBilling) {
        this.finalBilling = finalBilling;
    }

    public String getGuaranteeOfPaymentHs() {
        return guaranteeOfPaymentHs;
    }

    public void setGuaranteeOfPaymentHs(String guaranteeOfPaymentHs) {
        this.guaranteeOfPaymentHs = guaranteeOfPaymentHs;
    }

    public String getReportMedialTreatment() {
        return reportMedialTreatment;
    }

    public void setReportMedialTreatment(String reportMedialTreatment) {
        this.reportMedialTreatment = reportMedialTreatment;
    }

    public String getDailyMonitoringBlank() {
        return dailyMonitoringBlank;
    }

    public void setDailyMonitoringBlank(String dailyMonitoringBlank) {
        this.dailyMonitoringBlank = dailyMonitoringBlank;
    }

    /**
     * With no toString override, printing an instance gives only the default Object text of class
     * name and hash code, not these values.
     */
    public String getDailyMonitoringManual() {
        return dailyMonitoringManual;
    }

    public void setDailyMonitoringManual(String dailyMonitoringManual) {
        this.dailyMonitoringManual = dailyMonitoringManual;
    }
}
