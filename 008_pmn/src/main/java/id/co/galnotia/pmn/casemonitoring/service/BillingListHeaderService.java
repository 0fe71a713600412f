/*
 * Looks up the billing list header for one case. The request's case id is sent as the only
 * parameter of a fixed header query, and the database reply message is returned to the caller
 * unchanged.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListHeaderRequestDTO;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingListHeaderService implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger sLog = LoggerFactory.getLogger(BillingListHeaderService.class);
	
    @NonBlocking
	public Message<?> getBillingListHeader(StatelessFunction.Context inv, BillingListHeaderRequestDTO reqBody) throws Exception {
		// The reply is neither inspected nor decoded here, so callers read the status and body
		// from the returned message themselves.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, 
				 QueryConstant.GET_BILLING_LIST_HEADER,
				new JsonObject().put("caseId", reqBody.getCaseId()));
			
		return dbReply;
	}

}
