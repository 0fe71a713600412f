/*
 * Holds one String per kind of case document, as a bean with only the default constructor and a
 * plain getter and setter for each field. No accessor checks, converts or defaults anything. So
 * every field reads null until its setter is called, and a setter may store null or an empty
 * value.
 */
package id.co.galnotia.pmn.model.document;

public class DocumentRetrieveDocumentPmnCase {

    /**
     * Every field below is a String with no initializer, including finalBilling after the blank
     * line. An entry that was never set and one explicitly set to null look the same to a reader.
     */
    private String informConsentNonTtd;
    private String informConsentTtd;
    private String manualBlank;
    private String manualUpload;
    private String electronic;
    /**
     * questions, answerManual and answerElectronic share their naming with amendmentQuestions,
     * amendmentAnswerManual and amendmentAnswerElectronic further down. All six are still
     * independent fields, and setting one does not touch its counterpart.
     */
    private String questions;
    private String answerManual;
    private String answerElectronic;
    private String letterOfGuarantee;
    private String guaranteeOfPayment;
    private String doctorReferenceLetter;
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
     * The four all-prefixed fields are separate values as well; nothing here derives them from the
     * single-document fields above or combines them.
     */
    private String allPrebooking;
    private String allOutpatient;
    private String allInpatient;
    private String allDischarge;
    private String bankAccount;
    private String discount;
    private String amendmentQuestions;
    private String amendmentAnswerManual;
    private String amendmentAnswerElectronic;
    private String rma;

    /**
     * Declared apart from the others but behaves the same: null until setFinalBilling is called,
     * and independent of detailFinalBilling.
     */
    private String finalBilling;


    /**
     * Getters return the stored reference as is, so callers that print or compare these values
     * must handle null themselves.
     */
    public String getInformConsentNonTtd() {
        return informConsentNonTtd;
    }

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
}
