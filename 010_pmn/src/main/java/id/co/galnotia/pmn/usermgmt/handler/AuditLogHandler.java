/*
 * Answers audit-log read requests that arrive as messages. The two-argument process creates a
 * reply and hands it to the three-argument process, which decodes the body into a QueryDTO for the
 * find-audit-log operation. QueryBuilder turns that DTO into a query string,
 * CommonData.queryEntity runs it, and the result becomes the reply body with a successful-read
 * status. Each failure is logged with the operation and the request body, then becomes a status on
 * the reply in the inherited languageCode. setAllowedOperation fills the inherited
 * allowedOperations from the caller's permissions.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.QueryBuilder;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLogHandler extends StatelessMessageHandler {

    private static Logger sLog = LoggerFactory.getLogger(AuditLogHandler.class);

    private static final long serialVersionUID = 2L;

    public AuditLogHandler() {
        super(true);
    }

    /**
     * The reply is always returned, even after a failure, because the other overload catches every
     * Exception and writes an error status into the reply instead.
     */
    @Override
    public Message<?> process(Message<?> message, StatelessFunction.Context inv) {
        Message<?> reply = message.reply();
        process(reply, message, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> message, StatelessFunction.Context inv) {
        try {
            String operation = message.getOperation();

            // Only this operation is handled; any other one leaves the reply without a body or
            // status. A null operation throws NullPointerException here, which ends as DATA_ERROR.
            if (operation.equals(ApplicationConstant.OP_FIND_AUDITLOG)) {

                //GET ALL AUDIT LOG
                QueryDTO query = Json.decodeValue(message.getBodyAsString(), QueryDTO.class);

                // Malformed JSON in the body has already thrown DecodeException, answered as
                // CLIENT_ERROR_INVALID_MESSAGE_FORMAT; the decoded query fills in the base
                // audit-log query.
                String queryDelete = QueryBuilder.build(QueryConstant.queryGetAllAuditlog(), query);

                // Runs the built query with an empty JsonObject and passes the result body through
                // unchanged as the reply body.
                Message<?> deleteResult = CommonData.queryEntity(inv, queryDelete, new JsonObject());

                ResponseUtil.set(reply, deleteResult.getBodyAsString(), GeneralStatus.SUCCESS_READ,
                        languageCode);
            }

            
        } catch (NullPointerException ex) {
            // This branch comes before the general one, so a NullPointerException gives DATA_ERROR
            // rather than SERVER_ERROR.
            sLog.error("ERROR LOG NULL POINTER AUDIT HANDLER: [ operation: " + message.getOperation() + ", bodyRequest : "
                    + message.getBodyAsString() + " ]", ex);

            ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
        } catch (CustomException ex) {
            // Any thrown exception extending CustomException puts its own stored status into the
            // reply, with a null body.
            sLog.error("ERROR LOG COSTUM AUDIT HANDLER: [ operation: " + message.getOperation() + ", bodyRequest : "
                    + message.getBodyAsString() + " ]", ex);

            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (DecodeException ex) {
            sLog.error("ERROR LOG DECODE AUDIT HANDLER: [ operation: " + message.getOperation() + ", bodyRequest : "
                    + message.getBodyAsString() + " ]", ex);

            ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
        } catch (Exception ex) { // GENERAL EXCEPTION
            // Any other exception gives SERVER_ERROR with a null body.
            sLog.error("ERROR LOG AUDIT HANDLER: [ operation: " + message.getOperation() + ", bodyRequest : "
                    + message.getBodyAsString() + " ]", ex);

            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * Matches each permission name against seven SecurityConstant entries and adds that entry's
     * operations. For example, the audit-log permission plus an unknown name adds only the
     * audit-log operations; a null entry matches nothing, but a null list throws.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {
        for (String permission : permissions) {
            String[] opr = null;
            if (SecurityConstant.SETTINGS_ROLE.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_ROLE.getOperations();
            } else if (SecurityConstant.SETTINGS_GROUP.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_GROUP.getOperations();
            } else if (SecurityConstant.SETTINGS_DIVISION.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_DIVISION.getOperations();
            } else if (SecurityConstant.SETTINGS_USER.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_USER.getOperations();
            } else if (SecurityConstant.SETTINGS_PENDING.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_PENDING.getOperations();
            } else if (SecurityConstant.SETTINGS_AUDITLOG.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_AUDITLOG.getOperations();
            } else if (SecurityConstant.SETTINGS_GENERAL.getPermission().equals(permission)) {
                opr = SecurityConstant.SETTINGS_GENERAL.getOperations();
            } 
            // opr stays null when no entry matched, so unknown permissions add nothing.
            if (opr != null) {
                Collections.addAll(allowedOperations, opr);
            }
       }
    }
}
