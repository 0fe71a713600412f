/*
 * Starts a bus endpoint with four daily-monitoring operations and dispatches each incoming message
 * to the handler registered under its operation name. Every message gets a timestamped reply.
 * Secure handlers first turn the message token into a principal and check permissions, then
 * process fills the reply. Any exception still returns that reply, with an error status set on it.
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
import id.co.galnotia.pmn.dailymonitoring.operation.FindDailyDetailOperation;
import id.co.galnotia.pmn.dailymonitoring.operation.FindDailyOperation;
import id.co.galnotia.pmn.dailymonitoring.operation.ReadDailyOperation;
import id.co.galnotia.pmn.dailymonitoring.operation.SubmitDailyOperation;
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

public class PmnDailyMonitoringJobRunner {

	private static final long serialVersionUID = 1L;
	private static final String ENDPOINT_NAME = "PMN_DailyMonitoringJob";
	private static Logger sLog = LoggerFactory.getLogger(PmnDailyMonitoringJobRunner.class);

	public static void main(String[] args) {
		try {

			// The names added here must match the handler map keys; an unmatched name gets null
			// from the map, so the call on it throws and ends as a SERVER_ERROR reply.
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation("pmnFindDaily"));
			ep.addOperation(new Operation("pmnFindDailyDetail"));
			ep.addOperation(new Operation("pmnReadDaily"));
			ep.addOperation(new Operation("pmnSubmitDaily"));

			// One handler object per operation serves every message, so setLanguageCode and
			// setOperation change state on that shared object.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnFindDaily", new FindDailyOperation());
			handlers.put("pmnFindDailyDetail", new FindDailyDetailOperation());
			handlers.put("pmnReadDaily", new ReadDailyOperation());
			handlers.put("pmnSubmitDaily", new SubmitDailyOperation());

			try {
				StatelessFunction func = new StatelessFunction(ep);

				// The intersection cast makes the lambda serializable, together with the handlers
				// map it captures.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (message, invocation) -> {

					Principal casePrincipal = null;
					// Every message uses ID, for the handler and for error replies alike.
					LanguageCode languageCode = LanguageCode.ID;
					Message<?> reply = message.reply();
					((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

					try {
						StatelessMessageHandler msgHandler = handlers.get(message.getOperation());
						msgHandler.setLanguageCode(languageCode);

						if (msgHandler.isSecure()) {
							casePrincipal = PrincipalUtil.tokenToPrincipal(message);
							msgHandler.setOperation(message.getOperation());
							msgHandler.checkPermissions(casePrincipal, invocation);
							// The null check runs after checkPermissions, so a null principal
							// fails only here and ends as a SERVER_ERROR reply.
							Objects.requireNonNull(casePrincipal);
						}

						msgHandler.process(reply, message, invocation);
						return reply;

					} catch (CustomException customException) {
						// A CustomException puts its own status on the reply, while any other
						// exception puts SERVER_ERROR on it; in both cases the timestamped reply
						// is still returned.
						sLog.error("ERROR LOG : ", customException);
						ResponseUtil.set(reply, null, customException.getStatus(), languageCode);
					} catch (Exception exception) {
						sLog.error("ERROR LOG : ", exception);
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}

					return reply;

				}).execute();

			} catch (Exception ex) {
				sLog.error("user-mgmt failed running LOG : ", ex);
			}

		} catch (Exception e) {
			sLog.error("ERROR LOG : ", e);
		}

	}

}
