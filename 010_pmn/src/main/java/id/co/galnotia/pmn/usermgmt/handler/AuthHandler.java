/*
 * Handles four authentication operations, chosen by the message's operation name: login, token
 * check, token refresh and logout. Before any of them runs, a configuration query is made, and
 * every operation is refused while a maintenance window is active. Login checks the stored
 * password (and LDAP when enabled) and keeps a remaining-attempts counter on the user record. It
 * then derives a user type and permission list, gets a session id from the notification subscribe
 * service, and issues access and refresh JWTs that carry that session id. Check and refresh decode
 * a token and confirm its session with the session service, and logout unsubscribes the session.
 * Results and failures are written into the reply through ResponseUtil, and each caught exception
 * type maps to a status.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.ServerMaintenanceException;
import id.co.galnotia.pmn.model.UserSessionInformation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.EncryptorMD5;
import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.UserRole;
import id.co.galnotia.pmn.usermgmt.constant.UserType;
import id.co.galnotia.pmn.usermgmt.domain.GeneralSettings;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.LoginRequestDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.response.LoginResponseDTO;
import id.co.galnotia.pmn.usermgmt.exception.AccountLastLoginAttempt;
import id.co.galnotia.pmn.usermgmt.exception.AccountLockedException;
import id.co.galnotia.pmn.usermgmt.exception.AccountLoginAttemptOverException;
import id.co.galnotia.pmn.usermgmt.exception.InvalidPasswordException;
import id.co.galnotia.pmn.usermgmt.exception.LdapException;
import id.co.galnotia.pmn.usermgmt.exception.UserNotFoundException;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapService;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapServiceImpl;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.validation.ClientValidation;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.jsonwebtoken.Claims;
import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the login, check token, refresh token and logout operations.
 */
public class AuthHandler extends StatelessMessageHandler {
    private static Logger sLog = LoggerFactory.getLogger(AuthHandler.class);
    /**
     * Copied from ApplicationConstant.LDAP once, when the class loads. When true, login also calls
     * LdapService.authenticate, but only after the local password comparison has already passed.
     */
    private static boolean LDAP = ApplicationConstant.LDAP;
    private static final long serialVersionUID = 2L;

    public AuthHandler() {
        super(false);
    }

