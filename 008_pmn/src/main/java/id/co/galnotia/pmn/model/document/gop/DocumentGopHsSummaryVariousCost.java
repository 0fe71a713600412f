/*
 * Holds one summary row for a cost group as four text fields: an ICD code and the limit, used and
 * remaining amounts. The before, after, ambulance and general list wrappers all reuse this one row
 * type.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsSummaryVariousCost {

    /**
     * The code defaults to a single space, while the three amounts default to "0,00", so a blank
     * row shows no code and zero amounts.
     */
    private String summaryVariousCostICDCode = " ";
    /**
     * Remaining is its own field and is never computed from limit minus used. The caller sets all
     * three amounts, and none of them is checked for format.
     */
    private String summaryVariousCostRemaining = "0,00";
    private String summaryVariousCostLimit = "0,00";
    private String summaryVariousCostUsed = "0,00";

    public String getSummaryVariousCostICDCode() {
        return summaryVariousCostICDCode;
    }

    public void setSummaryVariousCostICDCode(String summaryVariousCostICDCode) {
        this.summaryVariousCostICDCode = summaryVariousCostICDCode;
    }

    public String getSummaryVariousCostRemaining() {
        return summaryVariousCostRemaining;
    }

    public void setSummaryVariousCostRemaining(String summaryVariousCostRemaining) {
        this.summaryVariousCostRemaining = summaryVariousCostRemaining;
    }

    public String getSummaryVariousCostLimit() {
        return summaryVariousCostLimit;
    }

    public void setSummaryVariousCostLimit(String summaryVariousCostLimit) {
        this.summaryVariousCostLimit = summaryVariousCostLimit;
    }

    public String getSummaryVariousCostUsed() {
        return summaryVariousCostUsed;
    }

    public void setSummaryVariousCostUsed(String summaryVariousCostUsed) {
        this.summaryVariousCostUsed = summaryVariousCostUsed;
    }

}
