/*
 * Lists audit-log entries still marked pending and settles a batch of them. The caller's hospital
 * entity, copied from the inherited principal, picks an unscoped or a hospital-scoped query and
 * limits which entries may be settled. Approval replays the logged CREATE, UPDATE or DELETE of an
 * entry's nowObject into the PRUTOPIA store, after a directory call for user documents when the
 * LDAP flag is on. Approval and rejection both store the entry with pending set to false.
 * Exceptions become reply statuses by type, and setAllowedOperation maps permission names to
 * operations.
 */
package id.co.galnotia.pmn.usermgmt.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.usermgmt.domain.dto.AuditLogDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.exception.LdapException;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapService;
import id.co.galnotia.pmn.usermgmt.service.ldap.LdapServiceImpl;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.CommonUtil;
import id.co.galnotia.pmn.usermgmt.util.QueryBuilder;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PendingHandler extends StatelessMessageHandler {

	private static Logger sLog = LoggerFactory.getLogger(PendingHandler.class);

	private static final long serialVersionUID = 2L;

	private static boolean LDAP = ApplicationConstant.LDAP;

	public PendingHandler() {
		super(true);
	}

	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context inv) {

		// The reply is derived from the incoming message and filled in place by the overload
		// below, so the same object is returned whatever path that overload takes.
		Message<?> reply = message.reply();

		process(reply, message, inv);

		return reply;

	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {

		sLog.info("Received request: {} {}", source.getOperation(), source.getBodyAsString());

		final LdapService ldapService = new LdapServiceImpl();

		try {

			final String operation = source.getOperation();

			Entity entity = new Entity();

			if (principal.getEntity() != null) {
				entity.setId(principal.getEntity().getId());
				entity.setName(principal.getEntity().getName());
			}

			if (operation.equals(ApplicationConstant.OP_FIND_PENDING)) {

				final QueryDTO query = Json.decodeValue(source.getBodyAsString(), QueryDTO.class);

				Message<?> dbReply;

				// Without a hospital id the whole pending set is queried with an empty parameter
				// object; with one, the hospital-scoped query is bound to that id, so a hospital
				// user sees only its own entries.
				if (CommonUtil.isNullOrEmpty(entity.getId())) {

					final String queryText = QueryBuilder.build(QueryConstant.queryGetAllPending(), query);

					dbReply = CommonData.queryEntity(inv, queryText, new JsonObject());
				} else {
					final String queryText = QueryBuilder.build(QueryConstant.queryGetAllPendingByHospital(), query);

					dbReply = CommonData.queryEntityByHospital(inv, queryText, entity.getId());
				}

				ResponseUtil.set(reply, dbReply.getBodyAsString(), CustomStatus.SUCCESS_QUERY, languageCode);

			}

			else if (operation.equals(ApplicationConstant.OP_ACTIVATE_PENDING)) {

				// The body is a JSON array of entries; each element supplies the id and type_ of a
				// stored audit-log row and an activate flag choosing approve or reject.
				final List<AuditLogDTO> listRequestBody = Json.decodeValue(source.getBodyAsString(),
						new TypeReference<List<AuditLogDTO>>() {
						});

				// Entries are settled one at a time with separate writes, so an exception on a
				// later entry ends the loop and leaves the entries before it already written.
				for (final AuditLogDTO requestBody : listRequestBody) {

					final String docummentId = requestBody.getId();

					final Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(),
							new JsonObject().put("id", docummentId));

					final JsonArray auditlogJSONArray = new JsonArray(readDbReply.getBodyAsString());

					// Only the first row of the lookup is used; an id that matches no row makes
					// this call throw, and the generic catch below reports that as a server error.
					final JsonObject auditlogJSON = auditlogJSONArray.getJsonObject(0);

					// a hospital user settles only its own hospital's records, the ones pmnFindPending lists
					if (!CommonUtil.isNullOrEmpty(entity.getId())
							&& !entity.getId().equals(auditlogJSON.getJsonObject("hospital", new JsonObject()).getString("id"))) {
						// A missing hospital object falls back to an empty one, whose null id
						// never equals the caller's, so such entries are refused as well; the
						// throw also ends the whole batch.
						throw new UnAuthorizedException();
					}

					if (requestBody.isActivate()) {// apabila isActive pending bernilai true

						final String logOperation = auditlogJSON.getString("operation");

						final JsonObject modelJSON = auditlogJSON.getJsonObject("nowObject");

						// The directory is touched only when the logged document is a user and the
						// LDAP flag is set; a nowObject without type_ throws here and ends in the
						// null-pointer catch.
						final boolean isUserLDAP = modelJSON.getString("type_")
								.equalsIgnoreCase(ApplicationConstant.DOCTYPE_USER) && LDAP;

						final String modelJSONId = modelJSON.getString("id");
						final String modelJSONType = modelJSON.getString("type_");

						// Any logged operation other than these three changes no entity, yet the
						// entry is still marked as no longer pending below.
						if (logOperation.equals("CREATE")) {
							if (isUserLDAP) {

								// execute ldap
								final String pass = modelJSON.getString("passwd");
								final String username = modelJSON.getString("email");

								// The directory call runs before the store write, so a failed call
								// throws before the entity is created and the entry stays pending.
								final boolean valid = ldapService.create(username, pass, null);

								if (!valid) {

									throw new LdapException();
								}
							}
							CommonData.createEntity(inv, "PRUTOPIA", modelJSONType, modelJSONId, modelJSON);
						}

						else if (logOperation.equals("UPDATE")) {
							if (isUserLDAP) {

								final String oldEmail = modelJSON.getString("oldEmail");
								final String newEmail = modelJSON.getString("email");

								// The directory account is moved from the previous email to the
								// new one, so an approved user update needs oldEmail alongside
								// email in its nowObject.
								final boolean valid = ldapService.modify(oldEmail, newEmail, null, null);

								if (!valid) {

									throw new LdapException();
								}
							}
							CommonData.updateEntity(inv, "PRUTOPIA", modelJSONType, modelJSONId, modelJSON);
						}

						else if (logOperation.equals("DELETE")) {
							if (isUserLDAP) {

								final String email = modelJSON.getString("email");

								final boolean valid = ldapService.delete(email);

								if (!valid) {

									throw new LdapException();
								}
							}
							// The deletion reaches the store as an update carrying the logged
							// nowObject, so whatever that object holds becomes the stored record.
							CommonData.updateEntity(inv, "PRUTOPIA", modelJSONType, modelJSONId, modelJSON);
						}

						// update ulang table audit log jadi pending false
						auditlogJSON.put("pending", false);

						// The entry is written back under the type and id given in the request
						// element, not those of the stored row.
						CommonData.updateEntity(inv, "PRUTOPIA", requestBody.getType_(), requestBody.getId(),
								auditlogJSON);

					} else {// else, apabila isActive pending bernilai false
						auditlogJSON.put("pending", false);
						// update ulang table audit log jadi pending false
						CommonData.updateEntity(inv, "PRUTOPIA", requestBody.getType_(), requestBody.getId(),
								auditlogJSON);
					}

				}
				ResponseUtil.set(reply, null, CustomStatus.SUCCESS_APPROVE_PENDING, languageCode);

			}

		} catch (NullPointerException ex) {
			// Null pointers from missing JSON fields are reported as a data error; these specific
			// catches must stay ahead of the generic Exception catch to be reached.
			sLog.error("ERROR LOG NULL POINTER PENDING HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.DATA_ERROR, languageCode);
		} catch (CustomException ex) {
			sLog.error("ERROR LOG COSTUM PENDING HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (DecodeException ex) {
			sLog.error("ERROR LOG DECODE PENDING HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			// Malformed JSON, in the request body or in a database reply parsed above, maps to an
			// invalid-format client error.
			ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR_INVALID_MESSAGE_FORMAT, languageCode);
		} catch (Exception ex) {
			sLog.error("ERROR LOG PENDING HANDLER: [ operation: " + source.getOperation() + ", bodyRequest : "
					+ source.getBodyAsString() + " ]", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public void setAllowedOperation(List<String> permissions) {

		String[] grantedOperations;

		// Each permission is matched against seven settings constants; a match adds that group's
		// operations, and a permission matching none adds nothing.
		for (final String permission : permissions) {

			// Reset on every pass so an unmatched permission does not re-add the operations of the
			// previous match.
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
