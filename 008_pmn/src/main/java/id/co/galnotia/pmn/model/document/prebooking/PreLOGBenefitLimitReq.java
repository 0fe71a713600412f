/*
 * Benefit limit block nested in DocumentPreLOGRequest: price, length of stay, expiry date and
 * planned admission date, all kept as text and never parsed here. With no constructor or
 * initializers, every field is null until set, so readers must allow for missing values.
 */
package id.co.galnotia.pmn.model.document.prebooking;

public class PreLOGBenefitLimitReq {
    private String price;
    private String lengthOfStay;
    private String expiredDate;
    private String admissionDatePlan;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLengthOfStay() {
        return lengthOfStay;
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public String getAdmissionDatePlan() {
        return admissionDatePlan;
    }

    public void setAdmissionDatePlan(String admissionDatePlan) {
        this.admissionDatePlan = admissionDatePlan;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }
}
