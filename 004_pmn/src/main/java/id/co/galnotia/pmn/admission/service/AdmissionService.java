/*
 * Builds hospital admission records, stores them and submits them to a TPA gateway over HTTP.
 * There are two sets of entry points: one takes a stateless function context and the other a
 * workflow state instance. A builder assembles an Admission either from a request, after checking
 * the available limit (and, in the workflow form, that no case is open), or from a stored
 * pre-admission found by hospital and booking code. saveAdmission stores it keyed by its id, and
 * hitTpaIntegration posts it and, for "PMN", returns a prior approval number. A builder must run
 * first, because submission reads the tpaCode and apiKey it sets; the only shared state is the
 * static logger, HTTP helper and environment URLs.
 */
package id.co.galnotia.pmn.admission.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.admission.constant.QueryConstant;
import id.co.galnotia.pmn.admission.exception.CardNumberNotFoundException;
import id.co.galnotia.pmn.admission.exception.CaseIsOpen;
import id.co.galnotia.pmn.admission.exception.FailLimitException;
import id.co.galnotia.pmn.admission.exception.FailPreAdmissionException;
import id.co.galnotia.pmn.admission.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.admission.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.admission.exception.TpaNotAssociated;
import id.co.galnotia.pmn.admission.exception.TpaUnreachable;
import id.co.galnotia.pmn.admission.model.OmniPost;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.GetOmniStatus;
import id.co.galnotia.pmn.model.admission.AdmedikaCardNoMapping;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.GetAdmissionReqDTO;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.OmniModel;
import id.co.galnotia.pmn.model.admission.ParameterConfig;
import id.co.galnotia.pmn.model.admission.PreAdmission;
import id.co.galnotia.pmn.model.admission.Tpa;
import id.co.galnotia.pmn.model.admission.TpaProvider;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TextUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main Admission logic.<br/>
 */
