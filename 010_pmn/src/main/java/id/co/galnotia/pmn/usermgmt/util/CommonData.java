/*
 * Sends hospital-scoped queries and audit-log writes to the data layer as JSON request messages
 * through the stream function context, and returns the raw reply message. The query path binds the
 * hospital id as a named parameter against the PRUTOPIA bucket. Both createLogEntity overloads
 * build an AuditLog from before and after snapshots and the operator id, call save(), and then
 * post it to "createEntityAlt". The overload that takes an Entity also attaches a Hospital built
 * from that entity. Only the overload without an Entity turns a missing reply into DataNotFound.
 */
package id.co.galnotia.pmn.usermgmt.util;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.usermgmt.domain.AuditLog;
import id.co.galnotia.pmn.usermgmt.domain.Hospital;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Date;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonData extends DataEntityHelperPrutopia {
	private static final Logger logger = LoggerFactory.getLogger(CommonData.class);
	private static final String PRUTOPIA_DATA_BUCKET = "PRUTOPIA"; 
	
	@NonBlocking
	public static Message<?> queryEntityByHospital(StatelessFunction.Context state , String queryText, String hospitalId) throws DataNotFound 
	{
		// The hospital id is passed as a named parameter, not spliced into queryText, so the query
		// text must refer to it by the name hospitalId.
		JsonObject params= new JsonObject().put("hospitalId", hospitalId);
		JsonObject json = new JsonObject()
				.put("query", queryText)
				.put("attrs", new JsonObject().put("consistent", true))
				.put("bucket", PRUTOPIA_DATA_BUCKET);
		
		if (params != null && !params.isEmpty()) {
			json.put("namedParams", params);
		}
		logger.debug("query: {}", json.encode());
		// tic is always taken, but it is compared with toc only when debug is on; for example, tic
		// at 1000 ms and toc at 1042 ms logs "42ms".
		Date tic = GregorianCalendar.getInstance().getTime();
		if (logger.isDebugEnabled()) {
			logger.debug("query = {}", json);
		}
		Message<?> query = state.newMessage("queryEntityAlt");
		query.setBodyAsString(Json.encode(json));
		// The reply is returned as received, and callers read and check its body themselves.
		Message<?> dbReply = state.invoke(query);
		if (logger.isDebugEnabled()) {
			Date toc = GregorianCalendar.getInstance().getTime();
			logger.debug("dbReply ({}ms) = {}, result = {}", (toc.getTime() - tic.getTime()), dbReply, dbReply.getBodyAsString());
		}
		
		return dbReply;
	}
	
	/**
	 * entity supplies the id and name of the attached Hospital, so it must be non-null. A null
	 * reply from invoke is returned to the caller rather than raised.
	 */
	public static @NonBlocking Message<?> createLogEntity(StatelessFunction.Context state , String bucket, String operation, Object existModel, Object model, String userId, Entity entity) {
		Hospital hospital= new Hospital();
		hospital.setId(entity.getId());
		hospital.setName(entity.getName());
		AuditLog auditlog = new AuditLog();
		auditlog.setOperation(operation);
		// Both snapshots are converted with JsonObject.mapFrom, so existModel and model must be
		// types that map to JSON objects.
		auditlog.setPastObject(CommonUtil.toJsonObject(existModel));
		auditlog.setNowObject(CommonUtil.toJsonObject(model));
		auditlog.setOperatorId(userId);
		auditlog.setHospital(hospital);
		// save() runs before the id and type are read into the request below.
		auditlog.save();
		Message<?> write = state.newMessage("createEntityAlt");
		// The target bucket, type and id travel as fields of the JSON body, and the whole audit
		// log is nested under content.
		JsonObject json = new JsonObject()
				.put("bucket", bucket)
				.put("entityType",auditlog.getType_())
				.put("entityId", auditlog.getId())			
				.put("content", JsonObject.mapFrom(auditlog));
		write.setBodyAsString(Json.encode(json));
		Message<?> dbReply = state.invoke(write);
		if (logger.isDebugEnabled()) {
			logger.debug("dbReply = {}", dbReply);
		}
		return dbReply;
	}

	@NonBlocking
	public static Message<?> createLogEntity(StatelessFunction.Context state , String bucket, String operation, Object existModel, Object model, String userId) throws DataNotFound {
		AuditLog auditlog = new AuditLog();
		auditlog.setOperation(operation);
		auditlog.setPastObject(CommonUtil.toJsonObject(existModel));
		auditlog.setNowObject(CommonUtil.toJsonObject(model));
		auditlog.setOperatorId(userId);
		auditlog.save();
		Message<?> write = state.newMessage("createEntityAlt");
		JsonObject json = new JsonObject()
				.put("bucket", bucket)
				.put("entityType",auditlog.getType_())
				.put("entityId", auditlog.getId())			
				.put("content", JsonObject.mapFrom(auditlog));
		write.setBodyAsString(Json.encode(json));
		Message<?> dbReply = state.invoke(write);
		
		// This overload turns a missing reply into DataNotFound, so its callers never receive
		// null.
		if (dbReply == null) {
			throw new DataNotFound();
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("dbReply = {}", dbReply);
		}
		return dbReply;
	}
	
}
