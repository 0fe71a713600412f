/*
 * Starts one message-driven service endpoint for user management. main registers every supported
 * operation name on the endpoint, maps each name to one of eleven handler objects, then runs a
 * stateless function whose callback looks up the handler for each incoming message's operation,
 * runs a permission check when that handler reports itself secure, and lets it fill the reply.
 * Each handler is created once and shared by all operations of its group and by every message, so
 * values set on it per message stay on that shared object. Failures inside the callback become
 * error replies instead of escaping it.
 */
package id.co.galnotia.pmn.usermgmt;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.handler.AuditLogHandler;
import id.co.galnotia.pmn.usermgmt.handler.AuthHandler;
import id.co.galnotia.pmn.usermgmt.handler.DivisionHandler;
import id.co.galnotia.pmn.usermgmt.handler.GeneralHandler;
import id.co.galnotia.pmn.usermgmt.handler.GetTokenHandler;
import id.co.galnotia.pmn.usermgmt.handler.GroupHandler;
import id.co.galnotia.pmn.usermgmt.handler.HospitalHandler;
import id.co.galnotia.pmn.usermgmt.handler.PendingHandler;
import id.co.galnotia.pmn.usermgmt.handler.RoleHandler;
import id.co.galnotia.pmn.usermgmt.handler.UserHandler;
import id.co.galnotia.pmn.usermgmt.handler.UserSessionsHandler;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Job to manage users
 */
public class UserManagementJob {

    private static Logger sLog = LoggerFactory.getLogger(UserManagementJob.class);
    private static final String ENDPOINT_NAME = "PMN.UserMgmt";

    public static void main(String[] args) {
        Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);

