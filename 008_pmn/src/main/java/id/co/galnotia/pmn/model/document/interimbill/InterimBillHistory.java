/*
 * Records one entry of an interim bill's history: when it was submitted and released, the
 * submitted, approved and declined costs, a type label and the attached document ids. Every value
 * is a string except the document list, and none is filled, parsed or checked here, so each starts
 * null until set.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;
import java.util.List;

public class InterimBillHistory implements Serializable {
    private String submitDate;
    private String costSubmitted;
    private String costApproved;
    private String costDecline;
    private String releaseDate;
    /**
     * The setter keeps the list it is given, so later changes to that list show through getDocs.
     */
    private List<InterimBillDocumentId> docs;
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

    public List<InterimBillDocumentId> getDocs() {
        return docs;
    }

    public void setDocs(List<InterimBillDocumentId> docs) {
        this.docs = docs;
    }
}
