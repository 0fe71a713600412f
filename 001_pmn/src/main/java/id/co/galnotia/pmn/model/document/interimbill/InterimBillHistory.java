/*
 * Holds one interim bill history entry: submit and release dates, submitted, approved and declined
 * costs, a unique id and a type. Each is kept as a String through plain getters and setters with
 * no validation, so callers must parse and check amounts and dates themselves.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;

/**
 * Java serialization works out the stream identifier from the class shape here. Adding, removing
 * or retyping a field therefore makes instances serialized earlier fail to deserialize.
 */
public class InterimBillHistory implements Serializable {

    private String submitDate;
    private String costSubmitted;
    private String costApproved;
    private String costDecline;
    private String releaseDate;
    private String uniqueId;
    private String type;

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getCostSubmitted() {
        return costSubmitted;
    }

    public void setCostSubmitted(String costSubmitted) {
        this.costSubmitted = costSubmitted;
    }

    public String getCostDecline() {
        return costDecline;
    }

    public void setCostDecline(String costDecline) {
        this.costDecline = costDecline;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCostApproved() {
        return costApproved;
    }

    public void setCostApproved(String costApproved) {
        this.costApproved = costApproved;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
