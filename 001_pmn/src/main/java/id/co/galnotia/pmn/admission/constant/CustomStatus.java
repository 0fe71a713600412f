package id.co.galnotia.pmn.admission.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/**
 * Statuses of the admission exceptions.
 */
public enum CustomStatus implements IResponseStatus {

	CARD_NUMBER_NOT_FOUND(1, "CARD_NUMBER_NOT_FOUND"),
	CASE_IS_OPEN(1, "CASE_IS_OPEN"),
	FAIL_LIMIT(1, "FAIL_LIMIT"),
	FAIL_PRE_ADMISSION(2, "FAIL_PRE_ADMISSION"),
	HOSPITAL_NOT_ASSOCIATED(1, "HOSPITAL_NOT_ASSOCIATED"),
	HOSPITAL_NOT_SUPPORT_TPA(1, "HOSPITAL_NOT_SUPPORT_TPA"),
	TPA_NOT_ASSOCIATED(1, "TPA_NOT_ASSOCIATED"),
	TPA_PMN_ID_NOT_FOUND(5, "TPA_PMN_ID_NOT_FOUND"),
	TPA_UNREACHABLE(1, "TPA_UNREACHABLE");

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
