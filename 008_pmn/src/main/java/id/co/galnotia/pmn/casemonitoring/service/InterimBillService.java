/*
 * Records interim bill submissions for a case and works out whether the case may submit one.
 * createInterimBill appends an entry to the case's interim-bill history record, creating that
 * record and linking it on the PmnCase the first time, and also logs a case-history entry; it
 * returns the four fields that hitBpmInterimBillReq then posts to the BPM endpoint. After three
 * failed posts, hitBpmInterimBillReq saves the request, the last response and a flash notification
 * as a PmnHttpRetry entity. interimBillDetail returns the stored history plus an interimBillFlag
 * derived from the initial discharge date, the latest release date and today. All methods share
 * the static BPM_URL, the HttpUtil singleton and a JsonPath context.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.casemonitoring.exception.CannotSaveDataException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.interimbill.InterimBillHistory;
import id.co.galnotia.pmn.model.document.interimbill.InterimBillRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.history.PmnCaseHistoryObjectDTO;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler service for interim bill functions
 *
 *
 */
public class InterimBillService implements Serializable{
	private Logger log = LoggerFactory.getLogger(InterimBillService.class);
	private static final long serialVersionUID = 1L;
	/**
	 * Read once when the class loads. When unset, a fixed address is used; when set,
	 * "/interimBillReq" is appended, so the value should not end with a slash.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	
	/**
	 * SUPPRESS_EXCEPTIONS makes JsonPath return null for a missing path instead of throwing, so
	 * the String reads below may yield null when a row lacks a field.
	 */
	private static Configuration cfg = Configuration.defaultConfiguration()
		        .addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext ctx = JsonPath.using(cfg);
	

	/**
	 * Handler for create interim bill Stateless Function
	 *
	 * @param inv - Stateless function invocation context
	 * @param req - request for interim bill
	 * @return JsonObject of message to be forwarded (send)
	 * @throws Exception
	 */
    @NonBlocking
    public JsonObject createInterimBill (StatelessFunction.Context inv, InterimBillRequest req) throws Exception{

    	// A new entry starts with approved and declined cost at "0"; only the submitted cost comes
    	// from the request.
    	InterimBillHistory history = new InterimBillHistory();
    	history.setCostApproved("0");
    	history.setCostDecline("0");
    	history.setCostSubmitted(req.getInterimBillCostSubmitted());
    	history.setSubmitDate(TimeUtil.getCurrentTime8601());
    	history.setDocs(req.getDocs());
    	history.setType("request-interim-bill-pmndoctemp");
    	
    	JsonArray data = new JsonArray();
    	data.add(JsonObject.mapFrom(history));
    	// The history id is the case id with its prefix swapped, so "Pmn::Case::123" becomes
    	// "Pmn::InterimBillHistory::123". A case id without that prefix is used unchanged.
    	String interimBillHistoryId = req.getCaseId().replace("Pmn::Case::", "Pmn::InterimBillHistory::");
    	
    	// The reply decides the branch below: create a new history record, or append to the
    	// existing one.
    	Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INTERIM_BILL_ID, new JsonObject().put("caseId", req.getCaseId()));

        log.info ("getInterimBill {}", dbReply.getBodyAsString());

        // The case-history entry is written before the interim bill history, so it stays recorded
        // even if the create below throws CannotSaveDataException.
        addPmnCaseHistory(inv, req.getCaseId()
    			, "", "Perhitungan Sementara","Pengajuan Perhitungan Sementara", "request-interim-bill-pmndoctemp"); 

    	// Only the exact body "[{}]" counts as "no history yet"; any other body, including "[]",
    	// takes the append branch.
    	if(dbReply.getBodyAsString().equals("[{}]")) {
        	Message<?> result;
    		result = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnInterimBillHistory", interimBillHistoryId, 
        			new JsonObject().put("caseId", req.getCaseId()).put("history", data));
            // A nonzero status aborts before the PmnCase is linked, so the case never points at a
            // record that failed to save.
            if (result.getStatus().getCode() != 0) {
                throw new CannotSaveDataException();
            }
            log.info ("Create to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId, Json.encode(history));
            
            // Links the case to the new record and resets interimBillFlag to false; the reply of
            // this update is not checked.
            DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(), 
            		new JsonObject().put("interimBillHistory", interimBillHistoryId).put("interimBillFlag", false));
            
