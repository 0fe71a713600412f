/*
 * Serves two case queries, picked by the message's operation name. pmnFindCase decodes a find
 * request and pmnSummaryCase decodes a summary request, and both are answered by a
 * CaseSearchService created for each call. Before either runs, the caller's principal is read from
 * the message token. Its user type is passed to the service, and so is its entity id as hospitalId
 * unless the user is SUPER_ADMIN. The service's string becomes the reply body with SUCCESS status,
 * and exceptions become replies that carry only a status.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseSearchService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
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

public class CaseSearchOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";
	
	/**
	 * Constructor.
	 */
	public CaseSearchOperation() {
		super(true);
	}
	
	private Logger log = LoggerFactory.getLogger(CaseSearchOperation.class);
	
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		
		// process message.
		process(reply, m, inv);
		
		return reply;
	}
	
	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
		CaseSearchService caseSearchService = new CaseSearchService();
		String operation = m.getOperation();
		
		try {
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			String userType = userPrincipal.getUserType();
			log.info("SEARCH/SUMMARY CASE REQUEST FROM : {} | ROLE : {}",
				userPrincipal.getUser().getName(), userPrincipal.getUserType());
			// Stays empty for SUPER_ADMIN, compared ignoring case, so that role sends no hospital
			// id. Every other role must have an entity: a missing one makes requireNonNull throw
			// NullPointerException, which the generic catch turns into SERVER_ERROR. A null user
			// type fails the same way at equalsIgnoreCase.
			String hospitalId = "";
			
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			}
			
			// Operation names are matched exactly and case-sensitively. Any other name leaves the
			// reply as m.reply() created it, with no body or status set here.
			if (operation.equals("pmnFindCase")) {
				GetCaseReqBodyDTO req = new GetCaseReqBodyDTO();
				req = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);
				String response = caseSearchService.findCase(inv, req, userType, hospitalId);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			} else if (operation.equals("pmnSummaryCase")) {
				GetCaseSummaryReqDTO req = new GetCaseSummaryReqDTO();
				// A summary request may arrive without a body. In that case an empty
				// GetCaseSummaryReqDTO from its no-argument constructor is passed instead of
				// decoding null. The find branch has no such guard.
				if (m.getBodyAsString() != null) {
					req = Json.decodeValue(m.getBodyAsString(), GetCaseSummaryReqDTO.class);
				}
				String response = caseSearchService.summaryCase(inv, req, userType, hospitalId);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			// The CustomException status is passed through unchanged. Any other failure, including
			// a decode error, maps to SERVER_ERROR.
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only the ADMISSION_ADMISSION permission grants this handler's operations. Other
		// permissions add nothing.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
