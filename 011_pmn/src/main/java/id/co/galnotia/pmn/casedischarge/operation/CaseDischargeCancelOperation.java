/*
 * Answers the "pmnCancelDischarge" operation by decoding the request body and echoing its caseId
 * back as a JSON object with SUCCESS. The handler itself writes nothing to any store. Any other
 * operation name leaves the reply untouched. Any exception, including a body that fails to decode,
 * becomes SERVER_ERROR with a null body. Only the DISCHARGE_DISCHARGE permission grants operations
 * for this handler.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.model.pmncase.discharge.PmnCancelDischargeRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargeCancelOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE";

	public CaseDischargeCancelOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeCancelOperation.class);


	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// The reply is created from the incoming message and filled in place by the three-argument
		// overload.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();
		try {

			// A null operation throws here inside the try, so it ends as SERVER_ERROR rather than
			// escaping.
			if (operation.equals("pmnCancelDischarge")) {
				PmnCancelDischargeRequest req = Json.decodeValue(m.getBodyAsString(), PmnCancelDischargeRequest.class);
				// The caseId is pasted into the text as-is: caseId abc gives {"caseId":"abc"}.
				String response = "{\"caseId\":\"" + req.getCaseId()+"\"}";
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode );
			}

        } catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR,languageCode);
        }
    }

    @Override
    public void setAllowedOperation(List<String> permissions) {

        // Each matching permission entry appends that permission's operations to the inherited
        // allowedOperations. Other permissions are ignored, so an empty list grants nothing.
        for (String permission : permissions) {
            String[] grantedOperations = null;

            if (SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }

        }

    }

}
