/*
 * Handles write requests for the data-write endpoint. The constructor loads the bundled
 * data.properties into a CouchbaseService. The two-argument process passes each message to
 * handleTest and turns any exception into a FAIL reply whose message is the exception text.
 */
package id.co.galnotia.pmn.data.operation;

import com.couchbase.client.java.document.json.JsonObject;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.data.constant.CustomStatus;
import id.co.galnotia.pmn.data.service.CouchbaseService;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteHandler extends StatelessMessageHandler {
    public static final String OP_UPDATE = "pmnUpdateEntity";
    public static final String OP_CREATE = "pmnCreateEntity";
    public static final String OP_DELETE = "pmnDeleteEntity";
    
    private Logger log = LoggerFactory.getLogger(WriteHandler.class);
    private CouchbaseService cbService;
    
    public WriteHandler() {
        super(true);
        try {
            // If the resource is missing, load throws and the catch rethrows it as
            // IllegalStateException, so WriteInterchangeJob logs it and never starts its endpoint.
            InputStream is = getClass().getClassLoader().getResourceAsStream("data.properties");
            Properties prop = new Properties();
            prop.load(is);
            is.close();
            
            cbService = new CouchbaseService(prop);
        } catch(Exception ex) {
            log.error("Failed to load properties", ex);
            throw new IllegalStateException("Failed to initialise WriteHandler", ex);
        }
    }
    
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request data-read-handler-1: {} {}", m.getOperation(), m.getBodyAsString());
        // The one-argument form builds the reply from the request and fills it through the
        // two-argument form, so callers always get a reply object back.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        
        return reply;
    }
    
    @Override
    public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
        log.info("Received request data-read-handler-2: {} {}", source.getOperation(), source.getBodyAsString());
        try {
            handleTest(reply, source, inv);
        } catch(Exception ex) {
            log.error("Failed to read data", ex);
            
            // This JsonObject is the Couchbase client's type, not the Vert.x one used in
            // ReadHandler; both encode the same {"message":...} shape.
            ResponseUtil.set(reply, JsonObject.create()
                .put("message", ex.getMessage()).toString(), CustomStatus.FAIL, languageCode);
        }
    }
    
    @Override
    public void setAllowedOperation(List<String> permissions) {}
    
    private void handleTest(Message<?> reply, Message<?> source, StatelessFunction.Context inv) throws Exception {
        log.info("Handle Test....");
    }
}
