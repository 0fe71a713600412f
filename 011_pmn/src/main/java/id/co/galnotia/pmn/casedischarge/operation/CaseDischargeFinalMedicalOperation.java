/*
 * Handles "pmnFinalMedicalRecord" by decoding a ReqSubmitFinalMedicalRecord and passing it first
 * to submitRMA and then to hitBPM on a fresh service. A false from hitBPM gives BPM_UNREACHABLE,
 * and true gives SUCCESS; either way the body is null. Because the order is fixed, a BPM failure
 * happens after the RMA submission has already run. A thrown BpmUnreachable is logged at info and
 * answered with its own status. Other CustomExceptions keep their status, and everything else
 * becomes SERVER_ERROR.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.CustomStatus;
import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.casedischarge.exception.BpmUnreachable;
import id.co.galnotia.pmn.casedischarge.service.CaseDischargeFinalMedicalService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.discharge.ReqSubmitFinalMedicalRecord;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargeFinalMedicalOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE_DISCHARGE";

	public CaseDischargeFinalMedicalOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeFinalMedicalOperation.class);


	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		// A new service is built for each message, so nothing carries over between requests
		// through this handler.
		CaseDischargeFinalMedicalService service = new CaseDischargeFinalMedicalService();
		String operation = m.getOperation();
		try {

			if (operation.equals("pmnFinalMedicalRecord")) {
				ReqSubmitFinalMedicalRecord req = Json.decodeValue(m.getBodyAsString(), ReqSubmitFinalMedicalRecord.class);
				// If submitRMA throws, hitBPM is skipped and the matching catch sets the reply.
				service.submitRMA(inv, req);
				if (service.hitBPM(inv, req)) {
					ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, languageCode);
				} else {
					ResponseUtil.set(reply, null, CustomStatus.BPM_UNREACHABLE,languageCode);
				}
			} else if (operation.equals("OTHER")) {
			}

		} catch (BpmUnreachable ex) {
			// BpmUnreachable extends CustomException, so it must be caught first. It is logged
			// without a stack trace, unlike the other failures.
			log.info("Return response " + ex.getStatus().toString());
			ResponseUtil.set(reply, null, ex.getStatus(),languageCode);
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(),languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR,languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {

		// Only DISCHARGE_DISCHARGE entries add operations. Repeated entries append the same
		// operations again.
		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

}
