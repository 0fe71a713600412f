/*
 * A no-argument exception; each instance is built with CustomStatus.CASE_IS_OPEN through the
 * CustomException constructor.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CaseIsOpen extends CustomException {
    public CaseIsOpen() {
        super(CustomStatus.CASE_IS_OPEN);
    }
}
