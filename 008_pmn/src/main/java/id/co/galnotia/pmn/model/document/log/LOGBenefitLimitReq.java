/*
 * Carries the benefit limit part of a LOG request, a price and a length of stay as strings, both
 * null until set; LOGDataRequest nests it under benefitLimit.
 */
package id.co.galnotia.pmn.model.document.log;

//BEGIN benefitLimit
public class LOGBenefitLimitReq{
    private String price;
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    private String lengthOfStay;
    public String getLengthOfStay() {
        return lengthOfStay;
    }
    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }
}
