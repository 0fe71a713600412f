/*
 * Manages top-up logs for a case: creating and storing a log, sending it to an external BPM
 * endpoint over HTTP, asking for a document to be generated, and reading back the latest log for a
 * case. createDocumentTopupLog saves the entity, links its id to the case, and calls
 * hitDocInterface when the log carries data. hitBpmtopupLog fills in the request from the
 * database, posts it up to three times, and after three failures stores a retry record with a
 * flash notification for later processing. The lookup methods decode query replies and use only
 * the first row. The HTTP client, BPM base URL and JsonPath parser are static and shared by every
 * instance.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.casemonitoring.exception.CannotSaveDataException;
import id.co.galnotia.pmn.casemonitoring.exception.TopUpLogNotCreatedExpection;
import id.co.galnotia.pmn.casemonitoring.exception.TopUpLogNotFoundExpection;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.suspend.DocumentListSearchDTO;
import id.co.galnotia.pmn.model.document.topup.log.CreateDocumentTopupResponse;
import id.co.galnotia.pmn.model.document.topup.log.DocumentDetailTopUpRequest;
import id.co.galnotia.pmn.model.document.topup.log.DocumentListTopUpId;
import id.co.galnotia.pmn.model.document.topup.log.DocumentSubmitTopupLog;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLog;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogApprovalAction;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogLimit;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogLma;
import id.co.galnotia.pmn.model.document.topup.log.TopupDataBpmRequest;
import id.co.galnotia.pmn.model.document.topup.log.TopupLogBpmRequest;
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

public class TopupLogService implements Serializable {
	private Logger log = LoggerFactory.getLogger(TopupLogService.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Read once when the class loads, so a later change to the environment variable is not seen
	 * until the class is loaded again.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	/**
	 * SUPPRESS_EXCEPTIONS makes a JsonPath read return null for a missing path instead of
	 * throwing, so absent columns in the flash-message row become null metadata fields.
	 */
	private static com.jayway.jsonpath.Configuration cfg = com.jayway.jsonpath.Configuration.defaultConfiguration()
			.addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext ctx = JsonPath.using(cfg);

	/**
	 * Returns the encoded response holding case, admission and prior-approval ids plus the top-up
	 * log id, either the one passed in or a newly generated one.
	 */
	@NonBlocking
	public String createDocumentTopupLog(StatelessFunction.Context inv, DocumentTopupLog document) throws Exception {
		CreateDocumentTopupResponse response = new CreateDocumentTopupResponse();
		response.setCaseId(document.getCaseId());
		response.setAdmissionId(document.getAdmissionId());
		response.setPriorApprovalNo(document.getPriorApprovalNo());
		// A flag of TRUE means the log already exists: its id is echoed back and nothing is saved
		// or linked. Both null and FALSE take the create path.
		if (Boolean.TRUE.equals(document.getFlag())) {
			response.setTopupLogId(document.getTopupLogId());
		} else {
			// The id has a fixed prefix and a random UUID suffix, and the same value is the entity
			// key and the id linked to the case.
			String guid = "Pmn::TopupLog::" + UUID.randomUUID().toString();
			document.setTopupLogId(guid);
			document.setCreated(TimeUtil.getTimeNowMilis());
			// The flag is cleared before saving, so the TRUE marker is never stored with the
			// entity.
			document.setFlag(null);

			Message<?> result = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnTopupLog", guid, document);

			// A nonzero status code means the save failed. The method throws before linking the id
			// to the case or generating a document.
			if (result.getStatus().getCode() != 0)
				throw new CannotSaveDataException();
			DocumentSubmitTopupLog dataTopupLogSave = new DocumentSubmitTopupLog();
			dataTopupLogSave.setCreated(TimeUtil.getTimeNowMilis());
			dataTopupLogSave.setId(guid);
			// Links the new log id and its creation time to the case. This reply is not checked,
			// so a failed link does not stop the method.
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_TOPUP_LOG,
					new JsonObject().put("data", new JsonObject(Json.encode(dataTopupLogSave)))
							.put("caseId", document.getCaseId()));

			// Document generation runs only when the log has a data section. A log without data is
			// saved and linked but gets no document.
			if (null != document.getData()) {
				hitDocInterface(inv, document);
			}

			response.setTopupLogId(guid);
		}
		return Json.encode(response);
	}

	/**
	 * Returns true as soon as the endpoint answers 200. It returns false once three attempts fail
	 * and a retry record has been stored. The request's limit object is changed in place, and
	 * getData() and getLimit() must be non-null.
	 */
	@NonBlocking
	public boolean hitBpmtopupLog(StatelessFunction.Context inv, DocumentTopupLog requestTopupLog) throws Exception {
		
		HttpUtil.Request lRequest = new HttpUtil.Request();
		// Getting Life Assured Name and provider name
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_AND_PROVIDER,
				new JsonObject().put("caseId", requestTopupLog.getCaseId()));

		// The reply is decoded as an array, and only element 0 supplies the life assured and
		// provider names, so the query must return at least one row.
		DocumentTopupLogLimit[] limitTopupLog = Json.decodeValue(reply.getBodyAsString(),
				DocumentTopupLogLimit[].class);

		// Mapping data to send the request
		TopupDataBpmRequest data = new TopupDataBpmRequest();
		long dateTime = TimeUtil.getTimeNowMilis();
		String dateNow = String.valueOf(dateTime);
		// The creation time is stored as the string form of epoch milliseconds, for example
		// "1700000000000".
		requestTopupLog.getData().getLimit().setCreatedDate(dateNow);
		requestTopupLog.getData().getLimit().setLifeAssuredName(limitTopupLog[0].getLifeAssuredName());
		requestTopupLog.getData().getLimit().setProviderName(limitTopupLog[0].getProviderName());

		// Falls back to a default endpoint when BPM_URL is not set
		String urlBpmTopupLog = BPM_URL == null ? "http://203.0.113.10/pmn-bpmintf/rest/api/requestTopUpLog"
				: BPM_URL + "/requestTopUpLog";

		lRequest.setUrl(urlBpmTopupLog);
		Map<String, String> headers = new HashMap<>();
		headers.put("Accept", "application/json");
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);

		List<DocumentTopupLogLma> listMedicalInformation = new ArrayList<>();
		List<DocumentTopupLogApprovalAction> listApprovalAction = new ArrayList<>();
		List<DocumentTopupLogLimit> listLimit = new ArrayList<>();

		// The target body expects lists, so each single section is wrapped as a one-element list.
		listMedicalInformation.add(requestTopupLog.getData().getMedicalInformation());
		listApprovalAction.add(requestTopupLog.getData().getApprovalAction());
		listLimit.add(requestTopupLog.getData().getLimit());

		TopupLogBpmRequest requestBody = new TopupLogBpmRequest();
		requestBody.setCaseId(requestTopupLog.getCaseId());
		requestBody.setAdmissionId(requestTopupLog.getAdmissionId());
		requestBody.setPriorApprovalNo(requestTopupLog.getPriorApprovalNo());
		data.setMedicalInformation(listMedicalInformation);
		data.setApprovalAction(listApprovalAction);
		data.setLimit(listLimit);
		data.setNotes(requestTopupLog.getData().getNotes());
		requestBody.setData(data);

		// The body is encoded once and reused for every attempt and for the stored retry request.
		lRequest.setBody(Json.encode(requestBody));
		log.info("---Hit BPM topUpLOG Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());

		HttpUtil.Response lResponse = null;

		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// The attempts run back to back with no delay. Only status 200 counts as success, so any
		// other status, including other 2xx codes, leads to another attempt.
		for (int i = 0; i < 3; i++) {
			lResponse = mHttpUtil.executePost(lRequest);
			log.info("---Hit BPM topUpLOG Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(),
					lResponse.getBody(), lResponse.getHeaders());
			if (200 == lResponse.getStatus()) {
				return true;
			}
			// keep the failed response for the retry record
			failedHttpRetryResponse.setStatus(lResponse.getStatus());
			failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
			failedHttpRetryResponse.setBody(lResponse.getBody());

			log.error("Hit BPM topUpLOG failed, hit will be retry.");
		}

		log.error("Hit BPM topUpLOG has reached maximum retry. Request BPM will be save and retry later.");

		// The saved request copies the URL, headers and body so the same POST can be replayed
		// later.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());
		
		// build flash notification stored with the retry
		DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId", requestTopupLog.getCaseId()));

		//Check if not null	
		if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals = new ArrayList<>();
			// Each field reads row 0 of the reply, parsing the body again for each read.
			hospitals.add(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);
			flashNotif.setRecipient(flashNotifRecipient);

			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata.setPatientName(
					ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
			flashNotifMetadata.setAdmissionID(
					ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId", String.class));
			flashNotifMetadata.setPolicyNo(
					ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
			flashNotifMetadata.setStatus(
					ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus", String.class));
			flashNotifMetadata.setFlag(
					ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);

			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(requestTopupLog.getCaseId());
			flashNotif.setReference(flashNotifReference);
			// The patient name and admission id from the metadata are placed into the fixed
			// message template.
			flashNotif.setMessage(String.format(
					"Pengajuan Topup Log pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
					flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));

			// The summary is cut to the first 50 characters when the message has at least 50, for
			// example a 130-character message gives characters 0 to 49. Shorter messages are used
			// whole.
			if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
			} else {
				flashNotif.setSummary(flashNotif.getMessage());
			}
			flashNotif.setSubject("Case Process");
		}

		
		// The retry record takes its id and timestamp from its constructor, and that id is also
		// the entity key.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);
		log.info("Save retry hit bpm with id : {}", httpRetry.getId());
		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
		// False is returned even if saving the retry record fails, because that save's reply is
		// not checked.
		return false;

	}

	/**
	 * Asks the pmnDocumentGenerate entity to build a document from the full top-up log. The reply
	 * is only logged, so a failed generation does not reach the caller.
	 */
	@NonBlocking
	public void hitDocInterface(StatelessFunction.Context inv, DocumentTopupLog requestDataDocument) throws DataNotFound {
		PmnDocument requestDocGenerate = new PmnDocument();
		requestDocGenerate.setAdmissionId(requestDataDocument.getAdmissionId());
		requestDocGenerate.setBpmId("");
		requestDocGenerate.setCaseId(requestDataDocument.getCaseId());
		requestDocGenerate.setData(requestDataDocument);
		requestDocGenerate.setPriorApprovalNo("");
		// This type string chooses which document template the generator uses, while bpmId and
		// priorApprovalNo are sent as empty strings.
		requestDocGenerate.setType("topup-log-electronic-pmnloosemail");

		Message<?> reply = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate",
				new JsonObject(Json.encode(requestDocGenerate)));
		log.info("-- reply doc generate body: {} ,status: {}", reply.getBodyAsString(), reply.getStatus());

	}

	@NonBlocking
	public String getDocumentListTopUp(StatelessFunction.Context inv) throws Exception {
		JsonObject paramDocumentList = new JsonObject();
		// The metaId names the stored settings record that holds the top-up document list.
		paramDocumentList.put("metaId", "PmnDocument::ListDocumentTopUpSetting");
		Message<?> dataDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DATA_DOCUMENT_LIST_TOP_UP,
				paramDocumentList);
		List<DocumentListSearchDTO> result = Json.decodeValue(dataDb.getBodyAsString(),
				new TypeReference<List<DocumentListSearchDTO>>() {
				});

		// Only the first row's keyword list is returned, so an empty reply throws an index error
		// here.
		return Json.encode(result.get(0).getListDocumentByKeyword());
	}

	/**
	 * Returns the newest top-up log for the case, with the case-level flag copied onto it.
	 */
	@NonBlocking
	public String findTopUpDetail(StatelessFunction.Context inv, DocumentDetailTopUpRequest request) throws Exception {
		JsonObject paramGetCase = new JsonObject();
		paramGetCase.put("caseId", request.getCaseId());

		Message<?> replyDbCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_LIST_TOP_UP_ID,
				paramGetCase);
		// A reply body of "[{}]" counts as no data in the same way as a null reply.
		if (!DataEntityHelperPrutopia.isNull(replyDbCase)
				&& !"[{}]".equalsIgnoreCase(replyDbCase.getBodyAsString())) {
			List<DocumentListTopUpId> listDocumentId = Json.decodeValue(replyDbCase.getBodyAsString(),
					new TypeReference<List<DocumentListTopUpId>>() {
					});
			// The case's top-up entries are sorted in reverse natural order, so element 0 is the
			// greatest under the entry type's compareTo.
			Collections.sort(listDocumentId.get(0).getTopupLog(), Collections.reverseOrder());

			JsonObject paramGetDocumentTopUp = new JsonObject();
			// Only the id of that first entry after sorting is looked up; older entries are
			// ignored.
			paramGetDocumentTopUp.put("topupId", listDocumentId.get(0).getTopupLog().get(0).getId());

			Message<?> replyDbDocumentTopup = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_DOCUMENT_TOP_UP, paramGetDocumentTopUp);
			if (!DataEntityHelperPrutopia.isNull(replyDbDocumentTopup)
					&& !"[{}]".equalsIgnoreCase(replyDbDocumentTopup.getBodyAsString())) {

				List<DocumentTopupLog> documentTopup = Json.decodeValue(replyDbDocumentTopup.getBodyAsString(),
						new TypeReference<List<DocumentTopupLog>>() {
						});
				// The flag comes from the case row, not from the stored log, which had its flag
				// cleared when it was created.
				documentTopup.get(0).setFlag(listDocumentId.get(0).getFlag());
				return Json.encode(documentTopup.get(0));
			}
			// The case lists a top-up id, but no log document was found for it.
			throw new TopUpLogNotFoundExpection();
		}
		// The case has no top-up entries, which means no log has been created for it.
		throw new TopUpLogNotCreatedExpection();
	}
}
