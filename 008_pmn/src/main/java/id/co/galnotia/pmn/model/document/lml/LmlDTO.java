/*
 * Holds one LML document request as plain properties: an array of question-answer entries plus the
 * arrival time, subject, reply-to and claim number as strings, each read and written through a
 * getter and setter with no checks.
 */
package id.co.galnotia.pmn.model.document.lml;

public class LmlDTO {

    /**
     * The setter stores the caller's array and the getter returns that same array, so element
     * changes are seen on both sides; it stays null until set.
     */
    private DocumentGenerateLmlQuestionAnswerDTO[] content;

    private String timeArrival;

    private String subject;

    private String replyTo;


    private String claimNumber;

    public DocumentGenerateLmlQuestionAnswerDTO[] getContent() {
        return content;
    }

    public void setContent(DocumentGenerateLmlQuestionAnswerDTO[] content) {
        this.content = content;
    }

    public String getTimeArrival() {
        return timeArrival;
    }

    public void setTimeArrival(String timeArrival) {
        this.timeArrival = timeArrival;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

}
