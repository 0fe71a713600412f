/*
 * Handles three pre-admission operations, chosen by the message's operation name: an eligibility
 * check, a policy submission and an assured-list status check. The two-argument process creates
 * the reply and delegates to the three-argument form. That form decodes the JSON body, calls the
 * entity helpers or a PreAdmissionService, and writes the encoded result into the reply through
 * ResponseUtil with the inherited languageCode. Exceptions become empty-bodied error replies
 * instead of propagating.
 */
package id.co.galnotia.pmn.admission.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.constant.QueryConstant;
import id.co.galnotia.pmn.admission.constant.SecurityConstant;
import id.co.galnotia.pmn.admission.exception.TpaPMNIdNotFound;
import id.co.galnotia.pmn.admission.model.Hospital;
import id.co.galnotia.pmn.admission.model.TpaId;
import id.co.galnotia.pmn.admission.service.PreAdmissionService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.PolicyInquiryPulseReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryCheckAssuredListReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryCheckAssuredListRespDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySubmitPulseDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySubmitPulseResponseDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySummaryResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyInquiryPulseOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";

	public PolicyInquiryPulseOperation() {
		super(false);
	}

	private Logger log = LoggerFactory.getLogger(PolicyInquiryPulseOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// The reply is built from the incoming message and returned after the three-argument
		// process has set its body and status.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received policy inquiry : {} {}", m.getOperation(), m.getBodyAsString());
		// The service is constructed anew for each message rather than held in a field.
		PreAdmissionService preAdmissionService = new PreAdmissionService();
		String operation = m.getOperation();

		try {
			// An operation name matching none of the three branches falls through without setting
			// any body or status on the reply.
			if (operation.equals("pmnPreAdmissionEligibility")) {

				PolicyInquiryPulseReqDTO req = Json.decodeValue(m.getBodyAsString(), PolicyInquiryPulseReqDTO.class);
				log.error("ERROR POLICY --> {}", req.getPolicyNo());
				log.error("ERROR QUERY PULSE --> {}", req);
				Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(inv, "pmnGetPolicyStatus",
						new JsonObject().put("policyNo", req.getPolicyNo()));
				log.error("--INQUIRY RESPONSE-- : {}", replyFindPolicy.getBodyAsString());
				// A null policy-status body becomes DataNotFound before any decoding is tried, so
				// the catches below handle it instead of a decode failure.
				if (replyFindPolicy.getBodyAsString() == null) {
					throw new DataNotFound();
				}
				PolicyInquirySummaryResponseDTO response = Json.decodeValue(replyFindPolicy.getBodyAsString(),
						PolicyInquirySummaryResponseDTO.class);

				Message<?> replyHost = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_BY_CODE_PRE,
						new JsonObject().put("code", req.getHospitalCode()));
				log.error("--SUMMARY HOSPITAL-- : {}", replyHost.getBodyAsString());

				// Only the first hospital matching the code is used; an empty result list makes
				// get(0) throw, which the generic catch turns into SERVER_ERROR.
				Hospital hospital = Json.decodeValue(replyHost.getBodyAsString(), new TypeReference<List<Hospital>>() {
				}).get(0);

				TpaId[] getTpaId = null;
				String tpaId;

				Message<?> dbReplyTpaId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_METAID,
						new JsonObject().put("tpaCode", "PMN"));
				// Any failure here is logged and replaced by TpaPMNIdNotFound, so callers see one
				// error for a missing PMN TPA id. That includes a null or undecodable body and an
				// empty array, where index 0 throws.
				try {
					getTpaId = Json.decodeValue(dbReplyTpaId.getBodyAsString(), TpaId[].class);
					TpaId firstTpa = getTpaId[0];
					tpaId = firstTpa.getTpaId();
				} catch (Exception e) {
					log.error("Client not found: ", e);
					throw new TpaPMNIdNotFound();
				}

				// isPmn is true only when all three conditions hold: the hospital's associated TPA
				// value contains the PMN tpaId, the hospital is a PMN pilot, and the claim type
				// equals HA ignoring case. For example, a pilot hospital with claim type "ha"
				// qualifies, while the same hospital with claim type "IP" gets false.
				if (hospital.getAssociatedTPA().contains(tpaId) && hospital.getIsPmnPilot()
						&& response.getClaimType().equalsIgnoreCase("HA")) {
					response.setIsPmn(true);
				} else {
					response.setIsPmn(false);
				}

				String replyBody = Json.encode(response);
				ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);

			} else if (operation.equals("pmnPreAdmissionConfirm")) {
				log.error("RECEIVED SUBMIT POLICY [PULSE] WITH PARAM : {}", m.getBodyAsString());
				PolicyInquirySubmitPulseDTO req = Json.decodeValue(m.getBodyAsString(),
						PolicyInquirySubmitPulseDTO.class);
				// Only these four fields reach submitPolicy, and its encoded result becomes the
				// success body.
				String policyNumber = req.getPolicyNo();
				String claimType = req.getClaimType();
				String hospitalCode = req.getHospitalCode();
				String hospitalName = req.getHospitalName();

				PolicyInquirySubmitPulseResponseDTO response = preAdmissionService.submitPolicy(inv, policyNumber,
						claimType, hospitalCode, hospitalName);

				String replyBody = Json.encode(response);
				ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);

			} else if (operation.equals("pmnPreAdmissionAvailableStatus")) {
				log.error("RECEIVED CHECK ASSURED PRE ADMISSION [PULSE] WITH PARAM : {}", m.getBodyAsString());
				PolicyInquiryCheckAssuredListReqDTO req = Json.decodeValue(m.getBodyAsString(),
						PolicyInquiryCheckAssuredListReqDTO.class);

				// The whole decoded request goes to the service, and the returned list is encoded
				// as a JSON array for the success body.
				List<PolicyInquiryCheckAssuredListRespDTO> response = preAdmissionService.checkPolicyNumber(inv, req);
				String replyBody = Json.encode(response);
				ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);

			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		String[] grantedOperations = null;
		for (String permission : permissions) {
			grantedOperations = null;
			if (SecurityConstant.PREADMISSION_PREADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.PREADMISSION_PREADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}
	}
}
