/*
 * Handles settings and credential requests, choosing a branch by the message's operation name:
 * reading and updating general settings, resetting the caller's own password, restoring another
 * user's default password, and changing the caller's email. Each branch takes the caller's entity,
 * user type and user id from the inherited principal and loads documents through CommonData
 * queries. Passwords are checked by hashing the typed value with the stored salt through
 * EncryptorMD5 and comparing it with the stored hash. The changed document is then written back
 * and, when LDAP is enabled, mirrored through mirrorToLdap. Each failure is thrown as an exception
 * that the catch blocks turn into a reply status, and setAllowedOperation fills the inherited
 * allowedOperations from the caller's permissions.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.EncryptorMD5;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.constant.UserType;
import id.co.galnotia.pmn.usermgmt.domain.GeneralSettings;
import id.co.galnotia.pmn.usermgmt.domain.User;
import id.co.galnotia.pmn.usermgmt.domain.dto.GeneralSettingsDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.ConfirmPassword;
import id.co.galnotia.pmn.usermgmt.exception.InvalidPasswordException;
import id.co.galnotia.pmn.usermgmt.exception.LdapException;
import id.co.galnotia.pmn.usermgmt.exception.ResetCredentialException;
import id.co.galnotia.pmn.usermgmt.exception.ResetEmailException;
import id.co.galnotia.pmn.usermgmt.exception.ValidateHistoryPasswordException;
import id.co.galnotia.pmn.usermgmt.service.UserService;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapServiceImpl;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.GeneralUtil;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralHandler extends StatelessMessageHandler 
{

	private static Logger sLog = LoggerFactory.getLogger(GeneralHandler.class);
	/**
	 * Read once at class load; it decides whether mirrorToLdap contacts the directory at all.
	 */
	private static boolean LDAP = ApplicationConstant.LDAP;
	private static final long serialVersionUID = 2L;
			
	/**
	 * Used only by the forgot-credential branch, to work out the target user's type.
	 */
	UserService userService = new UserService();
	public GeneralHandler() 
	{
		super(true);
	}
	
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv)
	{
		// The reply is built from the incoming message first, so the overload below can fill in
		// its body and status; that same object is returned.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) 
	{
		try 
		{	
			// With SUPPRESS_EXCEPTIONS, a JsonPath read of a missing path returns null instead of
			// throwing. The reset branch relies on this to tell whether oldPassword was sent.
			Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
			ParseContext ctx = JsonPath.using(cfg);
			
			String docummentType = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS;
			String operation = source.getOperation();
			
			// A fresh Entity is filled from the principal's entity only when the principal has
			// one, and hospitalId is taken from it.
			Entity entity = new Entity();
			if(principal.getEntity() != null)
			{
				entity.setId(principal.getEntity().getId());
				entity.setName(principal.getEntity().getName());
			}
			
			String hospitalId = entity.getId();
			String userType = principal.getUserType();
			String userId = principal.getUser().getId();
			
			if(operation.equals(ApplicationConstant.OP_READ_GENERAL))
			{
				// Casual and web admins may not read general settings; both checks ignore case.
				if(userType.equalsIgnoreCase(UserType.CASUAL_ADMIN.value()) || userType.equalsIgnoreCase(UserType.WEB_ADMIN.value()))
				{
					throw new UnAuthorizedException();
				}
				
				Message<?> dbReply;
				
				// A null hospitalId selects the global settings document, keyed by the settings
				// prefix and the super-admin type. Otherwise the per-hospital document is used,
				// keyed as prefix::<web-admin type>:<hospitalId>.
				if (hospitalId == null) 
				{
					String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS+"::"+UserType.SUPER_ADMIN.value();
					dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));
				}
				else
				{						
					String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS+"::"+UserType.WEB_ADMIN.value()+":"+hospitalId;
					dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));
				}
				
				// The query returns a JSON array and only its first element is decoded. An empty
				// array raises an index exception, which the generic catch reports as
				// SERVER_ERROR.
				GeneralSettingsDTO generalResponse = Json.decodeValue(dbReply.getBodyAsString(), GeneralSettingsDTO[].class)[0];
				// The stored default password is cleared before encoding, so it is never sent in
				// the response.
				generalResponse.setDefaultPassword(null);
				ResponseUtil.set(reply, Json.encode(generalResponse), GeneralStatus.SUCCESS, languageCode);
			}
			else if(operation.equals(ApplicationConstant.OP_UPDATE_GENERAL))
			{
				
				if(userType.equalsIgnoreCase(UserType.CASUAL_ADMIN.value()) || userType.equalsIgnoreCase(UserType.WEB_ADMIN.value()))
				{
					throw new UnAuthorizedException();
				}
				
				sLog.info("start pmnGeneralUpdate");
				// The same body is decoded twice: once as the settings to store, and once as
				// ConfirmPassword to get the caller's current password.
				GeneralSettingsDTO requestBody = Json.decodeValue(source.getBodyAsString(), GeneralSettingsDTO.class);
				ConfirmPassword requestPassword = Json.decodeValue(source.getBodyAsString(), ConfirmPassword.class);
				
				String docummentId = requestBody.getId();
				// The plain default password from the request is encrypted by GeneralUtil and
				// stored. The forgot-credential branch later hashes this stored value with each
				// target's salt.
				String defaultPassword = GeneralUtil.encryptPassword(requestBody.getPlainPassword());
				requestBody.setDefaultPassword(defaultPassword);
				String passwordUser = requestPassword.getPasswordUser();
				
				JsonObject params = new JsonObject();
				params.put("email", principal.getUser().getEmail());
				// The caller is looked up again by email. A null body or an empty array "[]" means
				// no user matched, and ends in ResetCredentialException.
				Message<?> dbReplyUser = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalByEmail(), params);

				if (null == dbReplyUser.getBodyAsString() || dbReplyUser.getBodyAsString().equals("[]"))
				{
					throw new ResetCredentialException();
				}
				
				JsonObject userJSON = new JsonArray(dbReplyUser.getBodyAsString()).getJsonObject(0);
				String existPassword = userJSON.getString("passwd");
				// The typed password is hashed with the caller's stored salt. A mismatch with
				// passwd rejects the update before anything is written.
				String typedPassword = EncryptorMD5.getSecurePassword(passwordUser, userJSON.getString("salt"));
	
				
				if(!existPassword.equals(typedPassword))
				{
					sLog.info("wrong password");
					throw new InvalidPasswordException();
				}
				
				sLog.info("updating");
				// The whole decoded settings object, including the encrypted default password, is
				// written under the id taken from the request body.
				CommonData.updateEntity(inv, "PRUTOPIA", docummentType, docummentId, requestBody);
				
				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, languageCode);
			}
			else if(operation.equals(ApplicationConstant.OP_RESET_CRED))
			{
				String oldPasssword;
				// A missing oldPassword reads as null because of SUPPRESS_EXCEPTIONS. This catch
				// also maps any parse failure to null, so both cases take the no-old-password path
				// below.
				try
				{
					oldPasssword = ctx.parse(source.getBodyAsString()).read("oldPassword", String.class);
				}
				catch (Exception e)
				{
					sLog.error("ERROR PARSING OLD PASSWORD : {}", e);
					oldPasssword = null;
				}
				
				// With an old password, the caller changes a known password. Without one, the
				// caller can set a password only while the account is not yet verified.
				if(oldPasssword != null)
				{
					String newPassword = ctx.parse(source.getBodyAsString()).read("newPassword", String.class);				
					
					Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", userId));
				
					JsonArray userJSONArray = new JsonArray (dbReply.getBodyAsString());
					JsonObject userJSON = userJSONArray.getJsonObject(0);
					
						
					String salt = userJSON.getString("salt");					
					// Both passwords are hashed with the user's salt, so the comparisons below are
					// between hashes.
					oldPasssword = EncryptorMD5.getSecurePassword(oldPasssword, salt);
					newPassword = EncryptorMD5.getSecurePassword(newPassword, salt);
					
						
						
					if(!userJSON.getString("passwd").equals(oldPasssword))
					{
						throw new ResetCredentialException();
					}
					else
					{
						String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS+"::"+UserType.SUPER_ADMIN.value();
						Message<?> dbReplySuperAdmin = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));
						JsonObject superAdminJSON = new JsonArray (dbReplySuperAdmin.getBodyAsString()).getJsonObject(0);
						// The history limit comes from the global settings, not the hospital's. If
						// the field is missing, getInteger returns null and unboxing it throws
						// NullPointerException, which is reported as DATA_ERROR.
						int limitPassword = superAdminJSON.getInteger("limitHistoryPassword");
						JsonArray historyPassword = new JsonArray();
						// Reusing the current password is rejected before the history is checked.
						if(newPassword.equals(oldPasssword))
						{
							throw new ValidateHistoryPasswordException();
						}
						
						// On the first change, the history holds only the old hash.
						if(userJSON.getJsonArray("historyPassword") == null)
						{
							historyPassword.add(oldPasssword);
							userJSON.put("historyPassword", historyPassword);
						} 
						else
						{
							JsonArray historyPasswd = userJSON.getJsonArray("historyPassword");
							
							// newest entries first, so only the latest limitPassword ones are checked
							ArrayList <String> dataSort = new ArrayList<>();
							
							for ( int x =  historyPasswd.size() -1 ; x>= 0; x--) 
							{
								dataSort.add(historyPasswd.getString(x));
							}
													
							// Example: history [h1,h2,h3] reversed gives [h3,h2,h1]. With a limit
							// of 2, only h3 and h2 are compared, so reusing h1 is accepted. The
							// size check stops early when the history is shorter than the limit,
							// and a limit of 0 or less checks nothing.
							for(int i = 0; i < limitPassword; i++)
							{					
								
								if(dataSort.size() == i)
								{
									break;
								}				
								if(dataSort.get(i).equals(newPassword))
								{
									throw new ValidateHistoryPasswordException();							
								}
							}
																					
							// The old hash is appended at the end, which keeps the stored array
							// oldest-first as the reversal above expects. The array is never
							// trimmed.
							historyPasswd.add(oldPasssword);
							userJSON.put("historyPassword", historyPasswd);
						}
						userJSON.put("passwd", newPassword);
						// Setting verified to true closes the no-old-password path for this
						// account on later calls.
						userJSON.put("verified", true);
						CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userJSON.getString("id"), userJSON);
						// The directory is updated after the database write. An LdapException here
						// is reported while the database already holds the new hash.
						mirrorToLdap(userJSON.getString("email"), userJSON.getString("email"), newPassword);
					}															
					
				}
				else
				{
					String newPassword = ctx.parse(source.getBodyAsString()).read("newPassword", String.class);
					
					sLog.info("DBREPLY READ USERID : {}", userId);
					Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", userId));
				
					JsonArray userJSONArray = new JsonArray (dbReply.getBodyAsString());
					JsonObject userJSON = userJSONArray.getJsonObject(0);
						
					// An account that is already verified must supply its old password. This path
					// serves only unverified accounts.
					if(Boolean.TRUE.equals(userJSON.getBoolean("verified")))
					{
						throw new ResetCredentialException();
					}
					String salt = userJSON.getString("salt");
					newPassword = EncryptorMD5.getSecurePassword(newPassword, salt);
				
					userJSON.put("passwd", newPassword);
					userJSON.put("verified", true);			
						
					sLog.info("USER ID : {}, UPDATING", userJSON.getString("id"));
					CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userJSON.getString("id"), userJSON);
					mirrorToLdap(userJSON.getString("email"), userJSON.getString("email"), newPassword);
				}
				
				// Both reset paths end with this status; any exception above skips it.
				ResponseUtil.set(reply, null, CustomStatus.SUCCESS_RESET_PASSWORD, languageCode);
			}
			else if(operation.equals(ApplicationConstant.OP_FORGOT_CRED))
			{
				
				// Casual admins may not reset other users; finer rules depend on the target's type
				// below.
				if(userType.equalsIgnoreCase(UserType.CASUAL_ADMIN.value()))
				{
					throw new UnAuthorizedException();
				}
				
				String docummentId = ctx.parse(source.getBodyAsString()).read("userId", String.class);
				
				Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", docummentId));
				User userModel = Json.decodeValue(dbReply.getBodyAsString(), User[].class)[0];
				
				// The target's type is derived from the stored user model, not from the request.
				String targetUserType = userService.getUserType(userModel);
				
				sLog.info("token usertype {}, target usertype {}", userType, targetUserType);
				// These combinations are rejected. A master admin may reset only a super admin,
				// and a super admin may not reset a super or master admin. A web admin may reset
				// only a casual admin whose hospital id equals the caller's. Callers of any other
				// type pass.
				if( (userType.equalsIgnoreCase(UserType.MASTER_ADMIN.value()) && !targetUserType.equalsIgnoreCase(UserType.SUPER_ADMIN.value())) 
						|| (userType.equalsIgnoreCase(UserType.SUPER_ADMIN.value()) && (targetUserType.equalsIgnoreCase(UserType.SUPER_ADMIN.value()) || targetUserType.equalsIgnoreCase(UserType.MASTER_ADMIN.value()) ))
						|| (userType.equalsIgnoreCase(UserType.WEB_ADMIN.value()) && (!targetUserType.equalsIgnoreCase(UserType.CASUAL_ADMIN.value())
								|| null == userModel.getHospital() || !userModel.getHospital().getId().equals(hospitalId))))
				{
					throw new UnAuthorizedException();
				}
				
				
				
				
					String defaultPassword = null;
					String salt = userModel.getSalt();
					// This check is exact and case-sensitive. A caller whose type equals the
					// web-admin value gets its hospital's default password; every other caller
					// gets the global one.
					if( userType.equals(UserType.WEB_ADMIN.value()) || userType.equals(UserType.CASUAL_ADMIN.value()) )
					{
						String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS+"::"+UserType.WEB_ADMIN.value()+":"+hospitalId;
						Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));
						
						GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];			
						defaultPassword = generalSettings.getDefaultPassword();	
					}
					else
					{
						Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS+"::"+UserType.SUPER_ADMIN.value()));			
						GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];
						defaultPassword = generalSettings.getDefaultPassword();				
					}	
					
					// The stored default password is hashed with the target's own salt to become
					// the new passwd; the verified flag is left unchanged.
					userModel.setPasswd(EncryptorMD5.getSecurePassword(defaultPassword, salt));						
					CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getId(), userModel);
					// The directory receives the same salted value, and the email stays as it is.
					mirrorToLdap(userModel.getEmail(), userModel.getEmail(), userModel.getPasswd());

				ResponseUtil.set(reply, null, CustomStatus.SUCCESS_FORGOT_PASSWORD, languageCode);
				
			}
			else if(operation.equals(ApplicationConstant.OP_CHANGE_EMAIL))
			{
				String updatedEmail = ctx.parse(source.getBodyAsString()).read("updatedEmail", String.class);				
				String oldPassword = ctx.parse(source.getBodyAsString()).read("oldPassword", String.class);
				
				Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", userId));
				
				User userModel = Json.decodeValue(dbReply.getBodyAsString(), User[].class)[0];
				
				// The typed password is hashed with the stored salt and checked before anything
				// changes. A mismatch raises ResetEmailException.
				oldPassword = EncryptorMD5.getSecurePassword(oldPassword, userModel.getSalt());
				
				
				if(!userModel.getPasswd().equals(oldPassword))
				{
					throw new ResetEmailException();
				}
				
				// The directory entry, found by the current email, is renamed first and given no
				// password. If it fails, the database keeps the old email.
				mirrorToLdap(userModel.getEmail(), updatedEmail, null);
				userModel.setEmail(updatedEmail);
				CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getId(), userModel);
				
				
				ResponseUtil.set(reply, null, CustomStatus.SUCCESS_CHANGE_EMAIL, languageCode);
			}
		}
		catch (NullPointerException ex) 
		{
			// Null pointers, for example from missing fields, are reported as DATA_ERROR.
			// CustomException subclasses supply their own status, and any other exception becomes
			// SERVER_ERROR.
			sLog.error("ERROR LOG NULL POINTER GENERAL HANDLER: [ operation: "+source.getOperation()+" ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
		}
		catch (CustomException ex) 
		{
			sLog.error("ERROR LOG COSTUM GENERAL HANDLER: [ operation: "+source.getOperation()+" ]", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		}
		catch (Exception ex) 
		{
			sLog.error("ERROR LOG GENERAL HANDLER: [ operation: "+source.getOperation()+" ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	// keeps the directory's entry in step with the user's email and password hash when LDAP is on
	private void mirrorToLdap(String email, String newEmail, String passwd) throws LdapException
	{
		// With LDAP off, nothing is called and no error is raised. With it on, a false return from
		// modify becomes LdapException.
		if (LDAP && !new LdapServiceImpl().modify(email, newEmail, passwd, null))
		{
			throw new LdapException();
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) 
	{
		
		// Each permission is compared with the seven SETTINGS_* constants, and the first match
		// supplies its operations. A permission that matches none adds nothing.
		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.SETTINGS_ROLE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_ROLE.getOperations();
			} 
			else if (SecurityConstant.SETTINGS_GROUP.getPermission().equals(permission))
			{
				grantedOperations = SecurityConstant.SETTINGS_GROUP.getOperations();
			}
			else if (SecurityConstant.SETTINGS_DIVISION.getPermission().equals(permission))
			{
				grantedOperations = SecurityConstant.SETTINGS_DIVISION.getOperations();
			}
			else if(SecurityConstant.SETTINGS_USER.getPermission().equals(permission))
			{
				grantedOperations = SecurityConstant.SETTINGS_USER.getOperations();
			}
			else if (SecurityConstant.SETTINGS_PENDING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_PENDING.getOperations();
			}
			else if (SecurityConstant.SETTINGS_AUDITLOG.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_AUDITLOG.getOperations();
			}
			else if (SecurityConstant.SETTINGS_GENERAL.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_GENERAL.getOperations();
			}

			if (grantedOperations != null) {
				// Operations are added to the inherited collection without clearing it first, so
				// repeated calls add to what is already there.
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
