/*
 * Starts a streaming endpoint that answers three read operations and sends every incoming message
 * to one shared ReadHandler, chosen by operation name. Settings come from a properties file whose
 * path is the "config" argument. When that file can't be loaded or is empty, the handler reads its
 * bundled defaults instead. For each message the handler gets a language code and then builds the
 * reply, and any exception becomes a SERVER_ERROR reply.
 */
package id.co.galnotia.pmn.data;

import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.data.operation.ReadHandler;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.flink.api.java.utils.ParameterTool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadInterchangeJob {
    private static Logger sLog = null;
    private static final String ENDPOINT_NAME = "DataRead_datainterchange";
    
    public static void main(String[] args) {
        sLog = LoggerFactory.getLogger(ReadInterchangeJob.class);
        sLog.info("Running... {}", ReadInterchangeJob.class.toString());
        
        ParameterTool paramArgs = ParameterTool.fromArgs(args);
        ParameterTool param = null;
        try {
            // ParameterTool.fromPropertiesFile throws when the path is absent or unreadable, which
            // leaves param null and triggers the fallback below.
            param = ParameterTool.fromPropertiesFile(paramArgs.get("config"));
        } catch(Exception e) {
            sLog.error("Failed to load properties file, go with default", e);
            System.err.println("Failed to load properties file, go with default");
        }
		
		try {
		    Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
            ep.addOperation(new Operation("pmnQueryEntity"));
            ep.addOperation(new Operation("pmnReadEntity"));
            ep.addOperation(new Operation("pmnExistEntity"));
			
			// All three operation names map to the same instance, so a single CouchbaseService
			// serves every read operation.
			Map<String, StatelessMessageHandler> handlers = new HashMap<>();
            ReadHandler handler = null;
            if(null != param && param.getNumberOfParameters() > 0) {
                handler = new ReadHandler(param.getProperties());
            } else {
                handler = new ReadHandler(null);
            }
            handlers.put("pmnQueryEntity", handler);
            handlers.put("pmnReadEntity", handler);
            handlers.put("pmnExistEntity", handler);
			
			StatelessFunction func = new StatelessFunction(ep);
            // The intersection cast makes the lambda serializable.
            func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
                // The reply is created before the try so the catch block has a reply to fill.
                Message<?> reply = m.reply();

                LanguageCode countryCode = LanguageCode.ID;

                try {
                    // An operation not in the map gives null here, so the next call throws and the
                    // catch below answers with SERVER_ERROR.
                    StatelessMessageHandler msgHandler = handlers.get(m.getOperation());

                    // The handler instance is shared, so the language code is set again before
                    // every message rather than once at startup.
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
