/*
 * Handles LML messages with a MedicalRecordLmlService built for each request. "pmnLmlAnswer"
 * stores a reply and then calls hitBPM, while "pmnLmlFind" looks up entries from a decoded find
 * request. Before either runs, the caller's principal is decoded from the token and mapped to a
 * hospital key that is passed to the answer step. Failures become a reply with a null body and
 * either the CustomException's status or SERVER_ERROR. setAllowedOperation grants the
 * MEDICAL_RECORD_LML permission's operations.
 */
package id.co.galnotia.pmn.medicalrecord.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.medicalrecord.service.MedicalRecordLmlService;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlAnswerDTO;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlFindReqDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordPmnLmlOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE";

	public MedicalRecordPmnLmlOperation() {
		super(true);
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
		log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		MedicalRecordLmlService lmlService = new MedicalRecordLmlService();
		Principal userPrincipal;
		String operation = m.getOperation();
		try {
			userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			String hospital = "";
			// A user type of SUPER_ADMIN in any letter case, e.g. "super_admin", gets the fixed
			// key SUPER_ADMIN_HOSPITAL, and anyone else gets their entity's id. A null user type
			// or entity therefore throws and yields SERVER_ERROR.
			if (userPrincipal.getUserType().equalsIgnoreCase("SUPER_ADMIN")) {
				hospital = "SUPER_ADMIN_HOSPITAL";
			} else {
				hospital = userPrincipal.getEntity().getId();
			}
			if (operation.equals("pmnLmlAnswer")) {
				
				PmnLmlAnswerDTO req = new PmnLmlAnswerDTO();
				req = Json.decodeValue(m.getBodyAsString(), PmnLmlAnswerDTO.class);

				// replyLml runs before hitBPM and its result is the reply body either way. If
				// replyLml throws, hitBPM is never called.
				String response = lmlService.replyLml(inv, req, hospital);
				// A false result still returns the stored response, but with BPM_UNREACHABLE
				// instead of SUCCESS_CREATE.
				if(lmlService.hitBPM(inv, req, hospital)) {
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);
				}else {
					ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
				}
			} else if (operation.equals("pmnLmlFind")) {
				
				PmnLmlFindReqDTO req = new PmnLmlFindReqDTO();
				req = Json.decodeValue(m.getBodyAsString(), PmnLmlFindReqDTO.class);

				String response = lmlService.findLmlByCaseId(inv, req);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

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
		for (String permission : permissions) {
			String[] grantedOperations = null;

			// Only entries equal to the MEDICAL_RECORD_LML permission add operations. Null entries
			// are skipped because equals is called on the constant.
			if (SecurityConstant.MEDICAL_RECORD_LML.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.MEDICAL_RECORD_LML.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
