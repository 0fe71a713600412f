package id.co.galnotia.pmn.policy.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/**
 * Statuses of the policy exceptions.
 */
public enum CustomStatus implements IResponseStatus {

	BLACKLIST_POLICY(1, "BLACKLIST_POLICY"),
	CLIENT_NOT_FOUND(5, "CLIENT_NOT_FOUND"),
	EXCLUSION_NOT_FOUND(5, "EXCLUSION_NOT_FOUND"),
	FAIL_LIMIT(1, "FAIL_LIMIT"),
	HOSPITAL_NOT_SPECIFIED(1, "HOSPITAL_NOT_SPECIFIED"),
	LAST_ANIV_DATE_UNAVAILABLE(5, "LAST_ANIV_DATE_UNAVAILABLE"),
	POLICY_IS_NOT_ACTIVE(1, "POLICY_IS_NOT_ACTIVE"),
	POLICY_NUMBER_NOT_FOUND(5, "POLICY_NUMBER_NOT_FOUND"),
	RIDER_VALID_NOT_FOUND(5, "RIDER_VALID_NOT_FOUND"),
	TPA_DETAIL_NOT_FOUND(1, "TPA_DETAIL_NOT_FOUND");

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
