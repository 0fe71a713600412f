/*
 * Holds a follow-up's id, creation date and answer timestamp as text. Every field starts as an
 * empty string rather than null, and no date format is enforced.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationFollowup {
    private String id = "";
    private String createdDate = "";
    private String answerTimestamp = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAnswerTimestamp() {
        return answerTimestamp;
    }

    public void setAnswerTimestamp(String answerTimestamp) {
        this.answerTimestamp = answerTimestamp;
    }
}
