/*
 * Manages role documents in the same way GroupService manages groups: create, read by id, find
 * through QueryBuilder, update from a stored copy, a status-only delete, batch loops and filter
 * helpers. Create writes the CREATE log before the document, and every log call here passes the
 * entity. Update reads the stored role first and, unlike the group version, does not check for an
 * empty result. The filter helpers target role_.status.
 */
package id.co.galnotia.pmn.usermgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.StatusModelType;
import id.co.galnotia.pmn.usermgmt.domain.Role;
import id.co.galnotia.pmn.usermgmt.domain.dto.RoleDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.FilterExpressionDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.QueryDTO;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.SimpleExpression;
import id.co.galnotia.pmn.usermgmt.domain.dto.request.Value;
import id.co.galnotia.pmn.usermgmt.util.CommonData;
import id.co.galnotia.pmn.usermgmt.util.QueryBuilder;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleService {

	/**
	 * Role document type, passed to every create and update and stamped onto updated models.
	 */
	private static String documentType = ApplicationConstant.DOCTYPE_ROLE;
	private static Logger log = LoggerFactory.getLogger(RoleService.class);

	@NonBlocking
	public Role create(StatelessFunction.Context inv, User operateBy, Entity entity, RoleDTO dto) {

		// Only status, name and permissions come from the DTO; the id used below is read from the
		// model after save(operateBy).
		Role model = new Role();
		model.setStatus(dto.getStatus());
		model.setName(dto.getName());
		model.setPermissions(dto.getPermissions());
		model.save(operateBy);
		// The log call is made before createEntity, with the new model as both its before and its
		// after state.
		log.info("--creating role-- : {}", Json.encode(model));

		/**create log*/
		CommonData.createLogEntity(inv, "PRUTOPIA", "CREATE", model, model, operateBy.getId(), entity);
		/**create document or modelSave to variable prutopia nusantara*/
		CommonData.createEntity(inv, "PRUTOPIA", documentType, model.getId(), model);
		
		return model;
	}

	@NonBlocking
	public String read(StatelessFunction.Context inv, String documentId) throws Exception {

		/**read node*/
		Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", documentId)));
		// Only the first element of the returned array is encoded; an empty array makes
		// getJsonObject(0) throw.
		JsonArray dbReplyJsonArray = new JsonArray(dbReply.getBodyAsString());
		JsonObject dbReplyJson = dbReplyJsonArray.getJsonObject(0);
		return dbReplyJson.encode();
	}

	@NonBlocking
	public String find(StatelessFunction.Context inv, QueryDTO query) throws Exception {

		// The base role query is combined with the QueryDTO filter; no bound parameters are
		// passed.
		String queryText = QueryBuilder.build(QueryConstant.queryGetRole(), query);
		Message<?> dbReply = CommonData.queryEntity(inv, queryText, (new JsonObject()));
		return dbReply.getBodyAsString();
		
	}

	@NonBlocking
	public Role update(StatelessFunction.Context inv, User operateBy, Entity entity, RoleDTO dto) throws Exception {
		
		String id = dto.getId();
		/**read node*/
		Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", id)));
		// With no empty check, an id that matches nothing throws ArrayIndexOutOfBoundsException
		// before any write.
		Role existModel = Json.decodeValue(readDbReply.getBodyAsString(), Role[].class)[0];
		
		// The new model keeps id, type, creator and creation time from the stored role; status,
		// name and permissions come from the DTO.
		Role model = new Role();
		model.setId(existModel.getId());
		model.setType_(documentType);
		model.setCreatedBy(existModel.getCreatedBy());
		model.setCreatedTime(existModel.getCreatedTime());
		model.setStatus(dto.getStatus());
		model.setName(dto.getName());
		model.setPermissions(dto.getPermissions());
		model.save(operateBy);
		// The document is updated first, then the UPDATE log pairs the stored existModel with the
		// new model.
		log.info("--updating role-- : {}", Json.encode(model));
		
		/**update document*/
		CommonData.updateEntity(inv, "PRUTOPIA", documentType, model.getId(), model);
		/**create log*/
		CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel, model, operateBy.getId(), entity);

		return model;
	}

	@NonBlocking
	public List<Role> updates(StatelessFunction.Context inv, User operateBy, Entity entity, List<RoleDTO> listRoleDTO) throws Exception {

		List<Role> results = new ArrayList<>();
		// Roles are updated in list order; the first exception stops the loop after earlier writes
		// are done.
		for (RoleDTO dto : listRoleDTO) {
			Role role = update(inv, operateBy, entity, dto);
			results.add(role);
		}

		return results;
	}

	@NonBlocking
	public Role delete(StatelessFunction.Context inv, User operateBy, Entity entity, RoleDTO dto) throws Exception {

		String docummentId = dto.getId();
		/**read node*/
		Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", docummentId)));
		// An empty read result throws here as well, because [0] is taken directly.
		Role existModel = Json.decodeValue(readDbReply.getBodyAsString(), Role[].class)[0];
		
		// The deep copy keeps existModel unchanged as the before state in the log.
		Role model = SerializationUtils.clone(existModel);
		model.setStatus(StatusModelType.NON_ACTIVE.value());

		// This log entry is the only write; no updateEntity call stores the NON_ACTIVE status.
		CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel, model, operateBy.getId(), entity);

		return model;
	}

	@NonBlocking
	public List<Role> deletes(StatelessFunction.Context inv, User operateBy, Entity entity, List<RoleDTO> listRoleDTO) throws Exception {

		List<Role> results = new ArrayList<>();
		// Same order and failure behaviour as updates.
		for (RoleDTO dto : listRoleDTO) {
			Role role = delete(inv, operateBy, entity, dto);
			results.add(role);
		}
		return results;
	}

	@NonBlocking
	public FilterExpressionDTO defaultFilter() {
		// Pairs role_.status with ACTIVE and NON ACTIVE, using contains operators and OR, AND
		// connectors; QueryBuilder decides how these lists combine.
		FilterExpressionDTO defaultFilter = new FilterExpressionDTO();
		SimpleExpression exp = new SimpleExpression();

		List<String> listLhs = new ArrayList<>();
		listLhs.add("role_.status");
		listLhs.add("role_.status");

		List<String> listOp = new ArrayList<>();
		listOp.add("contains");
		listOp.add("contains");
		listOp.add("equal");

		List<Value> listValue = new ArrayList<>();
		Value value1 = new Value();
		value1.setValue("ACTIVE");
		listValue.add(value1);
		
		Value value2 = new Value();
		value2.setValue("NON ACTIVE");
		listValue.add(value2);
		
		List<String> listOperator = new ArrayList<>();
		listOperator.add("OR");
		listOperator.add("AND");

		exp.setLhs(listLhs);
		exp.setOp(listOp);
		exp.setValue(listValue);
		exp.setCon(listOperator);
		defaultFilter.setSimpleExpression(exp);
		return defaultFilter;
	}

	@NonBlocking
	public QueryDTO addFilterForSearchAll(QueryDTO dataQuery) {

		// The JSON round trips copy the query, filter and expression, so the caller's QueryDTO is
		// not changed; a missing filter or expression decodes to null and causes a
		// NullPointerException.
		QueryDTO queryModel = Json.decodeValue(Json.encode(dataQuery), QueryDTO.class);
		
		FilterExpressionDTO filter = Json.decodeValue(Json.encode(queryModel.getFilter()), FilterExpressionDTO.class);
		SimpleExpression exp = Json.decodeValue(Json.encode(filter.getSimpleExpression()), SimpleExpression.class);

		// Adds two role_.status entries and their two values to the copied lists, leaving op and
		// con untouched.
		exp.getLhs().add("role_.status");
		exp.getLhs().add("role_.status");
		
		List<Value> listValue = new ArrayList<>();

		Value value1 = new Value();
		value1.setValue("ACTIVE");
		listValue.add(value1);
		exp.getValue().add(value1);
		
		Value value2 = new Value();
		value2.setValue("NON ACTIVE");
		listValue.add(value2);
		exp.getValue().add(value2);

		filter.setSimpleExpression(exp);
		queryModel.setFilter(filter);

		return queryModel;
	}
	
}
