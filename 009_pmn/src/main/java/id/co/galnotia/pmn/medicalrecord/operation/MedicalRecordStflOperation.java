/*
 * Stateful counterpart for medical-record creation. "pmnCreateMedicalRecord" decodes a
 * DocumentMedicalRecordRequest and hands it, with the workflow state instance, to
 * MedicalRecordService.createMedicalRecordEntity, replying with its string result and
 * SUCCESS_CREATE. Other operations leave the reply unchanged. Errors become a null-body reply
 * carrying the CustomException's status or SERVER_ERROR. Permissions are granted through the same
 * MEDICAL_RECORD_LMA_LMK constant as the stateless medical-record handler.
 */
package id.co.galnotia.pmn.medicalrecord.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.medicalrecord.service.MedicalRecordService;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRequest;
import id.co.galnotia.pmn.operation.StatefulMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordStflOperation extends StatefulMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE";

	public MedicalRecordStflOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(MedicalRecordStflOperation.class);

	@Override
	public Message<?> process(Message<?> m, SimpleWorkflow.StateInstance si) {
		Message<?> reply = m.reply();
		process(reply, m, si);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, SimpleWorkflow.StateInstance si) {
		log.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
		MedicalRecordService medService = new MedicalRecordService();
		Principal userPrincipal;
		String operation = m.getOperation();
		try {
			userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			// Every operation requires a principal with an entity. A null entity throws
			// NullPointerException here, before dispatch, and the caller gets SERVER_ERROR.
			Objects.requireNonNull(userPrincipal.getEntity());
			if (operation.equals("pmnCreateMedicalRecord")) {
				DocumentMedicalRecordRequest req = new DocumentMedicalRecordRequest();
				req = Json.decodeValue(m.getBodyAsString(), DocumentMedicalRecordRequest.class);
				// Unlike the stateless create, the service receives the workflow state instance
				// and no principal.
				String response = medService.createMedicalRecordEntity(si, req);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);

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

			// A matching permission copies its operations into allowedOperations, while other or
			// null entries add nothing.
			if (SecurityConstant.MEDICAL_RECORD_LMA_LMK.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.MEDICAL_RECORD_LMA_LMK.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
