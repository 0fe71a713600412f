package id.co.galnotia.pmn.doc.service;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentReferenceDTO;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.interimbill.InterimBillDocumentId;
import id.co.galnotia.pmn.model.document.interimbill.InterimBillHistory;
import id.co.galnotia.pmn.model.document.interimbill.RequestInterimBillDoc;
import id.co.galnotia.pmn.model.pmncase.GetAdmissionId;
import id.co.galnotia.pmn.model.pmncase.history.PmnCaseHistoryObjectDTO;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles document events: copies reference fields, records case and interim-bill history, and
 * pushes admission status to the TPA integration service.
 */
public class EventListenerService {

   /**
    * Logs under the DocumentEventListenerOperation category, so output from this class appears
    * there.
    */
   private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

   /**
    * With SUPPRESS_EXCEPTIONS, JsonPath reads through ctx give null for a missing path instead of
    * throwing.
    */
   Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
   ParseContext ctx = JsonPath.using(cfg);


   /**
    * Read once at class load. Null when unset, in which case hitTpaIntegration falls back to
    * DocumentConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL.
    */
   private static String TPA_INTEGRATION_URL;
   static {
      TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
   }

   private static String BPM_URL;
   static {
      BPM_URL = System.getenv("BPM_URL");
   }

   /**
    * One shared HttpUtil instance serves every call of this class.
    */
   private static HttpUtil mHttpUtil = HttpUtil.getInstance();

   /**
    * Copies caseId, admissionId and priorApprovalNo into pResponse and returns the same object.
    * pRequest.getReferences() must be non-null.
    */
   @NonBlocking
   public DocumentReference constructDocEventGenerate(
         DocumentReferenceDTO pRequest, DocumentReference pResponse) {
      pResponse.setCaseId(pRequest.getReferences().getCaseId());
      pResponse.setAdmissionId(pRequest.getReferences().getAdmissionId());
      pResponse.setPriorApprovalNo(pRequest.getReferences().getPriorApprovalNo());
      return pResponse;
   }

   /**
    * Both parts always run, even when part 1 already handled the type. The call fails only when
    * neither part reports a match.
    */
   @NonBlocking
   public void updateData(StatelessFunction.Context inv, String id, String type, String uniqueId, String lmlId, String billingDate, double totalBilling,
                          long timestamp, String claimSettlementId, boolean flagUpdate, boolean flagHnwi,String amendmentId,String topupLogId, String lengthOfStay, String price, String day, String treatmentNo) throws Exception {
      // Only the first eight arguments are logged.
      log.info("--TRACKER DATA started : {} {} {} {} {} {} {} {}", "id:" + id, "type:" + type,
              "uniqueId:" + uniqueId, "lmlId:" + lmlId, "billingDate:" + billingDate, "totalBilling:" + totalBilling,
              "timestamp:" + timestamp, "claimSettlementId:" + claimSettlementId);
      boolean checkPart1 = false;
      boolean checkPart2 = false;
      checkPart1 = updateDataPart1(inv, id, type, uniqueId, lmlId, billingDate, totalBilling, timestamp, claimSettlementId, flagUpdate, flagHnwi, amendmentId, topupLogId, lengthOfStay, price, day);
      checkPart2 = updateDataPart2(inv, id, type, uniqueId, lmlId, billingDate, totalBilling, timestamp, claimSettlementId, flagUpdate, flagHnwi, amendmentId, topupLogId, lengthOfStay, price, day, treatmentNo);
      if (!checkPart1 && !checkPart2) {
         log.error("ERROR UPDATE, NO TYPE FOUND FOR DATA: {} {} {}", "id:" + id, "type:" + type,
                 "uniqueId:" + uniqueId);
         throw new Exception("No type found");
      }

      log.info("DONE UPDATE : {} {} {}", "id:" + id, "type:" + type, "uniqueId:" + uniqueId);
   }

