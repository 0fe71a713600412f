/*
 * Changes a case's status. The request supplies a case id, a new status and an optional type. The
 * handler builds an update payload with the status, a modification timestamp and a one-entry
 * history array, adds a discharge block for one discharge type, and writes the payload to the case
 * entity through the entity helper. The helper's response body is returned with SUCCESS, and any
 * exception yields SERVER_ERROR.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseUpdateStatusReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseUpdateStatusOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";
	
	public CaseUpdateStatusOperation() {
		super(false);
	}
	
	private Logger log = LoggerFactory.getLogger(CaseUpdateStatusOperation.class);
	
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		
		process(reply, m, inv);
		
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request case-update-status: {} {}", m.getOperation(), m.getBodyAsString());
		
		try {
			CaseUpdateStatusReq caseUpdateStatusReq = Json.decodeValue(m.getBodyAsString(), CaseUpdateStatusReq.class);
			
			// One timestamp is taken and reused for modifiedDate and for the history entry's date,
			// so both carry the same ISO 8601 value.
			String currentDate = TimeUtil.getCurrentTime8601();
			// The caseHistory array in the payload has exactly one element, built from this
			// request's status and the shared timestamp.
			JsonObject updatePayload = new JsonObject()
					.put("caseStatus", caseUpdateStatusReq.getCaseStatus())
					.put("modifiedDate", currentDate)
					.put("caseHistory", new JsonArray().add(new JsonObject()
							.put("status", caseUpdateStatusReq.getCaseStatus())
							.put("date", currentDate )));
			
		    // The discharge block is added only when the type equals the literal checked here,
		    // ignoring case. A null type skips it through the null check, which runs before
		    // equalsIgnoreCase. dischargeBy is always the same fixed value, and
		    // initialDischargeDate comes from a separate clock read.
		    if (caseUpdateStatusReq.getType() != null && caseUpdateStatusReq.getType().equalsIgnoreCase("DISCHARGE_PRUHUB")) {
		    	updatePayload.put("discharge", new JsonObject()
					.put("initialDischargeDate", TimeUtil.getCurrentTime8601())
					.put("dischargeBy", "PRUHUB"));
		    }
		    
			Message<?> response = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseUpdateStatusReq.getCaseId(), updatePayload);
			
			// The reply body is the raw body of the update response. A null response throws
			// NullPointerException here and ends in SERVER_ERROR.
			ResponseUtil.set(reply, response.getBodyAsString(), GeneralStatus.SUCCESS, languageCode);
		} catch (Exception ex) {
			// There is no CustomException branch in this handler. Every failure, whatever its
			// type, becomes SERVER_ERROR.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only the ADMISSION_ADMISSION permission grants this handler's operations.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
	
}
