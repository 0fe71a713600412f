/*
 * Handles the main policy inquiry under a per-session usage limit. It first resolves the caller's
 * principal from the message token and asks the pmnCheckUsage entity how often this session has
 * used the operation. The call is rejected once that count exceeds the configured maximum.
 * Otherwise it decodes the request, settles the hospital id, runs the policy search and filters
 * the result for that hospital. It then replies with either the multiple-policy part or the
 * single-policy data.
 */
package id.co.galnotia.pmn.policy.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.MaxUsageException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.helper.ResponseDataSessionUsage;
import id.co.galnotia.pmn.model.policy.PolicyInquiryReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.constant.SecurityConstant;
import id.co.galnotia.pmn.policy.exception.HospitalNotSpecified;
import id.co.galnotia.pmn.policy.service.PolicyInquiryService;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyInquiryOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";
	/**
	 * Both settings are read from the environment once, when the class loads. A missing variable
	 * falls back to the defaults chosen in process.
	 */
	private static String MAX_INQUIRY_ATTEMPT = System.getenv("MAX_INQUIRY_ATTEMPT");
	private static String INQUIRY_DELAY = System.getenv("INQUIRY_DELAY"); // 30 detik

	public PolicyInquiryOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(PolicyInquiryOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received policy inquiry : {} {}", m.getOperation(), m.getBodyAsString());
		
		final PolicyInquiryService policyService = new PolicyInquiryService();

		try {
			
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			
			log.info("--ENV max inquiry attempt : {} --", TextUtil.removeScriptTags(MAX_INQUIRY_ATTEMPT));
			log.info("--ENV inquiry delay : {} --", TextUtil.removeScriptTags(INQUIRY_DELAY));
			
			// Defaults are 3 attempts and a delay of 30000. A value that is not a number throws
			// NumberFormatException, and the call ends in SERVER_ERROR.
			int maxAttempt = (MAX_INQUIRY_ATTEMPT==null) ? 3 : Integer.valueOf(MAX_INQUIRY_ATTEMPT);
			Long delay = (INQUIRY_DELAY==null) ? 30000L : Long.parseLong(INQUIRY_DELAY) ;
			
			log.info("--max inquiry attempt : {} --", TextUtil.removeScriptTags(String.valueOf(maxAttempt)));
			log.info("--inquiry delay : {} --", TextUtil.removeScriptTags(String.valueOf(delay)));
			
			// Sends the session id, the operation name and the delay as ttl to the pmnCheckUsage
			// entity. The reply body is decoded for the usage count.
			Message<?> msg = DataEntityHelperPrutopia.invokeEntity(inv, "pmnCheckUsage", 
					new JsonObject().put("sessionId", userPrincipal.getSessionId())
					.put("operation", m.getOperation())
					.put("ttl", delay));
			
			log.info("--usage reply : {}", msg.getBodyAsString());
			
			ResponseDataSessionUsage resp = Json.decodeValue(msg.getBodyAsString()
					, ResponseDataSessionUsage.class);
			
			// The comparison is strictly greater: with maxAttempt 3, counts 1 to 3 proceed and a
			// count of 4 throws MaxUsageException. This check runs before the request body is
			// decoded or the search is called.
			if(resp.getCountUsage() > maxAttempt) {
				throw new MaxUsageException();
			}
			
			
			final PolicyInquiryReqDTO req = Json.decodeValue(m.getBodyAsString(), PolicyInquiryReqDTO.class);
			// If the inherited principal's entity has an id, that id replaces any hospitalId in
			// the request. Otherwise the request must carry one, or HospitalNotSpecified is
			// thrown.
			if (null != principal.getEntity().getId()) {
				req.setHospitalId(principal.getEntity().getId());
			} else {
				if (null == req.getHospitalId()) {
					throw new HospitalNotSpecified();
				}
			}
			PolicyInquiryResponseDTO response = null;
			response = policyService.findPolicy(inv, req, false);

			// Runs only after the hospital id is settled, because the filter is keyed on it.
			response = policyService.filterTpaSOS(inv, response, req.getHospitalId());

			String replyBody = "";

			log.info("response {}: {}", m.getOperation(), Json.encode(response));
			// When the search reports several policies, only the multiple-policy part is returned
			// and the [null] rewrite is skipped. Otherwise the pmn part is sent with single-null
			// lists emptied.
			if (response.getMultiplePolicy().getMultiplePolicy()) {
				replyBody = Json.encode(response.getMultiplePolicy());
			} else {
				replyBody = Json.encode(response.getPmn()).replace("[null]", "[]");
			}
			log.info("PolicyInquiry Result: {}", replyBody);
			ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);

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
		for (String permission : permissions) {
			String[] grantedOperations = null;
			// Besides the POLICY_INQUIRY permission, the literal "Permission::API" also grants the
			// same operations, and only in this handler.
			if (SecurityConstant.POLICY_INQUIRY.getPermission().equals(permission)
					|| permission.equals("Permission::API")) {
				grantedOperations = SecurityConstant.POLICY_INQUIRY.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);

			}
		}
	}
}
