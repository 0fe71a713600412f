/*
 * Handles user-management messages by branching on the message's operation string: create, read,
 * find, update one or many, delete one or many, and lock or unlock a user document. The write
 * branches read the current document and settings through CommonData queries and build a domain
 * User model. They then either write to the store directly, when the caller's account type is
 * master admin, or record a log entity through createLogEntity. The inherited principal supplies
 * the caller's user, entity (hospital) id and user type, and these steer password defaults, query
 * choice and the lock authorization check. One catch chain maps every failure to a reply status,
 * and setAllowedOperation fills the inherited allowedOperations from permission strings.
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
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.EncryptorMD5;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.constant.StatusModelType;
import id.co.galnotia.pmn.usermgmt.constant.UserType;
import id.co.galnotia.pmn.usermgmt.domain.GeneralSettings;
import id.co.galnotia.pmn.usermgmt.domain.Role;
import id.co.galnotia.pmn.usermgmt.domain.dto.UserDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.exception.EmailRegisteredException;
import id.co.galnotia.pmn.usermgmt.exception.LdapException;
import id.co.galnotia.pmn.usermgmt.service.UserService;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapService;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapServiceImpl;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.CommonUtil;
import id.co.galnotia.pmn.usermgmt.util.QueryBuilder;
import id.co.galnotia.pmn.usermgmt.validation.ClientValidation;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-message values are held in locals of process, so the only instance state used by the
 * branches is the static LDAP flag and the userService field.
 */
public class UserHandler extends StatelessMessageHandler {
    private static Logger sLog = LoggerFactory.getLogger(UserHandler.class);
    private static final long serialVersionUID = 2L;
    /**
     * Read once, when the class loads. When false, the LDAP create and modify calls are skipped
     * and only the document store is written.
     */
    private static boolean LDAP = ApplicationConstant.LDAP;

    /**
     * Used only by the lock branch, to work out the user type of the target document.
     */
    UserService userService = new UserService();

    public UserHandler() {
        super(true);
    }

