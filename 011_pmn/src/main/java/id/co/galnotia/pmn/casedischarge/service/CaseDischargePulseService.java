/*
 * Handles a discharge request sent from PULSE for one hospital admission. dischargePulse finds the
 * case by admission id and writes the new case status. It then calls hitTpaIntegration, which
 * reloads the admission, changes its status and posts it to the TPA save_admission endpoint. Only
 * after that post succeeds does getContentMessage build a flash notification for the hospital,
 * which is stored as a new entity. A failed lookup or TPA call returns a FAIL response with a
 * description, while a missing notification is only logged.
 */
package id.co.galnotia.pmn.casedischarge.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.ContentFlashMessage;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.GetAdmissionId;
import id.co.galnotia.pmn.model.pmncase.discharge.ReqDischargePulse;
import id.co.galnotia.pmn.model.pmncase.discharge.ResDischargePulse;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargePulseService {

    private Logger log = LoggerFactory.getLogger(CaseDischargePulseService.class);

    /**
     * Read once at class load; hitTpaIntegration appends "/save_admission" to this base URL.
     */
    private static String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
    private static String DEFAULT_HITTPAINTEGRATION_SERVICE_URL = System.getenv("TPA_INTEGRATION_URL");
    private static HttpUtil mHttpUtil = HttpUtil.getInstance();

    /**
     * Prefix for the key of each stored notification, followed by a random UUID.
     */
    private static String META_PREFIX_PMN_FLASH_MESSAGE = "Pmn::FlashMessage::";
    private static String BUCKET_NAME = "PRUTOPIA";
    private static String ENTITY_NAME = "PmnFlashMessage";

    @NonBlocking
    public ResDischargePulse dischargePulse(StatelessFunction.Context inv, ReqDischargePulse req)
            throws Exception {

        // With SUPPRESS_EXCEPTIONS a read of a missing path returns null instead of throwing; only
        // the namaPasien read below uses this context.
        final Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);

        final ParseContext ctx = JsonPath.using(cfg);

        ResDischargePulse resp = new ResDischargePulse();

        // The request fields are echoed first so that early FAIL returns still carry them; on
        // success the error description stays empty.
        resp.setAdmissionId(req.getAdmissionId());
        resp.setDischargeDateTime((req.getDischargeDateTime()));
        resp.setErrorDescription("");
        resp.setPolicyNo(req.getPolicyNo());

        // Fixed values for the case status update and the notification; "Non LML" makes
        // getContentMessage use flashMessage as is, without formatting.
        String caseStatus = "3.5";
        String docType = "Non LML";
        String messageSubject = "Discharge Requested";
        String flashMessage;

        Message<?> findCaseIdById;
        findCaseIdById = DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_CASE_ID_BY_ADMISSIONID,
                new JsonObject().put("admissionId",req.getAdmissionId()));

        String caseId = "";
        String namaPasien = "";

        try {
            // This read uses the default configuration, so an empty result array makes
            // "$[0].caseId" throw, and the catch reports ADMISSION ID NOT FOUND. A missing
            // namaPasien instead comes back as null.
            caseId = JsonPath.parse(findCaseIdById.getBodyAsString())
                    .read("$[0].caseId", String.class);
            namaPasien = ctx.parse(findCaseIdById.getBodyAsString())
                    .read("$[0].namaPasien", String.class);
        }catch (Exception e){
            resp.setErrorDescription("ADMISSION ID NOT FOUND");
            resp.setStatus("FAIL");
            return resp;
        }

        // If namaPasien was absent, string concatenation puts the text "null" into the message.
        flashMessage = "Pasien atas nama "+ namaPasien +" telah melakukan " +
                "permintaan pemulangan melalui aplikasi PULSE, mohon klik detail di atas " +
                "untuk menindaklanjuti case.";


        // The case status is written before the TPA call and is not undone if that call fails; its
        // reply is only logged and the flow goes on whatever the status.
        Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", new JsonObject()
                .put("caseId",caseId)
                .put("caseStatus", caseStatus));
            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", "case data updated",
                    replyCaseUpdateStatus.getStatus(),replyCaseUpdateStatus.getBodyAsString());

        try {
            // Any exception inside, from an empty query result or from the HTTP post or a non-200
            // reply, is reported to the caller as TPA SERVICE UNAVAILABLE.
            hitTpaIntegration(inv, caseId,6);
        }catch (Exception e){
            resp.setErrorDescription("TPA SERVICE UNAVAILABLE, TRY AGAIN LATER");
            resp.setStatus("FAIL");
            return resp;
        }

            // This call sits outside any try, so an exception thrown while building the
            // notification leaves dischargePulse after the case and TPA updates have already
            // happened.
            DocumentFlashNotification fm = getContentMessage(inv, caseId, docType, messageSubject, flashMessage);
            if(null == fm) {
                log.error("Error cannot get content flash-message document couchbase with parameter "
                        + "[caseID: "+caseId+", type: Pulse Discharge]");
            }

            if(null != fm) {
                // A fresh UUID per request means repeated discharge requests create separate
                // notification documents, not overwrite one.
                final String metaID = META_PREFIX_PMN_FLASH_MESSAGE + UUID.randomUUID().toString();
                DataEntityHelperPrutopia.createEntity(inv, BUCKET_NAME,
                        ENTITY_NAME, metaID, fm);
                log.info("Create flash-message document with parameter [uID : " + metaID +
                        ", type: Discharge Request, document :"+Json.encode(fm)+" ]");
            }

            // SUCCESS is set even when fm was null and no notification was stored.
            resp.setStatus("SUCCESS");
        return resp;
    }

    /**
     * Resolves the admission id from the case, loads that admission and sets its status to
     * admissionStatus if the current status allows it. It then posts the admission with an apiKey
     * header taken from the PMN TPA record. It returns without posting when the status is not
     * allowed, and throws on a non-200 reply.
     */
    @NonBlocking
    private void hitTpaIntegration(StatelessFunction.Context inv, String caseId, int admissionStatus) throws Exception {

        HttpUtil.Request lRequest = new HttpUtil.Request();
        lRequest.setUrl(TPA_INTEGRATION_URL == null ?
                DEFAULT_HITTPAINTEGRATION_SERVICE_URL+"/save_admission" : TPA_INTEGRATION_URL + "/save_admission");

        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_ADMISSIONID_BY_CASEID,
                new JsonObject().put("caseId", caseId));

        GetAdmissionId [] getAdmissionIds = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionId[].class);
        // Only the first row is used; an empty result throws ArrayIndexOutOfBoundsException here.
        GetAdmissionId getAdmissionId = getAdmissionIds[0];

        dbReply = DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_ADMISSION,
                new JsonObject().put("admissionId", "Pru::Admission::" + getAdmissionId.getAdmissionId()));
        Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);
        Admission admission = admissions[0];
        // Both timestamps are overwritten with the current time before the admission is sent.
        admission.setCreatedAt(TimeUtil.getTimeNowMilis());
        admission.setModifiedAt(TimeUtil.getTimeNowMilis());

        // For example, a stored status of 2 becomes 6 and is posted, and a stored 6 is posted
        // again unchanged. A status such as 4 logs and returns without posting, which the caller
        // treats as success.
        if (admission.getAdmissionStatus() == -1 ||
                admission.getAdmissionStatus() == 0 ||
                admission.getAdmissionStatus() == 1 ||
                admission.getAdmissionStatus() == 2 ||
                admission.getAdmissionStatus() == 3 ||
                admission.getAdmissionStatus() == 6) {
            admission.setAdmissionStatus(admissionStatus);
        } else {
            log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());
            return;
        }

        // The endpoint receives a JSON array holding this one admission.
        String body = "[" + Json.encode(admission) + "]";

        lRequest.setBody(body);

        // The API key comes from the first TPA row with code "PMN"; an empty result throws when
        // indexing it below.
        dbReply = DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_APIKEY_BY_TPACODE,
                new JsonObject().put("tpaCode","PMN"));
        Tpa [] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);
        Tpa tpa = tpas[0];

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Content-type", "application/json");
        headers.put("apiKey",tpa.getApiKey());
        lRequest.setHeaders(headers);

        // only header names are logged so the api key stays out of the logs
        log.info("hitTpaIntegration save_admission url: {} request header {} body {}", lRequest.getUrl(),
                lRequest.getHeaders().keySet(), lRequest.getBody());

        // An exception from the post or a non-200 response status fails the discharge.
        HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

        log.info("hitTpaIntegration save_admission response status={} result={}", lResponse.getStatus(), Json.encode(lResponse.getBody()));
        // The status is compared as text, so any reply other than 200, such as 201, throws.
        if (!"200".equals(String.valueOf(lResponse.getStatus()))) {
            throw new Exception("TPA save_admission returned status " + lResponse.getStatus());
        }

    }

    /**
     * Builds the notification from the first row of the flash-message content query. It returns
     * null only when the helper reports a null reply, while an empty row list throws
     * IndexOutOfBoundsException at get(0).
     */
    @NonBlocking
    private DocumentFlashNotification getContentMessage(StatelessFunction.Context inv, String caseID,
                                                               String typeDocument, String subjecDocument,
                                                               String flashMessage) throws Exception {

        DocumentFlashNotification messageDocument = new DocumentFlashNotification();
        RecipientFlashNotification recipient = new RecipientFlashNotification();
        ReferenceFlashNotification refference = new ReferenceFlashNotification();
        MetadataFlashNotification metaData = new MetadataFlashNotification();

        // users stays empty, so the notification is addressed to the case's hospital only.
        List<String> users = new ArrayList<String>();
        List<String> hospitals = new ArrayList<String>();

        JsonObject paramsClientDetail = new JsonObject().put("caseId", caseID);
        Message<?> resultDBClientDetail = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE, paramsClientDetail);
        if (DataEntityHelperPrutopia.isNull(resultDBClientDetail)) {
            log.error("Return Null Content flash message cannot get client ID");
            return null;
        }

        log.info("result db {}", resultDBClientDetail.toString());
        log.info("result DB detail client {}", Json.encode(resultDBClientDetail.getBodyAsString()));
        List<ContentFlashMessage> contentFlashMessageDocument = Json.decodeValue(
                resultDBClientDetail.getBodyAsString(), new TypeReference<List<ContentFlashMessage>>() {
                });

        hospitals.add(contentFlashMessageDocument.get(0).getHospitalID());
        recipient.setHospitalsID(hospitals);
        recipient.setUsersPmn(users);

        // 604800000 ms is 7 × 24 × 3600 × 1000, so the message expires one week after creation.
        long expiryTimeMilis = TimeUtil.getTimeNowMilis() + 604800000L;
        metaData.setMessageType("Text");
        metaData.setExpiryTimeMilis(expiryTimeMilis);
        metaData.setIsReadFlag(false);
        metaData.setPatientName(contentFlashMessageDocument.get(0).getNamePatient());
        metaData.setPolicyNo(contentFlashMessageDocument.get(0).getPolicyNo());
        // The admission ID metadata is filled from the row's approver number.
        metaData.setAdmissionID(contentFlashMessageDocument.get(0).getApproverNumber());

        String message = "";
        // Other document types treat flashMessage as a format string that takes the patient name
        // and the policy number in that order.
        if(typeDocument.equalsIgnoreCase("Non LML")){
            message = flashMessage;
        } else {
            message = String.format(flashMessage,
                    contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo());
        }

        String summary = "";
        // The summary is the first 50 characters. For example, a 120-character message gives
        // characters 0 to 49, while a message of 50 characters or fewer, including an empty one,
        // is used whole.
        if(!message.equals("") && message.length() >= 50 ) {
            summary =  message.substring(0, 50);
        } else {
            summary =  message;
        }

        refference.setIdPmnCase(caseID);
        refference.setTypeEventAdmission(typeDocument);

        messageDocument.setRecipient(recipient);
        messageDocument.setMetadata(metaData);
        messageDocument.setReference(refference);
        messageDocument.setSubject(subjecDocument);
        messageDocument.setSummary(summary);
        messageDocument.setMessage(message);
        messageDocument.setLastAccess(TimeUtil.getTimeNowMilis());
        log.info("Data messageDocument {}", Json.encode(messageDocument));
        return messageDocument;
    }
}