        // Role
        ep.addOperation(new Operation(ApplicationConstant.OP_CREATE_ROLE));
        // Each name registered on the endpoint below also gets an entry in the handlers map
        // further down; one registered here but left out of the map finds no handler, and its
        // messages end in the generic server-error reply.
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_ROLE));
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_ROLE));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_ROLE));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_ROLES));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_ROLE));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_ROLES));

        // Group
        ep.addOperation(new Operation(ApplicationConstant.OP_CREATE_GROUP));
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_GROUP));
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_GROUP));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_GROUP));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_GROUPS));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_GROUP));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_GROUPS));

        // Division
        ep.addOperation(new Operation(ApplicationConstant.OP_CREATE_DIVISION));
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_DIVISION));
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_DIVISION));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_DIVISION));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_DIVISIONS));    
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_DIVISION));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_DIVISIONS));

        // User
        ep.addOperation(new Operation(ApplicationConstant.OP_CREATE_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_USERS));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_DELETE_USERS));
        // Besides the create, read, find, update and delete variants, users have this lock
        // operation, which is routed to the same userHandler.
        ep.addOperation(new Operation(ApplicationConstant.OP_LOCK_USERS));

        // Pending
        ep.addOperation(new Operation(ApplicationConstant.OP_ACTIVATE_PENDING));
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_PENDING));

        // Hospital
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_HOSPITAL));

        // General
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_GENERAL));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_GENERAL));
        ep.addOperation(new Operation(ApplicationConstant.OP_RESET_CRED));
        ep.addOperation(new Operation(ApplicationConstant.OP_FORGOT_CRED));
        ep.addOperation(new Operation(ApplicationConstant.OP_CHANGE_EMAIL));

        // Audit Log
        ep.addOperation(new Operation(ApplicationConstant.OP_FIND_AUDITLOG));
        ep.addOperation(new Operation(ApplicationConstant.OP_READ_AUDITLOG));
        
        // User Sessions
        ep.addOperation(new Operation(ApplicationConstant.OP_REMOVE_SESSION_ID));
        ep.addOperation(new Operation(ApplicationConstant.OP_UPDATE_SESSION_ID));
        
        // Auth
        ep.addOperation(new Operation(ApplicationConstant.OP_LOGIN_USER));
        ep.addOperation(new Operation(ApplicationConstant.OP_CHECK_TOKEN));
        ep.addOperation(new Operation(ApplicationConstant.OP_REFRESH_TOKEN));
        ep.addOperation(new Operation(ApplicationConstant.OP_LOGOUT_USER));

        //API Get Token
        ep.addOperation(new Operation(ApplicationConstant.OP_API_GET_TOKEN));

        // Lookup in the callback uses the exact string from message.getOperation(), so keys must
        // equal the operation names registered on the endpoint; a missing key makes get return
        // null.
        Map<String, StatelessMessageHandler> handlers = new HashMap<>();

        // Role
        StatelessMessageHandler roleHandler = new RoleHandler();

        // Group
        StatelessMessageHandler groupHandler = new GroupHandler();

        // Division
        StatelessMessageHandler divisionHandler = new DivisionHandler();

        // User
        StatelessMessageHandler userHandler = new UserHandler();

        // Pending
        StatelessMessageHandler pendingHandler = new PendingHandler();

        // Hospital
        StatelessMessageHandler hospitalHandler = new HospitalHandler();

        // General
        StatelessMessageHandler generalHandler = new GeneralHandler();

        // Audit Log
        StatelessMessageHandler auditLogHandler = new AuditLogHandler();

        // Auth
        StatelessMessageHandler authHandler = new AuthHandler();

        // User Sessions
        StatelessMessageHandler userSessionsHandler = new UserSessionsHandler();

        // API Get Token
        StatelessMessageHandler apiGetTokenHandler = new GetTokenHandler();

        // Role
        handlers.put(ApplicationConstant.OP_CREATE_ROLE, roleHandler);
        // One RoleHandler instance serves all seven role operations and every role message, so it
        // has to tell the operations apart itself; the same holds for each group of entries below.
        handlers.put(ApplicationConstant.OP_READ_ROLE, roleHandler);
        handlers.put(ApplicationConstant.OP_FIND_ROLE, roleHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_ROLE, roleHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_ROLES, roleHandler);
        handlers.put(ApplicationConstant.OP_DELETE_ROLE, roleHandler);
        handlers.put(ApplicationConstant.OP_DELETE_ROLES, roleHandler);

        // Group
        handlers.put(ApplicationConstant.OP_CREATE_GROUP, groupHandler);
        handlers.put(ApplicationConstant.OP_READ_GROUP, groupHandler);
        handlers.put(ApplicationConstant.OP_FIND_GROUP, groupHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_GROUP, groupHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_GROUPS, groupHandler);
        handlers.put(ApplicationConstant.OP_DELETE_GROUP, groupHandler);
        handlers.put(ApplicationConstant.OP_DELETE_GROUPS, groupHandler);

        // Division
        handlers.put(ApplicationConstant.OP_CREATE_DIVISION, divisionHandler);
        handlers.put(ApplicationConstant.OP_READ_DIVISION, divisionHandler);    
        handlers.put(ApplicationConstant.OP_FIND_DIVISION, divisionHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_DIVISION, divisionHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_DIVISIONS, divisionHandler);
        handlers.put(ApplicationConstant.OP_DELETE_DIVISION, divisionHandler);
        handlers.put(ApplicationConstant.OP_DELETE_DIVISIONS, divisionHandler);

        // User
        handlers.put(ApplicationConstant.OP_CREATE_USER, userHandler);  
        handlers.put(ApplicationConstant.OP_READ_USER, userHandler);
        handlers.put(ApplicationConstant.OP_FIND_USER, userHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_USER, userHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_USERS, userHandler);
        handlers.put(ApplicationConstant.OP_DELETE_USER, userHandler);
        handlers.put(ApplicationConstant.OP_DELETE_USERS, userHandler);
        handlers.put(ApplicationConstant.OP_LOCK_USERS, userHandler);

        // Pending
        handlers.put(ApplicationConstant.OP_ACTIVATE_PENDING, pendingHandler);
        handlers.put(ApplicationConstant.OP_FIND_PENDING, pendingHandler);

        // Hospital
        handlers.put(ApplicationConstant.OP_FIND_HOSPITAL, hospitalHandler);

        // General
        handlers.put(ApplicationConstant.OP_READ_GENERAL, generalHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_GENERAL, generalHandler);
        handlers.put(ApplicationConstant.OP_RESET_CRED, generalHandler);
        handlers.put(ApplicationConstant.OP_FORGOT_CRED, generalHandler);
        handlers.put(ApplicationConstant.OP_CHANGE_EMAIL, generalHandler);

        // Audit Log
        handlers.put(ApplicationConstant.OP_FIND_AUDITLOG, auditLogHandler);
        handlers.put(ApplicationConstant.OP_READ_AUDITLOG, auditLogHandler);

        // Auth
        handlers.put(ApplicationConstant.OP_LOGIN_USER, authHandler);
        handlers.put(ApplicationConstant.OP_CHECK_TOKEN, authHandler);
        handlers.put(ApplicationConstant.OP_REFRESH_TOKEN, authHandler);
        handlers.put(ApplicationConstant.OP_LOGOUT_USER, authHandler);

        // User Sessions
        handlers.put(ApplicationConstant.OP_REMOVE_SESSION_ID, userSessionsHandler);
        handlers.put(ApplicationConstant.OP_UPDATE_SESSION_ID, userSessionsHandler);

        // API Get Token
        handlers.put(ApplicationConstant.OP_API_GET_TOKEN, apiGetTokenHandler);

        // This try guards only building and starting the function; exceptions raised while
        // handling single messages are caught by the inner try in the callback.
        try {
            StatelessFunction func = new StatelessFunction(ep);
            // The intersection cast makes the lambda serializable, which in turn needs the
            // captured handlers map and the handlers in it to be serializable whenever the lambda
            // is serialized.
            func.onMessage((StatelessFunction.MessageHandler & Serializable) (message, invocation) -> {
                // Stays null for handlers that are not secure; it is only filled and used for the
                // permission check.
                Principal userPrincipal = null;
                // The language is fixed to ID for every message here, and the same value goes to
                // the handler and to both error replies.
                LanguageCode langCode = LanguageCode.ID;
                // The reply is built before the inner try so both catch blocks can fill the same
                // object, and its timestamp is set first so error replies carry one as well.
                Message<?> reply = message.reply();
                ((GenericMessage)reply).setTimestamp(TimeUtil.getTimeNowMilis());

                try {
                    // get operation
                    String reqOperation = message.getOperation();

                    // process message to handler
                    StatelessMessageHandler msgHandler = handlers.get(reqOperation);
                    // When no handler is registered for the operation, msgHandler is null and this
                    // call throws NullPointerException, which the general catch turns into a
                    // SERVER_ERROR reply.
                    msgHandler.setLanguageCode(langCode);
                    // Token parsing, setting the operation and the permission check all run before
                    // process, so if tokenToPrincipal or checkPermissions throws, process is never
                    // reached and the reply gets the matching error status instead.
                    if (msgHandler.isSecure()) {
                        userPrincipal = PrincipalUtil.tokenToPrincipal(message);
                        // The operation name is set on the shared handler only on this secure
                        // path; non-secure handlers reach process without this call.
                        msgHandler.setOperation(reqOperation);
                        msgHandler.checkPermissions(userPrincipal, invocation);
                    }
                    // The handler writes its result into reply, which the lambda returns after
                    // this try block.
                    msgHandler.process(reply, message, invocation);
                } catch (CustomException customException) {
                    // Caught before the general Exception, so the status carried by the
                    // CustomException itself becomes the reply status, with null data, for example
                    // a status raised by a failed permission check.
                    sLog.error("ERROR LOG COSTUME MAIN CLASS: ", customException);
                    // error
                    ResponseUtil.set(reply, null, customException.getStatus(), langCode);
                } catch (Exception exception) {
                    // Every other failure, including a missing handler, is reported only as
                    // GENERAL SERVER_ERROR with null data; details reach the log, not the caller.
                    sLog.error("ERROR LOG MAIN CLASS: ", exception);
                    // error server
                    ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, langCode);
                }

                // Returned in every path that reaches here, whether the handler filled it or
                // ResponseUtil set an error on it.
                return reply;
            }).execute();
        } catch (Exception ex) {
            // A failure while building or running the function is logged, and main then returns
            // without rethrowing it.
            sLog.error("user-mgmt failed running LOG : ", ex);
        }
    }
}
