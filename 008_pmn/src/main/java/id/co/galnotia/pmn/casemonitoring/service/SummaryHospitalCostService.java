/*
 * Runs two database queries for a hospital billing summary, both keyed on the request's billing
 * date and hospital id. Each method returns the raw reply to the caller without decoding it or
 * checking its status.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostRequestDTO;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryHospitalCostService implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger sLog = LoggerFactory.getLogger(SummaryHospitalCostService.class);

	@NonBlocking
	public Message<?> GetSummaryHospitalCostDetail(StatelessFunction.Context inv, SummaryHospitalCostRequestDTO reqBody) throws Exception {
		// The query constant selects the statement, and the JsonObject keys are its bound
		// parameters, so they must match the parameter names in that query.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SUMMARY_HOSPITAL_COST,
				new JsonObject().put("billingDate", reqBody.getBillingDate()).put("hospitalId", reqBody.getHospitalId()));
		return dbReply;
	}

	@NonBlocking
	public Message<?> GetSummaryHospitalPatientName(StatelessFunction.Context inv, SummaryHospitalCostRequestDTO reqBody,
			double totalBilling) throws Exception {
		// totalBilling is bound unchanged as a third parameter beside the same two keys; this
		// method does not compute it, so the caller must supply it, for example from a detail
		// reply it has already read.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SUMMARY_HOSPITAL_PATIENT_NAME,
				new JsonObject().put("billingDate", reqBody.getBillingDate())
						.put("hospitalId", reqBody.getHospitalId()).put("totalBilling", totalBilling));
		return dbReply; 
	}

}
