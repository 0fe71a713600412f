/*
 * Builds request messages for a data-entity service and sends them through the stream runtime,
 * returning the reply message. Each operation (query, read, create, delete, update, generic
 * invoke) comes in two overloads: one takes a StatelessFunction.Context and calls state.invoke,
 * the other takes a SimpleWorkflow.StateInstance and calls state.asyncInvoker().invoke. Every
 * request is built the same way: create a message named after the target endpoint, set bucket,
 * type and id headers through EntityMessageSpec where they apply, encode a JsonObject as the body,
 * invoke, then check the reply for null. The two helpers at the end let callers treat a reply with
 * no usable body as absent, either as a boolean or by throwing.
 */
package id.co.galnotia.pmn.helper;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.data.EntityMessageSpec;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.exception.DataNotFound;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;



public class DataEntityHelperInterchangeHTTP {

  private static final Logger logger = LoggerFactory.getLogger(DataEntityHelperInterchangeHTTP.class);
  /**
   * Bucket name set as the message header on both query overloads, and also written into the JSON
   * body by the context overload.
   */
  private static final String PRUTOPIA_DATA_BUCKET = "PRUTOPIA";

  // Decorate query and consistency property
  @NonBlocking
  public static Message<?> queryEntity(StatelessFunction.Context state, String queryText, JsonObject params) throws Exception {
    // The body carries the query text and an attrs object asking for a consistent read, so the
    // service is asked not to answer from possibly stale data.
    JsonObject json = new JsonObject()
        .put("query", queryText)
        .put("attrs", new JsonObject().put("consistent", true))
        .put("bucket", PRUTOPIA_DATA_BUCKET);
    // Named parameters are attached only when present; a null or empty params object leaves the
    // namedParams key out entirely rather than sending an empty map.
    if (params != null && !params.isEmpty()) json.put("namedParams", params);
    logger.debug("query: {}", json.encode());
    Message<?> query = state.newMessage("pmnQueryEntity");
    EntityMessageSpec.setBucketName(query, PRUTOPIA_DATA_BUCKET);
    query.setBodyAsString(json.encode());
    Message<?> dbReply = state.invoke(query);
    // A missing reply is handed back to the caller as null here, whereas the workflow overload
    // throws; callers of this overload must check the result themselves, for example with isNull.
    if(dbReply == null) return null;
    return dbReply;
  }

  @NonBlocking
  public static Message<?> queryEntity(SimpleWorkflow.StateInstance state, String queryText, JsonObject params) throws Exception{
    // Unlike the context overload, this body has no bucket key, so the bucket reaches the service
    // only through the header set below.
    JsonObject json = new JsonObject()
          .put("query", queryText)
          .put("attrs",new JsonObject().put("consistent",true));
    if(null != params && !params.isEmpty()) {
          json.put("namedParams", params);
      }
      if(logger.isDebugEnabled()) logger.debug("query = {}", json);
    Message<?> query = state.newMessage("pmnQueryEntity");
    EntityMessageSpec.setBucketName(query, PRUTOPIA_DATA_BUCKET);
    query.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.asyncInvoker().invoke(query);
    // Throws a plain checked Exception rather than returning null, so workflow callers can't get a
    // null reply from this method.
    if(dbReply == null) throw new Exception("dbReply is null");
    return dbReply;
  }

