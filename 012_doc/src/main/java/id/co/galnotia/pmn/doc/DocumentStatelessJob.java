/*
 * Runs a message-driven service: main registers seven operation names on one endpoint and maps
 * each name to a handler object. It then installs a single callback that dispatches every incoming
 * message by its operation name. For each message the callback builds a timestamped reply. If the
 * handler is secure, it checks the caller's token first. The handler then fills the reply, and
 * exceptions thrown during dispatch become an error status on that same reply. Handler instances
 * are created once and reused for every message of their operation.
 */
package id.co.galnotia.pmn.doc;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.doc.operation.DocumentDownloadOperation;
import id.co.galnotia.pmn.doc.operation.DocumentEventGeneratedOperation;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.doc.operation.DocumentOperation;
import id.co.galnotia.pmn.doc.operation.DocumentUploadOperation;
import id.co.galnotia.pmn.doc.operation.FlashMessageGeneralOperation;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentStatelessJob {

    /**
     * Endpoint name passed to createEndpoint; every operation added below is registered on this
     * endpoint.
     */
    private static final String PMN_DOCUMENT_ENDPOINT = "DocumentJob";
    private static Logger sLog  = org.slf4j.LoggerFactory.getLogger(DocumentStatelessJob.class);
    
    
    public static void main(String[] args) {

        sLog = LoggerFactory.getLogger(DocumentStatelessJob.class);
        sLog.info("Running... {}", DocumentStatelessJob.class.toString());

        Endpoint ep = Env.instance.createEndpoint(PMN_DOCUMENT_ENDPOINT, true);

        // Each name here must also be a key in the handlers map below; a message whose operation
        // has no map entry finds null at dispatch.
        ep.addOperation(new Operation("pmnDocumentGenerate"))
                .addOperation(new Operation("pmnDocumentSave"))
                .addOperation(new Operation("pmnDocumentDownload"))
                .addOperation(new Operation("pmnDocumentEvent"))
                .addOperation(new Operation("pmnEventGenerated"))
                .addOperation(new Operation("pmnUploadDocument"))
                .addOperation(new Operation("pmnFlashMessageGeneral"));
                        
        
        Map<String, StatelessMessageHandler> handlers = new HashMap<>();

        // Generate and save use two separate DocumentOperation instances, so any state one of them
        // keeps is not shared with the other.
        StatelessMessageHandler docGenerate = new DocumentOperation();
        StatelessMessageHandler docSave = new DocumentOperation();
        StatelessMessageHandler docEvent = new DocumentEventListenerOperation();
        StatelessMessageHandler docEventGenerated = new DocumentEventGeneratedOperation();
        StatelessMessageHandler docUpload = new DocumentUploadOperation();
        StatelessMessageHandler docDownload = new DocumentDownloadOperation();
        // Declared as its concrete type but stored in the same map, so it is itself a
        // StatelessMessageHandler.
        FlashMessageGeneralOperation flashMessageGeneral = new FlashMessageGeneralOperation();
        

        handlers.put("pmnDocumentDownload", docDownload);
        handlers.put("pmnDocumentGenerate", docGenerate);
        handlers.put("pmnDocumentSave", docSave);
        handlers.put("pmnDocumentEvent", docEvent);
        handlers.put("pmnEventGenerated", docEventGenerated);
        handlers.put("pmnUploadDocument", docUpload);
        handlers.put("pmnFlashMessageGeneral", flashMessageGeneral);
        
        try {
            StatelessFunction func = new StatelessFunction(ep);

            // The intersection cast makes the lambda object implement Serializable, so serializing
            // it also serializes what it captures, including the handlers map.
            func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
            	
                Principal casePrincipal = null;
                // No shown code changes this, so every reply, error replies included, is built
                // with ID.
                LanguageCode languageCode = LanguageCode.ID;
                // The reply is created before the try so both catch blocks can put an error status
                // on it and it is always returned.
                Message<?> reply = m.reply();
                // set the timestamp on the reply
                ((GenericMessage<?>) reply).setTimestamp(TimeUtil.getTimeNowMilis());
                StatelessMessageHandler msgHandler;
                try {
                    // An operation with no entry yields null here; the next call then throws
                    // NullPointerException, which the general catch answers with SERVER_ERROR.
                    msgHandler = handlers.get(m.getOperation());
                    
        			// The handler object is shared by all messages of its operation, so language
        			// and operation are set on it again before every use.
        			msgHandler.setLanguageCode(languageCode);
        			
        			// Only secure handlers get a principal and a permission check; for the rest,
        			// casePrincipal stays null and process runs directly.
        			if (msgHandler.isSecure()) {
        		        casePrincipal = PrincipalUtil.tokenToPrincipal(m);
        		        msgHandler.setOperation(m.getOperation());
        		        
                		// Runs after setOperation, so the handler already holds this message's
                		// operation when it checks the decoded principal.
                		msgHandler.checkPermissions(casePrincipal, inv);
        	            
        		        // If decoding gave null and checkPermissions did not throw, this throws
        		        // NullPointerException, which the general catch turns into SERVER_ERROR
        		        // before process runs.
        		        Objects.requireNonNull(casePrincipal);
        			}
                    
                    msgHandler.process(reply, m, inv);
                } catch (CustomException ex1) {
                    sLog.error("Error CustomException",ex1);
                    // CustomException carries its own status, which becomes the reply status with
                    // no payload.
                    ResponseUtil.set(reply, null, ex1.getStatus(), languageCode);
                }catch (Exception ex1) {
                	sLog.error("Error General Exception",ex1);
        	            // Any other failure, including a missing handler or null principal, is
        	            // reported only as SERVER_ERROR.
        	            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                }
                return reply;   
            }).execute();

        } catch (Exception ex) {
            // Failures while building or starting the function are only logged, after which main
            // returns.
            sLog.error("user-mgmt failed running LOG : ", ex);

        }
    }
}
