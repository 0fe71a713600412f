/*
 * Sends entity data operations and arbitrary endpoint calls as request messages through the
 * platform invoker, and returns the reply message to the caller. Each method builds a Vert.x JSON
 * body: either query text with optional named parameters against a fixed bucket, or a
 * caller-supplied bucket, entity type and id plus optional content. The StatelessFunction.Context
 * overloads call sfContext.invoke, and the SimpleWorkflow.StateInstance overloads go through
 * state.asyncInvoker(). Most non-async context overloads time the call in a DataOpLog and write it
 * at info level. A null reply is handled differently per method: some return null, some throw
 * NullPointerException, DataNotFound or Exception. isNull and requireNonNull let callers treat
 * empty replies the same way.
 */
package id.co.galnotia.pmn.helper;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.model.error.DataOpLog;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataEntityHelperPruCareFailOver {

    /**
     * Shared by all methods. Info level carries the DataOpLog records and the create/update
     * request bodies; debug level carries the replies.
     */
    private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperPruCareFailOver.class);

    /**
     * Used only by the three query methods; every read, create, update and delete takes its bucket
     * from the caller instead.
     */
    private static final String DATA_BUCKET = "PruCare";

    /**
     * Matched with a case-sensitive contains on the reply body. If the text is present, a logged
     * operation stays marked as failed even though the reply is still returned.
     */
    private static final String TXT_INTERNAL_SERVER_ERROR = "Internal Server Error";
    /**
     * Status values written into DataOpLog. Each timed operation starts at TXT_NOK and switches to
     * TXT_OK only after its reply passes the error-text check.
     */
    private static final String TXT_NOK = "failed";
    private static final String TXT_OK = "succeed";

    /**
     * Sends the query to "queryEntityFailover" and records a timed DataOpLog. This is the only
     * timed operation that returns null, instead of throwing, when no reply arrives.
     */
    @NonBlocking
    public static Message<?> queryEntity(StatelessFunction.Context sfContext, String queryText, JsonObject params) throws Exception {
        
        DataOpLog queryLog = new DataOpLog();
        // Setting the failed status first means every path that does not reach the success check
        // is logged as failed.
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("queryEntityFailover");

        // Resulting body, for example: {"query":"SELECT
        // ...","attrs":{"consistent":true},"bucket":DATA_BUCKET}, plus "namedParams" when present.
        JsonObject json = new JsonObject().put("query",  queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", DATA_BUCKET);
        // With null or empty params the "namedParams" key is left out entirely rather than sent as
        // an empty object.
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        logger.debug("query: {}", json.encode());

        Message<?> query = sfContext.newMessage("queryEntityFailover");
        query.setBodyAsString(json.encode());

        Message<?> dbReply =  sfContext.invoke(query);
        // The loading time is the end time minus the start time. For example, a start of 1000 ms
        // and an end of 1250 ms gives 250.
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        // On a null reply the log is still written, with status failed and no result, and the
        // caller receives null.
        if (dbReply == null) {
            logger.info("queryLog: {}", Json.encode(queryLog));
            return null;
        } 
        queryLog.setResult(dbReply.getBodyAsString());
        // Example: a body "Internal Server Error: timeout" leaves the status at failed, while a
        // body "[]" is marked succeed, because only the error text is checked here, not emptiness.
        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK); 
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Builds the same body as queryEntity but sends it to "queryEntityAsyncAlt" with no DataOpLog.
     * The method returns the reply as is, including null.
     */
    @NonBlocking
    public static Message<?> queryEntityAsync(StatelessFunction.Context sfContext, String queryText, JsonObject params) throws Exception {
        
        JsonObject json = new JsonObject().put("query",  queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", DATA_BUCKET);
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        logger.debug("query: {}", json.encode());

        Message<?> query = sfContext.newMessage("queryEntityAsyncAlt");
        query.setBodyAsString(json.encode());

        Message<?> dbReply =  sfContext.invoke(query);
        if (dbReply == null) {
            return null;
        } 
        return dbReply;
    }

    // state implementation

    @NonBlocking
    public static Message<?> queryEntity(SimpleWorkflow.StateInstance state, String queryText, JsonObject params)
            throws Exception {
        // Workflow-state version of queryEntity. It uses the same endpoint and body but sends
        // through the state's async invoker, writes no DataOpLog, and throws a checked Exception
        // on a null reply instead of returning null.
        JsonObject json = new JsonObject().put("query", queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", DATA_BUCKET);
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        // The isDebugEnabled guard skips the debug call entirely when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("query = {}", json);
        }

        Message<?> query = state.newMessage("queryEntityFailover");
        query.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.asyncInvoker().invoke(query);
        if (dbReply == null) {
            throw new Exception("dbReply is null");
        }

        return dbReply;

    }

    /**
     * Reads one entity by bucket, type and id through "readEntityFailover" and records a timed
     * DataOpLog.
     */
    @NonBlocking
    public static Message<?> readEntity(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("readEntityFailover");        

        Message<?> read = sfContext.newMessage("readEntityFailover");
        // Body example: {"bucket":"b","entityType":"t","entityId":"1"}. Any null argument is sent
        // as a JSON null.
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId);
        read.setBodyAsString(json.encode());

        Message<?> dbReply =  sfContext.invoke(read);
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        // The timing fields are filled in before this check, but the throw happens before the log
        // line, so a null reply leaves no queryLog entry.
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        queryLog.setResult(dbReply.getBodyAsString());
        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK); 
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Untimed read through "readEntityAsyncAlt". It throws NullPointerException on a null reply
     * and logs the reply only at debug level.
     */
    @NonBlocking
    public static Message<?> readEntityAsync(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId) {

        Message<?> read = sfContext.newMessage("readEntityAsyncAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId);
        read.setBodyAsString(json.encode());

        Message<?> dbReply =  sfContext.invoke(read);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    // state implementation
    @NonBlocking
    public static Message<?> readEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType,
            String entityId) {
        // Workflow-state read on "readEntityFailover". It writes no DataOpLog and treats a null
        // reply the same way as readEntityAsync.
        Message<?> read = state.newMessage("readEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId);
        read.setBodyAsString(json.encode());

        Message<?> dbReply = state.asyncInvoker().invoke(read);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    /**
     * Workflow-state create on "createEntityFailover". The content comes from
     * JsonObject.mapFrom(obj), which converts the object through Jackson, so its mapping rules
     * decide the stored fields.
     */
    @NonBlocking
    public static Message<?> createEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType,
            String entityId, Object obj) {
        Message<?> write = state.newMessage("createEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));
        write.setBodyAsString(Json.encode(json));

        // The reply is logged at debug level together with its body, so the result text is visible
        // without a DataOpLog.
        Message<?> dbReply = state.asyncInvoker().invoke(write);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    /**
     * Timed create on "createEntityFailover". Like the other timed operations, it marks success
     * when the reply body is non-null and lacks the server error text.
     */
    @NonBlocking
    public static Message<?> createEntity(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId, Object obj) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("createEntityFailover");

        Message<?> write = sfContext.newMessage("createEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
        write.setBodyAsString(Json.encode(json));
        // Logs the full request body, including the mapped content, at info level before the call
        // is made.
        logger.info("createEntity {}", write.getBodyAsString());

        Message<?> dbReply =  sfContext.invoke(write);
        
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        // A null reply throws after timing but before logging, so no DataOpLog is written for this
        // case.
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        queryLog.setResult(dbReply.getBodyAsString());
        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK); 
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Timed delete on "deleteEntityFailover". The body carries only bucket, type and id, with no
     * content.
     */
    @NonBlocking
    public static Message<?> deleteEntity(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("deleteEntityFailover");

        Message<?> delete = sfContext.newMessage("deleteEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId);
        delete.setBodyAsString(Json.encode(json));

        Message<?> dbReply = sfContext.invoke(delete);
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        if (null == dbReply) {
            throw new NullPointerException("dbReply is null");
        }
        queryLog.setResult(dbReply.getBodyAsString());
        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK); 
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        
        return dbReply;

    }

    /**
     * Workflow-state delete. It uses the same endpoint and body as the context version and throws
     * NullPointerException on a null reply.
     */
    @NonBlocking
    public static Message<?> deleteEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType,
            String entityId) {
        Message<?> delete = state.newMessage("deleteEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId);
        delete.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.asyncInvoker().invoke(delete);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    /**
     * Timed update on "updateEntityFailover". A null reply throws the checked DataNotFound, so
     * callers must handle a missing reply explicitly rather than as a runtime error.
     */
    @NonBlocking
    public static Message<?> updateEntity(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("updateEntityFailover");
        
        Message<?> update = sfContext.newMessage("updateEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
        // The request body is logged at info level just below, before the invoke call.
        update.setBodyAsString(Json.encode(json));
        logger.info("updateEntity {}", update.getBodyAsString());

        Message<?> dbReply = sfContext.invoke(update);
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        if (dbReply == null) {
            throw new DataNotFound();
        } else {
            queryLog.setResult(dbReply.getBodyAsString());
            if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString()
                    .contains(TXT_INTERNAL_SERVER_ERROR))) {
                queryLog.setStatus(TXT_OK); 
            }
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Same flow as the five-argument update, adding a "ttl" field. A null ttl is written as
     * "ttl":null rather than omitted. The DataOpLog type is the same as the other update, so log
     * entries from the two overloads look alike.
     */
    @NonBlocking
    public static Message<?> updateEntity(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId, Object obj, Integer ttl) throws DataNotFound {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("updateEntityFailover");
        
        Message<?> update = sfContext.newMessage("updateEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj)).put("ttl", ttl);
        update.setBodyAsString(Json.encode(json));
        logger.info("updateEntity {}", update.getBodyAsString());

        Message<?> dbReply = sfContext.invoke(update);
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        if (dbReply == null) {
            throw new DataNotFound();
        } else {
            queryLog.setResult(dbReply.getBodyAsString());
            if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString()
                    .contains(TXT_INTERNAL_SERVER_ERROR))) {
                queryLog.setStatus(TXT_OK); 
            }
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }
    
    /**
     * Untimed update on "updateEntityAsyncAlt". It throws DataNotFound on a null reply and writes
     * the reply only to the debug log.
     */
    @NonBlocking
    public static Message<?> updateEntityAsync(StatelessFunction.Context sfContext, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {
        
        Message<?> update = sfContext.newMessage("updateEntityAsyncAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
        update.setBodyAsString(Json.encode(json));

        Message<?> dbReply = sfContext.invoke(update);
        if (dbReply == null) {
            throw new DataNotFound();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    // state implementation
    @NonBlocking
    public static Message<?> updateEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType,
            String entityId, Object obj) throws DataNotFound {
        // Workflow-state update on "updateEntityFailover". It writes no DataOpLog and throws
        // DataNotFound on a null reply.
        Message<?> update = state.newMessage("updateEntityFailover");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType).put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));
        update.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.asyncInvoker().invoke(update);
        if (dbReply == null) {
            throw new DataNotFound();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    // state implementation
    @NonBlocking
    public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body) {
        // Sends the given body unchanged to any named endpoint, with no bucket or entity wrapping,
        // and throws NullPointerException on a null reply.
        Message<?> invoke = state.newMessage(endpoint);
        invoke.setBodyAsString(Json.encode(body));

        Message<?> dbReply = state.asyncInvoker().invoke(invoke);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context sfContext, String endpoint, JsonObject body,Message<?> m) {
        // The cast throws ClassCastException if m is not a GenericMessage. Likewise, a non-String
        // "token" or "locale" property fails on the casts below.
        GenericMessage genericMessage = (GenericMessage) m;
        HashMap<String, Object> headersMap = new HashMap<>(genericMessage.getProperty());
        String accessToken = (String) headersMap.get("token");
        String locale = (String) headersMap.get("locale");

        Message<?> invoke = sfContext.newMessage(endpoint);
        // Copies the incoming message's token and locale onto the outgoing request, so the called
        // endpoint sees the caller's values.
        invoke.addProperty("token", accessToken);
        invoke.addProperty("locale", locale);
         
        invoke.setBodyAsString(Json.encode(body));
        Message<?> dbReply =  sfContext.invoke(invoke);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context sfContext, String endpoint, JsonObject body) throws DataNotFound {

        // Header-less context call to any endpoint. It throws DataNotFound on a null reply, where
        // the header-forwarding overload above throws NullPointerException.
        Message<?> write = sfContext.newMessage(endpoint);
        write.setBodyAsString(Json.encode(body));
        Message<?> dbReply =  sfContext.invoke(write);
        if (dbReply == null) {
            throw new DataNotFound();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }

        return dbReply;
    }

    // state implementation
    @NonBlocking
    public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body,Message<?> m) {
        // Workflow-state version of the header-forwarding invoke: it forwards token and locale the
        // same way, then sends through the async invoker.
        GenericMessage genericMessage = (GenericMessage) m;
        HashMap<String, Object> headersMap = new HashMap<>(genericMessage.getProperty());
        String accessToken = (String) headersMap.get("token");
        String locale = (String) headersMap.get("locale");

        Message<?> invoke = state.newMessage(endpoint);
        invoke.addProperty("token", accessToken);
        invoke.addProperty("locale", locale);
        invoke.setBodyAsString(Json.encode(body));

        Message<?> dbReply = state.asyncInvoker().invoke(invoke);
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    @NonBlocking
    public static boolean isNull(Message<?> reply) {
        if (null == reply) {
            return true;
        } else {
            if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
                return true;
            } else {
                if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
                    return true;
                } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @NonBlocking
    public static void requireNonNull(Message<?> reply, String msg) {
        if (null == reply) {
            throw new NullPointerException(msg);
        } else {
            if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
                throw new NullPointerException(msg);
            } else {
                if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
                    throw new NullPointerException(msg);
                } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
                    throw new NullPointerException(msg);
                } 
            }
        }
    }

}
