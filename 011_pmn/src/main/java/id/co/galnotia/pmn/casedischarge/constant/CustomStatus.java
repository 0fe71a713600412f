/*
 * Response statuses for this module, each pairing a numeric code with a short code under the
 * shared IResponseStatus contract; both use code 1, so only the short code tells them apart.
 */
package id.co.galnotia.pmn.casedischarge.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {
	BPM_UNREACHABLE(1, "BPM_UNREACHABLE"),
	CASE_NOT_FOUND(1, "CASE_NOT_FOUND");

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
