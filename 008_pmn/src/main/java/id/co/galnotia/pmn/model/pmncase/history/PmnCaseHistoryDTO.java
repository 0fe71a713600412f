/*
 * Pairs a case id with an array of PmnCaseHistoryObjectDTO entries; getHistory returns the stored
 * array itself, so edits to it change this object.
 */
package id.co.galnotia.pmn.model.pmncase.history;

public class PmnCaseHistoryDTO {
    private String caseId;
    private PmnCaseHistoryObjectDTO[] history;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public PmnCaseHistoryObjectDTO[] getHistory() {
        return history;
    }

    public void setHistory(PmnCaseHistoryObjectDTO[] history) {
        this.history = history;
    }
}
