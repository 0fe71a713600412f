/*
 * Holds the inpatient indication section of a daily monitoring document as three text fields, each
 * empty until set and stored as given.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

public class DocumentDailyMonitoringIndicationsInpatient {

    /**
     * Length is text, not a number, so no unit or range is enforced.
     */
    private String lengthInpatient = "";

    private String doneOutpatient = "";

    private String reason = "";

    public String getLengthInpatient() {
        return lengthInpatient;
    }

    public void setLengthInpatient(String lengthInpatient) {
        this.lengthInpatient = lengthInpatient;
    }

    public String getDoneOutpatient() {
        return doneOutpatient;
    }

    public void setDoneOutpatient(String doneOutpatient) {
        this.doneOutpatient = doneOutpatient;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
