/*
 * Starts a stateless stream function on the PMN_PolicyInquiryJob endpoint and sends each message,
 * by its operation name, to a handler taken from a fixed map. pmnFindPolicy goes to
 * PolicyInquiryOperation, while the four other operations each get their own PolicyInquiryHandler
 * instance. For every message it builds a timestamped reply and sets the default language. It
 * decodes the token and checks permissions only when the handler reports itself secure, then lets
 * the handler fill the reply. Failures become an error status on that same reply, which is
 * returned on errors as well.
 */
package id.co.galnotia.pmn.jobs;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.operation.PolicyInquiryHandler;
import id.co.galnotia.pmn.policy.operation.PolicyInquiryOperation;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the policy inquiry endpoint: pmnFindPolicy for the portal and the hospital systems, and the four lookups
 * other jobs invoke, which PolicyInquiryHandler tells apart by operation name.
 */
public class PmnPolicyInquiryJobRunner {
	private static final String ENDPOINT_NAME = "PMN_PolicyInquiryJob";
	private static Logger sLog = LoggerFactory.getLogger(PmnPolicyInquiryJobRunner.class);

	public static void main(String[] args) {
		try {
			final Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation("pmnFindPolicy"));
			ep.addOperation(new Operation("pmnGetCustomerInformation"));
			ep.addOperation(new Operation("pmnGetLifeAssuredPolicyInformation"));
			ep.addOperation(new Operation("pmnGetPolicyStatus"));
			ep.addOperation(new Operation("pmnGetRiderStatus"));

			// Every operation added above needs a key here; otherwise handlers.get returns null,
			// setLanguageCode throws, and the reply gets SERVER_ERROR.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnFindPolicy", new PolicyInquiryOperation());
			handlers.put("pmnGetCustomerInformation", new PolicyInquiryHandler());
			handlers.put("pmnGetLifeAssuredPolicyInformation", new PolicyInquiryHandler());
			handlers.put("pmnGetPolicyStatus", new PolicyInquiryHandler());
			handlers.put("pmnGetRiderStatus", new PolicyInquiryHandler());

			final StatelessFunction func = new StatelessFunction(ep);
			func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
				Principal casePrincipal = null;
				// Never reassigned in this lambda, so handler output and error replies alike use
				// ID.
				LanguageCode languageCode = LanguageCode.ID; // Default for all response
				Message<?> reply = m.reply();
				((GenericMessage<?>) reply).setTimestamp(TimeUtil.getTimeNowMilis());
				try {
					// find the proper handler
					StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
					msgHandler.setLanguageCode(languageCode);
					if (msgHandler.isSecure()) { // need to check security
						casePrincipal = PrincipalUtil.tokenToPrincipal(m);
						// Handler instances are shared across messages, so the operation is set on
						// the instance before each permission check.
						msgHandler.setOperation(m.getOperation());
						msgHandler.checkPermissions(casePrincipal, inv);
						// Runs after checkPermissions; a null principal then throws here and is
						// answered with SERVER_ERROR by the generic catch.
						Objects.requireNonNull(casePrincipal);
					}
					msgHandler.process(reply, m, inv);
				} catch (CustomException ex) {
					sLog.error("ERROR LOG : ", ex);
					ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
				} catch (Exception ex) {
					sLog.error("ERROR LOG : ", ex);
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
				return reply;
			}).execute();
		} catch (Exception e) {
			sLog.error("ERROR LOG : ", e);
		}
	}
}
