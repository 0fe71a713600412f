/*
 * Runs the PMN_MailJob stream endpoint, which handles the single operation pmnSendEmail. For each
 * message it creates a timestamped reply and looks up a handler by the message's operation name.
 * It gives the handler the language code, and for secure handlers it resolves the caller's
 * principal and checks permissions before calling process to fill the reply. Any exception becomes
 * an error status on the same reply, so a reply is returned in every case.
 */
package id.co.galnotia.pmn.mail;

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
import id.co.galnotia.pmn.mail.operation.SendMailOperation;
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

public class PmnMailJob {

	private static final String ENDPOINT_NAME = "PMN_MailJob";

	private static Logger sLog = LoggerFactory.getLogger(PmnMailJob.class);

	public static void main(String[] args) {
		try {
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			// The name registered here must match the key put in handlers, because the handler is
			// looked up by m.getOperation().
			ep.addOperation(new Operation("pmnSendEmail"));
			// One handler instance per operation is reused for every message, so the language code
			// and operation set on it below are stored on that shared instance.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			
			handlers.put("pmnSendEmail", new SendMailOperation());
			
			try {
				StatelessFunction func = new StatelessFunction(ep);

				// The intersection cast makes the lambda serializable, so everything it captures,
				// including the handlers map, must be serializable too.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
					Principal casePrincipal = null;
					LanguageCode languageCode = LanguageCode.ID;
					// The reply is made before the try so that the catch blocks can still put an
					// error status on it and return it.
					Message<?> reply = m.reply();
					((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());
					
					try {
						// An operation not in the map gives null here, and the next call then
						// throws NullPointerException, which the generic catch turns into
						// SERVER_ERROR.
						StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
						msgHandler.setLanguageCode(languageCode);
						
						// The order matters: the principal is read from the token and the
						// operation is set before checkPermissions uses them.
						if (msgHandler.isSecure()) {
							casePrincipal = PrincipalUtil.tokenToPrincipal(m);
							msgHandler.setOperation(m.getOperation());
							msgHandler.checkPermissions(casePrincipal, inv);
							// If no principal was resolved, this throws after the permission check
							// and the message ends as SERVER_ERROR.
							Objects.requireNonNull(casePrincipal);
						}
						
						msgHandler.process(reply, m, inv);
					} catch (CustomException ex1) {
						sLog.error("ERROR LOG : ", ex1);
						ResponseUtil.set(reply, null, ex1.getStatus(), languageCode);
					} catch (Exception ex1) {
						sLog.error("ERROR LOG : ", ex1);
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}
					return reply;
				}).execute();
			} catch (Exception ex) {
				sLog.error("mailjob failed running LOG : ", ex);
			}
		} catch (Exception e) {
			sLog.error("mailjob failed starting LOG : ", e);
		}

	}
}
