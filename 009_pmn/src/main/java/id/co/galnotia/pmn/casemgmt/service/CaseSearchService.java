/*
 * Answers case searches and status summaries for the case screens by choosing a stored query and
 * its parameters, running it through DataEntityHelperPrutopia.queryEntity and returning the rows
 * as a JSON string. findCase takes one of two paths. With no admission ID it lists cases, using
 * querySearchList to pick or assemble the SQL by user type. With an admission ID it loads that one
 * case and attaches its admission history. summaryCase counts cases and relabels their status
 * codes for the type the request asks for.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseListShortInformation;
import id.co.galnotia.pmn.model.pmncase.CaseSummary;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.util.QueryUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseSearchService {
	
	private Logger log = LoggerFactory.getLogger(CaseSearchService.class);
	
	/**
	 * find case querying db for case list based on filters
	 * @param inv
	 * @param req
	 * @return String json of case list
	 * @throws Exception
	 */
	@NonBlocking
	public String findCase(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType, String hospitalId) throws Exception {
		log.info("data request {}", Json.encode(req));
		String query = "";
		// Paging values come as strings and default to offset 0 and limit 10 when paging is
		// absent; a non-numeric value makes Integer.valueOf throw NumberFormatException.
		int loffset = Integer.valueOf(req.getPaging() != null ? req.getPaging().getOffset() : "0");
		int llimit = Integer.valueOf(req.getPaging() != null ? req.getPaging().getLimit() : "10");
		String resp = "";
		int status = 100;

		List<Integer> listStatus = new ArrayList<>();
		String empty = "";
		int flagHnwi = 0;
		List<String> caseExcludeEmpty = new ArrayList<>();
		
		// For SUPER_ADMIN the hospital given by the caller is replaced by the one in the request
		// filter, so a super admin can search any hospital; if reading it throws, the id becomes
		// an empty string.
		if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
			try {
				hospitalId = req.getFilter().getHospitalId();
			} catch(Exception e) {
				hospitalId = "";
			}
		}
		
		// set status filter
		if(null != req.getFilter().getStatus() && !empty.equalsIgnoreCase(req.getFilter().getStatus())) {
			Integer intStatus = Integer.parseInt(req.getFilter().getStatus());
			if(intStatus == 0 || intStatus == 1 || intStatus == -1) {
				listStatus.add(1);
				listStatus.add(-1);
				listStatus.add(0);
			} else if(intStatus == 4) {
				listStatus.add(4);
			} else if(intStatus == 3) {
				listStatus.add(3);
			} else if(intStatus == 2) {
				listStatus.add(2);
			} else if(intStatus == 7) {
				listStatus.add(7);
			} else if(intStatus == 8) {
				listStatus.add(8);
			} else if(intStatus == 9) {
				listStatus.add(9);
			} else if(intStatus == 10) {
				listStatus.add(10);
			} else if(intStatus == 6) {
				listStatus.add(6);
			} else if("".equals(req.getFilter().getStatus())) {
				listStatus.add(-1);
				listStatus.add(0);
				listStatus.add(1);
				listStatus.add(2);
				listStatus.add(3);
				listStatus.add(4);
				listStatus.add(6);
				listStatus.add(7);
				listStatus.add(8);
				listStatus.add(9);
			}
			
		}
					
		// Without an admission ID the request is a filtered list search.
		if(req.getFilter().getAdmissionID() == null) {
			List<CaseListShortInformation> caseList = new ArrayList<>();
			query = querySearchList(inv, req, userType, query, status, flagHnwi);
			// One parameter object serves every query variant. The name is wrapped in % for a LIKE
			// match, so "budi" becomes "%budi%". exclude is always bound to an empty list.
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query,
					new JsonObject().put("hospitalId", hospitalId).put("lifeAssuredName", "%" + req.getFilter().getName() + "%")
					.put("admissionStatus", listStatus)
					.put("admissionID", req.getFilter().getAdmissionID())
					.put("dateFrom", req.getFilter().getDateFrom())
					.put("dateTo", req.getFilter().getDateTo())
					.put("sort", req.getPaging().getSort())
					.put("limit", llimit)
					.put("offset", loffset)
					.put("exclude", caseExcludeEmpty));
			
			// The rows are decoded into CaseListShortInformation objects and encoded again as the
			// response.
			caseList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
			resp = Json.encode(caseList);	
		} else {
		
			// get admission id according to passed case id
			String caseId = req.getFilter().getAdmissionID();
			// among the hospital's cases; a super admin who names no hospital looks among all
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.FIND_CASE_BY_CASE_ID,
					new JsonObject().put("admissionID", caseId)
					.put("hospitalId", null == hospitalId || "".equals(hospitalId) ? "%%" : hospitalId));
			// Only the first row is used, so the lookup must return at least one row, and
			// statusCode must be present for the unboxing to int on the next lines.
			JsonObject findCaseJSON = new JsonArray(reply.getBodyAsString()).getJsonObject(0);
			String admissionID = findCaseJSON.getString("admissionID");
			int statusCode = findCaseJSON.getInteger("statusCode");
			log.info("admissionID = {}", admissionID);
			
			
			
			// get history of case according to admissionid of passed case id
			List<Integer> statusAdmission = new ArrayList<>();
			
			// Handle get history for flagReopen case id 
			if(null != findCaseJSON.getBoolean("flagReopen") && false != findCaseJSON.getBoolean("flagReopen")) {
				if(-1 == statusCode || 0 == statusCode || 1 == statusCode) {
					statusAdmission.add(-1);
					statusAdmission.add(0);
					statusAdmission.add(1);
					statusAdmission.add(9);
					statusAdmission.add(10);
				} else if(2 == statusCode) {
					
					statusAdmission.add(-1);
					statusAdmission.add(0);
					statusAdmission.add(1);
					statusAdmission.add(2);
					statusAdmission.add(9);
					statusAdmission.add(10);
				} else if(4 == statusCode) {
					
					statusAdmission.add(-1);
					statusAdmission.add(0);
					statusAdmission.add(1);
					statusAdmission.add(2);
					statusAdmission.add(3);
					statusAdmission.add(4);
					statusAdmission.add(6);
					statusAdmission.add(7);
					statusAdmission.add(8);
					statusAdmission.add(9);
					statusAdmission.add(10);
				} else {
					
					statusAdmission.add(-1);
					statusAdmission.add(0);
					statusAdmission.add(1);
					statusAdmission.add(2);
					statusAdmission.add(3);
					statusAdmission.add(6);
					statusAdmission.add(7);
					statusAdmission.add(8);
					statusAdmission.add(9);
					statusAdmission.add(10);
				}
				
			} else {
				statusAdmission.add(-1);
				statusAdmission.add(0);
				statusAdmission.add(1);
				statusAdmission.add(2);
				statusAdmission.add(3);
				statusAdmission.add(4);
				statusAdmission.add(6);
				statusAdmission.add(7);
				statusAdmission.add(8);
				statusAdmission.add(9);
				statusAdmission.add(10);
			}
			
			// get history of admission of passed case id
			reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.FIND_CASE_BY_CASE_ID2,
					new JsonObject().put("admissionID", admissionID)
					.put("statusCode", statusAdmission));
			
			JsonArray historyJSONArray = new JsonArray(reply.getBodyAsString());
			log.info("history = {}", historyJSONArray);
			
			// reinsert history to response result
			findCaseJSON.put("history", historyJSONArray);
			
			// The single case is wrapped in an array so both branches return a JSON array.
			resp = "[" + Json.encode(findCaseJSON) + "]";
		} 
				
		return resp;
	}
	
	/**
	 * summary case querying db of all case summary data
	 * @param inv
	 * @param req
	 * @return String json of case summary result
	 * @throws Exception
	 */
	@NonBlocking
	public String summaryCase(StatelessFunction.Context inv, GetCaseSummaryReqDTO req, String userType, String hospitalId) throws Exception {
		
		// Hospital users get the plain summary query. SUPER_ADMIN gets a filtered variant when the
		// request names a hospital and an unfiltered one otherwise. The bound hospitalId is always
		// the method argument.
		String query = QueryConstant.SUMMARY_CASE;
		if(userType.equalsIgnoreCase("SUPER_ADMIN")) {
			if(req.getHospitalId() != null && !"".equals(req.getHospitalId())) {
				query = QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER;
			} else {
				query = QueryConstant.SUMMARY_CASE_SUPER_ADMIN;
			}
		}
		
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query,
				new JsonObject().put("hospitalId", hospitalId)
				.put("dateFrom", req != null ? req.getDateFrom() : null)
				.put("dateTo", req != null ? req.getDateTo() : null)
				);
		
		List<CaseSummary> replyList = new ArrayList<>();
		String resp = "";

		// With no reply or no body the list stays empty and the method returns "[]".
		if (reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>(){});
			// ALL labels each known code and folds 40 into 4 and 90 into 9, so those rows report
			// the same code as their base status. Unknown codes keep whatever name the row already
			// had.
			if (req.getType().equalsIgnoreCase("ALL")) {
				for (CaseSummary a : replyList) {
					switch (a.getStatusCode()) {
						case "1":
							a.setStatusName("Pendaftaran Cepat");
							break;
						case "2":
							a.setStatusName("Klaim Diproses");
							break;
						case "3":
							a.setStatusName("Penerbit Penjaminan Awal");
							break;
						case "4":
							a.setStatusName("Penerbit Penjaminan Akhir");
							break;
						case "6":
							a.setStatusName("Permintaan pulang");
							break;
						case "7":
							a.setStatusName("Permintaan Ditunda");
							break;
						case "8":
							a.setStatusName("Pemulangan");
							break;
						case "9":
							a.setStatusName("Ditolak");
							break;
						case "10":
							a.setStatusName("Dibatalkan");
							break;
						case "40":
							a.setStatusName("Penerbit Penjaminan Akhir");
							a.setStatusCode("4");
							break;
						case "90":
							a.setStatusName("Ditolak");
							a.setStatusCode("9");
							break;
						case "11":
							a.setStatusName("Rawat Jalan");
							break;
						default:
							break;
					}
				}
			}
			else if (req.getType().equalsIgnoreCase("INPATIENT")) {
				// INPATIENT first clears every name, so rows with unmapped codes end up with an
				// empty label.
				for (CaseSummary a : replyList) {
					a.setStatusName("");
					switch (a.getStatusCode()) {
						case "1":
							a.setStatusName("Pendaftaran Cepat");
							break;
						case "2":
							a.setStatusName("Klaim Diproses");
							break;
						case "3":
							a.setStatusName("Penerbit Penjaminan Awal");
							break;
						case "4":
							a.setStatusName("Penerbit Penjaminan Akhir");
							break;
						case "9":
							a.setStatusName("Ditolak");
							break;
						case "10":
							a.setStatusName("Dibatalkan");
							break;
						default:
							break;
					}
				}
			}
			else if (req.getType().equalsIgnoreCase("OUTPATIENT")) {
				// OUTPATIENT rows use codes 11, 14 and 19, which are rewritten to 1, 4 and 9 with
				// the matching labels. ALL instead keeps 11 and gives it its own label.
				for (CaseSummary a : replyList) {
					a.setStatusName("");
					switch (a.getStatusCode()) {
						case "11":
							a.setStatusName("Pendaftaran Cepat");
							a.setStatusCode("1");
							break;
						case "14":
							a.setStatusName("Penerbit Penjaminan Awal");
							a.setStatusCode("4");
							break;
						case "19":
							a.setStatusName("Ditolak");
							a.setStatusCode("9");
							break;
						default:
							break;
					}
				}
			}
		}
		
		
		resp = Json.encode(replyList);
		
		return resp;
	}
	
	/**
	 * Returns the SQL for the list branch of findCase, and the parameters findCase binds must
	 * cover every placeholder the chosen text uses.
	 */
	@NonBlocking
	private String querySearchList(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType, String query, int status, int flagHnwi) {
		String baseQuery = "";
		List<String> whereQuery = new ArrayList<>();
		String limitoffsetQuery = "";
		String orderbyQuery = "";
		
		// SUPER_ADMIN queries are built from fragments by QueryUtil.buildQuery. Name, hospital and
		// date clauses are added only when those filters are non-empty, and the status clause is
		// swapped for a no-status clause when no status is given.
		if(userType.equalsIgnoreCase("SUPER_ADMIN")) {
			baseQuery = QueryConstant.SUMMARY_CASE_SUPER_ADMIN_BASE;
			limitoffsetQuery = QueryConstant.SUMMARY_CASE_SUPER_ADMIN_LIMIT_OFFSET;
			orderbyQuery = QueryConstant.SUMMARY_CASE_SUPER_ADMIN_ORDERBY;
			
			if(req.getFilter().getName() != null && !"".equals(req.getFilter().getName())) {
				whereQuery.add(QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER_NAME);
			}
			
			if(req.getFilter().getHospitalId() != null && !"".equals(req.getFilter().getHospitalId())) {
				whereQuery.add(QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER_HOSPITAL);
			}
			
			if(req.getFilter().getStatus() != null && !"".equals(req.getFilter().getStatus())) {
				whereQuery.add(QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER_STATUS);
			} else {
				whereQuery.add(QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER_NOSTATUS);
			}
			
			if(req.getFilter().getDateFrom() != null && !"".equals(req.getFilter().getDateFrom())) {
				whereQuery.add(QueryConstant.SUMMARY_CASE_SUPER_ADMIN_FILTER_DATE);
			}
			
			// These two clauses go into every super admin query: the outpatient clause and the one
			// that leaves out HNWI cases.
			whereQuery.add(QueryConstant.FIND_CASE_SIMPLE_SUPER_ADMIN_OUTPATIENT);
			
			// Remove hnwi data for super admin
			whereQuery.add(QueryConstant.WHERE_NON_HNWI);
			
			query = QueryUtil.buildQuery(baseQuery, whereQuery, orderbyQuery, limitoffsetQuery);
		} else {
			// Other users get one of two fixed queries, picked only by whether a status filter is
			// present.
			if(req.getFilter().getStatus() != null && !req.getFilter().getStatus().isEmpty()) {
				query = QueryConstant.FIND_CASE_SIMPLE;
			} else {
				query = QueryConstant.FIND_CASE_SIMPLE2;
			}
		}
		
		return query;
	}
}
