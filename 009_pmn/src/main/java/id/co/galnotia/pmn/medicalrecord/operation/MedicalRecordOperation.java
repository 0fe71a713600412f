/*
 * Dispatches medical-record messages by operation name to a MedicalRecordService created for each
 * request. Update, read, diagnose hint and stateless creation each decode the JSON body into a
 * request model, call the service and store its string result in the reply with a matching success
 * status. The caller's principal is decoded from the message token before dispatch. A
 * CustomException is answered with its own status and any other exception with SERVER_ERROR, both
 * with a null body. setAllowedOperation grants the operations tied to the MEDICAL_RECORD_LMA_LMK
 * permission.
 */
package id.co.galnotia.pmn.medicalrecord.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.medicalrecord.service.MedicalRecordService;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordModel;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.create.CreateMedRecReq;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.diagnose.DiagnoseHintReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE";

	public MedicalRecordOperation() {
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
		log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		MedicalRecordService medService = new MedicalRecordService();
		String operation = m.getOperation();
		try {
			// Decoded for every operation, even though only creation uses it, so a token that
			// makes this throw also rejects reads, updates and hints.
			Principal userPrincipal =  PrincipalUtil.tokenToPrincipal(m);
			if (operation.equals("pmnUpdateMedicalRecord")) {
				PmnMedicalRecordModel req = new PmnMedicalRecordModel();
				req = Json.decodeValue(m.getBodyAsString(), PmnMedicalRecordModel.class);
				// The record id comes from the body's own id field, and the same decoded model
				// carries the new values.
				String recordId = req.getId();
				String response = medService.updateMedicalRecordEntity(inv, recordId, req);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_UDPATE, languageCode);

			} else if (operation.equals("pmnReadMedicalRecord")) {

				PmnMedicalRecordModel req = new PmnMedicalRecordModel();
				req = Json.decodeValue(m.getBodyAsString(), PmnMedicalRecordModel.class);
				String recordId = req.getId();

				String response = medService.readMedicalRecordEntity(inv, recordId);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_READ, languageCode);

			} else if (operation.equals("pmnDiagnoseHint")) {
				DiagnoseHintReq req = Json.decodeValue(m.getBodyAsString(), DiagnoseHintReq.class);
				String response = medService.readIcdEntity(inv, req.getText());
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

			} else if (operation.equals("pmnCreateMedicalRecord")) {
				// stateless medical record creation
				CreateMedRecReq req = null;
				req = Json.decodeValue(m.getBodyAsString(), CreateMedRecReq.class);
				String response = null;
				// A body that decodes to null, such as the JSON literal null, skips the service
				// and falls to the generic catch, which gives SERVER_ERROR.
				if (req != null) {
					response = medService.createMedicalRecordEntityStateless(inv, req, userPrincipal);
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);
				} else {
					throw new Exception();
				}
			}

		} catch (CustomException ex) {
			// Caught before the generic handler so a status chosen by the service reaches the
			// caller instead of SERVER_ERROR.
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

			// equals is called on the constant, so null entries in permissions are skipped rather
			// than throwing, and unrelated permissions add nothing.
			if (SecurityConstant.MEDICAL_RECORD_LMA_LMK.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.MEDICAL_RECORD_LMA_LMK.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
