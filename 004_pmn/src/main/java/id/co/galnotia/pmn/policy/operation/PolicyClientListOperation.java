/*
 * Returns the clients linked to one policy. The JSON body is decoded for its policy number, and
 * PolicyInquiryService returns an array of client records. Those records are joined by hand into
 * one JSON array, which becomes the success reply. Errors follow the same mapping as the other
 * handlers: a CustomException supplies its own status, and anything else yields SERVER_ERROR with
 * no body.
 */
package id.co.galnotia.pmn.policy.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.policy.client.list.PolicyClientListReqDTO;
import id.co.galnotia.pmn.model.policy.client.list.PolicyClientListRespDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.constant.SecurityConstant;
import id.co.galnotia.pmn.policy.service.PolicyInquiryService;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyClientListOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public PolicyClientListOperation() {
		super(false);
	}

	private Logger log = LoggerFactory.getLogger(PolicyClientListOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received : {} {}", m.getOperation(), m.getBodyAsString());
		final PolicyInquiryService policyService = new PolicyInquiryService();

		try {
			final PolicyClientListReqDTO req = Json.decodeValue(m.getBodyAsString(), PolicyClientListReqDTO.class);

			final PolicyClientListRespDTO[] response = policyService.findPolicyClientList(inv, req.getPolicyNo());

			// Builds the array text by hand. Records a and b give "[" + encode(a) + "," +
			// encode(b) + "]", and an empty array gives "[]". Each element is encoded on its own,
			// and no [null] rewrite is applied here.
			StringBuilder replyBody = new StringBuilder("[");
			int countRec = 0;
			// If the service returns a null array, the for-each throws NullPointerException, and
			// the generic catch turns it into SERVER_ERROR.
			for(PolicyClientListRespDTO record : response) {
				// A comma goes before every record except the first, so the output has no leading
				// or trailing separator.
				if(countRec>0) {
					replyBody.append(",");
				}
				replyBody.append(Json.encode(record));
				countRec++;
			}
			replyBody.append("]");
			log.info("pmnPolicyClientList Result: {}", replyBody.toString());
			ResponseUtil.set(reply, replyBody.toString(), GeneralStatus.SUCCESS, languageCode);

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
			if (SecurityConstant.POLICY_INQUIRY.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.POLICY_INQUIRY.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);

			}
		}
	}
}
