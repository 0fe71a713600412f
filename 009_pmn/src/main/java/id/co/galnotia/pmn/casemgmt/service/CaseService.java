package id.co.galnotia.pmn.casemgmt.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow.StateInstance;

import id.co.galnotia.pmn.admission.exception.CaseIsOpen;
import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.casemgmt.exception.HospitalNotRegisteredInPMN;
import id.co.galnotia.pmn.casemgmt.exception.MandatoryDocumentNotComplete;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.mail.MailRequest;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequest;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseOpen;
import id.co.galnotia.pmn.util.DigestUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Case helper operations of part 009, built from integration.service.CaseService (004), its sibling port: the
 * methods 009 calls, with the overloads and methods 009 needs besides (workflow versions, the pre-booking
 * continuation, the case history, the open case from a terminal and its signature check).
 */
public class CaseService implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Logger log = LoggerFactory.getLogger(CaseService.class);

    private static final HttpUtil mHttpUtil = HttpUtil.getInstance();

    private static final String BPM_URL = System.getenv("BPM_URL");

    /** Key the terminals sign pmnCaseOpenCreate requests with; unset, no signature matches. */
    private static final String CASE_OPEN_SIGNATURE_KEY = System.getenv("CASE_OPEN_SIGNATURE_KEY");

    @NonBlocking
    public AssociatedTPA[] readFromPrutopia(Context si, String entityId) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_ASSOCIATED_TPA, new JsonObject().put("entityId", entityId));
        try {
            assert dbReply != null;
            AssociatedTPA[] associatedTpa = Json.decodeValue(dbReply.getBodyAsString(), AssociatedTPA[].class);
            return associatedTpa;
        } catch (Exception e) {
            log.error("Hospital is not registered in PMN: ",e);
            throw new HospitalNotRegisteredInPMN();
        }
    }

    @NonBlocking
    public boolean checkIsPmnPilot(AssociatedTPA[] associatedTPAs) {
        boolean x = false;
        for (AssociatedTPA associatedTPA : associatedTPAs) {
            if (associatedTPA.getIsPmnPilot()) {
                x = true;
                break;
            }
        }
        return x;
    }

    @NonBlocking
    public boolean checkIsInsurerTpaInHospitalTpa(String tpaCode, AssociatedTPA[] associatedTPA) {
        boolean x = false;
        for (AssociatedTPA tpa : associatedTPA) {
            if (tpa.getTpaCode().equals(tpaCode)) {
                x = true;
                break;
            }
        }
        return x;
    }

    @NonBlocking
    public void CheckCaseIsOpen(Context inv, String policyNo) throws Exception {

        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE, new JsonObject().put("policyNo", policyNo));
        assert dbReply != null;
        log.info("count_open_case result:\"{}\"",dbReply.getBodyAsString());

        if(!dbReply.getBodyAsString().equalsIgnoreCase("[]"))
        {
            Admission countDataOpenCase = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class)[0]; 
            log.info("count open case:{}", countDataOpenCase.getCountData());
            if(countDataOpenCase.getCountData() > 0){
                throw new CaseIsOpen();
            }
        }
    }

    @NonBlocking
    public List<CaseHnwiInformation> getDataInfromationVip(Context inv, List<String> clientNum) throws Exception {

        List<CaseHnwiInformation> dataHnwi = null;
        Message<?> reply = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_HNWI_INFORMATION_EXT, new JsonObject().put("clienNum", clientNum));
        if(!DataEntityHelperAlternate.isNull(reply))
        {
            dataHnwi = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseHnwiInformation>>(){});
        }
        return dataHnwi;
    }

    @NonBlocking
    public AssociatedTPA[] readFromPrutopia(StateInstance state, String entityId) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(state, QueryConstant.GET_ASSOCIATED_TPA, new JsonObject().put("entityId", entityId));
        try {
            return Json.decodeValue(dbReply.getBodyAsString(), AssociatedTPA[].class);
        } catch (Exception e) {
            log.error("Hospital is not registered in PMN: ",e);
            throw new HospitalNotRegisteredInPMN();
        }
    }

    @NonBlocking
    public Message<?> createCaseEntity(Context inv, CaseInformation requestBody, String caseUUID, String caseMetaId) {
        return DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
    }

    /** Stores the case under caseMetaId (also its caseId) and answers it in the given reply. */
    @NonBlocking
    public Message<?> createCaseEntity(StateInstance state, Message<?> reply, CaseInformation requestBody, LanguageCode languageCode, String caseMetaId) {
        requestBody.setCaseId(caseMetaId);
        DataEntityHelperPrutopia.createEntity(state, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
        ResponseUtil.set(reply, Json.encode(requestBody), GeneralStatus.SUCCESS, languageCode);
        return reply;
    }

    /** The case's history starts as an empty array and refers to the case by its meta id. */
    @NonBlocking
    public Message<?> createCaseHistory(Context inv, String caseUUID) {
        return DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCaseHistory", "Pmn::CaseHistory::" + caseUUID,
                new JsonObject().put("caseId", "Pmn::Case::" + caseUUID).put("history", new JsonArray()));
    }

    @NonBlocking
    public void updateCaseEntity(Context inv, CaseInformation requestBody, String caseMetaId) throws DataNotFound {
        DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
    }

    /**
     * A pre-booked case becomes an admission: the service type the hospital chose now (when it sends one) and the
     * flag that the case continues a pre-booking.
     */
    @NonBlocking
    public void updateCase(Context inv, String caseId, CaseCreateRequest request, boolean continueFromPrebooking) throws Exception {
        if (request.getServiceType() != null) {
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_SERVICE_TYPE, new JsonObject()
                    .put("caseId", caseId).put("serviceType", JsonObject.mapFrom(request.getServiceType())));
        }
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PREBOOKING_FLAG, new JsonObject()
                .put("caseId", caseId).put("continueFromPrebooking", continueFromPrebooking));
    }

    /** Sends the admission with the given status to the TPA gateway (save_admission), as a case cancel does. */
    @NonBlocking
    public void hitTpaIntegration(Context inv, int admissionStatus, String admissionId) throws Exception {
        new CaseCancelService().updateAdmissionTpa(inv, admissionId, admissionStatus);
    }

    @NonBlocking
    public boolean hitBpmCaseCreated(Context si, CaseInformation caseInformation, Hospital hospital, boolean isJet)
            throws Exception {
        JsonObject reqBody = caseCreatedBody(caseInformation, hospital);
        if (isJet) {
            boolean informConsent = false;
            boolean stateId = false;
            boolean rma = false;
            boolean finalBilling = false;
            boolean outpatientControlLetter = false;
            boolean lmk = false;
            boolean chronologicalAccident = false;
            boolean checklistDocument = false;
            if (caseInformation.getDocument() != null) {
                // When a document object is present, getInformConsent() must be non-null because
                // it is dereferenced directly.
                if (caseInformation.getDocument().getInformConsent().getInformConsentTtd() != null) {
                    informConsent = true;
                }
                if (caseInformation.getDocument().getStateId() != null) {
                    stateId = true;
                }
                if (caseInformation.getDocument().getRma() != null) {
                    rma = true;
                }
                if (caseInformation.getDocument().getFinalBilling() != null) {
                    finalBilling = true;
                }

                if (caseInformation.getDocument().getOutpatientControlLetter() != null) {
                    outpatientControlLetter = true;
                }
                // When a medical record document is present, its initial part must be non-null
                // because it is dereferenced directly.
                if (caseInformation.getDocument().getMedicalRecord() != null
                        && caseInformation.getDocument().getMedicalRecord().getInitial().getManualUpload() != null) {
                    lmk = true;
                }
                if (caseInformation.getDocument().getChronologicalAccident() != null) {
                    chronologicalAccident = true;
                }
                if (caseInformation.getDocument().getChecklistDocument() != null
                        && caseInformation.getDocument().getChecklistDocument().size() > 0) {
                    checklistDocument = true;
                }
            }

            // Each service type requires its own set of mandatory documents
            String serviceType = caseInformation.getServiceType().getFlag();
            // The flag must be non-null and is compared case-insensitively. A service type not
            // listed here passes with no mandatory documents. The exception is thrown before any
            // HTTP call, so an incomplete case is neither sent nor queued for retry.
            if (serviceType.equalsIgnoreCase("postHospitalization")) {
                if (!informConsent || !stateId || !outpatientControlLetter || !rma) {
                    throw new MandatoryDocumentNotComplete();
                }
            } else if (serviceType.equalsIgnoreCase("hemodialysis") || serviceType.equalsIgnoreCase("cancer")) {
                if (!informConsent || !stateId || !rma || !finalBilling) {
                    throw new MandatoryDocumentNotComplete();
                }
            } else if (serviceType.equalsIgnoreCase("postAccident")) {
                if (!informConsent || !stateId || !chronologicalAccident || !lmk || !finalBilling) {
                    throw new MandatoryDocumentNotComplete();
                }
            } else if (serviceType.equalsIgnoreCase("accident")) {
                if (!informConsent || !stateId || !chronologicalAccident || !finalBilling) {
                    throw new MandatoryDocumentNotComplete();
                }
            } else if (serviceType.equalsIgnoreCase("surgery") || serviceType.equalsIgnoreCase("postSurgery")) {
                if (!informConsent || !stateId || !outpatientControlLetter || !rma) {
                    throw new MandatoryDocumentNotComplete();
                }
            }

            // documentFlag carries the booleans computed above, keyed by document code. A flag is
            // true only when the matching document reference was non-null.
            reqBody.put("flag", caseInformation.getFlag())
                    .put("typeService", caseInformation.getServiceType().getFlag())
                    .put("previous", new JsonArray(caseInformation.getPreviousDiagnoses() == null ? new ArrayList<>() : caseInformation.getPreviousDiagnoses()))
                    .put("current", new JsonArray(caseInformation.getCurrentDiagnoses()))
                    .put("lifeAssuredFlag", caseInformation.getLifeAssuredFlag())
                    .put("policyHolderFlag", caseInformation.getPolicyHolderFlag())
                    .put("lifeAssuredHnwi", caseInformation.isLifeAssuredHnwi())
                    .put("policyHolderHnwi", caseInformation.isPolicyHolderHnwi())
                    .put("agentFlag", caseInformation.getAgentFlag())
                    .put("exgratiaHistory", caseInformation.getExgratiaHistory())
                    .put("previousDischargeDate", caseInformation.getPreviousDischargeDate())
                    .put("nonMedicBillFlag", caseInformation.isNonMedicBillFlag())
                    .put("nonMedicBill", caseInformation.getNonMedicBill())
                    .put("totalBilling", caseInformation.getTotalBilling())
                    .put("physiotherapyFlag", caseInformation.isPhysiotherapyFlag())
                    .put("physiotherapyCostSubmit", caseInformation.getPhysiotherapyCostSubmit())
                    .put("accidentDate", caseInformation.getAccidentDate())
                    .put("trafficAccident", caseInformation.isTrafficAccident())
                    .put("driverFlag", caseInformation.isDriverFlag())
                    .put("passengerFlag", caseInformation.isPassengerFlag())
                    .put("accidentDriverLicense", caseInformation.isDriverLicenseFlag())
                    .put("treatment", new JsonArray(caseInformation.getTreatments() == null ? new ArrayList<>() : caseInformation.getTreatments()))
                    .put("pharmacy", new JsonArray(caseInformation.getPharmacies() == null ? new ArrayList<>() : caseInformation.getPharmacies()))
                    .put("surgery", new JsonArray(caseInformation.getSurgery()))
                    .put("indicationFlag",
                            new JsonObject().put("alcohol", caseInformation.getIndication().isAlcohol())
                                    .put("suicide", caseInformation.getIndication().isAlcohol())
                                    .put("drug", caseInformation.getIndication().isAlcohol())
                                    .put("insanity", caseInformation.getIndication().isAlcohol())
                                    .put("fight", caseInformation.getIndication().isAlcohol())
                                    .put("disaster", caseInformation.getIndication().isAlcohol())
                                    .put("criminal", caseInformation.getIndication().isAlcohol())
                                    .put("sport", caseInformation.getIndication().isAlcohol())
                                    .put("unrest", caseInformation.getIndication().isAlcohol())
                                    .put("professionalSport", caseInformation.getIndication().isAlcohol()))
                    .put("documentFlag",
                            new JsonObject().put("21010102", informConsent)
                                    .put("21010118", stateId)
                                    .put("21010114", rma)
                                    .put("21010119", finalBilling)
                                    .put("21010133", outpatientControlLetter)
                                    .put("21010199", checklistDocument)
                                    .put("21010106", lmk)
                                    .put("21010144", chronologicalAccident))
                                    .put("providerInputor", caseInformation.getProviderInputor())
                                    .put("providerInputorDept", caseInformation.getProviderInputorDept())
                                    .put("providerInputorDate", caseInformation.getProviderInputorDate())
                                    .put("providerApproval", caseInformation.getProviderApproval())
                                    .put("providerApprovalDept", caseInformation.getProviderApprovalDept())
                                    .put("providerApprovalDate", caseInformation.getProviderApprovalDate());
        }
        return postCaseCreated(si, caseInformation, reqBody);
    }

    /** A case that continues a pre-booking goes to BPM as a created case that says so. */
    @NonBlocking
    public boolean hitBpmCaseCreatedFromPrebooking(Context si, CaseInformation caseInformation, Hospital hospital,
            boolean diagnoseFlagPrebooking) throws Exception {
        JsonObject reqBody = caseCreatedBody(caseInformation, hospital).put("continueFromPrebooking", true)
                .put("diagnoseFlagPrebooking", diagnoseFlagPrebooking);
        return postCaseCreated(si, caseInformation, reqBody);
    }

    /** The workflow's case (read back by its id) to BPM; three tries, no retry record. */
    @NonBlocking
    public boolean hitBpmCaseCreated(StateInstance state, String caseMetaId) throws Exception {
        CaseInformation caseInformation = Json.decodeValue(DataEntityHelperPrutopia.readEntity(state, "PRUTOPIA", "PmnCase",
                caseMetaId).getBodyAsString(), CaseInformation.class);
        Hospital hospital = Json.decodeValue(DataEntityHelperPrutopia.queryEntity(state, QueryConstant.GET_HOSPITAL_BY_CODE,
                new JsonObject().put("code", caseInformation.getHospitalId())).getBodyAsString(), Hospital[].class)[0];
        HttpUtil.Request lRequest = caseCreatedRequest(caseCreatedBody(caseInformation, hospital));
        for (int i = 0; i < 3; i++) {
            if (200 == mHttpUtil.executePost(lRequest).getStatus()) {
                return true;
            }
        }
        log.error("Hit BPM createOpenCase for {} failed three times", caseMetaId);
        return false;
    }

    private HttpUtil.Request caseCreatedRequest(JsonObject reqBody) {
        HttpUtil.Request lRequest = new HttpUtil.Request();
        lRequest.setUrl(BPM_URL == null ? "http://bpm.example/pmn-bpmintf/rest/api/createOpenCase" : (BPM_URL + "/" + "createOpenCase"));
        log.info("----BPM URL---- {}", lRequest.getUrl());
        log.info("reqBody:{}",Json.encode(reqBody));
        lRequest.setBody(Json.encode(reqBody));
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        lRequest.setHeaders(headers);
        return lRequest;
    }

    private JsonObject caseCreatedBody(CaseInformation caseInformation, Hospital hospital) {
        String plan;
        // planCode is appended only when it is non-null and non-empty: plan "A" with code "1"
        // gives "A1", and plan "A" with code "" gives "A".
        if(caseInformation.getPolicy().getRoom().getPlanCode()!=null && !caseInformation.getPolicy().getRoom().getPlanCode().isEmpty() && !caseInformation.getPolicy().getRoom().getPlanCode().equals(""))
            {
                plan = caseInformation.getPolicy().getRoom().getPlan()+caseInformation.getPolicy().getRoom().getPlanCode();
            }
        else{
            plan = caseInformation.getPolicy().getRoom().getPlan();
        }
		
        // planDesc is the text before the first hyphen, minus the character just before the
        // hyphen, then trimmed. For "Plan X - Gold" the hyphen is at index 7, substring(0, 6) is
        // "Plan X". If there is no hyphen, or the hyphen is at index 0, the whole name is used. A
        // null plan name leaves "".
        String planDesc = "";        
        if(null!=caseInformation.getPlanName()){
		if(caseInformation.getPlanName().indexOf("-")>0){
			planDesc = caseInformation.getPlanName().substring(0, caseInformation.getPlanName().indexOf("-")-1).trim();
		} else{
			planDesc = caseInformation.getPlanName();
		}}
        JsonObject reqBody = new JsonObject()
                .put("caseId", caseInformation.getCaseId())
                .put("clientNo", caseInformation.getPatient().getClientNo())
                .put("policyNo", caseInformation.getPolicy().getPolicyNo())
                .put("admissionDate", caseInformation.getAdmissionDate())
                .put("hospitalCode", caseInformation.getHospitalId())
                .put("hospitalDescription", caseInformation.getHospitalName())
                .put("causeOfClaim", caseInformation.getTreatment().getCauseOfClaim())
                .put("symptomDate", caseInformation.getSymptomDate())
                .put("priorApprovalNo", caseInformation.getTpa().getPriorApprovalNo())
                .put("admissionId", caseInformation.getTpa().getSubmissionId())
                .put("riderCode", caseInformation.getPolicy().getRider().getCode())
                .put("riderDescription", caseInformation.getPolicy().getRider().getName())
                .put("productCode", caseInformation.getPolicy().getProductCode())
                .put("productName", caseInformation.getPolicy().getProductName())
                .put("lifeAssuredName", caseInformation.getPolicy().getLifeAssured().getName())
                .put("timestamp", TimeUtil.getCurrentTime8601())
                .put("agentCode", caseInformation.getAgentCode())
                .put("countryCode", hospital.getCountryCode())
                .put("countryName", hospital.getCountryName())
                .put("hospitalCodeLA ",hospital.getTpaProviderCode().get("LA"))
                .put("coverageNo", caseInformation.getCoverageNo())
                .put("lifeNo", caseInformation.getLifeNo())
                .put("riderNo", caseInformation.getPolicy().getRider().getRiderNo())
                .put("claimType",caseInformation.getClaimType())
                .put("plan",plan)
                .put("hnwi", caseInformation.getHnwi())
                .put("deductible",null!=caseInformation.getPolicy().getRoom().getDeductible()?caseInformation.getPolicy().getRoom().getDeductible():"")
                .put("planDesc",null!=planDesc?planDesc:"")
                .put("data",
                new JsonObject()
                        .put("patientInformation",
                                new JsonObject().put("patientName", caseInformation.getPatient().getName())
                                        .put("dob", caseInformation.getPatient().getDob())
                                        .put("patientGender", caseInformation.getPatient().getGender())
                                        .put("stateId", caseInformation.getPatient().getStateId())
                                        .put("benefitName", "Rawat Inap")
                                        .put("policyStatus", caseInformation.getPolicy().getStatus())
                                        .put("policyRoomPlan", caseInformation.getPolicy().getRoom().getPrice())
                                        .put("policyIcuRoomPlan", "")
                                        .put("policyNo", caseInformation.getPolicy().getPolicyNo())
                                        .put("policyHolder",
                                                caseInformation.getPolicy().getPolicyHolder().getName())
                                        .put("policyPeriod", caseInformation.getPolicy().getValidPeriod())
                                        .put("currency", "IDR"))
                        .put("treatmentInformation",
                                new JsonObject().put("admissionDate", caseInformation.getAdmissionDate())
                                        .put("providerName", caseInformation.getHospitalName()).put("doctorName", "")
                                        .put("medicalRecord",
                                                new JsonObject().put("additionalProperties", caseInformation
                                                        .getMedicalRecord().getAdditionalProperties()))
                                        .put("estimatedLos", "")
                                        .put("room", new JsonObject()
                                                .put("level", caseInformation.getRoomInformation().getRoomClass())
                                                .put("price", caseInformation.getRoomInformation().getPrice())
                                                .put("bed", caseInformation.getRoomInformation().getNumberOfBed()))
                                        .put("estimatedCost", ""))

                );

        log.info("contactNo:{} contactNo2:{}", caseInformation.getPolicy().getPolicyHolder().getContactNo(),
                caseInformation.getPolicy().getPolicyHolder().getContactNo2());
        // contactNo wins whenever it is non-null, even if it then gets blanked; contactNo2 is only
        // read when contactNo is null. A number is blanked only if it is at most 4 characters and
        // starts with none of "08", "628" or "+628". "123" becomes "", while "0812345" is kept,
        // and so is any longer number whatever its prefix. If both numbers are null, contactNoPH
        // is left out of the body.
        if (caseInformation.getPolicy().getPolicyHolder().getContactNo() != null) {
            if (caseInformation.getPolicy().getPolicyHolder().getContactNo().length() <= 4
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo().startsWith("08")
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo().startsWith("628")
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo().startsWith("+628")) {
                log.info("contactNoPH is empty from contactNo");
                reqBody.put("contactNoPH", "");
            } else {
                log.info("contactNoPH from contactNo :{}",
                        caseInformation.getPolicy().getPolicyHolder().getContactNo());
                reqBody.put("contactNoPH", caseInformation.getPolicy().getPolicyHolder().getContactNo());
            }
        } else if (caseInformation.getPolicy().getPolicyHolder().getContactNo2() != null) {
            if (caseInformation.getPolicy().getPolicyHolder().getContactNo2().length() <= 4
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo2().startsWith("08")
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo2().startsWith("628")
                    && !caseInformation.getPolicy().getPolicyHolder().getContactNo2().startsWith("+628")) {
                log.info("contactNoPH is empty from contactNo2");
                reqBody.put("contactNoPH", "");
            } else {
                log.info("contactNoPH from contactNo2 :{}",
                        caseInformation.getPolicy().getPolicyHolder().getContactNo2());
                reqBody.put("contactNoPH", caseInformation.getPolicy().getPolicyHolder().getContactNo2());
            }
        }

        // These keys are added only when their lists are non-empty, so the receiver sees the key
        // missing rather than an empty array.
        if (caseInformation.getSwitchPlan() != null && caseInformation.getSwitchPlan().size() > 0) {
            reqBody.put("switchPlan", (new JsonArray(caseInformation.getSwitchPlan())));
        }
        if (caseInformation.getPchc() != null && caseInformation.getPchc().size() > 0) {
            reqBody.put("pchc", (new JsonArray(caseInformation.getPchc())));
        }
        return reqBody;
    }

    private boolean postCaseCreated(Context si, CaseInformation caseInformation, JsonObject reqBody) throws Exception {
        String urlName = "createOpenCase";
        HttpUtil.Request lRequest = caseCreatedRequest(reqBody);

        lRequest.setBody(Json.encode(reqBody));
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        lRequest.setHeaders(headers);

        log.info("---Hit BPM " + urlName + " Request --- URL: {} body: {}  header: {}", lRequest.getUrl(),
                lRequest.getBody(), lRequest.getHeaders());
        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
        // Up to three attempts are made back to back with no delay between them. Only status 200
        // counts as success, so 201 or 204 is treated as a failure and retried. The stored failure
        // response keeps only the last attempt's status, headers and body.
        for (int i = 0; i < 3; i++) {
            HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
            log.info("---Hit BPM " + urlName + " Response--- status : {} , body : {} , headers : {}",
                    lResponse.getStatus(),
                    lResponse.getBody(), lResponse.getHeaders());

            if (200 == lResponse.getStatus()) {
                return true;
            } else {
                failedHttpRetryResponse.setStatus(lResponse.getStatus());
                failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
                failedHttpRetryResponse.setBody(lResponse.getBody());

                log.error("Hit BPM " + urlName + " failed, hit will be retry.");
            }
        }

        log.error("Hit BPM " + urlName + " has reached maximum retry. Request BPM will be save and retry later.");

        // All attempts failed: store the request for a later retry together with a notification for the hospital
        HttpRetryRequest httpRetryRequest = new HttpRetryRequest(
                HttpRetryRequestMethod.POST,
                lRequest.getUrl(),
                lRequest.getHeaders(),
                lRequest.getBody());

        DocumentFlashNotification flashNotif = new DocumentFlashNotification();

        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();

        List<String> hospitals = new ArrayList<>();
        hospitals.add(caseInformation.getHospitalId());
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);

        MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();

        // Missing patient, TPA or policy yields empty strings here. The request body built above
        // has already dereferenced these objects, so in practice they are non-null by this point.
        flashNotifMetadata.setPatientName(caseInformation.getPatient() != null ? caseInformation.getPatient().getName() : "");
        flashNotifMetadata.setAdmissionID(caseInformation.getTpa() != null ? caseInformation.getTpa().getSubmissionId() : "");
        flashNotifMetadata
                .setPolicyNo(caseInformation.getPolicy() != null ? caseInformation.getPolicy().getPolicyNo() : "");
        flashNotifMetadata.setStatus(caseInformation.getCaseStatus());
        flashNotifMetadata.setFlag(caseInformation.getFlag());
        flashNotifMetadata.setMessageType("Text");
        flashNotif.setMetadata(flashNotifMetadata);

        ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
        flashNotifReference.setTypeEventAdmission("event-case-process");
        flashNotifReference.setIdPmnCase(caseInformation.getCaseId());
        flashNotif.setReference(flashNotifReference);

        flashNotif.setMessage(
                String.format("Proses pendaftaran pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
                        flashNotifMetadata.getPatientName(),
                        flashNotifMetadata.getAdmissionID()));

        // The formatted text is always longer than 50 characters even with empty arguments, so the
        // summary is always its first 50 characters.
        if (!flashNotif.getMessage().equals("") && flashNotif.getMessage().length() >= 50) {
            flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
        } else {
            flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Case Process");

        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest,
                failedHttpRetryResponse, flashNotif);

        log.info("Save retry hit bpm with id : {}", httpRetry.getId());
        // The retry record is stored under the id it generated for itself, so each failed hit
        // creates a new record.
        DataEntityHelperPrutopia.createEntity(si, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
        return false;
    }
    @NonBlocking
    public void sendMailHnwiOpenCase(Context inv, CaseInformation caseInfo)
    {
        log.info("Check send mail hnwi for policy : {} ,caseID : {} ,flagHnwi : {}", caseInfo.getPolicy().getPolicyNo(), caseInfo.getCaseId(),caseInfo.getHnwi());
        // getHnwi() is unboxed here, so it must be non-null; mail is sent only when it is true.
        if(caseInfo.getHnwi())
        {
            
            log.info("send mail for - polish: {} ,caseid : {}",caseInfo.getPolicy().getPolicyNo(),caseInfo.getCaseId());

            List<MailRequest> requestArryMail = new ArrayList<MailRequest>();
            MailRequest requestMail = new MailRequest();

            requestMail.setAdmissionDate(caseInfo.getAdmissionDate());
            requestMail.setAdmissionId(caseInfo.getTpa().getSubmissionId());
            requestMail.setCaseId(caseInfo.getCaseId());
            requestMail.setDob(caseInfo.getPatient().getDob());
            requestMail.setHospital(caseInfo.getHospitalName());
            requestMail.setName(caseInfo.getPatient().getName());
            requestMail.setPlan(caseInfo.getPolicy().getRoom().getPlan());
            requestMail.setPolicyNo(caseInfo.getPolicy().getPolicyNo());
            requestMail.setNursingFlag(caseInfo.getFlag());
            requestMail.setTypeMail("PmnHnwi");
            requestMail.setType("Admission");
            requestArryMail.add(requestMail);
            requestMail.setTypeMail("PmnHnwi");
            requestMail.setType("Admission");
            requestArryMail.add(requestMail);

            // The mail request is handed off with no check of any reply. The log line prints the
            // outgoing message, not a response.
            Message<?> result = inv.newMessage("pmnSendEmail");
            result.setBodyAsString(Json.encode(requestArryMail));
            inv.invoke(result);
            log.info("result send {} with body {}",result.getBodyAsString(),Json.encode(requestMail));
        }
    }
    @NonBlocking
    public void hitGenerateDocumentDailyMonitoringBlank(Context inv, String caseId)
    {
        JsonObject requestBodyHitGenerateBlankDailyMon = new JsonObject()
        .put("caseId", caseId )
        .put("type", "daily-monitoring-blank-pmnothdoc");
        log.info("Start hit doc interface generate daily monitoring blank with operation {} and body request {}", "pmnDocumentGenerate", Json.encode(requestBodyHitGenerateBlankDailyMon));
        Message<?> replyHitGenerateBlankDailyMon;
            try {
                replyHitGenerateBlankDailyMon = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", requestBodyHitGenerateBlankDailyMon);
                log.info("Got replied hit doc interface generate daily monitoring blank - status : {} ,bodyResponse : {} ,bodyRequest : {}",replyHitGenerateBlankDailyMon.getStatus(), replyHitGenerateBlankDailyMon.getBodyAsString(),Json.encode(requestBodyHitGenerateBlankDailyMon));
            } catch (DataNotFound e) {
                log.error(e.getMessage());
            }
    }
    @NonBlocking
    public void hitGenerateInformConsentBlank(Context inv, String caseId, String admissionId, boolean syariah)
    {
        JsonObject requestBodyHitGenerateInformConsent = new JsonObject()
        .put("caseId", caseId)
        .put("type", "inform-consent-nonttd-pmnothdoc")
        .put("admissionId", admissionId)
        .put("priorApprovalNo", admissionId)
        .put("data", new JsonObject()
                .put("syariahFlag", syariah)
        );
        log.info("Start hit doc interface generate inform consent blank with operation {} and body request {}", "pmnDocumentGenerate", Json.encode(requestBodyHitGenerateInformConsent));
        Message<?> replyHitGenerateInformConsent;
            try {
                replyHitGenerateInformConsent = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", requestBodyHitGenerateInformConsent);
                log.info("Got replied hit doc generate inform consent blank - status : {} ,bodyResponse : {} ,bodyRequest : {}",replyHitGenerateInformConsent.getStatus(), replyHitGenerateInformConsent.getBodyAsString(),Json.encode(requestBodyHitGenerateInformConsent));
            } catch (DataNotFound e) {
                log.error(e.getMessage());
            }
    }
    @NonBlocking
    public void hitGenerateChronologicalAccidentBlank(Context inv, String caseId, String admissionId)
    {
        JsonObject requestBodyHitGenerateInformConsent = new JsonObject()
        .put("caseId", caseId)
        .put("type", "chronological-accident-blank-pmnothdoc")
        .put("admissionId", admissionId)
        .put("priorApprovalNo", admissionId);
        log.info("Start hit doc interface generate chronological accident blank with operation {} and body request {}", "pmnDocumentGenerate", Json.encode(requestBodyHitGenerateInformConsent));
        Message<?> replyHitGenerateInformConsent;
            try {
                replyHitGenerateInformConsent = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", requestBodyHitGenerateInformConsent);
                if (replyHitGenerateInformConsent != null)
                    log.info("Got replied hit doc generate inform chronological accident - status : {} ,bodyResponse : {} ,bodyRequest : {}",replyHitGenerateInformConsent.getStatus(), replyHitGenerateInformConsent.getBodyAsString(),Json.encode(requestBodyHitGenerateInformConsent));
                else
                    log.error("Null response from hit doc interface generate chronological accident blank with body request {}",Json.encode(requestBodyHitGenerateInformConsent));
            } catch (DataNotFound e) {
                log.error(e.getMessage());
            }
    }

    /**
     * A terminal signs its request with the SHA-256 hex of claimType + terminalId + admissionDate + the key both
     * sides hold (setting CASE_OPEN_SIGNATURE_KEY).
     */
    @NonBlocking
    public boolean checkSignature(CaseOpen caseOpen) {
        if (CASE_OPEN_SIGNATURE_KEY == null || caseOpen.getSignature() == null) {
            return false;
        }
        return caseOpen.getSignature().equalsIgnoreCase(DigestUtil.getSha256Hex(caseOpen.getClaimType()
                + caseOpen.getTerminalId() + caseOpen.getAdmissionDate() + CASE_OPEN_SIGNATURE_KEY));
    }

    /** Opens a case from the terminal's request (its fields without the signature) and answers it. */
    @NonBlocking
    public void createOpenEntity(Message<?> message, Context inv, Message<?> reply, CaseOpen caseOpen, LanguageCode languageCode) {
        String caseUUID = UUID.randomUUID().toString();
        JsonObject openCase = new JsonObject(message.getBodyAsString()).put("id", caseUUID).put("caseId", "Pmn::Case::" + caseUUID)
                .put("createdDate", TimeUtil.getCurrentTime8601());
        openCase.remove("signature");
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", openCase.getString("caseId"), openCase);
        ResponseUtil.set(reply, openCase.encode(), GeneralStatus.SUCCESS_CREATE, languageCode);
    }
}
