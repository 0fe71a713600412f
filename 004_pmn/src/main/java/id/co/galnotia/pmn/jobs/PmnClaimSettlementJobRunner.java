/*
 * Starts the claim-settlement job: it creates its endpoint, registers eight operation names and
 * maps each name to a handler object. It then installs one stateless callback that dispatches
 * every incoming message by its operation name. For each message the callback builds a timestamped
 * reply and runs a permission check when the chosen handler reports itself secure. The handler
 * then fills that reply. Any exception is logged and turned into an error status on the same
 * reply, so the callback returns a reply on every path.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.claim.settlement.operation.CalculationDiscountTaxOperation;
import id.co.galnotia.pmn.claim.settlement.operation.CaseListOperation;
import id.co.galnotia.pmn.claim.settlement.operation.CreateInvoiceOperation;
import id.co.galnotia.pmn.claim.settlement.operation.FindBankAccountOperation;
import id.co.galnotia.pmn.claim.settlement.operation.FindInvoiceOperation;
import id.co.galnotia.pmn.claim.settlement.operation.ReviseInvoiceOperation;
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

public class PmnClaimSettlementJobRunner {
	private static final String ENDPOINT_NAME = "PMN_ClaimSettlementJob";
	private static Logger sLog = LoggerFactory.getLogger(PmnClaimSettlementJobRunner.class);

	public static void main(String[] args) {
		try {
			// Endpoint creation and registration sit inside the outer try, so a setup failure is
			// logged as a start failure and main returns.
			Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
			ep.addOperation(new Operation("pmnSummaryInvoice"));
			ep.addOperation(new Operation("pmnFindInvoice"));
			ep.addOperation(new Operation("pmnFindInvoiceDetail"));
			ep.addOperation(new Operation("pmnCaseList"));
			ep.addOperation(new Operation("pmnCreateInvoice"));
			ep.addOperation(new Operation("pmnBankAccount"));
			ep.addOperation(new Operation("pmnRevisiInvoice"));
			ep.addOperation(new Operation("pmnCalculateDiscountTax"));
			// Keys must match the registered names: a registered name with no entry gives a null
			// handler, the call on it throws NullPointerException, and the reply gets
			// SERVER_ERROR. The three invoice names each get their own FindInvoiceOperation
			// instance.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			handlers.put("pmnSummaryInvoice", new FindInvoiceOperation());
			handlers.put("pmnFindInvoice", new FindInvoiceOperation());
			handlers.put("pmnFindInvoiceDetail", new FindInvoiceOperation());
			handlers.put("pmnCaseList", new CaseListOperation());
			handlers.put("pmnCalculateDiscountTax", new CalculationDiscountTaxOperation());
			handlers.put("pmnCreateInvoice", new CreateInvoiceOperation());
			handlers.put("pmnBankAccount", new FindBankAccountOperation());
			handlers.put("pmnRevisiInvoice", new ReviseInvoiceOperation());
			try {
				StatelessFunction func = new StatelessFunction(ep);
				// The intersection cast makes the lambda Serializable, so if it is serialized, the
				// captured handlers map goes with it.
				func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
					Principal casePrincipal = null;
					LanguageCode languageCode = LanguageCode.ID; // Default for all response
					Message<?> reply = m.reply();
					((GenericMessage<?>) reply).setTimestamp(TimeUtil.getTimeNowMilis());
					try {
						// find the proper handler
						StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
						// Handler instances live across messages, and the language and operation
						// are set on the shared instance before each process call.
						msgHandler.setLanguageCode(languageCode);
						if (msgHandler.isSecure()) { // need to check security
							casePrincipal = PrincipalUtil.tokenToPrincipal(m);
							msgHandler.setOperation(m.getOperation());
							// A CustomException thrown here skips process, and its own status
							// becomes the reply's status.
							msgHandler.checkPermissions(casePrincipal, inv);
							// This runs only after checkPermissions; a null principal throws
							// NullPointerException and ends as SERVER_ERROR.
							Objects.requireNonNull(casePrincipal);
						}
						msgHandler.process(reply, m, inv);
					} catch (CustomException ex) {
						sLog.error("ERROR LOG : ", ex);
						// Passes null as the second argument with the default language, since
						// languageCode is never changed in this callback.
						ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
					} catch (Exception ex) {
						sLog.error("ERROR LOG : ", ex);
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}
					return reply;
				}).execute();
			} catch (Exception ex) {
				// Reached when building the function or running execute throws; the error is only
				// logged and main ends.
				sLog.error("claim-settlement failed running LOG : ", ex);
			}
		} catch (Exception e) {
			sLog.error("claim-settlement failed starting LOG : ", e);
		}
	}

}
