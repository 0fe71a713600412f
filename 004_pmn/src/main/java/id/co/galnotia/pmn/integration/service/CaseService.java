/*
 * Handles opening a case: it checks a hospital's associated TPAs, refuses a policy that already
 * has an open case, saves PmnCase entities and sends a createOpenCase request to BPM.
 * hitBpmCaseCreated builds the body with caseCreatedBody, adds and validates e-form fields for jet
 * requests, and hands the body to postCaseCreated. postCaseCreated gets the HTTP request from
 * caseCreatedRequest and tries it three times. If every try fails, it saves a PmnHttpRetry entity
 * with a flash notification for the hospital. Other methods send the HNWI mail, ask the document
 * service for blank forms, pick the TPA for the HS-to-PMN rule, look up the syariah rider flag and
 * map service-type flags to labels. The only shared state is the static HttpUtil singleton and
 * BPM_URL, which is read once when the class loads.
 */
package id.co.galnotia.pmn.integration.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.exception.CaseIsOpen;
import id.co.galnotia.pmn.integration.exception.HospitalNotRegisteredInPMN;
import id.co.galnotia.pmn.integration.exception.MandatoryDocumentNotComplete;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.Tpa;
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
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyRider;
import id.co.galnotia.pmn.model.pmnconfig.HSToPMN;
import id.co.galnotia.pmn.prebooking.exception.TPADetailNotFound;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All instances share the static HttpUtil and BPM_URL. The only per-instance field is the logger,
 * so one instance can serve any number of calls.
 */
