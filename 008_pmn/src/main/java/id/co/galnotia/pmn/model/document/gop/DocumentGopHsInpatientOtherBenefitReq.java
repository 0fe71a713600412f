/*
 * Holds the "other benefit" cost sections of an inpatient guarantee-of-payment request as a plain
 * mutable bean, with one nested request object per benefit kind and no logic beyond getters and
 * setters. A bean-based mapper such as Jackson reads and writes it through the get/set pairs, so
 * each JSON key matches a property name such as companionFee or costAfterInpatient. No field has
 * an initializer, so every section is null until a setter runs or the input supplies it, and
 * callers reading a section must expect null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This annotation names no property and leaves ignoreUnknown at its default of false, so by itself
 * it ignores nothing; the mapper's own configuration decides how unknown keys in incoming JSON are
 * handled.
 */
@JsonIgnoreProperties
public class DocumentGopHsInpatientOtherBenefitReq {
    /**
     * Each field holds one section object, and a setter stores the reference it is given without
     * copying it, so later changes the caller makes to that object are seen here.
     */
    private DocumentHsGopCompanionFeeReq companionFee;
    private DocumentGopHsPhysiotherapyReq physiotherapy;
    private DocumentGopHsOutpatientAccidentReq outpatientAccident;
    private DocumentGopHsAmbulanceCostReq ambulanceCost;
    private DocumentGopHsDialysisFeeReq dialysisFee;
    private DocumentGopHsCancerTreatmentCostReq cancerTreatmentCost;
    private DocumentGopHsOtherCostReq otherCost;
    /**
     * This total is a separate field from every other section; nothing in this class adds the
     * other sections up or keeps this value in step with them, so whoever fills the request sets
     * it.
     */
    private DocumentGopHsTotalCostReq totalCost;
    private DocumentGopHsNurseFeeReq nurseFee;
    /**
     * This class holds a single object each for the costs before and after inpatient care, whereas
     * DocumentGopHsOtherBenefitReq holds lists of them.
     */
    private DocumentGopHsCostBeforeInpatientReq costBeforeInpatient;
    private DocumentGopHsCostAfterInpatientReq costAfterInpatient;
    /**
     * This field has the same type as physiotherapy, so only the property name tells the two
     * apart, and the type system would not catch a value stored in the wrong one.
     */
    private DocumentGopHsPhysiotherapyReq physiotherapyOutsideInpatient;
    private DocumentGopHsThirdPartyCostReq thirdPartyCost;
    private DocumentGopHsFaceReconstructionCostReq faceReconstructionCost;
    private DocumentGopHsBreastReconstructionCostReq breastReconstructionCost;
    private DocumentGopHsCancerMonitoringCostReq cancerMonitoringCost;
    private DocumentGopHsTreatmentBeforeOutpatientOperationReq treatmentBeforeOutpatientOperation;
    private DocumentGopHsTreatmentAfterOutpatientOperationReq treatmentAfterOutpatientOperation;

    /**
     * Each getter returns the stored reference, or null when the section was never set; no empty
     * section is created on demand.
     */
    public DocumentHsGopCompanionFeeReq getCompanionFee() {
        return companionFee;
    }

    public void setCompanionFee(DocumentHsGopCompanionFeeReq companionFee) {
        this.companionFee = companionFee;
    }

    public DocumentGopHsCancerTreatmentCostReq getCancerTreatmentCost() {
        return cancerTreatmentCost;
    }

    public void setCancerTreatmentCost(DocumentGopHsCancerTreatmentCostReq cancerTreatmentCost) {
        this.cancerTreatmentCost = cancerTreatmentCost;
    }

    public DocumentGopHsDialysisFeeReq getDialysisFee() {
        return dialysisFee;
    }

    public void setDialysisFee(DocumentGopHsDialysisFeeReq dialysisFee) {
        this.dialysisFee = dialysisFee;
    }

    public DocumentGopHsOutpatientAccidentReq getOutpatientAccident() {
        return outpatientAccident;
    }

    public void setOutpatientAccident(DocumentGopHsOutpatientAccidentReq outpatientAccident) {
        this.outpatientAccident = outpatientAccident;
    }

    public DocumentGopHsAmbulanceCostReq getAmbulanceCost() {
        return ambulanceCost;
    }

