/*
 * Starts the pre-admission job: it registers five operation names and serves them with two handler
 * classes, installing one stateless callback that dispatches messages by operation name. Each
 * message gets a timestamped reply and a permission check when the handler is secure. The handler
 * then fills the reply, and any exception is logged and written back as an error status. One outer
 * try covers setup and execution alike.
 */
package id.co.galnotia.pmn.jobs;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.admission.operation.PolicyInquiryPulseOperation;
import id.co.galnotia.pmn.admission.operation.PreAdmissionOperation;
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
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreAdmissionStlsJobRunner {
	private static final String ENDPOINT_NAME = "PMN_PreAdmissionJob";
	private static Logger sLog = LoggerFactory.getLogger(PreAdmissionStlsJobRunner.class);
	
	public static void main(String[] args) {
		try {
			
			final Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation("pmnPreAdmissionEligibility"));
			ep.addOperation(new Operation("pmnPreAdmissionConfirm"));
			ep.addOperation(new Operation("pmnPreAdmissionAvailableStatus"));
			ep.addOperation(new Operation("pmnFindPreAdmission"));
			ep.addOperation(new Operation("pmnDeletePreAdmission"));
			
			// Three names map to separate PolicyInquiryPulseOperation instances and two to
			// separate PreAdmissionOperation instances, so each handler tells its operations apart
			// through the name passed to setOperation.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnPreAdmissionEligibility", new PolicyInquiryPulseOperation());
			handlers.put("pmnPreAdmissionConfirm", new PolicyInquiryPulseOperation());
			handlers.put("pmnPreAdmissionAvailableStatus", new PolicyInquiryPulseOperation());
			handlers.put("pmnFindPreAdmission", new PreAdmissionOperation());
			handlers.put("pmnDeletePreAdmission", new PreAdmissionOperation());
			
			final StatelessFunction func = new StatelessFunction(ep);
			// The Serializable intersection cast lets the lambda, along with its captured handlers
			// map, be serialized.
			func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
				Principal casePrincipal = null;
				LanguageCode languageCode = LanguageCode.ID; // Default for all response
				Message<?> reply = m.reply();
				((GenericMessage<?>) reply).setTimestamp(TimeUtil.getTimeNowMilis());
				try {
					// find the proper handler
					StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
					msgHandler.setLanguageCode(languageCode);
					if (msgHandler.isSecure()) { // need to check security
						casePrincipal = PrincipalUtil.tokenToPrincipal(m);
						// The operation name is set only on the secure path, so a handler that is
						// not secure never receives it from here.
						msgHandler.setOperation(m.getOperation());
						msgHandler.checkPermissions(casePrincipal, inv);
						// This uses java.util.Objects; a null principal throws
						// NullPointerException after checkPermissions has already run.
						Objects.requireNonNull(casePrincipal);
					}
					msgHandler.process(reply, m, inv);
				} catch (CustomException ex) {
					sLog.error("ERROR LOG : ", ex);
					// The CustomException's own status is written into the reply with the default
					// language code.
					ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
				} catch (Exception ex) {
					sLog.error("ERROR LOG : ", ex);
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
				return reply;
			}).execute();
		}catch(Exception e) {
			// Catches failures from endpoint setup, function creation and execute; each is only
			// logged.
			sLog.error("ERROR LOG : ", e);
			
		}
		
		
	}
}