public class AdmissionService implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unit and key passed to the config query that yields the coverage type; only the first
     * returned row's value is used.
     */
    private static final String CONFIG_UNIT_COVERAGE = "unit";
    private static final String CONFIG_KEY_COVERAGE = "%coverage%";

    private static Logger log = LoggerFactory.getLogger(AdmissionService.class);
    /**
     * One HTTP helper shared by both hitTpaIntegration overloads; being static, it is not part of
     * the serialized state.
     */
    private static HttpUtil mHttpUtil = HttpUtil.getInstance();
    /**
     * Read once when the class loads; when the variable is unset, each caller falls back to its
     * own built-in gateway address instead.
     */
    private static String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
    /**
     * Used only by the context overload for "PMN", taken as the complete endpoint with no path
     * appended.
     */
    private static String TPA_INTEGRATION_OMNI_URL = System.getenv("TPA_INTEGRATION_OMNI_URL");

    /**
     * Sends the admission to the TPA gateway and returns a prior approval number, or null. The
     * tpaCode (compared ignoring case) picks the endpoint and body: "ADM" posts the admission
     * itself to the base URL plus "/data_submission", and "PMN" posts an omni payload built from
     * the case. For "PMN", when the stored omni status is false, no request is made and the
     * admission's own id is returned. Any other response status than 200 throws TpaUnreachable.
     * Only "PMN" responses are decoded, and every other code returns null.
     */
    @NonBlocking
    public String hitTpaIntegration(StatelessFunction.Context si, Admission admission, CaseInformation caseInformation) throws Exception {

        String priorApprovalNo = null;

        // One timestamp is used for both the admission date and the symptom date, so the two
        // always match in the payload.
        String time8601 = TimeUtil.getCurrentTime8601();

        HttpUtil.Request lRequest = new HttpUtil.Request();
        // tpaCode must be non-null here; a code other than "ADM" or "PMN" leaves the URL and body
        // unset.
        if (admission.getTpaCode().equalsIgnoreCase("ADM")) {
            // Example: with the variable set to ".../api", the URL becomes
            // ".../api/data_submission".
            lRequest.setUrl(TPA_INTEGRATION_URL == null ? "http://203.0.113.10/tpa-gateway/rest/api/" +
                    "data_submission" : TPA_INTEGRATION_URL + "/" + "data_submission");
            lRequest.setBody(Json.encode(admission));

            log.error("----TPA URL---- {}", TextUtil.removeScriptTags(TPA_INTEGRATION_URL));
        } else if (admission.getTpaCode().equalsIgnoreCase("PMN")) {
            lRequest.setUrl(TPA_INTEGRATION_OMNI_URL == null ? "http://203.0.113.10/tpa-gateway/rest/api/" +
                    "data_submission/omni" : TPA_INTEGRATION_OMNI_URL);
            log.error("----TPA URL---- {}", TextUtil.removeScriptTags(TPA_INTEGRATION_OMNI_URL));

            // The omni payload carries case, policy and patient details plus the whole admission
            // nested inside it.
            OmniPost payload = new OmniPost();
            payload.setReffId(caseInformation.getCaseId());
            payload.setMembershipNumber(admission.getClientNumber());
            payload.setPolicyNumber(admission.getPolicyNumber());
            payload.setProductCode(caseInformation.getPolicy().getProductCode());
            payload.setAdmissionDate(time8601);
            payload.setHospitalCode("451");
            payload.setCauseOfClaim(caseInformation.getTreatment().getCauseOfClaim());
            payload.setSymptomDate(time8601);
            // This second assignment replaces the value set from admission.getClientNumber(), so
            // the patient's client number is what gets sent.
            payload.setMembershipNumber(caseInformation.getPatient().getClientNo());
            payload.setAdmission(admission);
            log.error("---- Payload hitOmni ---- {}", payload);

            lRequest.setBody(Json.encode(payload));
        }

        // Queried on every call with no parameters, whatever the tpaCode, but the result only
        // changes the flow for "PMN".
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_OMNI_STATUS, null);

        GetOmniStatus[] getOmniStatuses = Json.decodeValue(
                dbReply.getBodyAsString(), GetOmniStatus[].class);

        // Only the first row counts; the query must return at least one row.
        GetOmniStatus getOmniStatus = getOmniStatuses[0];

        // With omni switched off, a "PMN" admission skips the HTTP call and returns its own
        // admission id as the approval number, so callers still get a non-null value.
        if ((admission.getTpaCode().equalsIgnoreCase("PMN")) && (getOmniStatus.getOmniStatus() == false)) {
            log.info("omniStatus is false/unavailable status:{}", getOmniStatus.getOmniStatus());
            priorApprovalNo = admission.getAdmissionID();
        } else {
            log.info("omniStatus is true/available status:{}, tpaCode:{}", getOmniStatus.getOmniStatus(), admission.getTpaCode());

            // The apiKey header comes from the TPA record that the builder copied onto the
            // admission.
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-type", "application/json");
            headers.put("apiKey", admission.getApiKey());
            lRequest.setHeaders(headers);
            log.info("Admission {}", Json.encode(admission.getAdmissionID()));
            // Keep the api key out of the log
            Map<String, String> loggedHeaders = new HashMap<>(headers);
            loggedHeaders.put("apiKey", "****");
            log.info("send to TPA =============== Request Header: {}", Json.encode(loggedHeaders));
            HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

            log.info("hitTpaIntegration response status={} result={}", lResponse.getStatus(), Json.encode(
                    lResponse.getBody()));
            // Any status other than exactly 200 counts as failure, including other 2xx codes;
            // nothing is returned in that case.
            if (lResponse.getStatus() != 200) {
                throw new TpaUnreachable();
            }

            // The body of a "PMN" response must decode to OmniModel, or the decode throws out of
            // this method.
            if (admission.getTpaCode().equalsIgnoreCase("PMN")) {
                log.error("omniModel: {}", lResponse.getBody());
                OmniModel omniModel = Json.decodeValue(lResponse.getBody(), OmniModel.class);
                priorApprovalNo = omniModel.getPriorApprovalNo();
            } else {
                // "ADM" and other codes return null even when the post succeeds.
                priorApprovalNo = null;
            }
        }

        return priorApprovalNo;

    }

    /**
     * Builds an unsaved admission from a request. availableLimit must equal "Tersedia" ignoring
     * case, otherwise FailLimitException is thrown. It then reads the hospital, the first TPA
     * serving this hospital and claim type, that TPA's provider row, the plan code, the coverage
     * config and, for "ADM", the card number. The result has status 0 and an id made from the
     * admission id. Query results are taken by their first row, and empty or null replies fall
     * back to the defaults noted below.
     */
    @NonBlocking
    public static Admission getAdmissionData(
            StatelessFunction.Context si,
            GetAdmissionReqDTO requestBody
    ) throws Exception {

        Admission admission = new Admission();
        // Check Availablity limit
        if (requestBody.getAvailableLimit().equalsIgnoreCase("Tersedia")) {

            log.info("check case open status, clientId={}", requestBody.getClientNo());

            // Set Id
            String insertIdString = "Pru::" + "Admission" + "::" + requestBody.getAdmissionId();

            // Get Hospital
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject()
                    .put("code", requestBody.getHospitalId())
            );
            log.info("--HASIL QUERY HOSPITALS-- {} -- {}", TextUtil.removeScriptTags(QueryConstant.GET_HOSPITAL_BY_CODE), TextUtil.removeScriptTags(dbReply.getBodyAsString()));
            List<Hospital> hospitals = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Hospital>>() {
            });
            log.info("--Hospitals-- {}", hospitals);

            // The first hospital row is kept only for its provider-code map, which the last branch
            // reads.
            Hospital hospital = hospitals.get(0);
            log.info("--Hospital-- {}", hospital);

            dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE, new JsonObject()
                    .put("hospitalId", requestBody.getHospitalId())
                    .put("claimType", requestBody.getClaimType()));

            // The reply text is compared exactly with "[]", meaning no TPA supports this hospital
            // and claim type.
            if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                throw new HospitalNotSupportTPAException();
            }

            List<Tpa> tpas = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Tpa>>() {
            });
            // The first TPA row decides the apiKey, the card-number branch and, later, the gateway
            // endpoint.
            Tpa tpa = tpas.get(0);
            log.info("--Get Tpa By Code-- array : {} used : {}", tpas, tpa);

            // Mapping Payload
            if (requestBody.getIsBackDated() && (requestBody.getAdmissionDate() != null)) {

                log.info("Admission backdated, request:{}", requestBody.getAdmissionDate());
                admission.setAdmissionDate(requestBody.getAdmissionDate());

                long modifiedAt = TimeUtil.fromTimestampCommonToMillis(requestBody.getAdmissionDate());
                admission.setModifiedAt(modifiedAt);

                long createdAt = TimeUtil.fromTimestampCommonToMillis(requestBody.getAdmissionDate());
                admission.setCreatedAt(createdAt);
                log.info("Admission backdated, admissionDate:{}, modifiedAt:{}", admission.getAdmissionDate(), admission.getModifiedAt());

            } else {
                // Otherwise everything is "now", though two separate clock reads mean createdAt
                // and modifiedAt can differ by a millisecond.
                admission.setAdmissionDate(TimeUtil.getCurrentTimeStamp());

                admission.setModifiedAt(TimeUtil.getTimeNowMilis());
                admission.setCreatedAt(TimeUtil.getTimeNowMilis());
                log.info("Admission NOT backdated, admissionDate:{}, modifiedAt:{}", admission.getAdmissionDate(), admission.getModifiedAt());
            }

            // The apiKey is stored on the admission so that hitTpaIntegration can send it as a
            // header later.
            admission.setApiKey(tpa.getApiKey());
            admission.setTpaCode(tpa.getTpaCode());
            admission.setTpaName(tpa.getTpaName());
            admission.setTpaPhone(tpa.getHotline());

            // Get TPA Provider
            List<TpaProvider> tpaProviders = new ArrayList<>();
            dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL, new JsonObject()
                    .put("tpaId", tpa.getId())
                    .put("hospitalId", requestBody.getHospitalId())
            );
            // A null reply leaves the list empty, which leads to empty-string provider code and
            // terminal.
            if (dbReply.getBodyAsString() != null) {
                tpaProviders = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<TpaProvider>>() {
                });
            }

            // The first provider row's values may be replaced further down by the hospital's own
            // provider-code map.
            if (!tpaProviders.isEmpty()) {
                admission.setTpaProviderCode(tpaProviders.get(0).getProviderCode());
                admission.setTerminalID(tpaProviders.get(0).getTerminalId());
            } else {
                admission.setTpaProviderCode("");
                admission.setTerminalID("");
            }
            // The key is the fixed prefix, then "Admission", then the admission id, joined by
            // double colons; admission id "A1" ends with "::A1".
            admission.setId(insertIdString);
            admission.setAdmissionID(requestBody.getAdmissionId());
            // Request-built admissions start at status 0, while pre-admission ones start at -1.
            admission.setAdmissionStatus(0);
            admission.setPolicyNumber(requestBody.getPolicyNo());
            admission.setTpaTransactionID("");
            admission.setHospitalName(requestBody.getHospitalName());
            admission.setAdmissionDateOnProvider("");
            admission.setLifeAssuredName(requestBody.getLifeAssuredName());
            admission.setClientId(requestBody.getClientNo());
            admission.setClientNumber(requestBody.getClientNo());
            admission.setReasonCode("");
            admission.setReasonRemark("");
            admission.setMemberID("");
            admission.setRiderName(requestBody.getRiderName());
            admission.setProductName(requestBody.getProductName());

            // Get Plan Code
            List<Admission> admissionsPlanCode = new ArrayList<>();
            // This overload reads the plan code through the alternate data helper; the other
            // builders use the primary one.
            dbReply = DataEntityHelperAlternate.queryEntity(si, QueryConstant.GET_PLAN_CODE, new JsonObject()
                    .put("policy", requestBody.getPolicyNo())
                    .put("life", requestBody.getLifeNo())
                    .put("coverage", requestBody.getCoverageNo())
                    .put("rider", requestBody.getRiderNo())
            );
            if (dbReply.getBodyAsString() != null) {
                admissionsPlanCode = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Admission>>() {
                });
            }

            if (!admissionsPlanCode.isEmpty()) {
                Admission adm = admissionsPlanCode.get(0);
                // The plan code is the crtable followed by the stored plan code, for example "XY"
                // and "01" give "XY01"; with no row, rider code "R1" gives "R1A".
                admission.setPlanCodeLatest(adm.getCrtable() + adm.getPlanCodeLatest());
            } else {
                admission.setPlanCodeLatest(requestBody.getRiderCode() + "A");
            }

            // Get Coverage Type
            List<ParameterConfig> coverageType = new ArrayList<>();
            dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_CONFIG_BY_UNIT, new JsonObject()
                    .put("unit", CONFIG_UNIT_COVERAGE)
                    .put("key", CONFIG_KEY_COVERAGE)
            );
            if (dbReply.getBodyAsString() != null) {
                coverageType = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<ParameterConfig>>() {
                });
            }

            if (!coverageType.isEmpty()) {
                // A leading zero is prepended: config value "2" gives "02"; with no config row the
                // default is "01".
                admission.setCoverageType("0" + coverageType.get(0).getValue());
            } else {
                admission.setCoverageType("01");
            }

            log.info("--TPA PROV CODE-- {}", hospital.getTpaProviderCode());
            if (tpa.getTpaCode().equalsIgnoreCase("ADM")) {

                // Get Admedika Card Number
                List<AdmedikaCardNoMapping> admedikaCardNoMapping = new ArrayList<>();

                // The mapping id is built from the policy and client numbers under the card-number
                // mapping prefix.
                String admedikaCardNoMappingId = "Pru::AdmedikaCardNoMapping" + "::" + requestBody.getPolicyNo() + "::" + requestBody.getClientNo();

                dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_ADMEDIKA_CARD_NO_NEW_QUERY, new JsonObject()
                        .put("id", admedikaCardNoMappingId)
                );

                // A null or "[]" reply throws CardNumberNotFoundException. Otherwise this first
                // query serves only as an existence check, and the card is read from a second
                // query by policy number alone.
                if (dbReply.getBodyAsString() == null || dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                    throw new CardNumberNotFoundException();
                } else {

                    dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_ADMEDIKA_CARD_NO, new JsonObject()
                            .put("policyNo", requestBody.getPolicyNo())
                    );
                }

                // Get Admedika Card Number
                if (dbReply.getBodyAsString() != null) {
                    admedikaCardNoMapping = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<AdmedikaCardNoMapping>>() {
                    });
                }

                // If the policy-level query returns no rows, the card number stays unset.
                if (!admedikaCardNoMapping.isEmpty()) {
                    admission.setCardNo(admedikaCardNoMapping.get(0).getAdmedikaCardNo());
                }

                // For "ADM", the hospital map's "ADM" and "ADM_TERMINAL_ID" entries replace the
                // provider code and terminal set earlier; the map must be non-null.
                admission.setTpaProviderCode(hospital.getTpaProviderCode().get("ADM"));
                admission.setTerminalID(hospital.getTpaProviderCode().get("ADM_TERMINAL_ID"));
                log.info("--TERMINAL ID-- {}", admission.getTerminalID());

            } else {
                // "SOS" reads its own map key, and every other non-"ADM" code reads "LA"; the
                // terminal ID set from the provider lookup is kept.
                if (tpa.getTpaCode().equalsIgnoreCase("SOS")) {
                    admission.setTpaProviderCode(hospital.getTpaProviderCode().get("SOS"));
                } else {
                    admission.setTpaProviderCode(hospital.getTpaProviderCode().get("LA"));

                }

                // Non-"ADM" TPAs use the card number supplied in the request.
                admission.setCardNo(requestBody.getCardNo());
            }

        } else {
            throw new FailLimitException();
        }
        return admission;
    }


    /**
     * Workflow overload: it always posts the serialized admission and does not check omni status.
     * "ADM" goes to the base URL as is, and "PMN" to the base URL plus "/omni". A status other
     * than 200 throws TpaUnreachable; "PMN" returns the decoded prior approval number and every
     * other code returns null.
     */
    public String hitTpaIntegration(SimpleWorkflow.StateInstance si, Admission admission) throws Exception {

        String priorApprovalNo = null;

        HttpUtil.Request lRequest = new HttpUtil.Request();
        log.info("----TPA URL---- {}", TextUtil.removeScriptTags(TPA_INTEGRATION_URL));
        if (admission.getTpaCode().equalsIgnoreCase("ADM")) {
            // Example: with the variable set to ".../api", "ADM" posts to ".../api" and "PMN" to
            // ".../api/omni".
            lRequest.setUrl(TPA_INTEGRATION_URL == null ? "http://203.0.113.10/tpa-gateway/rest/api" : TPA_INTEGRATION_URL);
        } else if (admission.getTpaCode().equalsIgnoreCase("PMN")) {
            lRequest.setUrl(TPA_INTEGRATION_URL == null ? "http://203.0.113.10/tpa-gateway/rest/api/omni" : TPA_INTEGRATION_URL + "/omni");
        }
        // The body is set for every tpaCode, even when neither branch above set a URL.
        lRequest.setBody(Json.encode(admission));


        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-type", "application/json");
        headers.put("apiKey", admission.getApiKey());
        lRequest.setHeaders(headers);

        log.error("INI SI ANDI JOSSS {}", Json.encode(admission.getAdmissionID()));
        HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

        if (lResponse.getStatus() != 200) {
            throw new TpaUnreachable();
        }
        if (log.isDebugEnabled() && lResponse != null) {
            log.debug("dataSubmission result={}", lResponse.getBody());
        }

        if (admission.getTpaCode().equalsIgnoreCase("PMN")) {
            log.error("omniModel: {}", lResponse.getBody());
            OmniModel omniModel = Json.decodeValue(lResponse.getBody(), OmniModel.class);
            priorApprovalNo = omniModel.getPriorApprovalNo();
        } else {
            priorApprovalNo = null;
        }

        return priorApprovalNo;

    }

    /**
     * Builds an admission from the pre-admission stored under this hospital and booking code.
     * Fields are copied only when non-null, and the hospital name falls back to the case
     * information. The TPA is then looked up by hospital and claim type, and the plan code is read
     * from the case's policy, life, coverage and rider. The result has status -1 and is not saved
     * here.
     */
    @NonBlocking
    public static Admission getAdmissionDataFromPreAdmission(
            StatelessFunction.Context si,
            String admissionId,
            String hospitalId,
            String bookingCode,
            String claimType,
            CaseInformation caseInformation
    ) throws Exception {
        log.info("getting Admission data from PreAdmission, admissionId={}, bookingCode={}", admissionId, bookingCode);
        PreAdmission preAdmission = null;
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_PREADMISSION, new JsonObject()
                .put("hospitalCode", hospitalId)
                .put("code", bookingCode)
        );

        // A decode failure or an empty result (the index 0 access) is turned into
        // FailPreAdmissionException, after the cause is logged.
        try {
            PreAdmission[] preAdmissionArray = Json.decodeValue(dbReply.getBodyAsString(), PreAdmission[].class);
            preAdmission = preAdmissionArray[0];
        } catch (Exception e) {
            log.error("Preadmission not found: ", e);
            throw new FailPreAdmissionException();
        }

        // Constructing Admission entity
        Admission admission = new Admission();
        // Fields copied only when non-null keep the Admission's own defaults when the
        // pre-admission lacks them.
        if (preAdmission.getId() != null)
            admission.setPreAdmissionID(preAdmission.getId());
        admission.setAdmissionDate(TimeUtil.getCurrentTimeStamp());
        admission.setModifiedAt(TimeUtil.getTimeNowMilis());
        admission.setCreatedAt(TimeUtil.getTimeNowMilis());

        if (preAdmission.getCardNumber() != null)
            admission.setCardNo(preAdmission.getCardNumber());

        if (preAdmission.getClientNumber() != null)
            admission.setClientNumber(preAdmission.getClientNumber());
        if (preAdmission.getCode() != null)
            admission.setBookingCode(preAdmission.getCode());


        if (preAdmission.getCoverageType() != null)
            admission.setCoverageType(preAdmission.getCoverageType());


        // A missing hospital name on the pre-admission is taken from the case information instead.
        if (preAdmission.getHospitalName() != null)
            admission.setHospitalName(preAdmission.getHospitalName());
        else
            admission.setHospitalName(caseInformation.getHospitalName());

        String insertIdString = "Pru::" + "Admission" + "::" + admissionId;
        admission.setId(insertIdString);
        admission.setAdmissionID(admissionId);

        if (preAdmission.getLifeAssuredName() != null)
            admission.setLifeAssuredName(preAdmission.getLifeAssuredName());


        if (preAdmission.getPolicyNumber() != null)
            admission.setPolicyNumber(preAdmission.getPolicyNumber());

        if (preAdmission.getProductName() != null)
            admission.setProductName(preAdmission.getProductName());

        if (preAdmission.getRiderName() != null)
            admission.setRiderName(preAdmission.getRiderName());

        if (preAdmission.getTerminalID() != null)
            admission.setTerminalID(preAdmission.getTerminalID());

        // The tpaCode and tpaName copied here are overwritten by the TPA lookup below, while the
        // provider code and terminal from the pre-admission are kept.
        if (preAdmission.getTpaCode() != null)
            admission.setTpaCode(preAdmission.getTpaCode());

        if (preAdmission.getTpaName() != null)
            admission.setTpaName(preAdmission.getTpaName());

        if (preAdmission.getTpaProviderCode() != null)
            admission.setTpaProviderCode(preAdmission.getTpaProviderCode());

        // Get TPA Code
        dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE, new JsonObject()
                .put("hospitalId", hospitalId)
                .put("claimType", claimType));

        // As in getAdmissionData, the first TPA serving this hospital and claim type supplies the
        // apiKey, code, name and hotline.
        List<Tpa> tpas = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Tpa>>() {
        });
        Tpa tpa = tpas.get(0);
        log.info("--Get Tpa By Code-- array : {} used : {}", tpas, tpa);

        // Mapping Payload
        admission.setAdmissionDate(TimeUtil.getCurrentTimeStamp());
        // Both dates are set again here; createdAt keeps the value set above.
        admission.setModifiedAt(TimeUtil.getTimeNowMilis());

        admission.setApiKey(tpa.getApiKey());
        admission.setTpaCode(tpa.getTpaCode());
        admission.setTpaName(tpa.getTpaName());
        admission.setTpaPhone(tpa.getHotline());

        // Get Plan Code
        List<Admission> admissionsPlanCode = new ArrayList<>();
        // Plan-code parameters come from the case information; the rider number is read from the
        // policy's rider.
        dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_PLAN_CODE, new JsonObject()
                .put("policy", caseInformation.getPolicy().getPolicyNo())
                .put("life", caseInformation.getLifeNo())
                .put("coverage", caseInformation.getCoverageNo())
                .put("rider", caseInformation.getPolicy().getRider().getRiderNo())
        );
        if (dbReply.getBodyAsString() != null) {
            admissionsPlanCode = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Admission>>() {
            });
        }

        if (!admissionsPlanCode.isEmpty()) {
            Admission adm = admissionsPlanCode.get(0);
            admission.setPlanCodeLatest(adm.getCrtable() + adm.getPlanCodeLatest());
        } else {
            // With no plan-code row, the fallback is the rider code plus "A", for example "R1"
            // gives "R1A".
            admission.setPlanCodeLatest(caseInformation.getPolicy().getRider().getCode() + "A");
        }

        // Status -1 marks admissions built from a pre-admission, while request-built ones use 0.
        admission.setAdmissionStatus(-1);

        return admission;
    }


    /**
     * Stores the admission under entity type "Admission", keyed by its id, through the primary
     * data helper. The id must already be set by a builder. Nothing is thrown for a null reply; a
     * reply body is only logged at debug level.
     */
    @NonBlocking
    public void saveAdmission(
            SimpleWorkflow.StateInstance state,
            Admission admReqBody
    ) {

        log.debug("{}", Json.encode(admReqBody));
        Message<?> msgCreateEntity = DataEntityHelperPrutopia.createEntity(state, "PRUTOPIA", "Admission", admReqBody.getId(), admReqBody);

        if (msgCreateEntity != null) {
            log.debug("dataSubmission result={}", msgCreateEntity.getBodyAsString());
        }
    }


    /**
     * Context form of the workflow save above: it stores the same entity type under the admission
     * id, and logs the request and reply at info level instead.
     */
    @NonBlocking
    public void saveAdmission(
            StatelessFunction.Context state,
            Admission admReqBody
    ) {

        log.info("pmnCaseCreate saveAdmission Request:{}", Json.encode(admReqBody));

        Message<?> msgCreateEntity = DataEntityHelperPrutopia.createEntity(state, "PRUTOPIA", "Admission", admReqBody.getId(), admReqBody);

        if (msgCreateEntity != null) {
            log.info("pmnCaseCreate saveAdmission Result={}", msgCreateEntity.getBodyAsString());
        }

    }

    /**
     * Workflow form of the request builder. After the same "Tersedia" check, it queries open cases
     * by client and policy, and any row throws CaseIsOpen. The TPA is chosen from the hospital's
     * associated TPA by checking each candidate's served product against the claim type, and the
     * first match wins. No match throws TpaNotAssociated, and a null reply to the associated-TPA
     * query throws HospitalNotAssociated. Only the admission date is set among the time fields.
     */
    @NonBlocking
    public static Admission getAdmissionData(
            SimpleWorkflow.StateInstance si,
            GetAdmissionReqDTO requestBody
    ) throws Exception {

        Admission admission = new Admission();
        // Taken once at entry; Timestamp.toString gives the JDBC text form, which becomes the
        // admission date.
        Timestamp timestamp = new Timestamp(TimeUtil.getTimeNowMilis());
        // Check Availablity limit
        if (requestBody.getAvailableLimit().equalsIgnoreCase("Tersedia")) {

            // check OpenCase
            List<Admission> countDataOpenCase = new ArrayList<>();
            Message<?> dbReply = DataEntityHelperPrutopia
                    .queryEntity(si, QueryConstant.COUNT_OPEN_CASE, new JsonObject()
                            .put("clientId", requestBody.getClientNo())
                            .put("policyNo", requestBody.getPolicyNo())
                    );
            // A null reply leaves the list empty and is treated as no open case.
            if (dbReply.getBodyAsString() != null) {
                countDataOpenCase = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Admission>>() {
                });
            }

            if (countDataOpenCase.isEmpty()) {

                // Set Id
                String insertIdString = "Pru::" + "Admission" + "::" + requestBody.getAdmissionId();

                // Get Hospital
                dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject()
                                .put("code", requestBody.getHospitalId())
                );


                List<Hospital> hospitals = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Hospital>>() {
                });

                Hospital hospital = hospitals.get(0);

                // The hospital's associated TPA value is the id parameter; the reply may hold
                // several TPA rows, which are tried in order.
                dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_BY_ID, new JsonObject()
                        .put("id", hospital.getAssociatedTPA())
                );

                List<Tpa> associatedTpa = new ArrayList<>();
                // A null reply skips straight to HospitalNotAssociated.
                if (dbReply.getBodyAsString() != null) {
                    associatedTpa = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Tpa>>() {
                    });

                    // The loop stops at the first TPA whose claim-type check returns a non-null
                    // reply, and that TPA's code becomes the admission's code.
                    for (Tpa tpa : associatedTpa) {
                        dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.CHECK_CLAIM_TYPE, new JsonObject()
                                .put("id", tpa.getServedProduct())
                                .put("custType", requestBody.getClaimType())
                        );
                        if (dbReply.getBodyAsString() != null) {
                            if (admission.getTpaCode() == null) {
                                admission.setTpaCode(tpa.getTpaCode());
                                break;
                            }
                        }
                    }

                    // A null or empty code after the loop throws TpaNotAssociated.
                    if (admission.getTpaCode() == null || admission.getTpaCode().equals("")) {
                        throw new TpaNotAssociated();
                    }

                    // Mapping Payload
                    admission.setAdmissionDate(timestamp.toString());

                    // Get TPA Code
                    dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_BY_CODE, new JsonObject()
                            .put("tpaCode", admission.getTpaCode())
                    );

                    // The chosen TPA is read again by its code, and the first row supplies the
                    // apiKey, name and hotline.
                    List<Tpa> tpas = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Tpa>>() {
                    });
                    Tpa tpa = tpas.get(0);
                    admission.setApiKey(tpa.getApiKey());
                    admission.setTpaName(tpa.getTpaName());
                    admission.setTpaPhone(tpa.getHotline());

                    // Get TPA Provider
                    List<TpaProvider> tpaProviders = new ArrayList<>();
                    // The provider lookup uses the hospital row's own id rather than the request's
                    // hospital id.
                    dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL, new JsonObject()
                            .put("tpaId", tpa.getId())
                            .put("hospitalId", hospital.getId())
                    );
                    if (dbReply.getBodyAsString() != null) {
                        tpaProviders = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<TpaProvider>>() {
                        });
                    }

                    // An empty result sets the provider code and terminal to empty strings.
                    if (!tpaProviders.isEmpty()) {
                        admission.setTpaProviderCode(tpaProviders.get(0).getProviderCode());
                        admission.setTerminalID(tpaProviders.get(0).getTerminalId());
                    } else {
                        admission.setTpaProviderCode("");
                        admission.setTerminalID("");
                    }

                    // Get Plan Code
                    List<Admission> admissionsPlanCode = new ArrayList<>();
                    dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_PLAN_CODE, new JsonObject()
                            .put("policy", requestBody.getPolicyNo())
                            .put("life", requestBody.getLifeNo())
                            .put("coverage", requestBody.getCoverageNo())
                            .put("rider", requestBody.getRiderNo())
                    );
                    if (dbReply.getBodyAsString() != null) {
                        admissionsPlanCode = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<Admission>>() {
                        });
                    }

                    // The plan code is crtable plus the stored plan code, or the rider code plus
                    // "A" when no row is found.
                    if (!admissionsPlanCode.isEmpty()) {
                        Admission adm = admissionsPlanCode.get(0);
                        admission.setPlanCodeLatest(adm.getCrtable() + adm.getPlanCodeLatest());
                    } else {
                        admission.setPlanCodeLatest(requestBody.getRiderCode() + "A");
                    }

                    // Get Coverage Type
                    List<ParameterConfig> coverageType = new ArrayList<>();
                    dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_CONFIG_BY_UNIT, new JsonObject()
                            .put("unit", CONFIG_UNIT_COVERAGE)
                            .put("key", CONFIG_KEY_COVERAGE)
                    );
                    if (dbReply.getBodyAsString() != null) {
                        coverageType = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<ParameterConfig>>() {
                        });
                    }

                    // The coverage type is the config value with "0" prepended, or "01" when the
                    // config query returns nothing.
                    if (!coverageType.isEmpty()) {
                        admission.setCoverageType("0" + coverageType.get(0).getValue());
                    } else {
                        admission.setCoverageType("01");
                    }

                    // For "ADM", a single query by policy number is made, and the card number
                    // stays unset when it returns no rows; other TPAs use the request's card
                    // number.
                    if (tpa.getTpaCode().equalsIgnoreCase("ADM")) {
                        // Get Admedika Card Number
                        List<AdmedikaCardNoMapping> admedikaCardNoMapping = new ArrayList<>();
                        dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.GET_ADMEDIKA_CARD_NO, new JsonObject()
                                .put("policyNo", requestBody.getPolicyNo())
                        );
                        if (dbReply.getBodyAsString() != null) {
                            admedikaCardNoMapping = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<AdmedikaCardNoMapping>>() {
                            });
                        }

                        if (!admedikaCardNoMapping.isEmpty()) {
                            admission.setCardNo(admedikaCardNoMapping.get(0).getAdmedikaCardNo());
                        }
                    } else {
                        admission.setCardNo(requestBody.getCardNo());
                    }

                    // The identity and request fields are written last, and the status starts at
                    // 0.
                    admission.setId(insertIdString);
                    admission.setAdmissionID(requestBody.getAdmissionId());
                    admission.setAdmissionStatus(0);
                    admission.setPolicyNumber(requestBody.getPolicyNo());
                    admission.setTpaTransactionID("");
                    admission.setHospitalName(requestBody.getHospitalName());
                    admission.setAdmissionDateOnProvider("");
                    admission.setLifeAssuredName(requestBody.getLifeAssuredName());
                    admission.setClientId(requestBody.getClientNo());
                    admission.setReasonCode("");
                    admission.setReasonRemark("");
                    admission.setMemberID("");
                    admission.setRiderName(requestBody.getRiderName());
                    admission.setProductName(requestBody.getProductName());

                } else {
                    // Reached only when the associated-TPA query reply is null.
                    throw new HospitalNotAssociated();
                }

                return admission;
            } else {
                throw new CaseIsOpen();
            }

        } else {
            throw new FailLimitException();
        }
    }

    /**
     * Workflow form of the pre-admission builder. It asks for at most one row (limit 1, offset 0)
     * and copies non-null fields from the row it gets. It does no TPA, plan-code or date lookups.
     * A decode failure throws FailPreAdmissionException, while an empty result returns an
     * Admission with nothing set, not even its id or status.
     */
    public static Admission getAdmissionDataFromPreAdmission(
            SimpleWorkflow.StateInstance si,
            String admissionId,
            String hospitalId,
            String bookingCode
    ) throws Exception {


        PreAdmission[] preAdmissions = null;
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, QueryConstant.FIND_PREADMISSION, new JsonObject()
                .put("hospitalCode", hospitalId)
                .put("code", bookingCode)
                .put("limit", 1)
                .put("offset", 0)
        );

        try {
            preAdmissions = Json.decodeValue(dbReply.getBodyAsString(), PreAdmission[].class);

        } catch (Exception e) {
            log.error("Preadmission not found: ", e);
            throw new FailPreAdmissionException();
        }

        Admission admission = new Admission();

        // With the limit of 1 the loop runs at most once; were more rows returned, later rows
        // would overwrite earlier values.
        for (PreAdmission preAdmission : preAdmissions) {

            if (preAdmission.getCardNumber() != null)
                admission.setCardNo(preAdmission.getCardNumber());

            if (preAdmission.getClientNumber() != null)
                admission.setClientNumber(preAdmission.getClientNumber());
            if (preAdmission.getCode() != null)
                admission.setBookingCode(preAdmission.getCode());


            if (preAdmission.getCoverageType() != null)
                admission.setCoverageType(preAdmission.getCoverageType());


            if (preAdmission.getHospitalName() != null)
                admission.setHospitalName(preAdmission.getHospitalName());

            // The id is set inside the loop, so it is only present when a row was found.
            String insertIdString = "Pru::" + "Admission" + "::" + admissionId;
            admission.setId(insertIdString);
            admission.setAdmissionID(admissionId);

            if (preAdmission.getLifeAssuredName() != null)
                admission.setLifeAssuredName(preAdmission.getLifeAssuredName());


            if (preAdmission.getPolicyNumber() != null)
                admission.setPolicyNumber(preAdmission.getPolicyNumber());

            if (preAdmission.getProductName() != null)
                admission.setProductName(preAdmission.getProductName());

            if (preAdmission.getRiderName() != null)
                admission.setRiderName(preAdmission.getRiderName());

            if (preAdmission.getTerminalID() != null)
                admission.setTerminalID(preAdmission.getTerminalID());

            if (preAdmission.getTpaCode() != null)
                admission.setTpaCode(preAdmission.getTpaCode());

            if (preAdmission.getTpaProviderCode() != null)
                admission.setTpaProviderCode(preAdmission.getTpaProviderCode());


            // As in the context form, status -1 marks a pre-admission-derived record.
            admission.setAdmissionStatus(-1);
        }

        return admission;
    }

}
