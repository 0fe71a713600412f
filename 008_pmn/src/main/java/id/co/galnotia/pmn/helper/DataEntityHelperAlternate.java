/*
 * Wraps entity persistence calls as platform messages. Each method builds a JSON body (a query
 * with optional named parameters, or bucket, entity type, id and optional content) and sends it to
 * a named endpoint. It then returns the raw reply message. Context overloads call state.invoke
 * directly, while StateInstance overloads go through state.asyncInvoker(). The Context read,
 * create, delete and update methods also time the call and log a DataOpLog record. isNull and
 * requireNonNull let callers treat a missing or empty-bodied reply as no data, and every member is
 * static with no mutable state.
 */
package id.co.galnotia.pmn.helper;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow.StateInstance;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.model.error.DataOpLog;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataEntityHelperAlternate {
  
  private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperAlternate.class);
  /**
   * Bucket sent with every query built here; the read, create, update and delete methods take the
   * bucket from their callers instead.
   */
  private static final String DATA_BUCKET = "PruCare";
  /**
   * Marker text: a reply body containing it keeps the DataOpLog status at TXT_NOK, even if the
   * text is only part of returned data.
   */
  private static final String TXT_INTERNAL_SERVER_ERROR = "Internal Server Error";
    
  /**
   * Status values written into DataOpLog; every record starts at TXT_NOK and moves to TXT_OK only
   * when the reply body is usable.
   */
  private static final String TXT_NOK = "failed";
  private static final String TXT_OK = "succeed";
  
  /**
   * The Context query is handed entirely to another helper class, so none of the body building or
   * logging below applies to it.
   */
  @NonBlocking
  public static Message<?> queryEntity(Context state, String queryText, JsonObject params) throws Exception {

    return DataEntityHelperPruCare.queryEntity(state, queryText, params);

  }
  @NonBlocking
  public static Message<?> queryEntityAsync(Context state, String queryText, JsonObject params) throws Exception {
	    // Body carries the query text, a consistent flag and the fixed bucket; namedParams is
	    // added only for non-null, non-empty params, so an empty JsonObject behaves the same as
	    // null and the key is omitted.
	    JsonObject json = new JsonObject()
	        .put("query", queryText)
	        .put("attrs", new JsonObject()
	            .put("consistent", true))
	        .put("bucket", DATA_BUCKET);
	    if (params != null && !params.isEmpty()) {
	      json.put("namedParams", params);
	    }
	    logger.debug("query: {}", json.encode());
	    Message<?> query = state.newMessage("queryEntityAsyncExt");
	    query.setBodyAsString(json.encode());
	    
	    Message<?> dbReply = state.invoke(query);
	    
	    // A null reply is passed back as null rather than thrown, unlike the StateInstance query;
	    // callers must check it themselves, for example with isNull.
	    if (dbReply == null) {
	      return null;
	    }
	    
	    return dbReply;
	  }
  @NonBlocking
  public static Message<?> queryEntity(StateInstance state, String queryText, JsonObject params) throws Exception {

    JsonObject json = new JsonObject()
        .put("query", queryText)
        .put("attrs", new JsonObject()
            .put("consistent", true))
        .put("bucket", DATA_BUCKET);
    if (params != null && !params.isEmpty()) {
      json.put("namedParams", params);
    }
    if (logger.isDebugEnabled()) {
    	logger.debug("query = {}", json);
    }
    Message<?> query = state.newMessage("queryEntityExt");
    query.setBodyAsString(Json.encode(json));
    
    // Goes through the workflow's asyncInvoker; a null reply becomes a plain checked Exception,
    // which is why this overload declares throws Exception.
    Message<?> dbReply = state.asyncInvoker().invoke(query);
    
    if (dbReply == null) {
      throw new Exception("dbReply is null");
    }
    
    return dbReply;

  }
  
  @NonBlocking
  public static Message<?> readEntity(Context state, String bucket, String entityType, String entityId) {
  	
  	// The record starts as failed with its start time set, so a reply that never qualifies as
  	// usable is logged as a failure.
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
    
    // End time is taken right after invoke, so loading time covers only the round trip; with start
    // 1000 and end 1250 it records 250 in TimeUtil's units.
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime((queryLog.getEndTime() - queryLog.getStartTime()));
    queryLog.setQuery(json.encode());
    
    // Thrown before the log line, so a null reply leaves no queryLog entry at all.
    if (dbReply == null) {
      throw new NullPointerException("dbReply is null");
    }
    
    queryLog.setResult(dbReply.getBodyAsString());
    
    // Success needs a non-null body that lacks the error marker. A body such as {"id":1} flips the
    // status to succeed, while a null body or one containing the marker leaves it failed.
    if(null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
    	queryLog.setStatus(TXT_OK);
    }
    
    logger.info("queryLog: {}", Json.encode(queryLog));
    
    return dbReply;

  }
  
  @NonBlocking
  public static Message<?> readEntityAsync(Context state, String bucket, String entityType, String entityId) {

	    // Same body as readEntity but sent to readEntityAsyncExt, with no DataOpLog timing and
	    // only debug output of the reply.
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

  @NonBlocking
  public static Message<?> readEntity(StateInstance state, String bucket, String entityType, String entityId) {

    // StateInstance read goes through asyncInvoker and keeps no op log; a null reply still throws
    // NullPointerException.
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
  

  @NonBlocking
  public static Message<?> createEntity(Context state, String bucket, String entityType, String entityId, Object obj) {
    
    DataOpLog queryLog = new DataOpLog();
  	queryLog.setStatus(TXT_NOK);
  	queryLog.setStartTime(TimeUtil.getTimeNowMilis());
  	queryLog.setType("createEntityExt");
  	
    Message<?> write = state.newMessage("createEntityExt");
    
    // Content is obj converted to a JsonObject by Vert.x mapFrom; an object that cannot be mapped
    // fails here with IllegalArgumentException before any message is sent.
    JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId)
        .put("content", JsonObject.mapFrom(obj));
    
    write.setBodyAsString(Json.encode(json));
    // Logs the full outgoing body, content included, at info level for every create.
    logger.info("createEntity {}", write.getBodyAsString());
    
    Message<?> dbReply = state.invoke(write);
    
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime((queryLog.getEndTime() - queryLog.getStartTime()));
    // The logged query is json encoded again after the call, matching the body that was sent.
    queryLog.setQuery(json.encode());
    
    if (dbReply == null) {
    	throw new NullPointerException("dbReply is null");
    }
    
    queryLog.setResult(dbReply.getBodyAsString());
    
    if(null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
    	queryLog.setStatus(TXT_OK);
    }
    
    logger.info("queryLog: {}", Json.encode(queryLog));
    
    return dbReply;

  }


  /**
   * StateInstance create has no timing or op log; the reply body is only written when debug
   * logging is on.
   */
  @NonBlocking
  public static Message<?> createEntity(StateInstance state, String bucket, String entityType, String entityId, Object obj) {
    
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
  
  @NonBlocking
  public static Message<?> deleteEntity(Context state, String bucket, String entityType, String entityId) {
  	
  	DataOpLog queryLog = new DataOpLog();
  	queryLog.setStatus(TXT_NOK);
  	queryLog.setStartTime(TimeUtil.getTimeNowMilis());
  	queryLog.setType("deleteEntityExt");
  	
    // Delete follows the same timing and status pattern as the Context read, with no content field
    // in the body.
    Message<?> delete = state.newMessage("deleteEntityExt");
    
    JsonObject json = new JsonObject()
        .put("bucket", bucket)
        .put("entityType", entityType)
        .put("entityId", entityId);
    
    delete.setBodyAsString(Json.encode(json));
    
    Message<?> dbReply = state.invoke(delete);
    
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime((queryLog.getEndTime() - queryLog.getStartTime()));
    queryLog.setQuery(json.encode());
    
    if (null == dbReply) {
    	throw new NullPointerException("dbReply is null");
    }
    
    queryLog.setResult(dbReply.getBodyAsString());
    
    if(null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
    	queryLog.setStatus(TXT_OK);
    }
    
    logger.info("queryLog: {}", Json.encode(queryLog));
    
    return dbReply;

  }
  
  @NonBlocking
  public static Message<?> deleteEntity(StateInstance state, String bucket, String entityType, String entityId) {

    // StateInstance delete mirrors its Context counterpart minus the op log, and sends through
    // asyncInvoker.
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
   * Update throws the checked DataNotFound on a null reply instead of NullPointerException, so
   * callers of every update overload must handle it.
   */
  @NonBlocking
  public static Message<?> updateEntity(Context state, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {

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
    logger.info("updateEntity {}",update.getBodyAsString());
    
    Message<?> dbReply = state.invoke(update);
    
    queryLog.setEndTime(TimeUtil.getTimeNowMilis());
    queryLog.setLoadingTime((queryLog.getEndTime() - queryLog.getStartTime()));
    queryLog.setQuery(json.encode());
    
    if (dbReply == null) {
    	// No queryLog is written on this path because the throw comes before the logging line.
    	throw new DataNotFound();
    }
    
    queryLog.setResult(dbReply.getBodyAsString());
    
    if(null != dbReply.getBodyAsString() && !dbReply.getBodyAsString().contains(TXT_INTERNAL_SERVER_ERROR)) {
    	queryLog.setStatus(TXT_OK);
    }
    
    logger.info("queryLog: {}", Json.encode(queryLog));
    
    return dbReply;

  }
  
  @NonBlocking
  public static Message<?> updateEntityAsync(Context state, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {

	    // Sent to updateEntityAsyncExt with no op log; the null-reply rule matches updateEntity.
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
  
  @NonBlocking
  public static Message<?> updateEntity(StateInstance state, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {

    // StateInstance update goes through asyncInvoker and also maps a null reply to DataNotFound.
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
   * Generic call to any endpoint with the caller's body encoded as is; no headers are forwarded
   * and a null reply throws NullPointerException.
   */
  @NonBlocking
  public static Message<?> invokeEntity(StateInstance state, String endpoint, JsonObject body) {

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
  public static Message<?> invokeEntity(Context state, String endpoint, JsonObject body, Message<?> m) {
  	
  	// m must be a GenericMessage or this cast throws ClassCastException; its property map is
  	// copied into a new HashMap before lookup.
  	GenericMessage genericMessage = (GenericMessage) m;
    HashMap<String, Object> headersMap = new HashMap<>(genericMessage.getProperty());

    // The token and locale values must be Strings or the casts throw; a missing key yields null,
    // which is still passed to addProperty.
    String accessToken = (String) headersMap.get("token");
    String locale = (String) headersMap.get("locale");

    // Only token and locale are carried over to the outgoing message, and no other properties of m
    // are copied.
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
   * Unlike the header-forwarding overloads, this one reports a null reply as DataNotFound rather
   * than NullPointerException.
   */
  @NonBlocking
  public static Message<?> invokeEntity(Context state, String endpoint, JsonObject body) throws DataNotFound {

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
  
  @NonBlocking
  public static Message<?> invokeEntity(StateInstance state, String endpoint, JsonObject body, Message<?> m) {

  	// StateInstance counterpart of the header-forwarding call, with the same cast and String
  	// requirements on m, sent through asyncInvoker.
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
   * Returns true for a null reply, a null or empty body, or a body exactly "[]" or "{}". Any other
   * body returns false, so "[ ]", "null" or {"a":1} all count as data.
   */
  @NonBlocking
  public static boolean isNull(Message<?> reply) {
    
    if (null == reply) {
      return true;
    }
    
    if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
      return true;
    } else if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
      return true;
    } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
      return true;
    }
    
    return false;

  }
  
  /**
   * Throws NullPointerException with msg in exactly the cases where isNull returns true, and
   * returns normally otherwise.
   */
  @NonBlocking
  public static void requireNonNull(Message<?> reply, String msg) {
    
    if (null == reply) {
      throw new NullPointerException(msg);
    }
    
    if (null == reply.getBodyAsString() || reply.getBodyAsString().isEmpty()) {
      throw new NullPointerException(msg);
    } else if ("[]".equalsIgnoreCase(reply.getBodyAsString())) {
      throw new NullPointerException(msg);
    } else if ("{}".equalsIgnoreCase(reply.getBodyAsString())) {
      throw new NullPointerException(msg);
    }

  }

  
}
