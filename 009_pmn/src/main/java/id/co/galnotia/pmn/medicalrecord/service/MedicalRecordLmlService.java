/*
 * Handles answers to LML follow-ups for a PMN case. replyLml stores the submitted question/answer
 * pairs on the follow-up record and resets the case's lmlNotification flag. findLmlByCaseId pages
 * through a case's follow-ups, and hitBPM forwards an answer to the BPM endpoint. All persistence
 * goes through DataEntityHelperPrutopia using the caller's StatelessFunction.Context, and a
 * non-zero status on a checked store reply becomes DataNotFound. If none of hitBPM's three POSTs
 * returns 200, it stores the request, the last failed response and a flash notification as a retry
 * record.
 */
package id.co.galnotia.pmn.medicalrecord.service;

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
import id.co.galnotia.pmn.model.document.DocumentReferenceLML;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlAnswerDTO;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlContent;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlCreateDTO;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlFindReqDTO;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TextUtil;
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

public class MedicalRecordLmlService {

  private Logger log = LoggerFactory.getLogger(MedicalRecordLmlService.class);
  Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
  ParseContext ctx = JsonPath.using(cfg);

  /**
   * Read from the environment once, when the class loads; if it is unset, hitBPM posts to a fixed
   * fallback URL instead.
   */
  private static String BPM_URL = System.getenv("BPM_URL");
  private static HttpUtil mHttpUtil = HttpUtil.getInstance();