    /**
     * Creates the reply from the incoming message and lets the four-argument overload fill it in.
     * It returns that same reply object, so the caller gets whatever status and body the overload
     * set, errors included.
     */
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    /**
     * Runs the maintenance check and then branches on the operation name. An operation that
     * matches none of the four constants leaves the reply untouched. Each branch either sets a
     * success status itself or throws, and the catch blocks at the end turn the exception into a
     * status on the same reply.
     */
    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        sLog.info("RECEIVED AUTH USER WITH OPERATION : {}", m.getOperation());
        // A new LDAP service instance is created on every call. Only the login branch uses it, and
        // only when the LDAP flag is true.
        LdapService ldapService = new LdapServiceImpl();
        try {
            // SUPPRESS_EXCEPTIONS makes JsonPath reads return null for a missing path instead of
            // throwing. Callers of ctx must therefore expect null values, which usually surface
            // later as a NullPointerException mapped to DATA_ERROR.
            Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
            ParseContext ctx = JsonPath.using(cfg);

            // The query reads the maintenance configuration document by key. It yields a single
            // row whose statusMt is 'MAINTENANCE' only when the current time lies between
            // timeStart and timeFinish and isActive is true. For example, a window that has ended,
            // or isActive false, gives 'NO_MAINTENANCE'.
            Message<?> maintenanceReply = CommonData.queryEntity(inv, "SELECT CASE "
                    + "WHEN NOW_MILLIS() BETWEEN (STR_TO_MILLIS(timeStart)) "
                    + "AND  (STR_TO_MILLIS(timeFinish)) AND isActive = TRUE THEN 'MAINTENANCE' "
                    + "ELSE 'NO_MAINTENANCE' END AS statusMt FROM PRUTOPIA USE KEYS 'Pmn::Config::Maintenance' ", new JsonObject());
            // Reads statusMt from the first row. If the document is absent the result is null, the
            // equalsIgnoreCase call below throws NullPointerException, and the request ends with
            // DATA_ERROR instead of being processed.
            String statusMt = ctx.parse(maintenanceReply.getBodyAsString()).read("[0].statusMt", String.class);

            // The check comes before the operation switch, so during maintenance even logout and
            // token checks are rejected with the maintenance exception's status.
            if (statusMt.equalsIgnoreCase("MAINTENANCE")) {
                throw new ServerMaintenanceException();
            }

            String operation = m.getOperation();
            if (operation.equals(ApplicationConstant.OP_LOGIN_USER)) {
                sLog.debug("---LOGIN USER---");
                LoginRequestDTO requestBody = Json.decodeValue(m.getBodyAsString(), LoginRequestDTO.class);
                sLog.debug("RECEIVED LOGIN USER WITH EMAIL : {}", requestBody.getEmail());
                LoginResponseDTO response = new LoginResponseDTO();//response class
                String email = requestBody.getEmail();//email from request
                JsonObject params = new JsonObject();//parameter
                params.put("email", email);//to cek wether user exist

                // Looks the user up by the request email. The result is a JSON array whose first
                // element holds the principal fields plus a nested user object, and the code below
                // reads it that way.
                Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalByEmail(), params);//result

                // A null body or an empty array means no matching user. The thrown exception is
                // handled by the catch blocks at the end of the method.
                if (null == dbReply.getBodyAsString() || dbReply.getBodyAsString().equals("[]")) {
                    throw new UserNotFoundException();//kalo gak ketemu throw break
                }

                JsonObject userJSON = new JsonArray(dbReply.getBodyAsString()).getJsonObject(0);//kalo ketemu jadiin json

                JsonObject userModel = userJSON.getJsonObject("user");//ngambil user:{obq}
                String hospitalId = "PruHost";

                // The default hospital id is kept when the user has no hospital object. A
                // super-admin login replaces it further down with a fixed value before the
                // subscribe call.
                if (userModel.getJsonObject("hospital") != null) { //cek hospital == null
                    hospitalId = userModel.getJsonObject("hospital").getString("id");
                }

                // The lock check runs before the password comparison, so a locked account never
                // has its attempt counter decremented. A missing locked field unboxes null and
                // ends in DATA_ERROR.
                if (userModel.getBoolean("locked")) {
                    throw new AccountLockedException();
                }

                Principal principal = Json.decodeValue(userJSON.toString(), Principal.class);//user json
                String existPassword = userJSON.getString("passwd");//pass db
                // Derives a value from the request password and the user's stored salt. Login
                // succeeds past this point only when that value equals the stored passwd string
                // exactly.
                String passedPassword = EncryptorMD5.getSecurePassword(requestBody.getPassword(),
                        userJSON.getString("salt"));//request pass

                // Each failed comparison writes the decremented counter back to the user document
                // before throwing, so the count survives the failed request. For example, with
                // loginAttempt 3 the counter becomes 2 and InvalidPasswordException is thrown.
                // From 2 it becomes 1 and AccountLastLoginAttempt is thrown. From 1 (or anything
                // lower) it becomes 0, the account is locked and AccountLoginAttemptOverException
                // is thrown.
                if (!existPassword.equals(passedPassword)) {
                    int currentLoginAttempt = userModel.getInteger("loginAttempt") - 1;
                    // The counter is clamped to 0 here so a stored value that is already 0 or
                    // negative is saved as 0 together with locked true.
                    if (currentLoginAttempt <= 0) {//kalo login attemp < == 0
                        currentLoginAttempt = 0;
                        userModel.put("locked", Boolean.valueOf(true));
                        userModel.put("loginAttempt", currentLoginAttempt);
                        //update entity
                        CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
                        throw new AccountLoginAttemptOverException();//throw error
                    }
                    if (currentLoginAttempt == 1) {//kalo login attemp = 1
                        userModel.put("loginAttempt", currentLoginAttempt);

                        CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
                        throw new AccountLastLoginAttempt();//throw error
                    }

                    userModel.put("loginAttempt", currentLoginAttempt);
                    CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);
                    throw new InvalidPasswordException();//throw error
                }
                
                // LDAP authentication receives passedPassword, the value derived from the password
                // and salt, not the raw request password.
                if (LDAP) {
                    boolean valid = ldapService.authenticate(requestBody.getEmail(), passedPassword);
                    if (!valid) {
                        throw new LdapException();
                    }
                }
                // Runs after the password and LDAP checks, so an inactive account is reported only
                // to a caller who supplied the right password.
                ClientValidation.checkUserActive(userModel);//cek act

                // group_ and division must both be present objects, because isEmpty is called on
                // them below. A missing masterAdmin field unboxes null. Any of these gaps ends in
                // DATA_ERROR.
                JsonObject userGroup = userJSON.getJsonObject("group_");//cek lagi for user group, division, master,api cleient
                JsonObject userDivision = userJSON.getJsonObject("division");
                boolean masterAdmin = userJSON.getBoolean("masterAdmin");
                boolean apiClient = false;

                // apiClient defaults to false when the key is absent. The apiClient branch is
                // reached only when masterAdmin is true and division and group are empty.
                if (userJSON.containsKey("apiClient")) {
                    apiClient = userJSON.getBoolean("apiClient");
                }
                sLog.debug("--PRINCIPAL INFO---");
                sLog.debug("userGroup : {}", userGroup);
                sLog.debug("userDivision : {}", userDivision);
                sLog.debug("masterAdmin : {]", masterAdmin);

                sLog.info("Login user operation -email: {} userGroup: {} userDevision: {} masterAdmin: {}", email, userGroup, userDivision, masterAdmin);
                // The user type is chosen by the first matching condition. A non-empty division
                // gives CASUAL_ADMIN, otherwise a non-empty group gives WEB_ADMIN, otherwise
                // masterAdmin false gives SUPER_ADMIN, otherwise apiClient true gives API_CLIENT,
                // and anything else gives MASTER_ADMIN.
                String userType;//diuser permission, cek divisi, group, superadmin, masteradmin api client

