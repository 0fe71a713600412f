package id.co.galnotia.pmn.doc.service;

import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.amendment.DocumentAmendmentDataRequest;
import id.co.galnotia.pmn.model.document.amendment.DocumentAmendmentDataRequestContent;
import id.co.galnotia.pmn.model.document.amendment.DocumentGenrateAmendmentDTO;
import id.co.galnotia.pmn.model.document.amendment.DocumentGenrateAmendmentDTOAdditionalDocuments;
import id.co.galnotia.pmn.model.document.amendment.DocumentGenrateAmendmentDTOAdditionalDocumentsQuest;
import id.co.galnotia.pmn.model.document.suspend.AmendmentGenerateRequest;
import id.co.galnotia.pmn.model.document.suspend.ContentDocumentSuspend;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for handling request information amendment.
 */
public class AmendmentService {

    private static Logger sLog = LoggerFactory.getLogger(AmendmentService.class);

    /**
     * Construct body for AmendmentService
     * - (Generate Request) Amendment
     *
     * @param req the req
     * @param docRequest the doc request
     * @param reference the reference
     * @param inv the context
     * @param reply the reply
     * @param metaData the meta data
     * @param ctx the context parser
     * @param timestamp the time stamp
     * @param metaServices the meta services
     * @return the DocumentRequestDTO which is the parameter for sending to the destination
     * @throws Exception the exception is thrown when communication error or the data is invalid
     */
    @NonBlocking
    public static DocumentRequestDTO getAmendmentBody(DocumentRequestDTO req, PmnDocument docRequest,
                                                      DocumentReference reference, StatelessFunction.Context inv,
                                                      UploadDirectMetadata[] metaData, ParseContext ctx,
                                                      Message<?> reply, Timestamp timestamp,
                                                      MetadataService metaServices) throws Exception {
        DocumentAmendmentDataRequest amendmentReq = Json.decodeValue(Json.encode(docRequest.getData()),
                DocumentAmendmentDataRequest.class);
        req.setType(docRequest.getType());
        DocumentGenrateAmendmentDTO payload = new DocumentGenrateAmendmentDTO();
        // The reply passed in is overwritten here and never read, so its incoming value has no
        // effect.
        reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_AMENDMENT_INFORMATION,
                new JsonObject().put("caseId", docRequest.getCaseId()));
        // Only the first row is used. A missing or empty result returns the request with null
        // data, like the later query. The payload created on the line above is replaced.
        DocumentGenrateAmendmentDTO[] rows = DataEntityHelperPrutopia.isNull(reply) ? null
                : Json.decodeValue(reply.getBodyAsString(), DocumentGenrateAmendmentDTO[].class);
        if (rows == null || rows.length == 0) {
            sLog.error("Failed to find amendment information " + docRequest.getCaseId() + " " + reply);
            req.setData(null);
            return req;
        }
        payload = rows[0];
        DocumentGenrateAmendmentDTOAdditionalDocuments additionalDocuments =
                new DocumentGenrateAmendmentDTOAdditionalDocuments();
        List<DocumentGenrateAmendmentDTOAdditionalDocumentsQuest> quest = new ArrayList<>();
        // Only entries with the amendment flag become questions, and their answers stay unset. A
        // null content list throws NullPointerException.
        for (DocumentAmendmentDataRequestContent content : amendmentReq.getContent()) {
            if (content.isAmendmentFlag()) {
                DocumentGenrateAmendmentDTOAdditionalDocumentsQuest question =
                        new DocumentGenrateAmendmentDTOAdditionalDocumentsQuest();
                question.setQuestion(content.getDocument());
                quest.add(question);
            }
        }
        additionalDocuments.setQuest(quest);
        payload.setAdditionalDocuments(additionalDocuments);
        // One Date feeds both fields, so the sent date and hour come from the same instant and
        // cannot straddle midnight.
        Date d = new Date();
        payload.setSentDate(TimeUtil.toStringddMMMyyyyDash(d));
        payload.setSentHour(TimeUtil.toStringHHmm(d));
        req.setReferences(reference);
        reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
                new JsonObject().put("caseId", docRequest.getCaseId()));
        // A missing Life Assured or Policy Holder does not throw. The request comes back with null
        // data, and the references are already set.
        if (DataEntityHelperPrutopia.isNull(reply)) {
            sLog.error("Failed to find information regarding Life Assured and Policy Holder " +
                    docRequest.getCaseId() + " " + reply);
            req.setData(null);
            return req;
        }
        // Both values are read from the first row's "la" object. A missing path gives null or
        // throws, depending on how ctx was configured.
        String clientId = ctx.parse(reply.getBodyAsString()).read("$[0].la.clientNo", String.class);
        String dob = ctx.parse(reply.getBodyAsString()).read("$[0].la.dob", String.class);
        // Only the first metadata element is filled, so the array must hold at least one element.
        metaData[0].setlA_DOB(dob);
        metaData[0].setlA_Number(clientId);
        // The Life Assured name comes from the amendment information row, not from the Life
        // Assured query.
        metaData[0].setlA_Name(payload.getPatientIdentity().getName());
        // The metadata is stored as a JSON string, not as an object.
        req.setMetadata(Json.encode(metaServices.getMetaUpload(null,
                docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_AMENDMENT)));
        sLog.info("--METADATA Amendment : {}", req.getMetadata());
        // Data is set last, so non-null data means every lookup above succeeded.
        req.setData(payload);
        return req;
    }

    /**
     * Construct body for AmendmentService
     * - Amendment Electronic
     * @param req the req
     * @param docRequest the doc request
     * @param reference the reference
     * @param inv the context
     * @param reply the reply
     * @param metaData the meta data
     * @param ctx the context parser
     * @param timestamp the time stamp
     * @param metaServices the meta services
     * @return the DocumentRequestDTO which is the parameter for sending to the destination
     * @throws Exception the exception is thrown when communication error or the data is invalid
     */
    @NonBlocking
    public static DocumentRequestDTO ConstructBodyAmendmentElectronic(DocumentRequestDTO req,
                                                                      PmnDocument docRequest,
                                                                      DocumentReference reference,
                                                                      StatelessFunction.Context inv,
                                                                      UploadDirectMetadata[] metaData,
                                                                      ParseContext ctx, Message<?> reply,
                                                                      Timestamp timestamp,
                                                                      MetadataService metaServices)
            throws Exception {
        // This decodes into AmendmentGenerateRequest, whose content carries both question and
        // answer.
        AmendmentGenerateRequest amendmentReq =
                Json.decodeValue(Json.encode(docRequest.getData()), AmendmentGenerateRequest.class);
        req.setType(docRequest.getType());
        DocumentGenrateAmendmentDTO payload = new DocumentGenrateAmendmentDTO();
        reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_AMENDMENT_INFORMATION,
                new JsonObject().put("caseId", docRequest.getCaseId()));
        // The same first-row rule applies as in getAmendmentBody: a missing or empty result
        // returns the request with null data.
        DocumentGenrateAmendmentDTO[] rows = DataEntityHelperPrutopia.isNull(reply) ? null
                : Json.decodeValue(reply.getBodyAsString(), DocumentGenrateAmendmentDTO[].class);
        if (rows == null || rows.length == 0) {
            sLog.error("Failed to find amendment information " + docRequest.getCaseId() + " " + reply);
            req.setData(null);
            return req;
        }
        payload = rows[0];
        DocumentGenrateAmendmentDTOAdditionalDocuments additionalDocuments =
                new DocumentGenrateAmendmentDTOAdditionalDocuments();
        List<DocumentGenrateAmendmentDTOAdditionalDocumentsQuest> questAnswer = new ArrayList<>();
        // Every entry is copied with its answer. Unlike getAmendmentBody, no flag filters the
        // list.
        for (ContentDocumentSuspend content : amendmentReq.getContent()) {
            DocumentGenrateAmendmentDTOAdditionalDocumentsQuest dataQA
                    = new DocumentGenrateAmendmentDTOAdditionalDocumentsQuest();
            dataQA.setQuestion(content.getQuestion());
            dataQA.setAnswer(content.getAnswer());
            questAnswer.add(dataQA);
        }
        additionalDocuments.setQuest(questAnswer);
        payload.setAdditionalDocuments(additionalDocuments);
        Date d = new Date();
        payload.setSentDate(TimeUtil.toStringddMMMyyyyDash(d));
        payload.setSentHour(TimeUtil.toStringHHmm(d));
        reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
                new JsonObject().put("caseId", docRequest.getCaseId()));
        // On failure the request returns with null data and without references.
        if (DataEntityHelperPrutopia.isNull(reply)) {
            sLog.error("Failed to find information regarding Life Assured and Policy Holder " +
                    docRequest.getCaseId() + " " + reply);
            req.setData(null);
            return req;
        }
        String clientId = ctx.parse(reply.getBodyAsString()).read("$[0].la.clientNo", String.class);
        String dob = ctx.parse(reply.getBodyAsString()).read("$[0].la.dob", String.class);
        metaData[0].setlA_DOB(dob);
        metaData[0].setlA_Number(clientId);
        metaData[0].setlA_Name(payload.getPatientIdentity().getName());
        // This changes the caller's reference object. It comes after the Life Assured check, so an
        // early return leaves the reference unchanged and unset on req.
        reference.setAmendmentId(amendmentReq.getAmendmentId());
        req.setReferences(reference);
        req.setMetadata(Json.encode(metaServices.getMetaUpload(null,
                docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_AMENDMENT)));
        sLog.info("--METADATA Amendment : {}", req.getMetadata());
        req.setData(payload);
        return req;
    }
}
