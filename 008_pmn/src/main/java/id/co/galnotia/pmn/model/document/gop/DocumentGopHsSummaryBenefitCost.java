/*
 * Holds one benefit summary row as six text fields: a description, an ICD code and its
 * description, and the limit, used and remaining amounts. Every field starts as a single space
 * rather than null or empty text, so an unfilled row still yields a non-empty string from each
 * getter.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Benefit Cost
 */
public class DocumentGopHsSummaryBenefitCost {

    /**
     * The single-space default applies to all six fields. A setter given null or "" replaces it,
     * and the getter then returns that value.
     */
    private String summaryBenefitCostDesc=" ";
    private String summaryBenefitCostICDCode=" ";
    private String summaryBenefitCostICDDesc=" ";
    /**
     * Limit, used and remaining are independent strings. No setter computes one from the others,
     * so setting used leaves remaining as it was, and the caller has to keep the three consistent,
     * for example limit "100" with used "30" needs remaining set to "70" by hand.
     */
    private String summaryBenefitCostLimit=" ";
    private String summaryBenefitCostUsed=" ";
    private String summaryBenefitCostRemaining=" ";

    public String getSummaryBenefitCostDesc() {
        return summaryBenefitCostDesc;
    }

    public void setSummaryBenefitCostDesc(String summaryBenefitCostDesc) {
        this.summaryBenefitCostDesc = summaryBenefitCostDesc;
    }

    public String getSummaryBenefitCostICDCode() {
        return summaryBenefitCostICDCode;
    }

    public void setSummaryBenefitCostICDCode(String summaryBenefitCostICDCode) {
        this.summaryBenefitCostICDCode = summaryBenefitCostICDCode;
    }

    public String getSummaryBenefitCostICDDesc() {
        return summaryBenefitCostICDDesc;
    }

    public void setSummaryBenefitCostICDDesc(String summaryBenefitCostICDDesc) {
        this.summaryBenefitCostICDDesc = summaryBenefitCostICDDesc;
    }

    public String getSummaryBenefitCostLimit() {
        return summaryBenefitCostLimit;
    }

    public void setSummaryBenefitCostLimit(String summaryBenefitCostLimit) {
        this.summaryBenefitCostLimit = summaryBenefitCostLimit;
    }

    public String getSummaryBenefitCostUsed() {
        return summaryBenefitCostUsed;
    }

    public void setSummaryBenefitCostUsed(String summaryBenefitCostUsed) {
        this.summaryBenefitCostUsed = summaryBenefitCostUsed;
    }

    public String getSummaryBenefitCostRemaining() {
        return summaryBenefitCostRemaining;
    }

    public void setSummaryBenefitCostRemaining(String summaryBenefitCostRemaining) {
        this.summaryBenefitCostRemaining = summaryBenefitCostRemaining;
    }

}
