/*
 * Answers pmnSummaryHospitalCostDetail with a JSON array of hospital cost detail rows. The request
 * body is decoded, and its hospital id is replaced with the caller's entity id unless the caller
 * is a super admin. The handler's SummaryHospitalCostDetailService then runs the query. The query
 * reply is decoded into response DTOs and re-encoded one by one into an array string that goes
 * back as a success reply. Decoding, lookup and service failures all end in a status-only reply.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.SummaryHospitalCostDetailService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostDetailRequestDTO;
import id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost.SummaryHospitalCostDetailResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryHospitalCostDetailOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public SummaryHospitalCostDetailOperation() {
		super(true);
	}

	/**
	 * One service instance is created per handler instance and reused by every call to process.
	 */
	SummaryHospitalCostDetailService summaryHospitalCostDetailService = new SummaryHospitalCostDetailService();
	private Logger sLog = LoggerFactory.getLogger(SummaryHospitalCostDetailOperation.class);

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
			// The token is turned into a principal before the operation name is checked, so any
			// exception from this step is reported even for other operation names.
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

			if (operation.equals("pmnSummaryHospitalCostDetail")) {
				SummaryHospitalCostDetailRequestDTO reqBody = Json.decodeValue(m.getBodyAsString(),
						SummaryHospitalCostDetailRequestDTO.class);
				// Callers other than super admins cannot choose the hospital: any hospitalId sent
				// in the body is overwritten with the caller's entity id. A null entity throws
				// NullPointerException here, reported as SERVER_ERROR.
				if(!userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {reqBody.setHospitalId(userPrincipal.getEntity().getId());}
				
				Message<?> dbReply = summaryHospitalCostDetailService.findHospitalCostDetailList(ctx, reqBody);
				sLog.info("findBillingSummary query response:{}",dbReply.getBodyAsString());

				// The query reply body must decode as a JSON array of these DTOs; any other shape
				// makes decodeValue throw, and the request ends as SERVER_ERROR.
				SummaryHospitalCostDetailResponseDTO[] respBody = Json.decodeValue(dbReply.getBodyAsString(),
						SummaryHospitalCostDetailResponseDTO[].class);
				
				String response = "";
		
				
				// count marks the first element, so a comma is written only before later elements.
				// DTOs A and B give "A,B", which the wrapping below turns into "[A,B]". An empty
				// array skips the loop and gives "[]".
				int count = 1;
				for (SummaryHospitalCostDetailResponseDTO respDTO : respBody) {
					if (count > 1) {
						response = response + ",";
					}

					response = response + Json.encode(respDTO);

					count++;
				}
				response = "[" + response + "]";
				sLog.info("response body:{}", response);
				
				// Any operation other than pmnSummaryHospitalCostDetail skips this branch and
				// leaves the reply without a status.
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			}

		} catch (CustomException ex) {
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
