/*
 * Stores a hospital's final medical record on a discharge case and forwards the same request to
 * the BPM endpoint. submitRMA looks the case up by caseId, clears any earlier record when the
 * lookup row flags an update, stamps the submit time, and then writes the record under
 * discharge.finalMedicalRecord of the PmnCase entity. hitBPM posts the whole request as JSON,
 * trying up to three times. If every attempt fails, it saves a retry entity that holds the
 * request, the last failed reply and a flash notification built from case data. The two methods
 * share only the static JsonPath parser and HTTP client, and nothing here requires calling one
 * before the other.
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
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.discharge.ReqSubmitFinalMedicalRecord;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TextUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargeFinalMedicalService {
	
	private Logger log = LoggerFactory.getLogger(CaseDischargeSearchService.class);
	
    /**
     * With SUPPRESS_EXCEPTIONS, JsonPath reads return null for missing paths instead of throwing,
     * and the null check on the first row below relies on that.
     */
    private static Configuration cfg = Configuration.defaultConfiguration()
            .addOptions(Option.SUPPRESS_EXCEPTIONS);
    private static ParseContext ctx = JsonPath.using(cfg);
    
    /**
     * Read once when the class loads; when it is unset, hitBPM falls back to a fixed default
     * endpoint.
     */
    private static String BPM_URL = System.getenv("BPM_URL");
    private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	
	/**
	 * Throws DataNotFound when the case lookup returns no first row or the entity update reports a
	 * nonzero status code; otherwise it mutates the request's final medical record by setting its
	 * submit date, then persists it.
	 */
	@NonBlocking
	public void submitRMA(final StatelessFunction.Context inv, ReqSubmitFinalMedicalRecord req) throws Exception{
		
		log.error("--STARTING SUBMIT RMA--");
		
        Message<?> checkCase =  DataEntityHelperPrutopia.queryEntity(
        		inv,
        		QueryConstant.GET_CASE_FOR_RMA,
                new JsonObject().put("caseId", req.getCaseId())
        );
        
        // A null body or a reply without a first row counts as a missing case.
        if(checkCase.getBodyAsString() == null
        		|| ctx.parse(checkCase.getBodyAsString()).read("$[0]", Object.class) == null) {
        	log.error("--[ERROR] NO CASE FOUND FOR CASEID {}--", req.getCaseId());
        	throw new DataNotFound();
        }
        
    	boolean isUpdate = ctx.parse(checkCase.getBodyAsString()).read("$[0].isUpdate", Boolean.class);
    	// The row is parsed again for each field; this caseId appears only in log lines, while the
    	// queries and the update use req.getCaseId().
    	String caseId = ctx.parse(checkCase.getBodyAsString()).read("$[0].caseId", String.class);
    	
    	// The date is stamped on the request object before serialization, so the stored record
    	// carries the submit time.
    	req.getFinalMedicalRecord().setSubmitRmaDate(TimeUtil.getCurrentTime8601());
    	
    	// For a case flagged as an update, the clear query runs before the write; its reply is not
    	// inspected.
    	if(isUpdate) {
    		log.error("--RECEIVED UDPATE REQUEST WITH CASEID {}--", caseId);
    		DataEntityHelperPrutopia.queryEntity(
            		inv,
            		QueryConstant.CLEAR_FINAL_MEDICAL_RECORD,
                    new JsonObject().put("caseId", req.getCaseId())
            );
    		log.error("--CLEARED RMA DATA FOR CASEID {}--", caseId);
    	}

		log.error("--UPDATE CASEID {} WITH DATA = {}--", caseId, Json.encode(req.getFinalMedicalRecord()));
    	JsonObject jsonReq = new JsonObject();
    	jsonReq = JsonObject.mapFrom(req.getFinalMedicalRecord());
    	// Writes only the nested discharge.finalMedicalRecord object onto the PmnCase entity keyed
    	// by the request's caseId.
    	Message<?> upsert = DataEntityHelperPrutopia.updateEntity(
                inv,
                "PRUTOPIA",
                "PmnCase",
                req.getCaseId(),
                new JsonObject().put("discharge",new JsonObject().put("finalMedicalRecord",jsonReq))
            );
    	// Any nonzero status code from the update is treated as a failure and reported as
    	// DataNotFound.
    	if (upsert.getStatus().getCode() != 0) {
			throw new DataNotFound();
		}
		
	}
	
	/**
	 * Returns true as soon as one POST answers 200; after three non-200 replies it saves the retry
	 * entity and returns false.
	 */
	@NonBlocking
	public boolean hitBPM(final StatelessFunction.Context inv, ReqSubmitFinalMedicalRecord req) throws Exception {

	    HttpUtil.Request lRequest = new HttpUtil.Request();
	    log.error("----BPM URL---- {}", TextUtil.removeScriptTags(BPM_URL));
	    // When BPM_URL is unset, a fixed default endpoint is used; otherwise /submittedRMA is
	    // appended to the configured base.
	    lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/submittedRMA" : BPM_URL+"/submittedRMA");
	    // The whole request object becomes the POST body, not just the final medical record.
	    lRequest.setBody(Json.encode(req));
	    Map<String, String> headers = new HashMap<String, String>();
	    headers.put("Content-type", "application/json");
	    lRequest.setHeaders(headers);
	    log.info("---Hit BPM caseDischargeFinalMedical Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());
	    HttpUtil.Response lResponse = null;
	    HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
	    // Makes up to three immediate attempts with no delay between them; each failure overwrites
	    // failedHttpRetryResponse, so after the loop it holds only the third reply.
	    for (int i = 0; i < 3; i++) {
	    	lResponse = mHttpUtil.executePost(lRequest);
	    	log.info("---Hit BPM caseDischargeFinalMedical Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
	        if (200 == lResponse.getStatus()) {
	          return true;
	        }
	        failedHttpRetryResponse.setStatus(lResponse.getStatus());
	        failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
	        failedHttpRetryResponse.setBody(lResponse.getBody());
	        log.error("Hit BPM caseDischargeFinalMedical failed, hit will be retry.");
	    }
	    log.error("Hit BPM caseDischargeFinalMedical has reached maximum retry. Request BPM will be save and retry later.");
	    // Copies the exact URL, headers and body used in the attempts, recorded as a POST.
	    HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(),
	            lRequest.getBody());
	    // Stays empty when the content query has no result; the retry entity is saved either way.
	    DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		 
		  Message<?> dbReplyContentFlashMessage =  DataEntityHelperPrutopia.queryEntity(
					inv,
					QueryConstant.GET_CONTENT_FLASH_MESSAGE, 
					new JsonObject()
					.put("caseId", req.getCaseId())
				);
		  // Every field comes from the first row of the content query; fields missing from that
		  // row come back as null because of SUPPRESS_EXCEPTIONS.
		  if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
			  RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			  List<String> hospitals = new ArrayList<>();
			  hospitals.add(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID",String.class) );
			  
			  flashNotifRecipient.setHospitalsID(hospitals);
			  flashNotif.setRecipient(flashNotifRecipient);
			  
			  MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			  flashNotifMetadata.setPatientName(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient",String.class) );
			  // The AdmissionID metadata is filled from the row's approverNumber field and is also
			  // used in the message text.
			  flashNotifMetadata.setAdmissionID(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].approverNumber",String.class) );
			  flashNotifMetadata.setPolicyNo(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo",String.class) );
			  flashNotifMetadata.setStatus(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus",String.class) );
			  flashNotifMetadata.setFlag(	ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag",String.class) );
			  flashNotifMetadata.setMessageType("Text");
			  
			  flashNotif.setMetadata(flashNotifMetadata);
			  
			  ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			  flashNotifReference.setTypeEventAdmission("event-case-process");
			  flashNotifReference.setIdPmnCase(req.getCaseId());
			  flashNotif.setReference(flashNotifReference);
			  
			  flashNotif.setMessage( String.format("Resume Medis pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
					  flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()) );
			  
			  // The summary is capped at the message's first 50 characters. The fixed template
			  // text alone exceeds 50 characters, so this message always takes the first branch:
			  // for example, a 140-character message gives a 50-character summary.
			  if(flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50)
				  flashNotif.setSummary(flashNotif.getMessage().substring(0,50));
			  else
				  flashNotif.setSummary(flashNotif.getMessage());
			  
			  flashNotif.setSubject( "Case Process" );

		  }
		  
	    // The timestamp, request, last failed reply and the notification (possibly empty) are
	    // combined into one record and saved as a PmnHttpRetry entity under the record's own id.
	    HttpRetry httpRetry = new HttpRetry(
	    		TimeUtil.getCurrentTimeStamp(), 
	    		httpRetryRequest, 
	    		failedHttpRetryResponse,
	    		flashNotif);
	    log.info("Save retry hit bpm with id : {}", httpRetry.getId());
	    DataEntityHelperPrutopia.createEntity(
	    		inv,
	            "PRUTOPIA",
	            "PmnHttpRetry",
	            httpRetry.getId(),
	            httpRetry);
	    return false;
	}

}
