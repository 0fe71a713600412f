/*
 * Handles division records for a message-driven service. One entry point reads the request's
 * operation string, decodes the JSON body and runs a create, read, find, single or batch update,
 * or single or batch delete branch. Most branches load the stored record by id through CommonData,
 * build a Division from the request fields, write an audit entry holding the before and after
 * state, then fill the reply through ResponseUtil. The inherited principal supplies the acting
 * user and an optional hospital entity, and that entity scopes find queries. setAllowedOperation
 * turns permission strings into the operations this handler accepts.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.constant.StatusModelType;
import id.co.galnotia.pmn.usermgmt.domain.Division;
import id.co.galnotia.pmn.usermgmt.domain.dto.DivisionDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.CommonUtil;
import id.co.galnotia.pmn.usermgmt.util.QueryBuilder;
import id.co.galnotia.pmn.usermgmt.validation.ClientValidation;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DivisionHandler extends StatelessMessageHandler {

	private static Logger sLog = LoggerFactory.getLogger(DivisionHandler.class);

	private static final long serialVersionUID = 2L;

	public DivisionHandler() {
		super(true);
	}

	/**
	 * Builds the reply from the incoming message and lets the overload fill it in place. That
	 * overload catches every Exception, so a failure still returns a reply carrying an error
	 * status instead of throwing.
	 */
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	/**
	 * Chooses a branch by exact string equality on the operation. An operation that matches no
	 * branch leaves the reply untouched.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		sLog.info("Received request: {} {}", source.getOperation(), source.getBodyAsString());
		try {

			// Used as the type check in single update and as the stored type in batch update.
			String docummentType = ApplicationConstant.DOCTYPE_DIVISION;
			String docummentId = null;

			String operation = source.getOperation();
			User user = principal.getUser();
			// Copies only the id and name. With no entity on the principal the id stays null, so
			// hospitalId is null and find runs unscoped.
			Entity entity = new Entity();
			if (principal.getEntity() != null) {
				entity.setId(principal.getEntity().getId());
				entity.setName(principal.getEntity().getName());
			}
			String hospitalId = entity.getId();

			if (operation.equals(ApplicationConstant.OP_CREATE_DIVISION)) {

				// Malformed JSON throws DecodeException, which is answered with
				// CLIENT_ERROR_INVALID_MESSAGE_FORMAT.
				DivisionDTO requestBody = Json.decodeValue(source.getBodyAsString(), DivisionDTO.class);
				ClientValidation.check(requestBody);

				// Only the six fields below come from the request; no id or type is copied from
				// it.
				Division model = new Division();

				model.setStatus(requestBody.getStatus());
				model.setName(requestBody.getName());
				model.setPermissions(requestBody.getPermissions());
				model.setMenu(requestBody.getMenu());
				model.setHospital(requestBody.getHospital());
				model.setGroupId(requestBody.getGroupId());

				model.save(user);

				// The new model is passed as both the before and the after state because no
				// earlier record exists.
				CommonData.createLogEntity(inv, "PRUTOPIA", "CREATE", model, model,
						user.getId(), entity);
				ResponseUtil.set(reply, Json.encode(model), GeneralStatus.SUCCESS_CREATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_READ_DIVISION)) {

				// Expects a body such as {"id": "..."}; a missing key puts a null id into the
				// query.
				JsonObject jsonObject = new JsonObject(source.getBodyAsString());
				docummentId = jsonObject.getString("id");

				Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
						new JsonObject().put("id", docummentId));
				// The query returns an array and the first element is taken. An empty result
				// throws ArrayIndexOutOfBoundsException, which falls to the generic handler and
				// gives SERVER_ERROR.
				Division existModel = Json.decodeValue(dbReply.getBodyAsString(), Division[].class)[0];

				ResponseUtil.set(reply, JsonObject.mapFrom(existModel).encode(), GeneralStatus.SUCCESS_READ,
						languageCode);

			} else if (operation.equals(ApplicationConstant.OP_FIND_DIVISION)) {

				QueryDTO query = Json.decodeValue(source.getBodyAsString(), QueryDTO.class);

				Message<?> dbReply;
				// For example, a principal whose entity id is "H1" gets the hospital-scoped query
				// bound to "H1"; with no entity it gets the all-division query and empty
				// parameters.
				if (CommonUtil.isNullOrEmpty(hospitalId)) {
					String queryText = QueryBuilder.build(QueryConstant.queryGetAllDivision(), query);
					dbReply = CommonData.queryEntity(inv, queryText, new JsonObject());
				} else {
					String queryText = QueryBuilder.build(QueryConstant.queryGetAllDivisionByHospitalId(), query);
					dbReply = CommonData.queryEntityByHospital(inv, queryText, hospitalId);
				}

				// The database reply body is passed through unchanged.
				ResponseUtil.set(reply, dbReply.getBodyAsString(), CustomStatus.SUCCESS_QUERY, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_UPDATE_DIVISION)) {

				DivisionDTO requestBody = Json.decodeValue(source.getBodyAsString(), DivisionDTO.class);
				docummentId = requestBody.getId();
				// Checks the id against the division document type before any lookup.
				ClientValidation.check(requestBody.getId(), docummentType);

				Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
						new JsonObject().put("id", docummentId));
				Division existModel = Json.decodeValue(readDbReply.getBodyAsString(), Division[].class)[0];

				Division model = new Division();

				// Id, type, creator and creation time come from the stored record, so the request
				// cannot change them. The six fields below replace the stored values outright,
				// with no merge.
				model.setId(existModel.getId());
				model.setType_(existModel.getType_());
				model.setCreatedBy(existModel.getCreatedBy());
				model.setCreatedTime(existModel.getCreatedTime());

				model.setStatus(requestBody.getStatus());
				model.setName(requestBody.getName());
				model.setPermissions(requestBody.getPermissions());
				model.setMenu(requestBody.getMenu());
				model.setHospital(requestBody.getHospital());
				model.setGroupId(requestBody.getGroupId());

				model.save(user);

				// Logs the stored record as the before state and the rebuilt model as the after
				// state.
				CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel,
						model, user.getId(), entity);
				ResponseUtil.set(reply, Json.encode(model), GeneralStatus.SUCCESS_UDPATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_UPDATE_DIVISIONS)) {

				// The TypeReference keeps the element type, so each element decodes to a
				// DivisionDTO rather than a generic map.
				List<DivisionDTO> listRequestBody = Json.decodeValue(source.getBodyAsString(),
						new TypeReference<List<DivisionDTO>>() {
						});
				List<Division> results = new ArrayList<>();
				for (DivisionDTO requestBody : listRequestBody) {
					// Unlike single update, this validates against the type each element sends.
					ClientValidation.check(requestBody.getId(), requestBody.getType_());

					Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
							new JsonObject().put("id", requestBody.getId()));
					Division existModel = Json.decodeValue(readDbReply.getBodyAsString(), Division[].class)[0];

					Division model = new Division();

					model.setId(existModel.getId());
					// The type is forced to the division type here, not copied from the stored
					// record.
					model.setType_(docummentType);
					model.setCreatedBy(existModel.getCreatedBy());
					model.setCreatedTime(existModel.getCreatedTime());

					model.setStatus(requestBody.getStatus());
					model.setName(requestBody.getName());
					model.setPermissions(requestBody.getPermissions());
					model.setMenu(requestBody.getMenu());
					model.setHospital(requestBody.getHospital());
					model.setGroupId(requestBody.getGroupId());

					model.save(user);

					// Items are written one at a time, in order. An exception partway leaves
					// earlier items written, and the reply then carries only the error status.
					CommonData.updateEntity(inv, "PRUTOPIA", model.getType_(), model.getId(), model);

					CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel,
							model, user.getId(), entity);
					results.add(model);
				}

				ResponseUtil.set(reply, Json.encode(results), GeneralStatus.SUCCESS_UDPATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_DELETE_DIVISION)) {

				// No ClientValidation step runs before this lookup.
				DivisionDTO requestBody = Json.decodeValue(source.getBodyAsString(), DivisionDTO.class);

				Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
						new JsonObject().put("id", requestBody.getId()));
				Division existModel = Json.decodeValue(readDbReply.getBodyAsString(), Division[].class)[0];

				// The deep copy made through Java serialization lets the status change below leave
				// existModel intact as the before state. This requires Division to be
				// Serializable.
				Division model = SerializationUtils.clone(existModel);
				// Deletion here only sets the copy's status to NON_ACTIVE; the record is not
				// removed.
				model.setStatus(StatusModelType.NON_ACTIVE.value());

				// This call uses the overload without the entity argument, unlike the batch
				// delete.
				CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel,
						model, user.getId());
				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_DELETE_DIVISIONS)) {

				List<DivisionDTO> listRequestBody = Json.decodeValue(source.getBodyAsString(),
						new TypeReference<List<DivisionDTO>>() {
						});
				for (DivisionDTO requestBody : listRequestBody) {
					Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
							new JsonObject().put("id", requestBody.getId()));
					Division existModel = Json.decodeValue(readDbReply.getBodyAsString(), Division[].class)[0];

					Division model = SerializationUtils.clone(existModel);
					model.setStatus(StatusModelType.NON_ACTIVE.value());

					CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel,
							model, user.getId(), entity);
				}

				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);

			}

		} catch (NullPointerException ex) {
			// A null anywhere, for example a principal without a user, is answered with
			// DATA_ERROR.
			sLog.error("ERROR LOG NULL POINTER DIVISION HANDLER: [ operation: " + source.getOperation()
					+ ", bodyRequest : " + source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
		} catch (CustomException ex) {
			sLog.error("ERROR LOG COSTUM DIVISION HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			// The exception carries its own status, which is passed to the reply as it is.
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (DecodeException ex) {
			sLog.error("ERROR LOG DECODE DIVISION HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
		} catch (Exception ex) {
			// Any other failure, including an empty lookup result, is answered with SERVER_ERROR.
			sLog.error("ERROR LOG DIVISION HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * Each permission matching one of seven settings constants adds that constant's operations.
	 * Strings that match none are skipped, and the checks run in a fixed order.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.SETTINGS_ROLE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_ROLE.getOperations();
			} else if (SecurityConstant.SETTINGS_GROUP.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_GROUP.getOperations();
			} else if (SecurityConstant.SETTINGS_DIVISION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_DIVISION.getOperations();
			} else if (SecurityConstant.SETTINGS_USER.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_USER.getOperations();
			} else if (SecurityConstant.SETTINGS_PENDING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_PENDING.getOperations();
			} else if (SecurityConstant.SETTINGS_AUDITLOG.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_AUDITLOG.getOperations();
			} else if (SecurityConstant.SETTINGS_GENERAL.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.SETTINGS_GENERAL.getOperations();
			}

			if (grantedOperations != null) {
				// Appends to the inherited collection without clearing it, so repeated calls add
				// to what earlier calls put there.
				Collections.addAll(this.allowedOperations, grantedOperations);
			}

		}
	}

}
