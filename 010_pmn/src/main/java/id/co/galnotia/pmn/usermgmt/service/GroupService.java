/*
 * Manages group documents through CommonData: create, read, find, update and a status-only delete,
 * each writing a log entry with before and after states when it changes data. Reads fetch a
 * document by id and use the first row of the JSON array the query returns; update and delete
 * start with that read and build their model from it. The batch methods call the single-item
 * methods in list order. The filter helpers build or extend the SimpleExpression that QueryBuilder
 * turns into the search text used by find. Every write names the "PRUTOPIA" target and the group
 * document type held in documentType.
 */
package id.co.galnotia.pmn.usermgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.constant.QueryConstant;
import id.co.galnotia.pmn.usermgmt.constant.StatusModelType;
import id.co.galnotia.pmn.usermgmt.domain.Group;
import id.co.galnotia.pmn.usermgmt.domain.dto.GroupDTO;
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

public class GroupService {

	private static Logger log = LoggerFactory.getLogger(GroupService.class);
	/**
	 * Group document type, passed to every create and update and stamped onto updated models.
	 */
	private static String documentType = ApplicationConstant.DOCTYPE_GROUP;

	@NonBlocking
	public Group create(StatelessFunction.Context inv, User operateBy, Entity entity, GroupDTO dto) throws CustomException {

		// All content fields come from the DTO; the id handed to createEntity is read from the
		// model only after save(operateBy) has run.
		Group model = new Group();
		model.setStatus(dto.getStatus());
		model.setName(dto.getName());
		model.setPermissions(dto.getPermissions());
		model.setMenu(dto.getMenu());
		model.setRoleId(dto.getRoleId());
		model.save(operateBy);
		// The document is created before the CREATE log, and that log records the new model as
		// both its before and its after state.
		log.info("--creating group-- : {}", Json.encode(model));
		
		/**create document or modelSave to variable prutopia nusantara*/
		CommonData.createEntity(inv, "PRUTOPIA", documentType, model.getId(), model);
		/**create log*/
		CommonData.createLogEntity(inv, "PRUTOPIA", "CREATE", model, model, operateBy.getId());
		
		return model;
	}

	@NonBlocking
	public String read(StatelessFunction.Context inv, String documentId) throws Exception {

		/**read node*/
		Message<?> dbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", documentId)));
		// The query returns a JSON array; only its first element is encoded and returned, and an
		// empty array makes getJsonObject(0) throw.
		JsonArray dbReplyJsonArray = new JsonArray(dbReply.getBodyAsString());
		JsonObject dbReplyJson = dbReplyJsonArray.getJsonObject(0);
		return dbReplyJson.encode();
	}

	@NonBlocking
	public String find(StatelessFunction.Context inv, QueryDTO query) throws Exception {

		// QueryBuilder combines the base group query with the QueryDTO; no bound parameters are
		// passed, so the built text alone selects the rows.
		String queryText = QueryBuilder.build(QueryConstant.queryGetAllGroup(), query);
		Message<?> dbReply = CommonData.queryEntity(inv, queryText, (new JsonObject()));
		return dbReply.getBodyAsString();
		
	}

	@NonBlocking
	public Group update(StatelessFunction.Context inv, User operateBy, Entity entity, GroupDTO dto) throws Exception {
		
		String docummentId = dto.getId();
		/**read node*/
		Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", docummentId)));
		// An empty array means the id matched nothing, and the update ends with DataNotFound
		// before any write.
		Group[] existModels = Json.decodeValue(readDbReply.getBodyAsString(), Group[].class);
		if (existModels == null || existModels.length == 0) {
			throw new DataNotFound();
		}
		Group existModel = existModels[0];
		
		// The new model takes only id, type, creator and creation time from the stored document;
		// status, name, permissions, menu and role id all come from the DTO.
		Group model = new Group();
		model.setId(existModel.getId());
		model.setType_(documentType);
		model.setCreatedBy(existModel.getCreatedBy());
		model.setCreatedTime(existModel.getCreatedTime());
		model.setStatus(dto.getStatus());
		model.setName(dto.getName());
		model.setPermissions(dto.getPermissions());
		model.setMenu(dto.getMenu());
		model.setRoleId(dto.getRoleId());
		model.save(operateBy);
		// The document is updated before the UPDATE log, which pairs the stored existModel with
		// the new model.
		log.info("--updating group-- : {}", Json.encode(model));

		/**update entity*/
		CommonData.updateEntity(inv, "PRUTOPIA", documentType, model.getId(), model);
		/**create log*/
		CommonData.createLogEntity(inv, "PRUTOPIA", "UPDATE", existModel, model, operateBy.getId());

		return model;
	}