                if (!userDivision.isEmpty()) {
                    userType = UserType.CASUAL_ADMIN.value();

                    // Division users get the permission strings stored on their division document
                    // unchanged, so their permissions are data-driven. Every other type gets a
                    // list fixed in this code.
                    List listPermission = userJSON.getJsonObject("division").getJsonArray("permissions").getList();
                    principal.setPermissions(listPermission);
                } else if (!userGroup.isEmpty()) {
                    userType = UserType.WEB_ADMIN.value();

                    List<String> listPermission = new ArrayList<>();
                    listPermission.add("Settings:Pending");
                    listPermission.add("Settings:Divisi");
                    listPermission.add("Settings:User");
                    listPermission.add("Settings:AuditLog");
                    listPermission.add("Settings:General");

                    principal.setPermissions(listPermission);
                } else if (!masterAdmin) {
                    userType = UserType.SUPER_ADMIN.value();

                    String role;
                    // A missing role falls back to PMN_INTERNAL_B. That role is also set on the
                    // principal so it ends up inside the issued tokens.
                    if (null != userModel.getString("role")) {
                        role = userModel.getString("role");
                    } else {
                        role = UserRole.PMN_INTERNAL_B.value();
                    }
                    principal.getUser().setRole(role);
                    List<String> masterPermissions = new ArrayList<>();
                    masterPermissions.add("Admission:Admission");
                    masterPermissions.add("Admission:PendaftaranBaru");
                    masterPermissions.add("Admission:RoomAndBoard");
                    masterPermissions.add("Admission:InitialMedicalReport");
                    masterPermissions.add("Admission:AdmissionFinish");
                    masterPermissions.add("Admission:PatientInformation");
                    masterPermissions.add("Admission:PrebookingList");
                    masterPermissions.add("Admission:InitialMedicalReportForAccident");
                    masterPermissions.add("Admission:PendingDocument");
                    masterPermissions.add("Admission:PendingDocumentDetail");
                    masterPermissions.add("Admission:ListPolicy");
                    masterPermissions.add("Outpatient:Outpatient");
                    masterPermissions.add("Outpatient:OutpatientDetail");
                    masterPermissions.add("Outpatient:OutpatientSearch");
                    masterPermissions.add("Outpatient:FinalMedicalReport");
                    masterPermissions.add("Outpatient:OutpatientFinish");
                    masterPermissions.add("Outpatient:ListPolicy");
                    masterPermissions.add("MedicalRecord:MedicalRecord");
                    masterPermissions.add("MedicalRecord:MedicalRecordDetail");
                    masterPermissions.add("MedicalRecord:Lml");
                    masterPermissions.add("Discharge:Discharge");
                    masterPermissions.add("Discharge:Detail");
                    masterPermissions.add("Discharge:FinalMedicalReport");
                    masterPermissions.add("ClaimSettlement:ClaimSettlement");
                    masterPermissions.add("ClaimSettlement:ListCase");
                    masterPermissions.add("ClaimSettlement:AddInvoice");
                    masterPermissions.add("ClaimSettlement:Confirmation");
                    masterPermissions.add("ClaimSettlement:Finish");
                    masterPermissions.add("ClaimSettlement:DetailClaim");
                    masterPermissions.add("ClaimSettlement:InvoiceRevision");
                    masterPermissions.add("PreAdmission:PreAdmission");
                    masterPermissions.add("CaseMonitoring:CaseMonitoring");
                    masterPermissions.add("CaseMonitoring:PatientInformation");
                    masterPermissions.add("CaseMonitoring:DailyBilling");
                    masterPermissions.add("CaseMonitoring:DetailCost");
                    masterPermissions.add("CaseMonitoring:TopupLog");

                    // The case-insensitive role match picks the Settings entries. PMN_INTERNAL_A
                    // gets Pending, AuditLog and General, while any other role gets Group, User,
                    // Role, AuditLog and General.
                    if (role.equalsIgnoreCase(UserRole.PMN_INTERNAL_A.value())) {
                        masterPermissions.add("Settings:Pending");

                        masterPermissions.add("Settings:AuditLog");

                        masterPermissions.add("Settings:General");
                    } else {
                        masterPermissions.add("Settings:Group");

                        masterPermissions.add("Settings:User");

                        masterPermissions.add("Settings:Role");

                        masterPermissions.add("Settings:AuditLog");

                        masterPermissions.add("Settings:General");

                    }
                    masterPermissions.add("PreBooking:PreBooking");
                    masterPermissions.add("PreBooking:PreBookingDetail");
                    masterPermissions.add("PreBooking:PendaftaranBaru");
                    masterPermissions.add("PreBooking:RoomAndBoard");
                    masterPermissions.add("PreBooking:AdmissionFinish");
                    masterPermissions.add("PreBooking:InitialMedicalReport");
                    masterPermissions.add("PreBooking:InitialMedicalReportForAccident");
                    masterPermissions.add("PreBooking:ListPolicy");
                    masterPermissions.add("Outpatient:PrebookingList");
                    masterPermissions.add("PreBooking:FinalMedicalReport");
                    masterPermissions.add("FlashMessage:FlashMessage");
                    masterPermissions.add("FlashMessage:DetailMessage");
                    masterPermissions.add("DailyMonitoring:DailyMonitoring");
                    masterPermissions.add("DailyMonitoring:DailyMonitoringDetail");
                    masterPermissions.add("DailyMonitoring:DailyMonitoringForm");
                    masterPermissions.add("Outpatient:OutpatientPendingDocument");
                    masterPermissions.add("Outpatient:OutpatientPendingDocumentDetail");
                    masterPermissions.add("PreBooking:PreBookingPendingDocument");
                    masterPermissions.add("PreBooking:PreBookingPendingDocumentDetail");
                    masterPermissions.add("CaseMonitoring:CaseMonitoringPendingDocument");
                    masterPermissions.add("CaseMonitoring:CaseMonitoringPendingDocumentDetail");
                    masterPermissions.add("Discharge:DischargePendingDocument");
                    masterPermissions.add("Discharge:DischargePendingDocumentDetail");
                    masterPermissions.add("Outpatient:DocumentCompleteness");
                    masterPermissions.add("CaseMonitoring:RequestInterimBill");
                    masterPermissions.add("PreAdmission:PreAdmission");
                    principal.setPermissions(masterPermissions);

                    // Super admins are subscribed under a fixed hospital id, whatever hospital
                    // their user record names.
                    hospitalId = "SUPER_ADMIN_HOSPITAL";
                } else if (apiClient) {
                    userType = UserType.API_CLIENT.value();

                    // API clients get an empty permission list, not null, so the principal still
                    // carries a permissions array.
                    List<String> permission = new ArrayList<>();
                    principal.setPermissions(permission);
                } else {
                    userType = UserType.MASTER_ADMIN.value();

                    List<String> masterPermissions = new ArrayList<>();

                    masterPermissions.add("Settings:User");
                    masterPermissions.add("Settings:General");
                    masterPermissions.add("Settings:AuditLog");

                    principal.setPermissions(masterPermissions);
                }
                principal.setUserType(userType);

