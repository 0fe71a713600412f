/*
 * Serves suspend-document work on a case: listing a case's pending and amendment documents,
 * recording a hospital's answers to them, and returning the configured list of pending-document
 * names. Every read and write goes through DataEntityHelperPrutopia queries against the entity
 * store, and replies are decoded with Vert.x Json or read with JsonPath.
 * findPendingDocumentByCaseId walks the case's list of suspend id pairs and merges the pending and
 * amendment record of each pair into one row. submitPendingDocument first loads case identifiers,
 * then handles the amendment answer and the pending answer, calling hitBpmAmendmentAnswer and
 * hitBpmPendingAnswer to post to the BPM interface. Those two methods try the POST up to three
 * times and, if every attempt fails, store a PmnHttpRetry entity holding the request, the last
 * failed response and a flash notification.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.casemgmt.exception.AmendmentNotFound;
import id.co.galnotia.pmn.casemgmt.exception.ClientNotFoundException;
import id.co.galnotia.pmn.casemgmt.exception.PendingNotFound;
import id.co.galnotia.pmn.casemgmt.exception.SuspendDocumentNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.ContentSuspendPendingId;
import id.co.galnotia.pmn.model.admission.PendingDocumentId;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.suspend.AmendmentGenerateRequest;
import id.co.galnotia.pmn.model.document.suspend.BPMSuspendAnswerRequest;
import id.co.galnotia.pmn.model.document.suspend.ContentDocumentSuspend;
import id.co.galnotia.pmn.model.document.suspend.DataDocumentSuspend;
import id.co.galnotia.pmn.model.document.suspend.DocumentListSearchDTO;
import id.co.galnotia.pmn.model.document.suspend.DocumentPendingListRequest;
import id.co.galnotia.pmn.model.document.suspend.FindSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentListResponse;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentModel;
import id.co.galnotia.pmn.model.document.suspend.SubmitSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.suspend.SubmitSuspendDocumentResponse;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, so the class keeps no per-instance state; the parse contexts, the HTTP
 * helper and the BPM base URL are shared by every call.
 */
