/*
 * Serves four policy lookups from one handler, choosing the branch by the message's operation
 * name: customer information, life-assured information, policy status and rider status. Request
 * fields are read either with JsonPath or by decoding into a DTO, and PolicyInquiryService does
 * the lookup. The result is written with ResponseUtil using English as the language. An operation
 * name that matches no branch leaves the reply as m.reply() created it, with no status set here.
 * Exceptions map as in the other handlers: a CustomException keeps its status, and anything else
 * becomes SERVER_ERROR.
 */
package id.co.galnotia.pmn.policy.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.jayway.jsonpath.Predicate;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.policy.PolicyInquiryCheckAssuredListReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.constant.SecurityConstant;
import id.co.galnotia.pmn.policy.service.PolicyInquiryService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyInquiryHandler extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";

	public PolicyInquiryHandler() {
		super(false);
	}

	private Logger log = LoggerFactory.getLogger(PolicyInquiryHandler.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received request policy-inquiry: {} {}", m.getOperation(), m.getBodyAsString());

		final PolicyInquiryService service = new PolicyInquiryService();
		final String operation = m.getOperation();
		// SUPPRESS_EXCEPTIONS makes a read of a missing path return null instead of throwing, so
		// an absent policyNo reaches the service as null.
		Configuration cfg = Configuration.defaultConfiguration().addOptions(new Option[] { Option.SUPPRESS_EXCEPTIONS });
		ParseContext ctx = null;
		ctx = JsonPath.using(cfg);
		String policyNo = null;

		try {
			// This runs inside the try, so a message with no operation name fails on equals with
			// NullPointerException and is answered with SERVER_ERROR.
			if (operation.equals("pmnGetCustomerInformation")) {
				String response = null;
				policyNo = ctx.parse(m.getBodyAsString()).read("$.policyNo", String.class, new Predicate[0]);
				response = service.findLAandPHdetail(inv, policyNo);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, LanguageCode.EN);
			} else if (operation.equals("pmnGetLifeAssuredPolicyInformation")) {
				PolicyInquiryCheckAssuredListReqDTO req = null;
				String response = null;
				req = Json.decodeValue(m.getBodyAsString(), PolicyInquiryCheckAssuredListReqDTO.class);
				// A non-empty clientId wins: when both clientId and policyNumbers are sent, only
				// the client lookup runs. With neither, the reply is CLIENT_ERROR with no body.
				if (req.getClientId() != null && !req.getClientId().equals("")) {
					response = service.findLAbyClient(inv, req.getClientId());
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, LanguageCode.EN);
				} else {
					if (req.getPolicyNumbers() != null && !req.getPolicyNumbers().isEmpty()) {
						response = service.findLAbyPolicies(inv, req.getPolicyNumbers());
						ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, LanguageCode.EN);
					} else {
						ResponseUtil.set(reply, null, GeneralStatus.CLIENT_ERROR, LanguageCode.EN);
					}
				}

			} else if (operation.equals("pmnGetPolicyStatus")) {
				PolicyInquiryReqDTO req = null;
				log.error("RECEIVED POLICY SUMMARY REQUEST WITH POLICY PARAMS : {}", m.getBodyAsString());
				PolicyInquiryResponseDTO response = null;
				policyNo = ctx.parse(m.getBodyAsString()).read("$.policyNo", String.class, new Predicate[0]);
				// Reuses the general policy search by filling a PolicyInquiryReqDTO with the
				// policy number as search text and "policyNumber" as the type. findPolicy is
				// called with true here, whereas PolicyInquiryOperation passes false.
				req = new PolicyInquiryReqDTO();
				req.setSearch(policyNo);
				req.setType("policyNumber");
				response = service.findPolicy(inv, req, true);
				// Only the getPulse part of the search result is encoded into the reply.
				ResponseUtil.set(reply, Json.encode(response.getPulse()), GeneralStatus.SUCCESS, LanguageCode.EN);
			} else if (operation.equals("pmnGetRiderStatus")){
				String response = null;
				Map<String, String> req = null;
				// Reads the whole body as one map. Each of the six keys passed to
				// getRiderValidIhbppf comes through as null when the body lacks it.
				req = ctx.parse(m.getBodyAsString()).read("$", HashMap.class, new Predicate[0]);
				response = service.getRiderValidIhbppf(inv, req.get("policyNo"), req.get("polisLifeNo"),
						req.get("polisCoverage"),req.get("polisRider"), req.get("polisRiderCode"), req.get("dateClaim"));
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, LanguageCode.EN);
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), LanguageCode.EN);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, LanguageCode.EN);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.POLICY_INQUIRY.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.POLICY_INQUIRY.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);

			}
		}
	}

}
