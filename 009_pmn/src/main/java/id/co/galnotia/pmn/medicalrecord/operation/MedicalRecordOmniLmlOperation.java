/*
 * Replies to platform messages. For operation "pmnLmlCreate" it sets a JSON-encoded empty body
 * with SUCCESS_CREATE status, and any exception becomes a SERVER_ERROR reply with a null body. The
 * two-argument process creates the reply from the incoming message, fills it through the
 * four-argument overload and returns it.
 */
package id.co.galnotia.pmn.medicalrecord.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordOmniLmlOperation extends StatelessMessageHandler{
	private static final long serialVersionUID = 1L;

	public static final String op="PMN_CASE";
	
	public MedicalRecordOmniLmlOperation() {
		super(false);
	}

	private Logger log = LoggerFactory.getLogger(MedicalRecordOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
		String operation = m.getOperation();
		try {
			// A null operation makes equals throw inside the try, so it ends as a SERVER_ERROR
			// reply. Unmatched operations leave the reply untouched.
			if (operation.equals("pmnLmlCreate")) {
				
				ResponseUtil.set(reply, Json.encode(""), GeneralStatus.SUCCESS_CREATE, languageCode);
				
			} else if (operation.equals("LOREMIPSUM")) {
				
			}
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
	}

}
