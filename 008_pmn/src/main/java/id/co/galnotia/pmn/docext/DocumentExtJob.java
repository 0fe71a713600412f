/*
 * Runs a stream endpoint with one operation, pmnDownloadDocumentExt, whose work is done by a
 * DocumentHandler. The main method registers the endpoint and operation, maps the operation name
 * to its handler, then installs a message callback and starts it with execute. For each message,
 * the callback builds a Principal from the token, finds the handler by operation name, sets
 * principal and language on it, checks permissions when the handler is secure, and returns the
 * handler's reply. Any exception becomes an error status written into a reply to the incoming
 * message.
 */
package id.co.galnotia.pmn.docext;

import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.docext.operation.DocumentHandler;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentExtJob {
    /**
     * Assigned at the start of main, so the logger exists before any callback can run.
     */
    private static Logger sLog = null;
    private static final String ENDPOINT_NAME = "PMN.DocumentExt";

    public static void main(String[] args) {
        sLog = LoggerFactory.getLogger(DocumentExtJob.class);
        sLog.info("Running... {}", DocumentExtJob.class.toString());

        try {
            final Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
            ep.addOperation(new Operation("pmnDownloadDocumentExt"));
            // One handler instance serves every message, so its principal and language are
            // overwritten per message before it processes.
            Map<String, StatelessMessageHandler> handlers = new HashMap<>();
            handlers.put("pmnDownloadDocumentExt", new DocumentHandler());
            StatelessFunction func = new StatelessFunction(ep);

            func.onMessage(
                    (StatelessFunction.MessageHandler & Serializable)(m, inv) -> {
                        Principal userPrincipal = null;
                        // Fixed to ID for every message, including error replies.
                        LanguageCode langCode = LanguageCode.ID;
                        // Created before the try so both catch blocks can fill in an error status
                        // on it.
                        Message<?> reply = m.reply();
                        try {
                            userPrincipal = PrincipalUtil.tokenToPrincipal(m);
                            // A missing principal throws here, and the generic catch turns it into
                            // SERVER_ERROR.
                            Objects.requireNonNull(userPrincipal);
                            // An operation with no mapped handler yields null, so the next line
                            // throws and the message gets a SERVER_ERROR reply.
                            StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
                            msgHandler.setPrincipal(userPrincipal);
                            msgHandler.setLanguageCode(langCode);
                            // Permissions are checked only for secure handlers, and setOperation
                            // comes first so the check knows which operation is requested.
                            if(msgHandler.isSecure()) {
                                msgHandler.setOperation(m.getOperation());
                                msgHandler.checkPermissions(userPrincipal, inv);
                            }
                            reply = msgHandler.process(m, inv);
                            return reply;
                        }
                        catch (CustomException ex1) {
                            sLog.error("Failed to execute operation: ", ex1);
                            ResponseUtil.set(reply, null, ex1.getStatus(), langCode);
                        }
                        catch (Exception ex1) {
                            sLog.error("Unknown Error: ", ex1);
                            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, langCode);
                        }
                        return reply;
                    }
            ).execute();
        }
        catch (Exception ex) {
            sLog.error("Error while handling: " + ENDPOINT_NAME, ex);
        }

    }


}
