/*
 * Holds limit, qty and used values as strings, each null until set; nothing here checks that used
 * stays within limit or derives a remainder.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOutSurgeryCostSummaryReq {
    private String limit;
    private String qty;
    private String used;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
