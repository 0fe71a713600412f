/*
 * Answers "pmnReasonCancelDischarge" by running the GET_CANCEL_REASON_LIST query, decoding the
 * rows into PmnReasonCancelDischargeResponse objects and re-encoding them as the reply body. When
 * the query body is exactly "[]", the body stays "No Data Found". The reply status comes from the
 * database reply code: 0 gives SUCCESS and anything else gives SERVER_ERROR, and both keep the
 * body. A CustomException keeps its own status, while any other exception gives SERVER_ERROR with
 * a null body.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.discharge.PmnReasonCancelDischargeResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargeCancelReasonOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public CaseDischargeCancelReasonOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeCancelReasonOperation.class);


	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request reason cancel discharge: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();
		try {

			if (operation.equals("pmnReasonCancelDischarge")) {
				String response = "No Data Found";

				// The query takes no parameters, so an empty JsonObject is passed.
				Message<?> dbReply =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CANCEL_REASON_LIST, new JsonObject());
				// Only the exact text "[]" counts as empty. A body such as "[ ]" is still decoded
				// and re-encodes to "[]".
				if( !dbReply.getBodyAsString().equalsIgnoreCase("[]") ){
					// A row that does not decode into PmnReasonCancelDischargeResponse throws here
					// and ends in the generic catch as SERVER_ERROR with a null body.
					List<PmnReasonCancelDischargeResponse> reasons = Json.decodeValue(dbReply.getBodyAsString(),
							new TypeReference<List<PmnReasonCancelDischargeResponse>>(){});

					response  = Json.encode( reasons);
				}

				// The body is examined before the status code, so a failed query whose body is not
				// "[]" is still decoded first.
				if( 0 == dbReply.getStatus().getCode()){
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode );
				}else{
					ResponseUtil.set(reply, response, GeneralStatus.SERVER_ERROR, languageCode );
				}

			}

		} catch (CustomException ex) {
			// BpmUnreachable-style subclasses and other CustomExceptions land here with their own
			// status. This catch has to come before the generic one.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(),languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR,languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {

		// Each matching permission entry appends that permission's operations to the inherited
		// allowedOperations. Other permissions add nothing.
		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

}
