package id.co.galnotia.pmn.doc.service;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {

    private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);

    // Maps a document event type to a PMN status code and message and sends the
    // update when the case has the API flag set.
    @NonBlocking
    public void updateStatusIntegration(StatelessFunction.Context inv, String caseId, String type) throws Exception {
        Message<?> caseApiFlagQueryReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_API_FLAG_FROM_CASE, new JsonObject().put("caseId", caseId));
        // Precondition: the query returns at least one row for caseId. Only the first row's
        // apiFlag and TPA are used.
        CaseInformation caseInformation = Json.decodeValue(caseApiFlagQueryReply.getBodyAsString(), CaseInformation[].class)[0];
        log.info("Update Status PMN Integration with caseId : {}, docType : {}, apiFlag : {}", caseId, type, caseInformation.isApiFlag());
        if (caseInformation.isApiFlag()) {
            // When apiFlag is set, the case must carry TPA data, since its submission id is sent
            // as priorApprovalNumber.
            String priorApprovalNumber = caseInformation.getTpa().getSubmissionId();
            String timestamp = TimeUtil.getCurrentTimeStamp();
            String statusCode = "";
            String statusMessage = "";

            // The outpatient GOP type is matched only against the first entry of its array, while
            // any hospital GOP type matches. Both send L1.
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

            // statusCode stays empty only when no branch matched, so unmapped types skip the call.
            if(!statusCode.isEmpty()) {
                JsonObject requestBody = new JsonObject()
                        .put("priorApprovalNumber", priorApprovalNumber)
                        .put("statusCode", statusCode)
                        .put("statusMessage", statusMessage)
                        .put("timestamp", timestamp);
                Message<?> replyHitUpdateStatusIntegration = DataEntityHelperPrutopia.invokeEntity(inv, "pmnApiUpdateStatus", requestBody);
                // A null reply is only logged; the method neither retries nor throws.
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
