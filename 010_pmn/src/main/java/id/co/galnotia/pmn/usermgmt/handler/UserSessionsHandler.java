/*
 * Answers user-session messages by dispatching on the message operation, which is compared
 * case-insensitively. For the remove operation it decodes the request and looks up the user record
 * by email. It then drops the requested session id from that record's session list, writes the
 * shortened list back and replies with a flagUpdate field. The two-argument process builds the
 * reply from the source and delegates to the three-argument one, which fills that reply in place.
 * Exceptions inside the dispatch are caught and answered with SUCCESS status and flagUpdate false,
 * so callers must read flagUpdate, not the status, to learn the outcome.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.model.RemoveSessionIdRequest;
import id.co.galnotia.pmn.model.UserSessionInformation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSessionsHandler extends StatelessMessageHandler {
	
	private static final long serialVersionUID = 1L;
	
	private Logger log = LoggerFactory.getLogger(UserSessionsHandler.class);

	public UserSessionsHandler() {
		super(false);
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		log.info("-- Received hit UserSessionsHandler Operation : {} , request : {}", source.getOperation(), source.getBodyAsString());
		
		JsonObject response = new JsonObject();
		try {

			if (ApplicationConstant.OP_REMOVE_SESSION_ID.equalsIgnoreCase(source.getOperation())) {
				log.info("-- Start process remove session id with operation : {} ,request : {}"
																		,source.getOperation(), source.getBodyAsString());
				// The body must decode to RemoveSessionIdRequest; a malformed body throws and ends
				// in the catch block with flagUpdate false.
				RemoveSessionIdRequest request = Json.decodeValue(source.getBodyAsString(), RemoveSessionIdRequest.class);
				
				/**get metadocument uuid*/
			    JsonObject params = new JsonObject();
			    params.put("email", request.getEmail());
				Message<?> dbReplySearchMetaId = CommonData.queryEntity(inv, QueryConstant.queryGetMetaIdDocumentUser(), params);
				
				log.info("dbReply for user email : {} ,resutldb : {}", request.getEmail(), dbReplySearchMetaId.getBodyAsString());
				// An empty body or an empty JSON array means no user matched the email; the reply
				// then carries SERVER_ERROR with a null body and nothing is written.
				if (null == dbReplySearchMetaId || ("").equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString()) 
																	    || ("[]").equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString())) {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					return;
				}
				
				/**
				 * remove sessions from rawDocument
				 * [{"uuId":"","password":"","email":"","description":null,"api":null,"status":-1,"sessions":[]}]*/
				List<UserSessionInformation> userInformation = Json.decodeValue(dbReplySearchMetaId.getBodyAsString(), new TypeReference<List<UserSessionInformation>>(){});
				// Only the first returned record is used, even if several match the email. If the
				// session id is not in its list, indexOf gives -1 and remove(-1) throws
				// IndexOutOfBoundsException, which the catch block answers with flagUpdate false.
				int indexSessionId = userInformation.get(0).getSessions().indexOf(request.getSessionId());

				// remove takes an int here, so it drops by position: with sessions ["a","b"] and
				// session id "b", index 1 is removed, leaving ["a"].
				userInformation.get(0).getSessions().remove(indexSessionId);
				log.info("index : {} ,session now : {}",indexSessionId, userInformation.get(0).getSessions());
				
				/**
				 * params for updating the raw document
				 * */
				JsonObject paramsUpdate = new JsonObject();
				// The update is keyed by the record's uuId and receives the whole remaining
				// session list, not just the id that was removed.
				paramsUpdate.put("userId", userInformation.get(0).getUuId());
				paramsUpdate.put("session", userInformation.get(0).getSessions());
				CommonData.queryEntity(inv, QueryConstant.queryUpdateSessionUserPrutopia(), paramsUpdate);
				
				// flagUpdate is set to true without inspecting the reply of the update query.
				response.put("flagUpdate", true);
				ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
				
			}else if (ApplicationConstant.OP_UPDATE_SESSION_ID.equalsIgnoreCase(source.getOperation())) {
				log.info("-- Start process update session id with operation : {} ,request : {}"
																, source.getOperation(), source.getBodyAsString());
				
				response.put("flagUpdate", true);
				ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
				
			}else {
				
				// Unknown operations still get SUCCESS status and are told apart only by
				// flagUpdate false.
				response.put("flagUpdate", false);
				ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
				log.error("Unknow Operation UserSessionsHandler");
			}
			
		} catch (Exception e) {
			response.put("flagUpdate", false);
			ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
			log.error("-- Error UserSessionsHandler request : " + source.getBodyAsString(), e);
		}
	}

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		// Creates the reply from the source and lets the three-argument process fill it, so both
		// entry points give the same answer.
		Message<?> reply = source.reply();
		process(reply, source, inv);
		return reply;
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		
	}
	
}