    /**
     * Builds the reply from the incoming message and lets the three-argument overload fill it.
     * Errors are written into the reply rather than thrown, so a reply is always returned.
     */
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        try {
            // Created on each call and used only by the create and update branches, for master
            // admin callers with LDAP enabled.
            LdapService ldapService = new LdapServiceImpl();
            // With SUPPRESS_EXCEPTIONS, a JsonPath read of a missing path yields null instead of
            // throwing. In the lock branch, a missing "locked" then fails when unboxed to boolean,
            // and the NullPointerException catch turns that into DATA_ERROR.
            Configuration cfg = Configuration.defaultConfiguration().
              addOptions(new Option[]{Option.SUPPRESS_EXCEPTIONS});
            ParseContext ctx = JsonPath.using(cfg);

            String docummentType = ApplicationConstant.DOCTYPE_USER;

            String operation = m.getOperation();
            // The caller's user id is passed to model.save and recorded as the actor in every
            // createLogEntity call.
            User user = principal.getUser();
            // Only the id and name are copied from the principal's entity. Without one, hospitalId
            // stays null, so create skips the hospital settings lookup and find uses the queries
            // that are not scoped to a hospital.
            Entity entity = new Entity();
            if (principal.getEntity() != null) {
                entity.setId(principal.getEntity().getId());
                entity.setName(principal.getEntity().getName());
            }
            String hospitalId = entity.getId();
            String accountType = principal.getUserType();

            if (operation.equals(ApplicationConstant.OP_CREATE_USER)) {
                UserDTO requestBody = Json.decodeValue(m.getBodyAsString(), UserDTO.class);
                // Validates the decoded body before the duplicate-email query and before any
                // write.
                ClientValidation.check(requestBody);

                // check existance email
                JsonObject params = new JsonObject();
                params.put("email", requestBody.getEmail());
                Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryCheckExistEmail(), params);
                sLog.error("dbReply body: {}", dbReply.getBodyAsString());
                // Any body other than null or the literal "[]" counts as an existing user with
                // this email. An empty array means the email is free.
                if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().equals("[]")) {
                    throw new EmailRegisteredException();
                }
                // Get default login attempt from super admin settings
                Message<?> dbReplySuperGeneral = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));
                // Reads the super admin settings document, whose id is DOCTYPE_GENERAL_SETTINGS +
                // "::" + the super admin type value. Only element 0 is used, so an empty result
                // throws an index error, which ends in SERVER_ERROR.
                GeneralSettings superSettings = Json.decodeValue(dbReplySuperGeneral.getBodyAsString(), GeneralSettings[].class)[0];

                // Get Defaut Password By Hospital (for webadmin)
                GeneralSettings generalSettings = new GeneralSettings();
                // Without a hospital id, generalSettings stays a freshly constructed object, with
                // nothing read from the store.
                if (null != hospitalId) {
                    // For hospital "H1" the id becomes DOCTYPE_GENERAL_SETTINGS + "::" + the web
                    // admin type value + ":" + "H1". There are two colons after the doctype and
                    // one before the hospital id.
                    String entityId = ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.WEB_ADMIN.value() + ":" + hospitalId;
                    Message<?> dbReplyRead = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", entityId));

                    // When the hospital has no settings document of its own, the fallback is the
                    // document whose metaID equals DEFAULT_WEBADMIN_SETTING.
                    if (null != dbReplyRead && !dbReplyRead.getBodyAsString().equals("[]")) {
                        generalSettings = Json.decodeValue(dbReplyRead.getBodyAsString(), GeneralSettings[].class)[0];
                    } else {
                        sLog.info("default general setting hospital null will use general hospital setting webadmin");
                        Message<?> dbReplyReadDefault = CommonData.queryEntity(inv, QueryConstant.queryGetDefaultSetting(), new JsonObject().put("metaID",
                            ApplicationConstant.DEFAULT_WEBADMIN_SETTING));
                        generalSettings = Json.decodeValue(dbReplyReadDefault.getBodyAsString(), GeneralSettings[].class)[0];
                    }
                }

                // check create by account type
                String defaultPassword = null;
                // Chooses the password to hash. A web admin may send encryptedPassword and
                // otherwise gets the hospital default. A casual admin always gets the hospital
                // default, and any value in the body is ignored. A super admin, and every other
                // type, uses the body's value.
                if (accountType.equals(UserType.WEB_ADMIN.value())) {
                    if (requestBody.getEncryptedPassword() != null) {
                        defaultPassword = requestBody.getEncryptedPassword();
                    } else {
                        defaultPassword = generalSettings.getDefaultPassword();
                    }
                } else if (accountType.equals(UserType.CASUAL_ADMIN.value())) {
                    // always use defaultPassword from hospital
                    defaultPassword = generalSettings.getDefaultPassword();
                } else if (accountType.equals(UserType.SUPER_ADMIN.value())) {
                    defaultPassword = requestBody.getEncryptedPassword();
                } else {
                    defaultPassword = requestBody.getEncryptedPassword();
                }

                // The starting login-attempt value always comes from the super admin settings,
                // whoever the creator is.
                int defaultLoginAttempt = superSettings.getFailedLoginAttempt();
                // Each new user gets a new salt. It is stored next to the hash so the same salted
                // hash can be recomputed later.
                String salt = EncryptorMD5.getSalt();
                // create model
                id.co.galnotia.pmn.usermgmt.domain.User model =
                    new id.co.galnotia.pmn.usermgmt.domain.User();
                model.setStatus(requestBody.getStatus());
                model.setName(requestBody.getName());
                model.setEmail(requestBody.getEmail());
                model.setPhoneNumber(requestBody.getPhoneNumber());
                model.setHospital(requestBody.getHospital());
                model.setGroupId(requestBody.getGroupId());
                model.setDivisionId(requestBody.getDivisionId());
                if (null != requestBody.getRole()) {
                    model.setRole(requestBody.getRole());
                }
                sLog.info("Creator:{}", accountType);
                // Only the salted hash of the chosen password is put on the model; the chosen
                // value itself is not stored.
                model.setPasswd(EncryptorMD5.getSecurePassword(defaultPassword, salt));
                model.setLoginAttempt(defaultLoginAttempt);
                model.setSalt(salt);
                model.setVerified(false);
                // Runs before the store write and the reply, and both use the model as save leaves
                // it, including the id passed to createEntity.
                model.save(user);
                // Only a master admin creates the document directly. Every other caller records a
                // "CREATE" log entity, with the new model given as both the old and the new state.
                if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                    if (LDAP) {
                        // The LDAP entry is created from the stored hash before the store write.
                        // If LDAP reports failure, LdapException is thrown and createEntity is
                        // never reached.
                        boolean valid = ldapService.create(model.getEmail(), model.getPasswd(), null);
                        if (!valid) {
                            throw new LdapException();
                        }
                    }
                    CommonData.createEntity(inv, "PRUTOPIA", docummentType, model.getId(), model);
                } else {
                    CommonData.createLogEntity(inv, "PRUTOPIA", "CREATE", model, model, user.getId(), entity);
                }
                ResponseUtil.set(reply, Json.encode(model), GeneralStatus.SUCCESS_CREATE, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_READ_USER)) {
                // The body must be a JSON object carrying "id". Malformed JSON raises
                // DecodeException, which maps to CLIENT_ERROR_INVALID_MESSAGE_FORMAT.
                JsonObject jsonObject = new JsonObject(m.getBodyAsString());
                String modelId = jsonObject.getString("id");
                ClientValidation.check(modelId, docummentType);
                Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                    new JsonObject().put("id", modelId));
                JsonArray dbReplyJsonArray = new JsonArray(dbReply.getBodyAsString());
                // An empty query result makes getJsonObject(0) throw an index error, which the
                // generic catch reports as SERVER_ERROR.
                JsonObject dbReplyJson = dbReplyJsonArray.getJsonObject(0);
                // The password hash and salt are removed so the read reply never contains them.
                dbReplyJson.remove("passwd");
                dbReplyJson.remove("salt");
                ResponseUtil.set(reply, dbReplyJson.encode(), GeneralStatus.SUCCESS_READ, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_FIND_USER)) {
                QueryDTO query = Json.decodeValue(m.getBodyAsString(), QueryDTO.class);
                Message<?> dbReply = null;
                // Callers without a hospital are split by type: a master admin queries super users
                // and everyone else queries all users. A caller with a hospital gets the
                // hospital-scoped query, with hospitalId passed separately from the built text.
                if (CommonUtil.isNullOrEmpty(hospitalId)) {
                    if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                        String queryText = QueryBuilder.build(QueryConstant.queryGetAllSuperUser(),
                            query);
                        dbReply = CommonData.queryEntity(inv, queryText,
                            new JsonObject());
                    } else {
                        String queryText = QueryBuilder.build(QueryConstant.queryGetAllUser(),
                            query);
                        dbReply = CommonData.queryEntity(inv, queryText,
                            new JsonObject());
                    }
                } else {
                    String queryText = QueryBuilder.build(QueryConstant.queryGetAllUserByHospital(),
                        query);
                    dbReply = CommonData.queryEntityByHospital(inv, queryText,
                        hospitalId);
                }
                // The database body is returned as is, with no fields stripped, unlike the read
                // branch.
                ResponseUtil.set(reply, dbReply.getBodyAsString(), CustomStatus.SUCCESS_QUERY,
                    languageCode);
            } else if (operation.equals(ApplicationConstant.OP_UPDATE_USER)) {
                UserDTO requestBody = Json.decodeValue(m.getBodyAsString(), UserDTO.class);
                ClientValidation.check(requestBody.getId(), docummentType);

                Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                    new JsonObject().put("id", requestBody.getId()));
                // The stored document supplies the fields the request cannot change: id, creator,
                // creation time, hash, salt, login attempts, the master-admin flag and verified.
                // The previous email is kept as oldEmail.
                id.co.galnotia.pmn.usermgmt.domain.User existModel =
                    Json.decodeValue(readDbReply.getBodyAsString(),
                        id.co.galnotia.pmn.usermgmt.domain.User[].class)[0];

                // create model
                id.co.galnotia.pmn.usermgmt.domain.User model =
                    new id.co.galnotia.pmn.usermgmt.domain.User();
                model.setId(existModel.getId());
                model.setType_(docummentType);
                model.setCreatedBy(existModel.getCreatedBy());
                model.setCreatedTime(existModel.getCreatedTime());
                model.setOldEmail(existModel.getEmail());
                model.setPasswd(existModel.getPasswd());
                model.setSalt(existModel.getSalt());
                model.setLoginAttempt(existModel.getLoginAttempt());
                model.setMasterAdmin(existModel.isMasterAdmin());
                model.setVerified(existModel.isVerified());

                // The model starts empty, so when the request has no role, the role stays unset
                // rather than being copied from existModel.
                if (null != requestBody.getRole()) {
                    model.setRole(requestBody.getRole());
                }

                // Every editable field is taken from the request as given, so a field left out of
                // the request is empty on the saved model.
                model.setLocked(requestBody.isLocked());
                model.setStatus(requestBody.getStatus());
                model.setName(requestBody.getName());
                model.setEmail(requestBody.getEmail());
                model.setPhoneNumber(requestBody.getPhoneNumber());
                model.setHospital(requestBody.getHospital());
                model.setGroupId(requestBody.getGroupId());
                model.setDivisionId(requestBody.getDivisionId());
                model.save(user);
                // The store is updated before LDAP is modified. An LdapException reply here
                // therefore comes after the document update has already been issued.
                if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                    CommonData.updateEntity(inv, "PRUTOPIA", docummentType, model.getId(), model);
                    if (LDAP) {
                        boolean valid = ldapService.modify(existModel.getEmail(), model.getEmail(),
                            null, null);
                        if (!valid) {
                            throw new LdapException();
                        }
                    }
                } else {
                    // Non-master callers record an "UPDATE" log entity that carries both the
                    // stored model and the new one.
                    CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel, model, user.getId(), entity);
                }
                ResponseUtil.set(reply, Json.encode(model), GeneralStatus.SUCCESS_UDPATE, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_UPDATE_USERS)) {
                // Items are handled in order, each as in the single update. An exception stops the
                // loop: earlier items stay written or logged, and the reply carries only the error
                // status.
                List<UserDTO> listRequestBody = Json.decodeValue(m.getBodyAsString(), new TypeReference<List<UserDTO>>() {
                });
                List<id.co.galnotia.pmn.usermgmt.domain.User> results = new ArrayList<>();
                for (UserDTO requestBody : listRequestBody) {
                    ClientValidation.check(requestBody.getId(), docummentType);

                    String docummentId = requestBody.getId();

                    Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", docummentId));
                    id.co.galnotia.pmn.usermgmt.domain.User existModel =
                        Json.decodeValue(readDbReply.getBodyAsString(),
                            id.co.galnotia.pmn.usermgmt.domain.User[].class)[0];

                    // create model
                    id.co.galnotia.pmn.usermgmt.domain.User model =
                        new id.co.galnotia.pmn.usermgmt.domain.User();
                    model.setId(existModel.getId());
                    model.setType_(docummentType);
                    model.setCreatedBy(existModel.getCreatedBy());
                    model.setCreatedTime(existModel.getCreatedTime());
                    model.setOldEmail(existModel.getEmail());
                    model.setPasswd(existModel.getPasswd());
                    model.setSalt(existModel.getSalt());
                    model.setLoginAttempt(existModel.getLoginAttempt());
                    // Unlike the single update, verified is not copied from existModel in this
                    // loop.
                    model.setMasterAdmin(existModel.isMasterAdmin());
                    if (null != requestBody.getRole()) {
                        model.setRole(requestBody.getRole());
                    }
                    model.setLocked(requestBody.isLocked());
                    model.setStatus(requestBody.getStatus());
                    model.setName(requestBody.getName());
                    model.setEmail(requestBody.getEmail());
                    model.setPhoneNumber(requestBody.getPhoneNumber());
                    model.setHospital(requestBody.getHospital());
                    model.setGroupId(requestBody.getGroupId());
                    model.setDivisionId(requestBody.getDivisionId());
                    model.save(user);
                    if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                        CommonData.updateEntity(inv, "PRUTOPIA", docummentType, model.getId(), model);
                        if (LDAP) {
                            boolean valid = ldapService.modify(existModel.getEmail(), model.getEmail(),
                                null, null);
                            if (!valid) {
                                throw new LdapException();
                            }
                        }
                    } else {
                        CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel, model, user.getId(), entity);
                    }
                    // add to results
                    results.add(model);
                }
                // The reply lists the model built for each item, in request order.
                ResponseUtil.set(reply, Json.encode(results), GeneralStatus.SUCCESS_UDPATE, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_DELETE_USER)) {
                // Delete reads the stored document by the request id. An empty result fails at
                // element 0 and ends in SERVER_ERROR.
                UserDTO requestBody = Json.decodeValue(m.getBodyAsString(), UserDTO.class);
                // get exist model
                Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                    new JsonObject().put("id", requestBody.getId()));
                id.co.galnotia.pmn.usermgmt.domain.User existModel = Json.decodeValue(readDbReply.getBodyAsString(),
                    id.co.galnotia.pmn.usermgmt.domain.User[].class)[0];

                // create new model
                id.co.galnotia.pmn.usermgmt.domain.User model = SerializationUtils.clone(existModel);
                // SerializationUtils.clone makes a deep copy by serialization, so marking the copy
                // NON_ACTIVE leaves existModel unchanged. The log entity then holds distinct
                // before and after states.
                model.setStatus(StatusModelType.NON_ACTIVE.value());

                // A master admin removes the document outright, so the NON_ACTIVE copy is used
                // only when a "DELETE" log entity is recorded.
                if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                    CommonData.deleteEntity(inv, "PRUTOPIA", docummentType, model.getId());
                } else {
                    CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel, model, user.getId(), entity);
                }
                ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_DELETE_USERS)) {
                // Each listed user goes through the single-delete steps in order. A failure
                // partway leaves the earlier items already deleted or logged.
                List<UserDTO> listRequestBody = Json.decodeValue(m.getBodyAsString(), new TypeReference<List<UserDTO>>() {
                });
                for (UserDTO requestBody : listRequestBody) {
                    // get exist model
                    Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                        new JsonObject().put("id", requestBody.getId()));
                    id.co.galnotia.pmn.usermgmt.domain.User existModel = Json.decodeValue(readDbReply.getBodyAsString(),
                        id.co.galnotia.pmn.usermgmt.domain.User[].class)[0];

                    // create new model
                    id.co.galnotia.pmn.usermgmt.domain.User model = SerializationUtils.clone(existModel);
                    model.setStatus(StatusModelType.NON_ACTIVE.value());
                    if (accountType.equals(UserType.MASTER_ADMIN.value())) {
                        CommonData.deleteEntity(inv, "PRUTOPIA", docummentType, model.getId());
                    } else {
                        CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel, model, user.getId(), entity);
                    }
                }
                ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);
            } else if (operation.equals(ApplicationConstant.OP_LOCK_USERS)) {
                // Both values are read from the raw body with the suppressing JsonPath context, so
                // a missing "id" yields null instead of an exception.
                String modelId = (String) ctx.parse(m.getBodyAsString()).read("id", String.class);
                boolean requestLock = (boolean) ctx.parse(m.getBodyAsString()).read("locked", Boolean.class);

                Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
                    new JsonObject().put("id", modelId));
                id.co.galnotia.pmn.usermgmt.domain.User existModel =
                    Json.decodeValue(readDbReply.getBodyAsString(),
                        id.co.galnotia.pmn.usermgmt.domain.User[].class)[0];

                // check if accountType allowed toggle Lock
                String targetUserType = userService.getUserType(existModel);
                sLog.info("token usertype {}, target usertype {}", accountType, targetUserType);
                // && binds tighter than ||, so there are three denial cases. A master admin may
                // act only on super admins. A super admin may not act on super or master admins. A
                // web admin may act only on casual admins whose hospital id equals the caller's.
                // For example, a web admin of H1 unlocking a casual admin of H2 is denied. Caller
                // types not named here match no case and are allowed.
                if ((accountType.equalsIgnoreCase(UserType.MASTER_ADMIN.value()) && !targetUserType.equalsIgnoreCase(UserType.SUPER_ADMIN.value()))
                    || (accountType.equalsIgnoreCase(UserType.SUPER_ADMIN.value())) && (targetUserType.equalsIgnoreCase(UserType.SUPER_ADMIN.value())
                        || targetUserType.equalsIgnoreCase(UserType.MASTER_ADMIN.value()))
                    || (accountType.equalsIgnoreCase(UserType.WEB_ADMIN.value()) && (!targetUserType.equalsIgnoreCase(UserType.CASUAL_ADMIN.value())
                        || null == existModel.getHospital() || !existModel.getHospital().getId().equals(hospitalId)))) {
                    throw new UnAuthorizedException();
                }

                // The stored model itself is changed, rather than a fresh one, so every other
                // field is saved unchanged.
                existModel.setLocked(requestLock);
                // Unlocking also resets loginAttempt to the super admin's failed-login setting.
                // Locking leaves the counter as it is.
                if (!requestLock) {
                    Message<?> dbReplySuperGeneral = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), new JsonObject().put("id", ApplicationConstant.DOCTYPE_GENERAL_SETTINGS + "::" + UserType.SUPER_ADMIN.value()));
                    GeneralSettings superSettings = Json.decodeValue(dbReplySuperGeneral.getBodyAsString(), GeneralSettings[].class)[0];

                    // Reset failed login attempt as per superadmin setting
                    existModel.setLoginAttempt(superSettings.getFailedLoginAttempt());
                }
                // Every caller type writes directly here; this branch has no log-entity path.
                CommonData.updateEntity(inv, "PRUTOPIA", docummentType, modelId, existModel);
                ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, languageCode);
            }
        } catch (NullPointerException ex) {
            // Covers null values anywhere in the branches, such as a null operation or account
            // type, or missing request fields, and reports DATA_ERROR.
            sLog.error("ERROR LOG NULL POINTER USER HANDLER: [ operation: " + m.getOperation()
                + ", bodyRequest : " + m.getBodyAsString() + " ]", ex);
            ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
        } catch (CustomException ex) {
            sLog.error("ERROR LOG COSTUM USER HANDLER: [ operation: " + m.getOperation()
                + ", bodyRequest : " + m.getBodyAsString() + " ]", ex);
            // The status carried by the custom exception goes into the reply unchanged.
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (DecodeException ex) {
            sLog.error("ERROR LOG DECODE USER HANDLER: [ operation: " + m.getOperation()
                + ", bodyRequest : " + m.getBodyAsString() + " ]", ex);
            // Covers malformed request JSON from Json.decodeValue or the JsonObject and JsonArray
            // constructors.
            ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
        } catch (Exception ex) {
            sLog.error("ERROR LOG USER HANDLER: [ operation: " + m.getOperation()
                + ", bodyRequest : " + m.getBodyAsString() + " ]", ex);
            // Any other failure, including an empty query result indexed at 0, becomes
            // SERVER_ERROR. No exception leaves process.
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * Each permission string is matched against seven SecurityConstant entries, and the matching
     * entry's operations are appended to allowedOperations. Unmatched permissions add nothing.
     * Whether a repeated permission adds its operations twice depends on the inherited
     * collection's type.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {
        for (String permission : permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.SETTINGS_ROLE.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_ROLE.getOperations();
            } else if (SecurityConstant.SETTINGS_GROUP.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_GROUP.getOperations();
            } else if (SecurityConstant.SETTINGS_DIVISION.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_DIVISION.getOperations();
            } else if (SecurityConstant.SETTINGS_USER.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_USER.getOperations();
            } else if (SecurityConstant.SETTINGS_PENDING.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_PENDING.getOperations();
            } else if (SecurityConstant.SETTINGS_AUDITLOG.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_AUDITLOG.getOperations();
            } else if (SecurityConstant.SETTINGS_GENERAL.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.SETTINGS_GENERAL.getOperations();
            }
            if (grantedOperations != null) {
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }

}
