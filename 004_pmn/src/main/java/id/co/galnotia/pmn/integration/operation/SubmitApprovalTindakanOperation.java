/*
 * Handles a hospital's prior-approval submission for a case that is already registered. The
 * caller's token names the hospital entity, and that id is used both to load the hospital and to
 * check who owns the case. The request is validated, the case is looked up by admission number,
 * and the request's billing, diagnosis, treatment and provider fields are copied onto it. For
 * cases whose TPA code is "PMN" the updated case is first sent to BPM, and only after BPM accepts
 * it is it written back to the data entity. Failures are turned into reply statuses by the catch
 * blocks.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.CaseAlreadySubmitted;
import id.co.galnotia.pmn.integration.exception.CaseNotFound;
import id.co.galnotia.pmn.integration.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.service.CaseService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.integration.Diagnose;
import id.co.galnotia.pmn.model.integration.SubmitApprovalResponse;
import id.co.galnotia.pmn.model.integration.SubmitRegistrationRequest;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationDiagnose;
import id.co.galnotia.pmn.model.pmncase.CaseInformationTreatment;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmitApprovalTindakanOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(SubmitApprovalTindakanOperation.class);

    public SubmitApprovalTindakanOperation() {
        super(true);
    }

    /**
     * Wraps the two-argument overload: it creates the reply from the incoming message, lets the
     * overload fill in its status and body, and returns that same reply.
     */
    @NonBlocking
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @NonBlocking
    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        // The body is logged as received, before any decoding or validation.
        log.info("Received request submit-approval-tindakan: pmnApiSubmitApprovalTindakan {}", m.getBodyAsString());

        CaseService caseService = new CaseService();
        ValidationService validationService = new ValidationService();

        try {
            SubmitRegistrationRequest caseCreateRequest = Json.decodeValue(m.getBodyAsString(), SubmitRegistrationRequest.class);
            // A token problem here is caught by the first catch block, which gives code 2 with a
            // fixed message and no body instead of going through ResponseUtil.
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

            // This entity id is the hospital code for the lookup below and must also equal the
            // case's hospitalId further down.
            String entityId = userPrincipal.getEntity().getId();

            Message<?> hospitalReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject().put("code", entityId));

            Hospital hospital = null;
            try {
                assert hospitalReply != null;
                // Only the first hospital returned is used. An empty array fails on index 0, and a
                // body that cannot be decoded also fails; both are reported as
                // HospitalNotAssociated.
                hospital = Json.decodeValue(hospitalReply.getBodyAsString(), Hospital[].class)[0];
            } catch (Exception e) {
                throw new HospitalNotAssociated();
            }

            // default country when the hospital has none
            if(null == hospital.getCountryCode()){
                // Only a missing country code triggers this. The country name is overwritten as
                // well, even if it was already set.
                hospital.setCountryCode("RI");
                hospital.setCountryName("Indonesia");
            }

            ValidationField validationSubmit = validationService.checkMandatoryFieldsSubmitApproval(caseCreateRequest);
            if (validationSubmit.isMandatoryEmpty()){
                JSONArray jsonArray = new JSONArray(validationSubmit.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                // The list of missing fields is written to the reply status before the exception
                // is thrown, so it is already on the reply when the CustomException handler runs.
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }

            //get case information
            Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_BY_SUBMISSION_ID, new JsonObject().put("submissionId", caseCreateRequest.getAdmissionNo()));
            assert getCaseInformation != null;
            // An exact "[]" body means no case matches the admission number, which is used as the
            // submission id.
            if (getCaseInformation.getBodyAsString().equals("[]")) {
                throw new CaseNotFound();
            }

            // Only the first matching case is used.
            CaseInformation caseInformation = Json.decodeValue(getCaseInformation.getBodyAsString(), CaseInformation[].class)[0];
            // another hospital's case is answered as not found
            if (!entityId.equals(caseInformation.getHospitalId())) {
                throw new CaseNotFound();
            }
            CaseInformationTreatment treatment = caseInformation.getTreatment();

            // validasi already submit
            if (caseInformation.isEformSubmit()) {
                // A case whose eformSubmit is already true is rejected, so a repeat submission
                // never reaches BPM. The flag is set further down and is stored only on the
                // success path.
                throw new CaseAlreadySubmitted();
            }

            // set cause of claim
            if (treatment.getCauseOfClaim() == null) {
                // This runs only when the case has no cause of claim. A service-type flag of
                // "Accident" or "accident" (compared without case) is copied as the cause; any
                // other flag gives an empty string, so a case that has been through this step
                // never has a null cause.
                if (caseInformation.getServiceType().getFlag().equalsIgnoreCase("accident")) treatment.setCauseOfClaim(caseInformation.getServiceType().getFlag());
                else treatment.setCauseOfClaim("");
            }
            caseInformation.setTreatment(treatment);
            // From here the request's values overwrite the stored case fields without any merging,
            // including values that are null in the request.
            caseInformation.setNonMedicBillFlag(true);

            //set eform submitted field
            caseInformation.setTotalBilling(caseCreateRequest.getClaimSubmittedAmount());
            caseInformation.setNonMedicBill(caseCreateRequest.getClaimNonMedisAmount());
            caseInformation.setPreviousDiagnosis(caseCreateRequest.getPreviousDiagnose());
            caseInformation.setLocalMrNo(caseCreateRequest.getLocalMrNo());
            caseInformation.setTransactionCode(caseCreateRequest.getTransactionCode());
            caseInformation.setUnitName(caseCreateRequest.getUnitName());
            caseInformation.setClassName(caseCreateRequest.getClassName());
            caseInformation.setRoomNumber(caseCreateRequest.getRoomNumber());
            caseInformation.setWard(caseCreateRequest.getWard());
            caseInformation.setSymptomDate(caseCreateRequest.getSymptomDate());
            caseInformation.setTrafficAccident(caseCreateRequest.isTrafficAccident());
            caseInformation.setPassengerFlag(caseCreateRequest.isPassengerFlag());
            caseInformation.setDriverFlag(caseCreateRequest.isDriverFlag());
            caseInformation.setDriverLicenseFlag(caseCreateRequest.isAccidentDriverLicense());
            caseInformation.setAccidentDate(caseCreateRequest.getAccidentDate());

            //diagnose
            List<Diagnose> diagnoses = caseCreateRequest.getDiagnoses();
            List<CaseInformationDiagnose> currentDiagnoses = new ArrayList<>();
            // An empty diagnosis list leaves currentDiagnoses empty, which replaces any diagnoses
            // stored before. A null list throws and ends up as SERVER_ERROR in the last catch.
            if (diagnoses.size() > 0) {
                for (Diagnose diagnose : diagnoses) {
                    CaseInformationDiagnose caseInformationDiagnose = new CaseInformationDiagnose();
                    String[] split = diagnose.getDiagnosis().split("-");
                    caseInformationDiagnose.setDiagnose(diagnose.getDiagnosis());
                    // The name is the text after the first hyphen. For example, "A01 - Typhoid"
                    // splits into "A01 " and " Typhoid", giving "Typhoid". Text with no hyphen is
                    // used whole after trimming.
                    caseInformationDiagnose.setDiagnoseName(split.length > 1 ? split[1].trim() : diagnose.getDiagnosis().trim());
                    caseInformationDiagnose.setDoctorCode(diagnose.getDoctorCode());
                    caseInformationDiagnose.setDoctorName(diagnose.getDoctorName());
                    caseInformationDiagnose.setDiagnoseDate(diagnose.getDiagnosisDate());
                    caseInformationDiagnose.setSymptomDate(caseCreateRequest.getSymptomDate());
                    currentDiagnoses.add(caseInformationDiagnose);
                }
            }
            caseInformation.setCurrentDiagnoses(currentDiagnoses);
            caseInformation.setTreatments(caseCreateRequest.getTreatment());
            caseInformation.setPharmacies(caseCreateRequest.getPharmacy());
            caseInformation.setSurgery(caseCreateRequest.getSurgery());
            caseInformation.setIndication(caseCreateRequest.getIndicationFlag());
            caseInformation.setProviderInputor(caseCreateRequest.getProviderInputor());
            caseInformation.setProviderInputorDept(caseCreateRequest.getProviderInputorDept());
            caseInformation.setProviderInputorDate(caseCreateRequest.getProviderInputorDate());
            caseInformation.setProviderApproval(caseCreateRequest.getProviderApproval());
            caseInformation.setProviderApprovalDept(caseCreateRequest.getProviderApprovalDept());
            caseInformation.setProviderApprovalDate(caseCreateRequest.getProviderApprovalDate());
            // This is set before the BPM call, but it only persists if the case update on the
            // success path runs.
            caseInformation.setEformSubmit(true);

            SubmitApprovalResponse response = new SubmitApprovalResponse();
            // The prior approval number is the TPA submission id. It is set before the branch so
            // that every reply body below carries it.
            response.setPriorApprovalNumber(caseInformation.getTpa().getSubmissionId());
            response.setTimestamp(TimeUtil.getCurrentTimeStamp());

            // A zero status code means nothing earlier has marked the reply as failed. When this
            // check fails or the TPA code is not "PMN", the else branch returns SUCCESS without
            // calling BPM or saving the case, and the response has no status fields.
            if (reply.getStatus().getCode() == 0 && caseInformation.getTpa().getCode().equals("PMN")) {
                if (caseInformation.getTempSwitchPlan() != null && caseInformation.getTempSwitchPlan().size() > 0) {
                    // A temporary switch plan is copied into switchPlan only when it is non-empty,
                    // so that it is part of the payload sent to BPM.
                    caseInformation.setSwitchPlan(caseInformation.getTempSwitchPlan());
                }

                log.info("----------------------- JET BRMS CASE INFORMATION PAYLOAD -----------------------------");
                log.info(Json.encode(caseInformation));

                //update bpm
                if (caseService.hitBpmCaseCreated(inv, caseInformation, hospital, true)){

                    // The switch plan is cleared after BPM has received it, so the case stored
                    // next does not keep it.
                    caseInformation.setSwitchPlan(null);
                    //send caseInformation to data entity - to update wo BRMS
                    caseService.updateCaseEntity(inv, caseInformation, caseInformation.getCaseId());

                    response.setStatusCode("00");
                    response.setStatusDescription("Success");
                    response.setStatusApproval("ACK");
                    // Status "00" with approval "ACK" marks a case that BPM accepted and that was
                    // saved.
                    ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
                }else{
                    // When BPM refuses or cannot be reached, the case is not saved, so eformSubmit
                    // stays false in storage and the request can be sent again.
                    response.setStatusCode("09");
                    response.setStatusDescription("Not Success");
                    response.setStatusApproval("09");
                    ResponseUtil.set(reply, Json.encode(response), CustomStatus.BPM_UNREACHABLE, languageCode);
                }
            } else {
                ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
            }
        } catch (ClientTokenException ex) {
            log.error("ERROR LOG : ", ex);
            reply.setBodyAsString(null);
            reply.getStatus().setCode(2);
            reply.getStatus().setMessage("Internal Server Error");
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            // Any other failure, including runtime errors from missing nested case fields, becomes
            // SERVER_ERROR with an empty body.
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @NonBlocking
    @Override
    public void setAllowedOperation(List<String> permissions) {
        // Each permission entry equal to the API permission adds that permission's operations
        // again, so a repeated entry adds them more than once.
        for (String permission : permissions) {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }
}
