/*
 * Holds one dietician fee line of a request as plain text: a quantity plus four amounts, which are
 * submitted, approved under Pchc, approved under Cob and declined.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

public class DieticianFeeReq {

    /**
     * Kept as a String, so nothing here parses the quantity or checks that it is a whole number,
     * and it reads null until set.
     */
    private String qty;
    /**
     * No sum or balance between the four amounts is enforced here, so a caller that sets one must
     * keep the others consistent itself.
     */
    private String dieticianFeeSubmitted;
    private String dieticianFeeApprovedPchc;
    private String dieticianFeeApprovedCob;
    private String dieticianFeeDecline;

    public String getDieticianFeeSubmitted() {
        return dieticianFeeSubmitted;
    }

    public void setDieticianFeeSubmitted(String dieticianFeeSubmitted) {
        this.dieticianFeeSubmitted = dieticianFeeSubmitted;
    }

    public String getDieticianFeeApprovedPchc() {
        return dieticianFeeApprovedPchc;
    }

    public void setDieticianFeeApprovedPchc(String dieticianFeeApprovedPchc) {
        this.dieticianFeeApprovedPchc = dieticianFeeApprovedPchc;
    }

    public String getDieticianFeeApprovedCob() {
        return dieticianFeeApprovedCob;
    }

    public void setDieticianFeeApprovedCob(String dieticianFeeApprovedCob) {
        this.dieticianFeeApprovedCob = dieticianFeeApprovedCob;
    }

    public String getDieticianFeeDecline() {
        return dieticianFeeDecline;
    }

    public void setDieticianFeeDecline(String dieticianFeeDecline) {
        this.dieticianFeeDecline = dieticianFeeDecline;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
