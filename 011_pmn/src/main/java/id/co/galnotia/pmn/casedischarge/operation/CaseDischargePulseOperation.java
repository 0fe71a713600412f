/*
 * Handles a pulse discharge request. For the operation "pmnDischargeRequest" it decodes the JSON
 * body into ReqDischargePulse, passes it to CaseDischargePulseService, and writes the encoded
 * result into the reply with a success status. Failures produce a reply with no body, carrying
 * either the CustomException's own status or a server-error status. Unlike the other two handlers,
 * it reads no principal and grants no operations.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.service.CaseDischargePulseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.discharge.ReqDischargePulse;
import id.co.galnotia.pmn.model.pmncase.discharge.ResDischargePulse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargePulseOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_PULSE_DISCHARGE";

	public CaseDischargePulseOperation() {
		// Passes false to the parent constructor, where the search and summary handlers pass true.
		super(false);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargePulseOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// Creates the reply from the incoming message, fills it through the three-argument
		// overload, and returns that same reply object.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {

		log.debug("Received pulse discharge inquiry : {} {}", m.getOperation(), m.getBodyAsString());

		CaseDischargePulseService disService = new CaseDischargePulseService();
		String operation = m.getOperation();
		try {
			// Any other operation name leaves the reply without a body or status. A null operation
			// throws NullPointerException here, which is reported as a server error.
			if (operation.equals("pmnDischargeRequest")) {
				log.info("RECEIVED DISCHARGE [PULSE] WITH PARAM : {}", m.getBodyAsString());
				ReqDischargePulse req = Json.decodeValue(m.getBodyAsString(), ReqDischargePulse.class);
				ResDischargePulse resp = disService.dischargePulse(inv, req);
				String replyBody = Json.encode(resp);
				ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	/**
	 * Left empty, so this handler adds nothing to allowedOperations.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {

	}

}
