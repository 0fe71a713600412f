/*
 * No-argument admission exception fixed to CustomStatus.CARD_NUMBER_NOT_FOUND, taken from the
 * policy package's CustomStatus like its siblings here.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CardNumberNotFoundException extends CustomException {

	private static final long serialVersionUID = 1L;

	public CardNumberNotFoundException() {
		super(CustomStatus.CARD_NUMBER_NOT_FOUND);
	}
}
