package id.co.galnotia.pmn.model.document.topup.log;

public class TopUpLogBenefitLimit {
	
	private String price;
	private String lengthOfStay;
	
	
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	
	/**
	 * @return the lengthOfStay
	 */
	public String getLengthOfStay() {
		return lengthOfStay;
	}
	/**
	 * @param lengthOfStay the lengthOfStay to set
	 */
	public void setLengthOfStay(String lengthOfStay) {
		this.lengthOfStay = lengthOfStay;
	}

	/**
	 * Writes lengthOfStay under the key estimatedLos. For example, price "100" and lengthOfStay
	 * "3" give {"price" :"100","estimatedLos" :"3"}.
	 */
	@Override
	public String toString() {
	    return "{"+"\"price\" :\"" + this.getPrice() + "\"" +",\"estimatedLos\" :\"" + this.getLengthOfStay() + "\""+"}";
	  }
	
}
