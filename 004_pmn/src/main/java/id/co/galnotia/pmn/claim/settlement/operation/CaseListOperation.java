/*
 * Serves the pmnCaseList message: it reads the caller from the message token, picks the hospital
 * to query, asks CaseListService for matching cases and returns them as a JSON list. A SUPER_ADMIN
 * may name any hospital in the request filter, while every other user is held to the id of their
 * own entity. Errors become reply statuses instead of being thrown.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.ApplicationConstant;
import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.CaseListService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.claim.settlement.caselist.CaseListResponseDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseListOperation extends  StatelessMessageHandler {
	
	private static final long serialVersionUID = 1L;

	public CaseListOperation() {
		super(true);
	}
	
	private Logger sLog = LoggerFactory.getLogger(CaseListOperation.class);
		
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		this.process(reply, m, inv);

		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		// A new service instance is made for each message here, unlike the field the other
		// handlers keep.
		CaseListService caseListService = new CaseListService();

		String operation = m.getOperation();

		try {	
			
			// Resolved before the operation check, so it runs for every message, including ones
			// this handler does not serve.
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
						
			if (operation.equals(ApplicationConstant.OP_CASE_LIST)) {
				
				GetCaseReqBodyDTO reqBody = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);	

				String hospitalId="";
				// The match ignores case, so super_admin also qualifies; if getFilter() returns
				// null the NullPointerException ends as SERVER_ERROR through the general catch.
				if(userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {
					hospitalId=  reqBody.getFilter().getHospitalId();
				} else {
					hospitalId= userPrincipal.getEntity().getId();
				}
								
				Message<?> dbReply = caseListService.findCase(inv, reqBody, hospitalId);
	            sLog.info( "pmnCaseList query response:{}",Json.encode(dbReply.getBodyAsString()));

	            // A null body from the query is reported as SERVER_ERROR rather than as an empty
	            // list.
	            if(dbReply.getBodyAsString() == null) {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}else {
					// Decoding through the DTO list type checks the shape: a body that is not a
					// JSON array of these objects throws and is reported as SERVER_ERROR.
					List<CaseListResponseDTO> respBody = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<CaseListResponseDTO>>() {});
					ResponseUtil.set(reply, Json.encode(respBody),GeneralStatus.SUCCESS, languageCode);
				}			
			}
			
		} catch (CustomException ex) {
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		String [] grantedOperations = null;
		for (String permission : permissions) {
			if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
				Collections.addAll(this.allowedOperations, grantedOperations);	
			}
		}	
	}
		
}
