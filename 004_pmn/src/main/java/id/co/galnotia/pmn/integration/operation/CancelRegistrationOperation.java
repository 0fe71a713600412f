/*
 * Handles a hospital's cancel-registration request. It decodes the JSON body, checks the mandatory
 * fields and looks up the case by booking code. It then checks that the caller's hospital owns the
 * case and that the case is not already cancelled, cancels the case locally and finally calls the
 * BPM cancel. Failures are caught and turned into a reply status instead of being propagated: a
 * CustomException subclass keeps its own status and any other exception becomes SERVER_ERROR.
 * setAllowedOperation grants operations only for the API permission.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.CaseIsCancel;
import id.co.galnotia.pmn.integration.exception.CaseNotFound;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.service.CaseCancelService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.integration.CancelRegistrationRequest;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.model.pmncase.CaseCancelReq;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CancelRegistrationOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;

    private final Logger log = LoggerFactory.getLogger(CancelRegistrationOperation.class);

    public CancelRegistrationOperation() {
        super(true);
    }

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request cancel-registration: pmnApiCancelRegistration {}", m.getBodyAsString());
        // The services are created for each request, so no service state is shared between calls.
        CaseCancelService caseCancelService = new CaseCancelService();
        ValidationService validationService = new ValidationService();
        try {
            CancelRegistrationRequest cancelReqistrationRequest = Json.decodeValue(m.getBodyAsString(), CancelRegistrationRequest.class);
            ValidationField validationField = validationService.checkMandatoryFieldsCancelRegistration(cancelReqistrationRequest);
            // The missing field names are put into the reply message as a JSON array before
            // MandatoryFieldsException is thrown.
            if (validationField.isMandatoryEmpty()) {
                JSONArray jsonArray = new JSONArray(validationField.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }
            // The request's bookingCode is matched against the stored submissionId. An empty
            // result makes the [0] index throw, and the generic handler reports that as
            // SERVER_ERROR.
            Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_BY_SUBMISSION_ID, new JsonObject().put("submissionId",cancelReqistrationRequest.getBookingCode()));
            assert getCaseInformation != null;
            CaseInformation caseInformation = Json.decodeValue(getCaseInformation.getBodyAsString(), CaseInformation[].class)[0];
            // another hospital's booking is answered as not found
            if (!PrincipalUtil.tokenToPrincipal(m).getEntity().getId().equals(caseInformation.getHospitalId())) {
                throw new CaseNotFound();
            }
            // Case status 10.1 counts as already cancelled, so a repeated cancel request gets
            // CaseIsCancel instead of running the cancellation again.
            if (caseInformation.getCaseStatus().equals("10.1")){
                throw new CaseIsCancel();
            }
            // The role is fixed to API, and the reason description fills both reasonLong and
            // notes.
            CaseCancelReq req = new CaseCancelReq();
            req.setAdmissionId(caseInformation.getTpa().getSubmissionId());
            req.setCaseId(caseInformation.getCaseId());
            req.setCancelDate(cancelReqistrationRequest.getCancelDate());
            req.setRole("API");
            req.setReasonKeyword("cancel");
            req.setReasonCode(cancelReqistrationRequest.getReasonCode());
            req.setReasonLong(cancelReqistrationRequest.getReasonDescription());
            req.setNotes(cancelReqistrationRequest.getReasonDescription());
            // The local cancellation runs before the BPM call. When hitBpmCancelCase returns
            // false, the reply is BPM_UNREACHABLE even though cancelCase has already run.
            caseCancelService.cancelCase(inv, req, cancelReqistrationRequest.getCancelBy());
            // The returned bookingCode is the TPA submission id from the stored case, not the
            // value taken from the request.
            String response = new JsonObject()
                    .put("bookingCode", caseInformation.getTpa().getSubmissionId())
                    .put("statusCode", "00")
                    .put("statusDescription", "Success")
                    .toString();
            if(caseCancelService.hitBpmCancelCase(inv, req, cancelReqistrationRequest.getCancelBy())){
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            }else {
                ResponseUtil.set(reply, null, CustomStatus.BPM_UNREACHABLE, languageCode);
            }
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }
    @Override
    public void setAllowedOperation(List<String> permissions) {
        for (String permission : permissions) {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }
}
