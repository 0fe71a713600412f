/*
 * Defines response statuses for prebooking failures, each pairing a numeric code with a short code
 * string returned through the IResponseStatus getters.
 */
package id.co.galnotia.pmn.prebooking.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {

	/**
	 * Every constant uses code 1, so only getShortCode tells them apart. The short code need not
	 * match the constant name: CLIENT_ERROR_PREBOOKING_NOT_SUPPORT_TPA gives
	 * PREBOOKING_DOES_NOT_SUPPORT_TPA.
	 */
	CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN(1, "HOSPITAL_NOT_REGISTERED_IN_PMN"),
	CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA(1, "HOSPITAL_NOT_SUPPORT_TPA"),
	CLIENT_ERROR_PREBOOKING_HAS_BEEN_REQUESTED(1, "PREBOOKING_HAS_BEEN_REQUESTED"),
	CLIENT_ERROR_PREBOOKING_NOT_SUPPORT_TPA(1, "PREBOOKING_DOES_NOT_SUPPORT_TPA"),
	BPM_UNREACHABLE(1, "BPM_UNREACHABLE"),
	CASE_PREBOOKING_IS_OPEN(1, "CASE_PREBOOKING_IS_OPEN"),
	CLIENT_ERROR_TPA_DETAIL_NOT_FOUND(1, "TPA_DETAIL_NOT_FOUND"),
	CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT(1, "TPA_NOT_SUPPORT_OUTPATIENT");
	
	private int code;
	private String shortCode;
	
	private CustomStatus(int code, String shortCode){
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
