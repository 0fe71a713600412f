/*
 * Marks a flash message as read for the caller and answers with a success or error reply. The
 * one-argument process creates the reply from the request and hands it to the three-argument
 * process, which fills it in place. That method resolves the principal from the message token,
 * decodes the body, and calls FlashMessageReadService.markRead with a flag chosen by user type. It
 * then maps the store's status onto the reply. setAllowedOperation fills the inherited
 * allowedOperations list from the caller's permissions.
 */
package id.co.galnotia.pmn.flash.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.flash.constant.SecurityConstant;
import id.co.galnotia.pmn.flash.service.FlashMessageReadService;
import id.co.galnotia.pmn.model.notification.read.FlashMessageReadRequestDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlashMessageReadOperation extends StatelessMessageHandler {


	private static final long serialVersionUID = 1L;

	FlashMessageReadService flashMessageReadService = new FlashMessageReadService();
	public FlashMessageReadOperation() {
		super(true);
	}

	private Logger sLog = LoggerFactory.getLogger(FlashMessageReadOperation.class);


	@Override
	public Message<?> process(Message<?> request, StatelessFunction.Context inv) {
		// The same reply object is returned whichever branch runs; an operation other than
		// pmnFlashMessageRead leaves it as request.reply() produced it.
		Message<?> reply = request.reply();
		process(reply, request, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> message, StatelessFunction.Context inv) {
		sLog.info("Received request: {} {}", message.getOperation(), message.getBodyAsString());
		String operation = message.getOperation();

		Principal userPrincipal;
		try {
			// The principal is resolved before the body is decoded, so a bad token fails first; a
			// CustomException from here is answered with its own status.
			userPrincipal = PrincipalUtil.tokenToPrincipal(message);
			if (operation.equals("pmnFlashMessageRead")) {
				FlashMessageReadRequestDTO reqBody = Json.decodeValue(message.getBodyAsString(),
						FlashMessageReadRequestDTO.class);
				// The user id always comes from the token and overwrites any value sent in the
				// body.
				reqBody.setUserId(userPrincipal.getUser().getId());
				Message<?> dbReply = null;
				// The match ignores case, so a user type of "super_admin" also takes the admin
				// path.
				if (userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {

					dbReply = flashMessageReadService.markRead(inv, reqBody, true);
				} else {
					dbReply = flashMessageReadService.markRead(inv, reqBody, false);
				}
				sLog.info("FlashMessageRead markRead response status:{} , body:{}", dbReply.getStatus(),
						dbReply.getBodyAsString());
				// Only status code 0 counts as success; any other code yields SERVER_ERROR with a
				// null body.
				if (dbReply.getStatus().getCode() == 0) {
					JsonObject responseObj = new JsonObject()
					.put("isSuccess", true)
					.put("timestamp", TimeUtil.getTimeNowMilis());
					ResponseUtil.set(reply, Json.encode(responseObj), GeneralStatus.SUCCESS, languageCode);
				} else {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
			}
		} catch (CustomException ex) {
			sLog.error("ERROR LOG : ",ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		}catch (Exception ex) {
			sLog.error("ERROR LOG : ",ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;

			// Only the flash-message permission grants operations here; if it appears twice in the
			// list, its operations are passed to Collections.addAll twice.
			if (SecurityConstant.FLASHMESSAGE_FLASHMESSAGE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.FLASHMESSAGE_FLASHMESSAGE.getOperations();
				if(grantedOperations!=null){
					Collections.addAll(allowedOperations, grantedOperations);
				}
			}

		}
	}
}
