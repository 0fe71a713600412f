/*
 * Groups the other-benefit cost sections of a request as a bean of nested section objects, read
 * and written through get/set pairs whose names set the JSON keys. It shares most section types
 * with DocumentGopHsInpatientOtherBenefitReq but has fewer sections and keeps the costs before and
 * after inpatient care as lists, so the two classes do not map the same JSON the same way. Every
 * field starts null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The annotation names no property and leaves ignoreUnknown false, so by itself it ignores
 * nothing.
 */
@JsonIgnoreProperties
public class DocumentGopHsOtherBenefitReq {
    private DocumentHsGopCompanionFeeReq companionFee;
    private DocumentGopHsPhysiotherapyReq physiotherapy;
    private DocumentGopHsOutpatientAccidentReq outpatientAccident;
    private DocumentGopHsAmbulanceCostReq ambulanceCost;
    private DocumentGopHsDialysisFeeReq dialysisFee;
    private DocumentGopHsCancerTreatmentCostReq cancerTreatmentCost;
    private DocumentGopHsOtherCostReq otherCost;
    /**
     * The total is stored as given; nothing here derives it from the other sections.
     */
    private DocumentGopHsTotalCostReq totalCost;
    private DocumentGopHsNurseFeeReq nurseFee;
    /**
     * These two are lists, so with default Jackson settings their input is a JSON array of
     * entries, while the inpatient variant expects a single object under the same key.
     */
    private List<DocumentGopHsCostBeforeInpatientReq> costBeforeInpatient;
    private List<DocumentGopHsCostAfterInpatientReq> costAfterInpatient;
    private DocumentGopHsCancerMonitoringCostReq cancerMonitoringCost;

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

    /**
     * This getter returns the list itself, not a copy, or null if the list was never set, so
     * callers see an empty list and a missing one as different values.
     */
    public List<DocumentGopHsCostBeforeInpatientReq> getCostBeforeInpatient() {
        return costBeforeInpatient;
    }

    public void setCostBeforeInpatient(List<DocumentGopHsCostBeforeInpatientReq> costBeforeInpatient) {
        this.costBeforeInpatient = costBeforeInpatient;
    }

    public List<DocumentGopHsCostAfterInpatientReq> getCostAfterInpatient() {
        return costAfterInpatient;
    }

    public void setCostAfterInpatient(List<DocumentGopHsCostAfterInpatientReq> costAfterInpatient) {
        this.costAfterInpatient = costAfterInpatient;
    }

    /**
     * The cancer monitoring section uses the same type here as in the inpatient variant, so a
     * value can be moved between the two classes without conversion.
     */
    public DocumentGopHsCancerMonitoringCostReq getCancerMonitoringCost() {
        return cancerMonitoringCost;
    }

    public void setCancerMonitoringCost(DocumentGopHsCancerMonitoringCostReq cancerMonitoringCost) {
        this.cancerMonitoringCost = cancerMonitoringCost;
    }
}
