package id.co.galnotia.pmn.claim.settlement.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/**
 * Supplies the statuses this module's exceptions and replies carry, each with a numeric code and a
 * short code; every constant shown uses code 1 and a short code equal to its own name.
 */
public enum CustomStatus implements IResponseStatus {
	
	INPUT_BILLING_FAIL(1, "INPUT_BILLING_FAIL"), 
	DUPLICATE_INVOICENO(1, "DUPLICATE_INVOICENO"), 
	NO_DATA_FOUND(1, "NO_DATA_FOUND"),
	BPM_UNREACHABLE(1, "BPM_UNREACHABLE"),
	CASE_HAS_BEEN_CLAIMED(1, "CASE_HAS_BEEN_CLAIMED");

	private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getShortCode() {
        return this.shortCode;
    }

}
