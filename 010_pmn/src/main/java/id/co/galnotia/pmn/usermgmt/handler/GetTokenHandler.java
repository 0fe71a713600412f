/*
 * Authenticates an email-and-password login and returns a signed JWT access token. The user is
 * looked up by email, and locked accounts are refused. The supplied password is hashed with the
 * stored salt and compared with the stored hash; each mismatch lowers the stored loginAttempt
 * counter, and the account locks when the counter reaches zero. On success the counter is reset
 * from general settings, a notification subscription supplies the session id that goes into the
 * token, and lastLogin is stamped. Every failure is caught by exception type and reported as a
 * status on the reply, with a null body.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.EncryptorMD5;
import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.UserType;
import id.co.galnotia.pmn.usermgmt.domain.GeneralSettings;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.LoginRequestDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.response.GetTokenResponseDTO;
import id.co.galnotia.pmn.usermgmt.exception.AccountLastLoginAttempt;
import id.co.galnotia.pmn.usermgmt.exception.AccountLockedException;
import id.co.galnotia.pmn.usermgmt.exception.AccountLoginAttemptOverException;
import id.co.galnotia.pmn.usermgmt.exception.InvalidPasswordException;
import id.co.galnotia.pmn.usermgmt.exception.UserNotFoundException;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.validation.ClientValidation;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetTokenHandler extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	
	private static Logger sLog = LoggerFactory.getLogger(GetTokenHandler.class);

	public GetTokenHandler() {
		super(false);
	}

	/**
	 * Builds the reply from the source and lets the three-argument overload fill it in place.
	 */
	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		Message<?> reply = source.reply();
		this.process(reply, source, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		sLog.info("Received request get-token-hanndler");

		try {
			LoginRequestDTO requestBody = Json.decodeValue(source.getBodyAsString(), LoginRequestDTO.class);
			GetTokenResponseDTO response = new GetTokenResponseDTO();
			
			String email = requestBody.getEmail();
			
			JsonObject params = new JsonObject();
			params.put("email", email);
			Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalByEmail(), params);
			
			// The lookup returns a JSON array; a null body or the literal "[]" means no user has
			// this email. Only the first element is used after this.
			if (null == dbReply.getBodyAsString() || dbReply.getBodyAsString().equals("[]")) {
				throw new UserNotFoundException();
			}
			
			JsonObject userJSON = new JsonArray(dbReply.getBodyAsString()).getJsonObject(0);
			JsonObject userModel = userJSON.getJsonObject("user");
			
			// Fallback hospital id for users with no hospital object; the value is only sent to
			// the notification subscription.
			String hospitalId = "PruHost";
			
			if(userModel.getJsonObject("hospital") != null) {
				hospitalId = userModel.getJsonObject("hospital").getString("id");
			}
				
			// getBoolean yields a Boolean, so a missing "locked" field fails on unboxing and ends
			// in the NullPointerException branch as DATA_ERROR.
			if (userModel.getBoolean("locked")) {
				throw new AccountLockedException();
			}
			
			Principal principal = Json.decodeValue(userJSON.toString(), Principal.class);
			
			String existPassword = userJSON.getString("passwd");
			String passedPassword = EncryptorMD5.getSecurePassword(requestBody.getPassword(), userJSON.getString("salt"));
			
			if (!existPassword.equals(passedPassword)) {
				// Worked values: a stored 3 becomes 2, is saved, and gives
				// InvalidPasswordException; a stored 2 becomes 1 and gives
				// AccountLastLoginAttempt; a stored 1 or less is clamped to 0 and locks the
				// account. Each branch saves before it throws, because the throw leaves the
				// method.
				int currentLoginAttempt = userModel.getInteger("loginAttempt") - 1;
				
				if (currentLoginAttempt <= 0) {
					currentLoginAttempt = 0;
					
			    	userModel.put("locked", true);
			    	userModel.put("loginAttempt", currentLoginAttempt);
			    	
					// Update already account Blocked
			    	CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
			    	
					// Response data 
					throw new AccountLoginAttemptOverException();
				} else if (currentLoginAttempt == 1) {
			    	userModel.put("loginAttempt", currentLoginAttempt);
			    	
					// Update the one attempt left
			    	CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
			    	
					// Response data 
					throw new AccountLastLoginAttempt();
				}
				
				// Record currentLoginAttempt to User
				userModel.put("loginAttempt", currentLoginAttempt);
				// Update decrease loginAttempt
				CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
				
				// Response data 
				throw new InvalidPasswordException();
			}
			
			// This check runs only after the password matches, so a wrong password on an inactive
			// account still costs an attempt.
			ClientValidation.checkUserActive(userModel);

			JsonObject userGroup = userJSON.getJsonObject("group_");
			JsonObject userDivision = userJSON.getJsonObject("division");
			
			// A missing masterAdmin fails on unboxing and ends as DATA_ERROR. apiClient is
			// optional and defaults to false.
			boolean masterAdmin = userJSON.getBoolean("masterAdmin");
			boolean apiClient = false;
			if(userJSON.containsKey("apiClient")) {
				apiClient = userJSON.getBoolean("apiClient");
			}
			
			sLog.info("--PRINCIPAL INFO---");
			sLog.info("userGroup : {}", userGroup);
			sLog.info("userDivision : {}", userDivision);
			sLog.info("masterAdmin : {}", masterAdmin);
			sLog.info("apiClient : {}", apiClient);
			
			// The user type is the API client value whatever the flags say. Only the permission
			// entry depends on apiClient.
			String userType = UserType.API_CLIENT.value();

			List<String> permission = new ArrayList<String>();
			
			if (apiClient) {
				permission.add("Permission::API");
			} else {
				permission.add("Permission::BLANK");
			}
			
			principal.setPermissions(permission);
			principal.setUserType(userType);
			
			// The settings document id is the general-settings doctype, "::", and the super-admin
			// type value. Only the first array element is decoded.
			Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), 
					new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));

			GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];
			
	    	// updateUser is the same object as userModel, not a copy, so the reset counter is also
	    	// carried into the later lastLogin update.
	    	JsonObject updateUser = userModel;
	    	updateUser.put("loginAttempt", generalSettings.getFailedLoginAttempt());
	    	// Update Prutopia 
	    	CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), updateUser);
	    	
	    	// Notification subscription
			Message<?> reqSubscribe = inv.newMessage("pmnNotifSubscribe");
			JsonObject body = new JsonObject()
					.put("email", email)
					.put("hospitalId", hospitalId);
			
			reqSubscribe.setBodyAsString(Json.encode(body));
			Message<?> resSubscribe = inv.invoke(reqSubscribe);
			String sessionId = new JsonObject(resSubscribe.getBodyAsString()).getString("sessionId");
	    	// End of Notification subscription
	    	
			sLog.info("principal info : {}", JsonObject.mapFrom(principal)); 
			
			// The token lifetime is four times the configured timeout: a timeout of 900 gives
			// 3600, in whatever unit JwtUtil expects.
			String accessToken = JwtUtil.createJWT(generalSettings.getTimeOutDuration().longValue() * 4L, sessionId, principal);
			
			response.setAccessToken(accessToken);
			
			sLog.info("Login operation result - email: {}", email);
			
			// lastLogin is saved in a second update after the token is built. If the subscription
			// or signing fails, the counter is already reset but lastLogin is left unchanged.
			userModel.put("lastLogin", TimeUtil.getCurrentTime8601());
			
			// Update Prutopia 
	    	CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
			
			ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
		} catch(NullPointerException ex) {
			sLog.error("ERROR LOG NULL POINTER AUTH HANDLER: [ operation: pmnApiGetToken ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
		} catch(CustomException ex) {
			sLog.error("ERROR LOG COSTUM AUTH HANDLER: [ operation: pmnApiGetToken ]", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (DecodeException ex) {
			sLog.error("ERROR LOG DECODE AUTH HANDLER: [ operation: pmnApiGetToken ]", ex);
			// This block repeats the lookup, but any exception it raises is logged and swallowed,
			// so the reply is always the invalid-format status.
			try {
				LoginRequestDTO requestBody = Json.decodeValue(source.getBodyAsString(), LoginRequestDTO.class);
				
				JsonObject params = new JsonObject();
				String email = requestBody.getEmail();
				params.put("email", email);
				
				Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalByEmail(), params);
				
				if (null == dbReply.getBodyAsString() || dbReply.getBodyAsString().equals("[]")) {
					throw new UserNotFoundException();
				}
				
			} catch(Exception e) {
				sLog.error("ERROR nested try and catch for make empty data session id");
			} 
		    
			ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
		} catch(Exception ex) {
			sLog.error("ERROR LOG AUTH HANDLER: [ operation: pmnApiGetToken ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * Registers no allowed operations for this handler.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
	}

}
