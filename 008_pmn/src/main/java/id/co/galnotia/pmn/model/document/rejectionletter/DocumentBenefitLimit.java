/*
 * Mutable bean holding a price and a length of stay, both kept as strings exactly as set, with no
 * validation or conversion.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

public class DocumentBenefitLimit {
    private String price;
    private String lengthOfStay;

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
}
