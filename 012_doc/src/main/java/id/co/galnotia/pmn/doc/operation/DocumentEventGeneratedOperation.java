/*
 * Stores data carried by document events against their case. The body is decoded twice. The first
 * pass reads the common DocumentReference fields. The second pass uses the concrete request class
 * chosen by the event type, and that object, or only its data part, becomes the reference's data.
 * The case is then checked for closure with an entity query. If the case is open,
 * EventListenerService saves the event data, the reply gets SUCCESS with the encoded reference,
 * and the case's integration status is updated last. A closed case or any failure replaces the
 * reply with an error status.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.exception.CaseIsClosed;
import id.co.galnotia.pmn.doc.service.EventListenerService;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMReviseCaseClaimSettlemnetRequest;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.DocumentReferenceLML;
import id.co.galnotia.pmn.model.document.eventgenerated.gop.PmnEventGeneratedGOPRequest;
import id.co.galnotia.pmn.model.document.eventgenerated.log.PmnEventGeneratedLOGRequest;
import id.co.galnotia.pmn.model.document.eventgenerated.prelog.PmnEventGeneratedPreLOGRequest;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsInpatientRequest;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsRequest;
import id.co.galnotia.pmn.model.document.suspend.PmnEventSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.topup.log.PmnEventGenerateTopupLog;
import id.co.galnotia.pmn.model.pmncase.PmnEventUpdateDateRequest;
import id.co.galnotia.pmn.model.pmncase.switchplan.PmnSwitchPlanRequest;
import id.co.galnotia.pmn.model.reopen.PmnEventReopenCaseRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentEventGeneratedOperation extends StatelessMessageHandler {
	private Logger log = LoggerFactory.getLogger(DocumentEventGeneratedOperation.class);

	private static final long serialVersionUID = 1L;
	/**
	 * The same value as the op constant in DocumentEventListenerOperation.
	 */
	public static final String op = "PMN_EVENT_DOCUMENT";

	public DocumentEventGeneratedOperation() {
		super(false);
	}

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request document operation: {} {}", m.getOperation(), m.getBodyAsString());

		log.info("Event generated with body: {} ", m.getBodyAsString());
		EventListenerService mDocService = new EventListenerService();
		// This first pass reads only the common fields used to pick a branch. A malformed body
		// produces a SERVER_ERROR reply.
		DocumentReference docResp;
		try {
			docResp = Json.decodeValue(m.getBodyAsString(), DocumentReference.class);
		} catch (Exception ex) {
			log.error("Error DocumentEventGeneratedOperation decoding body", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
			return;
		}

		// the body is decoded again as the concrete request type matching the event type
		if (Arrays.asList("event-lml-request").contains(docResp.getType())) {
			DocumentReferenceLML lmlDocReq = Json.decodeValue(m.getBodyAsString(), DocumentReferenceLML.class);
			// The LML, LOG, GOP and switch-plan branches store only the request's getData(). Every
			// other branch stores the whole decoded request object.
			docResp.setData(lmlDocReq.getData());
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_LOG).contains(docResp.getType())) {
			PmnEventGeneratedLOGRequest logDocReq = Json.decodeValue(m.getBodyAsString(),
					PmnEventGeneratedLOGRequest.class);
			docResp.setData(logDocReq.getData());
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP).contains(docResp.getType())) {
			PmnEventGeneratedGOPRequest gopDocReq = Json.decodeValue(m.getBodyAsString(),
					PmnEventGeneratedGOPRequest.class);
			docResp.setData(gopDocReq.getData());
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_TOPUP_LOG).contains(docResp.getType())) {
			PmnEventGenerateTopupLog topupDocReq = Json.decodeValue(m.getBodyAsString(),
					PmnEventGenerateTopupLog.class);
			docResp.setData(topupDocReq);
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_PREBOOKING).contains(docResp.getType())) { // prebooking pruhub
			PmnEventGeneratedPreLOGRequest preLogReq = Json.decodeValue(m.getBodyAsString(),
					PmnEventGeneratedPreLOGRequest.class);
			docResp.setData(preLogReq);
		} else if ("event-suspend-document-pruhub".equalsIgnoreCase(docResp.getType())) {
			PmnEventSuspendDocumentRequest documentSuspend = Json.decodeValue(m.getBodyAsString(),
					PmnEventSuspendDocumentRequest.class);
			docResp.setData(documentSuspend);
		} else if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2].equalsIgnoreCase(docResp.getType())) {
			BPMReviseCaseClaimSettlemnetRequest requestRevisiClaim = Json.decodeValue(m.getBodyAsString(),
					BPMReviseCaseClaimSettlemnetRequest.class);
			docResp.setData(requestRevisiClaim);
		}else if ("event-reopen-case".equalsIgnoreCase(docResp.getType())) {
			PmnEventReopenCaseRequest requestReopen = Json.decodeValue(m.getBodyAsString(),
					PmnEventReopenCaseRequest.class);
			docResp.setData(requestReopen);
		}else if ("event-switch-plan".equalsIgnoreCase(docResp.getType())) {
			PmnSwitchPlanRequest requestSwitchPlan = Json.decodeValue(m.getBodyAsString(),
					PmnSwitchPlanRequest.class);
			docResp.setData(requestSwitchPlan.getData());
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS).contains(docResp.getType())) {
			PmnEventGenerateGopHsRequest documentGopHs = Json.decodeValue(m.getBodyAsString(),
					PmnEventGenerateGopHsRequest.class);
			docResp.setData(documentGopHs);
		} else if (Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS_INPATIENT).contains(docResp.getType())) {
			PmnEventGenerateGopHsInpatientRequest documentGopHsInpatient = Json.decodeValue(m.getBodyAsString(),
					PmnEventGenerateGopHsInpatientRequest.class);
			docResp.setData(documentGopHsInpatient);
		}else if ("event-update-date".equalsIgnoreCase(docResp.getType())) {
			PmnEventUpdateDateRequest updateDateRequest = Json.decodeValue(m.getBodyAsString(),
					PmnEventUpdateDateRequest.class);
			docResp.setData(updateDateRequest);
		}
		// When no branch matched, data keeps whatever the first decode put there.
		log.info("Event generated processing {} {}", docResp.getCaseId(), docResp.getType());
		try {
			log.info("Received request generate : {}", Json.encode(docResp));
			// From here on, m holds the query reply rather than the incoming message, so later
			// reads of m's body see the case-status result.
			m = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_CASE_STATUS_CLOSED,
					new JsonObject().put("caseId", docResp.getCaseId()));
			log.info("Reply case status : {}", m.getBodyAsString());

			// Any non-null, non-empty body other than "[]" counts as a closed case. For example,
			// "[]" or a null body lets processing continue, while "[{...}]" throws CaseIsClosed
			// before anything is saved.
			if ((m.getBodyAsString() != null && !m.getBodyAsString().isEmpty())
					&& !m.getBodyAsString().equalsIgnoreCase("[]")) {
				throw new CaseIsClosed();
			}

			// Data is saved before the reply is set, so a failure here leaves only the error
			// status from the catch blocks.
			mDocService.updateDataEventGenerated(inv, docResp);

			log.info("Request data updated");

			ResponseUtil.set(reply, Json.encode(docResp), GeneralStatus.SUCCESS, languageCode);
			log.info("Send response : {}", Json.encode(docResp));
			// This runs after SUCCESS is set. An exception here still goes to the catch blocks,
			// which set the reply again with an error status.
			mDocService.updateStatusIntegration(inv, docResp.getCaseId(), docResp.getType());
		} catch (CustomException ex) {
			log.error("Error DocumentEventGeneratedOperation: " + docResp.getCaseId(), ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("Error DocumentEventGeneratedOperation: " + docResp.getCaseId(), ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * Only the ADMISSION_ADMISSION permission grants operations to this handler.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
