/*
 * Holds a price limit and a length of stay as strings and renders them as a two-key JSON-like
 * object.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGBenefLimit {
    private String priceLimit;
    private String lengthOfStay;

    public String getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(String priceLimit) {
        this.priceLimit = priceLimit;
    }

    public String getLengthOfStay() {
        return lengthOfStay;
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    /**
     * Writes lengthOfStay under the key estimatedLos, not its field name. For example, 500000 and
     * 3 give {"priceLimit" :"500000","estimatedLos" :"3"}, and unset values print as null inside
     * quotes.
     */
    public String toString() {
        return "{\"priceLimit\" :\"" + getPriceLimit() + "\",\"estimatedLos\" :\"" + getLengthOfStay() + "\"}";
    }
}
