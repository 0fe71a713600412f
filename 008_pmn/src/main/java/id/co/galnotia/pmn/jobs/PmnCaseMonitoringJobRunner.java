/*
 * Starts a stateless message function for case monitoring and answers each message through an
 * operation-name lookup. main creates one endpoint, registers the operation names on it, and
 * builds a map from the same names to handler objects. The function's callback takes the handler
 * for the message's operation and sets its language. For secure handlers it first resolves a
 * principal from the message and checks permissions. It then lets the handler fill the reply.
 * Every failure inside the callback is logged and turned into an error reply instead of escaping,
 * so each message gets a reply.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.casemonitoring.operation.BillingListHeaderOperation;
import id.co.galnotia.pmn.casemonitoring.operation.BillingListOperation;
import id.co.galnotia.pmn.casemonitoring.operation.FindCaseMonitoringOperation;
import id.co.galnotia.pmn.casemonitoring.operation.InputBillingOperation;
import id.co.galnotia.pmn.casemonitoring.operation.InterimBillOperation;
import id.co.galnotia.pmn.casemonitoring.operation.ProcedureAutoComplateOperation;
import id.co.galnotia.pmn.casemonitoring.operation.SummaryBillingOperation;
import id.co.galnotia.pmn.casemonitoring.operation.SummaryCasePatientOperation;
import id.co.galnotia.pmn.casemonitoring.operation.SummaryHospitalCostDetailOperation;
import id.co.galnotia.pmn.casemonitoring.operation.SummaryHospitalCostOperation;
import id.co.galnotia.pmn.casemonitoring.operation.TopupLogOperation;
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

public class PmnCaseMonitoringJobRunner {
	/**
	 * Name under which the endpoint is created; every operation below is registered on it.
	 */
	private static final String ENDPOINT_NAME = "PMN_CaseMonitoringJob";
	private static Logger sLog = LoggerFactory.getLogger(PmnCaseMonitoringJobRunner.class);
		
	public static void main(String[] args) {
		try {
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			
			// Each name added here has a matching key in the handlers map below; a message naming
			// an operation without a key would reach the dispatcher as a null handler.
			ep.addOperation(new Operation("pmnSummaryBilling"));
			ep.addOperation(new Operation("pmnSummaryCasePatient"));
			ep.addOperation(new Operation("pmnSummaryHospitalCost"));
			ep.addOperation(new Operation("pmnSummaryHospitalCostDetail"));
			ep.addOperation(new Operation("pmnFindCaseMonitoring"));
			ep.addOperation(new Operation("pmnBillingList"));
			ep.addOperation(new Operation("pmnInputBilling"));
			ep.addOperation(new Operation("pmnBillingListHeader"));
			ep.addOperation(new Operation("pmnPatientHistory"));
			ep.addOperation(new Operation("pmnCreateTopupLog"));
			ep.addOperation(new Operation("pmnCodeProcedureHint"));
			ep.addOperation(new Operation("pmnDocumentListTopUp"));
			ep.addOperation(new Operation("pmnRequestTopupLogDetail"));
			ep.addOperation(new Operation("pmnInterimBillHistory"));
			ep.addOperation(new Operation("pmnRequestIntermBill"));

			// Keys are operation names as carried by incoming messages. Each handler instance is
			// created once and reused for every message of its operation, so the setters called
			// per message change state that later calls see. pmnPatientHistory is put twice; the
			// second put replaces the first instance.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnSummaryBilling", new SummaryBillingOperation());
			handlers.put("pmnSummaryCasePatient", new SummaryCasePatientOperation());
			handlers.put("pmnSummaryHospitalCost", new SummaryHospitalCostOperation());
			handlers.put("pmnSummaryHospitalCostDetail", new SummaryHospitalCostDetailOperation());
			handlers.put("pmnFindCaseMonitoring", new FindCaseMonitoringOperation());
			handlers.put("pmnPatientHistory", new FindCaseMonitoringOperation());
			handlers.put("pmnBillingList", new BillingListOperation());
			handlers.put("pmnInputBilling", new InputBillingOperation());
			handlers.put("pmnBillingListHeader", new BillingListHeaderOperation());
			handlers.put("pmnPatientHistory", new FindCaseMonitoringOperation());
			handlers.put("pmnCreateTopupLog", new TopupLogOperation());
			// Three top-up operation names each get their own TopupLogOperation instance and share
			// no handler object.
			handlers.put("pmnDocumentListTopUp", new TopupLogOperation());
			handlers.put("pmnRequestTopupLogDetail", new TopupLogOperation());
			handlers.put("pmnInterimBillHistory", new InterimBillOperation());
			handlers.put("pmnRequestIntermBill", new InterimBillOperation());
			handlers.put("pmnCodeProcedureHint", new ProcedureAutoComplateOperation());

			try {
				StatelessFunction func = new StatelessFunction(ep);
				// The intersection cast makes the lambda Serializable as well as a MessageHandler;
				// it captures the handlers map built above.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, invoker) -> {
					Principal casePrincipal = null;
					// Fixed to ID for every message; the handler and both error replies use it.
					LanguageCode languageCode = LanguageCode.ID;
					// The reply is created and time-stamped before dispatch, so error replies
					// built in the catch blocks also carry the timestamp.
					Message<?> reply = m.reply();
					((GenericMessage) (reply)).setTimestamp(TimeUtil.getTimeNowMilis());

					try {
						// An operation with no entry yields null here, and the exception from the
						// next call is caught below as a server error.
						StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
						msgHandler.setLanguageCode(languageCode);
						// Only secure handlers get a principal and the operation name; other
						// handlers are processed with casePrincipal still null and setOperation
						// never called.
						if (msgHandler.isSecure()) {
							casePrincipal = PrincipalUtil.tokenToPrincipal(m);
							msgHandler.setOperation(m.getOperation());
							// If resolving the token or the permission check throws, process is
							// skipped and one of the catch blocks builds the reply.
							msgHandler.checkPermissions(casePrincipal, invoker);
							// A null principal throws NullPointerException here, which the generic
							// catch answers as SERVER_ERROR.
							Objects.requireNonNull(casePrincipal);
						}
						// process fills the reply in place; the callback returns that same object.
						msgHandler.process(reply, m, invoker);

					} catch (CustomException e) {
						// A CustomException supplies its own status, which is written to the reply
						// with null data.
						sLog.error("ERROR LOG : ", e);
						ResponseUtil.set(reply, null, e.getStatus(), languageCode);
					} catch (Exception e) {
						// Any other exception, a missing handler or a null principal among them,
						// is answered with GeneralStatus.SERVER_ERROR.
						sLog.error("ERROR LOG : ", e);
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}
					return reply;
				}).execute();
			} catch (Exception e) {
				// Failures while building or running the function are logged and main returns
				// without rethrowing.
				sLog.error("user-mgmt failed running LOG : ", e);
			}
		} catch (Exception e) {
			// Failures creating the endpoint or registering operations are logged, and no function
			// is started.
			sLog.error("case-monitoring failed starting LOG : ", e);
		}
	}
}
