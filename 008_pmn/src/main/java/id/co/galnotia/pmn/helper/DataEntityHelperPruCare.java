/*
 * Static helpers that turn entity operations (query, read, create, update, delete and calls to any
 * named endpoint) into platform messages. Each method builds a JSON body, creates a message for an
 * endpoint name through either a StatelessFunction.Context or a SimpleWorkflow.StateInstance,
 * invokes it, and returns the reply. The workflow overloads go through the state's asyncInvoker(),
 * while the Context overloads call state.invoke directly. The Context overloads without "Async" in
 * their name also fill a DataOpLog with timing, the encoded request and the reply body, and log it
 * at info. What happens on a null reply differs per method: returning null, or throwing
 * NullPointerException, DataNotFound or a plain Exception. isNull and requireNonNull let callers
 * treat empty replies as absent data.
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

public class DataEntityHelperPruCare {
    private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperPruCare.class);

    /**
     * Only the three query methods use this fixed bucket; read, create, update and delete send
     * whatever bucket the caller passes.
     */
    private static final String DATA_BUCKET = "PruCare";
    /**
     * A reply counts as failed for the op log only when its body contains this exact substring; no
     * other error text is detected.
     */
    private static final String TXT_INTERNAL_SERVER_ERROR = "Internal Server Error";

    /**
     * Values written to DataOpLog.status; every logged operation starts as failed and is switched
     * to succeed only after a usable reply.
     */
    private static final String TXT_NOK = "failed";
    private static final String TXT_OK = "succeed";

    /**
     * Sends a query to "queryEntityExt" with consistent=true and the PruCare bucket, and returns
     * the raw reply, or null if none came back. For example, params {"id":"x"} give the body
     * {"query":..., "attrs":{"consistent":true}, "bucket":"PruCare", "namedParams":{"id":"x"}}.
     */
    @NonBlocking
    public static Message<?> queryEntity(StatelessFunction.Context state, String queryText, JsonObject params)
            throws Exception {
        DataOpLog queryLog = new DataOpLog();
        // Starting as failed means the null-reply path below logs a failed entry without any
        // further status handling.
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("queryEntityExt");

        JsonObject json = new JsonObject()
                .put("query", queryText)
                .put("attrs", new JsonObject().put("consistent", Boolean.valueOf(true)))
                .put("bucket", DATA_BUCKET);

        // A null or empty params object leaves the namedParams key out entirely, rather than
        // sending an empty object.
        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        logger.debug("query: {}", json.encode());

        Message<?> query = state.newMessage("queryEntityExt");
        query.setBodyAsString(json.encode());
        Message<?> dbReply = state.invoke(query);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        // Elapsed time is end minus start in TimeUtil's units; for example, start 1000 and end
        // 1250 give a loading time of 250.
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        // The logged query is re-encoded from the same JsonObject that was sent, so it matches the
        // request body.
        queryLog.setQuery(json.encode());

        // Unlike the read, create, update and delete overloads, a null reply is still logged here
        // (status failed, no result), and the caller receives null instead of an exception.
        if (dbReply == null) {
            logger.info("queryLog: {}", Json.encode(queryLog));
            return null;
        }
        queryLog.setResult(dbReply.getBodyAsString());

        // Any non-null body without "Internal Server Error" is marked succeed, even an empty
        // string or "[]"; callers must use isNull to detect absent data.
        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK);
        }
        logger.info("queryLog: {}", Json.encode(queryLog));

        return dbReply;
    }

    /**
     * Same request body as queryEntity, but sent to "queryEntityAsyncExt" through the same
     * state.invoke call, with no op log. A null reply is passed back to the caller as null.
     */
    @NonBlocking
    public static Message<?> queryEntityAsync(StatelessFunction.Context state, String queryText, JsonObject params)
            throws Exception {
        JsonObject json = new JsonObject()
                .put("query", queryText)
                .put("attrs", new JsonObject().put("consistent", Boolean.valueOf(true)))
                .put("bucket", DATA_BUCKET);

        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        logger.debug("query: {}", json.encode());

        Message<?> query = state.newMessage("queryEntityAsyncExt");
        query.setBodyAsString(json.encode());
        Message<?> dbReply = state.invoke(query);

        if (dbReply == null) {
            return null;
        }

        return dbReply;
    }

    /**
     * Workflow variant of queryEntity. It sends to "queryEntityExt" through the async invoker and
     * throws a checked Exception on a null reply instead of returning null, so callers always get
     * a non-null message.
     */
    @NonBlocking
    public static Message<?> queryEntity(SimpleWorkflow.StateInstance state, String queryText, JsonObject params)
            throws Exception {
        JsonObject json = new JsonObject()
                .put("query", queryText)
                .put("attrs", new JsonObject().put("consistent", Boolean.valueOf(true)))
                .put("bucket", DATA_BUCKET);

        if (params != null && !params.isEmpty()) {
            json.put("namedParams", params);
        }

        // The JsonObject itself is handed to the logger, so it is only rendered when debug output
        // is enabled.
        if (logger.isDebugEnabled()) {
            logger.debug("query = {}", json);
        }

        Message<?> query = state.newMessage("queryEntityExt");
        query.setBodyAsString(Json.encode(json));
        Message<?> dbReply = state.asyncInvoker().invoke(query);

        if (dbReply == null) {
            throw new Exception("dbReply is null");
        }

        return dbReply;
    }

    /**
     * Reads one entity by bucket, type and id through "readEntityExt". It fills and logs a
     * DataOpLog the same way queryEntity does, except for the null-reply case.
     */
    @NonBlocking
    public static Message<?> readEntity(StatelessFunction.Context state,
                                        String bucket, String entityType, String entityId) {
        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("readEntityExt");

        Message<?> read = state.newMessage("readEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId);

        read.setBodyAsString(json.encode());
        Message<?> dbReply = state.invoke(read);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        // This throw comes before the info log, so a missing reply leaves no queryLog entry at
        // all, unlike queryEntity.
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
     * Same read body as readEntity, sent to "readEntityAsyncExt", with no op log. A null reply
     * throws NullPointerException, and the reply object is logged only at debug.
     */
    @NonBlocking
    public static Message<?> readEntityAsync(StatelessFunction.Context state,
                                             String bucket, String entityType, String entityId) {
        Message<?> read = state.newMessage("readEntityAsyncExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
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
     * Workflow read through the async invoker to "readEntityExt". It has no op log and throws
     * NullPointerException when no reply arrives.
     */
    @NonBlocking
    public static Message<?> readEntity(SimpleWorkflow.StateInstance state,
                                        String bucket, String entityType, String entityId) {
        Message<?> read = state.newMessage("readEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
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
     * Creates an entity through "createEntityExt". The content is JsonObject.mapFrom(obj), which
     * has Vert.x's Jackson mapper convert obj into a JSON object, so obj must map to an object (a
     * POJO or a Map); other values make mapFrom throw before anything is sent.
     */
    @NonBlocking
    public static Message<?> createEntity(StatelessFunction.Context state,
                                          String bucket, String entityType, String entityId, Object obj) {
        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("createEntityExt");

        Message<?> write = state.newMessage("createEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));

        write.setBodyAsString(Json.encode(json));
        // The whole request, including the mapped content, is logged at info before the invoke, in
        // addition to the op log written afterwards.
        logger.info("createEntity {}", write.getBodyAsString());
        Message<?> dbReply = state.invoke(write);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());
        // As in readEntity, a null reply throws here before the op log is written.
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
     * Workflow create through the async invoker. The content mapping rules and the
     * NullPointerException on a null reply match the Context overload, but there is no op log.
     */
    @NonBlocking
    public static Message<?> createEntity(SimpleWorkflow.StateInstance state,
                                          String bucket, String entityType, String entityId, Object obj) {
        Message<?> write = state.newMessage("createEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));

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
     * Deletes by bucket, type and id through "deleteEntityExt". The body has no content field. The
     * op log is handled as in readEntity, so a null reply throws before anything is logged.
     */
    @NonBlocking
    public static Message<?> deleteEntity(StatelessFunction.Context state,
                                          String bucket, String entityType, String entityId) {
        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("deleteEntityExt");

        Message<?> delete = state.newMessage("deleteEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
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

        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK);
        }
        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Workflow delete through the async invoker. It throws NullPointerException on a null reply
     * and logs the reply and its body only at debug.
     */
    @NonBlocking
    public static Message<?> deleteEntity(SimpleWorkflow.StateInstance state,
                                          String bucket, String entityType, String entityId) {
        Message<?> delete = state.newMessage("deleteEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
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
     * Updates an entity through "updateEntityExt" with mapped content, as in createEntity. Here a
     * null reply raises the checked DataNotFound instead of NullPointerException, so callers can
     * handle it separately.
     */
    @NonBlocking
    public static Message<?> updateEntity(StatelessFunction.Context state,
                                          String bucket, String entityType, String entityId, Object obj) throws DataNotFound {
        DataOpLog queryLog = new DataOpLog();
        queryLog.setStatus(TXT_NOK);
        queryLog.setStartTime(TimeUtil.getTimeNowMilis());
        queryLog.setType("updateEntityExt");

        Message<?> update = state.newMessage("updateEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));

        update.setBodyAsString(Json.encode(json));
        logger.info("updateEntity {}", update.getBodyAsString());
        Message<?> dbReply = state.invoke(update);

        queryLog.setEndTime(TimeUtil.getTimeNowMilis());
        queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
        queryLog.setQuery(json.encode());

        if (dbReply == null) {
            // Thrown before the op log is written, so a missing reply is not logged as a failed
            // update.
            throw new DataNotFound();
        }

        queryLog.setResult(dbReply.getBodyAsString());

        if ((null != dbReply.getBodyAsString()) && (!dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR))) {
            queryLog.setStatus(TXT_OK);
        }

        logger.info("queryLog: {}", Json.encode(queryLog));
        return dbReply;
    }

    /**
     * Update sent to "updateEntityAsyncExt" with no op log. A null reply also raises DataNotFound.
     */
    @NonBlocking
    public static Message<?> updateEntityAsync(StatelessFunction.Context state,
                                               String bucket, String entityType, String entityId, Object obj)
            throws DataNotFound {
        Message<?> update = state.newMessage("updateEntityAsyncExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId)
                .put("content", JsonObject.mapFrom(obj));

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
     * Workflow update through the async invoker to "updateEntityExt". A null reply raises
     * DataNotFound.
     */
    @NonBlocking
    public static Message<?> updateEntity(SimpleWorkflow.StateInstance state,
                                          String bucket, String entityType, String entityId, Object obj) throws DataNotFound {
        Message<?> update = state.newMessage("updateEntityExt");
        JsonObject json = new JsonObject()
                .put("bucket", bucket)
                .put("entityType", entityType)
                .put("entityId", entityId)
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

    /**
     * Sends the caller's body, encoded unchanged, to any endpoint name through the async invoker.
     * No properties are added to the outgoing message, and a null reply throws
     * NullPointerException.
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
     * Like the plain endpoint call, but it carries the "token" and "locale" properties of the
     * incoming message m over to the outgoing one. m must be a GenericMessage or the cast throws
     * ClassCastException.
     */
    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body, Message<?> m) {
        GenericMessage genericMessage = (GenericMessage) m;
        // The property map is copied into a new HashMap before the two lookups; a missing key
        // yields null, which is then passed to addProperty unchanged.
        HashMap<String, Object> headersMap = new HashMap<>((genericMessage).getProperty());

        // Both values are cast to String, so a non-string property under either key throws
        // ClassCastException here.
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
     * Context endpoint call without header forwarding. A null reply raises DataNotFound, unlike
     * the workflow and header-forwarding overloads, which throw NullPointerException.
     */
    @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body)
            throws DataNotFound {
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
     * Workflow counterpart of the header-forwarding call. It copies "token" and "locale" from m in
     * the same way, but sends through the async invoker.
     */
    @NonBlocking
    public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body, Message<?> m) {
        GenericMessage genericMessage = (GenericMessage) m;
        HashMap<String, Object> headersMap = new HashMap<>((genericMessage).getProperty());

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

    // A missing reply, an empty body, "[]" or "{}" all count as no data.
    @NonBlocking
    public static boolean isNull(Message<?> reply) {
        if (null == reply) {
            return true;
        }

        // The body must match exactly, so "[ ]", " {}" or "null" count as data and return false,
        // while "[{\"a\":1}]" also returns false; equalsIgnoreCase makes no difference for bracket
        // characters.
        if (null != reply.getBodyAsString() && !reply.getBodyAsString().isEmpty()) {
            if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
                return true;
            } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
                return true;
            }
        } else {
            // Reached for a null or empty body, which also counts as no data.
            return true;
        }
        return false;
    }

    /**
     * Applies the same emptiness rules as isNull, but throws NullPointerException with the
     * caller's message instead of returning true. It returns normally only for a reply that isNull
     * would report as having data.
     */
    @NonBlocking
    public static void requireNonNull(Message<?> reply, String msg) {
        if (null == reply) {
            throw new NullPointerException(msg);
        }

        if (null != reply.getBodyAsString() && !reply.getBodyAsString().isEmpty()) {
            if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
                throw new NullPointerException(msg);
            } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
                throw new NullPointerException(msg);
            }
        } else {
            // A null or empty body is rejected here, as in isNull.
            throw new NullPointerException(msg);
        }
    }
}
