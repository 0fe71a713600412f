/*
 * Answers the notification-count request. The caller is resolved from the token, and the hospital
 * id is taken from the caller's entity unless the caller is a super admin. The service then counts
 * with that id and the caller's permissions, and its response becomes the reply body. Errors are
 * turned into status replies inside process.
 */
package id.co.galnotia.pmn.flash.operation;

import static id.co.galnotia.pmn.flash.constant.ApplicationConstant.OP_FLASH_MESSAGE_NOTIFICATION;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.flash.constant.SecurityConstant;
import id.co.galnotia.pmn.flash.service.FlashMessageFindService;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlashMessageNotificationOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    FlashMessageFindService fmService = new FlashMessageFindService();

    public FlashMessageNotificationOperation() {
        super(true);
    }

    private Logger sLog = LoggerFactory.getLogger(FlashMessageDetailOperation.class);

    /**
     * Convenience form: builds the reply from the request and delegates to the three-argument
     * process.
     */
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        final Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
        final String operation = m.getOperation();
        final Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
        JsonPath.using(cfg);

        try {
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
            String userType = userPrincipal.getUserType();
            sLog.info("COUNT NOTIFICATION FLASH MESSAGE REQUEST FROM : {} | ROLE : {}",
                    userPrincipal.getUser().getName(), userPrincipal.getUserType());

            String hospitalId = "";
            // Case-insensitive; a super admin keeps an empty hospitalId, and any other user
            // without an entity fails requireNonNull and gets SERVER_ERROR.
            if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
                hospitalId = Objects.requireNonNull(userPrincipal.getEntity()).getId();
            }

            // Only the notification operation writes a body; any other operation name leaves the
            // reply as m.reply() produced it.
            if (operation.equals(OP_FLASH_MESSAGE_NOTIFICATION)) {
                List<String> permissions = userPrincipal.getPermissions();
                // The request body is only logged; the count depends on the hospitalId and
                // permissions taken from the caller's token.
                String response = fmService.countNotifcation(inv, hospitalId, permissions);
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
                sLog.info("response body:{}", response);
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            }

        } catch (CustomException ex) {
            // A CustomException keeps its own status; any other exception becomes SERVER_ERROR.
            sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * Adds the granted operations once for each permission equal to "FlashMessage:FlashMessage",
     * so a repeated permission adds them again and unrelated permissions add nothing.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {
        for (String permission : permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.FLASHMESSAGE_FLASHMESSAGE.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.FLASHMESSAGE_FLASHMESSAGE.getOperations();
                if (grantedOperations != null) {
                    Collections.addAll(allowedOperations, grantedOperations);
                }
            }

        }
    }
}
