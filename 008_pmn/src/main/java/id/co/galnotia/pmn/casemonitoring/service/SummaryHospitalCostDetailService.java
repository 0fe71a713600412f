/*
 * Builds a hospital cost detail query by appending optional name and date filters, an ORDER BY
 * restricted to four fields, and numeric LIMIT and OFFSET clauses to
 * GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST. It then runs the query with hospitalId, a name pattern
 * and the date range, and returns the raw reply.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostDetailRequestDTO;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryHospitalCostDetailService implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger sLog = LoggerFactory.getLogger(SummaryHospitalCostDetailService.class);
	
	@NonBlocking
	public Message<?> findHospitalCostDetailList(StatelessFunction.Context pCtx, SummaryHospitalCostDetailRequestDTO reqBody) throws Exception {
		
		Message<?> dbReply;
		String query = "";
		query += QueryConstant.GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST;
		
		// getFilter() and getPaging() are dereferenced without checks, so both must be non-null.
		// The name clause is added only for non-empty text, but "name" is bound in every case, as
		// "%null%" when it is null.
		if (reqBody.getFilter().getName() != null && reqBody.getFilter().getName().length() > 0 ) {
			query += " "+QueryConstant.GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST_ADD_FILTER_BY_NAME;
		}
		
		// Only dateFrom decides whether the date clause is added; dateTo is bound as given, even
		// when null.
		if ((reqBody.getFilter().getDateFrom() != null && reqBody.getFilter().getDateFrom().length() > 0 )) {
			query += " "+QueryConstant.GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST_ADD_FILTER_BY_DATE;
		}
		
		// Ordering is applied only when orderBy is given. The direction is ASC only for a
		// case-insensitive "ASC" and DESC otherwise, so orderBy "patientName" with sort "asc"
		// yields " ORDER BY billingDetail.patientName ASC".
		if (reqBody.getFilter().getOrderBy() != null && reqBody.getFilter().getOrderBy().length() > 0 ) {
			// Only these four names reach the query text; any other value sorts by billingDate.
			if (reqBody.getFilter().getOrderBy().equals("billingDate") || reqBody.getFilter().getOrderBy().equals("policyNo")
			|| reqBody.getFilter().getOrderBy().equals("patientName") || reqBody.getFilter().getOrderBy().equals("totalBilling")
						) {
				query += " ORDER BY billingDetail."+reqBody.getFilter().getOrderBy();
			} else {
				query += " ORDER BY billingDetail.billingDate";
			}
			
			if (reqBody.getPaging().getSort() != null && reqBody.getPaging().getSort().equalsIgnoreCase("ASC")) {
				query += " ASC";
			} else {
				query += " DESC";
			}
		}
		
		// limit and offset are appended to the query text, so only plain numbers are accepted
		if (reqBody.getPaging().getLimit() != null && reqBody.getPaging().getLimit().matches("\\d+")) {
			// Limit "20" with offset "40" yields " LIMIT 20 OFFSET 40". Values such as "-1" or
			// "10;" fail the pattern and are skipped without error.
			query += " LIMIT "+reqBody.getPaging().getLimit();
		}
		
		// OFFSET is appended independently, so it can appear without a LIMIT.
		if (reqBody.getPaging().getOffset() != null && reqBody.getPaging().getOffset().matches("\\d+")) {
			query += " OFFSET "+reqBody.getPaging().getOffset();
		}
		
		
		
		dbReply = DataEntityHelperPrutopia.queryEntity(pCtx, query, new JsonObject()
				.put("hospitalId", reqBody.getHospitalId())
				.put("name", "%"+reqBody.getFilter().getName()+"%")
				.put("dateFrom", reqBody.getFilter().getDateFrom())
				.put("dateTo", reqBody.getFilter().getDateTo())
				);
		
		return dbReply; 
	}
}
