/*
 * Starts the flash-message service. main creates the "PMN.FlashMessage" endpoint, registers four
 * operation names on it, and binds each name to one handler instance in a map. One stateless
 * message function then routes each incoming message to a handler by its operation name. For each
 * message it sets the language, runs the permission check when the handler is secure, and lets the
 * handler fill in the reply. The same handler instances serve every message, so the per-message
 * setters change shared state just before process runs. Exceptions become status replies instead
 * of escaping the function.
 */
package id.co.galnotia.pmn.flash;

import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_DETAIL;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_LIST;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_NOTIFICATION;
import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_READ;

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
import id.co.galnotia.pmn.flash.operation.FlashMessageDetailOperation;
import id.co.galnotia.pmn.flash.operation.FlashMessageListOperation;
import id.co.galnotia.pmn.flash.operation.FlashMessageNotificationOperation;
import id.co.galnotia.pmn.flash.operation.FlashMessageReadOperation;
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

public class FlashJob {

	private static Logger sLog = LoggerFactory.getLogger(FlashJob.class);
	private static final String ENDPOINT_NAME = "PMN.FlashMessage";

	public static void main(String[] args) {
		sLog = LoggerFactory.getLogger(FlashJob.class);
		sLog.info("Running... {}", FlashJob.class.toString());
		try {
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);

			ep.addOperation(new Operation(OP_FLASH_MESSAGE_LIST));
			ep.addOperation(new Operation(OP_FLASH_MESSAGE_DETAIL));
			ep.addOperation(new Operation(OP_FLASH_MESSAGE_READ));
			ep.addOperation(new Operation(OP_FLASH_MESSAGE_NOTIFICATION));

			// The keys must match the operation names added above: a registered name with no entry
			// here is looked up as null when its message arrives.
			Map<String, StatelessMessageHandler> handlers = new HashMap<String, StatelessMessageHandler>();
			handlers.put(OP_FLASH_MESSAGE_LIST, new FlashMessageListOperation());
			handlers.put(OP_FLASH_MESSAGE_DETAIL,new FlashMessageDetailOperation());
			handlers.put(OP_FLASH_MESSAGE_READ, new FlashMessageReadOperation());
			handlers.put(OP_FLASH_MESSAGE_NOTIFICATION, new FlashMessageNotificationOperation());

			// The intersection cast makes the lambda implement Serializable as well as
			// MessageHandler, so the lambda and the handlers map it captures can be serialized
			// together.
			new StatelessFunction(ep).onMessage((Serializable & StatelessFunction.MessageHandler) (m, inv) -> {
				Principal casePrincipal = null;
				// The language is fixed to ID for every message, and both error paths below reuse
				// this value.
				LanguageCode languageCode = LanguageCode.ID;
				// The reply is created and timestamped before the try, so error replies carry the
				// timestamp too.
				Message<?> reply = m.reply();
				((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

				try {
					// An operation with no handler yields null here, and the next call then throws
					// NullPointerException, which the generic catch turns into SERVER_ERROR.
					StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
					msgHandler.setLanguageCode(languageCode);
					if (msgHandler.isSecure()) {
						// For secure handlers the principal comes from the message token, the
						// operation is recorded, and checkPermissions runs before process. A
						// principal that is still null after the check fails requireNonNull and
						// ends as SERVER_ERROR.
						casePrincipal = PrincipalUtil.tokenToPrincipal(m);
						msgHandler.setOperation(m.getOperation());
						msgHandler.checkPermissions(casePrincipal, inv);
						Objects.requireNonNull(casePrincipal);
					}
					msgHandler.process(reply, m, inv);
				} catch (CustomException ex) {
					// A CustomException keeps its own status in the reply, while any other
					// exception is reported as SERVER_ERROR.
					sLog.error("ERROR LOG : ", ex);
					ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
				} catch (Exception ex) {
					sLog.error("ERROR LOG : ", ex);
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
				return reply;
			}).execute();

		} catch (Exception ex) {
			// Only failures while creating the endpoint or starting the function land here; they
			// are logged and main returns.
			sLog.error("Error while handling: " + ENDPOINT_NAME, ex);
		}
	}

}
