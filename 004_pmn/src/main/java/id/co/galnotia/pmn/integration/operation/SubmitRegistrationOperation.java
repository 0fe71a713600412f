/*
 * Handles an API request that registers a hospital admission as a case. It first rejects the call
 * when the session's usage count for this operation exceeds a limit. It then decodes the request
 * and checks the hospital, mandatory fields, service type and policy. From the request, the policy
 * lookup and customer data it builds one CaseInformation graph. It checks that the hospital's
 * associated TPAs allow the policy's TPA, then saves the admission or calls the TPA integration
 * depending on the TPA code. Finally it creates or updates the case entity, generates blank
 * documents and writes a booking response into the reply. Every failure is turned into a status on
 * the same reply.
 */
package id.co.galnotia.pmn.integration.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.service.AdmissionService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.MaxUsageException;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.helper.ResponseDataSessionUsage;
import id.co.galnotia.pmn.integration.constant.ApplicationConstant;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.integration.exception.HospitalNotRegisteredInPMN;
import id.co.galnotia.pmn.integration.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.exception.ServiceTypeNotFound;
import id.co.galnotia.pmn.integration.exception.TpaNotSupportOutPatient;
import id.co.galnotia.pmn.integration.service.CaseService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.GetAdmissionReqDTO;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.integration.SubmitRegistrationRequest;
import id.co.galnotia.pmn.model.integration.SubmitRegistrationResponse;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequestServiceType;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationCaseHistory;
import id.co.galnotia.pmn.model.pmncase.CaseInformationFollowup;
import id.co.galnotia.pmn.model.pmncase.CaseInformationInformedConsent;
import id.co.galnotia.pmn.model.pmncase.CaseInformationInformedConsentCare;
import id.co.galnotia.pmn.model.pmncase.CaseInformationInformedConsentPatient;
import id.co.galnotia.pmn.model.pmncase.CaseInformationMedicalRecord;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPatient;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicy;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyHolder;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyLifeAssured;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyRider;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyRoom;
import id.co.galnotia.pmn.model.pmncase.CaseInformationRoomInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationTpa;
import id.co.galnotia.pmn.model.pmncase.CaseInformationTreatment;
import id.co.galnotia.pmn.model.policy.CustomerInfo;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.exception.ClientNotFoundException;
import id.co.galnotia.pmn.policy.exception.PolicyIsNotActiveException;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.AdmissionUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless handler for the submit-registration operation. The one-argument process creates the
 * reply and delegates to the two-argument process, which fills that reply in place.
 * setAllowedOperation registers which operations the API permission grants.
 */
public class SubmitRegistrationOperation extends StatelessMessageHandler {

    private static final long   serialVersionUID  = -7995367979451333482L;
    private static final String MAX_INQUIRY_ATTEMPT = System.getenv("MAX_INQUIRY_ATTEMPT");
    /**
     * Milliseconds sent as the ttl of the usage check. When unset it defaults to 30000. A
     * non-numeric value fails the same way as MAX_INQUIRY_ATTEMPT.
     */
    private static final String INQUIRY_DELAY       = System.getenv("INQUIRY_DELAY");

    private final Logger log = LoggerFactory.getLogger(SubmitRegistrationOperation.class);

    public SubmitRegistrationOperation() {
        super(true);
    }

    @Override
    @NonBlocking
    public Message<?> process(Message<?> message, StatelessFunction.Context context) {
        // The reply is built from the incoming message before any work, and the delegate catches
        // all exceptions. So the caller always gets this reply back, either with the success body
        // or with an error status.
        Message<?> reply = message.reply();
        process(reply, message, context);
        return reply;
    }

