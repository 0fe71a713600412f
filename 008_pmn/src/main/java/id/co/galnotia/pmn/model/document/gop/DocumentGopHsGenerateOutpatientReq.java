/*
 * Gathers the whole outpatient GOP HS letter: provider header text, patient identity, treatment
 * information, inpatient cost rows, each fee and surgery cost section, totals, summaries and two
 * closing names. Every nested section is built on construction, so a caller can fill nested values
 * through the getters without null checks. Serializing an untouched instance still emits every
 * section with its own defaults.
 */
package id.co.galnotia.pmn.model.document.gop;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;

import lombok.Data;

/**
 * Body of the generated outpatient GOP HS document. Like DocumentGopHsGenerateReq, text starts as a
 * single space and every section is created up front.
 */
@Data
public class DocumentGopHsGenerateOutpatientReq {
    private String toProviderName = " ";
    private String providerAddress = " ";
    private String providerPhone = " ";
    private String providerEmail = " ";
    private String providerDate = " ";
    private String providerLetterNo = " ";
    private String providerTime = " ";
    private DocumentGopPatientInformation patientIdentity = new DocumentGopPatientInformation();
    private DocumentTreatmentInformation treatmentInformation = new DocumentTreatmentInformation();
    private String costNotGuarantee = " ";
    /**
     * Starts with an empty row list, so no before- or after-inpatient rows appear until rows are
     * added.
     */
    private DocumentGopHsCostInpatientArr costInpatientArr = new DocumentGopHsCostInpatientArr();
    private DocumentGopHsOutpatientAccident outpatientAccident = new DocumentGopHsOutpatientAccident();
    /**
     * Takes the defaults of DocumentGopHsDialysisFee, so an unfilled dialysis line shows quantity
     * 0 and amounts of 0,00.
     */
    private DocumentGopHsDialysisFee dialysisFee = new DocumentGopHsDialysisFee();
    private DocumentGopHsCancerTreatmentCost cancerTreatmentCost = new DocumentGopHsCancerTreatmentCost();
    private DocumentGopHsPhysiotherapy physiotherapy = new DocumentGopHsPhysiotherapy();
    private DocumentGopHsNurseFee nurseFee = new DocumentGopHsNurseFee();
    private DocumentGopHsTotalCost totalCost = new DocumentGopHsTotalCost();
    private DocumentGopHsSummaryBenefitCostArr summaryBenefitCostArr = new DocumentGopHsSummaryBenefitCostArr();
    private DocumentGopHsSummarySurgeryCostArr summarySurgeryCostArr = new DocumentGopHsSummarySurgeryCostArr();
    private DocumentGopHsSurgeryCost1 surgeryCost1 = new DocumentGopHsSurgeryCost1();
    private DocumentGopHsSurgeryCost2 surgeryCost2 = new DocumentGopHsSurgeryCost2();
    private DocumentGopHsSurgeryCost3 surgeryCost3 = new DocumentGopHsSurgeryCost3();
    private DocumentGopHsSurgeryCost4 surgeryCost4 = new DocumentGopHsSurgeryCost4();
    private String hospitalizationStaff = " ";
    private String patient = " ";
}
