/*
 * Gathers the data to create a record: a unique id, provider code, case id and status, a content
 * array, a reply target, a signature, a record id and a reason code. Compared with PmnLml it adds
 * uniqueId and providerCode and has no time, subject, claim or document fields.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnLmlCreateDTO {
    private String uniqueId;
    private String providerCode;
    private String caseStatus;
    /**
     * Stored and returned as the same array reference; no copy is made in either direction.
     */
    private PmnLmlContent[] content;
    private String replyTo;
    private String signature;
    private String caseId;
    /**
     * lmlId sits beside caseId, with no rule here tying one to the other or requiring either.
     */
    private String lmlId;
    /**
     * Free string, as in PmnLml.
     */
    private String reasonCode;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public PmnLmlContent[] getContent() {
        return content;
    }

    public void setContent(PmnLmlContent[] content) {
        this.content = content;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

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

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