    @Override
    @NonBlocking
    public void process(Message<?> reply, Message<?> message, StatelessFunction.Context context) {
        log.info("Received request submit-registration: pmnApiSubmitRegistration {}", message.getBodyAsString());
        CaseService caseService = new CaseService();
        AdmissionService admissionService = new AdmissionService();
        ValidationService validationService = new ValidationService();
        ParseContext ctx;
        // SUPPRESS_EXCEPTIONS makes JsonPath return null for a path that is absent, instead of
        // throwing. For example, a customer record with no ph entry gives phStateId null, which
        // the check at 279 then handles.
        Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
        ctx = JsonPath.using(cfg);
        try {
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(message);
            int maxAttempt = MAX_INQUIRY_ATTEMPT == null ? 3 : Integer.parseInt(MAX_INQUIRY_ATTEMPT);
            Long delay = INQUIRY_DELAY == null ? 30000L : Long.parseLong(INQUIRY_DELAY);
            // Sends the session id, the operation name and the ttl to the usage entity, and
            // decodes the returned count. This happens before the request body is even decoded.
            Message<?> msg = DataEntityHelperPrutopia.invokeEntity(context, "pmnCheckUsage",
                    new JsonObject().put("sessionId", userPrincipal.getSessionId())
                            .put("operation", message.getOperation()).put("ttl", delay));
            ResponseDataSessionUsage resp = Json.decodeValue(msg.getBodyAsString(), ResponseDataSessionUsage.class);

            // The comparison is strictly greater. With maxAttempt 3, counts 1 to 3 pass and a
            // count of 4 throws MaxUsageException.
            if (resp.getCountUsage() > maxAttempt) {
                throw new MaxUsageException();
            }

            // A body that cannot be decoded throws here and ends in the generic catch with
            // SERVER_ERROR.
            SubmitRegistrationRequest caseCreateRequest = Json.decodeValue(message.getBodyAsString(),
                    SubmitRegistrationRequest.class);
            // The request uuid becomes the case id, the case key "Pmn::Case::<uuid>" and, at 322,
            // the case history key. Reusing a uuid therefore targets the same case entity.
            String caseMetaId = "Pmn::Case::" + caseCreateRequest.getUuid();
            // Two clock readings in different formats. registerDate is returned in the response,
            // and the ISO 8601 value dates the first case history entry.
            String registerDate = TimeUtil.getCurrentTimeStamp();
            String admissionDate8601 = TimeUtil.getCurrentTime8601();

            // The hospital query result is expected to be a JSON array, and only its first element
            // is used.
            Message<?> getTPAProviderCodeLA = DataEntityHelperPrutopia.queryEntity(context,
                    QueryConstant.GET_HOSPITAL_BY_CODE,
                    new JsonObject().put("code", caseCreateRequest.getHospitalCode()));
            assert getTPAProviderCodeLA != null;
            log.info("getTPAProviderCodeLA :{}", getTPAProviderCodeLA.getBodyAsString());

            Hospital hospital;
            String entityId;
            String entityName;
            // Any decode failure, or an empty array (index 0 out of bounds), is reported as
            // HospitalNotAssociated. A hospital whose title is null still passes.
            try {
                hospital = Json.decodeValue(getTPAProviderCodeLA.getBodyAsString(), Hospital[].class)[0];
                entityId = caseCreateRequest.getHospitalCode();
                entityName = hospital.getTitle();
            } catch (Exception e) {
                throw new HospitalNotAssociated();
            }

            // A hospital without a country code gets default country code and name before the case
            // uses it.
            if (null == hospital.getCountryCode()) {
                hospital.setCountryCode("RI");
                hospital.setCountryName("Indonesia");
            }

            // Runs after the hospital lookup, so an unknown hospital is reported before missing
            // fields. The status message listing the missing fields is set on the reply before the
            // exception is thrown.
            ValidationField validationSubmit = validationService.checkMandatoryFieldsSubmitRegistration(caseCreateRequest);
            if (validationSubmit.isMandatoryEmpty()) {
                JSONArray jsonArray = new JSONArray(validationSubmit.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }

            CaseInformation caseInformation = new CaseInformation();
            CaseCreateRequestServiceType serviceType = new CaseCreateRequestServiceType();
            // An empty name for the requested type of service stops the request with
            // ServiceTypeNotFound. Otherwise the flag and name form the case's service type.
            String serviceName = caseService.getServiceTypeName(caseCreateRequest.getTypeOfService());
            if (serviceName.isEmpty()) {
                throw new ServiceTypeNotFound();
            }
            serviceType.setFlag(caseCreateRequest.getTypeOfService());
            serviceType.setName(serviceName);
            caseInformation.setApiFlag(true);
            caseInformation.setFlag(caseCreateRequest.getFlag());
            caseInformation.setServiceType(serviceType);
            caseInformation.setId(caseCreateRequest.getUuid());
            caseInformation.setCaseId(caseMetaId);
            caseInformation.setMedicalRecordNo(caseCreateRequest.getMedicalRecordNo());
            caseInformation.setSpecialtyId(caseCreateRequest.getSpecialtyId());
            caseInformation.setReferralTypeName(caseCreateRequest.getReferralTypeName());
            caseInformation.setReferralAdmissionTypeName(caseCreateRequest.getReferralAdmissionTypeName());
            caseInformation.setReferralDoctorName(caseCreateRequest.getReferralDoctorName());
            caseInformation.setReferralExternalDoctorName(caseCreateRequest.getReferralExternalDoctorName());
            caseInformation.setReferencedoctorCode(caseCreateRequest.getReferencedoctorCode());
            caseInformation.setReferencedoctorName(caseCreateRequest.getReferencedoctorName());
            // These sub-objects are attached to the case by reference and some are filled only
            // after being attached. For example, tpa is attached at 314 but gets its submission id
            // at 344 and its name and code at 386. Replacing any of them with a new object after
            // it is attached would detach later changes from the case.
            CaseInformationInformedConsent informedConsent = new CaseInformationInformedConsent();
            CaseInformationInformedConsentPatient patientInformation = new CaseInformationInformedConsentPatient();
            CaseInformationInformedConsentCare careInformation = new CaseInformationInformedConsentCare();
            CaseInformationPatient patient = new CaseInformationPatient();
            CaseInformationTpa tpa = new CaseInformationTpa();
            CaseInformationMedicalRecord medicalRecord = new CaseInformationMedicalRecord();
            CaseInformationPolicy policy = new CaseInformationPolicy();
            CaseInformationFollowup followUp = new CaseInformationFollowup();
            CaseInformationPolicyHolder policyHolder = new CaseInformationPolicyHolder();
            CaseInformationPolicyLifeAssured lifeAssured = new CaseInformationPolicyLifeAssured();
            CaseInformationPolicyRoom room = new CaseInformationPolicyRoom();
            CaseInformationPolicyRider rider = new CaseInformationPolicyRider();
            CaseInformationTreatment treatment = new CaseInformationTreatment();
            treatment.setCauseOfClaim(caseCreateRequest.getCauseOfClaim());
            CaseInformationRoomInformation roomInformation = new CaseInformationRoomInformation();
            roomInformation.setRoomClass(caseCreateRequest.getRoomClass());
            // Price and bed count are parsed even for outpatient requests, whose room is discarded
            // below. A missing or non-numeric value throws and yields SERVER_ERROR.
            roomInformation.setPrice(Float.parseFloat(caseCreateRequest.getPrice()));
            roomInformation.setNumberOfBed(Integer.parseInt(caseCreateRequest.getNumberOfBed()));
            roomInformation.setRoomName("");
            roomInformation.setAsPlan(caseCreateRequest.isAsPlanFlag());
            roomInformation.setRoomAssignmentNote(caseCreateRequest.getRoomAssignmentNote());
            // outpatient cases carry an empty room
            if (caseCreateRequest.getFlag().equalsIgnoreCase("outpatient")) {
                // The new, unfilled object replaces the one built above, so none of the request's
                // room fields reach an outpatient case.
                roomInformation = new CaseInformationRoomInformation();
                caseInformation.setRoomInformation(roomInformation);
            } else {
                caseInformation.setRoomInformation(roomInformation);
            }
            caseInformation.setTreatment(treatment);

            // Looks up the policy by number for the requested hospital and passes the original
            // message along. Any status code above zero is reported as ClientNotFoundException.
            // Otherwise the first element of the returned array is used.
            Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(context, "pmnFindPolicy",
                    new JsonObject().put("type", "policyNumber").put("search", caseCreateRequest.getPolicyNo())
                            .put("hospitalId", caseCreateRequest.getHospitalCode()),
                    message);
            if (replyFindPolicy.getStatus().getCode() > 0) {
                throw new ClientNotFoundException();
            }
            PolicyInquiryResponse policyObj = Json.decodeValue(replyFindPolicy.getBodyAsString(),
                    PolicyInquiryResponse[].class)[0];
            log.info("Policy inquiry in case operation : {}", Json.encode(policyObj));

            // The rider status must equal "IF" exactly; the comparison is case-sensitive. Any
            // other value throws PolicyIsNotActiveException.
            if (!policyObj.getRiderStatusCode().equals("IF")) {
                throw new PolicyIsNotActiveException();
            }
            // The state ids and birth dates of the life assured (la) and policy holder (ph) come
            // from the first entries of this customer lookup. The rest of the patient data comes
            // from the policy lookup.
            Message<?> customerInformationObj = DataEntityHelperPrutopia.invokeEntity(context, "pmnGetCustomerInformation",
                    new JsonObject().put("policyNo", caseCreateRequest.getPolicyNo()));
            String laStateId = ctx.parse(customerInformationObj.getBodyAsString()).read("$[0].la[0].stateId", String.class);
            String laDateOfBirth = ctx.parse(customerInformationObj.getBodyAsString()).read("$[0].la[0].dateOfBirth", String.class);
            String phStateId = ctx.parse(customerInformationObj.getBodyAsString()).read("$[0].ph[0].stateId", String.class);
            String phDateOfBirth = ctx.parse(customerInformationObj.getBodyAsString()).read("$[0].ph[0].dateOfBirth", String.class);

            // A second lookup of the same policy number, used only for the addresses of the policy
            // holder and main life assured at 292 and 300.
            Message<?> dataPolicyHolder = DataEntityHelperAlternate.queryEntity(context,
                    QueryConstant.GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO,
                    new JsonObject().put("policyNo", caseCreateRequest.getPolicyNo()));
            CustomerInfo policyHolderInformation = ctx.parse(dataPolicyHolder.getBodyAsString())
                    .read("$[0].ph[0]", CustomerInfo.class);
            CustomerInfo lifeAssuredInformation = ctx.parse(dataPolicyHolder.getBodyAsString())
                    .read("$[0].la[0]", CustomerInfo.class);

            medicalRecord.setFollowUp(followUp);
            // The patient is the life assured: the name and gender come from the policy lookup,
            // and the birth date and state id from the customer lookup. The policy number is used
            // as the card number.
            patient.setName(policyObj.getLifeAssured().getSurname());
            patient.setDob(laDateOfBirth);
            patient.setCardNo(policyObj.getPolicyNo());
            patient.setGender(policyObj.getLifeAssured().getGender());
            patient.setStateId(laStateId);
            patient.setClientNo(policyObj.getClientId());
            patient.setEmail("");
            patient.setPhone("");
            informedConsent.setPatientInformation(patientInformation);
            informedConsent.setCareInformation(careInformation);
            informedConsent.setName("");
            informedConsent.setDob("");
            informedConsent.setStateId("");
            informedConsent.setAddress("");
            informedConsent.setPhoneNumber("");
            informedConsent.setRelationWithPatient("");
            patientInformation.setPatientName(policyObj.getLifeAssured().getSurname());
            patientInformation.setPatientDob(laDateOfBirth);
            patientInformation.setPatientGender(policyObj.getLifeAssured().getGender());
            patientInformation.setPatientStateId(laStateId);
            patientInformation.setPatientCardNo(policyObj.getPolicyNo());
            policy.setPolicyNo(caseCreateRequest.getPolicyNo());
            // Joins the rider code with the plan of the first detailLimit entry. For example,
            // rider code "X1" and plan "A" give "X1A". An empty detailLimit list throws, which
            // yields SERVER_ERROR.
            policy.setProductCode(policyObj.getRiderCode() + policyObj.getDetailLimit().get(0).getPlan());
            policy.setProductName(policyObj.getProductName());
            policy.setStatus(policyObj.getPolicyStatusCode());
            // Read straight from the raw policy reply with the suppressing context, so an absent
            // dateFrom leaves validPeriod null instead of failing.
            policy.setValidPeriod(
                    ctx.parse(replyFindPolicy.getBodyAsString()).read("$[0].detailLimit[0].dateFrom", String.class));
            policy.setPolicyHolder(policyHolder);
            policy.setLifeAssured(lifeAssured);
            policy.setRoom(room);

            policy.setRider(rider);
            // The displayed availability text is chosen only by the eligibility flag for the
            // annual limit.
            if (policyObj.getEligibility().isAnnualLimitAvailable()) {
                policy.setAvailableLimit("Tersedia");
            } else {
                policy.setAvailableLimit("Tidak Tersedia");
            }
            rider.setName(policyObj.getRiderName());
            rider.setRiderNo(policyObj.getRiderNo());
            rider.setCode(policyObj.getRiderCode());
            // The policy holder's state id and birth date are used only when a state id is
            // present. Otherwise both become "-", even if a birth date was found.
            if (phStateId != null && !phStateId.isEmpty()) {
                policyHolder.setStateId(phStateId);
                policyHolder.setDob(phDateOfBirth);
            } else {
                policyHolder.setStateId("-");
                policyHolder.setDob("-");
            }
            policyHolder.setName(policyObj.getPolicyHolder().getSurname());
            policyHolder.setCardNo(policyObj.getPolicyNo());
            policyHolder.setGender(policyObj.getPolicyHolder().getGender());
            policyHolder.setContactNo(policyObj.getPolicyHolder().getContactNo());
            policyHolder.setContactNo2(policyObj.getPolicyHolder().getContactNo2());
            policyHolder.setClientId(policyObj.getPolicyHolder().getClientId());
            policyHolder.setAddress(policyHolderInformation.getAddress());
            lifeAssured.setName(policyObj.getLifeAssured().getSurname());
            lifeAssured.setDob(laDateOfBirth);
            lifeAssured.setCardNo(policyObj.getPolicyNo());
            lifeAssured.setGender(policyObj.getLifeAssured().getGender());
            lifeAssured.setContactNo(policyObj.getLifeAssured().getContactNo());
            lifeAssured.setContactNo2(policyObj.getLifeAssured().getContactNo2());
            lifeAssured.setClientId(policyObj.getLifeAssured().getClientId());
            lifeAssured.setAddress(lifeAssuredInformation.getAddress());
            // These are the policy's room entitlements from the policy lookup, kept separate from
            // the requested room set on roomInformation.
            room.setPrice(policyObj.getDailyLimit());
            room.setPlan(policyObj.getDetailLimit().get(0).getPlan());
            room.setIcuDay(policyObj.getIcuDay());
            room.setIcuPrice(policyObj.getIcuPrice());
            room.setPlanCode(policyObj.getDetailLimit().get(0).getPlanCode());

            // The bed is copied only when it is non-null and non-empty. Otherwise room keeps
            // whatever bed value it was created with.
            if (null != policyObj.getDetailLimit().get(0).getBed() && !"".equalsIgnoreCase(policyObj.getDetailLimit().get(0).getBed())) {
                room.setBed(policyObj.getDetailLimit().get(0).getBed());
            }
            log.info("---------------------SET CASE INFORMATION---------------------");
            caseInformation.setClaimType(policyObj.getClaimType());
            caseInformation.setPatient(patient);
            caseInformation.setInformedConsent(informedConsent);
            caseInformation.setTpa(tpa);
            caseInformation.setMedicalRecord(medicalRecord);
            caseInformation.setPolicy(policy);
            caseInformation.setLifeNo(policyObj.getLifeNo());
            caseInformation.setCoverageNo(policyObj.getCoverageNo());
            caseInformation.setClientId(policyObj.getClientId());
            caseInformation.setClientNo(policyObj.getClientId());
            caseInformation.setAgentCode(policyObj.getAgentCode());
            caseInformation.setPmnCaseHistoryId("Pmn::CaseHistory::" + caseCreateRequest.getUuid());
            caseInformation.setContinueFromPrebooking(false);
            // Only outpatient cases are marked as not yet having a submitted eform. Other cases
            // keep the default of CaseInformation.
            if (caseCreateRequest.getFlag().equalsIgnoreCase("outpatient")) {
                caseInformation.setEformSubmit(false);
            }
            caseInformation.setDataVerifiedBy(principal.getUser().getName());
            // Each call reads the clock separately, so these timestamps can differ slightly from
            // registerDate.
            caseInformation.setDataVerifiedAt(TimeUtil.getCurrentTimeStamp());
            caseInformation.setInformConsentAcknowledged(TimeUtil.getCurrentTimeStamp());
            // Both HNWI flags come from the single policy-level value. The separate hnwi field is
            // decided later from the VIP lookup at 429.
            caseInformation.setLifeAssuredHnwi(policyObj.isHNWI());
            caseInformation.setPolicyHolderHnwi(policyObj.isHNWI());
            caseInformation.setPreviousDiagnoses(policyObj.getPreviousDiagnoses());
            caseInformation.setAgentFlag(policyObj.getAgentFlag());
            caseInformation.setLifeAssuredFlag(policyObj.getLifeAssuredFlag());
            caseInformation.setPolicyHolderFlag(policyObj.getPolicyHolderFlag());
            caseInformation.setExgratiaHistory("");
            caseInformation.setPreviousDischargeDate(policyObj.getPreviousDischargeDate());
            caseInformation.setTempSwitchPlan(policyObj.getSwitchPlan());
            caseInformation.setPreviousDiagnoses(policyObj.getPreviousDiagnoses());
            // The pchc list is copied only when it is non-empty, so an empty or null list leaves
            // the case's default untouched.
            if (policyObj.getPchc() != null && policyObj.getPchc().size() > 0) {
                caseInformation.setPchc(policyObj.getPchc());
            }
            // This single generated id serves as the TPA submission id, the admission id at 367
            // and the booking code returned to the caller.
            String admissionId = AdmissionUtil.GenerateAdmissionId(context);
            tpa.setSubmissionId(admissionId);
            log.error("--DATA FOR CASE PREPARED-- : {}", Json.encode(caseInformation));

            caseInformation.setAdmissionDate(caseCreateRequest.getAdmissionDate());
            // The case starts with exactly one history entry, dated with the ISO 8601 time
            // captured at the start and carrying status "1.1".
            List<CaseInformationCaseHistory> caseHistory = new ArrayList<>();
            CaseInformationCaseHistory history = new CaseInformationCaseHistory();
            history.setDate(admissionDate8601);
            history.setStatus("1.1");
            caseHistory.add(history);
            caseInformation.setCaseHistory(caseHistory);
            caseInformation.setHospitalId(entityId);
            caseInformation.setHospitalName(entityName);
            careInformation.setProviderName(entityName);
            caseInformation.setMedicalRecordNo(caseCreateRequest.getMedicalRecordNo());
            caseInformation.setFlagSuspendDocument(false);
            // The hospital's associated TPAs are read once and used for two checks: whether the
            // hospital takes part in PMN (here), and whether it supports the insurer's TPA (at
            // 404).
            AssociatedTPA[] prutopia = caseService.readFromPrutopia(context, entityId);
            boolean isHospitalInPmn = caseService.checkIsPmnPilot(prutopia);

            // This check and the TPA checks below all run before any admission save, TPA
            // integration call or case write.
            if (!isHospitalInPmn) {
                throw new HospitalNotRegisteredInPMN();
            }
            log.info("----------------------SET ADMISSION DATA----------------------");
            // The admission request copies its values out of the assembled case, so it must be
            // built after the case and policy fields above are set.
            GetAdmissionReqDTO getAdmissionReq = new GetAdmissionReqDTO();
            getAdmissionReq.setAdmissionId(caseInformation.getTpa().getSubmissionId());
            getAdmissionReq.setAvailableLimit(caseInformation.getPolicy().getAvailableLimit());
            getAdmissionReq.setCardNo(caseInformation.getPatient().getCardNo());
            getAdmissionReq.setClaimType(caseInformation.getClaimType());
            getAdmissionReq.setClientNo(caseInformation.getPatient().getClientNo());
            getAdmissionReq.setCoverageNo(caseInformation.getCoverageNo());
            getAdmissionReq.setHospitalId(caseInformation.getHospitalId());
            getAdmissionReq.setHospitalName(caseInformation.getHospitalName());
            getAdmissionReq.setLifeAssuredName(caseInformation.getPolicy().getLifeAssured().getName());
            getAdmissionReq.setLifeNo(caseInformation.getLifeNo());
            getAdmissionReq.setPolicyNo(caseInformation.getPolicy().getPolicyNo());
            getAdmissionReq.setProductName(caseInformation.getPolicy().getProductName());
            getAdmissionReq.setRiderCode(caseInformation.getPolicy().getRider().getCode());
            getAdmissionReq.setRiderName(caseInformation.getPolicy().getRider().getName());
            getAdmissionReq.setRiderNo(caseInformation.getPolicy().getRider().getRiderNo());
            log.info("--ADMISSION DATA-- {}", getAdmissionReq.getAdmissionId());
            Admission admReqBody = AdmissionService.getAdmissionData(context, getAdmissionReq);

            caseService.getHSToPMNConfig(context, entityId, rider, admReqBody);
            // The TPA details come from the admission data. From here on, tpa.getCode() decides
            // the outpatient check and the routing at 410.
            tpa.setName(admReqBody.getTpaName());
            tpa.setCode(admReqBody.getTpaCode());
            tpa.setPhone(admReqBody.getTpaPhone());
            tpa.setApiKey(admReqBody.getApiKey());
            // An outpatient case with TPA code SOS is rejected; the comparison is
            // case-insensitive.
            if (caseInformation.getFlag().equalsIgnoreCase("outpatient")
                    && tpa.getCode().equalsIgnoreCase("SOS")) {
                throw new TpaNotSupportOutPatient();
            }

            // An empty result comes back as the literal body "[]", which leaves the room
            // deductible unset. Otherwise only the first row's deductible is used.
            Message<?> dbReplyGetDeductible = DataEntityHelperPrutopia.queryEntity(context, QueryConstant.GET_DEDUCTIBLE,
                    new JsonObject().put("policyNo", caseCreateRequest.getPolicyNo()));
            assert dbReplyGetDeductible != null;
            if (!dbReplyGetDeductible.getBodyAsString().equalsIgnoreCase("[]")) {
                CaseInformationPolicyRoom getDeductible = Json.decodeValue(dbReplyGetDeductible.getBodyAsString(),
                        CaseInformationPolicyRoom[].class)[0];
                room.setDeductible(getDeductible.getDeductible());
            }
            caseInformation.setTpa(tpa);
            // The insurer's TPA code must be one of the hospital's associated TPAs read at 359, or
            // the request fails with HospitalNotSupportTPAException.
            boolean isInsurerTpaInHospitalTpa = caseService.checkIsInsurerTpaInHospitalTpa(admReqBody.getTpaCode(), prutopia);

            if (!isInsurerTpaInHospitalTpa) {
                throw new HospitalNotSupportTPAException();
            }
            // Runs after all validations and before any admission save or TPA call, so if it
            // throws, neither of those writes happens.
            caseService.CheckCaseIsOpen(context, caseInformation.getPolicy().getPolicyNo());
            // Routes by TPA code, ignoring case. Codes other than ADM and PMN only save the
            // admission. ADM only calls the TPA integration, without a save here. PMN calls the
            // integration, stores the prior approval number on tpa and then saves the admission.
            if (!tpa.getCode().equalsIgnoreCase("ADM") && !tpa.getCode().equalsIgnoreCase("PMN")) {
                log.info("--TPA PROVIDER CODE-- : {}", admReqBody.getTpaProviderCode());
                admissionService.saveAdmission(context, admReqBody);
            } else {
                log.info("--TPA PROVIDER CODE-- : {}", admReqBody.getTpaProviderCode());
                String priorApprovalNo = admissionService.hitTpaIntegration(context, admReqBody, caseInformation);
                if (tpa.getCode().equalsIgnoreCase("PMN")) {
                    // When the integration returns null for PMN, a fixed fallback value is stored
                    // as the prior approval number.
                    if (priorApprovalNo == null) {
                        priorApprovalNo = "PA191301TEST";
                    }
                    tpa.setPriorApprovalNo(priorApprovalNo);
                    admissionService.saveAdmission(context, admReqBody);
                }
            }

            // The VIP lookup uses only the policy holder's client id. The case counts as HNWI when
            // the first returned entry has vip "Y" and zstats "HNWI", both compared ignoring case.
            List<String> listClientNum = new ArrayList<>();
            listClientNum.add(policyObj.getPolicyHolder().getClientId());
            List<CaseHnwiInformation> hnwi = caseService.getDataInfromationVip(context, listClientNum);
            if (null != hnwi) {
                caseInformation.setHnwi("Y".equalsIgnoreCase(hnwi.get(0).getVip())
                        && "HNWI".equalsIgnoreCase(hnwi.get(0).getZstats()));
            }

            log.info("START CREATE CASE ENTITY ");
            log.info("--CASE INFORMATION-- {}", Json.encode(caseInformation));
            // Status code "100" creates the case under caseMetaId, and "101" updates the case with
            // the same id. Any other code writes no case entity here, yet the flow still goes on
            // to document generation and the success response.
            if (caseCreateRequest.getStatusAdmissionCode().equals("100")) {
                caseService.createCaseEntity(context, caseInformation, caseMetaId);
            } else if (caseCreateRequest.getStatusAdmissionCode().equals("101")) {
                caseService.updateCaseEntity(context, caseInformation, caseInformation.getCaseId());
            }
            log.info("END CREATE CASE ENTITY caseId:{} admissionId:{}", caseMetaId,
                    caseInformation.getTpa().getSubmissionId());

            // The syariah flag comes from the rider code and only affects the blank informed
            // consent document.
            boolean syariahFlag = caseService.getSyariahFlag(context, caseInformation.getPolicy().getRider().getCode());

            // Inpatient cases, compared ignoring case, get a blank daily monitoring document.
            // Every other flag gets a blank informed consent document. Service types listed in
            // TYPE_OF_SERVICE_ACCIDENT also get a blank accident chronology document.
            if (caseInformation.getFlag().equalsIgnoreCase("inpatient")) {
                caseService.hitGenerateDocumentDailyMonitoringBlank(context, caseInformation.getCaseId());
            } else {
                caseService.hitGenerateInformConsentBlank(context, caseInformation.getCaseId(),
                        caseInformation.getTpa().getSubmissionId(), syariahFlag);
                if (Arrays.asList(ApplicationConstant.TYPE_OF_SERVICE_ACCIDENT).contains(caseInformation.getServiceType().getFlag())) {
                    caseService.hitGenerateChronologicalAccidentBlank(context, caseInformation.getCaseId(),
                            caseInformation.getTpa().getSubmissionId());
                }
            }
            // Called for every case that reaches this point, after the case write and the document
            // generation.
            caseService.sendMailHnwiOpenCase(context, caseInformation);
            log.info("---------------------SET RESPONSE---------------------");
            // A fixed success code and description. The life assured's name, birth date and gender
            // are taken from the policy part of the case rather than from the request.
            SubmitRegistrationResponse response = new SubmitRegistrationResponse();
            response.setStatusCode("00");
            response.setStatusDescription("Success");
            response.setTimestamp(TimeUtil.getCurrentTimeStamp());
            response.setBookingCode(caseInformation.getTpa().getSubmissionId());
            response.setPolicyNo(caseInformation.getPolicy().getPolicyNo());
            response.setLifeAssuredName(caseInformation.getPolicy().getLifeAssured().getName());
            response.setDob(caseInformation.getPolicy().getLifeAssured().getDob());
            response.setPatientGender(caseInformation.getPolicy().getLifeAssured().getGender());
            response.setRegisterDate(registerDate);
            log.info(Json.encode(response));
            ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);

        } catch (ClientTokenException ex) {
            log.error("ERROR LOG : ", ex);
            reply.setBodyAsString(null);
            reply.getStatus().setCode(2);
            reply.getStatus().setMessage("Internal Server Error");
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch(Exception ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @Override
    @NonBlocking
    public void setAllowedOperation(List<String> permissions)
    {
        // Only permissions equal to the API permission add anything. Each match appends that
        // permission's whole operation list to allowedOperations, and an empty list adds nothing.
        for (String permission : permissions)
        {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission))
            {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }

}
