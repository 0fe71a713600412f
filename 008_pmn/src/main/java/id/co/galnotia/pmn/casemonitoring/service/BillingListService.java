/*
 * Fetches the billing list for one case, optionally narrowed by date. The base query gets an extra
 * date clause when a start date is supplied. It then runs with the case id and both date bounds,
 * and the raw reply is returned.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListRequestDTO;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingListService implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger sLog = LoggerFactory.getLogger(BillingListService.class);
	
    @NonBlocking
	public Message<?> findBillingList(StatelessFunction.Context inv, BillingListRequestDTO reqBody) throws Exception {
		String query = "";
		query = query + QueryConstant.GET_BILLING_LIST_BY_CASEID;
		// The date clause is appended only when dateFrom is non-null and non-empty, so a dateTo on
		// its own does not trigger it. The filter object must be present, because getFilter() is
		// dereferenced without a check.
		if (reqBody.getFilter().getDateFrom() != null && reqBody.getFilter().getDateFrom().length() > 0) {
			query = query + " " + QueryConstant.GET_BILLING_LIST_BY_CASEID_ADD_FILTER_BY_DATE;
		}

		// dateFrom and dateTo are bound on every call, whether or not the date clause was
		// appended.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, 
				query,
				new JsonObject()
					.put("caseId", reqBody.getCaseId())
					.put("dateFrom", reqBody.getFilter().getDateFrom())
					.put("dateTo", reqBody.getFilter().getDateTo()));
			
		return dbReply;
	}
    
}
