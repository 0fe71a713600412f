/*
 * Builds and runs claim settlement invoice queries through DataEntityHelperPrutopia and returns
 * the reply as JSON text. findInvoiceList and findInvoiceSummary start from a base query in
 * QueryConstant. They collect filter fragments together with their named parameters, join them
 * with buildQuery, and then send the query. The summary also fills in a display name for each
 * status code. findInvoiceDetail fetches one settlement, checks it against the caller's hospital,
 * and marks each case complete or not by its attached documents. getHospitalId yields the
 * hospitalId that the list and detail methods read, where an empty string means no hospital
 * restriction.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.claim.settlement.exception.NoDataFoundException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCasesDTO;
import id.co.galnotia.pmn.model.pmncase.CaseSummary;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindInvoiceService implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger sLog = LoggerFactory.getLogger(FindInvoiceService.class);

	
	/**
	 * Returns the raw reply body of the list query. hospitalId must be non-null; an empty one
	 * selects the not-missing hospital fragment rather than a single hospital.
	 */
	@NonBlocking
	public String findInvoiceList(
			StatelessFunction.Context inv,
			GetCaseReqBodyDTO req,
			String hospitalId) throws Exception{
		
		// Without paging, offset is 0 and limit is 10. With paging, both are parsed from strings,
		// so a null or non-numeric value throws NumberFormatException.
		int loffset = Integer.valueOf( (req.getPaging() != null) ? req.getPaging().getOffset() : "0");
		int llimit = Integer.valueOf( (req.getPaging() != null) ? req.getPaging().getLimit() : "10");
		
		String query =  QueryConstant.GET_INVOICE_LIST;
		List<String> whereQuery = new ArrayList<>();
		JsonObject param = new JsonObject();
		
		// The leading empty entry adds only spaces. Later fragments are concatenated in the order
		// added, so each must read correctly after the base query and the fragment before it.
		whereQuery.add("");
		if(req.getFilter() != null) {
			if ( req.getFilter().getDateFrom() != null && !"".equals(req.getFilter().getDateFrom())) {
				whereQuery.add(QueryConstant.FILTER_BY_DATE);
				// Only dateFrom decides whether the date filter applies; dateTo is bound as given,
				// even when it is null or empty.
				param.put("dateFrom", req.getFilter().getDateFrom())
				 .put("dateTo", req.getFilter().getDateTo());
			}
			if ( req.getFilter().getName() != null && !"".equals(req.getFilter().getName())) {
				whereQuery.add(QueryConstant.FILTER_BY_NUMBER);
				// The name is wrapped in % on both sides, so "INV12" is bound as "%INV12%".
				param.put("invoiceNo", "%"+req.getFilter().getName()+"%");
			}
			if ( req.getFilter().getStatus() != null && !"".equals(req.getFilter().getStatus())) {
				whereQuery.add(QueryConstant.FILTER_BY_STATUS);
				param.put("status", req.getFilter().getStatus());
			}
		}
		if(!hospitalId.equalsIgnoreCase("")) {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
			param.put("hospitalId", hospitalId);
		}else {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL_NOT_MISSING);
		}
		param.put("limit", llimit).put("offset", loffset);		
		
		String fullQuery = buildQuery(query, whereQuery, QueryConstant.ORDER_BY_LIMIT_OFFSET);
		sLog.info("++++QUERY LOG : "+TextUtil.removeScriptTags(fullQuery));
		String resp = "";
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, fullQuery, param);
		resp = (String) reply.getBodyAsString();
		return resp;
	}
	
	/**
	 * Re-encodes the summary rows with status names filled in, or returns an empty string when
	 * there is no reply or no body.
	 */
	@NonBlocking
	public String findInvoiceSummary(
			StatelessFunction.Context inv,
			GetCaseSummaryReqDTO req,
			String userType,
			String hospitalId) throws Exception {
		
		String query =  QueryConstant.GET_INVOICE_SUMMARY;
		List<String> whereQuery = new ArrayList<>();
		JsonObject param = new JsonObject();
		
		whereQuery.add("");
		if ( req.getDateFrom() != null && !"".equals(req.getDateFrom())) {
			whereQuery.add(QueryConstant.FILTER_BY_DATE);
			param.put("dateFrom", req.getDateFrom())
			 .put("dateTo", req.getDateTo());
		}
		// Any user type other than SUPER_ADMIN, compared without case, is limited to hospitalId.
		// For a super admin, hospitalId is ignored.
		if(!"SUPER_ADMIN".equalsIgnoreCase(userType)) {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
			param.put("hospitalId", hospitalId);
		}		
		String fullQuery = buildQuery(query, whereQuery, QueryConstant.GROUP_BY_SUMMARY);
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv,fullQuery, param);

		List<CaseSummary> replyList = new ArrayList<>();
		String resp = "";
		if (reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>() {});
			for (CaseSummary summary : replyList) {
				// A String switch needs a non-null statusCode. Codes other than 0 to 4 and 9 keep
				// the statusName they were decoded with.
				switch (summary.getStatusCode()) {
				case "0":
					summary.setStatusName("Menunggu Konfirmasi");
					break;
				case "1":
					summary.setStatusName("Butuh Revisi");
					break;
				case "2":
					summary.setStatusName("Disetujui");
					break;
				case "3":
					summary.setStatusName("Sudah Dibayar");
					break;
				case "4":
					summary.setStatusName("Tidak Dibayar");
					break;
				case "9":
					summary.setStatusName("Ditolak");
				}
			}
			resp = Json.encode(replyList);
		}
		return resp;
	}

	@NonBlocking
	public String findInvoiceDetail(
			StatelessFunction.Context inv,
			String req,
			String hospitalId) throws Exception {
		
		String query =  QueryConstant.GET_INVOICE_DETAIL;
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv,query, new JsonObject().put("claimSettlementId", req));
		// Only the first row is used; an empty array makes getJsonObject(0) throw
		// IndexOutOfBoundsException.
		JsonObject claimJSON = new JsonArray(reply.getBodyAsString()).getJsonObject(0);
		// An empty hospitalId, as getHospitalId gives a super admin, reads any hospital's settlement.
		if (!hospitalId.isEmpty() && !hospitalId.equals(claimJSON.getString("hospitalId"))) {
			throw new NoDataFoundException();
		}

		List<PmnClaimSettlementCasesDTO> casesUpdate = new ArrayList<PmnClaimSettlementCasesDTO>();
		List<PmnClaimSettlementCasesDTO> cases = Json.decodeValue(claimJSON.getJsonArray("cases").toString(), new TypeReference<List<PmnClaimSettlementCasesDTO>>() {});
		for (PmnClaimSettlementCasesDTO caseDTO : cases) {
			// a case is complete when all expected documents are attached
			if(null != caseDTO.getDocsCount() && caseDTO.getDocsCount() > 0){
				// For example, docsCount 3 with two docs gives false, and with three docs gives
				// true.
				if(null !=caseDTO.getDocs() && caseDTO.getDocs().size() == caseDTO.getDocsCount()){
					caseDTO.setSuccess(true);
				}else{
					caseDTO.setSuccess(false);
				}
			}else{
				caseDTO.setSuccess(true);
			}
			casesUpdate.add(caseDTO);
		}
		claimJSON.remove("cases");
		claimJSON.put("cases", casesUpdate);

		String response = Json.encode(claimJSON);
		// The brackets make the response a one-element array, the same shape as the reply parsed
		// above.
		response = "["+response+"]";
		return response;
	}
	
	/**
	 * Joins the parts with spaces, so each empty clause adds only a space: base "Q", clauses ["",
	 * "A", "B"] and end "E" give "Q   A B E".
	 */
	@NonBlocking
	public String buildQuery(
			String baseQuery, 
			List<String> whereQuery,
			String endQuery) {
		StringBuilder sb = new StringBuilder();
		sb.append(baseQuery);
		sb.append(" ");
		for (String clause : whereQuery) {
			sb.append(" ");
			sb.append(clause);
		}		
		sb.append(" ");
		sb.append(endQuery);		
		return sb.toString();
	}

	/**
	 * A SUPER_ADMIN, compared without case, gets the requested hospitalId, which may be empty to
	 * read every hospital. Any other user gets their principal's entity id, whatever was
	 * requested.
	 */
	@NonBlocking
	public String getHospitalId(Principal userPrincipal, String reqHospitalId) {
		String hospitalId="";
		if (userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {
			hospitalId = reqHospitalId;
		} else {
			hospitalId = userPrincipal.getEntity().getId();
		}
		return hospitalId;
	}
}
