/*
 * One entry of an amendment request: a document value paired with a boolean flag, which is false
 * until set because Java gives boolean fields a default of false.
 */
package id.co.galnotia.pmn.model.document.amendment;

public class DocumentAmendmentDataRequestContent {
    private String document;
    private boolean amendmentFlag;

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public boolean isAmendmentFlag() {
        return amendmentFlag;
    }

    public void setAmendmentFlag(boolean amendmentFlag) {
        this.amendmentFlag = amendmentFlag;
    }
}
