/*
 * Builds and runs the queries for the message list, a single message's detail, and a per-hospital
 * message count joined with the current maintenance broadcast. Each query method picks a base
 * query from QueryConstant and collects filter fragments in a list. For each fragment it puts the
 * matching named value in a JsonObject. buildQuery joins the fragments into one string, which runs
 * through the data entity helper. The raw reply body is returned as a string, or reshaped into
 * JSON for the count.
 */
package id.co.galnotia.pmn.flash.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.flash.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.notification.ServerMaintenanceNotification;
import id.co.galnotia.pmn.model.notification.list.FlashMessageListRequestDTO;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlashMessageFindService implements Serializable{

	private Logger log  = LoggerFactory.getLogger(FlashMessageFindService.class);

	private static final long serialVersionUID = 1L;

	@NonBlocking
	public String findMessageList(StatelessFunction.Context inv, FlashMessageListRequestDTO req, String userType,String hospitalId, List<String> permissions) throws Exception {
		// Paging falls back to offset "0" and limit "10" when paging or either field is null; for
		// example, offset "20" with no limit gives offset 20 and limit 10. A non-numeric value
		// throws NumberFormatException to the caller.
		int loffset = Integer.valueOf((req.getPaging() != null && req.getPaging().getOffset() != null) ? req.getPaging().getOffset() : "0");
		int llimit = Integer.valueOf((req.getPaging() != null && req.getPaging().getLimit() != null) ? req.getPaging().getLimit() : "10");

		String query = "";
		// Super admins get a different base query; everyone else gets the standard list query.
		if(userType.equalsIgnoreCase("SUPER_ADMIN")) {
			query = QueryConstant.GET_MESSAGE_LIST_ADMIN;
		}else {
			query = QueryConstant.GET_MESSAGE_LIST;
		}
		List<String> whereQuery = new ArrayList<String>();
		
		JsonObject param = new JsonObject();
		// This empty first fragment adds only spacing when joined by buildQuery.
		whereQuery.add("");
	
		// where clause
		if (req.getFilter() != null) {
			// A filter is added only when its value is non-null and non-empty. Its fragment and
			// its named parameter are added together, so the query text and the parameters stay in
			// step.
			if (req.getFilter().getPolicyNo() != null && !"".equals(req.getFilter().getPolicyNo())) {
				whereQuery.add(QueryConstant.FILTER_BY_POLICY_NO);
				param.put("policyNo", req.getFilter().getPolicyNo());
			}
			if (req.getFilter().getPatientName() != null && !"".equals(req.getFilter().getPatientName())) {
				whereQuery.add(QueryConstant.FILTER_BY_NAME);
				// The patient name is wrapped in % wildcards; for example, "ani" is sent as
				// "%ani%".
				param.put("name", "%"+req.getFilter().getPatientName()+"%");
			}
			if (req.getFilter().getAdmissionId() != null && !"".equals(req.getFilter().getAdmissionId())) {
				whereQuery.add(QueryConstant.FILTER_BY_ADMISSION);
				param.put("admissionId", req.getFilter().getAdmissionId());
			}
			if (null != req.getFilter().getDateFrom() && !"".equalsIgnoreCase(req.getFilter().getDateFrom())) {
				whereQuery.add(QueryConstant.FILTER_BY_DATE_FROM);
				param.put("dateFrom", req.getFilter().getDateFrom());
			}
			if (null != req.getFilter().getDateTo() && !"".equalsIgnoreCase(req.getFilter().getDateTo())) {
				whereQuery.add(QueryConstant.FILTER_BY_DATE_TO);
				param.put("dateTo", req.getFilter().getDateTo());
			}
			if (req.getFilter().getInvoiceNo() != null && !"".equals(req.getFilter().getInvoiceNo())) {
				whereQuery.add(QueryConstant.FILTER_BY_INVOICENO);
				param.put("invoiceNo", req.getFilter().getInvoiceNo());
			}
		}
		// These four claim-settlement event types are the set that the type filters include or
		// exclude.
		List<String> reffTypes = new ArrayList<String>();
		reffTypes.add("event-claimsettlement-paid");
		reffTypes.add("event-claimsettlement-decline");
		reffTypes.add("event-claimsettlement-revise");
		reffTypes.add("event-claimsettlement-not-paid");

		// Holding claim-settlement but neither admission nor outpatient limits results to the four
		// types. Holding admission or outpatient without claim-settlement excludes them. Any other
		// combination adds no type filter.
		if(permissions.contains("ClaimSettlement:ClaimSettlement") && !permissions.contains("Admission:Admission")  && !permissions.contains("Outpatient:Outpatient")) {
			whereQuery.add(QueryConstant.FILTER_BY_TYPE);
			param.put("type",reffTypes);
		}else if(!permissions.contains("ClaimSettlement:ClaimSettlement") && ( permissions.contains("Admission:Admission") ||  permissions.contains("Outpatient:Outpatient"))) {
			whereQuery.add(QueryConstant.FILTER_BY_NOT_TYPE);
			param.put("type",reffTypes);
		}

		// Non-admins are always restricted to their own hospital. Admins are restricted only when
		// the request filter names a hospital.
		if(!"SUPER_ADMIN".equalsIgnoreCase(userType)) {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
			param.put("hospitalId", hospitalId);
		}else {
			if (req.getFilter() != null && null != req.getFilter().getHospitalId() && !"".equalsIgnoreCase(req.getFilter().getHospitalId())) {
				whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
				param.put("hospitalId", req.getFilter().getHospitalId());
			}
		}

		// Limit and offset are always bound, even when no paging was sent.
		param.put("limit",llimit).put("offset",loffset);

		String fullQuery = buildQuery(query,whereQuery,QueryConstant.ORDER_BY_LIMIT_OFFSET);
		String resp ="";
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, fullQuery, param);
		resp = reply.getBodyAsString();

		return resp;
	}

	@NonBlocking
	public String findMessageDetail(StatelessFunction.Context inv, String req) throws Exception {
		// The given string is bound as fmId; the reply body is returned unparsed.
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MESSAGE_DETAIL, new JsonObject().put("fmId", req));
		return reply.getBodyAsString();
	}

	@NonBlocking
	public String countNotifcation(StatelessFunction.Context inv,String hospitalId, List<String> permissions) throws Exception {
		// With SUPPRESS_EXCEPTIONS, a missing path reads as null instead of throwing.
		Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
		ParseContext parser = JsonPath.using(cfg);


		// The hospital id is always bound here. No paging or ordering is added, since the end
		// fragment is empty.
		String query = QueryConstant.COUNT_FLASH_MESSAGE_BY_HOSPITAL;
		List<String> whereQuery = new ArrayList<String>();
		
		JsonObject param = new JsonObject();

		param.put("hospitalId", hospitalId);
		List<String> reffTypes = new ArrayList<String>();
		reffTypes.add("event-claimsettlement-paid");
		reffTypes.add("event-claimsettlement-decline");
		reffTypes.add("event-claimsettlement-revise");
		reffTypes.add("event-claimsettlement-not-paid");

		if(permissions.contains("ClaimSettlement:ClaimSettlement") && !permissions.contains("Admission:Admission")  && !permissions.contains("Outpatient:Outpatient")) {
			whereQuery.add(QueryConstant.FILTER_BY_TYPE);
			param.put("type",reffTypes);
		}else if(!permissions.contains("ClaimSettlement:ClaimSettlement") && ( permissions.contains("Admission:Admission") ||  permissions.contains("Outpatient:Outpatient"))) {
			whereQuery.add(QueryConstant.FILTER_BY_NOT_TYPE);
			param.put("type",reffTypes);
		}
		String fullQuery = buildQuery(query,whereQuery,"");

		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, fullQuery, param);
		// The total is read from the first row as a String; an empty result gives null.
		String total = parser.parse(reply.getBodyAsString()).read("$[0].total", String.class);

		Message<?> broadcastReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SERVER_MAINTENANCE, new JsonObject());
		log.info("--broadcastReply : {} --",broadcastReply.getBodyAsString());
		ServerMaintenanceNotification maintenanceDetail = parser.parse(broadcastReply.getBodyAsString()).read("$[0]",  ServerMaintenanceNotification.class);

		log.info("--|| SERVER MESSAGE || -- {} ",maintenanceDetail.getServerMessage());
		log.info("--|| SERVER TIMELEFT || -- {}",maintenanceDetail.getTimeleft());

		// The stored server message is used as the format pattern, with timeleft as its single
		// argument; for example, "back in %s minutes" with 5 gives "back in 5 minutes".
		String msg = String.format(maintenanceDetail.getServerMessage(),maintenanceDetail.getTimeleft());
		log.info("--server message : {} --",msg);
		JsonObject replyJson = new JsonObject()
				.put("flashMessage", total)
				.put("maintenanceStatus", new JsonObject()
						.put("serverMessage",msg)
						.put("broadcastStatus",maintenanceDetail.getBroadcastStatus()));

		return replyJson.toString();
	}


	/**
	 * Fragments are joined with single spaces and no keywords, so each fragment must carry its own
	 * connective. For example, base "B", fragments ["", "X"] and end "E" give "B   X E".
	 */
	public String buildQuery(String baseQuery,List<String> whereQuery,String endQuery) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseQuery);
		sb.append(" ");
		for(String i:whereQuery) {
			sb.append(" ");
			sb.append(i);
		}
		sb.append(" ");
		sb.append(endQuery);

		return sb.toString();
	}

}
