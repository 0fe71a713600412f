/*
 * Serves three document operations, chosen by the operation name compared ignoring case.
 * pmnPendingDocumentList looks up pending documents for a case. pmnPendingDocumentSubmit submits
 * pending documents and reports whether the BPM call succeeded. pmnDocumentList lists
 * pending-document data. Each branch decodes its own request type and calls a static
 * PendingDocumentService method, and unknown operations are logged and answered with SERVER_ERROR.
 * Permissions from many screens all grant the same PENDING_DOCUMENT operation set.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.PendingDocumentService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.model.document.suspend.DocumentPendingListRequest;
import id.co.galnotia.pmn.model.document.suspend.FindSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.suspend.SubmitSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.suspend.SubmitSuspendDocumentResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PendingDocumentOperation extends StatelessMessageHandler {

	private Logger log = LoggerFactory.getLogger(PendingDocumentOperation.class);
	private static final long serialVersionUID = 1L;
	PendingDocumentService pendingDocumentService = new PendingDocumentService();

	public PendingDocumentOperation() {
		super(true);
	}

	/**
	 * Does all the routing. The two-argument overload below only creates the reply and delegates
	 * here.
	 */
	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		try {
			log.info("-- Received request suspend document with operation : {} ,request : {}", source.getOperation(),
					source.getBodyAsString());
			if ("pmnPendingDocumentList".equalsIgnoreCase(source.getOperation())) {
				FindSuspendDocumentRequest request = Json.decodeValue(source.getBodyAsString(),
						FindSuspendDocumentRequest.class);
				String response = PendingDocumentService.findPendingDocumentByCaseId(inv, request);
				// A null string from the service is treated as a failure, not as an empty result.
				if (null == response) {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				} else {
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
				}
			} else if ("pmnPendingDocumentSubmit".equalsIgnoreCase(source.getOperation())) {
				SubmitSuspendDocumentRequest request = Json.decodeValue(source.getBodyAsString(),
						SubmitSuspendDocumentRequest.class);
				SubmitSuspendDocumentResponse response = PendingDocumentService.submitPendingDocument(inv, request);
				// Three outcomes are possible. A null response gives SERVER_ERROR with no body. A
				// response whose isHitBpmSuccess is true gives SUCCESS. Otherwise the encoded
				// response is still sent as the body, but with BPM_UNREACHABLE status.
				if (null == response) {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				} else if (response.getIsHitBpmSuccess()) {
					ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
				} else {
					ResponseUtil.set(reply, Json.encode(response), CustomStatus.BPM_UNREACHABLE, languageCode);
				}
			} else if ("pmnDocumentList".equalsIgnoreCase(source.getOperation())) {
				// The list request is optional: without a body the service receives null rather
				// than an empty request object. The summary query in the case search handler does
				// the opposite and passes an empty object.
				DocumentPendingListRequest request = null;
				if (source.getBodyAsString() != null) {
					request = Json.decodeValue(source.getBodyAsString(),
							DocumentPendingListRequest.class);
				}
				String response = PendingDocumentService.getDataDocumentListPending(inv, request);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
			} else {
				// Reached for any name other than the three handled, for example
				// pmnPendingDocumentDelete. The name and body are logged, and the reply gets
				// SERVER_ERROR with no body.
				log.error("Error unknow operation : " + source.getOperation() + " ,body request : "
						+ source.getBodyAsString());
				ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception e) {
			// Failures other than CustomException, including decode errors, are logged with the
			// raw body and mapped to SERVER_ERROR.
			log.error("Error find suspend document with request : " + source.getBodyAsString(), e);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		Message<?> reply = source.reply();
		process(reply, source, inv);
		return reply;
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		
		// Permissions are compared exactly and case-sensitively. The first match grants
		// PENDING_DOCUMENT's operations, and the break stops the loop, so they are added at most
		// once per call. For example, with [Discharge:Detail, Outpatient:Outpatient] the
		// operations are added for Discharge:Detail, and the second entry is never examined.
		String[] grantedOperations = null;
		for (String permission : permissions) {
			if (permission.equals(SecurityConstant.ADMISSION_ADMISSION.getPermission())
					|| permission.equals("Admission:PatientInformation")
					|| permission.equals("Discharge:Discharge")
					|| permission.equals("Discharge:Detail")
					|| permission.equals("CaseMonitoring:CaseMonitoring")
					|| permission.equals("CaseMonitoring:PatientInformation")
					|| permission.equals("PreBooking:PreBooking")
					|| permission.equals("PreBooking:PreBookingDetail")
					|| permission.equals("Outpatient:Outpatient")
					|| permission.equals("Outpatient:OutpatientDetail")
					|| permission.equals("ClaimSettlement:ClaimSettlement")) {
				grantedOperations = SecurityConstant.PENDING_DOCUMENT.getOperations();
				log.info("***GRANTED PERMISSION FOR PENDING DOCUMENT*** {}", permission);
				Collections.addAll(allowedOperations, grantedOperations);
				break;
			}
		}
	}

}
