/*
 * Serves two pre-admission case operations, chosen by the message's operation name: listing cases
 * for a hospital and deleting a case by id. The two-argument process creates the reply and
 * delegates to the three-argument form. That form decodes the JSON body, acts through
 * PreAdmissionService or the entity helper, and sets body and status via ResponseUtil. Exceptions
 * are caught and turned into empty-bodied error replies, and an unknown operation leaves the reply
 * untouched.
 */
package id.co.galnotia.pmn.admission.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.constant.CommonConstant;
import id.co.galnotia.pmn.admission.constant.SecurityConstant;
import id.co.galnotia.pmn.admission.service.PreAdmissionService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.FindPreAdmissionDTO;
import id.co.galnotia.pmn.model.admission.PreAdmission;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreAdmissionOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CASE";

	public PreAdmissionOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(PreAdmissionOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.debug("Received policy inquiry : {} {}", m.getOperation(), m.getBodyAsString());
		PreAdmissionService preAdmissionService = new PreAdmissionService();
		String operation = m.getOperation();
		try {
			if (operation.equals("pmnFindPreAdmission")) {
				log.error("RECEIVED FIND PRE ADMISSION [PULSE] WITH PARAM : {}", m.getBodyAsString());
				String queryResult;
				FindPreAdmissionDTO req = Json.decodeValue(m.getBodyAsString(), FindPreAdmissionDTO.class);
				// A request without a filter returns every case for the hospital, while any
				// non-null filter goes to the filtered query. Either call returns an
				// already-serialized string that becomes the reply body unchanged.
				if (req.getFilter() == null) {
					// return all data
					queryResult = preAdmissionService.getAllCaseByHospital(inv, req);
				} else {
					// return filter data
					queryResult = preAdmissionService.findCaseByHospital(inv, req);
				}

				ResponseUtil.set(reply, queryResult, GeneralStatus.SUCCESS, languageCode);

			} else if (operation.equals("pmnDeletePreAdmission")) {
				log.error("RECEIVED DELETE PRE ADMISSION [PULSE] WITH PARAM : {}", m.getBodyAsString());
				PreAdmission req = Json.decodeValue(m.getBodyAsString(), PreAdmission.class);
				// Only the id of the decoded PreAdmission is used; it names the PmnPreAdmission
				// document removed from the CommonConstant.BUCKET_PRUTOPIA_NAME bucket.
				String docummentId = req.getId();
				DataEntityHelperPrutopia.deleteEntity(inv, CommonConstant.BUCKET_PRUTOPIA_NAME, "PmnPreAdmission",
						docummentId);
				// A successful delete replies with no body and the SUCCESS_DELETE status.
				ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_DELETE, languageCode);
			}
		} catch (CustomException ex) {
			// A CustomException keeps its own status, and everything else is reported as
			// SERVER_ERROR.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Grants the same PREADMISSION_PREADMISSION operations as the policy-inquiry handler,
		// adding them once per matching permission entry without clearing earlier ones.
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
