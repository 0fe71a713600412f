/*
 * Returns one reason for cancelling a discharge as three strings: a code, a short keyword and a
 * longer text. They are set and read through plain accessors with no checks.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class PmnReasonCancelDischargeResponse {

    private String reasonKeyword;
    private String reasonLong;
    private String reasonCode;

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

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
