/*
 * Stores a hospital's claim submission as a claim request entity and returns a freshly generated
 * invoice id. The request is decoded, given a random entity id and the invoice id, checked for
 * mandatory fields, and then checked against the guarantee-of-payment data in its case. If a claim
 * request with the same claim number already exists it is updated under its stored id; otherwise a
 * new one is created. A store reply with a non-zero status is reported as a server error.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.service.CreateInvoiceService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.GopNotFound;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.service.ClaimService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.integration.SubmitClaimRequest;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmitClaimOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(SubmitClaimOperation.class);

    public SubmitClaimOperation() {
        super(true);
    }

    @NonBlocking
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // Creates the reply from the incoming message and lets the two-argument overload fill it
        // in.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @NonBlocking
    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request submit-claim: pmnApiSubmitClaim {}", m.getBodyAsString());
        try {
            ClaimService claimService = new ClaimService();
            CreateInvoiceService createInvoiceService = new CreateInvoiceService();
            ValidationService validationService = new ValidationService();

            // The random UUID gives every new claim request a distinct id. This id is replaced
            // below if a stored request is found.
            String entityId = "Pmn::ClaimRequest::" + UUID.randomUUID();
            // The invoice id is generated before the body is decoded, so one is requested on every
            // call, including calls that are rejected later.
            String invoiceId = createInvoiceService.GenerateInvoiceId(inv);
            SubmitClaimRequest claimRequest = Json.decodeValue(m.getBodyAsString(), SubmitClaimRequest.class);
            claimRequest.setId(entityId);
            claimRequest.setInvoiceId(invoiceId);

            ValidationField validationField = validationService.checkMandatoryFieldsSubmitClaim(claimRequest);
            if (validationField.isMandatoryEmpty()){
                JSONArray jsonArray = new JSONArray(validationField.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                // The list of missing fields goes on the reply status before the exception reaches
                // the CustomException handler.
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }

            String errorMsg = claimService.checkGopInCase(inv, claimRequest);
            // An empty string from the GOP check means it passed. Any other text is shown to the
            // caller as the status message, and the request is rejected with GopNotFound.
            if (!errorMsg.isEmpty()) {
                reply.getStatus().setMessage(errorMsg);
                throw new GopNotFound();
            }

            // update the existing claim request for this claim number, otherwise create a new one
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CLAIM_REQUEST_BY_CLAIM_NO, new JsonObject().put("claimNo", claimRequest.getClaimNo()));
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                // Only the first stored match is used. Its id is copied onto the request so that
                // the update keeps the existing id instead of the random one.
                SubmitClaimRequest data = Json.decodeValue(dbReply.getBodyAsString(), SubmitClaimRequest[].class)[0];
                claimRequest.setId(data.getId());
                dbReply = claimService.updateClaimRequest(inv, claimRequest, data.getId());
            } else {
                dbReply = claimService.createClaimRequest(inv, claimRequest, entityId);
            }

            log.info("CreateClaimRequest dbReply: status:{} body:{}", dbReply.getStatus(), dbReply.getBodyAsString());
            // Both the update and the create return the store reply. A non-zero code raises a
            // plain Exception, which the last catch reports as SERVER_ERROR.
            if (dbReply.getStatus().getCode() != 0) {
                throw new Exception("Claim request was not stored: " + dbReply.getStatus());
            }

            // On success the body is, for example,
            // {"invoiceId":"<generated>","statusCode":"00","statusMessage":"Success"}.
            String response = new JsonObject()
                    .put("invoiceId", invoiceId)
                    .put("statusCode", "00")
                    .put("statusMessage", "Success")
                    .toString();
            ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @NonBlocking
    @Override
    public void setAllowedOperation(List<String> permissions) {
        // Each permission entry equal to the API permission adds its operations to
        // allowedOperations, once for every matching entry.
        for (String permission : permissions) {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }
}
