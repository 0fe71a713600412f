/*
 * Pairs a cancel reason's short keyword with its long text, both null until set.
 */
package id.co.galnotia.pmn.model.pmncase;

public class DefaultCancelReasons
{
    private String reasonKeyword, reasonLong;

    public String getReasonKeyword() {
        return reasonKeyword;
    }

    public void setReasonKeyword(String reasonKeyword) {
        this.reasonKeyword = reasonKeyword;
    }

    public String getReasonLong() {
        return reasonLong;
    }

    public void setReasonLong(String reasonLong) {
        this.reasonLong = reasonLong;
    }
}
