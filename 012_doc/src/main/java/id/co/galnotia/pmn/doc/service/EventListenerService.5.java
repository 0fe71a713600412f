package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.exception.CaseIsOpen;
import id.co.galnotia.pmn.doc.exception.DataCaseNotFound;
import id.co.galnotia.pmn.doc.exception.InvoiceIsTrue;
import id.co.galnotia.pmn.doc.exception.SuspendDocumentEmpty;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.ContentSuspendPendingId;
import id.co.galnotia.pmn.model.admission.PendingDocumentId;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCasesDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMListRevise;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMReviseCaseClaimSettlemnetRequest;
import id.co.galnotia.pmn.model.document.suspend.ContentDocumentSuspend;
import id.co.galnotia.pmn.model.document.suspend.ContentKeywordDocumentList;
import id.co.galnotia.pmn.model.document.suspend.DocumentListSearchDTO;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentIdDTO;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentModel;
import id.co.galnotia.pmn.model.document.suspend.PmnEventSuspendDocumentRequest;
import id.co.galnotia.pmn.model.reopen.HistoryCaseAdmissionStatus;
import id.co.galnotia.pmn.model.reopen.HistoryCaseStatus;
import id.co.galnotia.pmn.model.reopen.ListHistoryCaseStatus;
import id.co.galnotia.pmn.model.reopen.PmnEventReopenCaseRequest;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {

	/**
	 * Entries from this class are logged under DocumentEventListenerOperation's name.
	 */
	private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

	@NonBlocking
	public void createSuspendDocument(StatelessFunction.Context inv, PmnEventSuspendDocumentRequest request) throws Exception {
		// Both ids are generated up front. Each is used only if its flag is set later.
		String uniqueIdPending = "Pmn::PendingDocument::" + UUID.randomUUID().toString();
		String uniqueIdAmendment = "Pmn::AmendmentDocument::" + UUID.randomUUID().toString();
		List<ContentDocumentSuspend> contentPending = new ArrayList<ContentDocumentSuspend>();
		List<ContentDocumentSuspend> contentAmending = new ArrayList<ContentDocumentSuspend>();
		PendingDocumentIdDTO pendingDocumentId = new PendingDocumentIdDTO();
		boolean flagCreateAmendmend = false;
		boolean flagCreatePending = false;

		ContentSuspendPendingId contentSuspendId = new ContentSuspendPendingId();
		// This entry is stamped in milliseconds, while the entities themselves carry ISO 8601
		// times.
		contentSuspendId.setTimeStamp(TimeUtil.getTimeNowMilis());
		JsonObject paramPendingSetting = new JsonObject();
		paramPendingSetting.put("metaIdSetting", "PmnDocument::ListPendingSetting");
		Message<?> dataSettingPending = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_SETTING_PENDING_LIST, paramPendingSetting);
		// Only the first settings record is read. When any content item has a keyword, the query
		// must return at least one record, or get(0) fails.
		List<DocumentListSearchDTO> settings = Json.decodeValue(dataSettingPending.getBodyAsString(),
				new TypeReference<List<DocumentListSearchDTO>>() {
				});

		for (ContentDocumentSuspend content : request.getData().getContent()) {
			ContentDocumentSuspend contentData = new ContentDocumentSuspend();
			// An amendment item stores the document text as its question with a blank answer. A
			// pending item keeps the document and starts as not uploaded.
			if (true == content.getAmendmentFlag()) {
				contentData.setAnswer("");
				contentData.setQuestion(content.getDocument());
				if (null != content.getKeywordSearch()) {
					contentData.setKeywordSearch(content.getKeywordSearch());
					contentData.setType(
							searchTypeDocumetnPending(content.getKeywordSearch(), settings.get(0).getListDocumentByKeyword()));
				}
				contentAmending.add(contentData);
				flagCreateAmendmend = true;
			} else {
				contentData.setDocument(content.getDocument());
				contentData.setUploadFlag(false);
				contentData.setKeywordSearch(contentData.getKeywordSearch());
				if (null != content.getKeywordSearch()) {
					contentData.setKeywordSearch(content.getKeywordSearch());
					contentData.setType(
							searchTypeDocumetnPending(content.getKeywordSearch(), settings.get(0).getListDocumentByKeyword()));
				}

				contentPending.add(contentData);
				flagCreatePending = true;
			}
		}

		if (true == flagCreatePending) {
			PendingDocumentModel documentPending = new PendingDocumentModel();
			documentPending.setId(uniqueIdPending);
			documentPending.setCaseId(request.getCaseId());
			documentPending.setType_("PmnPendingDocument");
			documentPending.setContent(contentPending);
			documentPending.setTotalDocument(request.getData().getTotalDocument());
			documentPending.setRole(request.getData().getRole());
			documentPending.setTimeStamp(TimeUtil.getCurrentTime8601());
			documentPending.setPendingStatus(false);
			DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnPendingDocument", uniqueIdPending,
					new JsonObject(Json.encode(documentPending)));
			contentSuspendId.setPmnPendingDocumentId(uniqueIdPending);
		}

		if (true == flagCreateAmendmend) {

			PendingDocumentModel documentAmendment = new PendingDocumentModel();
			documentAmendment.setId(uniqueIdAmendment);
			documentAmendment.setCaseId(request.getCaseId());
			documentAmendment.setType_("PmnAmendment");
			documentAmendment.setContent(contentAmending);
			documentAmendment.setRole(request.getData().getRole());
			documentAmendment.setAmendmentStatus(false);
			documentAmendment.setTimeArrival(TimeUtil.getCurrentTime8601());

			pendingDocumentId.setQuestion(request.getData().getUniqueId());
			documentAmendment.setDocumentGeneratedId(pendingDocumentId);
			DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnAmendment", uniqueIdAmendment,
					new JsonObject(Json.encode(documentAmendment)));
			contentSuspendId.setPmnAmendmentDocumentId(uniqueIdAmendment);
		}

		JsonObject paramsUpdate = new JsonObject();
		paramsUpdate.put("caseId", request.getCaseId());
		JsonObject paramsGetListId = new JsonObject();
		paramsGetListId.put("caseId", request.getCaseId());
		Message<?> resultDbList = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ARRAY_PENDING_DOCUMENT_ID,
				paramsGetListId);

		// With no stored id list, a new list holding only this entry is written, and any amendment
		// becomes the first.
		if (DataEntityHelperPrutopia.isNull(resultDbList) || "[{}]".equalsIgnoreCase(resultDbList.getBodyAsString())) {
			List<ContentSuspendPendingId> listPendingDocumentId = new ArrayList<ContentSuspendPendingId>();
			listPendingDocumentId.add(contentSuspendId);

			if (true == flagCreateAmendmend) {
				paramsUpdate.put("amendMendOrderVar", 1);
			}
			paramsUpdate.put("contentDocumentId", listPendingDocumentId);
		} else {
			List<PendingDocumentId> listPendingDocumentId = Json.decodeValue(resultDbList.getBodyAsString(),
					new TypeReference<List<PendingDocumentId>>() {
					});

			if (true == flagCreateAmendmend) {
				// The amendment order is the number of existing entries that have an amendment id,
				// plus one. With two earlier amendments, this one gets 3.
				int countOrder = 0;
				for (ContentSuspendPendingId contentId : listPendingDocumentId.get(0).getId()) {
					if (null == contentId.getPmnAmendmentDocumentId()) {

					} else {
						countOrder = countOrder + 1;
					}
				}
				paramsUpdate.put("amendMendOrderVar", countOrder + 1);
			}
			listPendingDocumentId.get(0).getId().add(contentSuspendId);
			paramsUpdate.put("contentDocumentId", listPendingDocumentId.get(0).getId());
		}

		// Both flags are false only when the content list was empty. Then no entity was created,
		// and throwing before either update leaves the case untouched.
		if (false == flagCreateAmendmend && false == flagCreatePending) {
			log.error("Data suspend amendment and pending null request {}", Json.encode(request));
			throw new SuspendDocumentEmpty();
		}

		// Only the amendment query receives amendMendOrderVar, so the query is chosen by the
		// amendment flag alone, even when pending documents were also created.
		if (true == flagCreateAmendmend) {
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_ADD_PENDING_DOCUMENT, paramsUpdate);
		} else {
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_ADD_PENDING_DOCUMENT_NON_AMENDMENT,
					paramsUpdate);
		}

	}

	@NonBlocking
	public String searchTypeDocumetnPending(String keyword, List<ContentKeywordDocumentList> contents) {
		String result = null;
		for (ContentKeywordDocumentList content : contents) {
			if (keyword.equalsIgnoreCase(content.getKeywordSearch())) {
				result = content.getType();
				break;
			}
		}
		return result;
	}

	@NonBlocking
	public void revisiClaimSettlement(StatelessFunction.Context inv, BPMReviseCaseClaimSettlemnetRequest request) throws Exception {
		JsonObject paramGetDataClaim = new JsonObject();
		paramGetDataClaim.put("claimId", request.getClaimSettlementId());
		Message<?> dataClaimDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DATA_CLLAIM_SETTELEMENT,
				paramGetDataClaim);
		// A missing claim is ignored without logging or an exception.
		if (DataEntityHelperPrutopia.isNull(dataClaimDb) || "[{}]".equalsIgnoreCase(dataClaimDb.getBodyAsString())) {

		} else {
			List<PmnClaimSettlementDTO> listDataClaim = Json.decodeValue(dataClaimDb.getBodyAsString(),
					new TypeReference<List<PmnClaimSettlementDTO>>() {
					});
			// Encoding and decoding again gives a separate object, so the case edits below do not
			// touch the decoded list.
			PmnClaimSettlementDTO dataClaim = Json.decodeValue(Json.encode(listDataClaim.get(0)),
					PmnClaimSettlementDTO.class);
			// Each revision updates the first case whose id matches, ignoring case. Revisions with
			// no matching case are dropped, and the whole cases list is written back.
			for (BPMListRevise revise : request.getRevise()) {
				for (PmnClaimSettlementCasesDTO pmnCase : dataClaim.getCases()) {
					if (revise.getCaseId().equalsIgnoreCase(pmnCase.getCaseId())) {
						pmnCase.setStatusCheck(revise.getStatusCheck());
						pmnCase.setNotes(revise.getNotes());
						break;
					}
				}
			}

			JsonObject paramUpdateDataClaim = new JsonObject();
			paramUpdateDataClaim.put("cases", dataClaim.getCases());
			paramUpdateDataClaim.put("claimId", request.getClaimSettlementId());
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIM_SETTELMENT_REVISI,
					paramUpdateDataClaim);
		}
	}

	@NonBlocking
	public void reopenCase(StatelessFunction.Context inv, PmnEventReopenCaseRequest request) throws Exception {
		JsonObject paramHistoryCase = new JsonObject();
		paramHistoryCase.put("caseId", request.getCaseId());
		Message<?> dataHistoryCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIST_HISTORY_CASE,
				paramHistoryCase);

		if (DataEntityHelperPrutopia.isNull(dataHistoryCase)
				|| "[{}]".equalsIgnoreCase(dataHistoryCase.getBodyAsString())) {

			log.error("Data not found for history case : " + dataHistoryCase.getBodyAsString());
			throw new DataCaseNotFound();

		} else {

			List<ListHistoryCaseStatus> listHistoryCase = Json.decodeValue(dataHistoryCase.getBodyAsString(),
					new TypeReference<List<ListHistoryCaseStatus>>() {
					});

			// Reopening is blocked only when invoiceIsUsed is true; null and false both pass.
			if (null != listHistoryCase.get(0).getInvoiceIsUsed() && false != listHistoryCase.get(0).getInvoiceIsUsed()) {

				log.error("Data case invoice flag null or true : : " + dataHistoryCase.getBodyAsString());
				throw new InvoiceIsTrue();
			} else {

				JsonObject paramCountOpenCase = new JsonObject();
				paramCountOpenCase.put("policyNo", listHistoryCase.get(0).getPolicyNo());
				paramCountOpenCase.put("admissionId", request.getAdmissionId());
				Message<?> countOpenCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE,
						paramCountOpenCase);
				// Any non-empty result means a case is already open for this policy and admission,
				// and reopening is refused.
				if (false != DataEntityHelperPrutopia.isNull(countOpenCase)
						|| countOpenCase.getBodyAsString().equalsIgnoreCase("[{}]")) {

				} else {
					log.error("Data case is open with request " + Json.encode(request));
					throw new CaseIsOpen();
				}

				JsonObject paramHistoryAdmission = new JsonObject();
				// The admission id is wrapped in % on both sides so the query can match it as part
				// of a longer value.
				paramHistoryAdmission.put("admissionId", "%" + request.getAdmissionId() + "%");
				Message<?> dataHistoryAdmission = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_LIST_HISTORY_CASE_ADMISSION, paramHistoryAdmission);

				if (DataEntityHelperPrutopia.isNull(dataHistoryAdmission)
						|| "[{}]".equalsIgnoreCase(dataHistoryAdmission.getBodyAsString())) {

					log.error("Data admission not found : " + dataHistoryAdmission.getBodyAsString());
					throw new DataCaseNotFound();

				} else {

					List<HistoryCaseAdmissionStatus> listHistoryAdmission = Json.decodeValue(
							dataHistoryAdmission.getBodyAsString(), new TypeReference<List<HistoryCaseAdmissionStatus>>() {
							});

					// Sorted in reverse natural order, so get(0) below is the greatest admission
					// status record.
					Collections.sort(listHistoryAdmission, Collections.reverseOrder());

					HistoryCaseAdmissionStatus historyAdmission = listHistoryAdmission.get(0);

					/** hit TPA integration untuk reopen case **/
					hitTpaIntegration(inv, request.getCaseId(), historyAdmission.getAdmissionStatus(), true);

					/** Update status flag reopen **/
					List<HistoryCaseStatus> listTemporaryCase = listHistoryCase.get(0).getCaseHistory();
					// Sorts the history into HistoryCaseStatus natural order, so the index
					// arithmetic below reads entries by that order rather than by how they were
					// stored.
					Collections.sort(listHistoryCase.get(0).getCaseHistory());
					log.info("Order by case status {}", Json.encode(listHistoryCase));

					int sizeListCaseHistory = listHistoryCase.get(0).getCaseHistory().size();
					String lastCaseStatus = "";
					if (sizeListCaseHistory > 1) {
						log.info("size history more then 1");
						// The status to restore is the one before the newest, at index size - 2.
						// With three sorted entries, index 1 is taken and the latest status is
						// skipped.
						lastCaseStatus = listHistoryCase.get(0).getCaseHistory().get(sizeListCaseHistory - 2)
								.getStatus();
					} else {
						log.info("size history less equal 1");
						// With one entry or none there is no earlier status to go back to, so the
						// case restarts at "1.1".
						lastCaseStatus = "1.1";
					}

					// The reopen flag is set before the history is rewritten; if the status update
					// fails, the flag stays set.
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
							new JsonObject().put("statusFlag", true).put("caseId", request.getCaseId()));

					HistoryCaseStatus newHistory = new HistoryCaseStatus();
					newHistory.setDate(TimeUtil.getCurrentTime8601());
					newHistory.setStatus(lastCaseStatus);
					// The appended entry repeats the restored status, stamped with the current
					// time.
					listTemporaryCase.add(newHistory);

					JsonObject paramUpdateCaseReopen = new JsonObject();
					paramUpdateCaseReopen.put("lastStatus", lastCaseStatus);
					paramUpdateCaseReopen.put("newHistory", listTemporaryCase);
					paramUpdateCaseReopen.put("caseId", request.getCaseId());

					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_STATUS,
							paramUpdateCaseReopen);
				}
			}
		}
	}

}
