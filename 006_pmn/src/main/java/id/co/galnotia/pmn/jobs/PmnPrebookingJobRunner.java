/*
 * Starts a stream endpoint that serves four prebooking operations and answers each incoming
 * message with a reply. The operation name carried by a message selects its handler. Secure
 * handlers first get a principal from the message and a permission check, and then the handler
 * fills in the reply. Any exception is logged and turned into an error status on that same reply,
 * so a message that reaches the function still gets an answer.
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
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.constant.ApplicationConstant;
import id.co.galnotia.pmn.prebooking.operation.PmnFindPrebookingDetailOperation;
import id.co.galnotia.pmn.prebooking.operation.PmnFindPrebookingOperation;
import id.co.galnotia.pmn.prebooking.operation.PmnPrebookingCancelOperation;
import id.co.galnotia.pmn.prebooking.operation.PmnPrebookingCreateOperation;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnPrebookingJobRunner {

	private static final String ENDPOINT_NAME = "PMN_PrebookingJob";

	private static Logger sLog = LoggerFactory.getLogger(PmnPrebookingJobRunner.class);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void main(String[] args) {
		try {
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation(ApplicationConstant.OP_PMN_PREBOOKING_CREATE));
			ep.addOperation(new Operation(ApplicationConstant.OP_PMN_PREBOOKING_CANCEL));
			ep.addOperation(new Operation(ApplicationConstant.OP_PMN_FIND_PREBOOKING));
			ep.addOperation(new Operation(ApplicationConstant.OP_PMN_FIND_PREBOOKING_DETAIL));

			// Each operation has one handler instance, and every message for that operation uses
			// it. The keys must match the names registered on the endpoint above. An operation
			// with no entry makes get return null, so the calls below throw and the generic catch
			// replies with SERVER_ERROR.
			Map<String, StatelessMessageHandler> handlers = new HashMap<String, StatelessMessageHandler>();
			handlers.put(ApplicationConstant.OP_PMN_PREBOOKING_CREATE, new PmnPrebookingCreateOperation());
			handlers.put(ApplicationConstant.OP_PMN_PREBOOKING_CANCEL, new PmnPrebookingCancelOperation());
			handlers.put(ApplicationConstant.OP_PMN_FIND_PREBOOKING, new PmnFindPrebookingOperation());
			handlers.put(ApplicationConstant.OP_PMN_FIND_PREBOOKING_DETAIL, new PmnFindPrebookingDetailOperation());

			try {
				StatelessFunction func = new StatelessFunction(ep);
				// The intersection cast makes the lambda serializable as well as a MessageHandler.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {

							Principal casePrincipal = null;
							LanguageCode languageCode = LanguageCode.ID;

							// The reply is created and timestamped before the handler runs, so
							// error replies built in the catch blocks carry the timestamp too.
							Message reply = m.reply();
							((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

							try {
								StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
								msgHandler.setLanguageCode(languageCode);
								if (msgHandler.isSecure()) {
									casePrincipal = PrincipalUtil.tokenToPrincipal(m);
									msgHandler.setOperation(m.getOperation());
									msgHandler.checkPermissions(casePrincipal, inv);
									// This runs after the permission check. A null principal
									// throws NullPointerException, which the generic catch reports
									// as SERVER_ERROR.
									Objects.requireNonNull(casePrincipal);
								}
								
								msgHandler.process(reply, m, inv);

							} catch (CustomException ex) {
								sLog.error("ERROR LOG : ", ex);
								// The exception supplies its own status, and the reply gets a null
								// body. Any other exception becomes SERVER_ERROR below.
								ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
							} catch (Exception ex) {
								sLog.error("ERROR LOG : ", ex);
								ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
							}

							return reply;
						}).execute();

			} catch (Exception ex) {
				// This is reached only if building or executing the function throws; main then
				// just logs and returns.
				sLog.error("prebooking failed running LOG : ", ex);
			}
		} catch (Exception e) {
			sLog.error("prebooking failed starting LOG : ", e);
		}
	}

}
