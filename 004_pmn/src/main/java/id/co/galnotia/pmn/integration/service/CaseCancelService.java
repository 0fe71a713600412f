/*
 * Cancels a hospital case through two separate calls. cancelCase writes the cancellation into the
 * PmnCase entity and then, for admissions in certain states, posts the admission with its new
 * status to the TPA integration service. hitBpmCancelCase sends the cancellation to the BPM
 * service, trying up to three times. When every attempt fails, it stores a PmnHttpRetry record
 * holding the request, the last failed response and a flash notification built from the case's
 * data. The environment URLs, the HTTP client and the JSON parse context are static and shared by
 * all instances.
 */
package id.co.galnotia.pmn.integration.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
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

	private final Logger log = LoggerFactory.getLogger(CaseCancelService.class);
	/**
	 * Read once when the class loads; when it is unset, hitBpmCancelCase falls back to a fixed
	 * endpoint.
	 */
	private static final String BPM_URL = System.getenv("BPM_URL");
	private static final HttpUtil mHttpUtil = HttpUtil.getInstance();

	/**
	 * Read once at class load; the admission post goes to this value with /save_admission
	 * appended.
	 */
	private static final String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");

	/**
	 * With SUPPRESS_EXCEPTIONS, reading a path that is absent returns null instead of throwing, so
	 * missing fields in the flash-message row leave the matching notification fields null.
	 */
	private static final Configuration parseCtxConfig = Configuration.defaultConfiguration()
			.addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static final ParseContext parseCtx = JsonPath.using(parseCtxConfig);

	@NonBlocking
	public void cancelCase(StatelessFunction.Context inv, CaseCancelReq req, String email) throws Exception {
		// The case update runs first, so if it throws, the admission is never touched.
		updateCase(inv, req, "10.1", email);
		updateAdmissionTpa(inv, req.getAdmissionId(), 10);
	}

	@NonBlocking
	private void updateCase(StatelessFunction.Context inv, CaseCancelReq req, String caseStatus, String email)
			throws DataNotFound {
		// One timestamp serves as both modifiedDate and the history entry's date, so the two
		// always match.
		String currentDate = TimeUtil.getCurrentTime8601();
		log.info("****UPDATE PMNCASE FOR CANCEL**** user {}, caseId {}", email, req.getCaseId());
		JsonObject cancelJson = new JsonObject().put("cancelBy", email).put("cancelDate", req.getCancelDate())
				.put("reasonKeyword", req.getReasonKeyword()).put("reasonLong", req.getReasonLong())
				.put("role", req.getRole()).put("reasonCode", req.getReasonCode());

		// The notes key is added only when notes are present, so a null gives no key rather than a
		// JSON null; the BPM body below follows the same rule.
		if (null != req.getNotes()) {
			cancelJson.put("notes", req.getNotes());
		}

		JsonObject updatePayload = new JsonObject().put("cancel", cancelJson).put("caseStatus", caseStatus)
				.put("modifiedDate", currentDate)
				.put("caseHistory", new JsonArray().add(new JsonObject().put("status", caseStatus).put("date", currentDate)));
		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(), updatePayload);

	}

	@NonBlocking
	private void updateAdmissionTpa(StatelessFunction.Context inv, String admissionId, Integer admissionStatus)
			throws Exception {
		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(TPA_INTEGRATION_URL + "/save_admission");

		// The admission id is prefixed with Pru::Admission:: for the query, and only the first
		// returned row is used.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSION,
				new JsonObject().put("admissionId", "Pru::Admission::" + admissionId));
		assert dbReply != null;
		Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);
		Admission admission = admissions[0];
		// modifiedAt is set before the status test, so when the status is outside the accepted set
		// the change stays in memory and is never sent.
		admission.setModifiedAt(TimeUtil.getTimeNowMilis());

		// Only these current statuses are overwritten with the new one; any other status leads to
		// a log line and no request.
		if (admission.getAdmissionStatus() == -1 || admission.getAdmissionStatus() == 0
				|| admission.getAdmissionStatus() == 1 || admission.getAdmissionStatus() == 2
				|| admission.getAdmissionStatus() == 3 || admission.getAdmissionStatus() == 6
				|| admission.getAdmissionStatus() == 7 || admission.getAdmissionStatus() == 8) {
			admission.setAdmissionStatus(admissionStatus);
			// The TPA service receives the admission wrapped in a one-element JSON array.
			String body = "[" + Json.encode(admission) + "]";

			lRequest.setBody(body);

			// The apiKey header comes from the first Tpa record for tpaCode PMN.
			dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_APIKEY_BY_TPACODE,
					new JsonObject().put("tpaCode", "PMN"));
			assert dbReply != null;
			Tpa[] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);
			Tpa tpa = tpas[0];
			Map<String, String> headers = new HashMap<>();
			headers.put("Accept", "application/json");
			headers.put("Content-type", "application/json");
			headers.put("apiKey", tpa.getApiKey());
			lRequest.setHeaders(headers);
			log.info("****UPDATE PMNADMISSION FOR CANCEL**** admissionId {}", admissionId);
			// headers carry the apiKey and are left out of the log
			log.info("hitTpaIntegration case cancel url: {} body {}", lRequest.getUrl(), lRequest.getBody());
			// The response is only logged; a non-success status neither throws nor changes
			// anything else in this method.
			HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
			log.info("hitTpaIntegration case cancel response status={} result={}", lResponse.getStatus(),
					Json.encode(lResponse.getBody()));
		} else {
			log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());
		}
	}

	@NonBlocking
	public boolean hitBpmCancelCase(StatelessFunction.Context inv, CaseCancelReq req, String email) throws Exception {

		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/cancel/hospital"
				: BPM_URL + "/cancel/hospital");

		// priorApprovalNo is filled with the admission id, so both keys carry the same value, and
		// the cancel date is sent under timestamp.
		JsonObject reqBody = new JsonObject().put("admissionId", req.getAdmissionId()).put("caseId", req.getCaseId())
				.put("priorApprovalNo", req.getAdmissionId()).put("cancelBy", email)
				.put("timestamp", req.getCancelDate()).put("reasonKeyword", req.getReasonKeyword())
				.put("reasonLong", req.getReasonLong()).put("reasonCode", req.getReasonCode())
				.put("role", req.getRole());

		if (null != req.getNotes()) {
			reqBody.put("notes", req.getNotes());
		}

		lRequest.setBody(Json.encode(reqBody));

		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");

		lRequest.setHeaders(headers);

		log.info("---Hit BPM cancelCase Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();

		// Makes up to three posts back to back, with no wait between them, and returns true on the
		// first status 200. Each non-200 response overwrites failedHttpRetryResponse, so after
		// three failures it holds only the last one. An exception from executePost leaves the
		// method without saving a retry record.
		for (int i = 0; i < 3; i++) {
			HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
			log.info("---Hit BPM cancelCase Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(),
					lResponse.getBody(), lResponse.getHeaders());
			if (200 == lResponse.getStatus()) {
				return true;
			} else {
				failedHttpRetryResponse.setStatus(lResponse.getStatus());
				failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
				failedHttpRetryResponse.setBody(lResponse.getBody());
				log.error("Hit BPM cancelCase failed, hit will be retry.");
			}
		}
		log.error("Hit BPM cancelCase has reached maximum retry. Request BPM will be save and retry later.");

		// The saved request repeats the method, URL, headers and body, so the same call can be
		// replayed later.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());

		DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId", req.getCaseId()));

		// The notification is filled only when the content query returns data; otherwise an empty
		// DocumentFlashNotification is still stored with the retry.
		if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {

			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();

			List<String> hospitals = new ArrayList<>();

			// Each field is read from the first row, and the body is parsed again for every read;
			// the hospital id becomes the single recipient.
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

			flashNotif.setMessage(String.format("Proses pembatalan perawatan dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
					flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()));

			// Messages of 50 characters or more are cut to their first 50 for the summary, and
			// shorter ones are kept whole; for example, a 120-character message yields its first
			// 50 characters.
			if (!flashNotif.getMessage().equals("") && flashNotif.getMessage().length() >= 50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
			} else {
				flashNotif.setSummary(flashNotif.getMessage());
			}

			flashNotif.setSubject("Case Process");
		}

		// The id that HttpRetry reports is logged and then used as the entity key. Returning false
		// tells the caller that BPM was not reached and that the call was stored for a later
		// retry.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(),
				httpRetryRequest, failedHttpRetryResponse, flashNotif);

		log.info("Save retry hit bpm with id : {}", httpRetry.getId());
		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry",
				httpRetry.getId(), httpRetry);

		return false;
	}
}
