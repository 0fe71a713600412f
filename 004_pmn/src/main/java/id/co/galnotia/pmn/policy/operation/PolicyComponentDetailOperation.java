/*
 * Looks up the component detail of a policy. The request body supplies only a policy number, and
 * PolicyInquiryService.getPolicyComponentDetailByPolicy returns one response object. Its JSON
 * encoding is sent back with a success status. Failures are logged and mapped to a reply with no
 * body, carrying either the exception's status or SERVER_ERROR.
 */
package id.co.galnotia.pmn.policy.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentDetailReqDTO;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentDetailRespDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.constant.SecurityConstant;
import id.co.galnotia.pmn.policy.service.PolicyInquiryService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyComponentDetailOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public PolicyComponentDetailOperation() {
		super(false);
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
		// Logged at debug level, unlike the other handlers here, so the incoming body shows only
		// when debug logging is on.
		log.debug("Received policy inquiry : {} {}", m.getOperation(), m.getBodyAsString());
		final PolicyInquiryService policyService = new PolicyInquiryService();

		try {
			final PolicyComponentDetailReqDTO req = Json.decodeValue(m.getBodyAsString(), 
					PolicyComponentDetailReqDTO.class);
			
			String replyBody = "";
			
			final PolicyComponentDetailRespDTO response = policyService.getPolicyComponentDetailByPolicy(inv, req.getPolicyNo());
			// Encoded as is. Unlike the client-detail and policy-detail handlers there is no
			// [null] to [] rewrite, so a list holding a single null reaches the caller unchanged.
			replyBody = Json.encode(response);
			log.info("PolicyInquiry Result: {}", replyBody);
			ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);
			

		} catch (CustomException ex) {
			// Catch order matters: the CustomException branch keeps the status chosen by the
			// service, while decode or lookup failures of any other type become SERVER_ERROR.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only entries equal to the POLICY_INQUIRY permission grant its operations. A matching
		// entry repeated in the list adds them again.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.POLICY_INQUIRY.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.POLICY_INQUIRY.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);

			}
		}
	}
}