    public void setAmbulanceCost(DocumentGopHsAmbulanceCostReq ambulanceCost) {
        this.ambulanceCost = ambulanceCost;
    }

    public DocumentGopHsOtherCostReq getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(DocumentGopHsOtherCostReq otherCost) {
        this.otherCost = otherCost;
    }

    public DocumentGopHsPhysiotherapyReq getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(DocumentGopHsPhysiotherapyReq physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    public DocumentGopHsTotalCostReq getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(DocumentGopHsTotalCostReq totalCost) {
        this.totalCost = totalCost;
    }

    public DocumentGopHsNurseFeeReq getNurseFee() {
        return nurseFee;
    }

    public void setNurseFee(DocumentGopHsNurseFeeReq nurseFee) {
        this.nurseFee = nurseFee;
    }

    public DocumentGopHsCostBeforeInpatientReq getCostBeforeInpatient() {
        return costBeforeInpatient;
    }

    public void setCostBeforeInpatient(DocumentGopHsCostBeforeInpatientReq costBeforeInpatient) {
        this.costBeforeInpatient = costBeforeInpatient;
    }

    public DocumentGopHsCostAfterInpatientReq getCostAfterInpatient() {
        return costAfterInpatient;
    }

    public void setCostAfterInpatient(DocumentGopHsCostAfterInpatientReq costAfterInpatient) {
        this.costAfterInpatient = costAfterInpatient;
    }

    public DocumentGopHsPhysiotherapyReq getPhysiotherapyOutsideInpatient() {
        return physiotherapyOutsideInpatient;
    }

    public void setPhysiotherapyOutsideInpatient(DocumentGopHsPhysiotherapyReq physiotherapyOutsideInpatient) {
        this.physiotherapyOutsideInpatient = physiotherapyOutsideInpatient;
    }

    public DocumentGopHsThirdPartyCostReq getThirdPartyCost() {
        return thirdPartyCost;
    }

    public void setThirdPartyCost(DocumentGopHsThirdPartyCostReq thirdPartyCost) {
        this.thirdPartyCost = thirdPartyCost;
    }

    public DocumentGopHsFaceReconstructionCostReq getFaceReconstructionCost() {
        return faceReconstructionCost;
    }

    public void setFaceReconstructionCost(DocumentGopHsFaceReconstructionCostReq faceReconstructionCost) {
        this.faceReconstructionCost = faceReconstructionCost;
    }

    public DocumentGopHsBreastReconstructionCostReq getBreastReconstructionCost() {
        return breastReconstructionCost;
    }

    public void setBreastReconstructionCost(DocumentGopHsBreastReconstructionCostReq breastReconstructionCost) {
        this.breastReconstructionCost = breastReconstructionCost;
    }

    public DocumentGopHsCancerMonitoringCostReq getCancerMonitoringCost() {
        return cancerMonitoringCost;
    }

    public void setCancerMonitoringCost(DocumentGopHsCancerMonitoringCostReq cancerMonitoringCost) {
        this.cancerMonitoringCost = cancerMonitoringCost;
    }

    public DocumentGopHsTreatmentBeforeOutpatientOperationReq getTreatmentBeforeOutpatientOperation() {
        return treatmentBeforeOutpatientOperation;
    }

    public void setTreatmentBeforeOutpatientOperation(DocumentGopHsTreatmentBeforeOutpatientOperationReq treatmentBeforeOutpatientOperation) {
        this.treatmentBeforeOutpatientOperation = treatmentBeforeOutpatientOperation;
    }

    /**
     * The two sections for treatment before and after an outpatient operation, along with
     * third-party, face and breast reconstruction and the physiotherapy kept apart from the
     * inpatient one, appear only in this inpatient class and not in DocumentGopHsOtherBenefitReq.
     */
    public DocumentGopHsTreatmentAfterOutpatientOperationReq getTreatmentAfterOutpatientOperation() {
        return treatmentAfterOutpatientOperation;
    }

    public void setTreatmentAfterOutpatientOperation(DocumentGopHsTreatmentAfterOutpatientOperationReq treatmentAfterOutpatientOperation) {
        this.treatmentAfterOutpatientOperation = treatmentAfterOutpatientOperation;
    }
}
