/*
 * Runs prebooking case operations against an entity store and an external BPM HTTP service. The
 * validation methods (hospital-to-TPA association, pilot flag, TPA lookup, duplicate and open-plan
 * checks) stop a request by throwing domain exceptions. The create methods write the case and an
 * empty history record. The two BPM methods post a JSON payload up to three times; when no attempt
 * returns 200, they persist an HttpRetry record with the last failure and a flash notification so
 * the call can be replayed later. The findPrebooking overloads all lead into one nine-argument
 * method, which either reads a single case by id or pages through HNWI cases first and non-HNWI
 * cases after. The static state shared by all calls is the BPM base URL from the environment, one
 * HttpUtil instance and a JsonPath parse context.
 */
package id.co.galnotia.pmn.prebooking.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.Tpa;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CountHnwi;
import id.co.galnotia.pmn.model.pmncase.prebooking.cancel.GetIDs;
import id.co.galnotia.pmn.model.pmncase.prebooking.cancel.PmnPrebookingCancelReasonReq;
import id.co.galnotia.pmn.model.pmncase.prebooking.find.PmnFindPrebookingResp;
import id.co.galnotia.pmn.prebooking.constant.QueryConstant;
import id.co.galnotia.pmn.prebooking.exception.CasePrebookingIsOpen;
import id.co.galnotia.pmn.prebooking.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.prebooking.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.prebooking.exception.PrebookingHasBeenRequested;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.QueryUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state. Every method receives the stream Context and passes it to the entity
 * helpers, so one instance can serve many invocations.
 */
public class PmnPrebookingService implements Serializable {
    private static final long serialVersionUID = -5514475975463911620L;
    private Logger sLog = LoggerFactory.getLogger(PmnPrebookingService.class);
    /**
     * Read once when the class loads. Only "/preBooking/openCase" or
     * "/preBooking/cancelPreBooking" is appended, so the variable must already point at the API
     * root. When it is unset, both BPM methods use a fixed fallback URL.
     */
    private static String BPM_URL = System.getenv("BPM_URL");

    private static HttpUtil mHttpUtil = HttpUtil.getInstance();

    /**
     * SUPPRESS_EXCEPTIONS makes a read of a missing path return null instead of throwing. The
     * cancel flow relies on this so absent notification fields become null rather than aborting
     * the retry save.
     */
    private static Configuration parseCtxConfig = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
    private static ParseContext parseCtx = JsonPath.using(parseCtxConfig);


    /**
     * Decodes the hospital's associated TPA rows. Only a decode failure becomes
     * HospitalNotAssociated: a body of "[]" decodes to a zero-length array and is returned as is.
     * Errors from the query call itself are outside the try and propagate unchanged.
     */
    @NonBlocking
    public AssociatedTPA[] checkAssociatedTPA(StatelessFunction.Context inv, String entityId) throws Exception {
        AssociatedTPA[] associatedTpa = null;
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ASSOCIATED_TPA, new JsonObject().put("entityId", entityId));
        try {
            associatedTpa = Json.decodeValue(dbReply.getBodyAsString(), AssociatedTPA[].class);
        } catch (Exception e) {
            sLog.error("Hospital is not registered in PMN: ", e);
            throw new HospitalNotAssociated();
        }

