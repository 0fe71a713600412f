/*
 * Maps the short document type names used by callers onto document-type constants and onto the
 * matching stored document id of a case. It also forwards upload and download requests to named
 * operations through the entity helper. convertDocumentType and getUniqueIdByDocumentType share
 * names but differ: the latter knows only nine of them and returns an empty string for the rest.
 * Each hit method builds a JSON request from a DocumentRequest, logs it, invokes its operation
 * with the incoming message and returns the reply.
 */
package id.co.galnotia.pmn.integration.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.DocumentConstant;
import id.co.galnotia.pmn.model.integration.DocumentCasetInformation;
import id.co.galnotia.pmn.model.integration.DocumentRequest;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentService implements Serializable {

    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(DocumentService.class);

    /**
     * Names are tested in order. The first nine ignore case, while finalBilling, otherDoc,
     * settlementFinalInvoice and settlementComplimentaryDocument must match exactly. So
     * "FinalBilling" falls through and comes back unchanged, like any unknown name. A null type
     * throws NullPointerException.
     */
    public String convertDocumentType(String documentType) {
        String type_;
        if (documentType.equalsIgnoreCase("LMA")) {
            type_ = DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD[0];
        } else if (documentType.equalsIgnoreCase("LMK")) {
            type_ = DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD[1];
        } else if (documentType.equalsIgnoreCase("informConsent")) {
            type_ = DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD[0];
        } else if (documentType.equalsIgnoreCase("KTP")) {
            type_ = DocumentConstant.DOCREQ_TYPE_ID_KTP[0];
        } else if (documentType.equalsIgnoreCase("LML")) {
            type_ = DocumentConstant.DOCREQ_TYPE_LML_UPLOAD[0];
        } else if (documentType.equalsIgnoreCase("amendment")) {
            type_ = DocumentConstant.DOCREQ_TYPE_AMENDMENT[2];
        } else if (documentType.equalsIgnoreCase("RMA")) {
            // RMA, finalBilling and otherDoc read indices 0, 1 and 7 of the same discharge array,
            // so that array's order fixes their mapping.
            type_ = DocumentConstant.DOCREQ_TYPE_DISCHARGE[0];
        } else if (documentType.equalsIgnoreCase("outpatientControlLetter")) {
            type_ = DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT[0];
        } else if (documentType.equalsIgnoreCase("chronologicalAccident")) {
            type_ = DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT[0];
        } else if (documentType.equals("finalBilling")) {
            type_ = DocumentConstant.DOCREQ_TYPE_DISCHARGE[1];
        } else if (documentType.equals("otherDoc")) {
            type_ = DocumentConstant.DOCREQ_TYPE_DISCHARGE[7];
        } else if (documentType.equals("settlementFinalInvoice")) {
            // settlementFinalInvoice takes index 1 and settlementComplimentaryDocument index 0 of
            // the claim settlement array, the reverse of their order here.
            type_ = DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1];
        } else if (documentType.equals("settlementComplimentaryDocument")) {
            type_ = DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0];
        } else {
            type_ = documentType;
        }
        return type_;
    }

    /**
     * Picks the case's stored id for the given type. It returns an empty string when the
     * information is null or the type is none of the nine names, which all match ignoring case.
     * KTP reads the stateId field and informConsent reads informConsentTtd.
     */
    public String getUniqueIdByDocumentType(String documentType, DocumentCasetInformation documentInformation) {
        String uuid = "";
        if (documentInformation != null) {
            if (documentType.equalsIgnoreCase("LMA")) {
                uuid = documentInformation.getLma();
            } else if (documentType.equalsIgnoreCase("LMK")) {
                uuid = documentInformation.getLmk();
            } else if (documentType.equalsIgnoreCase("informConsent")) {
                uuid = documentInformation.getInformConsentTtd();
            } else if (documentType.equalsIgnoreCase("KTP")) {
                uuid = documentInformation.getStateId();
            } else if (documentType.equalsIgnoreCase("LML")) {
                uuid = documentInformation.getLml();
            } else if (documentType.equalsIgnoreCase("amendment")) {
                uuid = documentInformation.getAmendment();
            } else if (documentType.equalsIgnoreCase("RMA")) {
                uuid = documentInformation.getRma();
            } else if (documentType.equalsIgnoreCase("outpatientControlLetter")) {
                uuid = documentInformation.getOutpatientControlLetter();
            } else if (documentType.equalsIgnoreCase("chronologicalAccident")) {
                uuid = documentInformation.getChronologicalAccident();
            }
        }
        return uuid;
    }

    /**
     * Sends the document type as given, not passed through convertDocumentType, together with the
     * case id, settlement id and file data nested under file. The incoming message m is handed on
     * to the invoke.
     */
    @NonBlocking
    public Message<?> hitUploadDocument(StatelessFunction.Context inv, DocumentRequest request, Message<?> m) {
        // File name and extension are sent inside the file object.
        JsonObject requestBody = new JsonObject()
                .put("type", request.getDocumentType()).put("caseId", request.getCaseId())
                .put("claimSettlementId", request.getClaimSettlementId())
                .put("file", new JsonObject().put("base64", request.getFileUpload())
                        .put("fileName", request.getFileName())
                        .put("extension", request.getFileExtention())
                        .put("size", request.getSize()));
        log.info("Start hit doc interface upload document with operation {} and body request {}", "pmnUploadDocument", Json.encode(requestBody));
        // Stays null when nothing answers (the invoke throws NullPointerException), so callers must handle a null reply.
        Message<?> replyHitDocUpload = null;
        try {
            replyHitDocUpload = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUploadDocument", requestBody, m);
            // Logging the reply sits inside the try, so a null reply makes this line throw the
            // NullPointerException that the catch below logs.
            log.info("Got replied hit document upload - status : {} ,bodyResponse : {} ,bodyRequest : {}", replyHitDocUpload.getStatus(), replyHitDocUpload.getBodyAsString(), Json.encode(replyHitDocUpload));
        } catch (NullPointerException e) {
            log.error(e.getMessage());
        }
        return replyHitDocUpload;
    }

    @NonBlocking
    public Message<?> hitDownloadDocument(StatelessFunction.Context inv, DocumentRequest request, Message<?> m) {
        JsonObject requestBody = new JsonObject()
                .put("type", request.getDocumentType()).put("caseId", request.getCaseId())
                .put("uniqueId", request.getUniqueId());
        log.info("Start hit doc interface download document with operation {} and body request {}", "pmnDocumentDownload", Json.encode(requestBody));
        // Stays null when nothing answers (the invoke throws NullPointerException), so callers must handle a null reply.
        Message<?> replyHitDocDownload = null;
        try {
            replyHitDocDownload = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentDownload", requestBody, m);
            // A null reply makes this log line throw, so the catch below also covers it.
            log.info("Got replied hit document download - status : {} ,bodyResponse : {} ,bodyRequest : {}", replyHitDocDownload.getStatus(), replyHitDocDownload.getBodyAsString(), Json.encode(replyHitDocDownload));
        } catch (NullPointerException e) {
            log.error(e.getMessage());
        }
        return replyHitDocDownload;
    }


}
