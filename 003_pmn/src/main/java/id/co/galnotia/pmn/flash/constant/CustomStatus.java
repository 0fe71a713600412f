/*
 * Response statuses, each with a numeric code and a short code; FAIL and
 * AUTO_COMPLATE_HOSPITAL_DENIED both use code 1, so only the short code tells them apart.
 */
package id.co.galnotia.pmn.flash.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {
	SUCCESS(0, "SUCCESS"),
	FAIL(1, "FAIL"),
	AUTO_COMPLATE_HOSPITAL_DENIED(1,"auto_complate_hospital_name");
	;

	CustomStatus(int code, String str) {
		this.code = code;
		this.shortCode = str;
	}

	private int code;
	private String shortCode;

	public int getCode() {
		return code;
	}

	public String getShortCode() {
		return shortCode;
	}
}
