/*
 * Creates a user record. It reads the global settings, rejects an email that the existence query
 * already finds, picks a password source by account type, and fills a User from the DTO with a
 * fresh salt and the global failed-login limit. It then saves the user and writes either a plain
 * entity or a logged entity. The settings helpers read documents whose ids are built from the
 * settings document type and a user type, and keep the first element of the returned JSON array.
 * getUserType maps an existing user back to a type by checking division, group and the
 * master-admin flag in that order.
 */
package id.co.galnotia.pmn.usermgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.security.EncryptorMD5;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.UserType;
import id.co.galnotia.pmn.usermgmt.domain.GeneralSettings;
import id.co.galnotia.pmn.usermgmt.domain.User;
import id.co.galnotia.pmn.usermgmt.domain.dto.UserDTO;
import id.co.galnotia.pmn.usermgmt.exception.EmailRegisteredException;
import id.co.galnotia.pmn.usermgmt.util.CommonData;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class UserService implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Document type used only on the master-admin path, where the new user is stored under its own
	 * id.
	 */
	private static String docummentType = ApplicationConstant.DOCTYPE_USER;
	
	@NonBlocking
	public User create(StatelessFunction.Context inv, id.co.galnotia.pmn.security.model.User operateBy, String accountType, Entity entity,
			UserDTO dto) throws CustomException, NoSuchProviderException, NoSuchAlgorithmException, Exception {

		String email = dto.getEmail();
		String hospitalId = entity.getId();
		// The global settings are read for every account type because they supply the failed-login
		// limit and the fallback default password.
		GeneralSettings superSettings = getSuperSettings(inv);
		// check if email exist
		checkEmailExist(inv, email);

		String defaultPassword;

		// Web and casual admins both take the default password of the settings document for the
		// entity's hospital. A super admin takes the DTO's encrypted password, which is salted and
		// hashed again below. Every other type, including master admin, falls back to the global
		// default.
		if (accountType.equals(UserType.WEB_ADMIN.value())) {
			GeneralSettings generalSettings = getHospitalSettings(inv, hospitalId);
			defaultPassword = generalSettings.getDefaultPassword();
		} else if (accountType.equals(UserType.CASUAL_ADMIN.value())) {
			GeneralSettings generalSettings = getHospitalSettings(inv, hospitalId);
			defaultPassword = generalSettings.getDefaultPassword();
		} else if (accountType.equals(UserType.SUPER_ADMIN.value())) {
			defaultPassword = dto.getEncryptedPassword();
		} else {
			defaultPassword = superSettings.getDefaultPassword();
		}

		// The login-attempt counter starts at the configured failure limit.
		int defaultLoginAttempt = superSettings.getFailedLoginAttempt();

		String salt = EncryptorMD5.getSalt();
		User model = new User();
		// set from dto
		model.setStatus(dto.getStatus());
		model.setName(dto.getName());
		model.setEmail(dto.getEmail());
		model.setHospital(dto.getHospital());
		model.setGroupId(dto.getGroupId());
		model.setDivisionId(dto.getDivisionId());

		// The salt is stored next to the hash so that a later check can recompute the same value.
		model.setPasswd(EncryptorMD5.getSecurePassword(defaultPassword, salt));
		model.setLoginAttempt(defaultLoginAttempt);
		model.setSalt(salt);
		model.setVerified(true);
		model.save(operateBy);
		// Master admins are written directly with createEntity. Every other type goes through
		// createLogEntity with a CREATE action, the model passed twice, the operator id and the
		// entity.
		if(accountType.equals(UserType.MASTER_ADMIN.value())) {
			CommonData.createEntity(inv, "PRUTOPIA", docummentType, model.getId(), model);
			}else {
			CommonData.createLogEntity(inv, "PRUTOPIA", "CREATE", model, model, operateBy.getId(), entity);
		}

		return model;
	}

	/* HELPER FUNCTION ------------------------------------------------------ */

	@NonBlocking
	private GeneralSettings getSuperSettings(StatelessFunction.Context inv) throws Exception {
		// The id has the form "<settings type>::<super admin value>".
		Message<?> dbReplySuperGeneral = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id",
				ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));

		// The reply is decoded as an array and element 0 is taken, so an empty array throws
		// ArrayIndexOutOfBoundsException.
		GeneralSettings superSettings = Json.decodeValue(dbReplySuperGeneral.getBodyAsString(),
				GeneralSettings[].class)[0];

		return superSettings;
	}

	@NonBlocking
	private GeneralSettings getHospitalSettings(StatelessFunction.Context inv, String hospitalId) throws Exception {
		// The id has the form "<settings type>::<web admin value>:<hospitalId>", with a single
		// colon before the hospital id. Web and casual admins read this same document.
		String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.WEB_ADMIN.value() + ":"
				+ hospitalId;

		Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));

		GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];

		return generalSettings;
	}

	@NonBlocking
	private void checkEmailExist(StatelessFunction.Context inv, String email) throws CustomException, Exception {
		JsonObject params = new JsonObject();
		params.put("email", email);

		Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryCheckExistEmail(), params);

		// Any non-null reply body counts as an existing email. Only a null body lets creation
		// continue.
		if (dbReply.getBodyAsString() != null) {
			throw new EmailRegisteredException();
		}
	}
	
	@NonBlocking
	public String getUserType(User existModel) throws Exception {
		String userType;
		// Order decides ties: a user with both a division and a group is a casual admin. A user
		// with neither is a super admin unless flagged as master admin.
		if (existModel.getDivisionId() != null && !existModel.getDivisionId().isEmpty()) {
			userType = UserType.CASUAL_ADMIN.value();
		} else if (existModel.getGroupId() != null && !existModel.getGroupId().isEmpty()) {
			userType = UserType.WEB_ADMIN.value();
		} else if (!existModel.isMasterAdmin()) {
			userType = UserType.SUPER_ADMIN.value();
		} else {
			userType = UserType.MASTER_ADMIN.value();
		}
		return userType;
	}
}
