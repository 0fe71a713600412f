/*
 * Sends a case's initial discharge data to the BPM dischargedReq endpoint. hitBpmInitialDischarge
 * looks up the prior approval number and admission id for the case, then posts them as JSON
 * together with the discharge date and total billing. It tries up to three times. When no attempt
 * returns 200, it stores a PmnHttpRetry entity holding the request, the last failed reply and a
 * flash notification built from case content, and returns false. The JsonPath parser and the HTTP
 * client are static and shared by all instances.
 */
package id.co.galnotia.pmn.casedischarge.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.GetCaseInformationID;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service class for discharge
 *
 */
public class CaseDischargeInitialService implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Read once from the environment when the class loads; a null value selects the default
	 * endpoint used below.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");
	private Logger sLog = LoggerFactory.getLogger(CaseDischargeInitialService.class);

	private static HttpUtil mHttpUtil = HttpUtil.getInstance();

	/**
	 * SUPPRESS_EXCEPTIONS makes reads of missing paths return null instead of throwing, so absent
	 * content fields end up as null in the notification.
	 */
	private static Configuration parseCtxConfig = Configuration.defaultConfiguration()
			.addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);
	
	/**
	 * Forwards dischargeDate and totalBilling unchanged as strings. The first element of the case
	 * lookup is required, so an empty result array makes the index access throw.
	 */
	@NonBlocking
	public boolean hitBpmInitialDischarge(final StatelessFunction.Context context, String caseId, String dischargeDate, String totalBilling) throws Exception {

		GetCaseInformationID[] getCaseInformationIDs = null;
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(
				context,
				QueryConstant.GET_PRIORAPPROVALNO_AND_ADMISSIONID,
				new JsonObject()
				.put("caseId",caseId)
				);
		// The reply body is decoded as an array, and only its first element supplies the prior
		// approval number and admission id.
		getCaseInformationIDs = Json.decodeValue(dbReply.getBodyAsString(), GetCaseInformationID[].class);
		GetCaseInformationID getCaseInformationID = getCaseInformationIDs[0];

		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/dischargedReq" : BPM_URL + "/dischargedReq");
		
		// set param body
		JsonObject reqBody = new JsonObject()
			.put("caseId",caseId)
			.put("priorApprovalNo",getCaseInformationID.getPriorApprovalNo())
			.put("admissionId",getCaseInformationID.getAdmissionId())
			.put("timestamp",dischargeDate)
			.put("totalBilling",totalBilling);
		lRequest.setBody(Json.encode(reqBody));
		
		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);

		sLog.info("---Hit BPM caseDischargeInitial Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());

		HttpUtil.Response lResponse = null;
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// Makes three immediate attempts, and the first 200 returns true. Each non-200 reply
		// replaces the saved failed response, so only the last one is kept.
		for (int i = 0; i < 3; i++) {
			lResponse = mHttpUtil.executePost(lRequest);
			sLog.info("---Hit BPM caseDischargeInitial Response--- status : {} , body : {} , headers : {}",
					lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
			if (200 == lResponse.getStatus()) {
				return true;
			}
			failedHttpRetryResponse.setStatus(lResponse.getStatus());
			failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
			failedHttpRetryResponse.setBody(lResponse.getBody());
			sLog.error("Hit BPM caseDischargeInitial failed, hit will be retry.");
		}
		sLog.error("Hit BPM caseDischargeInitial has reached maximum retry. Request BPM will be save and retry later.");
		// Built from the same URL, headers and body that were sent, recorded as a POST.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());
		
		  // Stays empty when the content query returns nothing; the retry entity is saved in both
		  // cases.
		  DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		 
		  Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(
					context,
					QueryConstant.GET_CONTENT_FLASH_MESSAGE, 
					new JsonObject()
					.put("caseId", caseId)
				);
		  if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			  RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			  List<String> hospitals = new ArrayList<>();
			  hospitals.add(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID",String.class) );
			  
			  flashNotifRecipient.setHospitalsID(hospitals);
			  flashNotif.setRecipient(flashNotifRecipient);
			  
			  MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			  flashNotifMetadata.setPatientName(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient",String.class) );
			  // The AdmissionID metadata is taken from the row's approverNumber field and reused
			  // in the message text.
			  flashNotifMetadata.setAdmissionID(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].approverNumber",String.class) );
			  flashNotifMetadata.setPolicyNo(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo",String.class) );
			  flashNotifMetadata.setStatus(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus",String.class) );
			  flashNotifMetadata.setFlag(	parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag",String.class) );
			  flashNotifMetadata.setMessageType("Text");
			  
			  flashNotif.setMetadata(flashNotifMetadata);
			  
			  ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			  flashNotifReference.setTypeEventAdmission("event-case-process");
			  flashNotifReference.setIdPmnCase(caseId);
			  flashNotif.setReference(flashNotifReference);
			  
			  flashNotif.setMessage( String.format("Proses pemulangan pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
					  flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()) );
			  
			  // The message template alone is longer than 50 characters, so the summary ends up as
			  // the message's first 50 characters.
			  if(flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50)
				  flashNotif.setSummary(flashNotif.getMessage().substring(0,50));
			  else
				  flashNotif.setSummary(flashNotif.getMessage());
			  
			  flashNotif.setSubject( "Case Process" );

		  }
		  
		// The id logged below is the key under which the PmnHttpRetry entity is created.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest,
				failedHttpRetryResponse,
				flashNotif
				);
		sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
		DataEntityHelperPrutopia.createEntity(context, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
		// A false return means all three attempts failed and a retry record was created.
		return false;
	}

}
