/*
 * Dispatches role operations named by the incoming message to a shared RoleService and turns each
 * outcome into a reply status. The caller's hospital entity is copied from the inherited principal
 * and passed, with the user, to create and update calls. Reads and finds return the service's
 * string results unchanged, while create and update return the saved roles encoded as JSON. Find
 * requests get their filter rewritten before querying, and setAllowedOperation maps permission
 * names to operations.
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
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.domain.Role;
import id.co.galnotia.pmn.usermgmt.domain.dto.RoleDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.FilterExpressionDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.service.RoleService;
import id.co.galnotia.pmn.usermgmt.validation.ClientValidation;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleHandler extends StatelessMessageHandler {

	private static Logger sLog = LoggerFactory.getLogger(RoleHandler.class);

	/**
	 * One service instance is held statically and used by every handler instance and every call.
	 */
	private static RoleService service = new RoleService();

	private static final long serialVersionUID = 2L;

	public RoleHandler() {
		super(true);
	}

	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context inv) {

		Message<?> reply = message.reply();

		process(reply, message, inv);

		return reply;

	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {

		try {

			final String operation = source.getOperation();

			final User user = principal.getUser();

			Entity entity = new Entity();

			// When the principal has no entity, an empty entity with no id or name is passed to
			// create and update.
			if (principal.getEntity() != null) {
				entity.setId(principal.getEntity().getId());
				entity.setName(principal.getEntity().getName());
			}

			// An operation name matching none of these branches leaves the reply untouched by this
			// method.
			if (operation.equals(ApplicationConstant.OP_CREATE_ROLE)) {

				final RoleDTO requestBody = Json.decodeValue(source.getBodyAsString(), RoleDTO.class);

				// Only creation validates the decoded body before the service call; the update
				// paths pass it straight on.
				ClientValidation.check(requestBody);

				Role model = service.create(inv, user, entity, requestBody);

				String result = Json.encode(model);

				ResponseUtil.set(reply, result, GeneralStatus.SUCCESS_CREATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_READ_ROLE)) {

				JsonObject jsonObject = new JsonObject(source.getBodyAsString());

				String id = jsonObject.getString("id");

				String result = service.read(inv, id);

				ResponseUtil.set(reply, result, GeneralStatus.SUCCESS_READ, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_FIND_ROLE)) {

				QueryDTO query = Json.decodeValue(source.getBodyAsString(), QueryDTO.class);

				// With no filter at all the service default is used and the status check below is
				// skipped, so no search-all filter is added.
				if (null == query.getFilter()) {
					FilterExpressionDTO defaultFilter = service.defaultFilter();
					sLog.debug("default filter {}", Json.encode(defaultFilter));
					query.setFilter(defaultFilter);
				} else {
					// A filter whose simple expression has a null or empty value, or renders as
					// "[]", is replaced by the default, and the status check below then runs on
					// that default; a filter without a simple expression throws here and ends as a
					// data error.
					if (null == query.getFilter().getSimpleExpression().getValue()
							|| query.getFilter().getSimpleExpression().getValue().isEmpty()
							|| query.getFilter().getSimpleExpression().toString().equals("[]")) {
						FilterExpressionDTO defaultFilter = service.defaultFilter();
						sLog.debug("default filter cause filter value null {}", Json.encode(defaultFilter));
						query.setFilter(defaultFilter);
					}

					// Example: a client filter on role_.name with value admin lacks role_.status,
					// so its filter is swapped for the one addFilterForSearchAll builds from the
					// query; a filter whose left side already names role_.status is kept as sent.
					if (!query.getFilter().getSimpleExpression().getLhs().contains("role_.status")) {
						QueryDTO queryModify = service.addFilterForSearchAll(query);
						query.setFilter(queryModify.getFilter());

						sLog.info(
								"give addition parameter ===================================================================================== {}",
								Json.encodePrettily(query));
					}
				}

				sLog.debug("query DTO {}", Json.encode(query));

				String result = service.find(inv, query);

				ResponseUtil.set(reply, result, GeneralStatus.SUCCESS_READ, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_UPDATE_ROLE)) {

				RoleDTO requestBody = Json.decodeValue(source.getBodyAsString(), RoleDTO.class);

				// The role the service returns, not the request body, is encoded into the reply.
				Role model = service.update(inv, user, entity, requestBody);

				String result = Json.encode(model);

				ResponseUtil.set(reply, result, GeneralStatus.SUCCESS_UDPATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_UPDATE_ROLES)) {

				final List<RoleDTO> listRequestBody = Json.decodeValue(source.getBodyAsString(),
						new TypeReference<List<RoleDTO>>() {
						});

				// The whole list goes to the service in one call, and the reply is the encoded
				// list it returns.
				List<Role> models = service.updates(inv, user, entity, listRequestBody);

				String results = Json.encode(models);

				ResponseUtil.set(reply, results, GeneralStatus.SUCCESS_UDPATE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_DELETE_ROLE)) {

				// nothing is deleted here; only the success status is returned

				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);

			} else if (operation.equals(ApplicationConstant.OP_DELETE_ROLES)) {

				// nothing is deleted here; only the success status is returned

				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);

			}

		} catch (NullPointerException ex) {
			// Missing fields surface as null pointers and map to a data error; the specific
			// catches must come before the generic one to be reached.
			sLog.error("ERROR LOG NULL POINTER ROLE HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
		} catch (CustomException ex) {
			sLog.error("ERROR LOG COSTUM ROLE HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (DecodeException ex) {
			sLog.error("ERROR LOG DECODE ROLE HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			// Bad JSON in the body, whether decoded to a DTO or parsed as a JsonObject for a read,
			// maps to an invalid-format client error.
			ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
		} catch (Exception ex) {
			sLog.error("ERROR LOG ROLE HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public void setAllowedOperation(List<String> permissions) {

		String[] grantedOperations;

		// Each permission is checked against seven settings constants in order and the first match
		// contributes its operations; a permission matching none adds nothing.
		for (String permission : permissions) {

			// Cleared on every pass so operations from an earlier permission are not added a
			// second time.
			grantedOperations = null;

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
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

}
