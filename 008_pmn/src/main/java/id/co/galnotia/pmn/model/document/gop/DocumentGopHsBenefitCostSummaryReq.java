/*
 * Groups outpatient benefit summaries into four lists: cost before inpatient, cost after
 * inpatient, physiotherapy and nurse fee. Each list holds DocumentGopHsOutpatientBenefitSummary
 * entries.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsBenefitCostSummaryReq {
    /**
     * No list is created up front, unlike DocumentGopHsAmbulanceCostIcdArr, which starts with an
     * empty list. Each getter returns null until its setter runs, so callers must check for null
     * before iterating.
     */
    private List<DocumentGopHsOutpatientBenefitSummary> costBeforeInpatient;
    private List<DocumentGopHsOutpatientBenefitSummary> costAfterInpatient;
    private List<DocumentGopHsOutpatientBenefitSummary> physiotherapy;
    private List<DocumentGopHsOutpatientBenefitSummary> nurseFee;

    public List<DocumentGopHsOutpatientBenefitSummary> getCostBeforeInpatient() {
        return costBeforeInpatient;
    }

    /**
     * Keeps the caller's list instance, so later changes to that list show through the getter.
     */
    public void setCostBeforeInpatient(List<DocumentGopHsOutpatientBenefitSummary> costBeforeInpatient) {
        this.costBeforeInpatient = costBeforeInpatient;
    }

    public List<DocumentGopHsOutpatientBenefitSummary> getCostAfterInpatient() {
        return costAfterInpatient;
    }

    public void setCostAfterInpatient(List<DocumentGopHsOutpatientBenefitSummary> costAfterInpatient) {
        this.costAfterInpatient = costAfterInpatient;
    }

    public List<DocumentGopHsOutpatientBenefitSummary> getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(List<DocumentGopHsOutpatientBenefitSummary> physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    public List<DocumentGopHsOutpatientBenefitSummary> getNurseFee() {
        return nurseFee;
    }

    public void setNurseFee(List<DocumentGopHsOutpatientBenefitSummary> nurseFee) {
        this.nurseFee = nurseFee;
    }
}
