/*
 * Carries content for an existing record, identified by caseId and lmlId, as an array of
 * PmnLmlContent; the array is stored and returned by reference without copying.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnLmlAnswerDTO {
    private String caseId;
    private String lmlId;
    private PmnLmlContent[] content;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getLmlId() {
        return lmlId;
    }

    public void setLmlId(String lmlId) {
        this.lmlId = lmlId;
    }

    public PmnLmlContent[] getContent() {
        return content;
    }

    public void setContent(PmnLmlContent[] content) {
        this.content = content;
    }
}
