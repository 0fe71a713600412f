package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class TPADetailNotFound extends CustomException {

	private static final long serialVersionUID = 1L;

	public TPADetailNotFound() {
		super(CustomStatus.TPA_DETAIL_NOT_FOUND);
	}
}