   @NonBlocking
   private void addPmnCaseHistory(StatelessFunction.Context inv, String id, String uniqueId, String activity,
                                  String remark, String type) throws Exception {
      PmnCaseHistoryObjectDTO history = new PmnCaseHistoryObjectDTO();

      history.setActivity(activity);
      history.setDate(TimeUtil.getCurrentTime8601());
      history.setRemark(remark);
      history.setUniqueId(uniqueId);
      history.setType(type);

      // Maps the case id to its history id, e.g. "Pmn::Case::42" becomes "Pmn::CaseHistory::42".
      // An id without that prefix passes through unchanged.
      String caseHistoryId = id.replace("Pmn::Case::", "Pmn::CaseHistory::");
      DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PMNCASE_HISTORY, new JsonObject()
              .put("caseHistoryId", caseHistoryId).put("history", JsonObject.mapFrom(history)));
      log.info("Update to PmnCaseHistory with id: {}, new history: {}", caseHistoryId,
              Json.encode(history));
   }

   /**
    * Records an interim-bill entry for case id. Creates the history entity on first use, otherwise
    * updates it, and always clears the case's interimBillFlag.
    */
   @NonBlocking
   private void addInterimBillHistory(StatelessFunction.Context inv, String id, RequestInterimBillDoc req, String type) throws Exception {

      // The release date comes from the letter date, re-encoded as ISO-8601. submitDate, by
      // contrast, is the current time.
      final Date release = TimeUtil.fromTimestampYyMmDdWithTime(req.getLetterDate());
      final String releaseDate = TimeUtil.toTime8601(release);
      InterimBillDocumentId uniqId = new InterimBillDocumentId();
      uniqId.setTimestamp(releaseDate);
      uniqId.setUniqueId(req.getUniqueId());
      // Each history entry carries exactly one document reference.
      List<InterimBillDocumentId> getUniqueId = Arrays.asList(uniqId);

      InterimBillHistory history = new InterimBillHistory();
      history.setSubmitDate(TimeUtil.getCurrentTime8601());
      history.setCostSubmitted(req.getInterimBill().getCostSubmitted());
      history.setCostApproved(req.getInterimBill().getCostApproved());
      history.setCostDecline(req.getInterimBill().getCostDecline());
      history.setDocs(getUniqueId);
      history.setType(type);
      history.setReleaseDate(releaseDate);

      JsonArray data = new JsonArray();
      data.add(JsonObject.mapFrom(history));
      String interimBillHistoryId = id.replace("Pmn::Case::",
              "Pmn::InterimBillHistory::");
      Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INTERIM_BILL_ID, new JsonObject().put("caseId", id));
      log.info("getInterimBill {}",dbReply.getBodyAsString());
      // An exact "[{}]" body is taken to mean the case has no interim-bill history yet. Any other
      // body, including an empty array, goes to the update path.
      if (dbReply.getBodyAsString().equals("[{}]")) {
         // The entity is created before PmnCase is pointed at it, so the case never links to a
         // missing id.
         DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnInterimBillHistory",
                 interimBillHistoryId, new JsonObject().put("caseId", id)
                         .put("history", data));

         log.info("Create to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId,
                 Json.encode(history));


         DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id, new JsonObject()
                 .put("interimBillHistory", interimBillHistoryId).put("interimBillFlag", false));
         log.info("create {}",interimBillHistoryId);
      } else {
         Message<?> dbReplyLatestInterimBill =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LATEST_INTERIM_BILL, new JsonObject().put("caseId", id));
         log.info("dataLatestInterimBill {}",dbReplyLatestInterimBill.getBodyAsString());
         // When the latest-bill query also returns "[{}]", only the cost fields and release date
         // are written. Otherwise the full history object is passed on.
         if(dbReplyLatestInterimBill.getBodyAsString().equals("[{}]")){
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DATA_INTERIMBILL_HISTORY, new JsonObject()
                    .put("interimBillHistoryId", interimBillHistoryId).put("costApproved", req.getInterimBill().getCostApproved())
                    .put("costDecline",req.getInterimBill().getCostDecline()).put("costSubmitted",req.getInterimBill().getCostSubmitted()).put("releaseDate",releaseDate));
         }else{
             DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_INTERIMBILL_HISTORY, new JsonObject()
                     .put("interimBillHistoryId", interimBillHistoryId).put("history", JsonObject.mapFrom(history)));
         }
         // Clears the flag through a query here, while the create path does it with updateEntity.
         DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_INTERIM_BILL_FLAG, new JsonObject()
                 .put("caseId", id).put("interimBillFlag", false));
         log.info("update {}",interimBillHistoryId);
         log.info("Update to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId,
                 Json.encode(history));

      }


   }

   /**
    * Loads the case's admission, stamps it and posts it to save_admission. An empty result from
    * any lookup throws ArrayIndexOutOfBoundsException.
    */
   @NonBlocking
   private void hitTpaIntegration(StatelessFunction.Context inv, String caseId, int admissionStatus, Boolean flagReopen) throws Exception {
      HttpUtil.Request lRequest = new HttpUtil.Request();

      // Both URLs get the "/save_admission" suffix.
      lRequest.setUrl(TPA_INTEGRATION_URL==null?DocumentConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL+"/save_admission":TPA_INTEGRATION_URL+"/save_admission");

      Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSIONID_BY_CASEID,new JsonObject().put("caseId", caseId));

      GetAdmissionId[] getAdmissionIds = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionId[].class);
      // Only the first admission id for the case is used.
      GetAdmissionId getAdmissionId = getAdmissionIds[0];

      dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSION,new JsonObject().put("admissionId", "Pru::Admission::"+getAdmissionId.getAdmissionId()));

      Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);
      Admission admission = admissions[0];
      // createdAt and modifiedAt are both overwritten with the current time. They come from two
      // separate calls, so they can differ.
      admission.setCreatedAt(TimeUtil.getTimeNowMilis());
      admission.setModifiedAt(TimeUtil.getTimeNowMilis());


      // Unboxes flagReopen, so a null value throws NullPointerException. A reopen sends the new
      // status whatever the current one is.
      if (flagReopen == true) {
         admission.setAdmissionStatus(admissionStatus);
         // The endpoint receives a JSON array holding the single admission.
         String body = "[" + Json.encode(admission) + "]";

            lRequest.setBody(body);

            // The API key comes from the first TPA record with code "PMN".
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_APIKEY_BY_TPACODE,new JsonObject().put("tpaCode", "PMN"));

            Tpa[] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);
            Tpa tpa = tpas[0];

            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-type", "application/json");
            headers.put("apiKey", tpa.getApiKey());
            lRequest.setHeaders(headers);

            log.info("hitTpaIntegration save_admission url: {} request header {} body {}",
                    lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

            // The response status is only logged. A failing status does not raise an exception
            // here.
            HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

            log.info("hitTpaIntegration save_admission response status={} result={}", lResponse.getStatus(),
                    Json.encode(lResponse.getBody()));

      // only admissions in one of these statuses get their status pushed to the TPA
      }else if(admission.getAdmissionStatus() == -1 ||
              admission.getAdmissionStatus() == 0 ||
              admission.getAdmissionStatus() == 1 ||
              admission.getAdmissionStatus() == 2 ||
              admission.getAdmissionStatus() == 3 ||
              admission.getAdmissionStatus() == 6 ||
              admission.getAdmissionStatus() == 7 ||
              admission.getAdmissionStatus() == 8) {
            admission.setAdmissionStatus(admissionStatus);
            String body = "[" + Json.encode(admission) + "]";

            lRequest.setBody(body);

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_APIKEY_BY_TPACODE,new JsonObject().put("tpaCode", "PMN"));

            Tpa[] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);
            Tpa tpa = tpas[0];

            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-type", "application/json");
            headers.put("apiKey", tpa.getApiKey());
            lRequest.setHeaders(headers);

            log.info("hitTpaIntegration save_admission url: {} request header {} body {}",
                    lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

            HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

            log.info("hitTpaIntegration save_admission response status={} result={}", lResponse.getStatus(),
                    Json.encode(lResponse.getBody()));
      }else{
         // Any other current status, such as 4 or 5, leaves the admission untouched and makes no
         // HTTP call.
         log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());
      }

   }




}
