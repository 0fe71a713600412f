/*
 * Builds case-monitoring lists and summaries for a hospital from named database queries and
 * returns them as JSON strings. findListCase pages through cases so that HNWI cases fill the start
 * of the list and other cases follow. It first counts and collects the HNWI case ids, then uses
 * querySearchList to pick sort-specific query variants for the HNWI and non-HNWI passes.
 * summaryBilling and summaryCasePatient decode status counts and attach readable status names, and
 * findCaseHistory returns one page of a case's history. No state is kept between calls.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseListShortInformation;
import id.co.galnotia.pmn.model.pmncase.CaseSummary;
import id.co.galnotia.pmn.model.pmncase.CountHnwi;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindCaseMonitoringService {

    private Logger log = LoggerFactory.getLogger(FindCaseMonitoringService.class);


    @NonBlocking
	public String findListCase(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType,
			String hospitalId) throws Exception {
    	// Paging values arrive as strings. Offset defaults to 0 and limit to 10 when no paging
    	// object is sent, and a non-numeric value makes Integer.valueOf throw
    	// NumberFormatException.
    	int loffset = Integer.valueOf(req.getPaging() != null ? req.getPaging().getOffset() : "0");
    	int llimit = Integer.valueOf(req.getPaging() != null ? req.getPaging().getLimit() : "10");

    	String query = QueryConstant.GET_CASE_MONITORING_DESC_DATE;
    	String resp = "";
    	List<String> caseExclude = new ArrayList<>();

    	// Only a SUPER_ADMIN takes the hospital from the request filter; other users keep the
    	// hospitalId passed in by the caller. Any exception while reading the filter, such as a
    	// missing filter object, falls back to an empty id.
    	if(userType.equalsIgnoreCase("SUPER_ADMIN")) {
    		try {
        		hospitalId = req.getFilter().getHospitalId() != null ? req.getFilter().getHospitalId() : "";
        	}catch (Exception e){
        		hospitalId = "";
        	}
    	}
    	
    	// The id is wrapped in % on both sides, so every query below receives it as a pattern
    	// rather than an exact value.
    	hospitalId = "%"+hospitalId+"%";

	// When an admission id is given, paging is skipped and that single case is returned from the
	// else branch; otherwise the paged list is assembled here.
	if(req.getFilter().getAdmissionID() == null) {
		List<CaseListShortInformation> caseMonListTemporary = new ArrayList<>();
		List<CaseListShortInformation> caseMonList = new ArrayList<>();
		
		List<Integer> admissionStatusList = new ArrayList<>();		
		
		List<CountHnwi> totalHnwi = new ArrayList<>();
		Message<?> replyDbCount = null;
		Message<?> replyGetMetaIdHNWI = null;
		
		// With a status filter, the HNWI count and id queries are restricted to that single
		// admission status. parseInt throws if the status is not numeric.
		if(null != req.getFilter().getStatus() && !req.getFilter().getStatus().equals("")) {
			
			admissionStatusList.add(Integer.parseInt(req.getFilter().getStatus()));
			
			// Count data
			replyDbCount = DataEntityHelperPrutopia.queryEntity(inv, 
					QueryConstant.GET_COUNT_ACTIVE_HNWI,
					new JsonObject()
						.put("hospitalId", hospitalId)
						.put("admissionStatus", admissionStatusList));
			
			totalHnwi = Json.decodeValue(
					replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>(){});
			
			// Get meta id data HNWI
			replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(inv, 
					QueryConstant.GET_META_ID_HNWI_FILTER,
					new JsonObject()
						.put("hospitalId", hospitalId)
						.put("admissionStatus", admissionStatusList));

			
			caseMonListTemporary = Json.decodeValue(
					replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
			
		} else {
			
			// Count data
			replyDbCount = DataEntityHelperPrutopia.queryEntity(inv, 
					QueryConstant.GET_COUNT_ACTIVE_HNWI_NO_FILTER,
					new JsonObject()
						.put("hospitalId", hospitalId));
			
			totalHnwi = Json.decodeValue(
					replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>(){});
			
			// Get meta id data HNWI
			replyGetMetaIdHNWI = DataEntityHelperPrutopia.queryEntity(inv, 
					QueryConstant.GET_META_ID_HNWI,
					new JsonObject()
						.put("hospitalId", hospitalId));

			
			caseMonListTemporary = Json.decodeValue(
					replyGetMetaIdHNWI.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
			
		}

		// Get Case follow HNWI
		for(CaseListShortInformation data : caseMonListTemporary) {
			caseExclude.add(data.getAdmissionID());
		}
		
		caseMonListTemporary.clear();
		
		// Case follow non hnwi/ priority 3 / 2 /1 
		// check left over data hnwi and person limit
		// if left over data less than zero, must be get data priority non hnwi
		// hitung sisa data hnwi dengan limit data perpage
		// if case list contain exclude data from pervious query
		int leftOver = loffset - totalHnwi.get(0).getTotalCount();
		int toPositifLeftOver = Math.abs(leftOver);
		
		
		//Get Priotiry case 3,2,1
		
		if(0 > leftOver) {
			
			query = querySearchList(query, inv, req, userType, true);
			
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, 
					query,
					new JsonObject()
						.put("hospitalId", hospitalId)
						.put("lifeAssuredName", "%"+req.getFilter().getName()+"%")
						.put("admissionID", req.getFilter().getAdmissionID())
						.put("exclude", caseExclude)
						.put("dateFrom", req.getFilter().getDateFrom())
						.put("dateTo", req.getFilter().getDateTo())
						.put("limit", llimit)
						.put("offset", loffset));
			
			caseMonListTemporary = Json.decodeValue(
					reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
			
			for(CaseListShortInformation data : caseMonListTemporary) {
				caseMonList.add(data);
			}
			
			caseMonListTemporary.clear();
			
			log.info("case list protity : {} {} , \n leftOver : {} toPositifLeftOver {} flagLeftOver {} {}",
					Json.encode(caseMonListTemporary), Json.encode(caseMonList), leftOver, toPositifLeftOver,
					llimit-toPositifLeftOver);
			//Get sub case priotiry 0
			
			if(0 < (llimit-toPositifLeftOver)) {
				// set query filtering indlude case hnwi
				query = querySearchList(query, inv, req, userType, false);
				
				reply = DataEntityHelperPrutopia.queryEntity(inv, 
						query,
						new JsonObject()
							.put("hospitalId", hospitalId)
							.put("lifeAssuredName", "%"+req.getFilter().getName()+"%")
							.put("admissionID", req.getFilter().getAdmissionID())
							.put("exclude", caseExclude)
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo())
							.put("limit", llimit-toPositifLeftOver)
							.put("offset", 0));
				
				caseMonListTemporary = Json.decodeValue(
						reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
				
				for(CaseListShortInformation data : caseMonListTemporary) {
					caseMonList.add(data);
				}
				
				caseMonListTemporary.clear();
				// caseExclude is emptied after the last query in this branch that uses it.
				caseExclude.clear();
				log.info("case list subpriotity: {} , \n leftOver : {} toPositifLeftOver {} flagLeftOver {}",
						Json.encode(caseMonList),leftOver, toPositifLeftOver);
			}
			
		}
		// A zero or positive leftOver is the complement of the test above, so exactly one of the
		// two branches runs per call.
		if( 0 <= leftOver) {
			// Without a name filter, the HNWI rows for this page are fetched again and their ids
			// added to caseExclude, but not to the result. With a name filter, this pass is
			// skipped and only the ids from the earlier HNWI lookup are excluded.
			if(req.getFilter().getName() == null) {
				query = querySearchList(query, inv, req, userType, true);
				Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, 
						query,
						new JsonObject()
							.put("hospitalId", hospitalId)
							.put("lifeAssuredName", "%"+req.getFilter().getName()+"%")
							.put("admissionID", req.getFilter().getAdmissionID())
							.put("exclude", caseExclude)
							.put("dateFrom", req.getFilter().getDateFrom())
							.put("dateTo", req.getFilter().getDateTo())
							.put("limit", llimit)
							.put("offset", loffset));
				
				caseMonListTemporary = Json.decodeValue(
						reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
				
				for(CaseListShortInformation data : caseMonListTemporary) {
					caseExclude.add(data.getAdmissionID());
				}
				
				
			}
			
			// Non-HNWI rows are read from offset leftOver, skipping those already shown after the
			// HNWI block on earlier pages. Example: with a total of 3 and offset 10, rows from the
			// eighth non-HNWI case onward are returned, up to the limit.
			query = querySearchList(query, inv, req, userType, false);
			
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, 
					query,
					new JsonObject()
						.put("hospitalId", hospitalId)
						.put("lifeAssuredName", "%"+req.getFilter().getName()+"%")
						.put("admissionID", req.getFilter().getAdmissionID())
						.put("exclude", caseExclude)
						.put("dateFrom", req.getFilter().getDateFrom())
						.put("dateTo", req.getFilter().getDateTo())
						.put("limit", llimit)
						.put("offset", leftOver));
			
			caseMonListTemporary = Json.decodeValue(
					reply.getBodyAsString(), new TypeReference<List<CaseListShortInformation>>(){});
			
			for(CaseListShortInformation data : caseMonListTemporary) {
				caseMonList.add(data);
			}
			
			caseMonListTemporary.clear();
			caseExclude.clear();
		}
		
		// Only rows gathered into caseMonList are encoded. In the negative-leftOver branch, HNWI
		// rows come before non-HNWI rows.
		resp = Json.encode(caseMonList);

	 		
		} else {
			String caseId = req.getFilter().getAdmissionID();
			Message<?>  reply = DataEntityHelperPrutopia.queryEntity(inv, 
					QueryConstant.GET_CASE_MONITORING_BY_ID,
					new JsonObject()
							.put("admissionID", caseId));

	 		// The single-case reply body is returned as is, with no decoding or status-name
	 		// mapping.
	 		resp  = reply.getBodyAsString();

		}
		
		return resp;
	}

	@NonBlocking
	public String summaryBilling(StatelessFunction.Context inv, String hospitalId)
			throws Exception {
		Message<?>  reply = DataEntityHelperPrutopia.queryEntity(inv, 
				QueryConstant.GET_SUMMARY_BILLING,
				new JsonObject()
						.put("hospitalId", hospitalId));
		
		List<CaseSummary> replyList = new ArrayList<>();
		String resp  = "";
		// A null reply or body yields an empty string rather than a JSON array.
		if (reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>(){});
			
			for (CaseSummary a : replyList) {
				// Codes 1, 2 and 3 get the names Green, Amber and Red. Any other code keeps the
				// statusName decoded from the database row.
				switch (a.getStatusCode()) {
				case "1":
					a.setStatusName("Green");
					break;
				case "2":
					a.setStatusName("Amber");
					break;
				case "3":
					a.setStatusName("Red");
					break;
				default:
					break;
				}
			}

			resp = Json.encode(replyList);
		}
		return resp;
	}

	@NonBlocking
	public String summaryCasePatient(StatelessFunction.Context inv, String hospitalId,
			GetCaseSummaryReqDTO req) throws Exception {
		// Patient counts are scoped to the hospital and to the request's date range.
		Message<?>  reply = DataEntityHelperPrutopia.queryEntity(inv, 
				QueryConstant.GET_SUMMARY_PATIENT,
				new JsonObject()
						.put("hospitalId", hospitalId)
						.put("dateFrom", req.getDateFrom())
						.put("dateTo", req.getDateTo()));

		List<CaseSummary> replyList = new ArrayList<>();
		String resp  = "";
		if (reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>(){});
			
			for (CaseSummary a : replyList) {
				// Only the five listed dotted codes get a display name; other codes pass through
				// with their decoded statusName.
				switch (a.getStatusCode()) {
				case "1.1":
					a.setStatusName("Admission");
					break;
				case "3.1":
					a.setStatusName("Case Monitoring");
					break;
				case "3.4":
					a.setStatusName("Discharge");
					break;
				case "3.5":
					a.setStatusName("Discharge Requested");
					break;
				case "3.6":
					a.setStatusName("Discharge Pending");
					break;
				default:
					break;
				}
			}

			resp = Json.encode(replyList);
		}
		return resp;
	}
	
	@NonBlocking
	public String findCaseHistory(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType,
			String hospitalId) throws Exception {
    	// Paging uses the same defaults as findListCase: offset 0 and limit 10 when paging is
    	// absent.
    	int loffset = Integer.valueOf(req.getPaging() != null ? req.getPaging().getOffset() : "0");
    	int llimit = Integer.valueOf(req.getPaging() != null ? req.getPaging().getLimit() : "10");

    	String query = QueryConstant.GET_CASE_HISTORY;
    	String resp = "";

		Message<?>  reply = DataEntityHelperPrutopia.queryEntity(inv, 
				query,
				new JsonObject()
						.put("caseId", req.getFilter().getAdmissionID())
						.put("limit", llimit)
						.put("offset", loffset));
		
	

		// A null or empty body is turned into an empty JSON array, so callers get an empty list
		// instead of a blank string.
		if (reply.getBodyAsString() == null || reply.getBodyAsString().equalsIgnoreCase("")
				|| reply.getBodyAsString().isEmpty()) {
			resp = "[]";
		} else {
			resp = reply.getBodyAsString();
		}

		return resp;
	}

    /**
     * Picks the list query from the sort key, the status filter and flagHnwi, where each choice
     * has an HNWI and a non-HNWI variant. Without a sort key, the descending-date _2 variant is
     * used. An unrecognised sort key returns the incoming query unchanged.
     */
    @NonBlocking
	private String querySearchList(String query, StatelessFunction.Context inv, GetCaseReqBodyDTO req, String userType, boolean flagHnwi) {
		String sort = "";
		if (!(req.getPaging() == null || req.getPaging().getSort() == null || req.getPaging().getSort().isEmpty())) {
			sort = req.getPaging().getSort();
			// A non-empty status filter selects the FILTER_BY_CASESTATUS family of queries;
			// otherwise the _2 family is used.
			if (!(req.getFilter().getStatus() == null || req.getFilter().getStatus().isEmpty())) {
				switch (sort) {
				case "date":
					
					
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_FILTER_BY_CASESTATUS_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_FILTER_BY_CASESTATUS;
					}

					break;
				case "costASC":
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_ASC_AMOUNT_FILTER_BY_CASESTATUS_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_ASC_AMOUNT_FILTER_BY_CASESTATUS;
					}
					break;
				case "costDESC":
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_DESC_AMOUNT_FILTER_BY_CASESTATUS_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_DESC_AMOUNT_FILTER_BY_CASESTATUS;
					}
					break;
				default:
					break;
				}
			} else {
				switch (sort) {
				case "date":
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_2_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_2;
					}
					break;
				case "costASC":
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_ASC_AMOUNT_2_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_ASC_AMOUNT_2;
					}
					break;
				case "costDESC":
					if (true == flagHnwi) {
						query = QueryConstant.GET_CASE_MONITORING_DESC_AMOUNT_2_HNWI;
					} else {
						query = QueryConstant.GET_CASE_MONITORING_DESC_AMOUNT_2;
					}
					break;
				default:
					break;
				}
			}
		} else {
			if (true == flagHnwi) {
				query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_2_HNWI;
			} else {
				query = QueryConstant.GET_CASE_MONITORING_DESC_DATE_2;
			}
		}

    	// Script tags are stripped from the query text before it is logged.
    	log.info("****QUERY CASE MONITORING**** = " + TextUtil.removeScriptTags(query));
    	
    	return query;
    }
   
}
