/*
 * Does the same entity reads and writes as CommonData, but addresses them differently. It uses the
 * "updateEntity", "queryEntity" and "createEntity" handlers. Bucket, entity type and entity id go
 * on the message as headers through EntityMessageSpec rather than as JSON fields, and the body is
 * the encoded object itself. updateEntity and the six-argument createLogEntity throw DataNotFound
 * when invoke returns null. The query and the seven-argument log writer return whatever reply
 * arrives.
 */
package id.co.galnotia.pmn.usermgmt.util;

import com.prudential.platform.data.EntityMessageSpec;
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

public class CommonDataOld extends DataEntityHelperPrutopia {
	private static final Logger logger = LoggerFactory.getLogger(CommonDataOld.class);
	
	@NonBlocking
	public static Message<?> updateEntity(StatelessFunction.Context state ,String bucket, String entityType, String entityId, Object obj) throws DataNotFound 
	{
		// Headers name the target entity, and obj is serialized whole with Json.encode as the
		// message body.
		Message<?> write = state.newMessage("updateEntity");
		EntityMessageSpec.setBucketName(write, "PRUTOPIA");
		EntityMessageSpec.setEntityType(write, entityType);
		EntityMessageSpec.setEntityId(write, entityId);
		write.setBodyAsString(Json.encode(obj));
		Message<?> dbReply = state.invoke(write);
		
		// A null reply becomes DataNotFound, so callers can use the returned message directly.
		if (dbReply == null) {
			throw new DataNotFound();
		}
		if (logger.isDebugEnabled()) {
			logger.debug("dbReply = {}", dbReply);
		}
		return dbReply;
	}

	@SuppressWarnings("deprecation")
	@NonBlocking
	public static Message<?> queryEntityByHospital(StatelessFunction.Context state , String queryText, String hospitalId) throws DataNotFound 
	{
		JsonObject params= new JsonObject().put("hospitalId", hospitalId);
		// The JSON holds only the query, its attributes and the named hospitalId parameter. The
		// bucket is set as a header on the message below.
		JsonObject json = new JsonObject()
				.put("query", queryText)
				.put("attrs", new JsonObject().put("consistent", true))
				.put("namedParams", params);
		Date tic = GregorianCalendar.getInstance().getTime();
		if (logger.isDebugEnabled()) {
			logger.debug("query = {}", json);
		}
		Message<?> query = state.newMessage("queryEntity");
		EntityMessageSpec.setBucketName(query, "PRUTOPIA");
		query.setBodyAsString(Json.encode(json));
		Message<?> dbReply = state.invoke(query);
		if (logger.isDebugEnabled()) {
			Date toc = GregorianCalendar.getInstance().getTime();
			// The body is read only when a reply exists, so a null reply is logged as null and
			// returned to the caller unchanged.
			logger.debug("dbReply ({}ms) = {}, result = {}", (toc.getTime() - tic.getTime()), dbReply, dbReply == null ? null : dbReply.getBodyAsString());
		}		
		return dbReply;
	}
	
	/**
	 * entity must be non-null because its id and name fill the Hospital. This overload does not
	 * check for a null reply.
	 */
	public static @NonBlocking Message<?> createLogEntity(StatelessFunction.Context state , String bucket, String operation, Object existModel, Object model, String userId, Entity entity) {
		Hospital hospital= new Hospital();
		hospital.setId(entity.getId());
		hospital.setName(entity.getName());
		AuditLog auditlog = new AuditLog();
		auditlog.setOperation(operation);
		auditlog.setPastObject(CommonUtil.toJsonObject(existModel));
		auditlog.setNowObject(CommonUtil.toJsonObject(model));
		auditlog.setOperatorId(userId);
		auditlog.setHospital(hospital);
		// save() is called before getId and getType_ are read into the headers.
		auditlog.save();
		Message<?> write = state.newMessage("createEntity");
		EntityMessageSpec.setEntityId(write, auditlog.getId());
		EntityMessageSpec.setEntityType(write, auditlog.getType_());
		EntityMessageSpec.setBucketName(write, bucket);
		// The body is the AuditLog itself encoded as JSON, not wrapped under a content field,
		// because the target is already carried in the headers.
		write.setBodyAsString(Json.encode(auditlog));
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
		// Apart from the hospital, this mirrors the seven-argument overload: save, header setup,
		// body encoding, and then invoke.
		Message<?> write = state.newMessage("createEntity");
		EntityMessageSpec.setEntityId(write, auditlog.getId());
		EntityMessageSpec.setEntityType(write, auditlog.getType_());
		EntityMessageSpec.setBucketName(write, "PRUTOPIA");
		write.setBodyAsString(Json.encode(auditlog));
		Message<?> dbReply = state.invoke(write);
		
		// A missing reply is raised as DataNotFound instead of being returned as null.
		if (dbReply == null) {
			throw new DataNotFound();
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("dbReply = {}", dbReply);
		}
		return dbReply;
	}
	
	


}
