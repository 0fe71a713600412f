/*
 * Describes one discount setting for an laCode: what it covers, its type, where it applies, its
 * amount, its period and its date range. It also carries a list of history records. All values are
 * stored as given, and nothing here validates or converts them.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

import java.util.ArrayList;

public class BpmDiscountCaseClaimSettlementDTO {

    /**
     * Uses the Integer wrapper, so an unset id reads null rather than 0.
     */
    private Integer id;
    private String laCode;
    /**
     * A Boolean wrapper, so it can be true, false or null, and unboxing a null here throws
     * NullPointerException.
     */
    private Boolean active;
    private String discountFor; // consultation, laboratory, pharmacy, medicalAid, radiologi, other
    private String discountType; // ppn, pph, deposit fee
    private String appliedTo; // invoice, bill
    /**
     * As a String it holds either a fixed amount or a value with a percent sign, and callers must
     * tell which form they got.
     */
    private String totalDiscount; // 1000, 10%
    private String period; // semesterly, quarterly, monthly, yearly
    /**
     * Both dates are free text; nothing here parses them or checks that startDate comes before
     * endDate.
     */
    private String startDate;
    private String endDate;
    /**
     * Typed as ArrayList rather than List. It is null until set and holds whatever list instance
     * the setter receives.
     */
    private ArrayList<BpmDiscountCaseClaimSettlementHistoryDTO> history;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getDiscountFor() {
        return discountFor;
    }

    public void setDiscountFor(String discountFor) {
        this.discountFor = discountFor;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getAppliedTo() {
        return appliedTo;
    }

    public void setAppliedTo(String appliedTo) {
        this.appliedTo = appliedTo;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ArrayList<BpmDiscountCaseClaimSettlementHistoryDTO> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<BpmDiscountCaseClaimSettlementHistoryDTO> history) {
        this.history = history;
    }
}
