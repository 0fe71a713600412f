/*
 * Builds and runs entity queries for invoice lists, per-status invoice summaries and single
 * invoice details. The list and summary methods join a base query from QueryConstant, filter
 * fragments chosen by which request fields are non-empty, and a trailing clause through
 * buildQuery. They collect the matching named parameters in a JsonObject that goes to
 * DataEntityHelperPrutopia.queryEntity alongside the query text. getHospitalId decides the
 * hospital scope: super admins get the requested id, and other users are pinned to their own
 * entity id. Summary rows are decoded, given Indonesian status labels and re-encoded.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseSummary;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindInvoiceService implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Logger sLog = LoggerFactory.getLogger(FindInvoiceService.class);
	
	@NonBlocking
	public String findInvoiceList(StatelessFunction.Context inv, GetCaseReqBodyDTO req, String hospitalId) throws Exception{
		
		// Offset and limit arrive as strings and default to 0 and 10 when paging is absent. A
		// paging object with a null or non-numeric value throws NumberFormatException.
		int loffset = Integer.valueOf(req.getPaging()!= null ? req.getPaging().getOffset():"0");
		int llimit = Integer.valueOf(req.getPaging()!=null ? req.getPaging().getLimit():"10");
		String query = QueryConstant.GET_INVOICE_LIST;
		List<String> whereQuery = new ArrayList<>();
		JsonObject param = new JsonObject();
		// buildQuery puts a space before every element, so this empty first element adds only
		// whitespace.
		whereQuery.add("");
		if(req.getFilter()!= null)
		{
			if(req.getFilter().getDateFrom() != null && !"".equals(req.getFilter().getDateFrom()))
			{
				whereQuery.add(QueryConstant.FILTER_BY_DATE);
				// Only dateFrom is checked; dateTo is bound as given, even when null or empty.
				param.put("dateFrom", req.getFilter().getDateFrom())
					.put("dateTo",  req.getFilter().getDateTo());
			}
			
			if(req.getFilter().getName() != null && !"".equals(req.getFilter().getName()))
			{
				whereQuery.add(QueryConstant.FILTER_BY_NUMBER);
				// The name is wrapped in % wildcards; for example, "123" is bound as "%123%".
				param.put("invoiceNo", "%"+req.getFilter().getName()+"%");            
			}
			
			if(req.getFilter().getStatus() != null && !"".equals(req.getFilter().getStatus()))
			{
				whereQuery.add(QueryConstant.FILTER_BY_STATUS);
				param.put("status", req.getFilter().getStatus());
			}
			
		}
		
		// A null hospitalId throws NullPointerException here. An empty id binds no hospitalId and
		// adds the FILTER_BY_HOSPITAL_NOT_MISSING fragment instead.
		if(!hospitalId.equalsIgnoreCase("")) {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
			param.put("hospitalId",hospitalId);
		}else
		{
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL_NOT_MISSING);
		}
		
        // limit and offset are always bound, whichever filters were added, for the
        // ORDER_BY_LIMIT_OFFSET tail.
        param.put("limit",llimit)
             .put("offset",loffset);
        
        String fullQuery = buildQuery(query, whereQuery, QueryConstant.ORDER_BY_LIMIT_OFFSET);
        sLog.info("++++QUERY LOG : "+ TextUtil.removeScriptTags(fullQuery));
		String resp ="";
		// Unlike findInvoiceSummary, the reply is not null-checked before its body is read.
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, fullQuery, param);
		resp = reply.getBodyAsString();
		
		return resp;
	}

	@NonBlocking
	public String findInvoiceSummary(StatelessFunction.Context inv, GetCaseSummaryReqDTO req, String userType, String hospitalId) throws Exception{
		
		String query = QueryConstant.GET_INVOICE_SUMMARY;
		List<String> whereQuery = new ArrayList<>();
		JsonObject param = new JsonObject();
		whereQuery.add("");
		
		if(req.getDateFrom() != null && !"".equals(req.getDateFrom()))
		{
			whereQuery.add(QueryConstant.FILTER_BY_DATE);
			param.put("dateFrom", req.getDateFrom())
				.put("dateTo",  req.getDateTo());
		}
		
		// This is an exact, case-sensitive match, whereas getHospitalId compares the user type
		// ignoring case.
		if(!"SUPER_ADMIN".equals(userType)) {
			whereQuery.add(QueryConstant.FILTER_BY_HOSPITAL);
			param.put("hospitalId",hospitalId);
		}
		
		String fullQuery = buildQuery(query, whereQuery, QueryConstant.GROUP_BY_SUMMARY);
		
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, fullQuery, param);
		
		
		List<CaseSummary> replyList= new ArrayList<>();
		String resp ="";
		// When the reply or its body is null, the method returns an empty string rather than an
		// encoded list.
		if(reply != null && reply.getBodyAsString() != null) {
			replyList = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseSummary>>(){});
			for(CaseSummary caseSummary : replyList) {
				// A null status code makes the switch throw NullPointerException. Codes not listed
				// keep whatever statusName was decoded.
				switch (caseSummary.getStatusCode()) {
				case "0":
					caseSummary.setStatusName("Menunggu Konfirmasi");
					break;
				case "1":
					caseSummary.setStatusName("Butuh Revisi");
					break;
				case "2":
					caseSummary.setStatusName("Disetujui");
					break;
				case "3":
					caseSummary.setStatusName("Sudah Dibayar");
					break;
				case "4":
					caseSummary.setStatusName("Tidak Dibayar");
					break;
				case "9":
					caseSummary.setStatusName("Ditolak");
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
	public String findInvoiceDetail(StatelessFunction.Context inv, String req) throws Exception{
		String query= QueryConstant.GET_INVOICE_DETAIL;
		// The argument is the claim settlement id, bound as claimSettlementId.
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject().put("claimSettlementId", req));
		
		return reply.getBodyAsString();
	}
	
	@NonBlocking
	public String buildQuery(String baseQuery, List<String> whereQuery, String endQuery)
	{
		// Trace: base "Q", fragments ["", "F"] and end "E" give "Q" + " " + " " + "" + " " + "F" +
		// " " + "E", that is "Q   F E".
		StringBuilder sb = new StringBuilder();
		sb.append(baseQuery);
		sb.append(" ");
		for (String i:whereQuery)
		{
			sb.append(" ");
			sb.append(i);
		}
		sb.append(" ");
		sb.append(endQuery);
		return sb.toString();
	}
	
	@NonBlocking
	public String getHospitalId(Principal userPrincipal, String reqHospitalId) {
		String hospitalId = "";
		// A null user type throws NullPointerException. For a super admin the requested id may be
		// empty, and findInvoiceList then applies no single-hospital filter.
		if(userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {
			hospitalId = reqHospitalId;
		}else {
			hospitalId = userPrincipal.getEntity().getId();
		}
		
		return hospitalId;
	}
}
