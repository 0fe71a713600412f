/*
 * Starts the integration job in the same shape as the other job runners: eight operation names are
 * registered, each is mapped to its own handler, and one stateless callback dispatches messages by
 * operation name. Each message gets a timestamped reply, a permission check when the handler is
 * secure, and then the handler's processing. Errors become a status on the reply rather than
 * escaping the callback. Unlike the others, endpoint creation and registration run outside any
 * try, and the secure path logs the operation and the principal's permissions before the check.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.operation.CancelRegistrationOperation;
import id.co.galnotia.pmn.integration.operation.CheckEligibilityOperation;
import id.co.galnotia.pmn.integration.operation.DownloadDocumentOperation;
import id.co.galnotia.pmn.integration.operation.SubmitApprovalTindakanOperation;
import id.co.galnotia.pmn.integration.operation.SubmitClaimOperation;
import id.co.galnotia.pmn.integration.operation.SubmitRegistrationOperation;
import id.co.galnotia.pmn.integration.operation.UpdateStatusOperation;
import id.co.galnotia.pmn.integration.operation.UploadDocumentOperation;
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

public class PmnIntegrationJobRunner {
	private static Logger sLog = LoggerFactory.getLogger(PmnIntegrationJobRunner.class);
	private final static String ENDPOINT_NAME = "PMN_IntegrationJob";

	public static void main(String[] args) {
		// This call is outside the try below, so an exception here is not caught and leaves main.
		Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
				
		// Register all operations to endpoint
		ep.addOperation(new Operation("pmnCheckEligibilityIntegration"));
		ep.addOperation(new Operation("pmnApiSubmitRegistration"));
		ep.addOperation(new Operation("pmnApiCancelRegistration"));
		ep.addOperation(new Operation("pmnApiSubmitApprovalTindakan"));
		ep.addOperation(new Operation("pmnApiUpdateStatus"));
		ep.addOperation(new Operation("pmnApiUploadDocument"));
		ep.addOperation(new Operation("pmnApiDownloadDocument"));
		ep.addOperation(new Operation("pmnApiSubmitClaim"));
		
		// create handlers
		Map<String, StatelessMessageHandler> handlers = new HashMap<>();
		handlers.put("pmnCheckEligibilityIntegration", new CheckEligibilityOperation());
		handlers.put("pmnApiSubmitRegistration", new SubmitRegistrationOperation());
		handlers.put("pmnApiCancelRegistration", new CancelRegistrationOperation());
		handlers.put("pmnApiSubmitApprovalTindakan", new SubmitApprovalTindakanOperation());
		handlers.put("pmnApiUpdateStatus", new UpdateStatusOperation());
		handlers.put("pmnApiUploadDocument", new UploadDocumentOperation());
		handlers.put("pmnApiDownloadDocument", new DownloadDocumentOperation());
		handlers.put("pmnApiSubmitClaim", new SubmitClaimOperation());
		
		try {
			StatelessFunction func = new StatelessFunction(ep);
			// The intersection cast makes the lambda Serializable, so the captured handlers map
			// travels with it if it is serialized.
			func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
				Principal casePrincipal = null;
				LanguageCode languageCode = LanguageCode.ID; // Default for all response
				Message<?> reply = m.reply();
				((GenericMessage<?>) reply).setTimestamp(TimeUtil.getTimeNowMilis());
				try {
					// find the proper handler
					StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
					// languageCode is never reassigned, so every handler and every error reply use
					// the default.
					msgHandler.setLanguageCode(languageCode);
					if (msgHandler.isSecure()) { // need to check security
						casePrincipal = PrincipalUtil.tokenToPrincipal(m);
						// This dereferences the principal before the null check below, so a null
						// from tokenToPrincipal surfaces here as NullPointerException and becomes
						// SERVER_ERROR.
						sLog.info("Operation : {}, permission : {}", m.getOperation(), casePrincipal.getPermissions());
						msgHandler.setOperation(m.getOperation());
						// A CustomException thrown from the check skips process, and its status is
						// written to the reply.
						msgHandler.checkPermissions(casePrincipal, inv);
						Objects.requireNonNull(casePrincipal);
					}
					msgHandler.process(reply, m, inv);
				} catch (CustomException ex) {
					sLog.error("ERROR LOG : ", ex);
					// Domain errors keep their own status, with null passed as the second
					// argument.
					ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
				} catch (Exception ex) {
					sLog.error("ERROR LOG : ", ex);
					// Any other exception, including a NullPointerException from a missing
					// handler, maps to SERVER_ERROR.
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
				return reply;
			}).execute();
		} catch (Exception ex) {
			// Covers failures from building the function or from execute; they are logged and main
			// returns.
			sLog.error("user-mgmt failed running LOG : ", ex);
		}
		
	}
}
