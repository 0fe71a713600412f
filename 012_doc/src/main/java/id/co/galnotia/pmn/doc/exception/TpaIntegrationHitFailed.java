/*
 * Built with no arguments; each instance forwards CustomStatus.TPA_INTEGRATION_HIT_FAILED to the
 * CustomException superclass constructor.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class TpaIntegrationHitFailed extends CustomException {
    public TpaIntegrationHitFailed() {
        super(CustomStatus.TPA_INTEGRATION_HIT_FAILED);
    }
}
