/*
 * Builds one flash notification for an event. getContentMessage picks a content query by the event
 * type and, when a case ID is given, reads that case's status and flag. It then fills the
 * recipient, metadata and reference from the first content row and formats the template into a
 * message and a summary of at most 50 characters. Each call runs its own queries through the data
 * helper and keeps nothing between calls. checkRealString separately tests text against a fixed
 * set of characters.
 */
package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.model.ContentFlashMessage;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetaDataInformationCase;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for content flash message for notification service.
 */
public class ContentFlashMessageService {

    private static Logger log = LoggerFactory.getLogger(ContentFlashMessageService.class);

    /**
     * SUPPRESS_EXCEPTIONS makes JsonPath reads on missing paths return null instead of throwing.
     */
    Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
    ParseContext ctx = JsonPath.using(cfg);

    /**
     * Construct body content flash message
     * @param inv the context
     * @param caseID the case id
     * @param typeDocument the type of the document
     * @param subjecDocument the subject of the document
     * @param flashMessage the flash message template
     * @return the flash notification, or null when no content is found
     * @throws Exception the exception is thrown when communication error or the data is invalid
     */
    @NonBlocking
    public static DocumentFlashNotification getContentMessage(StatelessFunction.Context inv, String caseID,
                                                              String typeDocument,
                                                              String subjecDocument, String flashMessage,
                                                              String claimSettlementId, String declineReason,
                                                              String additionalReason, String reasonReopen,
                                                              String activePlan, String switchPlan,
                                                              String notes) throws Exception {
        DocumentFlashNotification messageDocument = new DocumentFlashNotification();
        RecipientFlashNotification recipient = new RecipientFlashNotification();
        ReferenceFlashNotification refference = new ReferenceFlashNotification();
        MetadataFlashNotification metaData = new MetadataFlashNotification();
        List<String> users = new ArrayList<>();
        List<String> hospitals = new ArrayList<>();
        String summary = "";
        JsonObject paramsClientDetail;
        Message<?> resultDBClientDetail;
        // Both keys carry the same case ID, so the pulse query and the default content query can
        // each bind whichever name they use; the claim-settlement query gets its own parameter
        // object keyed by claimSettlementId instead.
        paramsClientDetail = new JsonObject().put("pmnCaseMetaID", caseID).put("caseId", caseID);

        // do the mapping the data from query table in db...
        if ("pmnFlashPulseScanQR".equalsIgnoreCase(typeDocument)) {
            // The type is matched case-insensitively, and the first match wins: the pulse type
            // first, then elements 1, 2, 4 and 5 of the claim-settlement event array, then the
            // default query.
            resultDBClientDetail = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE_PULSE,
                    paramsClientDetail);
        } else if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4].equalsIgnoreCase(typeDocument) ||
                DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1].equalsIgnoreCase(typeDocument) ||
                DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2].equalsIgnoreCase(typeDocument) ||
                DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5].
                        equalsIgnoreCase(typeDocument)) {
            resultDBClientDetail = DataEntityHelperPrutopia.queryEntity(inv,
                    QueryConstant.GET_CONTENT_FLASH_MESSAGE_CLAIMSETTLEMENT, new JsonObject().
                            put("claimSettlementId", claimSettlementId));
        } else {
            resultDBClientDetail = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE,
                    paramsClientDetail);
        }

        // The case query runs only for a non-null, non-empty case ID and reads just the first row.
        // An empty result throws from get(0). Status and flag set here survive only on the
        // claim-settlement path, because the case path below overwrites both from the content row.
        if (null != caseID && !caseID.isEmpty()) {
            JsonObject paramDataCase = new JsonObject();
            paramDataCase.put("caseId", caseID);
            Message<?> dataCase = DataEntityHelperPrutopia.queryEntity(inv,
                    QueryConstant.GET_META_DATA_CASE_FLASH_MESSAGE, paramDataCase);
            List<MetaDataInformationCase> listCaseInformation = Json.decodeValue(dataCase.getBodyAsString(),
                    new TypeReference<List<MetaDataInformationCase>>(){});
            metaData.setStatus(listCaseInformation.get(0).getCaseStatus());
            if (null == listCaseInformation.get(0).getFlag()) {
                metaData.setFlag("inpatient");
            } else {
                metaData.setFlag(listCaseInformation.get(0).getFlag());
            }
        }

        // This check comes after the case query, so that query still runs when no content is
        // found; the caller then receives null instead of a notification.
        if (DataEntityHelperPrutopia.isNull(resultDBClientDetail)) {
            log.error("Return Null Content flash message cannot get client ID");
            return null;
        }
        log.debug("result db {}", resultDBClientDetail.toString());
        log.debug("result DB detail client {}", Json.encode(resultDBClientDetail.getBodyAsString()));
        List<ContentFlashMessage> contentFlashMessageDocument = Json.decodeValue(resultDBClientDetail.getBodyAsString(),
                new TypeReference<List<ContentFlashMessage>>(){});

        // Only the first content row's hospital becomes a recipient, and the user list is sent
        // empty.
        hospitals.add(contentFlashMessageDocument.get(0).getHospitalID());
        recipient.setHospitalsID(hospitals);
        recipient.setUsersPmn(users);
        // expires after seven days
        long expiryTimeMilis = TimeUtil.getTimeNowMilis() + 604800000L;
        metaData.setMessageType("Text");
        metaData.setExpiryTimeMilis(expiryTimeMilis);
        metaData.setIsReadFlag(false);
        // The path is chosen by whether claimSettlementId is non-null, not by the event type. Of
        // the claim-settlement events, only element 1 of the event array copies the decline
        // reason. The reference then points at the settlement ID rather than the case ID.
        if (null != claimSettlementId) {
            metaData.setInvoiceId(contentFlashMessageDocument.get(0).getInvoiceId());
            metaData.setInvoiceNo(contentFlashMessageDocument.get(0).getInvoiceNo());
            if (DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1].equalsIgnoreCase(typeDocument)) {
                metaData.setReason(declineReason);
            }
            refference.setIdPmnCase(claimSettlementId);
        } else {
            metaData.setPatientName(contentFlashMessageDocument.get(0).getNamePatient());
            metaData.setPolicyNo(contentFlashMessageDocument.get(0).getPolicyNo());
            metaData.setAdmissionID(contentFlashMessageDocument.get(0).getApproverNumber());
            metaData.setFlag(contentFlashMessageDocument.get(0).getFlag());
            metaData.setStatus(contentFlashMessageDocument.get(0).getStatus());
            if (null != declineReason) {
                metaData.setReason(declineReason);
            }
            if (null != additionalReason) {
                metaData.setAdditionalReason(additionalReason);
            }
            refference.setIdPmnCase(caseID);
        }

        //substitute
        String message = "";
        // typeDocument must be non-null here. The constant comparisons above return false for
        // null, but calling equalsIgnoreCase on it throws. Each branch passes a fixed number of
        // arguments to the template: too few for its placeholders makes String.format throw, while
        // extra ones are ignored.
        if(typeDocument.equalsIgnoreCase("Non LML") ||
                typeDocument.equalsIgnoreCase("event-notification-nonlml")) {
            message = flashMessage;
        } else if(typeDocument.equalsIgnoreCase("Pre-Admission Approve") ||
                typeDocument.equalsIgnoreCase("event-prebooking-approved")) {
            // For example, the template "%s, policy %s, stay %s days" with the row values Ani, P1
            // and 3 gives "Ani, policy P1, stay 3 days".
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo(),
                    contentFlashMessageDocument.get(0).getLengthOfStay());
        } else if (typeDocument.equalsIgnoreCase("event-cancel")) {
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo(),
                    contentFlashMessageDocument.get(0).getCancelTimestamp(),
                    contentFlashMessageDocument.get(0).getReason());
        } else if (typeDocument.equalsIgnoreCase("event-cancel-discharge")) {
             // With an additional reason the template receives four arguments; without one it
             // receives three, so the template stored for this event must match the case being
             // sent.
             if (null != additionalReason) {
                 message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                         contentFlashMessageDocument.get(0).getPolicyNo(),
                         declineReason, additionalReason);
             } else {
                 message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                         contentFlashMessageDocument.get(0).getPolicyNo(),
                         declineReason);
             }

        } else if (typeDocument.equalsIgnoreCase("event-claimsettlement-paid") ||
                 typeDocument.equalsIgnoreCase("event-claimsettlement-revise")) {
            // Paid and revised settlements name only the invoice number; decline and not-paid
            // below also pass the decline reason.
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getInvoiceNo());

        } else if (typeDocument.equalsIgnoreCase("event-claimsettlement-decline") ||
                typeDocument.equalsIgnoreCase("event-claimsettlement-not-paid")) {

            message = String.format(flashMessage, contentFlashMessageDocument.
                    get(0).getInvoiceNo(), declineReason);

        } else if (typeDocument.equalsIgnoreCase("event-reopen-case")) {
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo(), reasonReopen);
        } else if (typeDocument.equalsIgnoreCase("event-switch-plan")) {
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo(), activePlan, switchPlan,
                    notes);
        } else {
            message = String.format(flashMessage, contentFlashMessageDocument.get(0).getNamePatient(),
                    contentFlashMessageDocument.get(0).getPolicyNo());
        }

        // A message of 80 characters keeps its first 50 as the summary. A message of exactly 50
        // keeps all of them, and anything shorter is used whole.
        if (message != "" && message.length() >= 50) {
            summary = message.substring(0, 50);
        } else {
            summary = message;
        }
        // The event type is kept on the reference so the receiver can tell which event produced
        // the notification.
        refference.setTypeEventAdmission(typeDocument);
        messageDocument.setRecipient(recipient);
        messageDocument.setMetadata(metaData);
        messageDocument.setReference(refference);
        messageDocument.setSubject(subjecDocument);
        messageDocument.setSummary(summary);
        messageDocument.setMessage(message);
        // lastAccess is stamped with the current time in milliseconds, the same clock used for the
        // expiry above.
        messageDocument.setLastAccess(TimeUtil.getTimeNowMilis());
        log.info("Data messageDocument {}", Json.encode(messageDocument));
        return messageDocument;
    }

    /**
     * Checks that the text only contains letters, digits, spaces and the characters % : , . _ -
     * @param textString the text to check
     * @return boolean
     */
    @NonBlocking
    public static boolean checkRealString(String textString) {
        new DocumentConstant();
        // The star quantifier means an empty string matches and returns true, while a null
        // argument throws. For example, "Rp 1.000,00" passes and "a/b" fails because of the slash.
        if (textString.matches("^[a-zA-Z0-9 %:,._-]*$")) {
            return true;
        } else {
            return false;
        }
    }
}
