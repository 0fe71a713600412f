/*
 * Turns document-upload and generated-event messages into writes on case-related entities through
 * DataEntityHelperPrutopia, then pushes statuses, notifications and mail. updateData passes one
 * uploaded document through updateDataPart1 and then updateDataPart2. Each is a long chain of
 * type-group checks that stores the document's unique id in a field, and updateData throws only
 * when neither half recognises the type. updateDataEventGenerated branches on a
 * DocumentReference's event type, runs the matching create or update helper, usually sets a case
 * status and calls hitTpaIntegration, notifies and mails, then stores any flash message it built.
 * All calls share the JsonPath context, the HttpUtil singleton and two endpoint bases read from
 * the environment.
 */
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

import com.fasterxml.jackson.core.type.TypeReference;
import id.co.galnotia.pmn.doc.constant.MailMessageConstant;
import id.co.galnotia.pmn.doc.constant.MessageConstant;
import id.co.galnotia.pmn.doc.exception.CaseIsOpen;
import id.co.galnotia.pmn.doc.exception.DataCaseNotFound;
import id.co.galnotia.pmn.doc.exception.InvoiceIsTrue;
import id.co.galnotia.pmn.doc.exception.SuspendDocumentEmpty;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.model.MessageNotificationEvent;
import id.co.galnotia.pmn.model.NotificationRequestEventPortal;
import id.co.galnotia.pmn.model.TypeMessageNotification;
import id.co.galnotia.pmn.model.UserModelSession;
import id.co.galnotia.pmn.model.admission.ContentSuspendPendingId;
import id.co.galnotia.pmn.model.admission.PendingDocumentId;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCasesDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMListRevise;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMReviseCaseClaimSettlemnetRequest;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseClaimSettlementDocContent;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.eventgenerated.log.PmnEventGeneratedLOGDTO;
import id.co.galnotia.pmn.model.document.eventgenerated.prelog.PmnEventGeneratedPreLOGRequest;
import id.co.galnotia.pmn.model.document.eventgenerated.prelog.PmnEventGeneratedPreLOGRequestData;
import id.co.galnotia.pmn.model.document.gop.DocumentGopData;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsInpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsTotalCostReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopTotalCost;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsInpatientRequest;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsRequest;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcInpatient;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcOutpatient;
import id.co.galnotia.pmn.model.document.hnwiPasientInfromation;
import id.co.galnotia.pmn.model.document.lml.PmnLmlDocument;
import id.co.galnotia.pmn.model.document.log.LOGDataRequest;
import id.co.galnotia.pmn.model.document.suspend.ContentDocumentSuspend;
import id.co.galnotia.pmn.model.document.suspend.ContentKeywordDocumentList;
import id.co.galnotia.pmn.model.document.suspend.DocumentListSearchDTO;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentIdDTO;
import id.co.galnotia.pmn.model.document.suspend.PendingDocumentModel;
import id.co.galnotia.pmn.model.document.suspend.PmnEventSuspendDocumentRequest;
import id.co.galnotia.pmn.model.document.topup.log.DocumentSubmitTopupLog;
import id.co.galnotia.pmn.model.mail.MailRequest;
import id.co.galnotia.pmn.model.mail.MailRequestContent;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetaDataInformationCase;
import id.co.galnotia.pmn.model.pmncase.CaseDate;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.GetCaseInformationID;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoringPruhubData;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmTherapy;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.MedicalTreatment;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PhysicalExamination;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnDailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.RoomInformation;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.Therapy;
import id.co.galnotia.pmn.model.pmncase.discharge.PmnDischarge;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLml;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlCreateDTO;
import id.co.galnotia.pmn.model.pmncase.monitoring.BillingInfoUploadDocument;
import id.co.galnotia.pmn.model.pmncase.monitoring.GetPatientInfoForBillingInfo;
import id.co.galnotia.pmn.model.pmncase.switchplan.HasSwitchPlan;
import id.co.galnotia.pmn.model.pmncase.switchplan.PmnSwitchPlan;
import id.co.galnotia.pmn.model.pmncase.switchplan.PmnSwitchPlanData;
import id.co.galnotia.pmn.model.reopen.HistoryCaseAdmissionStatus;
import id.co.galnotia.pmn.model.reopen.HistoryCaseStatus;
import id.co.galnotia.pmn.model.reopen.ListHistoryCaseStatus;
import id.co.galnotia.pmn.model.reopen.PmnEventReopenCaseRequest;
import io.vertx.core.json.EncodeException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles document events: copies reference fields, records case and interim-bill history, and
 * pushes admission status to the TPA integration service.
 * Turns a document upload event into updates of PRUTOPIA entities, choosing the target entity and
 * field from the document type.
 */
public class EventListenerService {

   /**
    * Logs under the DocumentEventListenerOperation category, so output from this class appears
    * there.
    * The logger is registered under DocumentEventListenerOperation, so these lines appear under
    * that class's name.
    */
   private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

   /**
    * With SUPPRESS_EXCEPTIONS, a JsonPath read of a path missing from the reply yields null
    * instead of throwing. A read such as "$[0].hospitalId" on an empty or differently shaped reply
    * therefore leaves the target variable null rather than aborting the event. Each caller must
    * then do its own null check.
    */
   Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
   /**
    * One parse context, built from cfg, is shared by every JsonPath read in this class: the
    * hospital id, the previous LML id, the cashier email, the case ids of a claim settlement and
    * the top-up count. It keeps no per-call state, so sharing it across invocations shares only
    * the configuration.
    */
   ParseContext ctx = JsonPath.using(cfg);


   /**
    * Base address of the TPA integration service. It is null when the environment variable is not
    * set, and hitTpaIntegration then falls back to
    * DocumentConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL. In both cases "/save_admission" is
    * appended, so the value must be a base without that path.
    */
   private static String TPA_INTEGRATION_URL;
   static {
      // Read once, when the class is loaded, so a change to the environment variable only takes
      // effect after a restart.
      TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
   }

   /**
    * Base address for BPM calls, null when unset. hitBpmDailyBilling appends "/dailyBilling" to a
    * configured value but uses a complete built-in URL when this is null. A configured value must
    * therefore be the base without that suffix.
    */
   private static String BPM_URL;
   static {
      // Also read once at class load, independently of TPA_INTEGRATION_URL.
      BPM_URL = System.getenv("BPM_URL");
   }

   /**
    * One instance, taken from HttpUtil's getInstance accessor, serves both the TPA save_admission
    * POST and the BPM daily-billing POST.
    */
   private static HttpUtil mHttpUtil = HttpUtil.getInstance();

   /**
    * Copies the case id, admission id and prior approval number from pRequest's references into
    * pResponse and returns that same pResponse object, so the caller's instance is changed in
    * place. pRequest.getReferences() must be non-null, because it is read three times with no
    * check.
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
    * Runs both dispatch halves for every document, not only until one matches. A type listed in
    * groups of both halves is therefore written twice. Arguments are positional and renamed inside
    * each half. claimSettlementId becomes vId and typeId, topupLogId becomes topupId and
    * idTopupLog, and lengthOfStay, price and day become los, price and day in part 1 but
    * dayStartId, admTypeId and idDay in part 2. Reordering a parameter here changes its meaning
    * downstream.
    */
   @NonBlocking
   public void updateData(StatelessFunction.Context inv, String id, String type, String uniqueId, String lmlId, String billingDate, double totalBilling,
                          long timestamp, String claimSettlementId, boolean flagUpdate, boolean flagHnwi,String amendmentId,String topupLogId, String lengthOfStay, String price, String day, String treatmentNo) throws Exception {
      log.info("--TRACKER DATA started : {} {} {} {} {} {} {} {}", "id:" + id, "type:" + type,
              "uniqueId:" + uniqueId, "lmlId:" + lmlId, "billingDate:" + billingDate, "totalBilling:" + totalBilling,
              "timestamp:" + timestamp, "claimSettlementId:" + claimSettlementId);
      // Both flags only record whether a half recognised the type; the calls below overwrite their
      // initial false.
      boolean checkPart1 = false;
      boolean checkPart2 = false;
      checkPart1 = updateDataPart1(inv, id, type, uniqueId, lmlId, billingDate, totalBilling, timestamp, claimSettlementId, flagUpdate, flagHnwi, amendmentId, topupLogId, lengthOfStay, price, day);
      checkPart2 = updateDataPart2(inv, id, type, uniqueId, lmlId, billingDate, totalBilling, timestamp, claimSettlementId, flagUpdate, flagHnwi, amendmentId, topupLogId, lengthOfStay, price, day, treatmentNo);
      // An exception is raised only when neither half knows the type. Example: a consent type
      // returns true from part 1 and false from part 2, so DONE is logged. An unknown type gives
      // false and false and throws "No type found"; neither half has written anything at that
      // point, since each returns false before any update.
      if (!checkPart1 && !checkPart2) {
         log.error("ERROR UPDATE, NO TYPE FOUND FOR DATA: {} {} {}", "id:" + id, "type:" + type,
                 "uniqueId:" + uniqueId);
         throw new Exception("No type found");
      }

      log.info("DONE UPDATE : {} {} {}", "id:" + id, "type:" + type, "uniqueId:" + uniqueId);
   }