            log.info("create {}", interimBillHistoryId);

    	}else {
    		// Appends the single new entry through an update query against the derived id; the
    		// reply is not checked.
    		DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_INTERIMBILL_HISTORY, new JsonObject().put("interimBillHistoryId", interimBillHistoryId).put("history", JsonObject.mapFrom(history)));
            log.info("update {}", interimBillHistoryId);
    		log.info ("Update to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId, Json.encode(history));

    	}


		// Only these four fields are returned; hitBpmInterimBillReq encodes this object as its
		// request body.
		JsonObject input = new JsonObject();
	   	input.put("caseId", req.getCaseId());
		input.put("priorApprovalNo", req.getPriorApprovalNo());
    	input.put("admissionId", req.getAdmissionId());
    	input.put("interimBillCostSubmitted", req.getInterimBillCostSubmitted());
		
		return input;
    }
    
    @NonBlocking
    public boolean hitBpmInterimBillReq(StatelessFunction.Context inv,JsonObject req) throws Exception {
		// hit bpmIntf
		HttpUtil.Request lRequest = new HttpUtil.Request();

		// The URL is rebuilt on every call from the static BPM_URL.
		String urlBpmInterimBill = (BPM_URL == null ? "http://10.171.86.22/pmn-bpmintf/rest/api/interimBillReq"
				: BPM_URL + "/interimBillReq");

		lRequest.setUrl(urlBpmInterimBill);

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		headers.put("Content-type", "application/json");

		lRequest.setHeaders(headers);
		lRequest.setBody(Json.encode(req));

		log.info("---Hit BPM InterimBillReq Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());
		HttpUtil.Response lResponse = null;
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		// Makes up to three attempts back to back, with no delay. failedHttpRetryResponse is
		// overwritten each time, so it holds the last failure.
		for (int i = 0; i < 3; i++) {
			lResponse = mHttpUtil.executePost(lRequest);

			log.info("---Hit BPM InterimBillReq Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(),
					lResponse.getBody(), lResponse.getHeaders());

				// Only status 200 counts as success; any other status, including other 2xx codes,
				// is retried.
				if (200 == lResponse.getStatus())
					return true;

				failedHttpRetryResponse.setStatus(lResponse.getStatus());
				failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
				failedHttpRetryResponse.setBody(lResponse.getBody());

				log.error("Hit BPM InterimBillReq failed, hit will be retry.");
			
		

		}

		// Reached only after three non-200 responses; the method then persists everything needed
		// to replay the post and returns false.
		log.error("Hit BPM InterimBillReq has reached maximum retry. Request BPM will be save and retry later.");

		// Save Hit BPM Request to retry later
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
				lRequest.getHeaders(), lRequest.getBody());

		// set flash notification for http retry
		DocumentFlashNotification flashNotif = new DocumentFlashNotification();
		// Notification content is looked up by caseId. If DataEntityHelperPrutopia.isNull reports
		// the reply empty, flashNotif stays unfilled but is still saved with the retry.
		Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_CONTENT_FLASH_MESSAGE,
				new JsonObject().put("caseId", req.getString("caseId")));

		if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {

			RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
			List<String> hospitals = new ArrayList<>();
			// Each field is read from the first row of the reply, and the body is reparsed for
			// every read.
			hospitals.add(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
			flashNotifRecipient.setHospitalsID(hospitals);
			flashNotif.setRecipient(flashNotifRecipient);

			MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
			flashNotifMetadata
					.setPatientName(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
			flashNotifMetadata
					.setAdmissionID(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId", String.class));
			flashNotifMetadata.setPolicyNo(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
			flashNotifMetadata.setStatus(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus", String.class));
			
			flashNotifMetadata.setFlag(ctx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
			flashNotifMetadata.setMessageType("Text");
			flashNotif.setMetadata(flashNotifMetadata);

			ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
			flashNotifReference.setTypeEventAdmission("event-case-process");
			flashNotifReference.setIdPmnCase(req.getString("caseId"));
			flashNotif.setReference(flashNotifReference);

			// The message embeds the patient name and admission id read above; either may print as
			// "null" when the row lacks it.
			flashNotif.setMessage(String.format(
					"Pengajuan Interim Bill pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
					flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));

			// The summary is the first 50 characters when the message has at least 50, otherwise
			// the whole message.
			if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
				flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
			} else {
				flashNotif.setSummary(flashNotif.getMessage());
			}
			flashNotif.setSubject("Case Process");

		}

		// The retry id comes from HttpRetry itself and is logged before the save so the stored
		// entity can be traced.
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
				flashNotif);
		
		log.info("Save retry hit bpm with id : {}", httpRetry.getId());
		// The create result is not checked; the method returns false whether or not the retry was
		// stored.
		DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
		return false;

	}
    
    @NonBlocking
    public String interimBillDetail(StatelessFunction.Context inv, InterimBillRequest req) throws Exception {
    	// All five queries are keyed by caseId. Callers get a pretty-printed JSON string with
    	// "history" (a list or null) and "interimBillFlag".
    	String query = QueryConstant.GET_INTERIM_BILL_HISTORY;
    	String latest = QueryConstant.GET_LATEST_INTERIM_BILL;
        String update = QueryConstant.UPDATE_INTERIM_BILL_FLAG;
        String getFlag = QueryConstant.GET_INTERIM_BILL_FLAG;
        String getInitialDischargeDate = QueryConstant.GET_INITIAL_DISCHARGE_DATE;
        log.info("data request {}", Json.encode(req));
        // Created per call because SimpleDateFormat is not thread-safe. Dates are parsed and
        // compared by calendar day in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	Calendar cal = Calendar.getInstance();
    	JsonObject result = new JsonObject();
    	Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject().put("caseId", req.getCaseId()));


        // With no history, a request whose days value is below 5 returns
        // {"history":null,"interimBillFlag":false} without touching the database.
        if(reply.getBodyAsString().equalsIgnoreCase("[]") || reply.getBodyAsString() == null || reply.getBodyAsString().isEmpty()) {
        	
            if(req.getDays() < 5){
            	result.putNull("history");
            	result.put("interimBillFlag", false);
            	return result.encodePrettily();
            }
            // A non-empty reply means an initial discharge date exists, and the flag depends on
            // it.
            Message<?> initialDischargeDate = DataEntityHelperPrutopia.queryEntity(inv, getInitialDischargeDate, new JsonObject().put("caseId", req.getCaseId()));
            if(!initialDischargeDate.getBodyAsString().equalsIgnoreCase("[]")) {
            	log.info("dischargeDate data {}",initialDischargeDate.getBodyAsString());
            	String dischargeDate = ctx.parse(initialDischargeDate.getBodyAsString()).read("$[0].initialDischargeDate", String.class);
            	// Today is formatted and reparsed so both sides of the comparison are midnight
            	// dates. Without this, the current time would make today compare after a same-day
            	// discharge date.
            	String timeNow = sdf.format(cal.getTime());
    			// Keeps only the leading yyyy-MM-dd part of the stored timestamp, dropping time
    			// and zone.
    			String initialDate = dischargeDate.substring(0,10);
    			Date timeNowDate = sdf.parse(timeNow);
    			Date initial = sdf.parse(initialDate);
    			// The flag-update query runs once regardless of the dates, and the stored flag is
    			// read back after it.
    			DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
    			Message<?> interimBillFlag = DataEntityHelperPrutopia.queryEntity(inv, getFlag, new JsonObject().put("caseId", req.getCaseId()));
    			boolean flag = ctx.parse(interimBillFlag.getBodyAsString()).read("$[0].interimBillFlag", boolean.class);
    			// A discharge date on or before today runs the update again and forces the flag to
    			// true; a future date keeps the stored flag.
    			if(initial.equals(timeNowDate) || initial.before(timeNowDate)) {
    				reply = DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
    				result.put("interimBillFlag", true);
    				flag = true;
    			}else {
    				result.put("interimBillFlag", flag);
    			}
    			result.putNull("history");
		    	// Overwrites the put just above with the same value, because flag was set to true
		    	// in the first branch.
		    	result.put("interimBillFlag", flag);
            }else {
            	// With no discharge date, the update query still runs, and the stored flag is
            	// returned as read.
            	DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
    			Message<?> interimBillFlag = DataEntityHelperPrutopia.queryEntity(inv, getFlag, new JsonObject().put("caseId", req.getCaseId()));
    			boolean flag = ctx.parse(interimBillFlag.getBodyAsString()).read("$[0].interimBillFlag", boolean.class);
    			result.putNull("history");
    			result.put("interimBillFlag", flag);

            }
        }
        else {
        	log.info("body {}", reply.getBodyAsString());
        	// With history present, every row is returned as a list, and the flag is then worked
        	// out from the latest record.
        	List<?> history = ctx.parse(reply.getBodyAsString()).read("$[*]", List.class);
        	result.put("history", history);
        	// A latest-record reply of "[{}]" means no usable latest entry, and the flag is false.
        	reply = DataEntityHelperPrutopia.queryEntity(inv, latest, new JsonObject().put("caseId", req.getCaseId()));
        	if(!reply.getBodyAsString().equalsIgnoreCase("[{}]")) {
        		Message<?> initialDischargeDate = DataEntityHelperPrutopia.queryEntity(inv, getInitialDischargeDate, new JsonObject().put("caseId", req.getCaseId()));
        		if(!initialDischargeDate.getBodyAsString().equalsIgnoreCase("[]")) {
        			log.info("dischargeDate data {}",initialDischargeDate.getBodyAsString());
            		String dischargeDate = ctx.parse(initialDischargeDate.getBodyAsString()).read("$[0].initialDischargeDate", String.class);
            		// releaseDate must be present and at least 10 characters long, because it is
            		// cut with substring below.
            		String releaseDate = ctx.parse(reply.getBodyAsString()).read("$[0].releaseDate", String.class);
            		reply = DataEntityHelperPrutopia.queryEntity(inv, getFlag, new JsonObject().put("caseId", req.getCaseId()));
            		boolean interimBillFlag = ctx.parse(reply.getBodyAsString()).read("$[0].interimBillFlag", boolean.class);
            		String latestDate = releaseDate.substring(0,10);
        			String timeNow = sdf.format(cal.getTime());
        			String initialDate = dischargeDate.substring(0,10);
        			Date release =  sdf.parse(latestDate);
        			Date timeNowDate = sdf.parse(timeNow);
        			Date initial = sdf.parse(initialDate);
        			log.info("latest {}",release);
        			log.info("timeNow {}",timeNowDate);
        			log.info("initial {}",initial);
        			// The later of the two dates governs. With a release on day 10, a discharge on
        			// day 12 and today being day 11, the discharge is after the release but not
        			// yet reached, so the stored flag is returned.
        			if(initial.after(release)) {
        				if(initial.equals(timeNowDate) || initial.before(timeNowDate)) {
        					reply = DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
        					result.put("interimBillFlag", true);
        				}else {
        					result.put("interimBillFlag", interimBillFlag);
        				}
             		}else {
             			// When the discharge date is not after the release date, the release date
             			// is compared with today instead: on or before today forces the flag to
             			// true.
             			if(release.equals(timeNowDate) || release.before(timeNowDate)) {
             				reply = DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
             				result.put("interimBillFlag", true);
             			}else {
             				result.put("interimBillFlag", interimBillFlag);
             			}
             		}  
        		}
        		else {
        			// Without a discharge date, only the latest release date is compared with
        			// today, using the same on-or-before rule.
        			String releaseDate = ctx.parse(reply.getBodyAsString()).read("$[0].releaseDate", String.class);
        			reply = DataEntityHelperPrutopia.queryEntity(inv, getFlag, new JsonObject().put("caseId", req.getCaseId()));
        			boolean interimBillFlag = ctx.parse(reply.getBodyAsString()).read("$[0].interimBillFlag", boolean.class);
        			
        			String latestDate = releaseDate.substring(0,10);
        			String timeNow = sdf.format(cal.getTime());
        			Date release =  sdf.parse(latestDate);
        			Date timeNowDate = sdf.parse(timeNow);
        			log.info("latest {}",release);
        			log.info("timeNow {}",timeNowDate);
        			if(release.equals(timeNowDate) || release.before(timeNowDate)) {
        				reply = DataEntityHelperPrutopia.queryEntity(inv, update, new JsonObject().put("caseId", req.getCaseId()));
        				result.put("interimBillFlag", true);
        			}else {
        				result.put("interimBillFlag", interimBillFlag);
        			}
        		}

        	}else {
        		result.put("interimBillFlag", false);
        		
        	}
        }
    	return result.encodePrettily();
    }
    
    /**
     * Appends one entry to the case's history record, whose id is derived by swapping
     * "Pmn::Case::" for "Pmn::CaseHistory::". createInterimBill passes an empty uniqueId. The
     * update reply is not checked, so a failed append is only visible in the log.
     */
    @NonBlocking
	private void addPmnCaseHistory(StatelessFunction.Context inv, String caseId, String uniqueId, String activity, String remark, String type) throws Exception{
    	PmnCaseHistoryObjectDTO history = new PmnCaseHistoryObjectDTO();
    	history.setActivity(activity);
    	history.setDate(TimeUtil.getCurrentTime8601());
    	history.setRemark(remark);
    	history.setUniqueId(uniqueId);
    	history.setType(type);
    	
    	String caseHistoryId = caseId.replace("Pmn::Case::", "Pmn::CaseHistory::");
    	
    	//Update where _id = caseHistoryId
    	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PMNCASE_HISTORY, 
    			new JsonObject().put("caseHistoryId", caseHistoryId).put("history", JsonObject.mapFrom(history)));

		log.info ("Update to PmnCaseHistory with id: {}, new history: {}", caseHistoryId, Json.encode(history));
	}

}
