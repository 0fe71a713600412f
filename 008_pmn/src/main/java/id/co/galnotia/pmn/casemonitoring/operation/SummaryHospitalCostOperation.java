/*
 * Answers pmnSummaryHospitalCost with one JSON object that combines a patient billing value, a
 * total billing value and a patient name. Two service queries run in order. The first returns the
 * billing figures, and the patientBilling of its first row is passed into the second, which looks
 * up the patient name. The name falls back to "-" when the second query returns nothing. The
 * decoded request body goes to both queries unchanged, and failures become a status-only reply.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.SummaryHospitalCostService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostRequestDTO;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryHospitalCostOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public SummaryHospitalCostOperation() {
		super(true);
	}

	/**
	 * One service instance per handler, shared by every call and used for both queries below.
	 */
	SummaryHospitalCostService summaryHospitalCostDetailService = new SummaryHospitalCostService();
	private Logger sLog = LoggerFactory.getLogger(SummaryHospitalCostOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context ctx) {
		Message<?> reply = m.reply();
		process(reply, m, ctx);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context ctx) {
		sLog.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();

		try {
			if (operation.equals("pmnSummaryHospitalCost")) {
				
				// Built fresh and filled field by field below, so only the patient name, patient
				// billing and total billing from the two queries reach the reply.
				SummaryHospitalCostResponseDTO finalResponse = new SummaryHospitalCostResponseDTO();
				
				SummaryHospitalCostRequestDTO reqBody = Json.decodeValue(m.getBodyAsString(),
						SummaryHospitalCostRequestDTO.class);
				Message<?> dbReply = summaryHospitalCostDetailService.GetSummaryHospitalCostDetail(ctx, reqBody);
				
				SummaryHospitalCostResponseDTO[] respBody = Json.decodeValue(dbReply.getBodyAsString(),
						SummaryHospitalCostResponseDTO[].class);
				// Only the first row is used. If the first query returns an empty array, this
				// index throws ArrayIndexOutOfBoundsException, which the generic catch reports as
				// SERVER_ERROR.
				SummaryHospitalCostResponseDTO response1 = respBody[0];
				
				
				// This call must follow the first query because it takes the first row's
				// patientBilling as input; dbReply is reassigned to hold the second reply.
				dbReply = summaryHospitalCostDetailService.GetSummaryHospitalPatientName(ctx, reqBody, response1.getPatientBilling());
				// A null body and the exact text "[]" both mean no name was found, so the name
				// becomes "-". Otherwise the first row's patientName is used and any further rows
				// are ignored.
				if ((dbReply.getBodyAsString() != null) && (!dbReply.getBodyAsString().equals("[]"))) {
					SummaryHospitalCostResponseDTO[] respBody2 = Json.decodeValue(dbReply.getBodyAsString(),
							SummaryHospitalCostResponseDTO[].class);
					SummaryHospitalCostResponseDTO response2 = respBody2[0];
					finalResponse.setPatientName(response2.getPatientName());
				}else {
					finalResponse.setPatientName("-");
				}
				
				// Billing values come from the first query whether or not the name lookup found a
				// row.
				finalResponse.setPatientBilling(response1.getPatientBilling());
				finalResponse.setTotalBilling(response1.getTotalBilling());
				
				String response = Json.encode(finalResponse);
				
				sLog.info("response body:{}", response);
				
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			}

		} catch (CustomException ex) {
			// A CustomException from either query keeps its own status; the reply carries no body.
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