  //Decorate GetEntity
  @NonBlocking
  public static Message<?> readEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId){
    // Read requests go to the endpoint named pmnReadEntity; the bucket, type and id are passed
    // both as EntityMessageSpec headers and in the JSON body.
    Message<?> read = state.newMessage("pmnReadEntity");
    JsonObject json = new JsonObject()
          .put("bucket", bucket)
          .put("entityType", entityType)
          .put("entityType", entityId);
    EntityMessageSpec.setBucketName(read,bucket);
    EntityMessageSpec.setEntityType(read,entityType);
    EntityMessageSpec.setEntityId(read,entityId);
    read.setBodyAsString(json.encode());
    Message<?> dbReply = state.invoke(read);
    // A non-null reply can still have an empty body when nothing matched, so callers should follow
    // this with isNull or requireNonNull rather than rely on the null check alone.
    if(dbReply == null) throw new NullPointerException("dbReply is null");
      if(logger.isDebugEnabled()) logger.debug("dbReply = {}", dbReply);
      return dbReply;
  }

  @NonBlocking
  public static Message<?> readEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId){
    // Same request shape as the context overload, sent through the workflow's async invoker
    // instead.
    Message<?> read = state.newMessage("pmnReadEntity");
    JsonObject json = new JsonObject()
            .put("bucket", bucket)
            .put("entityType", entityType)
            .put("entityType", entityId);
    EntityMessageSpec.setBucketName(read,bucket);
    EntityMessageSpec.setEntityType(read,entityType);
    EntityMessageSpec.setEntityId(read,entityId);
    read.setBodyAsString(json.encode());
    Message<?> dbReply = state.asyncInvoker().invoke(read);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}", dbReply);
    return dbReply;
  }

  //Decorate CreateEntity
  @NonBlocking
  public static Message<?> createEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId, Object obj){
    // The obj argument is placed in the body under obj and serialised by Json.encode together with
    // the rest of the JsonObject.
    Message<?> write = state.newMessage("pmnCreateEntity");
    JsonObject json = new JsonObject()
          .put("bucket", bucket)
          .put("entityType", entityType)
          .put("entityType", entityId)
          .put("obj", obj);
    EntityMessageSpec.setBucketName(write,bucket);
    EntityMessageSpec.setEntityType(write,entityType);
    EntityMessageSpec.setEntityId(write,entityId);
    write.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.invoke(write);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
      // Logs the reply body as well as the message so the created record can be inspected at debug
      // level.
      if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  @NonBlocking
  public static Message<?> createEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId, Object obj){
    // Workflow counterpart of the create request above; differs only in using asyncInvoker for the
    // call.
    Message<?> write = state.newMessage("pmnCreateEntity");
    JsonObject json = new JsonObject()
            .put("bucket", bucket)
            .put("entityType", entityType)
            .put("entityType", entityId)
            .put("obj", obj);
    EntityMessageSpec.setBucketName(write,bucket);
    EntityMessageSpec.setEntityType(write,entityType);
    EntityMessageSpec.setEntityId(write,entityId);
    write.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.asyncInvoker().invoke(write);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  @NonBlocking
  public static Message<?> deleteEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId){
    // Deletes are sent to the endpoint deleteEntityExt, not to a pmn-prefixed name as the other
    // entity operations are.
    Message<?> delete = state.newMessage("deleteEntityExt");
    JsonObject json = new JsonObject()
          .put("bucket", bucket)
          .put("entityType", entityType)
          .put("entityType", entityId);
    EntityMessageSpec.setBucketName(delete,bucket);
    EntityMessageSpec.setEntityType(delete,entityType);
    EntityMessageSpec.setEntityId(delete,entityId);
    delete.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.invoke(delete);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
      if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
      return dbReply;
  }

  @NonBlocking
  public static Message<?> deleteEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId){
    // Workflow counterpart of the delete request; same headers and body, sent via asyncInvoker.
    Message<?> delete = state.newMessage("deleteEntityExt");
    JsonObject json = new JsonObject()
            .put("bucket", bucket)
            .put("entityType", entityType)
            .put("entityType", entityId);
    EntityMessageSpec.setBucketName(delete,bucket);
    EntityMessageSpec.setEntityType(delete,entityType);
    EntityMessageSpec.setEntityId(delete,entityId);
    delete.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.asyncInvoker().invoke(delete);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  //Decorate UpdateEntity
  @NonBlocking
  public static Message<?> updateEntity(StatelessFunction.Context state, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {
    // Update requests carry the replacement object under obj, built the same way as the create
    // request.
    Message<?> update = state.newMessage("pmnUpdateEntity");
    JsonObject json = new JsonObject()
          .put("bucket", bucket)
          .put("entityType", entityType)
          .put("entityType", entityId)
          .put("obj", obj);
    EntityMessageSpec.setBucketName(update,bucket);
    EntityMessageSpec.setEntityType(update,entityType);
    EntityMessageSpec.setEntityId(update,entityId);
    update.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.invoke(update);
    // A missing reply raises the checked DataNotFound instead of a NullPointerException, so
    // callers are forced to handle it at compile time.
    if(dbReply == null){
          throw new DataNotFound();
    }else{
      if(logger.isDebugEnabled()) logger.debug("dbReply = {}", dbReply);
      return dbReply;
    }
  }

  @NonBlocking
  public static Message<?> updateEntity(SimpleWorkflow.StateInstance state, String bucket, String entityType, String entityId, Object obj) throws DataNotFound {
    // Workflow counterpart of the update request; same body and headers, same DataNotFound on a
    // null reply.
    Message<?> update = state.newMessage("pmnUpdateEntity");
    JsonObject json = new JsonObject()
            .put("bucket", bucket)
            .put("entityType", entityType)
            .put("entityType", entityId)
            .put("obj", obj);
    EntityMessageSpec.setBucketName(update,bucket);
    EntityMessageSpec.setEntityType(update,entityType);
    EntityMessageSpec.setEntityId(update,entityId);
    update.setBodyAsString(Json.encode(json));
    Message<?> dbReply = state.asyncInvoker().invoke(update);
    if(dbReply == null){
      throw new DataNotFound();
    }else{
      if(logger.isDebugEnabled()) logger.debug("dbReply = {}", dbReply);
      return dbReply;
    }
  }

  //Send the body to the given endpoint
  @NonBlocking
  public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body){
    // The endpoint string is used directly as the message name; no bucket, type or id headers and
    // no caller properties are attached.
    Message<?> invoke = state.newMessage(endpoint);
    invoke.setBodyAsString(Json.encode(body));
    Message<?> dbReply = state.asyncInvoker().invoke(invoke);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  //Send the body to the given endpoint, passing on token and locale of the incoming message
  @NonBlocking
    public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body, Message<?> m){
        // m must be a GenericMessage or this cast throws ClassCastException; the token and locale
        // values must likewise be Strings or the casts below throw.
        GenericMessage genericMessage = (GenericMessage) m;
        // Copies the incoming properties into a new map before reading token and locale; a key
        // that is absent yields null, which is then passed as-is to addProperty.
        HashMap<String, Object> headersMap = new HashMap<String, Object>(genericMessage.getProperty());
        String accessToken = (String) headersMap.get("token"); // original value
        String locale = (String) headersMap.get("locale"); // original value

        Message<?> invoke = state.newMessage(endpoint);
        // Only token and locale are forwarded to the outgoing message; any other property of the
        // incoming message is dropped.
        invoke.addProperty("token", accessToken);
        invoke.addProperty("locale", locale);

        invoke.setBodyAsString(Json.encode(body));
    Message<?> dbReply = state.invoke(invoke);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  //Send the body to the given endpoint
  @NonBlocking
  public static Message<?> invokeEntity(StatelessFunction.Context state, String endpoint, JsonObject body) throws DataNotFound {
    // Plain invoke without forwarded headers; unlike the workflow variant, a null reply becomes
    // DataNotFound rather than a NullPointerException.
    Message<?> write = state.newMessage(endpoint);
    write.setBodyAsString(Json.encode(body));
    Message<?> dbReply = state.invoke(write);
    if(dbReply == null){
          throw new DataNotFound();
      }else{
        if(logger.isDebugEnabled()) logger.debug("dbReply = {}", dbReply);
        return dbReply;
      }
  }

  //Send the body to the given endpoint, passing on token and locale of the incoming message
  @NonBlocking
  public static Message<?> invokeEntity(SimpleWorkflow.StateInstance state, String endpoint, JsonObject body, Message<?> m){
    // Same header forwarding as the context overload: m must be a GenericMessage and the token and
    // locale values must be Strings.
    GenericMessage genericMessage = (GenericMessage) m;
    HashMap<String, Object> headersMap = new HashMap<String, Object>(genericMessage.getProperty());
    String accessToken = (String) headersMap.get("token"); // original value
    String locale = (String) headersMap.get("locale"); // original value

    Message<?> invoke = state.newMessage(endpoint);
    invoke.addProperty("token", accessToken);
    invoke.addProperty("locale", locale);

    invoke.setBodyAsString(Json.encode(body));
    Message<?> dbReply = state.asyncInvoker().invoke(invoke);
    if(dbReply == null) throw new NullPointerException("dbReply is null");
    if(logger.isDebugEnabled()) logger.debug("dbReply = {}, result = {}", dbReply, dbReply.getBodyAsString());
    return dbReply;
  }

  //Null reply, empty body, empty JSON and empty list all count as null
  @NonBlocking
  public static boolean isNull(Message<?> rowReply){
    // A null message counts as empty before its body is read, so this check never itself throws a
    // NullPointerException.
    if(null == rowReply) return true;
    if(null == rowReply.getBodyAsString() || rowReply.getBodyAsString().isEmpty()) {
          return true;
      }else{
          // Only the exact bodies [] and {} match; for example a body of [ ] with a space, or
          // [{}], returns false and is treated as data.
          if ("[]".equalsIgnoreCase(rowReply.getBodyAsString())) return true;
          if ("{}".equalsIgnoreCase(rowReply.getBodyAsString())) return true;
          return false;
      }
  }

  //Null reply, empty body, empty JSON and empty list all count as null
  @NonBlocking
  public static void requireNonNull(Message<?> rowReply, String msg){
    // Applies the same four checks in the same order as isNull and throws with the caller's
    // message on the first one that matches; it returns normally exactly when isNull would return
    // false.
    if(null == rowReply) throw new NullPointerException(msg);
    if(null == rowReply.getBodyAsString() || rowReply.getBodyAsString().isEmpty()) throw new NullPointerException(msg);
    if ("[]".equalsIgnoreCase(rowReply.getBodyAsString())) throw new NullPointerException(msg);
    if ("{}".equalsIgnoreCase(rowReply.getBodyAsString())) throw new NullPointerException(msg);
  }
}
