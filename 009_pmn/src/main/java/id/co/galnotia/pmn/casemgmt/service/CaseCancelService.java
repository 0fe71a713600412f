/*
 * Cancels a case, updates its admission through the TPA integration, and tells the BPM service
 * about the cancel, saving a retry record if that call fails. cancelCase first writes the cancel
 * details and status "10.1" onto the PmnCase entity. It then loads the admission and, if its
 * current status is in an allowed set, sets it to 10 and posts it to the TPA save_admission
 * endpoint with an API key looked up by TPA code. hitBpmCancelCase is a separate entry point: it
 * posts the cancel to BPM up to three times, and if no attempt returns 200 it stores a
 * PmnHttpRetry entity. That entity holds the request, the last failed response and a flash
 * notification built from the case's content. findCancelReason returns the inpatient or outpatient
 * cancel-reason list.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.CaseCancelReq;
import id.co.galnotia.pmn.model.pmncase.ReasonCancelReq;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseCancelService {
	
	private Logger log = LoggerFactory.getLogger(CaseCancelService.class);
	/**
	 * Read once at class load; when the variable is unset, hitBpmCancelCase falls back to a fixed
	 * endpoint instead of appending a path.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	/**
	 * Read once at class load and used as the base of the save_admission endpoint in
	 * updateAdmissionTpa.
	 */
	private static String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
	/**
	 * SUPPRESS_EXCEPTIONS makes a read of a missing JSON path return null instead of throwing, so
	 * absent fields in the flash-message query leave notification fields null.
	 */
	private static Configuration parseCtxConfig =  Configuration.defaultConfiguration().addOptions(new Option[] { Option.SUPPRESS_EXCEPTIONS });
	private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);
	
	
	/**
	 * The case is updated before the admission, so if updateAdmissionTpa throws, PmnCase is
	 * already marked cancelled and the exception reaches the caller instead of the SUCCESS reply.
	 */
	@SuppressWarnings("unchecked")
	@NonBlocking
	public String cancelCase(StatelessFunction.Context inv, CaseCancelReq req, String userType, String hospitalId, String email) throws Exception {
		//update PmnCase
		updateCase(inv, req, "10.1", email);
		//update PmnAdmission
		updateAdmissionTpa(inv, req.getAdmissionId(), 10);

		// The reply is reached only when both updates return without an exception, so cancelStatus
		// is always the fixed value SUCCESS.
		JsonObject reply = new JsonObject().put("cancelStatus", "SUCCESS").put("caseId",  req.getCaseId());
		return reply.toString();
	}

	@NonBlocking
	public String findCancelReason(StatelessFunction.Context inv, ReasonCancelReq req) throws Exception {
		// The same docId is sent for both reason types; only the query text changes.
		String docId = "Pru::CancelReason::1";
		log.info("****FIND CANCEL CASE REASONS****, docId {}", docId);
		// A null type defaults to inpatient, and any value other than "outpatient"
		// (case-insensitive), for example "daycare", also gets the inpatient query.
		if (null == req.getType()) {
			req.setType("inpatient");
		}
		JsonObject jObj = new JsonObject().put("docId", docId);
		String query = QueryConstant.GET_CANCEL_REASON_INPATIENT;
		if (req.getType().equalsIgnoreCase("outpatient")) {
			query = QueryConstant.GET_CANCEL_REASON_OUTPATIENT;
		}
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, query, jObj);
		// The raw query result body is returned as a string without decoding.
		return dbReply.getBodyAsString();
	}
	
	@NonBlocking
	private void updateCase(StatelessFunction.Context inv, CaseCancelReq req, String caseStatus, String email) throws DataNotFound {

		// One timestamp is taken so that modifiedDate and the new history entry carry the same
		// value.
		String currentDate = TimeUtil.getCurrentTime8601();
		log.info("****UPDATE PMNCASE FOR CANCEL**** user {}, caseId {}", email, req.getCaseId());
		
		JsonObject cancelJson = new JsonObject().put("cancelBy", email)
				.put("cancelDate", req.getCancelDate())
				.put("reasonKeyword", req.getReasonKeyword())
				.put("reasonLong", req.getReasonLong())
				.put("role", req.getRole())
				.put("reasonCode", req.getReasonCode());
		// The notes key is left out of the cancel block when the request has no notes.
		if (null != req.getNotes()) {
			cancelJson.put("notes", req.getNotes());
		}
		// The history array holds a single entry whose status and date repeat caseStatus and
		// currentDate.
		JsonObject updatePayload = new JsonObject()
				.put("cancel", cancelJson)
				.put("caseStatus", caseStatus)
				.put("modifiedDate", currentDate)
				.put("caseHistory", new JsonArray().add(new JsonObject()
						.put("status", caseStatus)
						.put("date", currentDate)));
		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(), updatePayload);	
	}
	
	@NonBlocking
	void updateAdmissionTpa(StatelessFunction.Context inv, String admissionId, Integer admissionStatus) throws Exception {
		
		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(TPA_INTEGRATION_URL + "/save_admission");
		// The admission key is built by prefixing the ID, e.g. "123" becomes
		// "Pru::Admission::123"; the query result is an array and only its first element is used,
		// so an empty result throws ArrayIndexOutOfBoundsException.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSION, new JsonObject().put("admissionId", "Pru::Admission::" + admissionId));
		Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);
		
		Admission admission = admissions[0];
		// Both createdAt and modifiedAt are reset to now on the object that is posted.
		admission.setCreatedAt(TimeUtil.getTimeNowMilis());
		admission.setModifiedAt(TimeUtil.getTimeNowMilis());
		//only update the admission status when the current status is one of these codes
		if (admission.getAdmissionStatus() == -1 ||
			admission.getAdmissionStatus() == 0 ||
			admission.getAdmissionStatus() == 1 ||
			admission.getAdmissionStatus() == 2 ||
			admission.getAdmissionStatus() == 3 ||
			admission.getAdmissionStatus() == 6 ||
			admission.getAdmissionStatus() == 7 ||
			admission.getAdmissionStatus() == 8) {
			// The caller's status (10 from cancelCase) is applied only from statuses -1, 0, 1, 2,
			// 3, 6, 7 and 8; an admission at status 4, for example, is only logged and nothing is
			// posted.
			admission.setAdmissionStatus(admissionStatus);
			
			// The admission is wrapped in brackets so that the endpoint receives a one-element
			// JSON array.
			String body = "[" + Json.encode(admission) + "]";
			lRequest.setBody(body);
			
			// The apiKey header comes from the first Tpa row for code "PMN".
			dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_APIKEY_BY_TPACODE, new JsonObject().put("tpaCode", "PMN"));
			Tpa[] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);
			Tpa tpa = tpas[0]; 
			Map<String, String> headers = new HashMap<>();
			headers.put("Accept", "application/json");
			headers.put("Content-type", "application/json");
			headers.put("apiKey", tpa.getApiKey());
			lRequest.setHeaders(headers);
			
			log.info("****UPDATE PMNADMISSION FOR CANCEL**** admissionId {}", admissionId);
			log.info("hitTpaIntegration case cancel url: {} body {}", lRequest.getUrl(), lRequest.getBody());
			// The response is only logged; a non-success status does not raise, so cancelCase
			// still replies SUCCESS.
			HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
			log.info("hitTpaIntegration case cancel response status={} result={}", lResponse.getStatus(), Json.encode(lResponse.getBody()));
			
		}else {
			log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());
		}	
	}
	
	@NonBlocking
	public boolean hitBpmCancelCase(StatelessFunction.Context inv, CaseCancelReq req, String email) throws Exception {
		HttpUtil.Request lRequest = new HttpUtil.Request();
		// When BPM_URL is set, "/cancel/hospital" is appended to it.
		lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/cancel/hospital" : BPM_URL + "/cancel/hospital" );
		JsonObject reqBody = new JsonObject()
				.put("admissionId", req.getAdmissionId())
				.put("caseId", req.getCaseId())
				.put("priorApprovalNo", req.getAdmissionId())
				.put("cancelBy", email)
				.put("timestamp", req.getCancelDate())
				.put("reasonKeyword", req.getReasonKeyword())
				.put("reasonLong", req.getReasonLong())
				.put("reasonCode", req.getReasonCode())
				.put("role", req.getRole());
		if (null != req.getNotes()) {
			reqBody.put("notes", req.getNotes());
		}
		lRequest.setBody(Json.encode(reqBody));
		
		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);
		
		log.info("---Hit BPM cancelCase Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());
		HttpUtil.Response lResponse = null;
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// Up to three attempts are made, returning true on the first 200. Each failure overwrites
		// failedHttpRetryResponse, so it holds the last one; for example 500, 503, 200 returns
		// true on the third try.
		for (int i = 0; i < 3; i++) {
			//Send HTTP POST For CANCEL BPM 
			lResponse = mHttpUtil.executePost(lRequest);
			log.info("---Hit BPM cancelCase Response--- status : {} , body : {} , headers : {}",
					lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
			if (200 == lResponse.getStatus()) {
				return true;
			}
			failedHttpRetryResponse.setStatus(lResponse.getStatus());
			failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
			failedHttpRetryResponse.setBody(lResponse.getBody());
			log.error("Hit BPM cancelCase failed, hit will be retry.");
		}

		// --- RETRY SAVE ---
		log.error("Hit BPM cancelCase has reached maximum retry. Request BPM will be save and retry later.");
		// This point is reached only after three non-200 responses; the same URL, headers and body
		// are kept for a later resend.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());
		
		//Document Flash Notification Start
		DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId", req.getCaseId()));
		// When no content row exists, flashNotif stays empty but is still stored in the retry
		// record.
		if (DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			//do nothing
		} else {
			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals = new ArrayList<>();
			// Each field re-parses the body and reads from the first row; a missing field yields
			// null rather than an exception.
			hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);
			flashNotif.setRecipient(flashNotifRecipient);
			
			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
			flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId", String.class));
			flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
			flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus", String.class));
			flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);
			
			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(req.getCaseId());
			flashNotif.setReference(flashNotifReference);
			
			// The user-facing message, written in Indonesian, is formatted with the patient name
			// and admission ID read just above.
			flashNotif.setMessage(String.format("Proses pembatalan perawatan dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses", flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));
			// The summary is the first 50 characters of the message, or the whole message when it
			// is shorter than 50.
			if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
			}else {
				flashNotif.setSummary(flashNotif.getMessage());
			}
			flashNotif.setSubject("Case Process");
		}
		//Document Flash Notification End
		
		//HTTP RETRY SAVE START
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);
		log.info("Save retry hit bpm with id : {}", httpRetry.getId());
		// The retry record is keyed by its own id; the false return tells the caller that BPM was
		// not reached during this call.
		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
		//HTTP RETRY SAVE END
		
		return false;
	}
	

}