public class PendingDocumentService implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Logger
	 */
	private static Logger log = LoggerFactory.getLogger(PendingDocumentService.class);

	/**
	 * Properties
	 */
	private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);

	/**
	 * With SUPPRESS_EXCEPTIONS, reading a path that is absent from a reply returns null instead of
	 * throwing, so fields such as submissionId can come back null when the case row lacks them.
	 */
	private static ParseContext ctx = JsonPath.using(cfg);

	/**
	 * Read once when the class loads. When the variable is unset, both hit methods fall back to a
	 * fixed default endpoint; otherwise they append /submittedAmendment or
	 * /submittedAdditionalDocument to it.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");

	/**
	 * One shared HttpUtil instance performs all BPM POSTs.
	 */
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	
	/**
	 * Same options as cfg; parseCtx is used only to read the flash-message reply in the two hit
	 * methods.
	 */
	private static Configuration parseCtxConfig = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext parseCtx        = JsonPath.using(parseCtxConfig);

	/**
	 * Returns the case's suspend rows as a JSON array string. Only the first decoded row of the id
	 * list is used, and each of its id entries yields one response row, even an entry where
	 * neither id is set.
	 */
	@NonBlocking
	public static String findPendingDocumentByCaseId(StatelessFunction.Context inv, FindSuspendDocumentRequest request) throws Exception {
		List<PendingDocumentListResponse> listResponse = new ArrayList<>();

		JsonObject paramsGetIdPendingDcoument = new JsonObject();
		paramsGetIdPendingDcoument.put("caseId", request.getCaseId());
		Message<?> replyDbIdPendingDocument = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_UNIQUE_ID_PENDING_DOCUMENT, paramsGetIdPendingDcoument);

		// A reply that is null or exactly "[{}]" (compared ignoring case) counts as missing and
		// raises SuspendDocumentNotFound before any document is read.
		if (DataEntityHelperPrutopia.isNull(replyDbIdPendingDocument)
				|| "[{}]".equalsIgnoreCase(replyDbIdPendingDocument.getBodyAsString())) {
			log.error("Error cannot find id pending document from pmn case : " + Json.encode(request));
			throw new SuspendDocumentNotFound();
		}

		List<PendingDocumentId> listId = Json.decodeValue(replyDbIdPendingDocument.getBodyAsString(),
				new TypeReference<List<PendingDocumentId>>() {
				});
		// Each entry pairs an optional pending document id with an optional amendment id. Both are
		// looked up with the same GET_INFORMATION_SUSPEND_DOCUMENT query, and only the first
		// record of each reply is used.
		for (ContentSuspendPendingId contentId : listId.get(0).getId()) {
			PendingDocumentListResponse response = new PendingDocumentListResponse();

			if (null != contentId.getPmnPendingDocumentId()) {
				JsonObject paramGetPendingDocument = new JsonObject();
				paramGetPendingDocument.put("suspendDocumentId", contentId.getPmnPendingDocumentId());

				Message<?> replyDbDocumentSuspend = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_INFORMATION_SUSPEND_DOCUMENT, paramGetPendingDocument);

				List<PendingDocumentModel> pendingDocument = Json.decodeValue(replyDbDocumentSuspend.getBodyAsString(),
						new TypeReference<List<PendingDocumentModel>>() {
						});

				// Pending data is filled first, so when both ids exist the pending timestamp and
				// status take precedence over the amendment values below.
				response.setPendingId(pendingDocument.get(0).getId());
				response.setPending(pendingDocument.get(0).getContent());
				response.setTimestamp(pendingDocument.get(0).getTimeStamp());
				response.setTotalDocument(pendingDocument.get(0).getTotalDocument());

				// A null list, or one that encodes to "[]", is replaced by a list holding one null
				// element. That list encodes as "[null]", which the final replace turns into "[]".
				// Example: a null additionalDocument becomes [null] and then appears as [] in the
				// output, never as null.
				if (null != pendingDocument.get(0).getAdditionalDocument()
						&& !"[]".equalsIgnoreCase(Json.encode(pendingDocument.get(0).getAdditionalDocument()))) {
					response.setAdditionalDocument(pendingDocument.get(0).getAdditionalDocument());
				} else {
					ContentDocumentSuspend contentNull = null;
					List<ContentDocumentSuspend> listAdditionEmpty = new ArrayList<>();
					listAdditionEmpty.add(contentNull);
					response.setAdditionalDocument(listAdditionEmpty);
				}

				// A true pending status maps to the label "Terkirim " (trailing space as written);
				// anything else maps to "Menunggu Kelengkapan".
				if (true == pendingDocument.get(0).getPendingStatus()) {
					response.setPendingStatus("Terkirim ");
				} else {
					response.setPendingStatus("Menunggu Kelengkapan");
				}
			}

			// Amendment data; the document field carries the generated document id, and the
			// amendment answer is copied only when present.
			if (null != contentId.getPmnAmendmentDocumentId()) {
				JsonObject paramGetPendingDocument = new JsonObject();
				paramGetPendingDocument.put("suspendDocumentId", contentId.getPmnAmendmentDocumentId());

				Message<?> replyDbDocumentSuspend = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_INFORMATION_SUSPEND_DOCUMENT, paramGetPendingDocument);

				List<PendingDocumentModel> amendmentDocument = Json.decodeValue(replyDbDocumentSuspend.getBodyAsString(),
						new TypeReference<List<PendingDocumentModel>>() {
						});

				response.setAmendmentId(amendmentDocument.get(0).getId());
				response.setAmendment(amendmentDocument.get(0).getContent());
				response.setDocument(amendmentDocument.get(0).getDocumentGeneratedId());

				if (null != amendmentDocument.get(0).getAmendmentAnswer()) {
					response.setAmendmentAnswer(amendmentDocument.get(0).getAmendmentAnswer());
				}

				// The amendment's arrival time is used only when no pending record supplied a
				// timestamp. Likewise, the amendment status decides the label only when the
				// pending branch set none.
				if (null == response.getTimestamp()) {
					response.setTimestamp(amendmentDocument.get(0).getTimeArrival());
				}

				if (null == response.getPendingStatus()) {
					if (true == amendmentDocument.get(0).isAmendmentStatus()) {
						response.setPendingStatus("Terkirim ");
					} else {
						response.setPendingStatus("Menunggu Kelengkapan");
					}
				}

			}

			listResponse.add(response);
		}

		// Sorts by the reverse of PendingDocumentListResponse's own natural ordering, so that
		// class must be Comparable; the resulting order depends on its compareTo.
		Collections.sort(listResponse, Collections.reverseOrder());

		// The textual replace affects every "[null]" in the encoded array, not only the
		// additionalDocument fields.
		return Json.encode(listResponse).replace("[null]", "[]");
	}

	/**
	 * Records a submitted answer for a case and reports whether every BPM call it made succeeded.
	 * A missing case (null reply or "[{}]") throws ClientNotFoundException before anything is
	 * written. The amendment part runs when amendmentId is set. After that, either the existing
	 * pending document is updated (pendingId set) or a new one is created.
	 */
	@NonBlocking
	public static SubmitSuspendDocumentResponse submitPendingDocument(StatelessFunction.Context inv, SubmitSuspendDocumentRequest request)
			throws Exception {
		
		SubmitSuspendDocumentResponse response = new SubmitSuspendDocumentResponse();
		// Starts true and is only ever switched to false, so one failed BPM hit in any branch
		// marks the whole submission. Database updates still go ahead after a failed hit, because
		// the hit methods store the request for a later retry.
		response.setIsHitBpmSuccess(true);
		// Stays empty unless amendmentId is set. It is filled from the amendment record even when
		// that amendment is already answered, and is reused as the role of a newly created pending
		// document.
		String roleAmendment            = "";
		
		JsonObject paramCase = new JsonObject();
		paramCase.put("caseId", request.getCaseId());
		
		Message<?> replyDbInformationCase = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_INFORMATION_CASE_FOR_AMENDMENT, paramCase);
		
		if (DataEntityHelperPrutopia.isNull(replyDbInformationCase)
				|| "[{}]".equalsIgnoreCase(replyDbInformationCase.getBodyAsString())) {
			log.info("Error cannot find priorarrpoval number and submission for amendment answer");
			throw new ClientNotFoundException();
		}
		
		// Each read parses the same body again. Under the suppressing configuration, a missing
		// field gives null rather than an error.
		String submissionId         = ctx.parse(replyDbInformationCase.getBodyAsString()).read("$[0].submissionId",
				String.class);
		String priorApproverNo      = ctx.parse(replyDbInformationCase.getBodyAsString()).read("$[0].priorApprovalNo",
				String.class);
		String hospitalId           = ctx.parse(replyDbInformationCase.getBodyAsString()).read("$[0].hospitalId",
				String.class);

		// An unknown amendmentId throws AmendmentNotFound. An amendment whose status is already
		// true is left untouched, and processing moves on to the pending part.
		if (null != request.getAmendmentId()) {
			
			JsonObject paramAmendmentInfo = new JsonObject();
			paramAmendmentInfo.put("metaId",request.getAmendmentId());
			
			boolean flagAmendmentGetAnswer     = true;
			Message<?> dbReplyStatusAmendment  = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_INFO_AMENDMENT, paramAmendmentInfo);

			if (DataEntityHelperPrutopia.isNull(dbReplyStatusAmendment)
					|| "[{}]".equalsIgnoreCase(dbReplyStatusAmendment.getBodyAsString())) {
				throw new AmendmentNotFound();
			}
			
			boolean status = ctx.parse(dbReplyStatusAmendment.getBodyAsString()).read("[0].amendmentStatus",
					boolean.class);
			
			roleAmendment = ctx.parse(dbReplyStatusAmendment.getBodyAsString()).read("[0].role",
					String.class);

			// Only an unanswered amendment (status false) is processed. The content-update
			// parameters are prepared first because both the full electronic answer and the upload
			// case use them.
			if (false == status) {
				JsonObject paramAmendment = new JsonObject();
				paramAmendment.put("amendmentDocumentId", request.getAmendmentId());
				paramAmendment.put("answerAmendment", request.getAmendmentAnswer());
				paramAmendment.put("contentAmendment", request.getAmendment());

				// Pmn Document Generate Param
				PmnDocument requestGenerate = new PmnDocument();
				// Request for the pmnDocumentGenerate entity, which is invoked only when every
				// amendment item has an answer.
				requestGenerate.setType("amendment-electronic-pmnloosemail");
				requestGenerate.setCaseId(request.getCaseId());
				requestGenerate.setAdmissionId(submissionId);
				requestGenerate.setPriorApprovalNo(priorApproverNo);

				AmendmentGenerateRequest dataRequest = new AmendmentGenerateRequest();
				dataRequest.setPriorApprovalNo(priorApproverNo);
				dataRequest.setTimestamp(TimeUtil.getCurrentTime8601());
				dataRequest.setContent(request.getAmendment());
				dataRequest.setAmendmentId(request.getAmendmentId());
				requestGenerate.setData(dataRequest);
				
				response.setAmendmentId(request.getAmendmentId());

				// BPM Param Answer
				BPMSuspendAnswerRequest requestBpmAmendment = new BPMSuspendAnswerRequest();
				requestBpmAmendment.setCaseId(request.getCaseId());
				requestBpmAmendment.setAdmissionId(submissionId);
				requestBpmAmendment.setPriorApprovalNo(priorApproverNo);

				DataDocumentSuspend bpmSuspendAnswerAmendment = new DataDocumentSuspend();
				bpmSuspendAnswerAmendment.setProviderCode(hospitalId);
				bpmSuspendAnswerAmendment.setRole(roleAmendment);

				List<ContentDocumentSuspend> listBpmContentAnswerAmendment = new ArrayList<>();

				// Each item's question becomes the BPM document field. A null or empty answer
				// stops the loop and clears the flag, so one unanswered item blocks generation,
				// the BPM hit and, unless the answer mode is upload, the update. Example: items
				// answered "ya", "" and "tidak" stop at the second item. A blank but non-empty
				// answer such as " " passes the check.
				for (ContentDocumentSuspend data : request.getAmendment()) {
					ContentDocumentSuspend bpmContentAnswerAmendment = new ContentDocumentSuspend();

					bpmContentAnswerAmendment.setDocument(data.getQuestion());
					
					if(null == data.getAnswer() || "".equalsIgnoreCase(data.getAnswer())) {
						flagAmendmentGetAnswer  = false;
						break;
					}
					
					bpmContentAnswerAmendment.setAnswer(data.getAnswer());
					listBpmContentAnswerAmendment.add(bpmContentAnswerAmendment);
				}

				bpmSuspendAnswerAmendment.setContent(listBpmContentAnswerAmendment);
				requestBpmAmendment.setData(bpmSuspendAnswerAmendment);
				
				// The generate call's reply is only logged; its status does not affect the BPM hit
				// or the update that follow.
				if(true == flagAmendmentGetAnswer) {
					Message<?> reply = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate",
							new JsonObject(Json.encode(requestGenerate)));
	
					log.info(
							"Reply hit doc interface generate answer amendment electronic - status : {} ,bodyResponse : {} ,bodyRequest : {}",
							reply.getStatus(), reply.getBodyAsString(), Json.encode(request));
	
					if (!hitBpmAmendmentAnswer(inv, requestBpmAmendment)) {
						response.setIsHitBpmSuccess(false);
					}
					
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_AMENDMENT_DOCUMENT_CONTENT,
							paramAmendment);
				}
				else if("upload".equalsIgnoreCase(request.getAmendmentAnswer())) {
					// When not every item is answered but the answer mode is "upload" (in any
					// case), only the stored content is updated, with no document generation and
					// no BPM call.
					log.info("Submit upload document amenment by upload by request {}", Json.encode(request));
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_AMENDMENT_DOCUMENT_CONTENT,
							paramAmendment);
				}
				else {
					// Otherwise nothing is written, and the response still reports BPM success.
					log.error("Error amendment not get answer with request : {}", Json.encode(request));
				}
			}
		}

		// An existing pending document must be found by GET_INFO_PENDING, otherwise
		// PendingNotFound is thrown; its record supplies the role sent to BPM.
		if (null != request.getPendingId()) {
			JsonObject paramPending = new JsonObject();
			paramPending.put("pendingDocumentId", request.getPendingId());
			paramPending.put("contentPending", request.getPending());

			boolean flagAdditionalDocument      = false;
			
			JsonObject paramPendingInfo = new JsonObject();
			paramPendingInfo.put("metaId",request.getPendingId());
			
			Message<?> dbReplyStatusAmendment = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_INFO_PENDING, paramPendingInfo);

			if (DataEntityHelperPrutopia.isNull(dbReplyStatusAmendment)
					|| "[{}]".equalsIgnoreCase(dbReplyStatusAmendment.getBodyAsString())) {
				throw new PendingNotFound();
			}
			
			String rolePending = ctx.parse(dbReplyStatusAmendment.getBodyAsString()).read("[0].role",String.class);
			
			// With additional documents, each one goes to BPM as a new entry carrying only its
			// docId. The stored update then uses the additional-document query, which also
			// receives the list.
			if (null != request.getAdditionalDocument()) {
				flagAdditionalDocument = true;
				paramPending.put("additionalDocument", request.getAdditionalDocument());

				BPMSuspendAnswerRequest requestBpmPending = new BPMSuspendAnswerRequest();
				requestBpmPending.setAdmissionId(submissionId);
				requestBpmPending.setCaseId(request.getCaseId());
				requestBpmPending.setPriorApprovalNo(priorApproverNo);

				DataDocumentSuspend bpmSuspendAnswerPending = new DataDocumentSuspend();
				bpmSuspendAnswerPending.setRole(rolePending);

				List<ContentDocumentSuspend> listBpmContentAnswerPending = new ArrayList<>();

				for (ContentDocumentSuspend data : request.getAdditionalDocument()) {
					ContentDocumentSuspend bpmContentAnswerPending = new ContentDocumentSuspend();
					bpmContentAnswerPending.setIsNew(true);
					bpmContentAnswerPending.setDocId(data.getDocId());
					listBpmContentAnswerPending.add(bpmContentAnswerPending);
				}

				bpmSuspendAnswerPending.setContent(listBpmContentAnswerPending);
				requestBpmPending.setData(bpmSuspendAnswerPending);
				
				if (!hitBpmPendingAnswer(inv, requestBpmPending)) {
					response.setIsHitBpmSuccess(false);
				}

			} else {
				// Without additional documents, the BPM request still goes out with null content,
				// and the plain content update is used.
				BPMSuspendAnswerRequest requestBpmPending = new BPMSuspendAnswerRequest();
				requestBpmPending.setAdmissionId(submissionId);
				requestBpmPending.setCaseId(request.getCaseId());
				requestBpmPending.setPriorApprovalNo(priorApproverNo);

				DataDocumentSuspend bpmSuspendAnswerPending = new DataDocumentSuspend();
				bpmSuspendAnswerPending.setRole(rolePending);

				List<ContentDocumentSuspend> listBpmContentAnswerPending = null;

				bpmSuspendAnswerPending.setContent(listBpmContentAnswerPending);
				requestBpmPending.setData(bpmSuspendAnswerPending);

				if (!hitBpmPendingAnswer(inv, requestBpmPending)) {
					response.setIsHitBpmSuccess(false);
				}
			}

			// The flag selects between the two update queries; it is true exactly when
			// additionalDocument was non-null.
			if (false == flagAdditionalDocument) {
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PENDING_DOCUMENT_CONTENT, paramPending);
			} else {
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PENDING_ADDITONAL_DOCUMENT_CONTENT,
						paramPending);
			}
			
			response.setPendingId(request.getPendingId());

		} else {
			// With no pendingId, a new pending document is created and linked to the case. This
			// path runs only with a non-null amendmentId, because the loop below calls
			// equalsIgnoreCase on it.
			if (null != request.getAdditionalDocument() && null != request.getAmendmentId()) {
				// The fixed prefix plus a random UUID gives each created pending document its own
				// key. The new record is marked as sent (pendingStatus true) and timestamped now.
				String uniqueIdPending = "Pmn::PendingDocument::" + UUID.randomUUID().toString();

				PendingDocumentModel documentPending = new PendingDocumentModel();

				documentPending.setId(uniqueIdPending);
				documentPending.setCaseId(request.getCaseId());
				documentPending.setType_("PmnPendingDocument");
				documentPending.setRole(roleAmendment);
				documentPending.setAdditionalDocument(request.getAdditionalDocument());
				documentPending.setTimeStamp(TimeUtil.getCurrentTime8601());
				documentPending.setPendingStatus(true);

				// Created in the PRUTOPIA store under type PmnPendingDocument, with the generated
				// id as its key.
				DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnPendingDocument",
						uniqueIdPending,new JsonObject(Json.encode(documentPending)));
				
				JsonObject paramsGetIdPendingDcoument = new JsonObject();
				paramsGetIdPendingDcoument.put("caseId", request.getCaseId());
				
				// The case's id list is read after creation. If it is missing,
				// SuspendDocumentNotFound is thrown even though the new pending record already
				// exists.
				Message<?> replyDbIdPendingDocument = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_UNIQUE_ID_PENDING_DOCUMENT, paramsGetIdPendingDcoument);
				
				if (DataEntityHelperPrutopia.isNull(replyDbIdPendingDocument)
						|| "[{}]".equalsIgnoreCase(replyDbIdPendingDocument.getBodyAsString())) {
					log.error("Error cannot find id pending document from pmn case : " + Json.encode(request));
					throw new SuspendDocumentNotFound();
				}
				
				List<PendingDocumentId> listId = Json.decodeValue(replyDbIdPendingDocument.getBodyAsString(),
						new TypeReference<List<PendingDocumentId>>() {
						});
				
				// Every entry whose amendment id matches amendmentId, ignoring case, receives the
				// new pending id. Entries with a null amendment id never match, since
				// equalsIgnoreCase(null) is false. The whole list is then written back for the
				// case.
				for (ContentSuspendPendingId contentId : listId.get(0).getId()) {
					if(request.getAmendmentId().equalsIgnoreCase(contentId.getPmnAmendmentDocumentId())) {
						contentId.setPmnPendingDocumentId(uniqueIdPending);
					}
				}
				
				log.info("Document suspend id list update {}",Json.encode(listId.get(0).getId()));
				
				JsonObject updateDocumentSuspendId = new JsonObject();
				updateDocumentSuspendId.put("listSuspend", listId.get(0).getId());
				updateDocumentSuspendId.put("caseId", request.getCaseId());
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SUSPEND_DOCUMENT_ID, updateDocumentSuspendId);
			
				// This BPM request mirrors the existing-pending path, but it carries the
				// amendment's role.
				BPMSuspendAnswerRequest requestBpmPending = new BPMSuspendAnswerRequest();
				requestBpmPending.setAdmissionId(submissionId);
				requestBpmPending.setCaseId(request.getCaseId());
				requestBpmPending.setPriorApprovalNo(priorApproverNo);

				DataDocumentSuspend bpmSuspendAnswerPending = new DataDocumentSuspend();
				bpmSuspendAnswerPending.setRole(roleAmendment);

				List<ContentDocumentSuspend> listBpmContentAnswerPending = new ArrayList<>();

				for (ContentDocumentSuspend data : request.getAdditionalDocument()) {
					ContentDocumentSuspend bpmContentAnswerPending = new ContentDocumentSuspend();
					bpmContentAnswerPending.setIsNew(true);
					bpmContentAnswerPending.setDocId(data.getDocId());
					listBpmContentAnswerPending.add(bpmContentAnswerPending);
				}

				bpmSuspendAnswerPending.setContent(listBpmContentAnswerPending);
				requestBpmPending.setData(bpmSuspendAnswerPending);
				
				if (!hitBpmPendingAnswer(inv, requestBpmPending)) {
					response.setIsHitBpmSuccess(false);
				}
			} 
			else {
				// Reached when pendingId is absent and either additionalDocument or amendmentId is
				// null; nothing is stored and no BPM call is made.
				log.error("Data pending additional empty with request {}", Json.encode(request));
			}
		}

		// caseId is always echoed back. pendingId is set only in the existing-pending path, and
		// amendmentId only when an unanswered amendment was processed.
		response.setCaseId(request.getCaseId());

		return response;
	}

	/**
	 * Returns the keyword document list from a settings record. A request whose type is
	 * "caseMonitoring" (any case) reads the case-monitoring setting; a null request, a null type
	 * or any other type reads the default one. Only the first result row is used.
	 */
	@NonBlocking
	public static String getDataDocumentListPending(StatelessFunction.Context inv, DocumentPendingListRequest request) throws Exception {
		
		JsonObject paramDocumentList = new JsonObject();
		if(request!=null) {
			if(request.getType() !=null && request.getType().equalsIgnoreCase("caseMonitoring")) {
				paramDocumentList.put("metaId","PmnDocument::ListPendingSetting::Casemon");
			}else {
				paramDocumentList.put("metaId","PmnDocument::ListPendingSetting");
			}
		}else {
			paramDocumentList.put("metaId","PmnDocument::ListPendingSetting");
		}

		Message<?> dataDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DATA_DOCUMENT_LIST_PENDING,
				paramDocumentList);

		List<DocumentListSearchDTO> result = Json.decodeValue(dataDb.getBodyAsString(),
				new TypeReference<List<DocumentListSearchDTO>>() {
				});

		return Json.encode(result.get(0).getListDocumentByKeyword());
	}

	/**
	 * Hit Interface BPM Amendment Answer API
	 */
	@NonBlocking
	public static boolean hitBpmAmendmentAnswer(StatelessFunction.Context inv, BPMSuspendAnswerRequest request) throws Exception {
		// Posts the request to the BPM submittedAmendment endpoint and returns true on the first
		// 200 response.
		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(BPM_URL == null ? "http://bpm.example/pmn-bpmintf/rest/api/submittedAmendment"
				: BPM_URL + "/submittedAmendment");
		lRequest.setBody(Json.encode(request));

		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);

		log.info("---Hit BPM submittedAmendment Request --- body: {}  header: {}", lRequest.getBody(),
				lRequest.getHeaders());

		// Start to hit BPM
		HttpUtil.Response lResponse = null;

		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// Makes up to three attempts, back to back with no pause. Each non-200 reply overwrites
		// the saved status, headers and body, so after three failures the stored response is the
		// third one. Example: replies of 500, 503 and 502 leave 502 recorded.
		for (int i = 0; i < 3; i += 1) {
			lResponse = mHttpUtil.executePost(lRequest);
			log.info("---Hit BPM submittedAmendment Response--- status : {} , body : {} , headers : {}",
					lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());

			if (lResponse.getStatus() == 200) {
				return true;
			}

			// If hit interface fail
			failedHttpRetryResponse.setStatus(lResponse.getStatus());
			failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
			failedHttpRetryResponse.setBody(lResponse.getBody());

			log.error("Hit BPM submittedAmendment failed, hit will be retry.");
		}

		// If has reached maximum retry
		log.error("Hit BPM submittedAmendment has reached maximum retry. Request BPM will be save and retry later.");

		// After the last failure, the same method, URL, headers and body are packed for a later
		// resend.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());

		// retry flash message
		DocumentFlashNotification flashNotif  = new DocumentFlashNotification();
	
		// The flash notification is filled only when the case's flash-message query returns a
		// reply; otherwise an empty DocumentFlashNotification is still stored with the retry. Each
		// field is read from the first row, and absent fields come back as null.
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId",request.getCaseId()));
		if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals                         = new ArrayList<>();
			hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);		
			flashNotif.setRecipient(flashNotifRecipient);
			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient",String.class)); 
			flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId",String.class)); 
			flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo",String.class)); 
			flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus",String.class)); 
			flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag",String.class)); 
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);
			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(request.getCaseId());
			flashNotif.setReference(flashNotifReference);
			// The message names the patient and the admission id; when either field is null,
			// String.format prints "null" in its place.
			flashNotif.setMessage(String.format("Dokumen Amendment pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses", flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()));	
			// summary is the first 50 characters of the message
			if(flashNotif.getMessage() != "" && flashNotif.getMessage().length()>=50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0,50));
			}else {
				flashNotif.setSummary(flashNotif.getMessage());
			}
			flashNotif.setSubject("Case Process");
		}

		// The retry record is timestamped now and saved as a PmnHttpRetry entity keyed by its own
		// id. The method then returns false so the caller can mark the submission as failed.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);

		log.info("Save retry hit bpm with id : {}", httpRetry.getId());

		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);

		return false;
	}

	/**
	 * Hit Interface BPM Pending Answer API
	 */
	@NonBlocking
	public static boolean hitBpmPendingAnswer(StatelessFunction.Context inv, BPMSuspendAnswerRequest request) throws Exception {
		// Follows the same flow as hitBpmAmendmentAnswer, but posts to submittedAdditionalDocument
		// and uses its own notification text.
		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(BPM_URL == null ? "http://bpm.example/pmn-bpmintf/rest/api/submittedAdditionalDocument"
				: BPM_URL + "/submittedAdditionalDocument");

		String requestBpm = Json.encode(request);

		// When the content list is null, every "[null]" in the encoded body is rewritten to "[]"
		// before sending; otherwise the body is sent exactly as encoded.
		if (null == request.getData().getContent()) {
			requestBpm = requestBpm.replace("[null]", "[]");
		}

		lRequest.setBody(requestBpm);

		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);

		log.info("---Hit BPM submittedAdditionalDocument Request --- body: {}  header: {}", lRequest.getBody(),
				lRequest.getHeaders());

		// Start to hit BPM
		HttpUtil.Response lResponse = null;

		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// The three-attempt loop works as in the amendment method: true on the first 200, and the
		// last failed reply is kept.
		for (int i = 0; i < 3; i += 1) {
			lResponse = mHttpUtil.executePost(lRequest);
			log.info("---Hit BPM submittedAdditionalDocument Response--- status : {} , body : {} , headers : {}",
					lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());

			if (lResponse.getStatus() == 200) {
				return true;
			}

			// If hit interface fail
			failedHttpRetryResponse.setStatus(lResponse.getStatus());
			failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
			failedHttpRetryResponse.setBody(lResponse.getBody());

			log.error("Hit BPM submittedAdditionalDocument failed, hit will be retry.");
		}

		// If has reached maximum retry
		log.error(
				"Hit BPM submittedAdditionalDocument has reached maximum retry. Request BPM will be save and retry later.");

		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());

		// retry flash message
		DocumentFlashNotification flashNotif  = new DocumentFlashNotification();
	
		// The notification is built as in the amendment method but refers to additional documents.
		// When the query returns no reply, the notification is left empty.
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId",request.getCaseId()));
		if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals                         = new ArrayList<>();
			hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);		
			flashNotif.setRecipient(flashNotifRecipient);
			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient",String.class)); 
			flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId",String.class)); 
			flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo",String.class)); 
			flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus",String.class)); 
			flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag",String.class)); 
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);
			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(request.getCaseId());
			flashNotif.setReference(flashNotifReference);
			flashNotif.setMessage(String.format("Dokumen Tambahan pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses", flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()));	
			// summary is the first 50 characters of the message
			if(flashNotif.getMessage() != "" && flashNotif.getMessage().length()>=50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0,50));
			}else {
				flashNotif.setSummary(flashNotif.getMessage());
			}
			flashNotif.setSubject("Case Process");
		}

		// Saved as a PmnHttpRetry entity keyed by its own id, so the stored request can be resent
		// later; the method returns false.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);

		log.info("Save retry hit bpm with id : {}", httpRetry.getId());

		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);

		return false;
	}
}
