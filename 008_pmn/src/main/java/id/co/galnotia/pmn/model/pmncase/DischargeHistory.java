/*
 * Carries the exgratiaHistory text, a previous discharge date and a diagnosis name through plain
 * getters and setters. It has no validation or derived state, so whatever a setter receives,
 * including null, is exactly what the matching getter returns.
 */
package id.co.galnotia.pmn.model.pmncase;

/**
 * All fields are text and start null. previousDischargeDate has no format enforced here.
 */
public class DischargeHistory
{
    private String exgratiaHistory;
    private String previousDischargeDate;
    private String diagnoseName;

    public String getExgratiaHistory() {
        return exgratiaHistory;
    }

    public void setExgratiaHistory(String exgratiaHistory) {
        this.exgratiaHistory = exgratiaHistory;
    }

    public String getPreviousDischargeDate() {
        return previousDischargeDate;
    }

    public void setPreviousDischargeDate(String previousDischargeDate) {
        this.previousDischargeDate = previousDischargeDate;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }
}