public class CaseService implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Logger log = LoggerFactory.getLogger(CaseService.class);

    /**
     * Static, so it is not part of the serialized state, and every CaseService instance posts
     * through the same HttpUtil singleton.
     */
    protected static final HttpUtil mHttpUtil = HttpUtil.getInstance();

    /**
     * Read once from the environment at class load. When the variable is unset, caseCreatedRequest
     * uses its fixed URL; when it is set, "/createOpenCase" is appended to it.
     */
    private static final String BPM_URL = System.getenv("BPM_URL");

    /**
     * Queries GET_ASSOCIATED_TPA for the hospital entity and decodes the reply as an array. A
     * reply of "[]" decodes to an empty array, which is returned, not an exception. A body that
     * cannot be decoded is logged and rethrown as HospitalNotRegisteredInPMN.
     */
    @NonBlocking
    public AssociatedTPA[] readFromPrutopia(Context si, String entityId) throws Exception {
        // The query runs outside the try block, so an exception from queryEntity itself propagates
        // unchanged and is not turned into HospitalNotRegisteredInPMN.
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_ASSOCIATED_TPA, new JsonObject().put("entityId", entityId));
        try {
            // The assert only runs when assertions are enabled. Without them, a null reply fails
            // on getBodyAsString inside the try and still ends as HospitalNotRegisteredInPMN.
            assert dbReply != null;
            AssociatedTPA[] associatedTpa = Json.decodeValue(dbReply.getBodyAsString(), AssociatedTPA[].class);
            return associatedTpa;
        } catch (Exception e) {
            log.error("Hospital is not registered in PMN: ",e);
            throw new HospitalNotRegisteredInPMN();
        }
    }

    /**
     * Returns true as soon as any associated TPA carries the pilot flag; the loop stops at the
     * first match. An empty array gives false.
     */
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

    /**
     * Compares each entry's TPA code to tpaCode with equals, which is exact and case-sensitive.
     * For example, "ABC" does not match "abc". A null tpaCode matches nothing, and an empty array
     * gives false.
     */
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

    /**
     * Rejects a policy that already has an open case. It returns normally when the COUNT_OPEN_CASE
     * query yields "[]" or a first row whose count is 0. If the first row's count is 2, for
     * example, it throws CaseIsOpen.
     */
    @NonBlocking
    public void CheckCaseIsOpen(Context inv, String policyNo) throws Exception {

        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE, new JsonObject().put("policyNo", policyNo));
        assert dbReply != null;
        log.info("count_open_case result:\"{}\"",dbReply.getBodyAsString());

        // "[]" means the query returned no rows at all, which is treated the same as a zero count.
        if(!dbReply.getBodyAsString().equalsIgnoreCase("[]"))
        {
            // Only the first row is read; the query is expected to return a single count row.
            Admission countDataOpenCase = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class)[0]; 
            log.info("count open case:{}", countDataOpenCase.getCountData());
            if(countDataOpenCase.getCountData() > 0){
                throw new CaseIsOpen();
            }
        }
    }

    /**
     * Queries the alternate data source with the whole list of client numbers and decodes the
     * reply into HNWI records. It returns null, not an empty list, when the helper reports a null
     * reply, so callers must check for null.
     */
    @NonBlocking
    public List<CaseHnwiInformation> getDataInfromationVip(Context inv, List<String> clientNum) throws Exception {

        List<CaseHnwiInformation> dataHnwi = null;
        Message<?> reply = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_HNWI_INFORMATION_EXT, new JsonObject().put("clienNum", clientNum));
        if(!DataEntityHelperAlternate.isNull(reply))
        {
            // The anonymous TypeReference keeps the generic element type, so each element decodes
            // as CaseHnwiInformation rather than as a plain map.
            dataHnwi = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseHnwiInformation>>(){});
        }
        return dataHnwi;
    }

    /**
     * Stores the case under entity type "PmnCase" in "PRUTOPIA", keyed by caseMetaId rather than
     * by the case id inside the body.
     */
    @NonBlocking
    public void createCaseEntity(Context inv, CaseInformation requestBody, String caseMetaId) {
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
    }

    /**
     * First runs the UPDATE_CASE_VALUE query for the body's case id, then overwrites the PmnCase
     * entity keyed by caseMetaId. updateCase swallows its own errors, so the entity update still
     * runs when that query fails.
     */
    @NonBlocking
    public void updateCaseEntity(Context inv, CaseInformation requestBody, String caseMetaId) throws DataNotFound {
        updateCase(inv, requestBody.getCaseId());
        DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
    }

    /**
     * Any exception from the query is only printed, and the reply is discarded. A caller cannot
     * tell whether the UPDATE_CASE_VALUE query succeeded.
     */
    @NonBlocking
    public void updateCase(Context inv, String caseId) {
        try {
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_VALUE, new JsonObject().put("caseId", caseId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The createOpenCase body every case sends to BPM; the e-form (jet) request adds its fields to it. */
    protected JsonObject caseCreatedBody(CaseInformation caseInformation, Hospital hospital) {
        // The plan is the room's plan followed by its plan code when that code is non-empty, and
        // the plan alone otherwise. For example, plan "A" with code "01" gives "A01".
        String plan;
        if(caseInformation.getPolicy().getRoom().getPlanCode()!=null && !caseInformation.getPolicy().getRoom().getPlanCode().isEmpty() && !caseInformation.getPolicy().getRoom().getPlanCode().equals(""))
            {
                plan = caseInformation.getPolicy().getRoom().getPlan()+caseInformation.getPolicy().getRoom().getPlanCode();
            }
        else{
            plan = caseInformation.getPolicy().getRoom().getPlan();
        }
		
        // planDesc stays "" when there is no plan name. When a "-" appears after the first
        // character, planDesc is the text before the character that precedes the dash, trimmed.
        // For "Gold - Plus" the dash is at index 5, substring(0, 4) is "Gold", and trimming leaves
        // "Gold". A name without a dash, or one starting with it, is kept whole.
        String planDesc = "";        
        if(null!=caseInformation.getPlanName()){
		if(caseInformation.getPlanName().indexOf("-")>0){
			planDesc = caseInformation.getPlanName().substring(0, caseInformation.getPlanName().indexOf("-")-1).trim();
		} else{
			planDesc = caseInformation.getPlanName();
		}}
        // This chain dereferences policy, room, rider, lifeAssured, policyHolder, patient, tpa,
        // treatment, medicalRecord, roomInformation and the hospital's tpaProviderCode map. All of
        // them must be non-null or a NullPointerException escapes before any request is built. The
        // timestamp is taken here, so each call carries the time the body was built. Deductible
        // and planDesc fall back to "" when null.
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
        // contactNo wins whenever it is non-null, even when it then gets blanked; contactNo2 is
        // only used when contactNo is null. A number is blanked only if it has 4 or fewer
        // characters and starts with none of "08", "628" or "+628". So "123" becomes "", while
        // "0812" and "12345" are sent as they are. When both numbers are null, the body has no
        // contactNoPH key at all.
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

        // switchPlan and pchc are added only when non-empty. Otherwise the key is left out rather
        // than sent as an empty array.
        if (caseInformation.getSwitchPlan() != null && caseInformation.getSwitchPlan().size() > 0) {
            reqBody.put("switchPlan", (new JsonArray(caseInformation.getSwitchPlan())));
        }
        if (caseInformation.getPchc() != null && caseInformation.getPchc().size() > 0) {
            reqBody.put("pchc", (new JsonArray(caseInformation.getPchc())));
        }
        return reqBody;
    }

    /**
     * Builds the base createOpenCase body and posts it to BPM. For jet (e-form) requests it first
     * works out which documents are present, enforces the mandatory set for the service type, and
     * adds the extra e-form fields. It returns true when BPM answered 200 and false when the
     * request was stored for a later retry. A missing mandatory document throws
     * MandatoryDocumentNotComplete before any HTTP call is made.
     */
    @NonBlocking
    public boolean hitBpmCaseCreated(Context si, CaseInformation caseInformation, Hospital hospital, boolean isJet)
            throws Exception {
        JsonObject reqBody = caseCreatedBody(caseInformation, hospital);

        if (isJet) {
            // Every flag starts false, so a null document leaves all of them false and fails the
            // mandatory check for every service type listed below.
            boolean informConsent = false;
            boolean stateId = false;
            boolean rma = false;
            boolean finalBilling = false;
            boolean outpatientControlLetter = false;
            boolean lmk = false;
            boolean chronologicalAccident = false;
            boolean checklistDocument = false;
            if (caseInformation.getDocument() != null) {
                // getInformConsent() is dereferenced without a null check, so any document passed
                // here must carry an inform-consent object.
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
                // lmk needs both a medical record and a manual upload on its initial part;
                // getInitial() must be non-null whenever a medical record is present.
                if (caseInformation.getDocument().getMedicalRecord() != null
                        && caseInformation.getDocument().getMedicalRecord().getInitial().getManualUpload() != null) {
                    lmk = true;
                }
                if (caseInformation.getDocument().getChronologicalAccident() != null) {
                    chronologicalAccident = true;
                }
                // The checklist counts only when it is non-empty. No service type below requires
                // it; it is only reported in documentFlag.
                if (caseInformation.getDocument().getChecklistDocument() != null
                        && caseInformation.getDocument().getChecklistDocument().size() > 0) {
                    checklistDocument = true;
                }
            }

            // Each service type requires its own set of mandatory documents
            String serviceType = caseInformation.getServiceType().getFlag();
            // getServiceType() must be non-null, and the flag is compared ignoring case.
            // postHospitalization, surgery and postSurgery need inform consent, state id,
            // outpatient control letter and RMA. Hemodialysis and cancer need inform consent,
            // state id, RMA and final billing. Accident needs inform consent, state id,
            // chronological accident and final billing, and postAccident also needs LMK. For
            // example, a cancer case with everything but final billing throws. Any other flag
            // skips the check entirely.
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

            // previous, treatment and pharmacy are sent as empty arrays when null. getIndication()
            // must be non-null. documentFlag maps each document code to the presence flag computed
            // above. Despite the indentation, the provider inputor and approval fields are put on
            // the top-level body, not inside documentFlag, because the parentheses close
            // documentFlag first.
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
                                    .put("suicide", caseInformation.getIndication().isSuicide())
                                    .put("drug", caseInformation.getIndication().isDrug())
                                    .put("insanity", caseInformation.getIndication().isInsanity())
                                    .put("fight", caseInformation.getIndication().isFight())
                                    .put("disaster", caseInformation.getIndication().isDisaster())
                                    .put("criminal", caseInformation.getIndication().isCriminal())
                                    .put("sport", caseInformation.getIndication().isSport())
                                    .put("unrest", caseInformation.getIndication().isUnrest())
                                    .put("professionalSport", caseInformation.getIndication().isProfessionalSport()))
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
        // Reached only when validation passed or was skipped, so an incomplete jet case is never
        // posted and never queued for retry.
        return postCaseCreated(si, caseInformation, reqBody);
    }

    /** The createOpenCase request to BPM with this body. */
    protected HttpUtil.Request caseCreatedRequest(JsonObject reqBody) {
        // A new request is built on every call. The body is encoded to a JSON string here, so
        // later changes to reqBody do not reach this request. The whole body is logged, patient
        // details included.
        HttpUtil.Request lRequest = new HttpUtil.Request();
        // With BPM_URL set to X, the URL is X + "/createOpenCase". There is no trimming, so an X
        // that ends in "/" gives a double slash.
        lRequest.setUrl(BPM_URL == null ? "http://bpm.example/pmn-bpmintf/rest/api/createOpenCase" : (BPM_URL + "/" + "createOpenCase"));
        log.info("----BPM URL---- {}", lRequest.getUrl());
        log.info("reqBody:{}",Json.encode(reqBody));

        lRequest.setBody(Json.encode(reqBody));
        Map<String, String> headers = new HashMap<>();
        // Only a JSON content-type header is set; no other headers are added here.
        headers.put("Content-type", "application/json");
        lRequest.setHeaders(headers);
        return lRequest;
    }

    /** Posts the case to BPM; after three failed tries it keeps the request for a retry, with a notification. */
    protected boolean postCaseCreated(Context si, CaseInformation caseInformation, JsonObject reqBody) throws Exception {
        // Used only in log messages; the actual endpoint comes from caseCreatedRequest.
        String urlName = "createOpenCase";
        HttpUtil.Request lRequest = caseCreatedRequest(reqBody);

        log.info("---Hit BPM " + urlName + " Request --- URL: {} body: {}  header: {}", lRequest.getUrl(),
                lRequest.getBody(), lRequest.getHeaders());
        // Overwritten on each failed try, so the stored retry record holds the third and last
        // failed response.
        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
        // Three attempts run back to back with no delay, and the method returns true on the first
        // status of exactly 200. Any other status, 201 included, counts as a failure. If
        // executePost throws, the exception leaves this method and nothing is stored for retry.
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

        // The notification is stored with the retry record and addressed to the case's hospital.
        // It carries patient name, admission id, policy number, case status and flag as metadata.
        DocumentFlashNotification flashNotif = new DocumentFlashNotification();

        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();

        // The recipient list holds only the case's own hospital id.
        List<String> hospitals = new ArrayList<>();
        hospitals.add(caseInformation.getHospitalId());
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);

        MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();

        // Patient, TPA and policy are null-guarded with "" here, so the notification can still be
        // built from partial case data.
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

        // The text includes the patient name and admission id from the metadata. String.format
        // renders a null value as "null".
        flashNotif.setMessage(
                String.format("Proses pendaftaran pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
                        flashNotifMetadata.getPatientName(),
                        flashNotifMetadata.getAdmissionID()));

        // The fixed text of the template alone is longer than 50 characters, so the summary here
        // is always the first 50 characters of the message.
        if (!flashNotif.getMessage().equals("") && flashNotif.getMessage().length() >= 50) {
            flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
        } else {
            flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Case Process");

        // The retry is stamped with the current time, and its own id becomes the key of the
        // PmnHttpRetry entity saved below.
        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest,
                failedHttpRetryResponse, flashNotif);

        log.info("Save retry hit bpm with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(si, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
        // False tells the caller that BPM has not accepted the case yet; the request stays queued
        // as a PmnHttpRetry entity.
        return false;
    }
    /**
     * Runs only for HNWI cases. It builds one MailRequest from the case and invokes the
     * "pmnSendEmail" operation with a JSON array containing it. Nothing from the invocation is
     * read back. It needs non-null tpa, patient and policy with room, or it throws a
     * NullPointerException.
     */
    @NonBlocking
    public void sendMailHnwiOpenCase(Context inv, CaseInformation caseInfo)
    {
        log.info("Check send mail hnwi for policy : {} ,caseID : {} ,flagHnwi : {}", caseInfo.getPolicy().getPolicyNo(), caseInfo.getCaseId(),caseInfo.getHnwi());
        if(caseInfo.getHnwi())
        {
            
            log.info("send mail for - polish: {} ,caseid : {}",caseInfo.getPolicy().getPolicyNo(),caseInfo.getCaseId());

            // The mail operation takes an array, so the single request is wrapped in a one-element
            // list.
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

            // result is the outgoing message, so the log below prints the body that was sent
            // rather than any reply.
            Message<?> result = inv.newMessage("pmnSendEmail");
            result.setBodyAsString(Json.encode(requestArryMail));
            inv.invoke(result);
            log.info("result send {} with body {}",result.getBodyAsString(),Json.encode(requestMail));
        }
    }
    /**
     * Asks the "pmnDocumentGenerate" operation for a blank daily-monitoring document for the case.
     * The reply is only logged. DataNotFound is logged and swallowed; any other exception
     * propagates to the caller.
     */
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
    /**
     * Asks "pmnDocumentGenerate" for an unsigned inform-consent document. The admission id is sent
     * both as admissionId and as priorApprovalNo, and the syariah flag, as getSyariahFlag computes
     * it, goes in data.syariahFlag. DataNotFound is only logged.
     */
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
    /**
     * Asks "pmnDocumentGenerate" for a blank chronological-accident document. The admission id
     * doubles as priorApprovalNo, and no data object is sent. DataNotFound is only logged.
     */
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
                // A null reply is logged as an error instead of being dereferenced.
                if (replyHitGenerateInformConsent != null)
                    log.info("Got replied hit doc generate inform chronological accident - status : {} ,bodyResponse : {} ,bodyRequest : {}",replyHitGenerateInformConsent.getStatus(), replyHitGenerateInformConsent.getBodyAsString(),Json.encode(requestBodyHitGenerateInformConsent));
                else
                    log.error("Null response from hit doc interface generate chronological accident blank with body request {}",Json.encode(requestBodyHitGenerateInformConsent));
            } catch (DataNotFound e) {
                log.error(e.getMessage());
            }
    }

    /**
     * Changes admReqBody in place. When the first HS-to-PMN config row is active, and its rider
     * codes contain the rider's code and its hospital codes contain entityId, the TPA code becomes
     * "PMN". For example, an active config listing rider "R1" and this hospital sends a lookup for
     * "PMN" instead of the admission's own code. The TPA row for the final code then supplies the
     * name, code, hotline and API key. When the config query returns "[]", admReqBody is left
     * untouched and no TPA lookup runs.
     */
    @NonBlocking
    public void getHSToPMNConfig(Context inv, String entityId, CaseInformationPolicyRider rider, Admission admReqBody) throws Exception{
        String tpaCode = admReqBody.getTpaCode();
        // The config query takes no parameters; it is global, not per hospital or rider.
        Message<?> dbReplyGetHSToPMN = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HS_TO_PMN_CONFIG, new JsonObject());
        assert dbReplyGetHSToPMN != null;
        if(!dbReplyGetHSToPMN.getBodyAsString().equalsIgnoreCase("[]"))
        {
            HSToPMN hstoPmn = Json.decodeValue(dbReplyGetHSToPMN.getBodyAsString(), HSToPMN[].class)[0];
            String originalTpaCode = tpaCode;
            if(hstoPmn.isActive()){
                if(hstoPmn.getRiderCode().contains(rider.getCode())
                    && hstoPmn.getHospitalCode().contains(entityId)){
                tpaCode="PMN";
                }
            }

            log.info("HS Onboarding, original tpaCode:{}, final tpaCode:{}, riderCode:{}, hospitalId:{}", originalTpaCode, tpaCode, rider.getCode(), entityId);
            Message<?> dbTpaReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_BY_CODE, new JsonObject().put("tpaCode", tpaCode));
            assert dbTpaReply != null;
            // A null, empty or "[]" TPA reply throws TPADetailNotFound, so a missing "PMN" TPA row
            // stops the admission here.
            if (dbTpaReply.getBodyAsString() == null || dbTpaReply.getBodyAsString().isEmpty() || dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
                throw new TPADetailNotFound();
            }
            log.debug("dbTpaReply = {}", dbTpaReply.getBodyAsString());
            if (!dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
                Tpa getTpa = Json.decodeValue(dbTpaReply.getBodyAsString(), Tpa[].class)[0];

                admReqBody.setTpaName(getTpa.getTpaName());
                // The admission's TPA code is overwritten with the looked-up code, so a switch to
                // "PMN" stays on admReqBody for later steps.
                admReqBody.setTpaCode(getTpa.getTpaCode());
                admReqBody.setTpaPhone(getTpa.getHotline());
                admReqBody.setApiKey(getTpa.getApiKey());
            }
        }
    }
    
    /**
     * Reads the list of syariah rider codes from the first row of GET_RIDER_SYARIAH and reports
     * whether riderCode is in it, comparing exactly and case-sensitively. An empty or "[]" reply
     * gives false. Any exception inside the try, such as malformed JSON or a row without a
     * riderCode array, is logged and also gives false, so the method does not throw from the query
     * or parsing.
     */
    @NonBlocking
    public boolean getSyariahFlag(Context inv, String riderCode) {
        log.info("GET SYARIAH FLAG");
        boolean syariahFlag = false;
        try {
            // The query is sent with null parameters; the rider list does not depend on the rider
            // being checked.
            Message<?> dbReplyRider = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_RIDER_SYARIAH, null);
            assert dbReplyRider != null;
            
            log.info(dbReplyRider.getBodyAsString());
            if (dbReplyRider
                    .getBodyAsString() != null && !dbReplyRider.getBodyAsString().isEmpty() && !dbReplyRider
                            .getBodyAsString().equalsIgnoreCase("[]")) {
                JsonArray jsonArray = new JsonArray(dbReplyRider
                        .getBodyAsString());
                JsonObject jsonObject = jsonArray.getJsonObject(0);
                // A row without "riderCode" gives null here, which fails at size() below and ends,
                // through the catch, as false.
                JsonArray jsonRiders = jsonObject.getJsonArray("riderCode");
                // Create a new list to store the riderCode strings
                List<String> riders = new ArrayList<>();

                // Iterate through the JsonArray and add each riderCode string to the list
                for (int i = 0; i < jsonRiders.size(); i++) {
                    riders.add(jsonRiders.getString(i));
                }
                log.info("Rider code syariah : {}", Json.encode(riders));
                log.info("Rider code : {}", riderCode);
                if (riders.contains(riderCode)) {
                    syariahFlag = true;
                }
                log.info("syariahFlag : {}", syariahFlag);
            }
    
        } catch (Exception e) {
            log.error("Error getSyariahFlag", e);
        }
        return syariahFlag;
    }

    /**
     * Maps the seven service-type flags that the jet validation recognises to display labels,
     * ignoring case. An unknown flag gives "", and a null flag throws a NullPointerException.
     */
    @NonBlocking
    public String getServiceTypeName(String flag) {
        String name = "";
        if(flag.equalsIgnoreCase("postHospitalization")){
			name = "Perawatan - Pasca Rawat Inap";
		} else if(flag.equalsIgnoreCase("postAccident")){
			name = "Perawatan - Pasca Kecelakaan Rawat Jalan";
		} else if(flag.equalsIgnoreCase("postSurgery")){
			name = "Perawatan - Pasca Tindakan / Bedah Rawat Jalan";
		} else if(flag.equalsIgnoreCase("hemodialysis")){
			name = "Rawat Jalan - Cuci Darah";
		} else if(flag.equalsIgnoreCase("cancer")){
			name = "Rawat Jalan - Kanker";
		} else if(flag.equalsIgnoreCase("accident")){
			name = "Rawat Jalan - Kecelakaan";
		} else if(flag.equalsIgnoreCase("surgery")){
			name = "Rawat Jalan - Tindakan / Bedah";
		}
        return name;
    }
}
