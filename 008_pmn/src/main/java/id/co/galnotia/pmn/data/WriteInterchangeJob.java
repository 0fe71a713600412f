/*
 * Starts the streaming endpoint for create, update and delete operations, all served by a single
 * WriteHandler built from its bundled properties, with no command-line configuration. Each message
 * is matched to the handler by operation name. The shared handler is given a principal and a
 * language code, processes the message and returns its reply, and any exception becomes a
 * SERVER_ERROR reply.
 */
package id.co.galnotia.pmn.data;

import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.data.operation.WriteHandler;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteInterchangeJob {
    private static Logger sLog = null;
    private static final String ENDPOINT_NAME = "DataWrite_datainterchange";
    
    public static void main(String[] args)
    {
        sLog = LoggerFactory.getLogger(WriteInterchangeJob.class);
        sLog.info("Running... {}", WriteInterchangeJob.class.toString());

        try {
            Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
            ep.addOperation(new Operation("pmnCreateEntity"));
            ep.addOperation(new Operation("pmnUpdateEntity"));
            ep.addOperation(new Operation("pmnDeleteEntity"));
			
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
			// Building the handler throws IllegalStateException when its properties can't be
			// loaded. That lands in the outer catch, so the endpoint never starts executing.
			WriteHandler handler = new WriteHandler();
            handlers.put("pmnCreateEntity", handler);
            handlers.put("pmnUpdateEntity", handler);
            handlers.put("pmnDeleteEntity", handler);
			
			StatelessFunction func = new StatelessFunction(ep);
            func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
				Principal userPrincipal = null;
                LanguageCode countryCode = LanguageCode.ID;
                
                Message<?> reply = m.reply();
                
                try {
                    // An unknown operation gives null here, so the next call throws and the catch
                    // below answers with SERVER_ERROR.
                    StatelessMessageHandler msgHandler = handlers.get(m.getOperation());
                    
                    // Principal and language are set on the shared instance before each call,
                    // because all three operations use that one handler.
                    msgHandler.setPrincipal(userPrincipal);
                    msgHandler.setLanguageCode(countryCode);
                    
                    reply = msgHandler.process(m, inv);
                } catch (Exception ex) {
                    sLog.error("ERROR LOG : ", ex);
                    ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR,countryCode);
                }

                return reply;
            }).execute();
		} catch(Exception ex) {
		    sLog.error("Error while handling: " + ENDPOINT_NAME, ex);            
		}
    }
}