   /**
    * Adds one timeline entry to the case's history entity. The entry holds the activity title,
    * remark, document unique id, document type and the current time in ISO-8601. The update
    * query's reply is not inspected, so an unmatched history key raises nothing here. Exceptions
    * thrown by the helper still reach the calling event.
    */
   @NonBlocking
   private void addPmnCaseHistory(StatelessFunction.Context inv, String id, String uniqueId, String activity,
                                  String remark, String type) throws Exception {
      PmnCaseHistoryObjectDTO history = new PmnCaseHistoryObjectDTO();

      history.setActivity(activity);
      history.setDate(TimeUtil.getCurrentTime8601());
      history.setRemark(remark);
      history.setUniqueId(uniqueId);
      history.setType(type);

      // The history entity shares the case's key suffix: "Pmn::Case::123" becomes
      // "Pmn::CaseHistory::123". An id without the "Pmn::Case::" prefix is left unchanged, so the
      // query would then name the case key itself.
      String caseHistoryId = id.replace("Pmn::Case::", "Pmn::CaseHistory::");
      DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PMNCASE_HISTORY, new JsonObject()
              .put("caseHistoryId", caseHistoryId).put("history", JsonObject.mapFrom(history)));
      log.info("Update to PmnCaseHistory with id: {}, new history: {}", caseHistoryId,
              Json.encode(history));
   }

   /**
    * Records one interim-bill release for a case. It converts the letter date and builds a history
    * entry with the submitted, approved and declined costs and the document id. It then either
    * creates the PmnInterimBillHistory entity and links it to the case, or changes the existing
    * one. Every path writes the case's interimBillFlag as false. Called by the interim-bill event
    * after createInterimBill and addPmnCaseHistory.
    */
   @NonBlocking
   private void addInterimBillHistory(StatelessFunction.Context inv, String id, RequestInterimBillDoc req, String type) throws Exception {

      // letterDate must be in the format TimeUtil.fromTimestampYyMmDdWithTime parses. The parsed
      // date is re-rendered as ISO-8601 and serves both as the document timestamp and as the
      // entry's release date, while submitDate is the processing time.
      final Date release = TimeUtil.fromTimestampYyMmDdWithTime(req.getLetterDate());
      final String releaseDate = TimeUtil.toTime8601(release);
      InterimBillDocumentId uniqId = new InterimBillDocumentId();
      uniqId.setTimestamp(releaseDate);
      uniqId.setUniqueId(req.getUniqueId());
      // A fixed-size one-element list, because each entry refers only to the document from this
      // request.
      List<InterimBillDocumentId> getUniqueId = Arrays.asList(uniqId);

      InterimBillHistory history = new InterimBillHistory();
      history.setSubmitDate(TimeUtil.getCurrentTime8601());
      history.setCostSubmitted(req.getInterimBill().getCostSubmitted());
      history.setCostApproved(req.getInterimBill().getCostApproved());
      history.setCostDecline(req.getInterimBill().getCostDecline());
      history.setDocs(getUniqueId);
      history.setType(type);
      history.setReleaseDate(releaseDate);

      // The array form is only needed when the entity is first created, where "history" must start
      // as a list holding this entry.
      JsonArray data = new JsonArray();
      data.add(JsonObject.mapFrom(history));
      // Same suffix rule as the case history: "Pmn::Case::123" maps to
      // "Pmn::InterimBillHistory::123", so a case has at most one interim-bill history under that
      // key.
      String interimBillHistoryId = id.replace("Pmn::Case::",
              "Pmn::InterimBillHistory::");
      // Existence is decided by comparing the raw reply body with the literal "[{}]", which this
      // query returns when no row matched. Any other body, even one that differs only in spacing,
      // counts as an existing history.
      Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INTERIM_BILL_ID, new JsonObject().put("caseId", id));
      log.info("getInterimBill {}",dbReply.getBodyAsString());
      // First interim bill for the case: the history entity is created holding only this entry,
      // then the case's interimBillHistory field is pointed at its key.
      if (dbReply.getBodyAsString().equals("[{}]")) {
         DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnInterimBillHistory",
                 interimBillHistoryId, new JsonObject().put("caseId", id)
                         .put("history", data));

         log.info("Create to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId,
                 Json.encode(history));


         // The case link is written after the entity exists, so the case never refers to a key
         // that has not been created yet. The flag is cleared in the same update.
         DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id, new JsonObject()
                 .put("interimBillHistory", interimBillHistoryId).put("interimBillFlag", false));
         log.info("create {}",interimBillHistoryId);
      } else {
         // A second query decides how the existing history changes. When GET_LATEST_INTERIM_BILL
         // also returns "[{}]", only the three cost figures and the release date go to
         // UPDATE_DATA_INTERIMBILL_HISTORY. Otherwise the whole new entry is passed to
         // UPDATE_INTERIMBILL_HISTORY.
         Message<?> dbReplyLatestInterimBill =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LATEST_INTERIM_BILL, new JsonObject().put("caseId", id));
         log.info("dataLatestInterimBill {}",dbReplyLatestInterimBill.getBodyAsString());
         if(dbReplyLatestInterimBill.getBodyAsString().equals("[{}]")){
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DATA_INTERIMBILL_HISTORY, new JsonObject()
                    .put("interimBillHistoryId", interimBillHistoryId).put("costApproved", req.getInterimBill().getCostApproved())
                    .put("costDecline",req.getInterimBill().getCostDecline()).put("costSubmitted",req.getInterimBill().getCostSubmitted()).put("releaseDate",releaseDate));
         }else{
             DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_INTERIMBILL_HISTORY, new JsonObject()
                     .put("interimBillHistoryId", interimBillHistoryId).put("history", JsonObject.mapFrom(history)));
         }
         // For an existing history the flag is cleared by a separate query on the case, not in the
         // entity update the create path uses.
         DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_INTERIM_BILL_FLAG, new JsonObject()
                 .put("caseId", id).put("interimBillFlag", false));
         log.info("update {}",interimBillHistoryId);
         log.info("Update to PmnInterimBillHistory with id: {}, new history: {}", interimBillHistoryId,
                 Json.encode(history));

      }


   }

   /**
    * Posts the case's admission record to the TPA save_admission endpoint with a replaced status.
    * It resolves the admission id from the case, loads the admission and stamps createdAt and
    * modifiedAt with the current time. It posts only when flagReopen is true or the stored status
    * is in the allowed set; callers here always pass a literal true or false. The reply status is
    * logged but not checked, so a refused post does not fail the event. Query and post exceptions
    * do propagate.
    */
   @NonBlocking
   private void hitTpaIntegration(StatelessFunction.Context inv, String caseId, int admissionStatus, Boolean flagReopen) throws Exception {
      HttpUtil.Request lRequest = new HttpUtil.Request();

      // "/save_admission" is appended to whichever base applies, and the environment value takes
      // precedence.
      lRequest.setUrl(TPA_INTEGRATION_URL==null?DocumentConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL+"/save_admission":TPA_INTEGRATION_URL+"/save_admission");

      Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSIONID_BY_CASEID,new JsonObject().put("caseId", caseId));

      // Only the first row is used. The query must return at least one row, because indexing [0]
      // of an empty array throws.
      GetAdmissionId[] getAdmissionIds = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionId[].class);
      GetAdmissionId getAdmissionId = getAdmissionIds[0];

      // The admission key is built from the bare id: an admission id "A1" becomes
      // "Pru::Admission::A1".
      dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSION,new JsonObject().put("admissionId", "Pru::Admission::"+getAdmissionId.getAdmissionId()));

      Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);
      Admission admission = admissions[0];
      // Both timestamps get the current time, so the stored createdAt is not carried into the
      // posted record.
      admission.setCreatedAt(TimeUtil.getTimeNowMilis());
      admission.setModifiedAt(TimeUtil.getTimeNowMilis());


      // Reopening skips the status check below and always posts, using the status the caller took
      // from the admission history.
      if (flagReopen == true) {
         admission.setAdmissionStatus(admissionStatus);
         // The endpoint receives a JSON array, so the single encoded admission is wrapped in
         // brackets to form a one-element list.
         String body = "[" + Json.encode(admission) + "]";

            lRequest.setBody(body);

            // The apiKey header comes from the first Tpa row registered under code "PMN". It is
            // looked up on every call, not cached.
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

            // executePost waits for the reply; only the status and body are logged.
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
            // The check uses the status stored before the overwrite. Example: a stored status of 3
            // with a new status of 9 passes, and 9 is posted. A stored status of 4 is not in the
            // list, so nothing is sent and the else branch logs 4.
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
         // Nothing is posted here, and the timestamp changes stay in the local object only.
         log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());
      }

   }

    /**
     * Entry point for generated events. It first gets the case's hospital id, used for portal
     * notifications, and the HNWI flag, used for the extra mail. It then walks an if/else chain on
     * req.getType(). Most branches store the payload, set a case status through
     * pmnUpdateCaseStatus, push an admission status to the TPA and build a flash message. An
     * unknown type throws before anything is written. After the chain, a non-null flash message is
     * stored as a new PmnFlashMessage entity.
     */
    @NonBlocking
    public void updateDataEventGenerated(StatelessFunction.Context inv, DocumentReference req) throws Exception {

        Message<?> dbReply = null;
        log.info("UPDATE DATA started - id: {} type: {} data: {}", req.getCaseId(), req.getType(), req.getData());

        // Status sent by hitTpaIntegration in the LOG and GOP branches; the other branches pass
        // literal values directly.
        int statusCode = 0;
        String uniqueId;
        DocumentFlashNotification messageDocument = null;
        
        //----------------get hospital ID for notifications--------------------
        String hospitalId = null;
        
        // A missing row leaves hospitalId null, and every later hitNotificationService call then
        // returns without sending.
        Message<?> dbReplyHospitalId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_ID, new JsonObject().put("caseId", req.getCaseId()));

        if (!DataEntityHelperPrutopia.isNull(dbReplyHospitalId)) {
            // Because exceptions are suppressed, a row without hospitalId also yields null instead
            // of an exception.
            hospitalId = ctx.parse(dbReplyHospitalId.getBodyAsString()).read("$[0].hospitalId", String.class);
        }
        //---------------------------------------------------------------------
        
        //-----------------------HNWI Checking---------------------------------
        Message<?> dbHnwiCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_INFORMATION_HNWI, new JsonObject().put("caseId", req.getCaseId()));
        // Stays false when the query finds nothing. Otherwise the first row's hnwi value decides
        // whether the branches below send the extra "PmnHnwi" mail.
        Boolean flagHnwi = false;
            
        if (DataEntityHelperPrutopia.isNull(dbHnwiCase)) {
            flagHnwi = false;
        } else {
            // The TypeReference keeps the generic list type, so each row decodes to
            // hnwiPasientInfromation.
            List<hnwiPasientInfromation> hnwiCase = Json.decodeValue(dbHnwiCase.getBodyAsString(), new TypeReference<List<hnwiPasientInfromation>>() {});
            flagHnwi = hnwiCase.get(0).getHnwi();
        }
        //---------------------------------------------------------------------

        if (Arrays.asList(new String[]{"event-lml-request"}).contains(req.getType())) 
        {
            // This branch casts the payload instead of re-encoding it. req.getData() must
            // therefore already be a PmnLmlCreateDTO instance, or a ClassCastException ends the
            // event.
            PmnLmlCreateDTO reqLml = (PmnLmlCreateDTO) req.getData();
            PmnLml response = createLml(inv, reqLml, req.getCaseId());
            log.info(" ----LML with Case Id {} created----",response.getCaseId());

            // The seven trailing arguments of getContentMessage are optional values placed into
            // the message. Each branch passes null for the ones its template does not use, such as
            // the claim settlement id, reasons or plan names.
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LMLQuestions.getDataType(), 
            MessageConstant.MESSAGE_FILL_LML, null, null, null, null, null, null, null);
            
            // In this branch both the notification and the hospital mail depend on a message being
            // found. The HNWI mail below is sent either way and has no message body.
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            } else {
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LMLQuestions.getDataType());
                hitEmailService(inv, req.getCaseId(), "Release LML", "PmnDecissionHospital", messageDocument.getMessage());
            }
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Release LML", "PmnHnwi", null);
            }
        }        
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_LOG).contains(req.getType())) 
        {
            // LOG events split into a revise path and an approve/reject path; only the
            // approve/reject path changes the case status and calls the TPA.
            log.info("------event generated: {} {} -------------", req.getType(), req.getCaseId()); 

            // Revise: the payload is stored as the case's letterOfGuarantee through the
            // LOGDataRequest route of createLOG. A "Revisi LOG" history entry is added and the
            // hospital is notified and mailed. This path changes no status and makes no TPA push.
            if (req.getType().equalsIgnoreCase("event-revise-log"))
            {
                // Encoding and then decoding turns the loosely typed payload into LOGDataRequest,
                // mapping fields by JSON name.
                LOGDataRequest dataReqLog = Json.decodeValue(Json.encode(req.getData()), LOGDataRequest.class);
                createLOG(inv, null, dataReqLog, req.getCaseId());
                uniqueId = dataReqLog.getUniqueId();
                addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "LOG", "Revisi LOG", 
                    DocumentConstant.DOCREQ_TYPE_LOG[0]);
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReviseLOG.getDataType(), 
                MessageConstant.MESSAGE_REVISE_LOG, null, null, null, null, null, null, null);
    
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.ReviseLOG.getDataType());
            
                hitEmailService(inv, req.getCaseId(), "Revise LOG", "PmnDecissionHospital", messageDocument.getMessage());
            }
            else
            {
                // Every LOG type in the list except "event-revise-log" arrives here. Only
                // "event-log-approved" counts as approval; every other type takes the rejection
                // path.
                PmnEventGeneratedLOGDTO reqLog = Json.decodeValue(Json.encode(req.getData()), PmnEventGeneratedLOGDTO.class);
                createLOG(inv, reqLog, null, req.getCaseId());
                uniqueId = reqLog.getUniqueId();
                String caseStatus;          
                if (req.getType().equalsIgnoreCase("event-log-approved"))
                {
                    // Approval gives case status "3.1" and TPA status 3. The case status write
                    // after this if/else is shared with rejection.
                    caseStatus = "3.1";
                    statusCode = 3;
                
                    messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LOGApprove.getDataType(), 
                    MessageConstant.MESSAGE_LOG_APPROVE, null, null, null, null, null, null, null);
                    
                    if (null==messageDocument) {
                        log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                    }
                    
                    addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "LOG", "Inisial LOG diterima", 
                    DocumentConstant.DOCREQ_TYPE_LOG[0]);
                
                    hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LOGApprove.getDataType());

                    // Update Reopen Status Field
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                        (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));
                    
                    
                    // Asks the document generator for a blank top-up LOG. The generated document
                    // returns as type DOCREQ_TYPE_TOPUP_LOG[2], which updateDataPart2 stores as
                    // document.topupLog.topupLogBlank with topupLogFlag false.
                    hitSelfGenerated(inv,req.getCaseId()); 
                }
                else
                {
                    // Rejection gives case status "9.1" and TPA status 9. It does not reset the
                    // reopen flag and does not request a blank top-up LOG.
                    caseStatus = "9.1";
                    statusCode = 9;
                    
                    messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LOGReject.getDataType(), 
                    MessageConstant.MESSAGE_LOG_DECLINE, null, null, null, null, null, null, null);
                    
                    if (null==messageDocument) {
                        log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                    }
                    
                    hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LOGReject.getDataType());
                }

                //Update Case Status
                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

                // The status-update reply is only logged; a failed update does not stop the
                // remaining steps.
                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
                
                if (req.getType().equalsIgnoreCase("event-log-approved"))
                {
                    //--------------------------
                    String inputBillingUUID = req.getCaseId().replace("Pmn::Case::","Pmn::BillingInfo::");
                    // The billing-info entity reuses the case key suffix: "Pmn::Case::123" gives
                    // "Pmn::BillingInfo::123". Daily-billing uploads in updateDataPart1 derive the
                    // same key, so they rely on this entity having been created at LOG approval.
                    log.info("adding billingInfo with ID: {} to {} and new type_ PmnBillingInfo",
                    inputBillingUUID, req.getCaseId());
                    JsonObject reqBodyBillingInfo = new JsonObject();
                    reqBodyBillingInfo
                    .put("caseId", req.getCaseId())
                    .put("uploadDocument",new JsonArray());
                    // The entity starts with an empty uploadDocument array, which daily-billing
                    // uploads fill later. The case is then pointed at it.
                    DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", 
                    "PmnBillingInfo", inputBillingUUID, reqBodyBillingInfo);
                    JsonObject reqBodyPmnCase = new JsonObject();
                    reqBodyPmnCase.put("billingInfo", inputBillingUUID);
                    DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", 
                    "PmnCase", req.getCaseId(), reqBodyPmnCase);


                    hitEmailService(inv, req.getCaseId(), "Approve LOG", "PmnDecissionHospital", messageDocument.getMessage());
                    
                    if(true == flagHnwi) {
                        hitEmailService(inv, req.getCaseId(), "Approve LOG", "PmnHnwi", null);
                    }
                }
                else
                {
                    hitEmailService(inv, req.getCaseId(), "Reject LOG", "PmnDecissionHospital", messageDocument.getMessage());
                    
                    if(true == flagHnwi) {
                        hitEmailService(inv, req.getCaseId(), "Reject LOG", "PmnHnwi", null);
                    }
                }

                // flagReopen is false, so the push only happens when the admission's stored status
                // is one of the allowed values.
                hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP).contains(req.getType())) 
        {
            // GOP decisions store the payload as the case's guaranteeOfPayment without reshaping,
            // because the outpatient flag is false. "event-gop-approved" gives case status "4.1"
            // and TPA status 4 and clears the reopen flag. Any other GOP type gives "9.2" and 9.
            // Both paths then clear statusProceedWithPchc and push to the TPA last.
            log.info("------event generated: {} -------------", req.getType());

            DocumentGopData reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentGopData.class);
            createGOP(inv, reqGop, req.getCaseId(), false);
            String caseStatus;
            // equalsIgnoreCase, so a type that differs only in letter case still counts as
            // approval.
            if (req.getType().equalsIgnoreCase("event-gop-approved"))
            {
                caseStatus = "4.1";
                statusCode = 4;
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
                MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
                
                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }

                // Update Reopen Status Field
                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                    (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
                }
            }
            else
            {
                caseStatus = "9.2";
                statusCode = 9;
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType(), 
                MessageConstant.MESSAGE_GOP_DECLINE, null, null, null, null, null, null, null);
                
                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }
                
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject GOP", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject GOP", "PmnHnwi", null);
                }
            }
            
            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            // Cleared on both approval and rejection; the PCHC GOP branches further down set the
            // same flag to true.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                new JsonObject().put("caseId", req.getCaseId())
                                .put("statusProceedWithPchc", false));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            // In this branch the TPA push comes after the case status write and the PCHC flag
            // reset.
            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if(req.getType().equals("event-terminated")) 
        {
            // The preceding check uses equals, so the type must match exactly, including case. The
            // TPA gets status 10 before the case status becomes "10.1". No message is built, so no
            // flash message is stored.
            log.info("------event generated: {} -------------", req.getType());

            hitTpaIntegration(inv, req.getCaseId(), 10, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "10.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
        }
        else if (req.getType().equalsIgnoreCase("event-discharge-pruhub")) 
        {
            // PRUHUB discharge: case status "3.4" with the extra type DISCHARGE_PRUHUB, hospital
            // and HNWI mails, TPA status 8, and the notification last. Unlike most branches, the
            // HNWI mail here carries the message text.
            log.info("------event generated: {} -------------", req.getType());

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId())
                                .put("caseStatus", "3.4")
                                .put("type","DISCHARGE_PRUHUB"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PruhubDischarge.getDataType(), 
                MessageConstant.MESSAGE_PRUHUB_DISCHARGE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            hitEmailService(inv, req.getCaseId(), "Discharge", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Discharge", "PmnHnwi", messageDocument.getMessage());
            }

            hitTpaIntegration(inv, req.getCaseId(), 8, false);

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.PruhubDischarge.getDataType());
        }
        else if(Arrays.asList(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB).contains(req.getType()))
        {
            // Claim-settlement events first update the PmnClaimSettlement entity. They then build
            // a portal message and a cashier mail text for indices 4, 1, 2 and 5 of
            // EVENT_CLAIM_SETTLEMENT_PRUHUB. Indices 0 and 3 build neither, so they log the
            // missing-message error and store no flash message.
            log.info("------event generated: {} -------------", req.getType());

            updateClaimSettlement(inv, req);

            String mailMessage = null;
            // These index checks compare against entries of EVENT_CLAIM_SETTLEMENT_PRUHUB, the
            // list updateClaimSettlement also branches on, so both depend on its index order.
            if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementPaid.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_PAID, req.getClaimSettlementId(), null, null, null, null, null, null);

                // Mail bodies are format strings filled with the invoice number, plus the reason
                // message for the decline-like events.
                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_PAID, req.getInvoiceNo());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementDecline.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getClaimSettlementId(), req.getMessage(), null, null, null, null, null);

                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getInvoiceNo(), req.getMessage());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementRevise.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_REVISE, req.getClaimSettlementId(), null, null, null, null, null, null);

                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_REVISE, req.getInvoiceNo());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementNotPaid.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_NOT_PAID, req.getClaimSettlementId(), req.getMessage(), null, null, null, null, null);

                // Not-paid reuses the decline mail template, while its portal message uses its own
                // not-paid template.
                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getInvoiceNo(), req.getMessage());
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // The cashier mail goes only to the four event types that built a mail text above;
            // approved and terminated never reach it.
            if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5]))
            {
                if (mailMessage != null)
                {
                    String hospitalEmailCashier = null;

                    // A failure to look up the cashier email is caught and logged, so the event
                    // still completes without the mail.
                    try
                    {
                        Message<?> dbReplyHospitalEmailCashier = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_EMAIL_CASHIER_BY_CLAIM_SETTLEMENT_ID, new JsonObject().put("claimSettlementId", req.getClaimSettlementId()));

                        if (!DataEntityHelperPrutopia.isNull(dbReplyHospitalEmailCashier)) {
                            hospitalEmailCashier = ctx.parse(dbReplyHospitalEmailCashier.getBodyAsString()).read("$[0].hospitalEmailCashier", String.class);
                        }
                    }
                    catch(Exception e) {
                        log.error("-- Error get hospital emailCashier with  claimSettlementId: "+req.getClaimSettlementId(), e);
                    }

                    if (hospitalEmailCashier != null)
                    {
                        // The subject template takes only the invoice number.
                        String mailSubject = String.format(MailMessageConstant.SUBJECT_CLAIMSETTLEMENT_, req.getInvoiceNo());

                        // The mail goes straight to the looked-up address, not through a per-case
                        // recipient query.
                        hitDirectEmailService(inv, hospitalEmailCashier, mailSubject, mailMessage);
                    }
                    else {
                        log.error("Error before send mail because hospital emailCashier is null");
                    }
                }
                else {
                    log.error("Error cannot construct mail message with parameter [claimSettlementId: "+req.getClaimSettlementId()+", type: "+req.getType()+", invoiceNo: "+req.getInvoiceNo()+"]");
                }
            }
        }
        else if(req.getType().equalsIgnoreCase("event-notification-nonlml")) 
        {
            // Non-LML notification: the message text comes from the request instead of a
            // MessageConstant template. Nothing is pushed or mailed; only the flash message is
            // stored at the end.
            log.info("------event generated: {} -------------", req.getType());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.NonLML.getDataType(), 
            req.getMessage(), null, null, null, null, null, null, null);
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_INTERIM_BILL).contains(req.getType())) 
        {
            // Interim bill: the payload is written to the case's interimBill field. A case history
            // entry and an interim-bill history entry are then added, both typed
            // DOCREQ_TYPE_INTERIM_BILL[1], and the hospital is notified. There is no mail, status
            // change or TPA push.
            log.info("------event generated: {} -------------", req.getType());
            
           // Decoded by re-encoding, so RequestInterimBillDoc fields are matched by JSON name.
           RequestInterimBillDoc dataReqInterimBill = Json.decodeValue(Json.encode(req.getData()), RequestInterimBillDoc.class);
           createInterimBill(inv, dataReqInterimBill, req.getCaseId());
           uniqueId = dataReqInterimBill.getUniqueId();
           addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "Perhitungan Sementara", "Pengajuan Sementara Diterima", 
                                DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[1]);
           addInterimBillHistory(inv, req.getCaseId(), dataReqInterimBill, DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[1]);
           
           messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReleaseInterimBill.getDataType(), 
           MessageConstant.MESSAGE_RELEASE_INTERIM_BILL, null, null, null, null, null, null, null);

           hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.ReleaseInterimBill.getDataType());

        }
        
         else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_TOPUP_LOG).contains(req.getType())) 
        {
            // Top-up LOG decisions only notify and mail. This branch writes no case fields; top-up
            // document ids are stored by updateDataPart2. Types in the list that match none of the
            // four checks end with a null message.
            log.info("------event generated: {} -------------", req.getType());

            if (req.getType().equalsIgnoreCase("event-topup-log-approved"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprove.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_APPROVE, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-rejected"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogReject.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_DECLINE, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-pruhub"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogRequest.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_PRUHUB_REQUEST, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogRequest.getDataType());

                hitEmailService(inv, req.getCaseId(), "Request Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Request Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-approved-partial"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprovePartial.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_APPROVE_PARTIAL, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprovePartial.getDataType());

                // Partial approval reuses the "Approve Top Up LOG" mail label; only the portal
                // template differs.
                hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnHnwi", null);
                }
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_OUTPATIENT).contains(req.getType())) 
        {
            // Outpatient events: "outpatient-rejection-pmnloosemail" rejects, index 1 of
            // EVENT_GENERATED_OUTPATIENT approves, and a prebooking type does nothing here. Unlike
            // the inpatient GOP branch, the TPA push happens before the case status write, and the
            // outpatient PCHC flag query is used.
            log.info("------event generated: {} -------------", req.getType());

            if (req.getType().equalsIgnoreCase("outpatient-rejection-pmnloosemail"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType(), 
                MessageConstant.MESSAGE_GOP_OUTPATIENT_DECLINE, null, null, null, null, null, null, null);

                // TPA status 9 with case status "9.2", the same pair the inpatient GOP rejection
                // uses.
                hitTpaIntegration(inv, req.getCaseId(), 9, false);

                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "9.2"));

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));


                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject GOP Outpatient", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject GOP Outpatient", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_GENERATED_OUTPATIENT[1]))
            {
                DocumentGopData reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentGopData.class);
                // true makes createGOP rebuild totalCost into the DocumentGopTotalCost key layout
                // before storing it.
                createGOP(inv, reqGop, req.getCaseId(), true);
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
                MessageConstant.MESSAGE_GOP_OUTPATIENT_APPROVE, null, null, null, null, null, null, null);

                hitTpaIntegration(inv, req.getCaseId(), 4, false);

                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "4.1"));

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));


                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve GOP Outpatient", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve GOP Outpatient", "PmnHnwi", null);
                }
            }
            else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PREBOOKING).contains(req.getType())) {
                
            }

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(req.getType().equalsIgnoreCase("event-suspend-document-pruhub")) {
            // Suspend: createSuspendDocument creates the pending and amendment entities and links
            // them to the case. If it throws SuspendDocumentEmpty, the event stops before any
            // message is built. The message uses the PendingDocument template, while the push is
            // titled with the SuspendDocument data type.
            log.info("------event generated: {} -------------", req.getType());

            PmnEventSuspendDocumentRequest requestSuspend = Json.decodeValue(Json.encode(req.getData()), PmnEventSuspendDocumentRequest.class);
            createSuspendDocument(inv, requestSuspend);
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PendingDocument.getDataType(), 
                MessageConstant.MESSAGE_PENDING_DOCUMENT, null, null, null,null, null, null, null);
            
            if (null != messageDocument) {
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.SuspendDocument.getDataType());

                hitEmailService(inv, req.getCaseId(), "Pending document", "PmnDecissionHospital", messageDocument.getMessage());
            }
                
            // The HNWI mail is sent even when no message was found.
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Pending document", "PmnHnwi", null);
            }
            if (null == messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_PREBOOKING).contains(req.getType())) 
        {
            // Pre-admission decisions: the raw payload JSON goes to createPreLOG, which stores an
            // approve or reject block under prebooking. "event-prebooking-approved" sets case
            // status "0.2" and mails the hospital. Any other type sets "0.9" and sends no mail.
            // There is no notification or TPA push in either case.
            log.info(Json.encode(req.getData()));

            createPreLOG(inv, Json.encode(req.getData()), req.getCaseId(), req.getType());
            String caseStatus;

            if (req.getType().equalsIgnoreCase("event-prebooking-approved"))
            {
                caseStatus = "0.2";

                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PreAdmissionApprove.getDataType(), 
                MessageConstant.MESSAGE_PREBOOKING_APPROVE, null, null, null, null, null, null, null);

                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }

                hitEmailService(inv, req.getCaseId(), "Pre-Admission Approve", "PmnDecissionHospital", messageDocument.getMessage());

                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Pre-Admission Approve", "PmnHnwi", null);
                }
            }
            else
            {
                caseStatus = "0.9";

                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PreAdmissionReject.getDataType(), 
                MessageConstant.MESSAGE_PREBOOKING_REJECT, null, null, null, null, null, null, null);

                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }
            }

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
         }
        else if(req.getType().equals("event-cancel-prebooking-pruhub")) 
        {
            // Only the case status changes, to "0.3"; no message, mail or TPA push follows.
            log.info("------event generated: {} -------------", req.getType());

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "0.3"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
        } 
        else if(req.getType().equals("event-cancel")) 
        {
            // The cancel block records "PRUHUB" as the source, a Jakarta-time ISO-8601 timestamp,
            // and the request's reason and role. The TPA then gets status 10 and the case "10.1",
            // the same pair as event-terminated, followed by the hospital and HNWI mails.
            log.info("------event generated: {} -------------", req.getType());

            DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(),
				new JsonObject().put("cancel", new JsonObject()
						.put("cancelBy", "PRUHUB")
						.put("cancelDate", TimeUtil.getCurrentTime8601Jakarta())
						.put("reasonLong", req.getReason())
                        .put("role", req.getRole())));

            hitTpaIntegration(inv, req.getCaseId(), 10, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "10.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelCase.getDataType(), 
                MessageConstant.MESSAGE_CANCEL, null, null, null, null, null, null, null);

            hitEmailService(inv, req.getCaseId(), "Cancel", "PmnDecissionHospital", messageDocument.getMessage());

            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Cancel", "PmnHnwi", null);
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        } 
        else if ("event-reopen-case".equalsIgnoreCase(req.getType())) {

            // reopenCase runs first and throws when a check fails: history missing, invoice in
            // use, another case open, or admission missing. In those cases no mail or flash
            // message is produced.
            log.info("----- Event Reopen case with data {}", Json.encode(req.getData()));

            PmnEventReopenCaseRequest requestReopen = Json.decodeValue(Json.encode(req.getData()), PmnEventReopenCaseRequest.class);
            reopenCase(inv, requestReopen);
			// The reasons become numbered lines. Example: reason "Data" and additional reason
			// "Bill" give "\n1. Data.\n2. Bill.". With only the additional reason the text is
			// "\n2. Bill.", which keeps its number.
			String reasonReopen = "";

            if (null != requestReopen.getReason())
                reasonReopen +=  "\n1. "+requestReopen.getReason()+".";
            if (null != requestReopen.getAdditionalReason())
                reasonReopen +=  "\n2. "+requestReopen.getAdditionalReason()+".";

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReopenCase.getDataType(), 
                MessageConstant.MESSAGE_REOPEN_CASE, null, null, null,reasonReopen,  null, null, null);

            hitEmailService(inv, req.getCaseId(), "Reopen Case", "PmnDecissionHospital", messageDocument.getMessage());

            if (null == messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Reopen Case", "PmnHnwi", null);
            }
            
        }
        else if (req.getType().equals("event-switch-plan"))
        {
            // Switch plan: finds whether the case already has switch-plan data and, if not, seeds
            // the list with the current plan. It adds an entry built from the payload and its
            // joined notes, writes the entries, and mails a message naming the old plan, the new
            // plan and the notes.
            log.info("------event generated: {} -------------", req.getType());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SWITCH_PLAN_FLAG, 
                new JsonObject().put("caseId", req.getCaseId()));
            boolean hasSwitchPlan = false;
            String activePlan = "";
            String switchPlan = "";
            List<PmnSwitchPlan> switchPlanList = new ArrayList<PmnSwitchPlan>();
            // This query is compared with "[]", not "[{}]". When a row exists, the flag and the
            // current rider name come from it and the stored list is left as it is.
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                HasSwitchPlan getHasSwitchPlan = Json.decodeValue(dbReply.getBodyAsString(),
                HasSwitchPlan[].class)[0];

                hasSwitchPlan = getHasSwitchPlan.getHasSwitchPlan();
                activePlan = getHasSwitchPlan.getRiderName();
                log.info("-------------------------------------- sudah ada");
            }
            else {
                // With no switch-plan row yet, the case's current plan is read and, if present,
                // queued first so that it opens the new list.
                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SWITCH_PLAN, 
                new JsonObject().put("caseId", req.getCaseId()));
                if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                    PmnSwitchPlan switchPlanInit = Json.decodeValue(dbReply.getBodyAsString(),
                    PmnSwitchPlan[].class)[0];
                    activePlan = switchPlanInit.getRider().getName();
                    switchPlanList.add(switchPlanInit);
                }
                log.info("-------------------------------------- belum ada");
            }
            log.info("--------------------------- activePlan {}", activePlan);

            PmnSwitchPlan switchPlanFromPayload = new PmnSwitchPlan();
            PmnSwitchPlanData reqData = Json.decodeValue(Json.encode(req.getData()), PmnSwitchPlanData.class);
            switchPlan = reqData.getRider().getName();

            switchPlanFromPayload.setClaimType(reqData.getClaimType());
            switchPlanFromPayload.setValidPeriod(reqData.getValidPeriod());
            // The switch date is the processing time; claim type, valid period, rider and room
            // come from the payload.
            switchPlanFromPayload.setSwitchPlanDate(TimeUtil.getCurrentTimeStamp());
            switchPlanFromPayload.setRider(reqData.getRider());
            switchPlanFromPayload.setRoom(reqData.getRoom());
            int countNote=1;
            String finalNotes = "";
            // Notes example: ["A","B"] gives "1. A ,2. B". A single note ["A"] gives "A" with no
            // number, and an empty list gives "". The list must be non-null.
            for (String note : req.getNotes()) {
                if (countNote > 1) {
                    finalNotes += " ,";
                }
                if (req.getNotes().size() > 1) {
                    finalNotes += String.valueOf(countNote)+". "+note;
                }
                else {
                    finalNotes += note;
                }
                countNote++;
            }
            switchPlanFromPayload.setNotes(finalNotes);

            switchPlanList.add(switchPlanFromPayload);
            

            // With existing data only the new entry is sent. Example without existing data:
            // current plan P and payload Q give two writes, P through UPDATE_SWITCH_PLAN_NEW and
            // then Q through UPDATE_SWITCH_PLAN. With no current plan, Q alone goes through
            // UPDATE_SWITCH_PLAN_NEW.
            if (hasSwitchPlan) {
                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN,
                (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanFromPayload))));
            }
            else {
                // the first entry starts the switch plan data, the rest are added to it
                int countSwitchPlan=0;
                for (PmnSwitchPlan switchPlanData : switchPlanList) {
                    if (countSwitchPlan == 0) {
                        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN_NEW,
                        (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanData))));
                    }
                    else {
                        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN,
                        (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanData))));
                    }
                    countSwitchPlan++;
                }
            }

            // The last three slots carry the previous plan name, the new plan name and the joined
            // notes. activePlan stays "" when neither query found a plan.
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.SwitchPlan.getDataType(), 
                MessageConstant.MESSAGE_SWITCH_PLAN,  null, null, null, null, activePlan, switchPlan, finalNotes);

            hitEmailService(inv, req.getCaseId(), "Switch Plan", "PmnDecissionHospital", messageDocument.getMessage());

            if (null == messageDocument) {    
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Switch Plan", "PmnHnwi", null);
            }

        }
        else if (req.getType().equals("event-cancel-discharge"))
        {
            // Cancel discharge: any stored discharge is removed and kept in history, then the TPA
            // and case status are reset. The reason message goes to the hospital and, for HNWI
            // cases, a plain HNWI mail.
            log.info("------event generated: {} -------------", req.getType());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_DISCHARGE, 
                new JsonObject().put("caseId", req.getCaseId()));

            // A discharge is unset and copied into dischargeHistory only when one exists; the
            // status reset below runs either way.
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                PmnDischarge caseDischarge = Json.decodeValue(dbReply.getBodyAsString(),
                PmnDischarge[].class)[0];

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UNSET_DISCHARGE, 
                (new JsonObject().put("caseId", req.getCaseId())));

                // keep the removed discharge in dischargeHistory
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(),
					 new JsonObject().put("dischargeHistory", new JsonArray().add(JsonObject.mapFrom(caseDischarge))));	
            }
            
            // TPA status 3 and case status "3.1", the same pair LOG approval uses.
            hitTpaIntegration(inv, req.getCaseId(), 3, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "3.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            // A non-empty additional reason selects the two-reason template; null or "" selects
            // the single-reason one.
            if (null != req.getAdditionalReason() && req.getAdditionalReason().length() > 0)
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelDischarge.getDataType(), 
                MessageConstant.MESSAGE_CANCEL_DISCHARGE_WITH_ADDITIONAL_REASON, null, req.getReason(), req.getAdditionalReason(), null, null, null, null);
            }
            else
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelDischarge.getDataType(), 
                MessageConstant.MESSAGE_CANCEL_DISCHARGE, null, req.getReason(), null, null, null, null, null);
            }

            hitEmailService(inv, req.getCaseId(), "Cancel Discharge", "PmnDecissionHospital", messageDocument.getMessage());
            
            if (true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Cancel Discharge", "PmnHnwi", null);
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS).contains(req.getType())) 
        {
            // Health-service outpatient GOP: the payload's inner data object is stored through
            // createGOPOutpatient. The event always counts as approval, with "4.1" and 4. Mails go
            // out before the case status write. The outpatient PCHC flag is cleared and the TPA
            // push comes last.
            PmnEventGenerateGopHsRequest reqGop = Json.decodeValue(Json.encode(req.getData()), PmnEventGenerateGopHsRequest.class);
            createGOPOutpatient(inv, reqGop.getData(), req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_OUTPATIENT_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }


            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
            (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS_INPATIENT).contains(req.getType())) 
        {
            // Health-service inpatient GOP: same flow as the outpatient variant, but stored
            // through createGOPHsInpatient, with the inpatient approval template and the inpatient
            // PCHC flag query.
            log.info("------event generated: {} -------------", req.getType());
            
            PmnEventGenerateGopHsInpatientRequest reqGop = Json.decodeValue(Json.encode(req.getData()), PmnEventGenerateGopHsInpatientRequest.class);
            createGOPHsInpatient(inv, reqGop.getData(), req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
                    
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }

            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if (Arrays.asList(new String[]{"event-daily-monitoring-pruhub"}).contains(req.getType())) {

            // Daily monitoring: converts the payload's room, therapy and physical examination into
            // model objects. It looks for the case's monitoring entity for this day and, when
            // found, merges the request's treatments with the stored ones so already uploaded
            // files are kept. It then creates the entity, replaces the day entry, or appends a new
            // day.
            DailyMonitoringPruhubData reqDm = Json.decodeValue(Json.encode(req.getData()), DailyMonitoringPruhubData.class);

            String caseId = req.getCaseId();
            // Key derived from the case: "Pmn::Case::123" becomes "Pmn::Daily::Monitoring::123".
            String dailyMonitoringId = caseId.replace("Pmn::Case::","Pmn::Daily::Monitoring::");
            boolean firstInsert = true;
            PmnDailyMonitoring checkDailyMonitoring = new PmnDailyMonitoring();

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_DAILY_MONITORING, 
            new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("day", reqDm.getMonitoringDay()));

            DailyMonitoring dailyMonitoring = new DailyMonitoring();
            dailyMonitoring.setMonitoringDay(reqDm.getMonitoringDay());

            // Room details are copied field by field into a new RoomInformation; the payload's
            // roomInformation must be non-null.
            RoomInformation roomInformation = new RoomInformation (reqDm.getRoomInformation().getName(),
                                                                    reqDm.getRoomInformation().get_class(),
                                                                    reqDm.getRoomInformation().getBed(),
                                                                    reqDm.getRoomInformation().getRoomPrice(),
                                                                    reqDm.getRoomInformation().getTreatmentRoom(),
                                                                    reqDm.getRoomInformation().getLowPrice(),
                                                                    reqDm.getRoomInformation().getHighPrice(),
                                                                    reqDm.getRoomInformation().getOtherTreatmentRoom());

            List<Therapy> theraphy = new ArrayList<Therapy>();
            // Only each therapy's name and dose are kept; the payload's therapy list must be
            // non-null.
            for (HitBpmTherapy t : reqDm.getTherapy()) {
                theraphy.add(new Therapy(
                            t.getTherapyName(),
                            t.getDosis()
                ));
            }

            PhysicalExamination physicalExamination = new PhysicalExamination (reqDm.getPhysicalExamination().getKu(),
                                                                    reqDm.getPhysicalExamination().getTemperature(),
                                                                    reqDm.getPhysicalExamination().getPulse(),
                                                                    reqDm.getPhysicalExamination().getCorPulmo(),
                                                                    reqDm.getPhysicalExamination().getExhalation(),
                                                                    reqDm.getPhysicalExamination().getBloodPressure(),
                                                                    reqDm.getPhysicalExamination().getVas(),
                                                                    reqDm.getPhysicalExamination().getSpO2(),
                                                                    reqDm.getPhysicalExamination().getPemeriksaanFisik(),
                                                                    reqDm.getPhysicalExamination().getExam());

            // "[]" means no monitoring entity matched the key and day; any other body is taken as
            // an existing entity.
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                log.info("have dailymonitoring");

                checkDailyMonitoring  = Json.decodeValue(dbReply.getBodyAsString(),
                PmnDailyMonitoring[].class)[0];

                // firstInsert becomes false only when the returned key matches the derived one;
                // otherwise it stays true and the create path below runs.
                if (checkDailyMonitoring.getDailyMonitoringId().equalsIgnoreCase(dailyMonitoringId)) {
                    
                    firstInsert = false;
                }

                // The stored entry for the same day replaces the fresh object so its treatments
                // can be merged; if several entries share the day, the last one wins.
                for (DailyMonitoring dm : checkDailyMonitoring.getDailyMonitoring()) {
                    if (dm.getMonitoringDay() == reqDm.getMonitoringDay()) {
                        
                        dailyMonitoring = dm;
                    }
                }

                // merge treatments from the request, keeping files already stored for the same treatment number
                List<MedicalTreatment> medicalTreatment = new ArrayList<MedicalTreatment>();
                log.info("MedicalTreatment from pruhub:{}, MedicalTreatment original:{}", 
                    Json.encode(reqDm.getMedicalTreatment()),
                    Json.encode(dailyMonitoring.getMedicalTreatment()));

                // Merge example: request treatments 1 and 2 against stored treatment 1 with file
                // F. Treatment 1 matches and keeps F. Treatment 2 meets the last stored item
                // without a match and is added with file "". With no stored treatments, each
                // request treatment is added once with "".
                for (MedicalTreatment mt1 : reqDm.getMedicalTreatment()) 
                {
                    int countMTPortal = 0;
                    if (dailyMonitoring.getMedicalTreatment().isEmpty())
                    {
                        medicalTreatment.add(new MedicalTreatment ( 
                                                mt1.getTreatmentNo(),
                                                mt1.getTreatmentName(),
                                                mt1.getIcd9(),
                                                mt1.getResult(),
                                                ""));
                    }
                    for (MedicalTreatment mt2 : dailyMonitoring.getMedicalTreatment()) 
                    {countMTPortal++;
                        if (mt1.getTreatmentNo() == mt2.getTreatmentNo())
                        {
                            log.info("treatmentNo pruhub:{} treatmentNo original:{}, treatmentName:{}, icd9:{}, result:{}, file:{}"
                            , mt1.getTreatmentNo(), mt2.getTreatmentNo(), mt1.getTreatmentName(), mt1.getIcd9(), mt1.getResult(),
                            (null != mt2.getFile()) ? mt2.getFile() : "");
                            medicalTreatment.add(new MedicalTreatment ( 
                                                    mt1.getTreatmentNo(),
                                                    mt1.getTreatmentName(),
                                                    mt1.getIcd9(),
                                                    mt1.getResult(),
                                                    (null != mt2.getFile()) ? mt2.getFile() : ""));
                            break;
                        }
                        else if (dailyMonitoring.getMedicalTreatment().size() == countMTPortal)
                        {
                            // Reached when the inner loop hits the last stored treatment without a
                            // match, which marks a new treatment number; it is added without a
                            // file.
                            log.info("originalSize:{}, countSize:{}, treatmentNo:{}, treatmentName:{}, icd9:{}, result:{}"
                            , dailyMonitoring.getMedicalTreatment().size(), countMTPortal, mt1.getTreatmentNo(), mt1.getTreatmentName(), mt1.getIcd9(), mt1.getResult());

                            medicalTreatment.add(new MedicalTreatment ( 
                                                    mt1.getTreatmentNo(),
                                                    mt1.getTreatmentName(),
                                                    mt1.getIcd9(),
                                                    mt1.getResult(),
                                                    ""));
                        }
                    }
                }

                log.info("MedicalTreatment:{}", Json.encode(medicalTreatment));

                // The merged treatments, the rebuilt room, examination and therapy, and the other
                // payload fields overwrite the day entry; monitoringDay stays as in the stored or
                // fresh object.
                dailyMonitoring.setDailyMonitoring(reqDm.getMonitoringDate(), 
                    reqDm.getTotalDay(), 
                    reqDm.getUploadFlag(), 
                    reqDm.getFormFlag(), 
                    reqDm.getPatientInformation(),
                    roomInformation, 
                    reqDm.getDiagnose(), 
                    physicalExamination, 
                    medicalTreatment,
                    theraphy, 
                    reqDm.getInpatientIndication(), 
                    reqDm.getTotalBilling(),
                    reqDm.getDoctorInformation(),
                    reqDm.getHospitalUserInformation(),
                    reqDm.getNotes(),
                    reqDm.getInstruksi(),
                    reqDm.getUpdateBy(),
                    reqDm.getUpdateDate());
            }
            else {
                log.info("do not have dailymonitoring");
                // Fresh entity path: the request's treatments are used as given, with no file
                // merge.
                dailyMonitoring = new DailyMonitoring(reqDm.getMonitoringDay(), 
                    reqDm.getMonitoringDate(), 
                    reqDm.getTotalDay(),
                    reqDm.getUploadFlag(), 
                    reqDm.getFormFlag(),
                    reqDm.getPatientInformation(),
                    roomInformation, 
                    reqDm.getDiagnose(), 
                    physicalExamination, 
                    reqDm.getMedicalTreatment(),
                    theraphy, 
                    reqDm.getInpatientIndication(), 
                    reqDm.getTotalBilling(),
                    reqDm.getDoctorInformation(),
                    reqDm.getHospitalUserInformation(),
                    reqDm.getNotes(),
                    reqDm.getInstruksi(),
                    null, 
                    null, 
                    reqDm.getUpdateBy(), 
                    reqDm.getUpdateDate());
            }

            log.info("dailyMonitoring:{}", Json.encode(dailyMonitoring));

            PmnDailyMonitoring pmnDailyMonitoring = new PmnDailyMonitoring();
            // Creates the entity under the derived key with a one-day list.
            if (firstInsert) {
                List<DailyMonitoring> dailyMonitoringList = new ArrayList<DailyMonitoring>();
                dailyMonitoringList.add(dailyMonitoring);

                pmnDailyMonitoring = new PmnDailyMonitoring(
                    req.getCaseId(), 
                    req.getAdmissionId(),
                    dailyMonitoringId, 
                    dailyMonitoringList);

                DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA",
                "PmnDailyMonitoring", dailyMonitoringId, pmnDailyMonitoring);
            } else {
                // The stored days decide whether the day entry is replaced through
                // UPDATE_DAILY_MONITORING, which takes the day, or appended through
                // UPDATE_DAILY_MONITORING_NEWDAY.
                boolean dayExist = false;
                for (DailyMonitoring dm : checkDailyMonitoring.getDailyMonitoring()) 
                {
                    if (dm.getMonitoringDay() == reqDm.getMonitoringDay()) 
                    {
                        dayExist = true;
                    }
                }

                if (dayExist) 
                {
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING,
                    (new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("dailyMonitoring", JsonObject.mapFrom(dailyMonitoring)).put("day", reqDm.getMonitoringDay()))); 
                } 
                else 
                {
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING_NEWDAY,
                    (new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("dailyMonitoring", JsonObject.mapFrom(dailyMonitoring))));
                }
                checkDailyMonitoring.getDailyMonitoring().add(dailyMonitoring);
            }
        }
        else if ("event-update-date".equalsIgnoreCase(req.getType())) {
            // Update dates: the case's current admission and discharge dates are read so each
            // changed value also writes its previous value, with a timestamp, into a history
            // object. The update query is chosen by which dates the request supplies. A new
            // admission date is also copied to the admission record.
            log.info("Run event generated for type update date");
            
            log.info("caseId: {}, admissionDate: {}, dischargeDate:{}", req.getCaseId(), req.getAdmissionDate(), req.getDischargeDate());
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSIONDATE_AND_DISCHARGEDATE,
                (new JsonObject().put("caseId", req.getCaseId())));
            
            // The case must exist, as the first row is indexed directly.
            CaseDate dateHistory = Json.decodeValue(dbReply.getBodyAsString(), CaseDate[].class)[0];
            
            JsonObject updateObj = new JsonObject();
            updateObj.put("caseId", req.getCaseId());
            String timestamp = TimeUtil.getCurrentTime8601();

            String admissionDate = null;
		if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
		// The assignment inside put keeps the raw admission date for the later admission-record
		// update.
		updateObj.put("admissionDate", (admissionDate = req.getAdmissionDate()))
					.put("admissionDateHistory", new JsonObject().put("admissionDate", dateHistory.getAdmissionDate())
        			.put("timestamp", timestamp));
		}
		if (null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase("")) {
        // Unlike the admission date, the discharge date is parsed from TimeUtil's
        // yy-mm-dd-with-time format and stored as ISO-8601.
        String dischargeDate = TimeUtil.toTime8601(TimeUtil.fromTimestampYyMmDdWithTime(req.getDischargeDate()));

        log.info("dischargeDate parsed: {}", dischargeDate);
        
        updateObj.put("dischargeDate", dischargeDate)
					.put("dischargeDateHistory", new JsonObject().put("dischargeDate", dateHistory.getDischargeDate())
        			.put("timestamp", timestamp));
		}

        Message<?> dbUpdate = null;
        // Both dates use the combined query, otherwise the query for the one that is present. With
        // neither, no query runs and dbUpdate stays null.
        if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("") &&
		null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE_AND_DISCHARGEDATE,
			(updateObj));
		}
        else if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE,
			(updateObj));
		}
		else if (null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase(""))
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DISCHARGEDATE,
			(updateObj));

        // The admission record is updated only after the case update returns code 0, and its reply
        // replaces dbUpdate so the check below covers it.
        if (dbUpdate != null && dbUpdate.getStatus().getCode() == 0 && null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE_ON_TYPE_ADMISSION,
			(new JsonObject().put("admissionId", req.getAdmissionId()).put("admissionDate", admissionDate)));
		}

        // A non-zero code from the last query throws DataNotFound. When no date was supplied
        // nothing is checked and success is logged.
        if (dbUpdate != null && dbUpdate.getStatus().getCode() != 0) {
			log.info("Case {} not found", req.getCaseId());
			throw new DataNotFound();
		}

        log.info("Update case {} success", req.getCaseId());
        }
        else if (Arrays.asList(DocumentConstant.EVENT_GOP_HC).contains(req.getType()))
        {
            // PCHC inpatient GOP: stored through createGOPPchc with the outpatient argument null.
            // It follows the GOP approval flow but sets statusProceedWithPchc to true instead of
            // false.
            log.info("------event generated Inpatient: {} -------------", req.getType());
            
            DocumentRequestPchcInpatient reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentRequestPchcInpatient.class);
            createGOPPchc(inv, reqGop, null, req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }


            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            // true here, unlike the other GOP branches, which set the flag to false.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", true)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if (Arrays.asList(DocumentConstant.EVENT_GOP_HC_OUTPATIENT).contains(req.getType()))
        {
            // PCHC outpatient GOP: same as the inpatient PCHC branch, but the request goes in the
            // outpatient slot and the outpatient PCHC flag is set to true.
            log.info("------event generated pchc outpatient: {} -------------", req.getType());
            
            DocumentRequestPchcOutpatient reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentRequestPchcOutpatient.class);
            createGOPPchc(inv, null, reqGop, req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            
            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }

            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", true)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else {
            // Any type none of the checks above matched ends here, before any write and without a
            // flash message.
            log.error("No Type found - hence throwing exception");
            throw new Exception("No type found");
        }

        log.info("DONE UPDATE - id:{} type: {} data: {}", req.getCaseId(), req.getType(), req.getData());

        // A flash message is stored only when a branch built one; branches whose template lookup
        // failed store nothing.
        if (null!=messageDocument) {
            
            // Each event gets a new random key, so repeated events create separate flash-message
            // entities.
            String metaID = "Pmn::FlashMessage::"+UUID.randomUUID().toString();
            DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnFlashMessage", metaID, messageDocument);
            log.info("Create flash-message document with parameter [uID : "+metaID+", type: "+req.getType()+", document :"+Json.encode(messageDocument)+" ]");
        }
    }

  /**
   * Creates a new follow-up record for an LML request and links it to the case. It reads the
   * case's latest follow-up id to chain records through prevRecord, fills the record from the
   * request and creates it under a random key. The case's medicalrecord content then points at the
   * new key and its LML notification is switched on. A non-zero status from either write throws
   * DataNotFound.
   */
  @NonBlocking
  public PmnLml createLml(StatelessFunction.Context inv, PmnLmlCreateDTO requestBody, String caseId) throws Exception {
    String newId = "Pmn::MR::Followup::"+UUID.randomUUID().toString();
    String lmlId = "";

    // find any existing data mr followup
    Message<?> latestLml =
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LATEST_LML_BY_CASEID,
            new JsonObject().put("caseId", caseId));
    // A null reply body leaves lmlId as "", so the record has an empty previous link. If the body
    // exists but row 0 has no lmlId, the suppressing read returns null and prevRecord becomes null
    // rather than "".
    if (latestLml.getBodyAsString() != null) {
      lmlId = ctx.parse(latestLml.getBodyAsString()).read("$[0].lmlId");
      log.info("--CREATING LML WITH {} FOUND PREV LMLID {}", newId, lmlId );
    }

    // Mail-related fields are set to empty strings because the event creates this record directly,
    // not from an incoming mail.
    PmnLml newLml = new PmnLml();
    newLml.setSubject("");
    newLml.setSignature("");
    newLml.setFrom("");
    newLml.setReplyTo("");
    newLml.setCaseId(caseId);  
    newLml.setTimeArrival(TimeUtil.getCurrentTime8601());
    newLml.setPrevRecord(lmlId);
    newLml.setCaseStatus(requestBody.getCaseStatus());
    newLml.setContent(requestBody.getContent());
    newLml.setReasonCode(requestBody.getReasonCode());
    
    PmnLmlDocument docLml = new PmnLmlDocument();
    // questions holds the generated question document's unique id. LML uploads handled in
    // updateDataPart1 later write answer ids into the same document object under this record's
    // key.
    docLml.setQuestions(requestBody.getUniqueId());
    newLml.setDocument(docLml);

    log.info("--CREATING LML WITH TOTAL QUESTION-- {}", newLml.getContent().length);
    log.info("--CREATING LML WITH CASEID-- {} AND LMLID {}", newLml.getCaseId(), newId);
    // The key is "Pmn::MR::Followup::" plus a random UUID, so every LML event creates a new
    // follow-up, even for the same case.
    Message<?> reply = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA",
        "PmnMedicalRecordFollowup", newId, newLml);

    log.info("-- DOCTYPE LML CREATED {} || {} || {} || {} --", newLml.getCaseId(), lmlId,
        reply.getStatus(), reply.getStatus().getCode());

    // A non-zero status means the create failed, and the case is not touched.
    if (reply.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }
    // The case gets a medicalrecord.content array holding only the new key, with lmlNotification
    // true. A non-zero status here throws after the follow-up record already exists.
    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("medicalrecord", 
        new JsonObject().put("content", 
        new JsonArray().add(new JsonObject().put("id", newId) ))).put("lmlNotification", Boolean.valueOf(true)));

    log.info("-- DOCTYPE PMNCASE UPDATED {} || {} || {} || {} --", newLml.getCaseId(), lmlId,
        reply.getStatus(), reply.getStatus().getCode());

    if (upsert.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }

    // Returns the in-memory record, which does not include its key; the caller only logs its case
    // id.
    return newLml;
  }

  /**
   * Stores a letter of guarantee on the case as a JsonObject made by encoding the DTO and parsing
   * it back. Callers pass exactly one of reqLog and dataReqLog, and reqLog wins if both are set.
   * With neither set, no update is made and upsert stays null. The status is logged, not checked.
   */
  @NonBlocking
  private void createLOG(StatelessFunction.Context inv, PmnEventGeneratedLOGDTO reqLog, LOGDataRequest dataReqLog,
      String caseId) throws DataNotFound, EncodeException {
    Message<?> upsert = null;
    if (reqLog != null) {
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("letterOfGuarantee", new JsonObject(Json.encode(reqLog))));
    } else if (dataReqLog != null) {
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("letterOfGuarantee", new JsonObject(Json.encode(dataReqLog))));
    }

    log.info("--letterOfGuarantee added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  /**
   * Replaces the case's interimBill field with the whole request, encoded and parsed into a
   * JsonObject; the update's status and body are only logged.
   */
  @NonBlocking
  private void createInterimBill(StatelessFunction.Context inv, RequestInterimBillDoc reqInterimBill, String caseId)
      throws DataNotFound, EncodeException {

    Message<?> upsert =
        DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
            new JsonObject().put("interimBill", new JsonObject(Json.encode(reqInterimBill))));

    log.info("--interimBill added to PmnCase, caseId: {} || status: {} || message: {} --", caseId,
        upsert.getStatus().getCode(), upsert.getBodyAsString());

  }

  /**
   * Stores a GOP payload as the case's guaranteeOfPayment. For outpatient events the totalCost map
   * is rebuilt first. The values under "totalCostApproved", "totalCostDecline" and
   * "totalCostSubmitted" are set on DocumentGopTotalCost, then encoded and decoded into a
   * Map<String,String>, so the stored keys follow that class's JSON property names. reqGop is
   * modified in place.
   */
  @NonBlocking
  private void createGOP(StatelessFunction.Context inv, DocumentGopData reqGop, String caseId,
      boolean flagTypeOutpatient) throws DataNotFound, EncodeException {

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    if (true == flagTypeOutpatient) {
      // format data strategy for TotalCost
      DocumentGopTotalCost totalCostFormat = new DocumentGopTotalCost();
      totalCostFormat.setTotalCostCostsApproved(reqGop.getTotalCost().get("totalCostApproved"));
      totalCostFormat.setTotalCostCostsDecline(reqGop.getTotalCost().get("totalCostDecline"));
      totalCostFormat.setTotalCostSubmitted(reqGop.getTotalCost().get("totalCostSubmitted"));
      log.info("------ data format Gop {}", Json.encode(totalCostFormat));
      // convert form from Object class -> Map class
      Map<String, String> totalCostOutpatient = Json.decodeValue(Json.encode(totalCostFormat),
          new TypeReference<Map<String, String>>() {});
      // The rebuilt map replaces the original on reqGop before the whole object is encoded below.
      reqGop.setTotalCost(totalCostOutpatient);
    }
    
    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  /**
   * Copies the three totals from otherBenefit.totalCost onto the request's top-level totalCost,
   * then stores the whole request as guaranteeOfPayment. otherBenefit and its totalCost must be
   * non-null, and the request is modified in place.
   */
  @NonBlocking
  private void createGOPOutpatient(StatelessFunction.Context inv, DocumentGopHsReq reqGop, String caseId)
      throws DataNotFound, EncodeException {

    // format data strategy
    DocumentGopHsTotalCostReq totalCost = new DocumentGopHsTotalCostReq();
    totalCost.setTotalCostCostsApproved(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved());
    totalCost.setTotalCostCostsDecline(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline());
    totalCost.setTotalCostSubmitted(reqGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted());
    reqGop.setTotalCost(totalCost);

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  /**
   * The same copy as createGOPOutpatient, for the inpatient health-service request; it writes the
   * same guaranteeOfPayment field.
   */
  @NonBlocking
  private void createGOPHsInpatient(StatelessFunction.Context inv, DocumentGopHsInpatientReq reqGop, String caseId)
      throws DataNotFound, EncodeException {

    // format data strategy
    DocumentGopHsTotalCostReq totalCost = new DocumentGopHsTotalCostReq();
    totalCost
        .setTotalCostCostsApproved(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved());
    totalCost
        .setTotalCostCostsDecline(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline());
    totalCost.setTotalCostSubmitted(reqGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted());
    reqGop.setTotalCost(totalCost);

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  /**
   * Exactly one request is expected; a null inpatient request selects the outpatient one. Each
   * path makes two case updates: first the whole request as guaranteeOfPayment, then
   * document.guaranteeOfPayment set to the request's unique id. Only the first update's status is
   * logged.
   */
  @NonBlocking
  private void createGOPPchc(StatelessFunction.Context inv, DocumentRequestPchcInpatient reqGopInpatient,
      DocumentRequestPchcOutpatient reqGopOutpatient, String caseId)
      throws DataNotFound, EncodeException {

    Message<?> upsert = null;
    if (reqGopInpatient == null) {
      // event type pchc-outpatient
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGopOutpatient))));
      DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", reqGopOutpatient.getUniqueId())));
    } else {
      // event type pchc-inpatient
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGopInpatient))));
      DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", reqGopInpatient.getUniqueId())));
    }

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  /**
   * Parses the raw payload JSON itself instead of receiving a typed object. For
   * "event-prebooking-approved" the benefit limit and timestamp go under prebooking.approve. Every
   * other type stores rejectReason and timestamp under prebooking.reject. The test matches the
   * caller's, so both agree on which type means approval.
   */
  @NonBlocking
  private void createPreLOG(StatelessFunction.Context inv, String reqPreLog, String caseId, String type)
      throws DataNotFound, EncodeException {

    PmnEventGeneratedPreLOGRequest data =
        Json.decodeValue(reqPreLog, PmnEventGeneratedPreLOGRequest.class);
    PmnEventGeneratedPreLOGRequestData preLogdata = data.getData();

    if(type.equalsIgnoreCase("event-prebooking-approved")) {
      // The benefit-limit object becomes a JsonObject so the payload timestamp can be added beside
      // its fields.
      JsonObject preLOG = new JsonObject(Json.encode(preLogdata.getBenefitLimit()));
      preLOG.put("timestamp", preLogdata.getTimestamp());
    
      Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("prebooking", new JsonObject().put("approve", preLOG)));
    
      log.info("--prebooking approve added to PmnCase, caseId: {} || status: {} || message: {} --", caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
    } else {
      JsonObject preLOG = new JsonObject()
                            .put("rejectReason", preLogdata.getRejectReason())
                            .put("timestamp", preLogdata.getTimestamp());

      Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("prebooking", new JsonObject().put("reject", preLOG)));

      log.info("--prebooking reject added to PmnCase, caseId: {} || status: {} || message: {} --", caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
    }
    
  }

	/**
	 * Builds one update for the PmnClaimSettlement entity. Every event sets modifiedAt in
	 * milliseconds, status, and a one-entry caseHistory with that status and an ISO-8601 date.
	 * Each of the six EVENT_CLAIM_SETTLEMENT_PRUHUB indices adds its own fields. Declined,
	 * terminated and not-paid first clear invoiceIsUsed on the linked cases through disableCase,
	 * so a failure there leaves the settlement unchanged. Returns the update reply body, which the
	 * caller ignores.
	 */
	@NonBlocking
	private String updateClaimSettlement(StatelessFunction.Context inv, DocumentReference req) throws Exception {

		log.info("---received update claim settlement--- id: {}", req.getClaimSettlementId());

		JsonObject payload = new JsonObject();
		String currentDate = TimeUtil.getCurrentTime8601();
		// The ISO date and the millisecond value come from separate clock reads, so they can
		// differ slightly.
		long modifiedAt = TimeUtil.getTimeNowMilis();
		JsonArray caseHistory = new JsonArray()
				.add(new JsonObject().put("status", req.getStatus()).put("date", currentDate));

		payload.put("modifiedAt", modifiedAt);
		payload.put("caseHistory", caseHistory);
		payload.put("status", req.getStatus());

		// Index 0, approval, only adds invoiceApproveDate, taken from yet another clock read in
		// milliseconds.
		if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[0])) {

			log.info("---claim settlement approved---");

			payload.put("invoiceApproveDate", TimeUtil.getTimeNowMilis());

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1])) {

			log.info("---claim settlement declined---");
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

			// Linked cases are released before the settlement itself is written with invoiceIsUsed
			// false.
			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2])) {

			log.info("---claim settlement revised---");
			BPMReviseCaseClaimSettlemnetRequest requestRevisi = Json.decodeValue(Json.encode(req.getData()),
					BPMReviseCaseClaimSettlemnetRequest.class);
			// The revision applies each case's statusCheck and notes through revisiClaimSettlement
			// before the message is recorded on the settlement.
			this.revisiClaimSettlement(inv, requestRevisi);
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[3])) {

			log.info("---claim settlement terminated---");

			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4])) {

			log.info("---claim settlement paid---");
			// Index 4, paid, records the payment date given in the request.
			payload.put("paymentDate", req.getPaymentDate());
			// billingStatementInvoice is uniqueId
			payload.put("billingStatementInvoice", req.getUniqueId());

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5])) {

			log.info("---claim settlement not paid---");
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		}

		log.info("---updating claim settlement : {}", payload);
		// The entity key is the claim settlement id from the request; the reply status is not
		// checked.
		Message<?> replyUpdate = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimSettlement", req.getClaimSettlementId(),
				payload);
		log.info("---finished claim settlement id: {} || payload: {}", req.getClaimSettlementId(), payload);

		return replyUpdate.getBodyAsString();

	}
	
	// sets "invoiceIsUsed" to false on every case linked to the given claim settlement
	@NonBlocking
	private void disableCase(StatelessFunction.Context inv, String csId) throws Exception {

		// Lists the cases linked to the claim settlement id.
		log.info("---finding caseId with csId : {} ---", csId);
		Message<?> queryCaseId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_ID_BY_CS_ID, new JsonObject().put("csId", csId));

		log.info("---caseId found : {} ---", queryCaseId.getBodyAsString());

		// Only the first row is read, and its caseId must be an array of strings.
		String[] caseId = ctx.parse(queryCaseId.getBodyAsString()).read("$[0].caseId", String[].class);

		// Each case is updated separately, so a failure midway leaves the earlier cases already
		// changed.
		for (String updatedCaseId : caseId) {

			log.info("-- updating caseId : {} --", updatedCaseId);
			DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", updatedCaseId, new JsonObject().put("invoiceIsUsed", false));
		}
	}

	/**
	 * Posts one daily-billing record to BPM and returns the raw response. It looks up the case's
	 * prior approval number and admission id from the first row, puts uniqueId, totalBilling,
	 * billingDate and timestamp under "data", and sends JSON with only a Content-type header.
	 * Non-200 replies are returned, not thrown; updateDataPart1 retries on them.
	 */
	@NonBlocking
	public HttpUtil.Response hitBpmDailyBilling(StatelessFunction.Context inv, String caseId, String uniqueId, double totalBilling, String billingDate, long timestamp) throws Exception {

		HttpUtil.Request bpmRequest = new HttpUtil.Request();
		// A configured BPM_URL gets "/dailyBilling" appended; otherwise a complete built-in URL is
		// used.
		bpmRequest.setUrl(BPM_URL == null ? "http://203.0.113.10/pmn-bpmintf/rest/api/dailyBilling" : BPM_URL + "/dailyBilling");
		log.info("----BPM URL---- {}", bpmRequest.getUrl());
		// GET PRIOR APPROVAL NO AND ADMISSION ID
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PRIORAPPROVALNO_ADMISSIONID_CLAIMNUMBER,
				new JsonObject().put("caseId", caseId));
		// The case must exist, as the first row is indexed directly.
		GetCaseInformationID[] getCaseInformationIDs = Json.decodeValue(dbReply.getBodyAsString(), GetCaseInformationID[].class);
		GetCaseInformationID getCaseInformationID = getCaseInformationIDs[0];

		JsonObject reqBody = new JsonObject()
				.put("caseId", caseId)
				.put("priorApprovalNo", getCaseInformationID.getPriorApprovalNo())
				.put("admissionId", getCaseInformationID.getAdmissionId())
				.put("data", new JsonObject()
						.put("uniqueId", uniqueId)
						.put("totalBilling", totalBilling)
						.put("billingDate", billingDate)
						.put("timestamp", timestamp));

		bpmRequest.setBody(Json.encode(reqBody));

		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		bpmRequest.setHeaders(headers);

		log.info("-HITBPM Daily Billing Request Header- : {}, Body- : {}, Class- : {}", bpmRequest.getHeaders(),
				bpmRequest.getBody(), bpmRequest.getClass());

		HttpUtil.Response bpmResponse = mHttpUtil.executePost(bpmRequest);
		log.info("--HITBPM Daily Billing REPLY INFO-- Header- : {}, Body- : {}, Status- : {}",
				bpmResponse.getHeaders(), bpmResponse.getBody(), bpmResponse.getStatus());

		if (log.isDebugEnabled() && bpmResponse != null) {

			log.debug("dataSubmission result={}", bpmResponse.getBody());
		}

		return bpmResponse;
	}

	/**
	 * Requests a blank top-up LOG from pmnDocumentGenerate. Admission, BPM and approval ids are
	 * empty and the data is an empty object, so only the case id and type DOCREQ_TYPE_TOPUP_LOG[2]
	 * carry information. The reply is only logged, so a generation failure does not stop the LOG
	 * approval that calls this.
	 */
	@NonBlocking
	public void hitSelfGenerated(StatelessFunction.Context inv, String caseId) throws DataNotFound {

		PmnDocument request = new PmnDocument();
		request.setAdmissionId("");
		request.setBpmId("");
		request.setCaseId(caseId);
		request.setData(new JsonObject());
		request.setPriorApprovalNo("");
		request.setType(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[2]);

		Message<?> reply = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", new JsonObject(Json.encode(request)));
		log.info("Reply hit doc interface generate blank topup log - status : {} ,bodyResponse : {} ,bodyRequest : {}",
				reply.getStatus(), reply.getBodyAsString(), Json.encode(request));
	}

	/**
	 * Sends a templated mail about a case through pmnSendEmail. typeMail, compared ignoring case,
	 * selects the recipient query: "PmnHnwi", "PmnDecissionHospital", "pmnPulseScanQR" or
	 * "PmnDocument". The first row gets typeMailDocument as its type and typeMail as its mail
	 * type, and the whole list is sent. Every exception, including an empty result, is caught and
	 * logged, so mail problems never fail the calling event despite the throws clause.
	 */
	@NonBlocking
	public void hitEmailService(StatelessFunction.Context inv, String caseId, String typeMailDocument, String typeMail, String message)
			throws Exception {

		log.info("--- Start send job mail");
		try {

			if ("PmnHnwi".equalsIgnoreCase(typeMail)) {

				// HNWI mails skip the receiver check and ignore message, so the mail template
				// alone supplies the body.
				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PASIEN_INFORMATION_HNWI,
						new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});
				// Only the first row is labelled, but every row in the result is encoded into the
				// request.
				request.get(0).setType(typeMailDocument);
				request.get(0).setTypeMail(typeMail);

				Message<?> initNotification = inv.newMessage("pmnSendEmail");
				initNotification.setBodyAsString(Json.encode(request));

				inv.invoke(initNotification);
				log.info("hit mail result status : {} ,responseBody : {} ,body : {}", initNotification.getStatus(),
						initNotification.getBodyAsString(), Json.encode(request.get(0)));

			} else if ("PmnDecissionHospital".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_DECISSION,
						new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});

				// A non-null message replaces the contents with a single item holding the text;
				// null leaves whatever contents the query returned.
				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				// A null or empty receiver is logged and nothing is sent.
				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for pruhub decission null or empty with result Db : {}",
							Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}

			} else if ("pmnPulseScanQR".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_PULSE, new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(), new TypeReference<List<MailRequest>>() {
				});

				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for pulse decission null or empty with result Db : {}", Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}

			} else if ("PmnDocument".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_DOCUMENT,
						new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});

				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for document is null or empty with result Db : {}", Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}
			} else {
				// An unknown typeMail sends nothing and is only logged.
				log.error("--- No type mail found");
			}

		} catch (TimeoutException e) {

			// Timeouts are logged apart from other failures; neither is rethrown.
			log.error("time out pmn mail", e);

		} catch (Exception e) {

			log.error("-- Error hit pmn mail service with caseid : " + caseId + " typeMail : " + typeMailDocument
					+ " message : " + message, e);
		}
	}
	
	/**
	 * Sends one mail to an explicit address. The mail has type "PmnDirectMessage", the given
	 * subject and the message as its single content item, and goes to pmnSendEmail as a
	 * one-element list. A null or empty receiver is only logged, and every exception is caught and
	 * logged.
	 */
	@NonBlocking
	public void hitDirectEmailService(StatelessFunction.Context inv, String receiver, String subject, String message)
			throws Exception {

		log.info("--- Start send job mail");
		try {

			if (null == receiver || "".equalsIgnoreCase(receiver)) {

				log.error("Receiver email is null or empty.");

			} else {

				List<MailRequestContent> contents = new ArrayList<>();
				MailRequestContent content = new MailRequestContent();
				content.setItems(message);
				contents.add(content);
				MailRequest mailRequest = new MailRequest();
				mailRequest.setTypeMail("PmnDirectMessage");
				mailRequest.setReceiver(receiver);
				mailRequest.setSubject(subject);
				mailRequest.setContents(contents);
				
				List<MailRequest> mailRequests = new ArrayList<>();
				mailRequests.add(mailRequest);

				Message<?> initNotification = inv.newMessage("pmnSendEmail");
				initNotification.setBodyAsString(Json.encode(mailRequests));

				inv.invoke(initNotification);
			}
		} catch (Exception e) {

			log.error("-- Error hit pmn direct mail service with subject : " + subject
					+ " message : " + message, e);
		}
	}
	
	/**
	 * Pushes a portal notification to every open session of users linked to the hospital. A null
	 * hospitalId returns at once. Each user with a non-empty session list gets one DIRECT
	 * pmnNotifPush per session id, with message as body and subject as title. Example: users with
	 * sessions ["s1","s2"] and [] produce two pushes. Unlike the mail helpers, query and invoke
	 * exceptions reach the caller.
	 */
	@NonBlocking
	public void hitNotificationService(StatelessFunction.Context inv, String hospitalId, String message, String subject) throws Exception {

		log.info("-- Start process hit notification");

		if (null == hospitalId) {

			log.info("-- Hospital id Null retrun from method notification");
			return;
		}

		Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SESSION_INFORMATION,
				new JsonObject().put("hospitalId", hospitalId));

		List<UserModelSession> listUser = Json.decodeValue(replyDb.getBodyAsString(),
				new TypeReference<List<UserModelSession>>() {
				});

		for (UserModelSession user : listUser) {

			// Users with a null or empty session list are only logged and skipped.
			if (null == user.getSessionId() || user.getSessionId().isEmpty()) {

				log.info("-- Next user with data now : {}", Json.encode(user));

			} else {

				NotificationRequestEventPortal request = new NotificationRequestEventPortal();
				MessageNotificationEvent messageRequest = new MessageNotificationEvent();

				// The same request objects are reused for every session. Each is encoded into the
				// outgoing message before the next session overwrites its session id.
				for (String session : user.getSessionId()) {

					messageRequest.setMessage(message);
					messageRequest.setTitle(subject);

					request.setSessionId(session);
					request.setType(TypeMessageNotification.DIRECT);
					request.setMessageBody(messageRequest);

					Message<?> initNotification = inv.newMessage("pmnNotifPush");
					initNotification.setBodyAsString(Json.encode(request));

					Message<?> invNotification = inv.invoke(initNotification);
					log.info("-- Reply notification : {} ,body : {}", invNotification.getBodyAsString(), Json.encode(user));
				}
			}
		}
	}

	/**
	 * Splits the requested documents into amendment items and pending items, and creates at most
	 * one PmnAmendment and one PmnPendingDocument entity for them. It appends a record of the new
	 * keys to the case's pending-document id list. An amendment's order counts earlier records
	 * that carry an amendment key. A request with no items throws SuspendDocumentEmpty before the
	 * case is updated.
	 */
	@NonBlocking
	public void createSuspendDocument(StatelessFunction.Context inv, PmnEventSuspendDocumentRequest request) throws Exception {
		// Both keys are generated up front; each is only used if its entity is created.
		String uniqueIdPending = "Pmn::PendingDocument::" + UUID.randomUUID().toString();
		String uniqueIdAmendment = "Pmn::AmendmentDocument::" + UUID.randomUUID().toString();
		List<ContentDocumentSuspend> contentPending = new ArrayList<ContentDocumentSuspend>();
		List<ContentDocumentSuspend> contentAmending = new ArrayList<ContentDocumentSuspend>();
		PendingDocumentIdDTO pendingDocumentId = new PendingDocumentIdDTO();
		boolean flagCreateAmendmend = false;
		boolean flagCreatePending = false;

		ContentSuspendPendingId contentSuspendId = new ContentSuspendPendingId();
		// One id record per call, stamped now in milliseconds and filled below with the keys of
		// the created entities.
		contentSuspendId.setTimeStamp(TimeUtil.getTimeNowMilis());
		JsonObject paramPendingSetting = new JsonObject();
		// The keyword-to-type settings come from one stored setting document. Only the first row's
		// list is used, and only for items that have a keyword.
		paramPendingSetting.put("metaIdSetting", "PmnDocument::ListPendingSetting");
		Message<?> dataSettingPending = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_SETTING_PENDING_LIST, paramPendingSetting);
		List<DocumentListSearchDTO> settings = Json.decodeValue(dataSettingPending.getBodyAsString(),
				new TypeReference<List<DocumentListSearchDTO>>() {
				});

		for (ContentDocumentSuspend content : request.getData().getContent()) {
			ContentDocumentSuspend contentData = new ContentDocumentSuspend();
			// getAmendmentFlag must be non-null, as it is compared with true. Amendment items
			// become questions with an empty answer; the other items become documents awaiting
			// upload, with uploadFlag false.
			if (true == content.getAmendmentFlag()) {
				contentData.setAnswer("");
				contentData.setQuestion(content.getDocument());
				if (null != content.getKeywordSearch()) {
					contentData.setKeywordSearch(content.getKeywordSearch());
					// The type stays null when no setting keyword matches.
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

		// The pending entity is created with pendingStatus false and the request's total document
		// count and role.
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

			// The amendment's documentGeneratedId.question is the unique id of the generated
			// request document.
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

		// First suspension for the case: the list holds only this record, and any amendment gets
		// order 1.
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

			// Order example: existing records [pending only, with amendment, with amendment] give
			// 2 + 1 = 3. A call with only pending items sends no order.
			if (true == flagCreateAmendmend) {
				int countOrder = 0;
				for (ContentSuspendPendingId contentId : listPendingDocumentId.get(0).getId()) {
					if (null == contentId.getPmnAmendmentDocumentId()) {

					} else {
						countOrder = countOrder + 1;
					}
				}
				paramsUpdate.put("amendMendOrderVar", countOrder + 1);
			}
			// The new record is appended to the first row's list, and the whole list is sent back.
			listPendingDocumentId.get(0).getId().add(contentSuspendId);
			paramsUpdate.put("contentDocumentId", listPendingDocumentId.get(0).getId());
		}

		if (false == flagCreateAmendmend && false == flagCreatePending) {
			log.error("Data suspend amendment and pending null request {}", Json.encode(request));
			throw new SuspendDocumentEmpty();
		}

		// The amendment query also receives amendMendOrderVar; the non-amendment query is used
		// when only pending items were created.
		if (true == flagCreateAmendmend) {
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_ADD_PENDING_DOCUMENT, paramsUpdate);
		} else {
			DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_ADD_PENDING_DOCUMENT_NON_AMENDMENT,
					paramsUpdate);
		}

	}

	/**
	 * Returns the type of the first setting whose keyword equals the given keyword, ignoring case.
	 * It returns null when nothing matches or the list is empty. The keyword must be non-null;
	 * callers check this before calling.
	 */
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

	/**
	 * Reads the claim settlement's case list and applies each revise entry's statusCheck and notes
	 * to the first case with the same id, ignoring case. It then writes the whole case list back.
	 * When no settlement is found nothing is written. Revise entries that name no listed case are
	 * ignored.
	 */
	@NonBlocking
	public void revisiClaimSettlement(StatelessFunction.Context inv, BPMReviseCaseClaimSettlemnetRequest request) throws Exception {
		JsonObject paramGetDataClaim = new JsonObject();
		paramGetDataClaim.put("claimId", request.getClaimSettlementId());
		Message<?> dataClaimDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DATA_CLLAIM_SETTELEMENT,
				paramGetDataClaim);
		if (DataEntityHelperPrutopia.isNull(dataClaimDb) || "[{}]".equalsIgnoreCase(dataClaimDb.getBodyAsString())) {

		} else {
			List<PmnClaimSettlementDTO> listDataClaim = Json.decodeValue(dataClaimDb.getBodyAsString(),
					new TypeReference<List<PmnClaimSettlementDTO>>() {
					});
			// Encoding and decoding gives a typed object separate from the decoded list.
			PmnClaimSettlementDTO dataClaim = Json.decodeValue(Json.encode(listDataClaim.get(0)),
					PmnClaimSettlementDTO.class);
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

	/**
	 * Reopens a case after four checks, each throwing when it fails. The case history must exist
	 * (DataCaseNotFound), invoiceIsUsed must not be true (InvoiceIsTrue), no other open case may
	 * exist for the policy and admission (CaseIsOpen), and admission history must exist
	 * (DataCaseNotFound). It then pushes the latest admission status to the TPA with the reopen
	 * flag, sets the case's reopen flag and restores the previous case status.
	 */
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

			// Only a true invoiceIsUsed blocks; null and false both pass.
			if (null != listHistoryCase.get(0).getInvoiceIsUsed() && false != listHistoryCase.get(0).getInvoiceIsUsed()) {

				log.error("Data case invoice flag null or true : : " + dataHistoryCase.getBodyAsString());
				throw new InvoiceIsTrue();
			} else {

				JsonObject paramCountOpenCase = new JsonObject();
				paramCountOpenCase.put("policyNo", listHistoryCase.get(0).getPolicyNo());
				paramCountOpenCase.put("admissionId", request.getAdmissionId());
				Message<?> countOpenCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE,
						paramCountOpenCase);
				// A null or "[{}]" count reply means no other open case; anything else throws.
				if (false != DataEntityHelperPrutopia.isNull(countOpenCase)
						|| countOpenCase.getBodyAsString().equalsIgnoreCase("[{}]")) {

				} else {
					log.error("Data case is open with request " + Json.encode(request));
					throw new CaseIsOpen();
				}

				JsonObject paramHistoryAdmission = new JsonObject();
				// The admission id is wrapped in wildcards for a LIKE match: "A1" becomes "%A1%",
				// which matches any admission id containing it.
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

					// Sorted in reverse of HistoryCaseAdmissionStatus's own ordering, so index 0
					// is the greatest element by its compareTo.
					Collections.sort(listHistoryAdmission, Collections.reverseOrder());

					HistoryCaseAdmissionStatus historyAdmission = listHistoryAdmission.get(0);

					/** hit TPA integration untuk reopen case **/
					hitTpaIntegration(inv, request.getCaseId(), historyAdmission.getAdmissionStatus(), true);

					/** Update status flag reopen **/
					List<HistoryCaseStatus> listTemporaryCase = listHistoryCase.get(0).getCaseHistory();
					Collections.sort(listHistoryCase.get(0).getCaseHistory());
					log.info("Order by case status {}", Json.encode(listHistoryCase));

					int sizeListCaseHistory = listHistoryCase.get(0).getCaseHistory().size();
					String lastCaseStatus = "";
					// After sorting by HistoryCaseStatus's ordering, the second-to-last status is
					// restored. Example: sorted [s1, s2, s3] restores s2. With one entry or none,
					// "1.1" is used.
					if (sizeListCaseHistory > 1) {
						log.info("size history more then 1");
						lastCaseStatus = listHistoryCase.get(0).getCaseHistory().get(sizeListCaseHistory - 2)
								.getStatus();
					} else {
						log.info("size history less equal 1");
						lastCaseStatus = "1.1";
					}

					// Sets the reopen flag to true; the LOG and GOP approval branches set it back
					// to false.
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
							new JsonObject().put("statusFlag", true).put("caseId", request.getCaseId()));

					HistoryCaseStatus newHistory = new HistoryCaseStatus();
					newHistory.setDate(TimeUtil.getCurrentTime8601());
					newHistory.setStatus(lastCaseStatus);
					// The restored status is appended as a new history entry stamped now and sent
					// together with lastStatus.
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

	/**
	 * Stores an uploaded document's unique id in the case field that belongs to its type group,
	 * sometimes also on the follow-up, top-up LOG or billing entity. Some groups add history
	 * entries or call the TPA or BPM. Returns false only when the type is in none of the groups. A
	 * type inside a group that matches none of its sub-branches still returns true without
	 * writing.
	 */
	@NonBlocking
	private boolean updateDataPart1(StatelessFunction.Context inv, String docReqId, String docReqType, String documentTypeId,
			String lmlId, String yyyymmdd, double totalBilling, long timestamp, String vId, boolean flgUpdJwbLML, 
			boolean flagHnwi, String amendmentCaseId, String topupId, String los, String price, String day)throws Exception {
		
		// Consent types from either list: only index 0 of the consent list is stored as
		// informConsentNonTtd; every other consent type, including all upload types, goes to
		// informConsentTtd.
		if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT).contains(docReqType) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD).contains(docReqType)) {
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_CONSENT[0])) {
				// Non TTD, Please Update Field Informconsent.InformConsentNonTTD
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA", "PmnCase", docReqId, new JsonObject().put("document",new JsonObject().put("informConsent",new JsonObject().put("informConsentNonTtd",documentTypeId))));
			}else {
				// TTD, Please Update Field Informconsent.InformConsentTTD
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA", "PmnCase", docReqId, new JsonObject().put("document", new JsonObject().put("informConsent",new JsonObject().put("informConsentTtd",documentTypeId))));
			}
		}else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL).contains(docReqType) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD).contains(docReqType)) {
			// Medical record: indices 0 and 1 go to electronic, 2 and 3 to manualBlank, and every
			// other medical or medical-upload type to manualUpload, with extra steps first.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[0]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[1])) {
				//Electronic MR,Electronic MR Re-upload, Please Update Field MedicalRecord.Initial.Electronic
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document", new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("electronic",documentTypeId)))));
			}else if (docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[2]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[3])) {
			//Manual Blank MR,Manual Blank MR Re-upload, Please Update Field MedicalRecord.Initial.ManualBlank
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("manualBlank",documentTypeId)))));
			}else {
				//Manual Online MR,Manual Online MR Re-upload, Please Update Field MedicalRecord.Initial.ManualUpload 
				Message<?> dataTypeAdmission = DataEntityHelperPrutopia.queryEntity(
						inv,
						QueryConstant.GET_TYPE_ADMISSION,
						new JsonObject().put("caseId", docReqId));
				// Extra steps run only when the case has an admission type. The reopen flag is
				// cleared in that case, and manualUpload is stored in every case.
				if(!dataTypeAdmission.getBodyAsString().equalsIgnoreCase("[{}]")){
					Message<?> dataCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_META_DATA_CASE_FLASH_MESSAGE, new JsonObject().put("caseId", docReqId));
					List<MetaDataInformationCase> metadataList = Json.decodeValue(dataCase.getBodyAsString(),new TypeReference<List<MetaDataInformationCase>>() {});
					// Only the first metadata row is read; a flag of "inpatient", ignoring case,
					// pushes TPA status 2 with no reopen bypass.
					if(metadataList.get(0).getFlag().equalsIgnoreCase("inpatient")){
						hitTpaIntegration(inv,docReqId,2,false);
					}
					DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN, new JsonObject().put("statusFlag", false).put("caseId", docReqId)); 
				}
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document", new JsonObject().put("medicalRecord",new JsonObject().put("initial",new JsonObject().put("manualUpload",documentTypeId)))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LOG).contains(docReqType)) {
			// Please Update Field Document.LetterOfGuarantee
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("letterOfGuarantee",new JsonArray().add(new JsonObject().put("id",documentTypeId).put("time",TimeUtil.toTime8601(new Date()))))));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML).contains(docReqType) ||Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(docReqType)) {
			// LML, Please Update Field FollowUp
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[0])) { //UPLOAD LML PERTAMA (LML)
				// LML index 0 is the first question upload. It is stored in the case's
				// followUp.questions and in the questions field of the follow-up record keyed by
				// lmlId, which must be that record's key.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("questions",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())))))));
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("questions",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[1])) { //UPLOAD JAWAPAN LML ELEKTRONIK
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("answerElectronic",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())))))));
				// An electronic answer also switches the follow-up record's lmlNotification off.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("answerElectronic",documentTypeId)).put("lmlNotification",false));
			}else if(topupId != null && !"".equalsIgnoreCase(topupId)) {
				//UPLOAD JAWAPAN LML MANUAL TOPUP
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Jawaban Medis Lanjutan (LML)").put("time", TimeUtil.toTime8601(new Date())))));
			}else { //UPLOAD JAWABAN LML MANUAL
				// Any other LML or LML-upload type without a top-up id is stored as a manual
				// answer on both the case and the follow-up record.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("followUp",new JsonObject().put("answerManual",new JsonArray().add(new JsonObject().put("id",documentTypeId).put("time",TimeUtil.toTime8601(new Date())))))));
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnMedicalRecordFollowup",lmlId,new JsonObject().put("document",new JsonObject().put("answerManual",documentTypeId)));
			}
			// History rule: an electronic answer or LML_UPLOAD[0] adds "LML sudah dijawab" only
			// when the flag is true, and the first question upload always adds "Ada LML baru".
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[1]) || docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD[0])) {
				//Jika flgUpdJwbLML == true, berarti LML sudah dijawab
				if(flgUpdJwbLML) {
					addPmnCaseHistory(inv,docReqId,documentTypeId,"LML","LML sudah dijawab",docReqType);
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_LML[0])) { //LML Untuk upload LML yg pertama
				addPmnCaseHistory(inv,docReqId,documentTypeId,"LML","Ada LML baru",docReqType);
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP).contains(docReqType)) {
			//Guarantee Of Payment, Please Update Field Document.guaranteeOfPayment
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("guaranteeOfPayment",documentTypeId)));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER).contains(docReqType)) {
			//Doctor Reference Letter Untuk Surat Rujukan Dokter, menggunakan Setter Document.DoctorReferenceLetter 
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("doctorReferenceLetter",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LAB_RESULT).contains(docReqType)) {
			// A non-empty top-up id sends lab results to the top-up LOG's additionDocument;
			// otherwise they go to the case's labResult.
			if(topupId != null && !"".equalsIgnoreCase(topupId)) {
				//Hasil Labor, Jika topuplog Please Update Field TopupLog.AdditionDocument.KeywordSearch Hasil Laboratorium
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil Laboratorium").put("time", TimeUtil.toTime8601(new Date())))));
			}else {
				//Hasil Labor, jika bukan topuplog Please Update Field Document.LabResult
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("labResult",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ID_KTP).contains(docReqType)) {
			//Please Update Field Document.StateId
			DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("stateId",documentTypeId)));
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER).contains(docReqType)) {
			// Reject letters: index 1 goes to guaranteeOfPayment, index 2 to the top-up reject
			// (also clearing topupLogFlag), 3 to outpatient rejection, 4 to prebooking rejection,
			// and any other to letterOfGuarantee.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[1])) {
				//Reject LOG, Please Update Field Document.GuaranteeOfPayment
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("guaranteeOfPayment",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[2])) {
				//Reject Letter Topup, Please Update Field Document.TopupLog.TopupLogReject
				if(Double.parseDouble(los) > 0 && Double.parseDouble(price) > 0) {
					// los and price must be numeric strings, as both are parsed. Example: "3" and
					// "500000" are both above zero, so the benefit limit is also written, holding
					// the strings as given. "0" for either stores only the reject.
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("topupLog",new JsonObject().put("topupLogReject",documentTypeId))).put("topupLogFlag", false).put("letterOfGuarantee", new JsonObject().put("benefitLimit", new JsonObject().put("lengthOfStay", los).put("price", price))));
				}else {
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("topupLog",new JsonObject().put("topupLogReject",documentTypeId))).put("topupLogFlag", false));
				}
				addPmnCaseHistory(inv,docReqId,documentTypeId,"Top Up LOG","Top Up LOG Ditolak",docReqType);
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[3])) {
				//Reject Letter Rencana Rawat Jalan, Please Update Field Document.OutPatient.Rejection
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("outpatient",new JsonObject().put("rejection",documentTypeId))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[4])) {
				//Reject Letter Prebooking SPK, Please Update Field Document.Prebooking.Rejection
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("prebooking",new JsonObject().put("rejection",documentTypeId))));
			} else {
				//Reject Letter, Please Update Field Document.LetterOfGuarantee
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("letterOfGuarantee",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date()))))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCHARGE).contains(docReqType)) {
			// Discharge documents: each index selects a field and, for checklist and additional
			// documents, a type label. Indices 2 and 7 go to the top-up LOG when a top-up id is
			// given. Types beyond index 9 write nothing.
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[0])) {
				//RMA, Please Update Field Document.Rma
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("rma",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[1])) {
				//Final Bill, Please Update Field Document.FinalBilling
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("finalBilling",documentTypeId)));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[2])) {
				//Hasil Radiologi, jika kosong = Please Update Field Document.Checklistdocument.radiologi , jika ada topup = Update Field TopupLog.AdditionDocument.KeywordSearch:Hasil Radiologi
				if(topupId != null && !"".equalsIgnoreCase(topupId)) {
					//Updated ke topuplog
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil Radiologi").put("time", TimeUtil.toTime8601(new Date())))));
				}else {
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "radiologi")))));
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[3])) {
				//X Ray, Please Update Field Document.Checklistdocument.xRay
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "xRay")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[4])) {
				//Hasil Hematologi, Please Update Field Document.Checklistdocument.Hematologi
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "hematologi")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[5])) {
				//Hasil Patologi, Please Update Field Document.Checklistdocument.Patologi
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "patologi")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[6])) {
				//Hasil Ct Scan, Please Update Field Document.Checklistdocument.CtScan
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("checklistDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "ctScan")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[7])) {
				//Hasil Medis Lainnya, jika kosong =  Please Update Field Document.AdditionalDocument.otherDoc , jika ada topup = Update Field TopupLog.AdditionDocument.KeywordSearch:Hasil medis pendukung lainnya
				if(topupId != null && !"".equalsIgnoreCase(topupId)) {
					//Updated ke topuplog
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnTopupLog",topupId,new JsonObject().put("additionDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("keywordSearch", "Hasil medis pendukung lainnya").put("time", TimeUtil.toTime8601(new Date())))));
				}else {
					DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "otherDoc")))));
				}
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[8])) {
				//Surat Dari Kepolisian, Please Update Field Document.AdditionalDocument.policeLetter
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "policeLetter")))));
			}else if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[9])) {
				//Surat Dari Rs yang menangani Kematian, Please Update Field Document.AdditionalDocument.roomLetter
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("additionalDocument",new JsonArray().add(new JsonObject().put("id", documentTypeId).put("time", TimeUtil.toTime8601(new Date())).put("type", "roomLetter")))));
			}
		} else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CASEMONITORING).contains(docReqType)) {
			//Jika Daily Billing :
			if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_CASEMONITORING[0])) {
				// Daily billing uses the billing-info key "Pmn::BillingInfo::<suffix>" created at
				// LOG approval, and copies hospital, patient and policy details from the first
				// patient-info row.
				String billingInfoId = docReqId.replace("Pmn::Case::", "Pmn::BillingInfo::");
				Message<?> dataBody = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PATIENT_INFO_FOR_BILLING_INFO, new JsonObject().put("caseId", docReqId));
				GetPatientInfoForBillingInfo[] patientInfo = Json.decodeValue(dataBody.getBodyAsString(),GetPatientInfoForBillingInfo[].class);
				BillingInfoUploadDocument dataAdd = new BillingInfoUploadDocument();
				dataAdd.setHospitalId(patientInfo[0].getHospitalId());
				dataAdd.setHospitalName(patientInfo[0].getHospitalName());
				dataAdd.setPatientName(patientInfo[0].getPatientName());
				dataAdd.setPolicyNo(patientInfo[0].getPolicyNo());
				dataAdd.setTotalBilling(totalBilling);
				dataAdd.setUniqueId(documentTypeId);
				// With a billing date, the upload is pushed, the monitoring day is linked and BPM
				// is called. Without one, the timestamp is 0 and only the upload is pushed.
				if(yyyymmdd != null) {
					dataAdd.setBillingDate(yyyymmdd);
					dataAdd.setTimestamp(timestamp);
					DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_BILLINGINFO_UPLOADDOCUMENT,new JsonObject().put("billingInfoId", billingInfoId).put("addBilling", new JsonObject(Json.encode(dataAdd))));
					String monitoringId = docReqId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
					if(null != day) {
						// day must parse as an integer when it is given.
						DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_DAILYMONITORING_DAILYBILLING,new JsonObject().put("dailyMonitoringId", monitoringId).put("day", Integer.parseInt(day)).put("uniqueId", documentTypeId));
					}
					// At most three BPM calls. Example: a first reply of 500 leaves retry 2 and
					// status failed, so it repeats; a second reply of 200 sets succeed and stops.
					// An exception from hitBpmDailyBilling is not caught and ends the loop.
					int retry = 3;
					String hitBpmStatus = "failed";
					do {
						HttpUtil.Response responseHitBpm = hitBpmDailyBilling(inv,docReqId,documentTypeId,totalBilling,yyyymmdd,dataAdd.getTimestamp());
						retry--;
						if(responseHitBpm.getStatus() == 200) {
							hitBpmStatus = "succeed";
						}
					}while(retry > 0 && hitBpmStatus.equalsIgnoreCase("failed"));					
				}else {
					dataAdd.setTimestamp(0);
					DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_BILLINGINFO_UPLOADDOCUMENT,new JsonObject().put("billingInfoId", billingInfoId).put("addBilling", new JsonObject(Json.encode(dataAdd))));
				}
				
				// The HNWI mail is sent for both paths, after the billing writes.
				if(true == flagHnwi) {
					hitEmailService(inv, docReqId, "Daily Billing", "PmnHnwi", null);
				}
			}else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_INTERIM_BILL).contains(docReqType)) {			
				//Interim Bill Untuk Pengajuan Perhitungan Sementara
				log.info("hasil generate masuk ke {}",docReqType);
				// Interim bills are handled here only if their type is also in the case-monitoring
				// list. Every interim type stores document.interimBill, but only index 0 adds a
				// history entry.
				DataEntityHelperPrutopia.updateEntity(inv,"PRUTOPIA","PmnCase",docReqId,new JsonObject().put("document",new JsonObject().put("interimBill",documentTypeId)));
				if(docReqType.equals(DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[0])) {
					//Interim Bill, Please Update Field Create History :Title Perhitungan Sementara dan Description Pengajuan Perhitungan Sementara
					addPmnCaseHistory(inv,docReqId,documentTypeId,"Perhitungan Sementara","Pengajuan Perhitungan Sementara",docReqType);
				}
			}
		} else {
			//CASE YANG BELUM DI DEFINED ?
			return false;
		}
		// Reached by every matched group, whether or not a write happened.
		return true;
	}

    /**
     * Records an uploaded document's unique id against the matching case, claim
     * settlement, top-up log, amendment or monitoring entity. Returns false when
     * the type matches none of the known document groups.
     */
    @NonBlocking
    private boolean updateDataPart2(StatelessFunction.Context inv, String id, String type, String uniqueId,
    		String lmlId, String dateBilling, double billingIdr, long timeStamp, String typeId, boolean flagUpdate, boolean flagHnwi,
    		String idAmendment, String idTopupLog, String dayStartId, String admTypeId, String idDay, String idTreatment) throws Exception {

        // Claim settlement documents: index 0 (detail) and index 2 (loose mail) link the unique id
        // to the case within the settlement. Index 1 (invoice) updates revision records or sets
        // the settlement's docs. If a required id is null nothing is written, but the method still
        // returns true.
        if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT).contains(type)) {
            if( type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0]) && typeId != null && id != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs DETAIL type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);

			   	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID,
						new JsonObject().put("caseId", id).put("claimSettlementId", typeId).put("uniqueId", uniqueId));

           } else if(type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])  && typeId != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs INVOICE type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);

           	 	// An existing revision document list decides between recording a revision and
           	 	// setting the first invoice document.
           	 	Message<?> dbReplyCheckDocExisting = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID,
        					new JsonObject().put("claimId", typeId));

            if (!DataEntityHelperPrutopia.isNull(dbReplyCheckDocExisting) && !"[{}]".equalsIgnoreCase(dbReplyCheckDocExisting.getBodyAsString())) {

                ReviseClaimSettlementDocContent content = new ReviseClaimSettlementDocContent();
                content.setTimeStamp(TimeUtil.getCurrentTime8601());
                content.setUniqueId(uniqueId);

                JsonObject params = new JsonObject();
                params.put("reviseClaim", JsonObject.mapFrom(content));
                // The same content object is passed under both names, so both revision queries
                // receive the same unique id and timestamp.
                params.put("docClaim", JsonObject.mapFrom(content));
                params.put("claimId", typeId);

                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID, params);
                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID, params);
            } else {
            	// No revision yet: the settlement's docs becomes the unique id with the current
            	// ISO-8601 time.
            	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimSettlement", typeId,
    					new JsonObject().put("docs",new JsonObject().put("uniqueId",uniqueId).put("timestamp",TimeUtil.getCurrentTime8601())));
            	
            }

           } else if( type.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2]) && typeId != null && id != null && uniqueId != null){
           	 	log.info("---UPDATE PmnClaimSettlement Docs LOOSEMAIL type:{}, claimSettlementId: {}, caseId: {}, uniqueId: {}", type, typeId, id, uniqueId);
           	 	JsonObject params = new JsonObject();
		       	params.put("claimSettlementId", typeId);
		       	params.put("caseId", id);
		       	params.put("uniqueId", uniqueId);
        	 	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID, params);
           }

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG).contains(type)) {
        	// Top-up LOG upload (index 0) and e-form (index 1) both store a document record with a
        	// count. Index 2 stores the blank form from hitSelfGenerated. Indices 3 and 4 store
        	// approvals and clear topupLogFlag.
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[0]) ){
        		int count = 0;
        		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TOPUP_LOG_COUNT,
						new JsonObject().put("caseId", id));
				if (!DataEntityHelperPrutopia.isNull(reply)) {
					// The count is the stored count plus one. Example: stored 2 gives 3. When the
					// reply is null, 0 is sent.
					count = ctx.parse(reply.getBodyAsString()).read("$[0].count", int.class);
					count++;
				}
        		DocumentSubmitTopupLog dataDocument = new DocumentSubmitTopupLog();
        		dataDocument.setCreated(TimeUtil.getTimeNowMilis());
        		dataDocument.setId(uniqueId);

            	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_TOPUP_LOG_UPLOAD, new JsonObject()
						.put("dataDocumentUpload", new JsonObject(Json.encode(dataDocument))).put("count", count).put("caseId", id));

            	// With a top-up id, the PmnTopupLog entity also records this upload.
            	if(null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                    DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                            new JsonObject().put("topUpLogUpload", uniqueId));
            	}

            	// The history entry and the HNWI mail depend on separate flags.
            	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
            		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Pengajuan Top Up Log", type);
            	}

            	if(true == flagHnwi) {
            		this.hitEmailService(inv, id, "Top Up LOG", "PmnHnwi", null);
            	}

        	} else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[1])) {
        		int count = 0;
        		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TOPUP_LOG_COUNT,
						new JsonObject().put("caseId", id));
				if (!DataEntityHelperPrutopia.isNull(reply)) {
					count = ctx.parse(reply.getBodyAsString()).read("$[0].count", int.class);
					count++;
				}
        		DocumentSubmitTopupLog dataDocument = new DocumentSubmitTopupLog();
        		dataDocument.setCreated(TimeUtil.getTimeNowMilis());
        		dataDocument.setId(uniqueId);
            	// Same count rule as the upload above, but the record goes into the e-form slot.
            	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_TOPUP_LOG_EFORM, new JsonObject()
						.put("dataDocumentEform", new JsonObject(Json.encode(dataDocument))).put("count", count).put("caseId", id));

            	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
            		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Pengajuan Top Up Log", type);
            	}

            	if(true == flagHnwi) {
            		this.hitEmailService( inv, id, "Top Up LOG", "PmnHnwi", null);
            	}

        	} else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[2])) {
	        	// The blank form also clears topupLogFlag in the same update.
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
	    				new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogBlank", uniqueId))).put("topupLogFlag", false));

	        } else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[3])) {
	        	// The approval id and the flag reset are two separate updates.
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogApprove", uniqueId))));

	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("topupLogFlag", false));

	        	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
	        		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Top Up LOG Diterima", type);
	        	}

	        } else if( type.equals(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[4])) {
	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("topupLog", new JsonObject().put("topupLogApprovePartial", uniqueId))));

	        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("topupLogFlag", false));

	        	if(true == flagUpdate) {
                    log.info("update history pmn case: {} ,admission: {} .flag: {}", id, uniqueId, flagUpdate);
	        		addPmnCaseHistory(inv, id, uniqueId, "Top Up LOG", "Top Up LOG Partial Diterima", type);
	        	}
	        }
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION).contains(type)) {
        	// Only index 0 of the complication list writes anything.
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_FORM_COMLICATION[0]) ){
				DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.UPDATE_TOPUP_LOG_COMPLICATION,
						new JsonObject().put("uidDocComplication", uniqueId).put("caseId", id));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT).contains(type)) {
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("outpatientControlLetter", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOQREQ_GOP_OUTPATIENT).contains(type)) {
        	// Only index 0 of the outpatient GOP list is stored, as document.outpatient.approve.
        	if( type.equals(DocumentConstant.DOQREQ_GOP_OUTPATIENT[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("outpatient", new JsonObject().put("approve", uniqueId))));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PREBOOKING).contains(type)) {
        	if( type.equals(DocumentConstant.DOCREQ_TYPE_PREBOOKING[0]) )
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("prebooking", new JsonObject().put("approve", uniqueId))));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD).contains(type)) {
    		// The groups from here through discount store the unique id under one fixed document
    		// field each.
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
    			new JsonObject().put("document", new JsonObject().put("prudentialCard", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("letterOfPower", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("letterOfPowerLin", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT).contains(type)) {
        	// Index 0, ignoring case, is the filled chronology; every other type in the group is
        	// stored as the blank one.
        	if(type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT[0])) {
	    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("chronologicalAccident", uniqueId)));
	        }
        	else {
	    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
						new JsonObject().put("document", new JsonObject().put("chronologicalAccidentBlank", uniqueId)));
        	}

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PBO).contains(type)) {
        	// With a top-up id the document goes to the top-up LOG's additionDocument with a
        	// keyword label; otherwise to the case field. SPT, heart-check and operation-report
        	// documents follow the same rule.
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Perkiraan biaya tindakan").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("pbo", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Surat Permintaan Tindakan").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("spt", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog, new JsonObject()
						.put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId)
								.put("keywordSearch", "Surat Permintaan Tindakan Admission").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("sptAdmission", uniqueId)));
        	}

        	// The history entry, notification, mail and flash message run only when flagUpdate is
        	// false, the opposite of how other groups use the flag.
        	if (!flagUpdate) {
        		addPmnCaseHistory(inv, id, uniqueId, "SPT", "Upload Dokumen SPT", type);

        		String hospitalId = null;

        		// get hospital id for the notification
        		Message<?> dbReplyHospitalId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_ID,
						new JsonObject().put("caseId", id));

        		// A missing hospital id only skips the push; the mail and flash message still
        		// follow.
        		if(!DataEntityHelperPrutopia.isNull(dbReplyHospitalId)) {
        			hospitalId =  ctx.parse(dbReplyHospitalId.getBodyAsString()).read("$[0].hospitalId", String.class);
        		} else {
        			log.error("-- Error get hospital id by caseId : "+ id);
        		}

        		DocumentFlashNotification messageDocument = ContentFlashMessageService.getContentMessage(inv, id, type, DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType(), MessageConstant.MESSAGE_SPT_UPLOADED, null, null, null, null, null, null, null);

        		// With no message found, the push, mail and flash message are all skipped and only
        		// an error is logged.
        		if(null != messageDocument) {
        			//hit notification
    				if(hospitalId != null) {
    					// A push failure is caught here so the mail and flash message still run.
    					try {
    						hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType());
    					} catch (Exception e) {
    						log.error("-- Error hit notification service with hospitalId : "+ hospitalId + " subject : " + DocumentConstant.REFERENCE_TYPE.SptUploaded.getDataType(), e);
    					}
    				}

    				// hit email service
    				hitEmailService(inv, id, "Upload SPT Berhasil", "PmnDocument", messageDocument.getMessage());

            		//store to document flash message
            		try {
						// Stored under a new random key, like the generated-event flash messages;
						// a failure is logged, not thrown.
						String metaID = "Pmn::FlashMessage::" + UUID.randomUUID().toString();
						DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnFlashMessage", metaID, messageDocument);
						log.info("Create flash-message document with parameter [uID : " + metaID + ", type: " + type + ", document :" + io.vertx.core.json.Json.encode(messageDocument) + " ]");
					} catch (Exception e) {
						log.info("Error create flash-message document ", e);
					}
        		} else {
        			log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+ id +", type: "+ type + "]");
        		}
        	}

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_KUISIONER).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("kuisioner", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("skRevisiMedis", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("skRevisiFinalInvoice", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("reviseInvoice", uniqueId)));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("detailFinalBilling", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_RECIPE).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("recipe", uniqueId)));

        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_LAB).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("detailLab", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_HEART_CHECK).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Hasil pemeriksaan Jantung").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("heartCheck", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT).contains(type)) {
        	if(  null != idTopupLog && !"".equalsIgnoreCase(idTopupLog)) {
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog,
                        new JsonObject().put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId).
                                put("keywordSearch", "Laporan Operasi").put("time", TimeUtil.toTime8601(new Date())))));
        	} else {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("operasiReport", uniqueId)));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OFFERING).contains(type)) {
    		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("offeringLetter", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
				new JsonObject().put("document", new JsonObject().put("allPrebooking", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allOutpatient", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allInpatient", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("allDischarge", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("bankAccount", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCOUNT).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("discount", uniqueId)));
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_AMENDMENT).contains(type)) {

        	// Amendment index 0 stores questions, 1 the electronic answer and 2 (matched ignoring
        	// case) the manual answer. Each writes the case and the PmnAmendment entity keyed by
        	// idAmendment.
        	if(type.equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[0])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("questions", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("questions", uniqueId)));

        	} else if(type.equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[1])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("answerElectronic", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("electronic", uniqueId)));

        	} else if(type.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_AMENDMENT[2])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("amendment",
	        				new JsonObject().put("answerManual", new JsonArray().add(new JsonObject().put("id", uniqueId).
	        						put("time", TimeUtil.toTime8601(new Date())))))));
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnAmendment", idAmendment,
					new JsonObject().put("documentGeneratedId", new JsonObject().put("upload", uniqueId)));

        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOCTOR_CONSULT).contains(type)) {
        	// Always written to the top-up LOG keyed by idTopupLog; this group has no case-field
        	// alternative.
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnTopupLog", idTopupLog, new JsonObject()
					.put("additionDocument", new JsonArray().add(new JsonObject().put("id", uniqueId)
					.put("keywordSearch", "Hasil Konsultasi Dokter").put("time", TimeUtil.toTime8601(new Date())))));
        } else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP_HS).contains(type)) {
        	DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", uniqueId)));
        } else if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING).contains(type)) {
        	// Index 0 stores the blank form on the case. Index 1 needs idDay, parsed as an
        	// integer, to record the manual form on that monitoring day.
        	if(type.equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0])) {
        		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", id,
					new JsonObject().put("document", new JsonObject().put("dailyMonitoringBlank", uniqueId)));
        	} else if(type.equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[1]) && idDay != null) {
        		String dailyMonitoringId = id.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
	        	DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING_DOCUMENT_MANUAL_UNIQUEID,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
								.put("monitoringDay", Integer.parseInt(idDay))
								.put("uniqueId", uniqueId));
        	}
        } else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT).contains(type)) {
        	// Runs only when flagUpdate is true; idDay and idTreatment must then parse as
        	// integers, since they select the day and treatment on the daily monitoring entity.
        	if (flagUpdate) {
	        String dailyMonitoringId = id.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
				log.info("Get medical treatment before update the document unique id.");
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment)));
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment))
						.put("uniqueId", uniqueId));
				
				log.info("Get medical treatment after update the document unique id.");
				
				DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MEDICAL_TREATMENT,
						new JsonObject().put("dailyMonitoringId", dailyMonitoringId)
						.put("day", Integer.parseInt(idDay))
						.put("treatmentNo", Integer.parseInt(idTreatment)));
        	}
        } else {
            return false;
        }
        // Returned by every matched group, even when no sub-branch wrote anything.
        return true;

	}

    // Maps a document event type to a PMN status code and message and sends the
    // update when the case has the API flag set.
    @NonBlocking
    public void updateStatusIntegration(StatelessFunction.Context inv, String caseId, String type) throws Exception {
        // The case must exist, as the first row is indexed directly.
        Message<?> caseApiFlagQueryReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_API_FLAG_FROM_CASE, new JsonObject().put("caseId", caseId));
        CaseInformation caseInformation = Json.decodeValue(caseApiFlagQueryReply.getBodyAsString(), CaseInformation[].class)[0];
        log.info("Update Status PMN Integration with caseId : {}, docType : {}, apiFlag : {}", caseId, type, caseInformation.isApiFlag());
        if (caseInformation.isApiFlag()) {
            // The prior approval number sent is the case's TPA submission id.
            String priorApprovalNumber = caseInformation.getTpa().getSubmissionId();
            String timestamp = TimeUtil.getCurrentTimeStamp();
            String statusCode = "";
            String statusMessage = "";

            // Mapping example: DocumentConstant.DOCREQ_TYPE_LML[0] gives "L2" "LML". A type
            // outside the mapping leaves statusCode empty and only logs.
            if (DocumentConstant.DOQREQ_GOP_OUTPATIENT[0].equals(type) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP_HS).contains(type)) {
                statusCode = "L1";
                statusMessage = "Approval GOP";
            } else if (DocumentConstant.DOCREQ_TYPE_LML[0].equals(type)) {
                statusCode = "L2";
                statusMessage = "LML";
            } else if ("event-suspend-document-pruhub".equals(type)) {
                statusCode = "L3";
                statusMessage = "Suspend Document";
            } else if (DocumentConstant.EVENT_GENERATED_OUTPATIENT[0].equals(type)) {
                statusCode = "L4";
                statusMessage = "Reject GOP";
            } else if ("event-cancel".equals(type)) {
                statusCode = "L5";
                statusMessage = "Cancel Case";
            } else if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[0].equals(type)) {
                statusCode = "00";
                statusMessage = "Invoice is Approved";
            } else if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1].equals(type)) {
                statusCode = "I03";
                statusMessage = "Invoice is Decline";
            } else if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4].equals(type)) {
                statusCode = "I01";
                statusMessage = "Invoice Already Paid";
            }

            // Nothing is sent for unmapped types, even when the API flag is set.
            if(!statusCode.isEmpty()) {
                JsonObject requestBody = new JsonObject()
                        .put("priorApprovalNumber", priorApprovalNumber)
                        .put("statusCode", statusCode)
                        .put("statusMessage", statusMessage)
                        .put("timestamp", timestamp);
                // A null reply is logged as an error but not thrown, so the caller continues.
                Message<?> replyHitUpdateStatusIntegration = DataEntityHelperPrutopia.invokeEntity(inv, "pmnApiUpdateStatus", requestBody);
                if (replyHitUpdateStatusIntegration != null) {
                    log.info("Got replied from Update Status PMN Integration - status : {} ,bodyResponse : {} ,bodyRequest : {}", replyHitUpdateStatusIntegration.getStatus(), replyHitUpdateStatusIntegration.getBodyAsString(), Json.encode(requestBody));
                } else {
                    log.error("Null response from Update Status PMN Integration with body request {}", Json.encode(requestBody));
                }
            } else {
                log.info("No Event Updated to PMN Integration\nDocument Type : {}", type);
            }
        }
    }
}
