/*
 * Starts the stateless function that serves the case-discharge endpoint. main registers eight
 * operation names on the endpoint, maps each name to one handler instance, and installs a message
 * handler that sends every incoming message to the handler for its operation. The same handler
 * instances serve every message, and before each call to process the dispatcher sets their
 * language code and, for secure handlers, their operation name. Exceptions from a handler become
 * an error status on the reply instead of escaping the function.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeCancelOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeCancelReasonOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeFinalMedicalOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeInitialOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargePendingPortalOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargePulseOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeSearchOperation;
import id.co.galnotia.pmn.casedischarge.operation.CaseDischargeSummaryOperation;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnCaseDischargeStlsJobRunner {

	private static final long serialVersionUID = 1L;

	private static final String ENDPOINT_NAME = "PMN_CaseDischargeJob";

	private static Logger sLog = LoggerFactory.getLogger(PmnCaseDischargeStlsJobRunner.class);

	public static void main(String[] args) {
		try {
			Env env = Env.instance;
			// Only operations added here are exposed. Each name must match a key in the handlers
			// map below, since dispatch looks handlers up by the message's operation string.
			Endpoint ep = env.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation("pmnFindCaseDischarge"));
			ep.addOperation(new Operation("pmnSummaryCaseDischarge"));
			ep.addOperation(new Operation("pmnInitialDischarge"));
			ep.addOperation(new Operation("pmnFinalMedicalRecord"));
			ep.addOperation(new Operation("pmnDischargePending"));
			ep.addOperation(new Operation("pmnDischargeRequest"));
			ep.addOperation(new Operation("pmnCancelDischarge"));
			ep.addOperation(new Operation("pmnReasonCancelDischarge"));

			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnFindCaseDischarge", new CaseDischargeSearchOperation());
			handlers.put("pmnSummaryCaseDischarge", new CaseDischargeSummaryOperation());
			handlers.put("pmnInitialDischarge", new CaseDischargeInitialOperation());
			handlers.put("pmnFinalMedicalRecord", new CaseDischargeFinalMedicalOperation());
			handlers.put("pmnDischargePending", new CaseDischargePendingPortalOperation());
			handlers.put("pmnDischargeRequest", new CaseDischargePulseOperation());
			handlers.put("pmnCancelDischarge", new CaseDischargeCancelOperation());
			handlers.put("pmnReasonCancelDischarge", new CaseDischargeCancelReasonOperation());

			try {
				StatelessFunction func = new StatelessFunction(ep);
				// The intersection cast makes the lambda Serializable as well as a MessageHandler.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
					Principal casePrincipal = null;
					// Every message is handled with LanguageCode.ID, since this local is never
					// reassigned.
					LanguageCode languageCode = LanguageCode.ID;
					Message<?> reply = m.reply();
					((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());
					try {
						// An operation with no entry returns null here, so the next call throws
						// and the request ends as SERVER_ERROR.
						StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
						msgHandler.setLanguageCode(languageCode);
						// For secure handlers the principal is built from the message token, and
						// permissions are checked before process runs. A null principal that
						// passes that check raises NullPointerException and also ends as
						// SERVER_ERROR.
						if (msgHandler.isSecure()) {
							casePrincipal = PrincipalUtil.tokenToPrincipal(m);
							msgHandler.setOperation(m.getOperation());
							msgHandler.checkPermissions(casePrincipal, inv);
							Objects.requireNonNull(casePrincipal);
						}
						msgHandler.process(reply, m, inv);
					} catch (CustomException ex) {
						// CustomException carries its own status, which is written to the reply
						// with no payload.
						sLog.error("ERROR LOG : ", ex);
						ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
					} catch (Exception ex) {
						sLog.error("ERROR LOG : ", ex);
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}

					// The reply is returned on success and after either handled exception.
					return reply;
				}).execute();

			} catch (Exception ex) {
				// Failures while building or starting the function are only logged, so main
				// returns without serving.
				sLog.error("user-mgmt failed running LOG : ", ex);
			}
		} catch (Exception e) {
			sLog.error("ERROR LOG : ", e);
		}

	}

}
