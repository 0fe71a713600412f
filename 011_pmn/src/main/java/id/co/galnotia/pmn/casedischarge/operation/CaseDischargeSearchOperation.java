/*
 * Serves the discharge case search. It builds a principal from the message token, sets two flags
 * from the principal's permissions, and limits the search to the user's hospital unless the user
 * is a super admin. For "pmnFindCaseDischarge" it then calls CaseDischargeSearchService.findCase
 * and puts the returned string in the reply. A request of type OUTPATIENT needs the Outpatient
 * permission and INPATIENT needs the Discharge one; otherwise UnAuthorizedException is thrown and
 * its status is returned. setAllowedOperation separately collects the operations that
 * SecurityConstant grants for those same two permissions.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.casedischarge.service.CaseDischargeSearchService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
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

public class CaseDischargeSearchOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE_DISCHARGE";
	private String typeOfPatient = "";

	public CaseDischargeSearchOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeSearchOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		return null;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
		try {
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			// Assigns the inherited operation field; no local variable is declared here.
			operation = m.getOperation();

			// check auth discharge
			String userType = userPrincipal.getUserType();
			boolean outpatientAuth = false;
			boolean inpatientAuth = false;

			// Matching is case-insensitive, and the loop stops once both flags are set. For
			// example, ["discharge:discharge", "Outpatient:Outpatient"] sets inpatientAuth first,
			// then outpatientAuth, and then breaks.
			for (String permission : userPrincipal.getPermissions()) {
				if (permission.equalsIgnoreCase("Outpatient:Outpatient")) {
					outpatientAuth = true;
				} else if (permission.equalsIgnoreCase("Discharge:Discharge")) {
					inpatientAuth = true;
				}
				if (outpatientAuth && inpatientAuth) {
					break;
				}
			}

			String hospitalId = "";
			// Super admins keep an empty hospitalId. Any other user must have an entity, or
			// requireNonNull throws NullPointerException, which ends as a server error.
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			}
			log.info("SEARCH CASE DISCHARGE REQUEST FROM : {} | ROLE : {}", userPrincipal.getUser().getName(),
					userPrincipal.getUserType());
			// A different operation name leaves the reply without a body or status.
			if (operation.equals("pmnFindCaseDischarge")) {
				log.error("START FIND CASE DISCHARGE");
				CaseDischargeSearchService disSearchService = new CaseDischargeSearchService();
				GetCaseReqBodyDTO req = new GetCaseReqBodyDTO();
				// The decoded type decides which flag is checked: OUTPATIENT needs outpatientAuth,
				// INPATIENT needs inpatientAuth, and any other value goes on to the service
				// unchecked. A null type throws NullPointerException, which is reported as a
				// server error.
				req = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);
				// check permissions
				if ((!outpatientAuth && req.getType().equalsIgnoreCase("OUTPATIENT"))
						|| (!inpatientAuth && req.getType().equalsIgnoreCase("INPATIENT"))) {
					log.info("**PERMISSION FAILED**");
					log.info("REQUEST = {} ... INPATIENT AUTH {} ... OUTPATIENT AUTH {}", req.getType(), inpatientAuth,
							outpatientAuth);
					throw new UnAuthorizedException();
				}

				// The service receives the role and the hospitalId chosen above; hospitalId is
				// empty only for super admins.
				String response = disSearchService.findCase(inv, req, userType, hospitalId);
				log.error("SUCCESS FIND CASE DISCHARGE");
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
		// Each permission is compared exactly, and case-sensitively, unlike the checks in process.
		// A permission equal to the Discharge or Outpatient constant adds every operation granted
		// to that constant to allowedOperations; a permission matching neither adds nothing.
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