        return associatedTpa;
    }

    /**
     * Returns true when at least one associated TPA carries the pilot flag. The loop scans every
     * element without breaking, and an empty array yields false.
     */
    @NonBlocking
    public boolean checkIsPmnPilot(AssociatedTPA[] associatedTPAs) {
        boolean x = false;
        for (AssociatedTPA associatedTPA : associatedTPAs) {
            if (associatedTPA.getIsPmnPilot()) {
                x = true;
            }
        }
        return x;
    }

    /**
     * The TPA is chosen by hospital and claim type. An empty result, a body equal to "[]", throws
     * HospitalNotSupportTPAException. Otherwise only the first decoded row is returned and any
     * further rows are ignored, so the query's row order decides which TPA wins.
     */
    @NonBlocking
    public Tpa getTpa(StatelessFunction.Context inv, String hospitalId, String claimType) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE,
                new JsonObject().put("hospitalId", hospitalId).put("claimType", claimType));
        if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
            throw new HospitalNotSupportTPAException();
        }

        List<Tpa> tpas = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Tpa>>() {
        });
        Tpa tpa = tpas.get(0);
        return tpa;
    }

    /**
     * Linear search that stops at the first hit. The match is a case-sensitive equals called on
     * each element's TPA code, so a code differing only in letter case is not found. An empty
     * array returns false.
     */
    @NonBlocking
    public boolean checkIsInsurerTpaInHospitalTpa(String tpaCode, AssociatedTPA[] associatedTPA) {
        boolean x = false;
        for (int j = 0; j < associatedTPA.length; j++) {
            if (associatedTPA[j].getTpaCode().equals(tpaCode)) {
                x = true;
                break;
            }

        }
        return x;
    }

    /**
     * Throws PrebookingHasBeenRequested when the client already has open prebookings. An empty
     * reply means no conflict. Otherwise only the first row's count is checked: a reply such as
     * [{"countData":1}] throws, and [{"countData":0}] returns normally.
     */
    @NonBlocking
    public void checkDuplicate(StatelessFunction.Context inv, CaseInformation caseInformation) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_PREBOOKING_DUPLICATE,
                new JsonObject().put("clientId", caseInformation.getClientId()));

        sLog.info("count_open_case result:\"{}\"", dbReply.getBodyAsString());

        if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
            Admission countDataOpenCase = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class)[0];

            sLog.info("count open case:{}", countDataOpenCase.getCountData());

            if (countDataOpenCase.getCountData() > 0) {
                throw new PrebookingHasBeenRequested();
            }
        }

    }

    /**
     * Stores the request body as a PmnCase entity under the given meta id. createCaseHistory links
     * its history to "Pmn::Case::<uuid>", so the link only resolves if the meta id passed here has
     * that same form with the same uuid.
     */
    @NonBlocking
    public Message<?> createCaseEntity(StatelessFunction.Context inv, CaseInformation requestBody, String caseUUID, String caseMetaId) {
        Message<?> dbReply = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
        return dbReply;
    }

    @NonBlocking
    public Message<?> createCaseHistory(StatelessFunction.Context inv, String caseUUID) {
        // The case and history ids are built from the same uuid, so the history record points at
        // its case. The history starts as an empty JSON array.
        String caseMetaId = "Pmn::Case::" + caseUUID;
        String caseHistoryMetaId = "Pmn::CaseHistory::" + caseUUID;

        Message<?> dbReply = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCaseHistory",
                caseHistoryMetaId, new JsonObject().put("caseId", caseMetaId).put("history", new JsonArray()));
        return dbReply;
    }

    @NonBlocking
    public boolean hitBpmCreatePrebooking(StatelessFunction.Context inv, CaseInformation caseInformation, Hospital hospital) throws Exception {
        HttpUtil.Request lRequest = new HttpUtil.Request();
        lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/preBooking/openCase" : BPM_URL + "/preBooking/openCase");
        sLog.info("----BPM URL---- {}", lRequest.getUrl());


        // A non-empty plan code is appended directly to the plan name: plan "A" with code "12"
        // gives "A12". A null or empty code gives just "A".
        String plan;
        if (caseInformation.getPolicy().getRoom().getPlanCode()!=null && !caseInformation.getPolicy().getRoom().getPlanCode().isEmpty() && !caseInformation.getPolicy().getRoom().getPlanCode().equals("")){
            plan = caseInformation.getPolicy().getRoom().getPlan() + caseInformation.getPolicy().getRoom().getPlanCode();
        }else{
            plan= caseInformation.getPolicy().getRoom().getPlan();
        }

        // Keeps the text before the first hyphen, drops one more character, then trims. For
        // example, "Gold - Family" has its hyphen at index 5, substring(0,4) gives "Gold". A
        // hyphen at index 0 is not greater than 0, so the whole name is kept. A null name leaves
        // "".
        String planDesc = "";
        if(null != caseInformation.getPlanName()){
            if (caseInformation.getPlanName().indexOf("-")> 0){
                planDesc = caseInformation.getPlanName().substring(0,(caseInformation.getPlanName().indexOf("-"))-1).trim();
            }else{
                planDesc = caseInformation.getPlanName();
            }
        }

        // The expiry is the planned admission date plus 14 days, formatted by TimeUtil. An
        // admission planned on day D expires on day D+14.
        Date admissionDatePlan = TimeUtil.toDateFromString(caseInformation.getAdmissionDatePlan());
        String expiredDate = TimeUtil.toTimestampYyMmDd(TimeUtil.addDay(admissionDatePlan, 14));


        // The chained getters require policy, room, rider, life assured, policy holder, patient,
        // treatment, TPA, medical record and room information to be non-null. The previous
        // diagnosis is split around " - ": "A09 - Diarrhea" has its hyphen at index 4, so the code
        // is substring(0,3) "A09" and the text is substring(6) "Diarrhea".
        JsonObject reqBody = new JsonObject()
                .put("caseId", caseInformation.getCaseId())
                .put("flag", caseInformation.getFlag())
                .put("clientNo", caseInformation.getPatient().getClientNo())
                .put("policyNo", caseInformation.getPolicy().getPolicyNo())
                .put("admissionDatePlan", caseInformation.getAdmissionDatePlan())
                .put("expiredDate", expiredDate)
                .put("hospitalCode", caseInformation.getHospitalId())
                .put("hospitalDescription", caseInformation.getHospitalName())
                .put("causeOfClaim", caseInformation.getTreatment().getCauseOfClaim())
                .put("symptomDate",null != caseInformation.getAdmissionDate() ? caseInformation.getAdmissionDate() : "")
                .put("priorApprovalNo", caseInformation.getTpa().getPriorApprovalNo())
                .put("admissionId", caseInformation.getTpa().getSubmissionId())
                .put("riderCode", caseInformation.getPolicy().getRider().getCode())
                .put("riderDescription", caseInformation.getPolicy().getRider().getName())
                .put("riderNo", caseInformation.getPolicy().getRider().getRiderNo())
                .put("lifeAssuredName", caseInformation.getPolicy().getLifeAssured().getName())
                .put("timestamp", TimeUtil.getCurrentTime8601())
                .put("contactNoPH", caseInformation.getPolicy().getPolicyHolder().getContactNo())
                .put("agentCode", caseInformation.getAgentCode())
                .put("lifeNo", caseInformation.getLifeNo())
                .put("coverageNo", caseInformation.getCoverageNo())
                .put("hnwi", Boolean.valueOf(caseInformation.getHnwi()))
                .put("hospitalCodeLA ", hospital.getTpaProviderCode().get("LA"))
                .put("countryCode", hospital.getCountryCode())
                .put("countryName", hospital.getCountryName())
                .put("claimType", caseInformation.getClaimType())
                .put("plan",plan)
                .put("deductible",null !=caseInformation.getPolicy().getRoom().getDeductible() ? caseInformation.getPolicy().getRoom().getDeductible() : "")
                .put("planDesc", null != planDesc ? planDesc : "")
                .put("data", new JsonObject()
                        .put("patientInformation", new JsonObject()
                                .put("patientName", caseInformation.getPatient().getName())
                                .put("dob", caseInformation.getPatient().getDob())
                                .put("patientGender", caseInformation.getPatient().getGender())
                                .put("stateId", caseInformation.getPatient().getStateId())
                                .put("benefitName", "Rawat Inap")
                                .put("policyStatus", caseInformation.getPolicy().getStatus())
                                .put("policyRoomPlan", caseInformation.getPolicy().getRoom().getPrice())
                                .put("policyIcuRoomPlan", "")
                                .put("policyNo", caseInformation.getPolicy().getPolicyNo())
                                .put("policyHolder", caseInformation.getPolicy().getPolicyHolder().getName())
                                .put("policyPeriod", caseInformation.getPolicy().getValidPeriod())
                                .put("currency", "IDR"))
                        .put("treatmentInformation", new JsonObject()
                                .put("admissionDate", caseInformation.getAdmissionDate())
                                .put("providerName", caseInformation.getHospitalName())
                                .put("doctorName", caseInformation.getDoctorName())
                                .put("medicalRecord", new JsonObject()
                                        .put("additionalProperties", caseInformation.getMedicalRecord().getAdditionalProperties()))
                                .put("estimatedLos", "")
                                .put("room", new JsonObject()
                                        .put("level", caseInformation.getRoomInformation().getRoomClass())
                                        .put("price", Float.valueOf(caseInformation.getRoomInformation().getPrice()))
                                        .put("bed", Integer.valueOf(caseInformation.getRoomInformation().getNumberOfBed())))
                                .put("estimatedCost", "")
                                .put("doctorCode", caseInformation.getDoctorCode())
                                .put("previousIcdCode",null != caseInformation.getPreviousDiagnosis() && caseInformation.getPreviousDiagnosis().length() > 0 ? caseInformation.getPreviousDiagnosis().substring(0, caseInformation.getPreviousDiagnosis().indexOf("-") - 1 ).trim() : "")
                                .put("previousDiagnosis",null != caseInformation.getPreviousDiagnosis() && caseInformation.getPreviousDiagnosis().length() > 0 ? caseInformation.getPreviousDiagnosis().substring(caseInformation.getPreviousDiagnosis().indexOf("-") + 2 ).trim() : "")
                                .put("previousTreatmentDate", caseInformation.getPreviousTreatmentDate())));

        //replacement_flag only for flag "inpatient"
        if (caseInformation.getFlag().equalsIgnoreCase("inpatient")) {
            // The flag is compared ignoring case, so getFlag must be non-null for every request.
            // Each replacement part is added only when present, so the payload can carry either
            // part, both or neither.
            if (caseInformation.getReplacementFlag() != null) {
                reqBody.put("replacementFlag", caseInformation.getReplacementFlag());
            }
            if (caseInformation.getReasonReplacementIP() != null) {
                reqBody.put("reasonReplacementIP", new JsonObject()
                        .put("reason", new JsonObject()
                                .put("nationalEmergencyFlag", Boolean.valueOf(caseInformation.getReasonReplacementIP().getReason().isNationalEmergencyFlag()))
                                .put("fullCapacityFlag", Boolean.valueOf(caseInformation.getReasonReplacementIP().getReason().isFullCapacityFlag()))
                                .put("otherReasonFlag", Boolean.valueOf(caseInformation.getReasonReplacementIP().getReason().isOtherReasonFlag())))
                        .put("notes", caseInformation.getReasonReplacementIP().getNotes()));
            }
        }

        // The body is encoded once, so all three attempts and the stored retry request send
        // identical bytes, including the timestamp taken while the payload was built.
        lRequest.setBody(Json.encode(reqBody));

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-type", "application/json");

        lRequest.setHeaders(headers);
        sLog.info("---Hit BPM openCasePreBooking Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());

        HttpUtil.Response lResponse = null;

        // This is overwritten on every failed attempt, so after three failures it holds only the
        // last response's status, headers and body.
        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();

        // Exactly three attempts. A non-200 status, including other 2xx codes, counts as a
        // failure.
        for (int i = 0; i < 3; i++) {

            lResponse = mHttpUtil.executePost(lRequest);

            sLog.info("---Hit BPM openCasePreBooking Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());

            if (200 == lResponse.getStatus()) {
                return true;
            }

            failedHttpRetryResponse.setStatus(lResponse.getStatus());
            failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
            failedHttpRetryResponse.setBody(lResponse.getBody());

            sLog.error("Hit BPM openCasePreBooking failed, hit will be retry.");
        }

        sLog.error("Hit BPM openCasePreBooking has reached maximum retry. Request BPM will be save and retry later.");
        // Captures method, URL, headers and body so the same request can be re-sent later without
        // rebuilding the payload.
        HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

        // The notification goes to one recipient, the case's hospital. The metadata falls back to
        // "" when patient, TPA or policy is null.
        DocumentFlashNotification flashNotif = new DocumentFlashNotification();
        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
        List<String> hospitals = new ArrayList<>();
        hospitals.add(caseInformation.getHospitalId());
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);

        MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
        flashNotifMetadata.setPatientName(caseInformation.getPatient() != null ? caseInformation.getPatient().getName() : "");
        flashNotifMetadata.setAdmissionID(caseInformation.getTpa() != null ? caseInformation.getTpa().getSubmissionId() : "");
        flashNotifMetadata.setPolicyNo(caseInformation.getPolicy() != null ? caseInformation.getPolicy().getPolicyNo() : "");
        flashNotifMetadata.setStatus(caseInformation.getCaseStatus());
        flashNotifMetadata.setFlag(caseInformation.getFlag());
        flashNotifMetadata.setMessageType("Text");
        flashNotif.setMetadata(flashNotifMetadata);

        ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
        flashNotifReference.setTypeEventAdmission("event-case-process");
        flashNotifReference.setIdPmnCase(caseInformation.getCaseId());
        flashNotif.setReference(flashNotifReference);

        // The summary is the first 50 characters of the message when it is at least 50 long, and
        // the whole message otherwise.
        flashNotif.setMessage(String.format("Proses pendaftaran preAdmission pasien dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
                flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));
        if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
            flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
        } else {
            flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Case Process");

        // The retry record bundles the current timestamp, the request, the last failed response
        // and the notification. It is stored under the id HttpRetry exposes, and false tells the
        // caller no attempt got a 200.
        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse, flashNotif);
        sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
        return false;
    }

    /**
     * A non-blank caseId selects the detail branch; caseId must not be null because trim is called
     * on it. Any other value selects the paged list branch, which fills the page first from HNWI
     * cases and then from the remaining cases.
     */
    @NonBlocking
    public String findPrebooking(String caseId, StatelessFunction.Context inv, String hospitalId, String patientName, String statusCode, String dateFrom, String dateTo, int limit, int offset) throws Exception {
        String result = "";
        if (caseId.trim().length() > 0) {
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.FIND_PREBOOKING_DETAIL, new JsonObject().put("caseId", caseId));
            // Only the first detail row is kept and is wrapped in brackets, so callers receive a
            // JSON array string in the same shape as the list branch. An empty reply has no
            // element 0.
            JsonObject findPrebookingJSON = new JsonArray(dbReply.getBodyAsString()).getJsonObject(0);
            result = "[" + Json.encode(findPrebookingJSON) + "]";
        } else {

            List<PmnFindPrebookingResp> casePrebookingTemporary = new ArrayList<>();
            List<PmnFindPrebookingResp> casePrebooking = new ArrayList<>();
            List<CountHnwi> totalHnwi = new ArrayList<>();
            List<String> caseExclude = new ArrayList<>();
            List<String> caseExcludeEmpty = new ArrayList<>();

            String query = "";
            int qLlimitQuery = 0;
            // Wraps the hospital id for pattern matching. An empty id becomes "%%", which is
            // non-empty, so querySearchList always adds the hospital filter in this method.
            hospitalId = "%" + hospitalId + "%";

            // count HNWI cases and collect their ids to exclude them from the non-HNWI query
            if (null != statusCode && !statusCode.equals("")) {
                // With a status filter, both the HNWI count and the HNWI id list are restricted to
                // that status. Otherwise they are restricted by hospital only. The count query
                // must return at least one row, because element 0 is read below.
                Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_COUNT_PREBOOKING_HNWI_FILTER, new JsonObject().put("hospitalId", hospitalId).put("statusCode", statusCode));
                totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {
                });
                Message<?> replyDbMetaId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_META_ID_PREBOOKING_HNWI_FILTER, new JsonObject().put("hospitalId", hospitalId).put("statusCode", statusCode));
                casePrebookingTemporary = Json.decodeValue(replyDbMetaId.getBodyAsString(), new TypeReference<List<PmnFindPrebookingResp>>() {
                });
            } else {
                Message<?> replyDbCount = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_COUNT_PREBOOKING_HNWI, new JsonObject().put("hospitalId", hospitalId));
                totalHnwi = Json.decodeValue(replyDbCount.getBodyAsString(), new TypeReference<List<CountHnwi>>() {
                });
                Message<?> replyDbMetaId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_META_ID_PREBOOKING_HNWI, new JsonObject().put("hospitalId", hospitalId));
                casePrebookingTemporary = Json.decodeValue(replyDbMetaId.getBodyAsString(), new TypeReference<List<PmnFindPrebookingResp>>() {
                });
            }

            // These HNWI ids become the exclude list for the non-HNWI queries, so an HNWI case
            // cannot appear twice on one page. The temporary list is cleared so it can be reused
            // for the next result.
            for (PmnFindPrebookingResp data : casePrebookingTemporary) {
                caseExclude.add(data.getCaseId());
            }
            casePrebookingTemporary.clear();

            // A negative leftOver means the page starts inside the HNWI block. For example, with 8
            // HNWI cases, offset 5 and limit 10, leftOver is -3: the HNWI query returns rows 5 to
            // 7, and the non-HNWI query fills the remaining 7 from offset 0. With offset 12,
            // leftOver is 4 and only non-HNWI rows are read, from offset 4.
            int leftOver = offset - totalHnwi.get(0).getTotalCount();
            int toPositifLeftOver = Math.abs(leftOver);
            if (0 > leftOver) { //hnwi
                // The HNWI query uses the caller's original offset and limit and an empty exclude
                // list, because the HNWI filter itself already selects those cases.
                query = querySearchList(inv, hospitalId, patientName, statusCode, dateFrom, dateTo, true);

                Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject()
                        .put("hospitalId", hospitalId)
                        .put("patientName", "%" + patientName + "%")
                        .put("hospitalId", hospitalId)
                        .put("statusCode", statusCode)
                        .put("dateFrom", dateFrom)
                        .put("dateTo", dateTo)
                        .put("limit", limit)
                        .put("offset", offset)
                        .put("exclude", caseExcludeEmpty));

                casePrebookingTemporary = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<PmnFindPrebookingResp>>() {
                });

                for (PmnFindPrebookingResp data : casePrebookingTemporary) {
                    casePrebooking.add(data);
                }
                casePrebookingTemporary.clear();

                // Non-HNWI rows are fetched only when HNWI rows did not fill the page. With
                // leftOver -12 and limit 10, the result is 10-12 < 0, so no second query runs.
                if (0 < limit - toPositifLeftOver) { //non hnwi
                    qLlimitQuery = limit - toPositifLeftOver;
                    query = querySearchList(inv, hospitalId, patientName, statusCode, dateFrom, dateTo, false);
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject()
                            .put("hospitalId", hospitalId)
                            .put("patientName", "%" + patientName + "%")
                            .put("hospitalId", hospitalId)
                            .put("statusCode", statusCode)
                            .put("dateFrom", dateFrom)
                            .put("dateTo", dateTo)
                            .put("limit", qLlimitQuery)
                            .put("offset", 0)
                            .put("exclude", caseExclude));

                    casePrebookingTemporary = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<PmnFindPrebookingResp>>() {
                    });

                    for (PmnFindPrebookingResp data : casePrebookingTemporary) {
                        casePrebooking.add(data);
                    }
                    casePrebookingTemporary.clear();
                    caseExclude.clear();
                }
            }
            // The two branches test opposite signs of leftOver, so exactly one of them runs for
            // each request.
            if (0 <= leftOver) { //non hnwi
                qLlimitQuery = limit;
                query = querySearchList(inv, hospitalId, patientName, statusCode, dateFrom, dateTo, false);
                // Here the offset is shifted down by the HNWI total, so non-HNWI paging starts at
                // the first non-HNWI row. Excluding the HNWI ids keeps those cases out.
                Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, query, new JsonObject()
                        .put("hospitalId", hospitalId)
                        .put("patientName", "%" + patientName + "%")
                        .put("hospitalId", hospitalId)
                        .put("statusCode", statusCode)
                        .put("dateFrom", dateFrom)
                        .put("dateTo", dateTo)
                        .put("limit", qLlimitQuery)
                        .put("offset", leftOver)
                        .put("exclude", caseExclude));
                casePrebookingTemporary = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<PmnFindPrebookingResp>>() {
                });

                for (PmnFindPrebookingResp data : casePrebookingTemporary) {
                    casePrebooking.add(data);
                }
                casePrebookingTemporary.clear();
                caseExclude.clear();
            }
            // HNWI rows come before non-HNWI rows in the returned array, whatever order each query
            // sorts by.
            result = Json.encode(casePrebooking);
        }

        return result;
    }

    /**
     * Adds one filter fragment for each non-empty argument and the HNWI fragment when hnwiFlag is
     * true. The date filter depends only on dateFrom, so a filled dateTo alone adds nothing.
     * QueryUtil assembles the base, filters, order and limit/offset. Parameter values are bound
     * separately by the caller.
     */
    @NonBlocking
    public String querySearchList(StatelessFunction.Context inv, String hospitalId, String patientName, String statusCode, String dateFrom, String dateTo, boolean hnwiFlag) {
        String baseQuery = QueryConstant.FIND_PREBOOKING_LIST_BASE;
        List<String> whereQuery = new ArrayList<>();
        String limitoffsetQuery = QueryConstant.FIND_PREBOOKING_LIST_LIMIT_OFFSET;
        String orderbyQuery = QueryConstant.FIND_PREBOOKING_LIST_ORDER_BY;

        if (null != hospitalId && !hospitalId.equalsIgnoreCase("")) {
            whereQuery.add(QueryConstant.FIND_PREBOOKING_LIST_FILTER_BY_HOSPITAL);
        }

        if (null != patientName && !patientName.equalsIgnoreCase("")) {
            whereQuery.add(QueryConstant.FIND_PREBOOKING_LIST_FILTER_BY_NAME);
        }
        if (null != statusCode && !statusCode.equalsIgnoreCase("")) {
            whereQuery.add(QueryConstant.FIND_PREBOOKING_LIST_FILTER_BY_STATUS);
        }
        if (null != dateFrom && !dateFrom.equalsIgnoreCase("")) {
            whereQuery.add(QueryConstant.FIND_PREBOOKING_LIST_FILTER_BY_DATE);
        }
        if (true == hnwiFlag) {
            whereQuery.add(QueryConstant.GET_PREBOOKING_LIST_HNWI);
        }

        String query = QueryUtil.buildQuery(baseQuery, whereQuery, orderbyQuery, limitoffsetQuery);

        return query;
    }

    /**
     * An empty caseId forces the paged list branch of the main findPrebooking.
     */
    @NonBlocking
    public String findPrebooking(StatelessFunction.Context inv, String hospitalId, String patientName, String status, String dateFrom, String dateTo, int limit, int offset) throws Exception {
        String caseId = "";
        return findPrebooking(caseId, inv, hospitalId, patientName, status, dateFrom, dateTo, limit, offset);
    }

    /**
     * A given caseId selects the detail branch, which reads none of the zero or empty paging and
     * filter values passed along here.
     */
    @NonBlocking
    public String findPrebooking(String caseId, StatelessFunction.Context inv) throws Exception {
        int limit = 0;
        int offset = 0;
        String hospitalId = "";
        String patientName = "";
        String status = "";
        String dateFrom = "";
        String dateTo = "";
        return findPrebooking(caseId, inv, hospitalId, patientName, status, dateFrom, dateTo, limit, offset);
    }

    /**
     * Runs the cancel query with the case id and every reason field as named parameters, and
     * returns the raw reply. It does not inspect how many rows were affected.
     */
    @NonBlocking
    public Message<?> cancelPrebooking(String caseId, PmnPrebookingCancelReasonReq reason, StatelessFunction.Context inv) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CANCEL_PREBOOKING, new JsonObject()
                .put("caseId", caseId)
                .put("cancelDate", reason.getCancelDate())
                .put("reasonCode", reason.getReasonCode())
                .put("reasonKeyword", reason.getReasonKeyword())
                .put("reasonLong", reason.getReasonLong())
                .put("cancelBy", reason.getCancelBy())
                .put("role", reason.getRole())
                .put("notes", reason.getNotes())
        );

        return dbReply;
    }

    /**
     * Any row for this policy and planned admission date means a prebooking is already open, so
     * the method throws CasePrebookingIsOpen. Only a body of "[]" lets the request continue.
     */
    @NonBlocking
    public void checkPrebookingPlan(StatelessFunction.Context inv, String policyNo, String admissionDatePlan) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_PREBOOKING_STATUS,
                new JsonObject().put("policyNo", policyNo).put("admissionDatePlan", admissionDatePlan));

        if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
            throw new CasePrebookingIsOpen();
        }
    }

    /**
     * Looks up the case's ids, posts the cancel payload with the same three-attempt rule as the
     * open-case call, and saves a retry record when all attempts fail. An empty id lookup fails at
     * element 0 before any HTTP call is made.
     */
    @NonBlocking
    public boolean hitBpmCancelPrebooking(StatelessFunction.Context inv, String caseId, PmnPrebookingCancelReasonReq cancel) throws Exception {
        HttpUtil.Request lRequest = new HttpUtil.Request();
        lRequest.setUrl(BPM_URL == null ? "http://203.0.113.22/pmn-bpmintf/rest/api/preBooking/cancelPreBooking" : BPM_URL + "/preBooking/cancelPreBooking");
        sLog.info("----BPM URL---- {}", lRequest.getUrl());

        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_GET_PREBOOKING_IDS,
                new JsonObject().put("caseId", caseId));

        GetIDs getPrebookingIds = Json.decodeValue(dbReply.getBodyAsString(), GetIDs[].class)[0];

        // Only the three reason fields from the request are sent. Cancel date, user, role and
        // notes are stored by cancelPrebooking but are not part of this payload.
        JsonObject reqBody = new JsonObject()
                .put("caseId", getPrebookingIds.getCaseId())
                .put("priorApprovalNo", getPrebookingIds.getPriorApprovalNo())
                .put("admissionId", getPrebookingIds.getAdmissionId())
                .put("timestamp", TimeUtil.getCurrentTime8601())
                .put("cancel", new JsonObject()
                        .put("reasonKeyword", cancel.getReasonKeyword())
                        .put("reasonCode", cancel.getReasonCode())
                        .put("reasonLong", cancel.getReasonLong()));

        lRequest.setBody(Json.encode(reqBody));

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-type", "application/json");

        lRequest.setHeaders(headers);
        sLog.info("---Hit BPM cancelCasePreBooking Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());

        HttpUtil.Response lResponse = null;

        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();

        // Three attempts with no pause, returning true on the first 200. The failed-response
        // holder keeps only the last attempt.
        for (int i = 0; i < 3; i++) {
            lResponse = mHttpUtil.executePost(lRequest);

            sLog.info("---Hit BPM cancelCasePreBooking Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());

            if (200 == lResponse.getStatus()) {
                return true;
            }

            failedHttpRetryResponse.setStatus(lResponse.getStatus());
            failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
            failedHttpRetryResponse.setBody(lResponse.getBody());

            sLog.error("Hit BPM cancelCasePreBooking failed, hit will be retry.");
        }

        sLog.error("Hit BPM cancelCasePreBooking has reached maximum retry. Request BPM will be save and retry later.");
        HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

        DocumentFlashNotification flashNotif = new DocumentFlashNotification();
        // The notification content is loaded from the store instead of from the request. When the
        // helper reports a null reply, the retry is still saved, but with an empty notification
        // that has no recipient, metadata or message.
        Message<?> dbReplyContentFlashMessage = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CONTENT_FLASH_MESSAGE,
                new JsonObject().put("caseId", caseId));
        if (!DataEntityHelperPrutopia.isNull(dbReplyContentFlashMessage)) {
            RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
            List<String> hospitals = new ArrayList<>();
            // Each field is read by parsing the body again from the first row. Because of the
            // suppressing parse context, a missing field becomes null instead of throwing.
            hospitals.add(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].hospitalID", String.class));
            flashNotifRecipient.setHospitalsID(hospitals);
            flashNotif.setRecipient(flashNotifRecipient);

            MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
            flashNotifMetadata.setPatientName(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].namePatient", String.class));
            flashNotifMetadata.setAdmissionID(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].admissionId", String.class));
            flashNotifMetadata.setPolicyNo(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].policyNo", String.class));
            flashNotifMetadata.setStatus(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].caseStatus", String.class));
            flashNotifMetadata.setFlag(parseCtx.parse(dbReplyContentFlashMessage.getBodyAsString()).read("$[0].flag", String.class));
            flashNotifMetadata.setMessageType("Text");
            flashNotif.setMetadata(flashNotifMetadata);

            ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
            flashNotifReference.setTypeEventAdmission("event-case-process");
            flashNotifReference.setIdPmnCase(caseId);
            flashNotif.setReference(flashNotifReference);

            flashNotif.setMessage(String.format("Proses pembatalan preAdmission dengan nama %s dan AdmissionID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk diproses",
                    flashNotifMetadata.getPatientName(), flashNotifMetadata.getAdmissionID()));
            // The same summary rule as the open-case notification applies: the first 50 characters
            // when the message is at least that long, otherwise the whole message.
            if (flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
                flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
            } else {
                flashNotif.setSummary(flashNotif.getMessage());
            }
            flashNotif.setSubject("Case Process");
        }

        // The retry record is saved whether or not notification content was found, so the BPM
        // request is always queued after three failures.
        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse, flashNotif);
        sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
        return false;
    }


    /**
     * Queries the alternate entity helper with the full list of client numbers as one parameter.
     * It returns null, not an empty list, when that helper reports a null reply, so callers must
     * check for null.
     */
    @NonBlocking
    public List<CaseHnwiInformation> getDataInfromationVip(StatelessFunction.Context inv, List<String> clientNum) throws Exception {
        List<CaseHnwiInformation> dataHnwi = null;
        Message<?> reply = null;

        reply = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_HNWI_INFORMATION_EXT, new JsonObject().put("clienNum", clientNum));
        if (!DataEntityHelperAlternate.isNull(reply)) {
            dataHnwi = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<CaseHnwiInformation>>() {
            });
        }
        return dataHnwi;
    }

}
