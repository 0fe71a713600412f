/*
 * Enum of response statuses for the mail module, each carrying a numeric code and a short code
 * through IResponseStatus; it declares no constants.
 */
package id.co.galnotia.pmn.mail.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {

	/**
	 * This semicolon ends an empty constant list, so any constant added before it must pass a code
	 * and a short code.
	 */
	;
	
	private int code;
	private String shortCode;
	
	private CustomStatus(int code, String shortCode) {
		this.code = code;
		this.shortCode = shortCode;
	}
	
	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getShortCode() {
		return shortCode;
	}
}