	@NonBlocking
	public List<Group> updates(StatelessFunction.Context inv, User operateBy, Entity entity, List<GroupDTO> listGroupDTO)
			throws Exception {

		List<Group> results = new ArrayList<>();
		// Items are updated one at a time; an exception on one stops the loop, leaves earlier
		// items already written and returns no list.
		for (GroupDTO dto : listGroupDTO) {
			Group group = update(inv, operateBy, entity, dto);
			results.add(group);
		}

		return results;
	}

	@NonBlocking
	public Group delete(StatelessFunction.Context inv, User operateBy, Entity entity, GroupDTO dto) throws Exception {

		String docummentId = dto.getId();
		/**read node*/
		Message<?> readDbReply = CommonData.queryEntity(inv, QueryConstant.queryGetPrutopiaById(), (new JsonObject().put("id", docummentId)));
		// Unlike update, an empty result is not checked here, and indexing [0] then throws
		// ArrayIndexOutOfBoundsException.
		Group existModel = Json.decodeValue(readDbReply.getBodyAsString(), Group[].class)[0];
		
		// The clone is a deep copy, so changing its status leaves existModel intact as the before
		// state for the log.
		Group model = SerializationUtils.clone(existModel);
		model.setStatus(StatusModelType.NON_ACTIVE.value());

		/**create log*/
		CommonData.createLogEntity(inv, "PRUTOPIA", "DELETE", existModel, model, operateBy.getId(), entity);

		// No updateEntity call is made here; the NON_ACTIVE change is recorded only through the
		// DELETE log entry, and the copy is returned.
		return model;
	}

	@NonBlocking
	public List<Group> deletes(StatelessFunction.Context inv, User operateBy, Entity entity, List<GroupDTO> listGroupDTO)
			throws Exception {

		List<Group> results = new ArrayList<>();
		// Same order and failure behaviour as updates: the first exception stops the loop.
		for (GroupDTO dto : listGroupDTO) {
			Group group = delete(inv, operateBy, entity, dto);
			results.add(group);
		}
		return results;
	}

	@NonBlocking
	public FilterExpressionDTO defaultFilter() {
		// Pairs group_.status with the values ACTIVE and NON ACTIVE, using contains as the
		// operator and OR, AND as connectors; how these parallel lists combine is decided by
		// QueryBuilder.
		FilterExpressionDTO defaultFilter = new FilterExpressionDTO();
		SimpleExpression exp = new SimpleExpression();

		List<String> listLhs = new ArrayList<>();
		listLhs.add("group_.status");
		listLhs.add("group_.status");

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

		// The JSON round trip yields a new QueryDTO, and the filter and expression are copied the
		// same way, so the additions below leave the caller's object unchanged. The query must
		// already carry a filter with a simple expression whose lhs and value lists exist; a
		// missing filter decodes to null and the next line throws NullPointerException.
		QueryDTO queryModel = Json.decodeValue(Json.encode(dataQuery), QueryDTO.class);
		
		FilterExpressionDTO filter = Json.decodeValue(Json.encode(queryModel.getFilter()), FilterExpressionDTO.class);
		SimpleExpression exp = Json.decodeValue(Json.encode(filter.getSimpleExpression()), SimpleExpression.class);

		// Appends two group_.status entries and their two values; the op and con lists are left as
		// they were.
		exp.getLhs().add("group_.status");
		exp.getLhs().add("group_.status");
		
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
