/*
 * Answers read requests against Couchbase. The constructor loads settings, falling back to the
 * bundled data-interchange.properties, and initialises one CouchbaseService that every later
 * request reuses. process picks a branch by operation name: a key lookup, a caller-supplied query,
 * or an existence check that answers FAIL. Each outcome is written into the reply through
 * ResponseUtil with SUCCESS or FAIL, and any exception becomes FAIL with the exception text as the
 * message.
 */
package id.co.galnotia.pmn.data.operation;

import com.prudential.platform.data.EntityMessageSpec;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.data.constant.CustomStatus;
import id.co.galnotia.pmn.data.service.CouchbaseService;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadHandler extends StatelessMessageHandler {
    public static final String OP_READ = "pmnReadEntity";
    public static final String OP_QUERY = "pmnQueryEntity";
    public static final String OP_EXIST = "pmnExistEntity";
    
    private Logger log = LoggerFactory.getLogger(ReadHandler.class);
    /**
     * Created once in the constructor and shared by every request this handler serves.
     */
    private CouchbaseService cbService;
    
    public ReadHandler(Properties prop) {
        super(true);
        try {
            // A null or empty argument means there are no usable external settings. If the
            // resource is missing, getResourceAsStream returns null and load throws, which the
            // catch turns into IllegalStateException.
            if(null == prop || prop.isEmpty()) {
                InputStream is = getClass().getClassLoader().getResourceAsStream("data-interchange.properties");
                prop = new Properties();
                prop.load(is);
                is.close();
            }
            
            cbService = new CouchbaseService(prop);
            cbService.init();
        } catch(Exception ex) {
            log.error("Failed to load properties", ex);
            // Rethrowing stops construction, so no handler exists without an initialised
            // cbService.
            throw new IllegalStateException("Failed to initialise ReadHandler", ex);
        }
    }
    
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request data-read-handler-1: {} {}", m.getOperation(), m.getBodyAsString());
        Message<?> reply = m.reply();
        process(reply, m, inv);
        
        return reply;
    }
    
    @Override
    public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
        log.info("Received request data-read-handler-2: {} {}", source.getOperation(), source.getBodyAsString());
        try {
            String entityType = source.getOperation();
            // A null or empty operation gets a FAIL reply here. No branch below matches it, since
            // equalsIgnoreCase(null) is false, so that reply stands.
            if(null == entityType || entityType.isEmpty()) {
                log.error("Unknown request type: " + source.getOperation());
                JsonObject replyObj = new JsonObject()
                    .put("message", "Unknown request type");
                
                ResponseUtil.set(reply, replyObj.toString(), CustomStatus.FAIL, languageCode);
            }
            
            // Matching ignores case, so "PMNREADENTITY" still reaches handleRead. A non-empty name
            // that matches none of the three leaves the reply as it was created.
            if(OP_QUERY.equalsIgnoreCase(entityType)) {
                handleQuery(reply, source, inv);
            } else if(OP_READ.equalsIgnoreCase(entityType)) {
                handleRead(reply, source, inv);
            } else if(OP_EXIST.equalsIgnoreCase(entityType)) {
                JsonObject replyObj = new JsonObject()
                    .put("message", "No implemented");
                
                ResponseUtil.set(reply, replyObj.toString(), CustomStatus.FAIL, languageCode);
            }
        } catch(Exception ex) {
            log.error("Failed to read data", ex);
            JsonObject rep = new JsonObject();
            rep.put("message", ex.getMessage());
            ResponseUtil.set(reply, rep.encode(), CustomStatus.FAIL, languageCode);
        }
    }
    
    @Override
    public void setAllowedOperation(List<String> permissions) {}
    
    private void handleTest(Message<?> reply, Message<?> source, StatelessFunction.Context inv) throws Exception {
        log.info("Handle Test....");
        JsonObject jsonSrc = new JsonObject(source.getBodyAsString());

        String docId = EntityMessageSpec.getEntityId(source);
        JsonArray docContent = cbService.query(jsonSrc.getString("query"));
        
        EntityMessageSpec.setEntityId(reply, docId);
        
        ResponseUtil.set(reply, docContent.encode(), CustomStatus.SUCCESS, languageCode);
    }
    
    @NonBlocking
    private void handleRead(Message<?> reply, Message<?> source, StatelessFunction.Context inv) throws Exception {
        String docId = EntityMessageSpec.getEntityId(source);
        if(null == docId || docId.isEmpty()) {
            throw new RuntimeException("Missing EntityId");
        }
        
        String entityType = EntityMessageSpec.getEntityType(source);
        if(null != entityType && !entityType.isEmpty()) {
            EntityMessageSpec.setEntityType(reply, entityType);
        }
        
        // A null bucket name means the default bucket PRUTOPIA, used both in the statement and
        // when unwrapping the row.
        String bucketName = EntityMessageSpec.getBucketName(source);
        // the document key is passed as a positional parameter rather than spliced into the statement,
        // and a backtick in the bucket name is doubled so that the name stays one quoted identifier
        JsonArray result = cbService.query(String.format("SELECT * FROM `%s` USE KEYS $1", (null == bucketName ? "PRUTOPIA" : bucketName).replace("`", "``")), new JsonArray().add(docId), null);
        JsonObject docContent = null;
        // A key with no document still answers SUCCESS, with body {} and an empty entity type.
        if(result.isEmpty()) {
            docContent = new JsonObject();
            EntityMessageSpec.setEntityId(reply, docId);
            EntityMessageSpec.setEntityType(reply, "");
        } else {
            // SELECT * wraps each row under the keyspace name, so a row
            // {"PRUTOPIA":{"type_":"policy",...}} yields the inner object and the entity type
            // "policy".
            docContent = result.getJsonObject(0).getJsonObject(null == bucketName ? "PRUTOPIA" : bucketName);
            EntityMessageSpec.setEntityId(reply, docId);
            EntityMessageSpec.setEntityType(reply, docContent.getString("type_"));
        }
        
        ResponseUtil.set(reply, docContent.toString(), CustomStatus.SUCCESS, languageCode);
    }
    
    private void handleQuery(Message<?> reply, Message<?> source, StatelessFunction.Context inv) throws Exception {
        JsonObject queryObj = new JsonObject(source.getBodyAsString());
        
        String queryStr = queryObj.getString("query");
        JsonObject attrs = queryObj.getJsonObject("attrs");
        // Consistency is chosen from attrs: consistent true with a mutationState gives
        // statement_plus, true without one gives request_plus, and false or no attrs leaves it
        // null.
        String consistency = null;
        if(null != attrs) {
            boolean consistent = attrs.getBoolean("consistent", false);
            if(consistent) {
                JsonObject paramObj = attrs.getJsonObject("mutationState");
                if(null != paramObj) {
                    consistency = "statement_plus";
                } else {
                    consistency = "request_plus";
                }
            }
        }
        
        // Positional parameters win over named ones when both are sent. With neither, the query
        // runs without parameters and the consistency chosen above is not passed.
        JsonArray paramArr = queryObj.getJsonArray("posParams");
        JsonArray result = null;
        if(null != paramArr) {
            result = cbService.query(queryStr, paramArr, consistency);
        } else {
            JsonObject paramObj = queryObj.getJsonObject("namedParams");
            if(null != paramObj) {
                result = cbService.query(queryStr, paramObj, consistency);
            } else {
                result = cbService.query(queryStr);
            }
        }
        
        ResponseUtil.set(reply, result.toString(), CustomStatus.SUCCESS, languageCode);
    }
    
}