  /**
   * Parser for the flash-message query reply; with SUPPRESS_EXCEPTIONS, reading a path that is
   * absent yields null instead of throwing, so a missing column becomes a null metadata field.
   */
  private static Configuration parseCtxConfig =
      Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
  private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);


  /**
   * The CLEAR_LML_CONTENT query runs against the lmlId before the follow-up update, and a failure
   * in either step throws DataNotFound before the case is touched.
   */
  @NonBlocking
  public String replyLml(StatelessFunction.Context inv, PmnLmlAnswerDTO requestBody, String hospital) throws Exception {

    // create-answer-lml
    JsonArray content = new JsonArray();
    // Each item becomes a {question, answer} object; an empty content list produces an empty
    // array, while a null list fails with NullPointerException here.
    for (PmnLmlContent i : requestBody.getContent()) {
      JsonObject newContent = new JsonObject().put("question", i.getQuestion()).put("answer", i.getAnswer());
      content.add(newContent);
    }

    log.info("--LML CONTENT {} {}--", requestBody.getCaseId(), content);

    // timeSent is stamped with the current time in ISO-8601 form when the reply is processed, not
    // when the answers were written.
    JsonObject answer = new JsonObject()
        .put("timeSent", TimeUtil.getCurrentTime8601())
        .put("content", content);

    // clear existing content on lml
    Message<?> clear =
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CLEAR_LML_CONTENT,
            new JsonObject().put("lmlId", requestBody.getLmlId()));

    // Status code 0 means success; any other code stops the method here, so the update below never
    // runs on a failed clear.
    if (clear.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }

    log.info("--LML CONTENT WITH LML ID CLEARED-- case id: {} {}", requestBody.getCaseId(), requestBody.getLmlId());


    // update question and answers
    Message<?> reply =
        DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnMedicalRecordFollowup",
            requestBody.getLmlId(), answer);

    if (reply.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }

    log.info("--LML WITH ID : {} , INSERTED WITH CONTENT :{}", requestBody.getCaseId(), answer);

    // Update Notification on Case
    DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase",
        requestBody.getCaseId(),
        new JsonObject().put("lmlNotification", false));

    log.info("CASE UPDATED {}", requestBody.getCaseId());

    // Returns the JSON object that was passed to updateEntity, not the store's reply.
    return answer.toString();

  }

  @NonBlocking
  public String findLmlByCaseId(StatelessFunction.Context inv, PmnLmlFindReqDTO requestBody) throws Exception {

    // Offset defaults to 0 and limit to 10 when absent; a non-numeric string makes Integer.valueOf
    // throw NumberFormatException. Example: offset null and limit "25" send offset 0, limit 25 to
    // the query.
    int loffset = Integer.valueOf(requestBody.getOffset() != null ? requestBody.getOffset() : "0");
    int llimit = Integer.valueOf(requestBody.getLimit() != null ? requestBody.getLimit() : "10");

    // find lml entries of the case
    Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.FIND_LML_BY_CASE,
        new JsonObject().put("caseId", requestBody.getCaseId()).put("limit", llimit).put("offset", loffset));

    if (reply.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }

    // The store's reply body is handed back unchanged as a string.
    return reply.getBodyAsString();

  }

  /**
   * Returns true as soon as BPM answers 200; otherwise it stores a PmnHttpRetry entity and returns
   * false.
   */
  @NonBlocking
  public boolean hitBPM(StatelessFunction.Context inv, PmnLmlAnswerDTO req, String hospital) throws Exception {
    // send the lml answer to bpm
    DocumentReferenceLML payload = new DocumentReferenceLML();
    payload.setCaseId(req.getCaseId());

    PmnLmlCreateDTO data = new PmnLmlCreateDTO();
    data.setContent(req.getContent());
    data.setCaseId(req.getCaseId());
    // providerCode comes from the hospital argument rather than from the request body.
    data.setProviderCode(hospital);

    payload.setData(data);

    // bpm
    HttpUtil.Request lRequest = new HttpUtil.Request();
    log.info("---- BPM URL {} ----", TextUtil.removeScriptTags(BPM_URL));

    // With BPM_URL set, the path /submittedlml is appended to that base URL.
    lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/submittedlml"
        : BPM_URL + "/submittedlml");
    lRequest.setBody(Json.encode(payload));
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-type", "application/json");
    lRequest.setHeaders(headers);

    log.info("---Hit BPM submittedlml Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());


    HttpUtil.Response lResponse = null;
    HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
    // Up to three POSTs run back to back with no pause between them; each non-200 answer
    // overwrites failedHttpRetryResponse, so it ends up holding the last failure. Example: replies
    // 500, 502, 503 leave 503 in the stored record.
    for (int i = 0; i < 3; i++) {
      lResponse = mHttpUtil.executePost(lRequest);
      log.info("---Hit BPM submittedlml Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(),
          lResponse.getBody(), lResponse.getHeaders());
      if (200 == lResponse.getStatus())
        return true;
      else {
        failedHttpRetryResponse.setStatus(lResponse.getStatus());
        failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
        failedHttpRetryResponse.setBody(lResponse.getBody());
        log.error("Hit BPM submittedlml failed, hit will be retry.");
      }
    }

    log.error("Hit BPM submittedlml has reached maximum retry. Request BPM will be save and retry later.");

    // Captures the same method, URL, headers and body so that a later resend repeats exactly this
    // call.
    HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(),
                                        lRequest.getHeaders(), lRequest.getBody());

    DocumentFlashNotification flashNotif = new DocumentFlashNotification();
    Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv,
        QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId", req.getCaseId()));

    // The notification fields are filled only when the lookup returns data; otherwise the retry
    // record carries an empty DocumentFlashNotification.
    if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
      RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
      List<String> hospitals = new ArrayList<>();
      // Only the first row of the query result is read, so the recipient list holds just that one
      // hospital.
      String hospitalID = parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class);
      hospitals.add(hospitalID);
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

      flashNotif.setMessage(String.format("Jawaban LML pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses", flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));
      // The summary is the message cut to its first 50 characters, and a shorter message is used
      // whole. Example: a 130-character message gives characters 0 to 49 as the summary.
      if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
        flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
      } else {
        flashNotif.setSummary(flashNotif.getMessage());
      }
      flashNotif.setSubject("Case Process");
    }

    // The id that is logged and used as the entity key is read from the new HttpRetry object
    // itself.
    HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse, flashNotif);
    log.info("Save retry hit bpm with id : {}", httpRetry.getId());
    DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);

    // false tells the caller that BPM did not accept the submission within three attempts and that
    // a retry record was written instead.
    return false;
  }

}
