/*
 * Wraps data-store and endpoint calls as platform messages. Each method builds a JSON body,
 * creates a message named after the operation through the given context, invokes it and returns
 * the reply. There are two families of methods. Methods taking StatelessFunction.Context call
 * state.invoke directly. Methods taking SimpleWorkflow.StateInstance go through
 * state.asyncInvoker(). Several Context methods also fill a DataOpLog with timings, request, reply
 * and status, then log it at info. A null reply is handled per method: it returns null, or throws
 * NullPointerException, Exception or DataNotFound. isNull and requireNonNull let callers treat
 * missing or empty replies as "no data".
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

/**
 * Holds only static state (logger and constants), so every method can be called concurrently
 * without shared mutable data.
 */
public class DataEntityHelperPrutopia {

    private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperPrutopia.class);

    /**
     * Fixed bucket for the three query methods; read, create, update and delete take their bucket
     * from the caller instead.
     */
    private static final String PRUTOPIA_DATA_BUCKET = "PRUTOPIA";

    /**
     * Case-sensitive marker searched for in reply bodies. A body containing it keeps the logged
     * status at TXT_NOK even though the reply is still returned.
     */
    private static final String TXT_INTERNAL_SERVER_ERROR = "Internal Server Error";

    /**
     * Status values written to DataOpLog. Each logged operation starts at TXT_NOK and is switched
     * to TXT_OK only after a reply passes the success check.
     */
    private static final String TXT_NOK = "failed";

    private static final String TXT_OK = "succeed";

    /**
     * Sends a query with consistent reads against PRUTOPIA through "queryEntityAlt" and logs the
     * timing record. For example, text Q with params {"id":1} becomes
     * {"query":Q,"attrs":{"consistent":true},"bucket":"PRUTOPIA","namedParams":{"id":1}}.
     */
    @NonBlocking
    public static Message<?> queryEntity(StatelessFunction.Context state, String queryText, JsonObject params) throws Exception {

        DataOpLog queryLog = new DataOpLog();
        // Status starts as failed so the no-reply path below is logged as failed without any extra
        // step.
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("queryEntityAlt");

        JsonObject json = new JsonObject().put("query", queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", PRUTOPIA_DATA_BUCKET);
        // namedParams is left out entirely for null or empty params, so the body then carries only
        // query, attrs and bucket.
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }
        logger.debug("query: {}", json.encode());

        Message<?> query = state.newMessage("queryEntityAlt");
        query.setBodyAsString(json.encode());

        Message<?> dbReply = state.invoke(query);

        // Timing brackets only the invoke call. The loading time is the difference between the two
        // readings taken around that round trip.
        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        // On no reply the log is written with status failed and no result, and null is returned.
        // Callers must check for it, for example with isNull.
        if (dbReply == null) {
            logger.info("queryLog: {}", Json.encode(queryLog));
            return null;
        }

        queryLog.setResult(dbReply.getBodyAsString());

        // Success means only a non-null body without the error marker. An empty body or "[]" is
        // still logged as succeed.
        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Builds the same query body as the logging variant but sends it as "queryEntityAsyncAlt". It
     * keeps no DataOpLog and returns null when no reply arrives.
     */
    @NonBlocking
    public static Message<?> queryEntityAsync(StatelessFunction.Context state, String queryText, JsonObject params) throws Exception {

        JsonObject json = new JsonObject().put("query", queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", PRUTOPIA_DATA_BUCKET);
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }
        logger.debug("query: {}", json.encode());

        Message<?> query = state.newMessage("queryEntityAsyncAlt");
        query.setBodyAsString(json.encode());

        Message<?> dbReply = state.invoke(query);

        if (dbReply == null) {
            return null;
        }

        return dbReply;
    }

    /**
     * Workflow variant of the query. It goes through the state's async invoker and throws a plain
     * Exception instead of returning null when there is no reply.
     */
    @NonBlocking
    public static Message<?> queryEntity(SimpleWorkflow.StateInstance state, String queryText, JsonObject params) throws Exception {
        JsonObject json = new JsonObject().put("query", queryText).put("attrs", new JsonObject().put("consistent", true))
                .put("bucket", PRUTOPIA_DATA_BUCKET);
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("query = {}", json);
        }

        Message<?> query = state.newMessage("queryEntityAlt");
        query.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.asyncInvoker().invoke(query);

        if (dbReply == null) {
            throw new Exception("dbReply is null");
        }

        return dbReply;
    }

    /**
     * Reads one entity identified by bucket, entityType and entityId through "readEntityAlt",
     * recording a DataOpLog for the call.
     */
    @NonBlocking
    public static Message<?> readEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("readEntityAlt");

        Message<?> read = state.newMessage("readEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId);
        read.setBodyAsString(json.encode());

        Message<?> dbReply = state.invoke(read);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        // This throw comes before the info log, so a missing reply produces a NullPointerException
        // and no queryLog entry at all.
        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Same lookup body as readEntity but sent as "readEntityAsyncAlt", without timing. A reply is
     * logged only at debug level.
     */
    @NonBlocking
    public static Message<?> readEntityAsync(StatelessFunction.Context state, String bucket, String entityType, String entityId) {
        Message<?> read = state.newMessage("readEntityAsyncAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId);
        read.setBodyAsString(json.encode());

        Message<?> dbReply = state.invoke(read);

        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    /**
     * Workflow read through the async invoker. A missing reply throws NullPointerException.
     */
    @NonBlocking
    public static Message<?> readEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId) {

        Message<?> read = state.newMessage("readEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId);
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
     * Creates an entity from a workflow state. Its content is obj converted by JsonObject.mapFrom,
     * so obj must be convertible to a JSON object such as a bean or map.
     */
    @NonBlocking
    public static Message<?> createEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId,
            Object obj) {

        Message<?> write = state.newMessage("createEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj));
        write.setBodyAsString(Json.encode(json));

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
     * Creates an entity through "createEntityAlt" with a DataOpLog. It throws NullPointerException
     * without logging when no reply arrives.
     */
    @NonBlocking
    public static Message<?> createEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId, Object obj) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("createEntityAlt");

        Message<?> write = state.newMessage("createEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj));
        write.setBodyAsString(Json.encode(json));
        // Logs the whole request body, including the entity content, at info before the call is
        // made.
        logger.info("createEntity {}", write.getBodyAsString());

        Message<?> dbReply = state.invoke(write);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Deletes the entity identified by bucket, entityType and entityId through "deleteEntityAlt",
     * recording a DataOpLog. A missing reply throws before the log is written.
     */
    @NonBlocking
    public static Message<?> deleteEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId) {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("deleteEntityAlt");

        Message<?> delete = state.newMessage("deleteEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId);
        delete.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.invoke(delete);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        if (null == dbReply) {
            throw new NullPointerException("dbReply is null");
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Workflow delete through the async invoker. It logs the reply and its body only at debug
     * level.
     */
    @NonBlocking
    public static Message<?> deleteEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId) {

        Message<?> delete = state.newMessage("deleteEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId);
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
     * Replaces an entity's content through "updateEntityAlt" with a DataOpLog. Unlike create and
     * delete, a missing reply raises the checked DataNotFound, again before the log is written.
     */
    @NonBlocking
    public static Message<?> updateEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId, Object obj)
            throws DataNotFound {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("updateEntityAlt");

        Message<?> update = state.newMessage("updateEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj));
        update.setBodyAsString(Json.encode(json));
        logger.info("updateEntity {}", update.getBodyAsString());

        Message<?> dbReply = state.invoke(update);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        if (dbReply == null) {
            throw new DataNotFound();
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Same as the update above but adds a "ttl" key next to the content. A null ttl is still sent
     * as a "ttl" key holding JSON null.
     */
    @NonBlocking
    public static Message<?> updateEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId, Object obj, Integer ttl)
            throws DataNotFound {

        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("updateEntityAlt");

        Message<?> update = state.newMessage("updateEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj)).put("ttl", ttl);
        update.setBodyAsString(Json.encode(json));
        logger.info("updateEntity {}", update.getBodyAsString());

        Message<?> dbReply = state.invoke(update);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        if (dbReply == null) {
            throw new DataNotFound();
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {

            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Update sent as "updateEntityAsyncAlt" without a timing record. A missing reply raises
     * DataNotFound.
     */
    @NonBlocking
    public static Message<?> updateEntityAsync(StatelessFunction.Context state, String bucket, String entityType, String entityId,
            Object obj) throws DataNotFound {

        Message<?> update = state.newMessage("updateEntityAsyncAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj));
        update.setBodyAsString(Json.encode(json));

        Message<?> dbReply = state.invoke(update);

        if (dbReply == null) {
            throw new DataNotFound();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    /**
     * Workflow update through the async invoker. A missing reply raises DataNotFound.
     */
    @NonBlocking
    public static Message<?> updateEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId, Object obj)
            throws DataNotFound {

        Message<?> update = state.newMessage("updateEntityAlt");
        JsonObject json = new JsonObject().put("bucket", bucket).put("entityType", entityType)
                .put("entityId", entityId).put("content", JsonObject.mapFrom(obj));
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

    /**
     * Generic call in which endpoint is used as the message name and body is encoded as given. No
     * properties are copied from any incoming message.
     */
    @NonBlocking
    public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body) {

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

    /**
     * Forwards the "token" and "locale" properties of the incoming message m onto the outgoing
     * call. m must be a GenericMessage, otherwise the cast fails. Either property may be absent,
     * in which case null is passed to addProperty. A present value that is not a String fails its
     * cast.
     */
    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body, Message<?> m) {

        GenericMessage genericMessage = (GenericMessage) m;

        HashMap<String, Object> headersMap = new HashMap<>(genericMessage.getProperty());
        String accessToken = (String) headersMap.get("token");
        String locale = (String) headersMap.get("locale");

        Message<?> invoke = state.newMessage(endpoint);
        invoke.addProperty("token", accessToken);
        invoke.addProperty("locale", locale);
        invoke.setBodyAsString(Json.encode(body));

        Message<?> dbReply = state.invoke(invoke);

        if (dbReply == null) {
            throw new NullPointerException("dbReply is null");
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
        }
        return dbReply;
    }

    /**
     * Generic Context call without forwarded properties. It raises DataNotFound instead of
     * NullPointerException when no reply comes back.
     */
    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body) throws DataNotFound {
        Message<?> write = state.newMessage(endpoint);
        write.setBodyAsString(Json.encode(body));

        Message<?> dbReply = state.invoke(write);

        if (dbReply == null) {
            throw new DataNotFound();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("dbReply = {}", dbReply);
        }
        return dbReply;
    }

    /**
     * Workflow counterpart of the property-forwarding call. It copies "token" and "locale" from m
     * and sends through the async invoker.
     */
    @NonBlocking
    public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body, Message<?> m) {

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

    /**
     * Treats a reply as empty in four cases: it is null, its body is null or "", or its body is
     * exactly "[]" or "{}". Any whitespace, as in "[ ]", makes the body count as data.
     */
    @NonBlocking
    public static boolean isNull(Message<?> reply) {

        // check if dbReply is null
        if (null == reply) {
            return true;
        }

        // check if body is null or empty
        if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
            return true;
        }

        // check for an empty json array or object
        if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
            return true;
        }
        if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
            return true;
        }

        return false;
    }

    /**
     * Applies the same four checks as isNull but throws NullPointerException carrying msg. Keep
     * both methods in step when changing what counts as empty.
     */
    @NonBlocking
    public static void requireNonNull(Message<?> reply, String msg) {

        // check if dbReply is null
        if (null == reply) {
            throw new NullPointerException(msg);
        }

        // check if body is null or empty
        if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
            throw new NullPointerException(msg);
        }

        // check for an empty json array or object
        if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
            throw new NullPointerException(msg);
        }
        if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
            throw new NullPointerException(msg);
        }
    }

}
