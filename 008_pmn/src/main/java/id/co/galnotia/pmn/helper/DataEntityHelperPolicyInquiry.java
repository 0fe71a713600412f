/*
 * Builds JSON requests for data operations (named query, read, create, update, delete and calls to
 * any named endpoint), sends each as a platform Message and hands the reply Message back to the
 * caller. Most operations have one variant for StatelessFunction.Context, which calls
 * state.invoke, and one for SimpleWorkflow.StateInstance, which goes through
 * state.asyncInvoker().invoke. Six Context variants also time the call and log a DataOpLog record
 * at info level. A missing reply is handled differently per method: it returns null, throws
 * DataNotFound, throws a plain Exception or throws NullPointerException. isNull and requireNonNull
 * let callers then treat empty reply bodies as absent. The only shared state is the static logger
 * and string constants, so calls do not depend on each other or on call order.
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

public class DataEntityHelperPolicyInquiry {

  private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperPolicyInquiry.class);

  /**
   * Fixed bucket name used only by the queryEntity and queryEntityAsync variants; read, create,
   * update and delete take the bucket from their caller instead.
   */
  private static final String DATA_BUCKET = "PruCare";

  /**
   * Marker text searched for in reply bodies; a body containing it keeps a DataOpLog status at
   * TXT_NOK even though a reply arrived.
   */
  private static final String TXT_INTERNAL_SERVER_ERROR = "Internal Server Error";

  /**
   * Status values written into DataOpLog.status: TXT_NOK is set first and replaced by TXT_OK only
   * after a usable reply body is seen.
   */
  private static final String TXT_NOK = "failed";
  private static final String TXT_OK = "succeed";

  /**
   * Runs a named query against DATA_BUCKET through the "queryEntityPI" message and logs a timed
   * DataOpLog. Unlike most helpers here, a null reply is logged and returned as null, not thrown,
   * so callers must check for null or use isNull.
   */
  @NonBlocking
  public static Message<?> queryEntity(StatelessFunction.Context state, final String queryText, final JsonObject params)
      throws Exception {

    // The log starts as failed so that every early exit (a null reply, a null body or an error
    // body) is recorded as failed without extra branches.
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("queryEntityPI");

    // Request shape: {"query":..., "attrs":{"consistent":true}, "bucket":DATA_BUCKET}, plus
    // "namedParams" when parameters are given.
    final JsonObject json = new JsonObject()
        .put("query", queryText)
        .put("attrs", new JsonObject().put("consistent", true))
        .put("bucket", DATA_BUCKET);
    // namedParams is omitted both for null and for an empty JsonObject, so a query called with {}
    // is sent exactly like one with no parameters.
    if (params != null && !params.isEmpty()) {
      json.put("namedParams", params);
    }

    logger.debug("query: {}", json.encode());

    Message<?> query = state.newMessage("queryEntityPI");
    query.setBodyAsString(json.encode());
    // The end time is read only after invoke returns, so loadingTime spans the whole round trip: a
    // start of 1000 and an end of 1250 give a loadingTime of 250.
    Message<?> dbReply = state.invoke(query);

    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    // The request is re-encoded for the log because the JSON string sent earlier was not kept in a
    // variable.
    queryLog.setQuery(json.encode());

    if (dbReply == null) {
      logger.info("queryLog: {}", Json.encode(queryLog));
      return null;
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      // Both conditions are needed for success: a reply whose body is null, or whose body is
      // {"error":"Internal Server Error"}, is still logged with status "failed".
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;

  }

  /**
   * Same request as queryEntity but sent as "queryEntityAsyncAlt", with no DataOpLog and no
   * timing; a null reply is returned as null.
   */
  @NonBlocking
  public static Message<?> queryEntityAsync(StatelessFunction.Context state, final String queryText,
                                            final JsonObject params)
      throws Exception {
    final JsonObject json = new JsonObject()
        .put("query", queryText)
        .put("attrs", new JsonObject().put("consistent", true))
        .put("bucket", DATA_BUCKET);
    if (params != null && !params.isEmpty()) {
      json.put("namedParams", params);
    }

    logger.debug("query: {}", json.encode());

    Message<?> query = state.newMessage("queryEntityAsyncAlt");
    query.setBodyAsString(json.encode());
    Message<?> dbReply = state.invoke(query);

    if (dbReply == null) {
      return null;
    } else {
      return dbReply;
    }

  }

  /**
   * Workflow variant of queryEntity: it sends the same JSON to "queryEntityPI" through the state's
   * async invoker, writes no DataOpLog and, unlike the Context variant, throws a checked Exception
   * when no reply arrives.
   */
  @NonBlocking
  public static Message<?> queryEntity(SimpleWorkflow.StateInstance state, final String queryText, final JsonObject params)
      throws Exception {
    final JsonObject json = new JsonObject()
        .put("query", queryText)
        .put("attrs", new JsonObject().put("consistent", true))
        .put("bucket", DATA_BUCKET);
    if (params != null && !params.isEmpty()) {
      json.put("namedParams", params);
    }

    // The guard skips the debug call when debug logging is off.
    if (logger.isDebugEnabled()) {
      logger.debug("query = {}", json);
    }

    Message<?> query = state.newMessage("queryEntityPI");
    query.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.asyncInvoker().invoke(query);

    if (dbReply == null) {
      throw (new Exception("dbReply is null"));
    } else {
      return dbReply;
    }

  }


  /**
   * Reads one entity addressed by bucket, entityType and entityId through "readEntityPI". It logs
   * a timed DataOpLog when a reply arrives and throws NullPointerException when none does, so that
   * case produces no DataOpLog line.
   */
  @NonBlocking
  public static Message<?> readEntity(StatelessFunction.Context state, final String bucket, final String entityType,
                                      final String entityId) {

    // Read log
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("readEntityPI");

    final Message<?> read = state.newMessage("readEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    read.setBodyAsString(json.encode());
    final Message<?> dbReply = state.invoke(read);

    // Read log
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    queryLog.setQuery(json.encode());

    // The timing fields are filled before this check, but the log line below is reached only on
    // the non-null path.
    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;
  }

  /**
   * Untimed read sent as "readEntityAsyncAlt" with the same bucket, entityType and entityId body;
   * the full reply is logged only at debug level.
   */
  @NonBlocking
  public static Message<?> readEntityAsync(StatelessFunction.Context state, final String bucket, final String entityType,
                                           final String entityId) {

    final Message<?> read = state.newMessage("readEntityAsyncAlt");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    read.setBodyAsString(json.encode());
    final Message<?> dbReply = state.invoke(read);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}", dbReply);
      }
      return dbReply;
    }
  }

  /**
   * Workflow variant of readEntity: it reuses the "readEntityPI" message name but sends through
   * asyncInvoker and writes no DataOpLog.
   */
  @NonBlocking
  public static Message<?> readEntity(SimpleWorkflow.StateInstance state, final String bucket, final String entityType,
                                      final String entityId) {

    final Message<?> read = state.newMessage("readEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    read.setBodyAsString(json.encode());
    final Message<?> dbReply = state.asyncInvoker().invoke(read);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}", dbReply);
      }
      return dbReply;
    }
  }

  /**
   * Creates an entity from workflow state; obj is turned into the "content" object with
   * JsonObject.mapFrom, so it must be convertible to a JSON object by the Jackson mapping Vert.x
   * uses.
   */
  @NonBlocking
  public static Message<?> createEntity(SimpleWorkflow.StateInstance state, final String bucket, final String entityType,
                                        final String entityId, Object obj) {

    final Message<?> write = state.newMessage("createEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    write.setBodyAsString(Json.encode(json));
    final Message<?> dbReply = state.asyncInvoker().invoke(write);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      }
      return dbReply;
    }
  }

  /**
   * Context variant of createEntity: it logs the outgoing body at info level, then times the call
   * and logs a DataOpLog of type "createEntityPI"; a null reply throws NullPointerException before
   * that DataOpLog is written.
   */
  @NonBlocking
  public static Message<?> createEntity(StatelessFunction.Context state, final String bucket, final String entityType,
                                        final String entityId, Object obj) {

    // Write log
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("createEntityPI");

    final Message<?> write = state.newMessage("createEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    write.setBodyAsString(Json.encode(json));

    logger.info("createEntity {}", write.getBodyAsString());

    final Message<?> dbReply = state.invoke(write);

    // Write log
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    queryLog.setQuery(json.encode());

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;
  }

  /**
   * Deletes the entity named by bucket, entityType and entityId through "deleteEntityPI", with the
   * same timed logging and null handling as readEntity.
   */
  @NonBlocking
  public static Message<?> deleteEntity(StatelessFunction.Context state, final String bucket, final String entityType,
                                        final String entityId) {

    // Delete log
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("deleteEntityPI");

    final Message<?> delete = state.newMessage("deleteEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    delete.setBodyAsString(Json.encode(json));
    final Message<?> dbReply = state.invoke(delete);

    // Delete log
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    queryLog.setQuery(json.encode());
    if (null == dbReply) {
      throw new NullPointerException("dbReply is null");
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;
  }

  /**
   * Workflow variant of deleteEntity with no DataOpLog; the reply and its body appear only in
   * debug output.
   */
  @NonBlocking
  public static Message<?> deleteEntity(SimpleWorkflow.StateInstance state, final String bucket, final String entityType,
                                        final String entityId) {

    final Message<?> delete = state.newMessage("deleteEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    delete.setBodyAsString(Json.encode(json));
    final Message<?> dbReply = state.asyncInvoker().invoke(delete);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      }
      return dbReply;
    }
  }

  /**
   * Updates an entity with obj as its new "content" through "updateEntityPI". Unlike create, read
   * and delete, a missing reply throws the checked DataNotFound, so callers must handle it.
   */
  @NonBlocking
  public static Message<?> updateEntity(StatelessFunction.Context state, final String bucket, final String entityType,
                                        final String entityId, Object obj)
      throws DataNotFound {

    // Update log
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("updateEntityPI");

    final Message<?> update = state.newMessage("updateEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    update.setBodyAsString(Json.encode(json));

    logger.info("updateEntity {}", update.getBodyAsString());

    final Message<?> dbReply = state.invoke(update);

    // Update log
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    queryLog.setQuery(json.encode());

    if (dbReply == null) {
      throw new DataNotFound();
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;
  }

  /**
   * Same as updateEntity, but the request also carries "ttl"; the value is placed in the JSON
   * unchanged and is sent even when it is null.
   */
  @NonBlocking
  public static Message<?> updateEntity(StatelessFunction.Context state, final String bucket, final String entityType,
  final String entityId, Object obj, final Integer ttl)
      throws DataNotFound {

    // Update log
    DataOpLog queryLog = new DataOpLog();
    queryLog.setStatus(TXT_NOK);
    queryLog.setStartTime(TimeUtil.getTimeNowMilis());
    queryLog.setType("updateEntityPI");

    final Message<?> update = state.newMessage("updateEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj)).put("ttl", ttl);
    update.setBodyAsString(Json.encode(json));

    logger.info("updateEntity {}", update.getBodyAsString());

    final Message<?> dbReply = state.invoke(update);

    // Update log
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime(queryLog.getEndTime() - queryLog.getStartTime());
    queryLog.setQuery(json.encode());

    if (dbReply == null) {
      throw new DataNotFound();
    } else {
      queryLog.setResult(dbReply.getBodyAsString());
      if (null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
        queryLog.setStatus(TXT_OK);
      }
    }

    logger.info("queryLog: {}", Json.encode(queryLog));

    return dbReply;
  }

  /**
   * Untimed update sent as "updateEntityAsyncAlt"; like the other update variants it throws
   * DataNotFound when no reply arrives.
   */
  @NonBlocking
  public static Message<?> updateEntityAsync(StatelessFunction.Context state, final String bucket,
                                             final String entityType,
                                             final String entityId, Object obj)
      throws DataNotFound {

    final Message<?> update = state.newMessage("updateEntityAsyncAlt");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    update.setBodyAsString(Json.encode(json));

    final Message<?> dbReply = state.invoke(update);

    if (dbReply == null) {
      throw new DataNotFound();
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}", dbReply);
      }
      return dbReply;
    }
  }

  /**
   * Workflow variant of updateEntity: it sends "updateEntityPI" through asyncInvoker and keeps the
   * DataNotFound contract of the Context variants.
   */
  @NonBlocking
  public static Message<?> updateEntity(SimpleWorkflow.StateInstance state, final String bucket, final String entityType,
                                        final String entityId, Object obj)
      throws DataNotFound {

    final Message<?> update = state.newMessage("updateEntityPI");
    final JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    update.setBodyAsString(Json.encode(json));
    final Message<?> dbReply = state.asyncInvoker().invoke(update);

    if (dbReply == null) {
      throw new DataNotFound();
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}", dbReply);
      }
      return dbReply;
    }
  }

  /**
   * Sends an arbitrary JSON body to the message name given in endpoint and returns the reply,
   * throwing NullPointerException when there is none.
   */
  @NonBlocking
  public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, final String endpoint, final JsonObject body) {

    final Message<?> invoke = state.newMessage(endpoint);
    invoke.setBodyAsString(Json.encode(body));
    final Message<?> dbReply = state.asyncInvoker().invoke(invoke);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      }
      return dbReply;
    }
  }

  /**
   * Like invokeEntity, but copies the "token" and "locale" properties from the incoming message m
   * onto the outgoing one, so the called endpoint gets the caller's headers.
   */
  @NonBlocking
  public static Message<?> invokeEntity(StatelessFunction.Context state, final String endpoint, final JsonObject body, Message<?> m) {

    // m must be a GenericMessage, otherwise this cast throws ClassCastException; the "token" and
    // "locale" properties must hold Strings, or the casts below fail the same way.
    GenericMessage genericMessage = (GenericMessage)m;

    // The properties are copied into a new HashMap before the two values are read; a missing key
    // yields null, and that null is passed on to addProperty unchanged.
    HashMap<String, Object> headersMap = new HashMap<String, Object>(genericMessage.getProperty());
    String accessToken = (String) headersMap.get("token");
    String locale = (String) headersMap.get("locale");

    final Message<?> invoke = state.newMessage(endpoint);
    invoke.addProperty("token", accessToken);
    invoke.addProperty("locale", locale);
    invoke.setBodyAsString(Json.encode(body));
    final Message<?> dbReply = state.invoke(invoke);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      }
      return dbReply;
    }
  }

  /**
   * Context variant without header forwarding; it throws the checked DataNotFound instead of
   * NullPointerException when there is no reply.
   */
  @NonBlocking
  public static Message<?> invokeEntity(StatelessFunction.Context state, final String endpoint, final JsonObject body)
      throws DataNotFound {

    final Message<?> write = state.newMessage(endpoint);
    write.setBodyAsString(Json.encode(body));

    final Message<?> dbReply = state.invoke(write);

    if (dbReply == null) {
      throw new DataNotFound();
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}", dbReply);
      }
      return dbReply;
    }
  }

  /**
   * Workflow counterpart of the header-forwarding invokeEntity: it forwards "token" and "locale"
   * from m the same way and sends through asyncInvoker.
   */
  @NonBlocking
  public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, final String endpoint, final JsonObject body, Message<?> m) {

    GenericMessage genericMessage = (GenericMessage)m;

    HashMap<String, Object> headersMap = new HashMap<String, Object>(genericMessage.getProperty());
    String accessToken = (String) headersMap.get("token");
    String locale = (String) headersMap.get("locale");

    final Message<?> invoke = state.newMessage(endpoint);
    invoke.addProperty("token", accessToken);
    invoke.addProperty("locale", locale);
    invoke.setBodyAsString(Json.encode(body));
    final Message<?> dbReply = state.asyncInvoker().invoke(invoke);

    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    } else {
      if (logger.isDebugEnabled()) {
        logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      }
      return dbReply;
    }
  }

  /**
   * Reports a reply as empty when it is null, has a null or empty body, or has a body of exactly
   * "[]" or "{}". The body is compared as a whole, so "[ ]" or " []" counts as non-empty.
   */
  @NonBlocking
  public static boolean isNull(Message<?> reply) {
    if (null == reply) {
      return true;
    }
    if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
      return true;
    }
    if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
      return true;
    }
    if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
      return true;
    }
    return false;
  }

  /**
   * Throws NullPointerException with msg for exactly the cases isNull reports as true, and returns
   * normally otherwise.
   */
  @NonBlocking
  public static void requireNonNull(Message<?> reply, String msg) {
    if (null == reply) {
      throw new NullPointerException(msg);
    }
    if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
      throw new NullPointerException(msg);
    }
    if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
      throw new NullPointerException(msg);
    }
    if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
      throw new NullPointerException(msg);
    }
  }

}
