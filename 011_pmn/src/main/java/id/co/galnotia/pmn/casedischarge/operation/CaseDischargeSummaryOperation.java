/*
 * Serves the discharge case summary, following the same steps as the search handler. It builds a
 * principal from the token, sets two permission flags, and works out the hospital scope. For
 * "pmnSummaryCaseDischarge" it then calls CaseDischargeSummaryService.summaryCase and places the
 * returned string in the reply. Here the permission names come from SecurityConstant rather than
 * string literals. A null body is not decoded and leaves a newly constructed GetCaseSummaryReqDTO.
 * Errors map to reply statuses: a CustomException keeps its own status, and anything else becomes
 * a server error.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.casedischarge.service.CaseDischargeSummaryService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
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

public class CaseDischargeSummaryOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE_DISCHARGE";

	public CaseDischargeSummaryOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeSummaryOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// Creates the reply from the incoming message, fills it through the three-argument
		// overload, and returns that same reply object.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received request discharge-summary-search: {} {}", m.getOperation(), m.getBodyAsString());
		String operation = m.getOperation();
		try {
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			// check auth discharge
			String userType = userPrincipal.getUserType();
			boolean outpatientAuth = false;
			boolean inpatientAuth = false;

			// Compares each permission case-insensitively against the SecurityConstant names and
			// stops as soon as both flags are true.
			for (String permission : userPrincipal.getPermissions()) {
				if (permission.equalsIgnoreCase(SecurityConstant.OUTPATIENT_OUTPATIENT.getPermission())) {
					outpatientAuth = true;
				} else if (permission.equalsIgnoreCase(SecurityConstant.DISCHARGE_DISCHARGE.getPermission())) {
					inpatientAuth = true;
				}
				if (outpatientAuth && inpatientAuth) {
					break;
				}

			}
			String hospitalId = "";
			// Super admins keep an empty hospitalId. Any other user without an entity makes
			// requireNonNull throw, which is reported as a server error.
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			}
			// A null operation throws NullPointerException inside the try and becomes a server
			// error. Any other name leaves the reply without a body or status.
			if (operation.equals("pmnSummaryCaseDischarge")) {
				CaseDischargeSummaryService disSearchService = new CaseDischargeSummaryService();
				GetCaseSummaryReqDTO req = new GetCaseSummaryReqDTO();
				// With no body, the request keeps the freshly constructed DTO. If that DTO's type
				// is null, the permission check below throws NullPointerException.
				if (m.getBodyAsString() != null) {
					req = Json.decodeValue(m.getBodyAsString(), GetCaseSummaryReqDTO.class);
				}
				// check permissions
				if ((!outpatientAuth && req.getType().equalsIgnoreCase("OUTPATIENT"))
						|| (!inpatientAuth && req.getType().equalsIgnoreCase("INPATIENT"))) {
					throw new UnAuthorizedException();
				}
				// A type other than OUTPATIENT or INPATIENT reaches this call without either flag
				// being checked.
				String response = disSearchService.summaryCase(inv, req, userType, hospitalId);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Uses exact, case-sensitive equality, so "discharge:discharge" would not grant operations
		// here even though process accepts it. Each matching permission adds all operations that
		// its SecurityConstant lists.
		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();

				for (String grantedOp : grantedOperations) {
					Collections.addAll(allowedOperations, grantedOp);
				}
			}

			if (SecurityConstant.OUTPATIENT_OUTPATIENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.OUTPATIENT_OUTPATIENT.getOperations();

				for (String grantedOp : grantedOperations) {
					Collections.addAll(allowedOperations, grantedOp);
				}
			}
		}
	}
}
