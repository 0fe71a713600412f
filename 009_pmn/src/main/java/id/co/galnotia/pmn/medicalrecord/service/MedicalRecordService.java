/*
 * Submits medical-record data for a case to a remote BPM endpoint, and also creates, updates and
 * reads medical-record entities and looks up ICD entries through the entity helpers. The entity
 * methods wrap one helper call each and turn a non-zero reply status or an empty result into
 * DataNotFound. medicalHitBpm builds its request in three steps: an upload-status query, a merge
 * of case data from a second query with fields copied from the request, and a POST tried up to
 * three times. If every attempt fails, it saves the request, the last failed response and a flash
 * notification as a retry entity for later resending, then returns false.
 */
package id.co.galnotia.pmn.medicalrecord.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.GetPmnCaseDataForMRModel;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordBpmReq;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordBpmReqData;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordBpmReqDataPatient;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordBpmReqDataTreatment;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordBpmReqDataTreatmentRoom;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnMedicalRecordModel;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.create.CreateMedRecReq;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderNames;
import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderValues;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordService implements Serializable{

  private static final long serialVersionUID = 1L;
  private Logger sLog = LoggerFactory.getLogger(MedicalRecordService.class);
  private static HttpUtil sHttpUtil = HttpUtil.getInstance();

  /**
   * Read once, when the class loads; if the variable is unset, medicalHitBpm falls back to a fixed
   * base URL.
   */
  private static String BPM_URL = System.getenv("BPM_URL");

  /**
   * SUPPRESS_EXCEPTIONS makes JsonPath reads of a missing path return null instead of throwing, so
   * absent columns in the flash-message row become null fields.
   */
  private static Configuration parseCtxConfig = Configuration
      .defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);

  private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);

  @NonBlocking
  public String createMedicalRecordEntity(SimpleWorkflow.StateInstance si, DocumentMedicalRecordRequest requestBody) throws DataNotFound {
    // The id gets a fresh random UUID after the "Pmn::MedicalRecord::" prefix, so each call
    // creates a new entity rather than overwriting one.
    Message<?> reply = DataEntityHelperPrutopia.createEntity(
        si, "PRUTOPIA"
        , "PmnMedicalRecord"
        ,  "Pmn::MedicalRecord::"+ UUID.randomUUID().toString()
        , requestBody);
    // Any non-zero status code, whatever the cause, is reported as DataNotFound; on success the
    // raw reply body is returned.
    if(reply.getStatus().getCode()!=0) {
      throw new DataNotFound();
    }else{
      return reply.getBodyAsString();
    }
  }

  @NonBlocking
  public String createMedicalRecordEntityStateless(StatelessFunction.Context inv, CreateMedRecReq req, Principal principal) throws DataNotFound {
    PmnMedicalRecordModel createModel = null;
    String PmnMedicalRecordId = "Pmn::MedicalRecord::"+ UUID.randomUUID().toString();

    // Encoding the request and decoding it as the model copies the fields whose JSON names match,
    // before the server-side id and audit fields are set.
    createModel = Json.decodeValue(Json.encodeToBuffer(req), PmnMedicalRecordModel.class);
    createModel.setId(PmnMedicalRecordId);
    createModel.setCreated(TimeUtil.getCurrentTime8601());
    // Requires the principal and its user to be non-null, or this line throws before anything is
    // stored.
    createModel.setCreatedBy(principal.getUser().getEmail());
    sLog.info("createMedicalRecordEntityStateless createModel: {}", Json.encode(createModel));
    Message<?> reply = DataEntityHelperPrutopia.createEntity(
        inv, "PRUTOPIA"
        , "PmnMedicalRecord"
        , PmnMedicalRecordId
        , createModel);

    if(reply.getStatus().getCode()!=0) {
      throw new DataNotFound();
    }else{
      // This branch is reached only when the code is zero, so a successful call always returns the
      // string "0".
      return String.valueOf(reply.getStatus().getCode());
    }
  }

  @NonBlocking
  public String updateMedicalRecordEntity(StatelessFunction.Context inv, String id, PmnMedicalRecordModel requestBody) throws DataNotFound {
    Message<?> reply = DataEntityHelperPrutopia.updateEntity(
        inv, "PRUTOPIA", "PmnMedicalRecord", id, requestBody);
    // A failed update also surfaces as DataNotFound, so callers cannot tell a missing id from
    // other errors.
    if(reply.getStatus().getCode()!=0) {
      throw new DataNotFound();
    }else{
      return reply.getBodyAsString();
    }
  }

  @NonBlocking
  public String readMedicalRecordEntity(StatelessFunction.Context inv, String id) throws Exception {
    Message<?> reply = DataEntityHelperPrutopia.queryEntity(
        inv, QueryConstant.GET_PRUTOPIA_BY_ID, new JsonObject().put("id", id));
    // A null body or an empty array (compared ignoring case) means no row matched the id.
    if(reply.getBodyAsString()==null || reply.getBodyAsString().equalsIgnoreCase("[]")) {
      throw new DataNotFound();
    }else{
      JsonArray replyJsonArray = new JsonArray(reply.getBodyAsString());
      // Only the first row is returned; if the query yields several rows for one id, the rest are
      // dropped.
      return replyJsonArray.getJsonObject(0).encode();
    }
  }

    @NonBlocking
    public String readIcdEntity(StatelessFunction.Context inv, String search) throws Exception {
        // Wraps the term in % wildcards for the FIND_ICD query, so "A09" becomes "%A09%"; a null
        // term becomes the literal "%null%". The body is returned as-is, with no empty check.
        search =  "%"+search+"%";
        Message<?> reply = DataEntityHelperAlternate.queryEntity(
                inv, QueryConstant.FIND_ICD, new JsonObject().put("search", search));
        return reply.getBodyAsString();
    }

  @NonBlocking
  public boolean medicalHitBpm(StatelessFunction.Context inv, CreateMedRecReq req) throws Exception {
    // This query only decides the uploaded flag below; it does not stop the submission when
    // nothing is found.
    Message<?> reply = DataEntityHelperPrutopia.queryEntity(
        inv, QueryConstant.GET_MANUAL_UPLOAD_MED_RECORD, new JsonObject().put("caseId", req.getCaseId()));
    if(reply.getBodyAsString()==null || reply.getBodyAsString().equals("[]")) {
      sLog.info("Null reply document LMA");
    }else{
      sLog.info("Case id doucment LMA found");
    }

    PmnMedicalRecordBpmReq request = new PmnMedicalRecordBpmReq();
    request.setCaseId(req.getCaseId());
    request.setAdmissionId(req.getAdmissionId());
    request.setDocUniqueId(" ");
    // Uploaded is true only when the body is non-null and not an empty array "[]", matching the
    // log lines above.
    request.setUploaded(!(reply.getBodyAsString()==null || reply.getBodyAsString().equals("[]")));
    // Copies the request into the data block by JSON round trip; patient and treatment information
    // are then replaced with values merged from the case query.
    request.setData(Json.decodeValue(Json.encodeToBuffer(req), PmnMedicalRecordBpmReqData.class));

    Message<?> DbReply = DataEntityHelperPrutopia.queryEntity(
        inv, QueryConstant.GET_PMNCASE_DATA_FOR_MR, new JsonObject().put("caseId", req.getCaseId()));
    // The body is decoded straight into one model object, so this query must return a single JSON
    // object, not an array.
    GetPmnCaseDataForMRModel getPmnCaseDataForMRModel = Json.decodeValue(DbReply.getBodyAsString(), GetPmnCaseDataForMRModel.class);
    request.setPriorApprovalNo(getPmnCaseDataForMRModel.getPriorApprovalNo());

    PmnMedicalRecordBpmReqDataPatient patientInformation = new PmnMedicalRecordBpmReqDataPatient(
        getPmnCaseDataForMRModel.getPatientName(),
        getPmnCaseDataForMRModel.getDob(),
        getPmnCaseDataForMRModel.getPatientGender(),
        getPmnCaseDataForMRModel.getStateId(),
        getPmnCaseDataForMRModel.getBenefitName(),
        getPmnCaseDataForMRModel.getPolicyStatus(),
        getPmnCaseDataForMRModel.getPolicyRoomPlan(),
        getPmnCaseDataForMRModel.getPolicyIcuRoomPlan(),
        getPmnCaseDataForMRModel.getPolicyNo(),
        getPmnCaseDataForMRModel.getPolicyHolder(),
        getPmnCaseDataForMRModel.getPolicyPeriod(),
        getPmnCaseDataForMRModel.getCurrency()

    );
    request.getData().setPatientInformation(patientInformation);

    PmnMedicalRecordBpmReqDataTreatmentRoom room = new PmnMedicalRecordBpmReqDataTreatmentRoom(
        getPmnCaseDataForMRModel.getRoomLevel(),
        getPmnCaseDataForMRModel.getRoomPrice(),
        getPmnCaseDataForMRModel.getRoomBed()
    );

    // Treatment mixes sources: record number, length of stay, cost and doctor come from the
    // request, while admission date, provider and room come from the stored case.
    PmnMedicalRecordBpmReqDataTreatment treatmentInformation = new PmnMedicalRecordBpmReqDataTreatment(
        req.getTreatmentInformation().getMedicalRecordNo(),
        req.getTreatmentInformation().getEstimatedLos(),
        req.getTreatmentInformation().getEstimatedCost(),
        getPmnCaseDataForMRModel.getAdmissionDate(),
        getPmnCaseDataForMRModel.getProviderName(),
        req.getDoctorName(),
        room
    );
    request.getData().setTreatmentInformation(treatmentInformation);

    HttpUtil.Request httpRequest = new HttpUtil.Request();

    Map<String, String> headers = new HashMap<>();
    headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_JSON.toString());
    httpRequest.setHeaders(headers);
    httpRequest.setBody(Json.encode(request));
    httpRequest.setUrl((BPM_URL==null?"http://203.0.113.22/pmn-bpmintf/rest/api":BPM_URL) + "/submittedlmalmk");

    sLog.info("---Hit BPM submittedlmalmk Request --- body: {}  header: {}"
        , httpRequest.getBody()
        , httpRequest.getHeaders());

    HttpUtil.Response lResponse = null;
    // Keeps only the last failed attempt, since each loop pass overwrites status, headers and
    // body.
    HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
    // Three attempts are made back to back with no delay; the first 200 response returns true at
    // once, and any other status, including other 2xx codes, counts as a failure.
    for (int i = 0; i < 3; i++) {
      lResponse = sHttpUtil.executePost(httpRequest);

      sLog.info("---Hit BPM submittedlmalmk Response--- status : {} , body : {} , headers : {}"
          , lResponse.getStatus()
          , lResponse.getBody()
          , lResponse.getHeaders());

      if (200 == lResponse.getStatus()) {
        return true;
      }
      failedHttpRetryResponse.setStatus(lResponse.getStatus());
      failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
      failedHttpRetryResponse.setBody(lResponse.getBody());
      sLog.error("Hit BPM submittedlmalmk failed, hit will be retry.");
    }
    // Reached only after all three attempts failed; what follows stores everything needed to
    // resend the same POST later.
    sLog.error("Hit BPM submittedlmalmk has reached maximum retry. Request BPM will be save and retry later.");
    HttpRetryRequest httpRetryRequest = new HttpRetryRequest(
        HttpRetryRequestMethod.POST,
        httpRequest.getUrl(),
        httpRequest.getHeaders(),
        httpRequest.getBody()
    );

    // Created even when the content query finds nothing, so the retry entity then carries an empty
    // notification.
    DocumentFlashNotification flashNotif = new DocumentFlashNotification();
    Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(
            inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, new JsonObject().put("caseId", req.getCaseId()));

    // Each field below reads from the first row ($[0]) of the query result; the body is parsed
    // again for every read.
    if(!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
        List<String> hospitals = new ArrayList<>();
        hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].hospitalID", String.class));
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);

        MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
        flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].namePatient", String.class));
        flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].admissionId", String.class));
        flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].policyNo", String.class));
        flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].caseStatus", String.class));
        flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString())
                .read("$[0].flag", String.class));
        // Message type, reference event type and subject are fixed values; only the case id comes
        // from the request.
        flashNotifMetadata.setMessageType("Text");
        flashNotif.setMetadata(flashNotifMetadata);

        ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
        flashNotifReference.setTypeEventAdmission("event-case-process");
        flashNotifReference.setIdPmnCase(req.getCaseId());
        flashNotif.setReference(flashNotifReference);

        // The message text embeds the patient name and admission ID read above; a missing value is
        // formatted as "null".
        flashNotif.setMessage(String.format("Laporan Medis pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
                flashNotifMetadata.getPatientName(),flashNotifMetadata.getAdmissionID()));
        // The summary keeps at most the first 50 characters: a 120-character message gives a
        // 50-character summary, while a shorter one is copied whole.
        if(!(flashNotif.getMessage().equals("")) && flashNotif.getMessage().length() >= 50) {
            flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
        }else{
            flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Case Process");
    }

    // Bundles the current timestamp, the request to replay, the last failed response and the
    // notification into one record.
    HttpRetry httpRetry = new HttpRetry(
        TimeUtil.getCurrentTimeStamp(),
        httpRetryRequest,
        failedHttpRetryResponse,
        flashNotif
    );

    sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
    // The reply of this save is not checked, so a failed save still ends in the false return
    // below.
    DataEntityHelperPrutopia.createEntity(
        inv, "PRUTOPIA"
        , "PmnHttpRetry"
        ,  httpRetry.getId()
        , httpRetry
    );

    // False tells the caller that the BPM did not accept the submission now and a retry record was
    // written instead.
    return false;
  }
}
