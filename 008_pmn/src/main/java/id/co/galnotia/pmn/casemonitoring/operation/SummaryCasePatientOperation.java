/*
 * Answers pmnSummaryCasePatient. The caller's token gives the role and, for every role except
 * super admin, the entity id used as the hospital scope. The body, when present, is decoded into a
 * GetCaseSummaryReqDTO and passed with that scope to FindCaseMonitoringService. The service's
 * string result goes back as a success reply, and any failure produces a status-only reply with no
 * body.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.FindCaseMonitoringService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryCasePatientOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";

	public SummaryCasePatientOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(SummaryCasePatientOperation.class);

	/**
	 * Creates the reply from the incoming message and lets the overload below fill it; the reply
	 * is returned whether or not a status was set.
	 */
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context ctx) {
		Message<?> reply = m.reply();
		process(reply, m, ctx);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context ctx) {
		log.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();
		FindCaseMonitoringService caseMonService = new FindCaseMonitoringService();

		try {
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			String userType = userPrincipal.getUserType();
			log.info("SUMMARY CASE REQUEST FROM : {} | ROLE : {}", userPrincipal.getUser().getName(),
					userPrincipal.getUserType());
			String hospitalId = "";
			// The role comparison ignores case. For other roles a null entity makes requireNonNull
			// throw NullPointerException, which ends as SERVER_ERROR instead of sending an
			// unscoped request.
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			}

			// A null body keeps the empty DTO built here, so the service always receives a
			// non-null request. A body that is not valid JSON for this DTO makes decodeValue
			// throw, reported as SERVER_ERROR.
			GetCaseSummaryReqDTO req = new GetCaseSummaryReqDTO();
			if (m.getBodyAsString() != null)
				req = Json.decodeValue(m.getBodyAsString(), GetCaseSummaryReqDTO.class);

			// The principal and body are processed before this check, so their failures are
			// reported even when the operation name does not match. A non-matching name leaves the
			// reply unset.
			if (operation.equals("pmnSummaryCasePatient")) {
				String response = caseMonService.summaryCasePatient(ctx, hospitalId, req);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			}

		} catch (CustomException ex) {
			// CustomException statuses pass through unchanged; every other exception collapses to
			// SERVER_ERROR below.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only the case-monitoring permission grants operations; its full operation list is
		// appended to the inherited allowedOperations for each matching entry.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