                // General settings are stored under the id DOCTYPE_GENERAL_SETTINGS followed by
                // "::" and the SUPER_ADMIN type value. The same lookup is repeated in the check
                // and refresh branches.
                Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));
                
                //decode value configuration to index ke 0
                GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];
                
                //isi data ke user
                JsonObject updateUser = userModel;
                // On a successful login the remaining attempt count is reset to the configured
                // failedLoginAttempt value. For example, with a setting of 3, the next three wrong
                // passwords go 2, 1, 0, and the last of them locks the account.
                updateUser.put("loginAttempt", generalSettings.getFailedLoginAttempt());//reset login attempts to the configured limit
                //update data, result data
                CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), updateUser);
                
                // The subscribe service is called with the email and the resolved hospital id. Its
                // reply must be a JSON object with a sessionId, and that id is embedded in both
                // tokens and later looked up by check, refresh and logout.
                Message<?> reqSubscribe = inv.newMessage("pmnNotifSubscribe");
                JsonObject body = new JsonObject().put("email", email).put("hospitalId", hospitalId);
                reqSubscribe.setBodyAsString(Json.encode(body));
                Message<?> resSubscribe = inv.invoke(reqSubscribe);//pmn notif subs
                sLog.debug("reqSubscribe : {}", resSubscribe.getBodyAsString());
                String sessionId = new JsonObject(resSubscribe.getBodyAsString()).getString("sessionId");

                sLog.debug("principal info : {}", JsonObject.mapFrom(principal));
                // Both tokens carry the same session id and principal and differ only in lifetime.
                // At login the access token gets a quarter of timeOutDuration, so a setting of 60
                // gives an access token of 15 and a refresh token of 60 in the same unit.
                String accessToken = JwtUtil.createJWT((generalSettings.getTimeOutDuration() / 4L), sessionId, principal);//bagi 4
                String refreshToken = JwtUtil.createJWT(generalSettings.getTimeOutDuration(), sessionId, principal);
                sLog.info("--- Update sessionId");

                //update sesssion user when login
                Message<?> dbReplySearchMetaId = CommonData.queryEntity(inv, QueryConstant.queryGetMetaIdDocumentUser(), params);
                
                // Only the first decoded record is used. An empty result list makes get(0) throw
                // IndexOutOfBoundsException, which ends in SERVER_ERROR.
                List<UserSessionInformation> userInformation = Json.decodeValue(dbReplySearchMetaId.getBodyAsString(), new TypeReference<List<UserSessionInformation>>() {
                });
                
                if (null != userInformation.get(0).getSessions()) {

                    // The new session id is added to the first record's session list only when it
                    // is not already present, so that list never gains a duplicate of it.
                    if (!userInformation.get(0).getSessions().contains(sessionId)) {
                        userInformation.get(0).getSessions().add(sessionId);
                    }
                } else {
                    List<String> sessionsIdList = new ArrayList<>();
                    sessionsIdList.add(sessionId);//data kosong tambah sessionid
                }
                
                response.setLanguage("id");
                response.setMaxDocummentUpload(generalSettings.getMaxDocummentUpload());
                response.setTimeOutDuration(generalSettings.getTimeOutDuration());
                response.setRefreshToken(refreshToken);
                response.setAccessToken(accessToken);
                sLog.info("Login operation result - email: {}", email);
                //time range
                dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", "Pmn::Config::TimeRange"));

                // The time-range and max-upload-size settings are decoded into LoginResponseDTO
                // only to reuse its getters. Each query result must be a non-empty array,
                // otherwise indexing [0] fails with SERVER_ERROR.
                LoginResponseDTO getTimeRange = Json.decodeValue(dbReply.getBodyAsString(), LoginResponseDTO[].class)[0];

                response.setTimeRange(getTimeRange.getTimeRange());
                //max upload size
                dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", "Pmn::Config::MaxUploadSize"));

                LoginResponseDTO getMaxUploadSize = Json.decodeValue(dbReply.getBodyAsString(), LoginResponseDTO[].class)[0];

                response.setMaxUploadSize(getMaxUploadSize.getMaxUploadSize());

                // The success reply is set before lastLogin is recorded. If the update below
                // throws, a catch block sets the reply again with an error status.
                ResponseUtil.set(reply, Json.encode(response), CustomStatus.SUCCESS_LOGIN, languageCode);
                userModel.put("lastLogin", TimeUtil.getCurrentTime8601());//ketika login login set to last login di user

                CommonData.updateEntity(inv, "PRUTOPIA", ApplicationConstant.DOCTYPE_USER, userModel.getString("id"), userModel);//update
            } else if (operation.equals(ApplicationConstant.OP_CHECK_TOKEN)) {//cek token
                // The body must be JSON with an accessToken field. If the field is missing, null
                // goes to the token decoder.
                String accessToken = ctx.parse(m.getBodyAsString()).read("accessToken", String.class);
                sLog.debug("RECEIVED CHECK TOKEN");

                //decode token
                String claims = Json.encode(JwtUtil.decodeJWT(accessToken));//ngubah jadi string format json
                String userId = ctx.parse(claims).read("user.id", String.class);//cek user id from body response dari .decodeJWT
                String sessionId = ctx.parse(claims).read("sessionId", String.class);
                sLog.debug("Check Token Operation - userId: {} sessionId: {}", userId, sessionId);

                //cek and send session from notifier 
                Message<?> checkToken = inv.newMessage("pmnCheckSession");//check user session
                JsonObject bodyResponseCheckToken = new JsonObject().put("sessionId", sessionId);
                checkToken.setBodyAsString(Json.encode(bodyResponseCheckToken));
                Message<?> checkTokenResult = inv.invoke(checkToken);
                String replyStatus = new JsonObject(checkTokenResult.getBodyAsString()).getString("STATUS");
                sLog.info("Check Token Operation - userId: {} sessionId: {} reply: {}", userId, sessionId, replyStatus);

                // Only the exact string OK counts as valid. Any other value sets INVALID_TOKEN
                // with no body.
                if (replyStatus.equals("OK")) {
                    JsonObject response = new JsonObject();

                    //get info max doc upload and timeout duration from system
                    Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                            new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));

                    GeneralSettings generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];
                    response.put("language", "id");
                    // isExpired is always false on this path, since non-OK sessions go to the else
                    // branch instead.
                    response.put("isExpired", Boolean.valueOf(false));
                    response.put("maxDocummentUpload", generalSettings.getMaxDocummentUpload());
                    response.put("timeOutDuration", generalSettings.getTimeOutDuration());
                    //get time range from system
                    Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", "Pmn::Config::TimeRange"));

                    LoginResponseDTO getTimeRange = Json.decodeValue(dbReply.getBodyAsString(), LoginResponseDTO[].class)[0];

                    response.put("timeRange", getTimeRange.getTimeRange());
                    dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                            new JsonObject().put("id", "Pmn::Config::MaxUploadSize"));

                    LoginResponseDTO getMaxUploadSize = Json.decodeValue(dbReply.getBodyAsString(), LoginResponseDTO[].class)[0];

                    response.put("maxUploadSize", getMaxUploadSize.getMaxUploadSize());

                    //update session user
                    JsonObject params = new JsonObject();//param
                    params.put("id", userId);
                    //hit db
                    Message<?> dbReplySearchMetaId = CommonData.queryEntity(inv, QueryConstant.queryGetDataSessionUser(), params);
                    // Sessions are looked up here by user id taken from the token, while login
                    // looks them up by email. As at login, only the first record is consulted, and
                    // an empty result gives SERVER_ERROR.
                    List<UserSessionInformation> userInformation = Json.decodeValue(dbReplySearchMetaId.getBodyAsString(), new TypeReference<List<UserSessionInformation>>() {
                    });

                    sLog.info("-------------- {} {}", Json.encode(userInformation), userInformation.get(0).getSessions());
                    if (null == userInformation.get(0).getSessions() || userInformation.get(0).getSessions().isEmpty()) {//cek null or is empty
                        List<String> sessionsIdList = new ArrayList<>();//tambah pada sesi
                        sessionsIdList.add(sessionId);
                    } else if (!userInformation.get(0).getSessions().contains(sessionId)) {//not contains tambah ke list session
                        userInformation.get(0).getSessions().add(sessionId);
                    }
                    ResponseUtil.set(reply, Json.encode(response), CustomStatus.SUCCESS_CHECK_TOKEN, languageCode);
                } else {

                    ResponseUtil.set(reply, null, GeneralStatus.INVALID_TOKEN, languageCode);
                }
            } else if (operation.equals(ApplicationConstant.OP_REFRESH_TOKEN)) {
                sLog.debug("---REFRESH TOKEN---");
                // This branch reads the refreshToken field, and the token's claims decide which
                // user and session are refreshed.
                String requestAccessToken = ctx.parse(m.getBodyAsString()).read("refreshToken", String.class);
                sLog.debug("RECEIVED REFRESH TOKEN");

                Claims asd = JwtUtil.decodeJWT(requestAccessToken);//to decode token
                String claims = Json.encode(asd);//konvert jadi json to string
                String userId = ctx.parse(claims).read("user.id", String.class);
                String sessionId = ctx.parse(claims).read("sessionId", String.class);

                sLog.debug("---session check---");
                Message<?> checkSession = inv.newMessage("pmnCheckSession");
                checkSession.setBodyAsString(Json.encode(new JsonObject().put("sessionId", sessionId)));
                Message<?> checkSessionResult = inv.invoke(checkSession);
                // The constant is placed first so a missing STATUS is treated as invalid instead
                // of throwing. Any non-OK session is rejected with INVALID_TOKEN before the user
                // is loaded.
                if (!"OK".equals(new JsonObject(checkSessionResult.getBodyAsString()).getString("STATUS"))) {
                    throw new CustomException(GeneralStatus.INVALID_TOKEN);
                }
                JsonObject params = new JsonObject();
                params.put("id", userId);
                
                Message<?> dbUser = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalById(), params);
                
                // The user is reloaded from the store by id, so lock status and role changes made
                // since login show up in the new tokens. An empty result array ends in
                // SERVER_ERROR.
                JsonObject userJSON = new JsonArray(dbUser.getBodyAsString()).getJsonObject(0);
                // Boolean.TRUE.equals treats a missing locked field as unlocked, whereas the login
                // branch unboxes the same field and fails on null.
                if (Boolean.TRUE.equals(userJSON.getJsonObject("user").getBoolean("locked"))) {
                    throw new AccountLockedException();
                }
                
                Principal principal = Json.decodeValue(userJSON.toString(), Principal.class);
                String hospitalId = "PruHost";
                String email = userJSON.getJsonObject("user").getString("email");

                // Here the hospital id comes from an entity object on the principal record, unlike
                // login, which reads the hospital object under user.
                if (userJSON.getJsonObject("entity") != null) {
                    hospitalId = userJSON.getJsonObject("entity").getString("id");
                }

                Message<?> dbGeneral = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));
                GeneralSettings generalSettings = Json.decodeValue(dbGeneral.getBodyAsString(), GeneralSettings[].class)[0];
                JsonObject userGroup = userJSON.getJsonObject("group_");
                JsonObject userDivision = userJSON.getJsonObject("division");
                
                String userType;//cek user
                
                // Only three types are derived here. Any user whose division and group are both
                // empty gets the super-admin type and permission list, including users who logged
                // in as master admin or API client.
                if (!userDivision.isEmpty()) {
                    userType = UserType.CASUAL_ADMIN.value();
                    List listPermission = userJSON.getJsonObject("division").getJsonArray("permissions").getList();
                    principal.setPermissions(listPermission);
                } else if (!userGroup.isEmpty()) {
                    userType = UserType.WEB_ADMIN.value();

                    List<String> listPermission = new ArrayList<>();
                    listPermission.add("Settings:Pending");
                    listPermission.add("Settings:Divisi");
                    listPermission.add("Settings:User");
                    listPermission.add("Settings:AuditLog");
                    listPermission.add("Settings:General");

                    principal.setPermissions(listPermission);
                } else {
                    userType = UserType.SUPER_ADMIN.value();

                    String role;
                    if (null != userJSON.getJsonObject("user").getString("role")) {
                        role = userJSON.getJsonObject("user").getString("role");
                    } else {
                        role = UserRole.PMN_INTERNAL_B.value();
                    }

                    principal.getUser().setRole(role);
                    List<String> masterPermissions = new ArrayList<>();

                    if (role.equalsIgnoreCase(UserRole.PMN_INTERNAL_A.value())) {
                        masterPermissions.add("Settings:Pending");

                        masterPermissions.add("Settings:AuditLog");

                        masterPermissions.add("Settings:General");
                    } else {
                        masterPermissions.add("Settings:Group");

                        masterPermissions.add("Settings:User");

                        masterPermissions.add("Settings:Role");

                        masterPermissions.add("Settings:AuditLog");

                        masterPermissions.add("Settings:General");

                    }

                    masterPermissions.add("Admission:Admission");

                    masterPermissions.add("Admission:PendaftaranBaru");

                    masterPermissions.add("Admission:RoomAndBoard");

                    masterPermissions.add("Admission:InitialMedicalReport");

                    masterPermissions.add("Admission:AdmissionFinish");

                    masterPermissions.add("Admission:PatientInformation");

                    masterPermissions.add("Admission:PrebookingList");

                    masterPermissions.add("Admission:InitialMedicalReportForAccident");

                    masterPermissions.add("Admission:PendingDocument");

                    masterPermissions.add("Admission:PendingDocumentDetail");

                    masterPermissions.add("Admission:ListPolicy");

                    masterPermissions.add("Outpatient:Outpatient");

                    masterPermissions.add("Outpatient:OutpatientDetail");

                    masterPermissions.add("Outpatient:OutpatientSearch");

                    masterPermissions.add("Outpatient:FinalMedicalReport");

                    masterPermissions.add("Outpatient:OutpatientFinish");

                    masterPermissions.add("Outpatient:ListPolicy");

                    masterPermissions.add("MedicalRecord:MedicalRecord");

                    masterPermissions.add("MedicalRecord:MedicalRecordDetail");

                    masterPermissions.add("MedicalRecord:Lml");

                    masterPermissions.add("Discharge:Discharge");

                    masterPermissions.add("Discharge:Detail");

                    masterPermissions.add("Discharge:FinalMedicalReport");

                    masterPermissions.add("ClaimSettlement:ClaimSettlement");

                    masterPermissions.add("ClaimSettlement:ListCase");

                    masterPermissions.add("ClaimSettlement:AddInvoice");

                    masterPermissions.add("ClaimSettlement:Confirmation");

                    masterPermissions.add("ClaimSettlement:Finish");

                    masterPermissions.add("ClaimSettlement:DetailClaim");

                    masterPermissions.add("ClaimSettlement:InvoiceRevision");

                    masterPermissions.add("PreAdmission:PreAdmission");

                    masterPermissions.add("PreBooking:PreBooking");

                    masterPermissions.add("PreBooking:PreBookingDetail");

                    masterPermissions.add("PreBooking:PendaftaranBaru");

                    masterPermissions.add("PreBooking:RoomAndBoard");

                    masterPermissions.add("PreBooking:AdmissionFinish");

                    masterPermissions.add("PreBooking:InitialMedicalReport");

                    masterPermissions.add("PreBooking:InitialMedicalReportForAccident");

                    masterPermissions.add("PreBooking:ListPolicy");

                    masterPermissions.add("Outpatient:PrebookingList");

                    masterPermissions.add("PreBooking:FinalMedicalReport");

                    masterPermissions.add("FlashMessage:FlashMessage");

                    masterPermissions.add("FlashMessage:DetailMessage");

                    masterPermissions.add("DailyMonitoring:DailyMonitoring");

                    masterPermissions.add("DailyMonitoring:DailyMonitoringDetail");

                    masterPermissions.add("DailyMonitoring:DailyMonitoringForm");

                    masterPermissions.add("Outpatient:OutpatientPendingDocument");

                    masterPermissions.add("Outpatient:OutpatientPendingDocumentDetail");

                    masterPermissions.add("PreBooking:PreBookingPendingDocument");

                    masterPermissions.add("PreBooking:PreBookingPendingDocumentDetail");

                    masterPermissions.add("CaseMonitoring:CaseMonitoringPendingDocument");

                    masterPermissions.add("CaseMonitoring:CaseMonitoringPendingDocumentDetail");

                    masterPermissions.add("Discharge:DischargePendingDocument");

                    masterPermissions.add("Discharge:DischargePendingDocumentDetail");

                    masterPermissions.add("Outpatient:DocumentCompleteness");

                    masterPermissions.add("CaseMonitoring:RequestInterimBill");

                    masterPermissions.add("PreAdmission:PreAdmission");

                    principal.setPermissions(masterPermissions);

                    hospitalId = "SUPER_ADMIN_HOSPITAL";
                }
                principal.setUserType(userType);
                // Reads the same sessionId claim a second time from the same claims string, so it
                // always equals sessionId.
                String sessionIdRefresh = ctx.parse(claims).read("sessionId", String.class);

                // The refreshed tokens keep the original session id, so the session checked above
                // stays the one in use. The access token gets half of timeOutDuration here, so 60
                // gives 30, while login gives 15.
                String accessToken = JwtUtil.createJWT((generalSettings.getTimeOutDuration() / 2L), sessionId, principal);

                String refreshToken = JwtUtil.createJWT(generalSettings.getTimeOutDuration(), sessionId, principal);
                JsonObject response = new JsonObject();

                response.put("accessToken", accessToken);
                response.put("refreshToken", refreshToken);

                sLog.info("Refresh token opertaion new session result - userId: {} hospitalId: {} new_sessionId: {}", userId, hospitalId, sessionId);

                sLog.info("--- Update sessionId");
                JsonObject paramsGetInformationSession = new JsonObject();
                paramsGetInformationSession.put("email", email);
                // Sessions are found by the email from the reloaded user record. The first record
                // must exist, otherwise get(0) fails with SERVER_ERROR.
                Message<?> dbReplySearchMetaId = CommonData.queryEntity(inv, QueryConstant.queryGetMetaIdDocumentUser(), paramsGetInformationSession);
                List<UserSessionInformation> userInformation = Json.decodeValue(dbReplySearchMetaId.getBodyAsString(), new TypeReference<List<UserSessionInformation>>() {
                });

                if (null != userInformation.get(0).getSessions()) {

                    if (!userInformation.get(0).getSessions().contains(sessionIdRefresh)) {
                        userInformation.get(0).getSessions().add(sessionIdRefresh);
                    }
                } else {
                    List<String> sessionsIdList = new ArrayList<>();
                    sessionsIdList.add(sessionId);
                }

                ResponseUtil.set(reply, Json.encode(response), CustomStatus.SUCCESS_REFRESH, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_LOGOUT_USER)) {
                sLog.debug("---LOGOUT USER---");

                // The session to close comes from the principal that PrincipalUtil builds from the
                // message, not from a field in the body.
                Principal principal = PrincipalUtil.tokenToPrincipal(m);
                sLog.debug("LOGOUT USER WITH PARAM {}", m);

                String sessionId = principal.getSessionId();

                Message<?> unsubReq = inv.newMessage("pmnNotifUnSubscribe");

                JsonObject body = new JsonObject().put("sessionId", sessionId);

                unsubReq.setBodyAsString(Json.encode(body));

                Message<?> unSubRes = inv.invoke(unsubReq);

                String replyStatus = new JsonObject(unSubRes.getBodyAsString()).getString("STATUS");

                sLog.info("Log out user - sessionId: {} resultSessionDestryoy: {} sourceJWT: {}", sessionId, replyStatus, m);

                // Only the exact value NO aborts with CLIENT_ERROR. Any other STATUS continues to
                // the success path, and a missing STATUS throws NullPointerException, giving
                // DATA_ERROR.
                if (replyStatus.equals("NO")) {
                    throw new CustomException(GeneralStatus.CLIENT_ERROR);
                }

                //logout user
                JsonObject params = new JsonObject();
                params.put("email", principal.getUser().getEmail());
                
                Message<?> dbReplySearchMetaId = CommonData.queryEntity(inv, QueryConstant.queryGetMetaIdDocumentUser(), params);

                // A null reply, an empty body or an empty array skips the session lookup entirely,
                // and logout still reports success below.
                if (null != dbReplySearchMetaId && !"".equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString()) && !"[]".equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString())) {
                    List<UserSessionInformation> userInformation = Json.decodeValue(dbReplySearchMetaId.getBodyAsString(), new TypeReference<List<UserSessionInformation>>() {
                    });

                    if (null == dbReplySearchMetaId || "".equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString()) || "[]".equalsIgnoreCase(dbReplySearchMetaId.getBodyAsString())) {
                        ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                    }

                    //cek wether sesion is exists
                    int indexSessionId = null == userInformation.get(0).getSessions() ? -1 : userInformation.get(0).getSessions().indexOf(sessionId);
                    // indexOf gives -1 both when the list is null (handled by the ternary) and
                    // when the id is absent. Because indexSessionId is an int, remove uses the
                    // List.remove(int) overload and deletes by position.
                    if (indexSessionId != -1) {
                        userInformation.get(0).getSessions().remove(indexSessionId);
                        JsonObject paramsUpdate = new JsonObject();
                        paramsUpdate.put("userId", userInformation.get(0).getUuId());//user id
                        paramsUpdate.put("session", userInformation.get(0).getSessions());//session

                    } else {
                        sLog.info("index session id {} was not found.", sessionId);
                    }
                }

                // Success is reported whether or not the session id was found in the user's list.
                ResponseUtil.set(reply, null, CustomStatus.SUCCESS_LOGOUT, languageCode);
            }
        } catch (NullPointerException ex) {
            sLog.error("ERROR LOG NULL POINTER AUTH HANDLER: [ operation: " + m.getOperation() + " ]", ex);
            ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
        } catch (CustomException ex) {
            sLog.error("ERROR LOG COSTUM AUTH HANDLER: [ operation: " + m.getOperation() + " ]", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (DecodeException ex) {
            sLog.error("ERROR LOG DECODE AUTH HANDLER: [ operation: " + m.getOperation() + " ]", ex);
            try {
                LoginRequestDTO requestBody = Json.decodeValue(m.getBodyAsString(), LoginRequestDTO.class);
                JsonObject params = new JsonObject();
                String email = requestBody.getEmail();
                params.put("email", email);

                Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrincipalByEmail(), params);

                if (null == dbReply.getBodyAsString() || dbReply.getBodyAsString().equals("[]")) {
                    throw new UserNotFoundException();
                }

                JsonObject userJSON = new JsonArray(dbReply.getBodyAsString()).getJsonObject(0);
                JsonObject userModel = userJSON.getJsonObject("user");

                List<String> emptySessionsIdList = new ArrayList<>();
                new JsonObject()
                        .put("session", emptySessionsIdList)
                        .put("userId", userModel.getString("id"));

            }catch(Exception e) {
            	sLog.error("ERROR nested try and catch for make empty data session id");
            }
            
            ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
        } catch (Exception ex) {
            sLog.error("ERROR LOG AUTH HANDLER: [ operation: " + m.getOperation() + " ]", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }
	/**
	 * Accepts and ignores the permission list. Nothing in this handler reads it, so operations are
	 * not filtered by it here.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
	}

}
