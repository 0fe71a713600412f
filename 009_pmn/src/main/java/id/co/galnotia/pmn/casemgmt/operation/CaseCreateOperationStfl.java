/*
 * Creates a hospital case from a create request: it looks up the policy by number, copies policy,
 * patient and plan data into a tree of case-information objects, then resolves the hospital from
 * the caller's token. The hospital must pass the pilot check against its associated TPAs before
 * admission data is fetched, either from a pre-admission booking or built from the case fields.
 * The TPA code then decides between the TPA integration and a plain admission save. After that the
 * case entity is stored and, for code PMN, a BPM case-created call is made. Exceptions are turned
 * into a status on the reply rather than thrown.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.admission.service.AdmissionService;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.GetAdmissionReqDTO;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequest;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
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
import id.co.galnotia.pmn.model.pmncase.CaseInformationTpa;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatefulMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.AdmissionUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateful handler: each call receives the workflow state instance, whose instance id becomes the
 * case's workflow id and which is passed to every entity and service call below.
 */
public class CaseCreateOperationStfl extends StatefulMessageHandler {

	public static final String op = "PMN_CASE";
	public CaseCreateOperationStfl() {
        super(true);
    }
    /**
     * Service objects are created per handler instance and reused for every request it handles;
     * some admission lookups below go through static AdmissionService methods instead of this
     * instance.
     */
    CaseService caseService = new CaseService();
    AdmissionService admissionService = new AdmissionService();
    
    private static final long serialVersionUID = -9190028749923599043L;

    private Logger sLog = LoggerFactory.getLogger(CaseCreateOperationStfl.class);
	/**
	 * The handler is executed in a non-blocking manner
	 */
	@NonBlocking
	@Override
	public Message<?> process(Message<?> message, SimpleWorkflow.StateInstance state) {
		// The reply is created first and filled in place by the overload below.
		Message<?> reply = message.reply();
        process(reply, message, state);
		return reply;
	}
	/**
	 * The handler is executed in a non-blocking manner
	 */
	@NonBlocking
	@Override
	public void process(Message<?> reply, Message<?> message, SimpleWorkflow.StateInstance state) {
		sLog.info("Received request case-create: {} {}", message.getOperation(), message.getBodyAsString());
        // Captured before the try block and used as the first admission date on the case, but that
        // value is replaced at a later step.
        String admissionDate = TimeUtil.getCurrentTimeStamp();
		try {
			// A random UUID behind a fixed prefix; the same id names the case entity when it is
			// stored and is sent in the BPM case-created call.
			String caseMetaId = "Pmn::Case::" + UUID.randomUUID().toString();
            // Malformed JSON throws here and falls to the generic catch, giving SERVER_ERROR.
            CaseCreateRequest caseCreateRequest = Json.decodeValue(message.getBodyAsString(), CaseCreateRequest.class);
            // The case-information parts are created empty and linked into caseInformation before
            // being filled. The links are references, so later setters on a part still show up in
            // the case stored at the end.
            CaseInformation caseInformation = new CaseInformation();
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

            // Looks up the policy through the pmnFindPolicy entity operation, using the request's
            // policy number as the search value.
            Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(state,
        			"pmnFindPolicy", new JsonObject()
    		        .put("type", "policyNumber")
    		        .put("search", caseCreateRequest.getPolicyNo()), message);

            PolicyInquiryResponse policyObj = new PolicyInquiryResponse();
            // The reply body is a JSON array and only its first match is used; an empty array
            // throws an index error that ends as SERVER_ERROR.
            policyObj = Json.decodeValue(replyFindPolicy.getBodyAsString(), PolicyInquiryResponse[].class)[0];

            medicalRecord.setFollowUp(followUp);

            caseInformation.setWorkflowId(state.getInstanceId());
            caseInformation.setClaimType(policyObj.getClaimType());
            caseInformation.setPatient(patient);
            caseInformation.setInformedConsent(informedConsent);
            caseInformation.setTpa(tpa);
            caseInformation.setMedicalRecord(medicalRecord);
            caseInformation.setPolicy(policy);
            caseInformation.setStateIdSigned(caseCreateRequest.getIsStateIdSigned());
            caseInformation.setInformedConsentSigned(caseCreateRequest.getIsInformedConsentSigned());
            caseInformation.setAdmissionDate(admissionDate);
            caseInformation.setLifeNo(policyObj.getLifeNo());
            caseInformation.setCoverageNo(policyObj.getCoverageNo());
            caseInformation.setClientId(policyObj.getClientId());
            caseInformation.setClientNo(policyObj.getClientNumber());

            // Patient identity comes from the policy's life assured, not from the request; only
            // email and phone come from the request, and the policy number doubles as the card
            // number.
            patient.setName(policyObj.getLifeAssured().getSurname());
            patient.setDob(policyObj.getLifeAssured().getDateOfBirth());
            patient.setCardNo(policyObj.getPolicyNo());
            patient.setGender(policyObj.getLifeAssured().getGender());
            patient.setStateId(policyObj.getLifeAssured().getStateId());
            patient.setClientNo(policyObj.getClientNumber());
            patient.setEmail(caseCreateRequest.getPatient().getEmail());
            patient.setPhone(caseCreateRequest.getPatient().getPhone());
            informedConsent.setPatientInformation(patientInformation);
            informedConsent.setCareInformation(careInformation);
            // Consent signer fields start as empty strings, so they are present but blank on the
            // new case.
            informedConsent.setName("");
            informedConsent.setDob("");
            informedConsent.setStateId("");
            informedConsent.setAddress("");
            informedConsent.setPhoneNumber("");
            informedConsent.setRelationWithPatient("");
            patientInformation.setPatientName(policyObj.getLifeAssured().getSurname());;
            patientInformation.setPatientDob(policyObj.getLifeAssured().getDateOfBirth());;
            patientInformation.setPatientGender(policyObj.getLifeAssured().getGender());
            patientInformation.setPatientStateId(policyObj.getLifeAssured().getStateId());
            patientInformation.setPatientCardNo(policyObj.getPolicyNo()); 

            // The policy number is the one from the request, the same value used for the lookup.
            policy.setPolicyNo(caseCreateRequest.getPolicyNo());
            policy.setProductName(policyObj.getProductName());
            policy.setStatus(policyObj.getPolicyStatusCode());
            // Validity period and room plan read the first detail-limit entry; an empty list
            // throws and ends as SERVER_ERROR.
            policy.setValidPeriod(policyObj.getDetailLimit().get(0).getDateFrom());
            policy.setPolicyHolder(policyHolder);
            policy.setLifeAssured(lifeAssured);
            policy.setRoom(room);
            policy.setRider(rider);

            // The annual-limit eligibility flag selects one of two fixed labels; the chosen label
            // is later copied into the admission request when there is no booking code.
            if(policyObj.getEligibility().isAnnualLimitAvailable()) {
            	policy.setAvailableLimit("Tersedia");
            }else {
            	policy.setAvailableLimit("Tidak Tersedia");
            }

            rider.setName(policyObj.getRiderName());
            rider.setRiderNo(policyObj.getRiderNo());
            rider.setCode(policyObj.getRiderCode());
            policyHolder.setName(policyObj.getPolicyHolder().getSurname());
            policyHolder.setDob(policyObj.getPolicyHolder().getDateOfBirth());
            policyHolder.setCardNo(policyObj.getPolicyNo());
            policyHolder.setGender(policyObj.getPolicyHolder().getGender());
            policyHolder.setStateId(policyObj.getPolicyHolder().getStateId());
            lifeAssured.setName(policyObj.getLifeAssured().getSurname());
            lifeAssured.setDob(policyObj.getLifeAssured().getDateOfBirth());
            lifeAssured.setCardNo(policyObj.getPolicyNo());
            lifeAssured.setGender(policyObj.getLifeAssured().getGender());
            room.setPrice(policyObj.getDailyLimit());
            room.setPlan(policyObj.getDetailLimit().get(0).getPlan());
            
            // The verifier name comes from the handler's principal field, while the hospital below
            // comes from a principal parsed from the message token.
            caseInformation.setDataVerifiedBy(principal.getUser().getName());
            caseInformation.setDataVerifiedAt(TimeUtil.getCurrentTimeStamp());
            caseInformation.setInformConsentAcknowledged(TimeUtil.getCurrentTimeStamp());
            // Replaces the admissionDate set earlier with a new timestamp taken here.
            caseInformation.setAdmissionDate(TimeUtil.getCurrentTimeStamp());
            caseInformation.setPlanName(policyObj.getDetailLimit().get(0).getPlanName());
            caseInformation.setPlanNameId(policyObj.getDetailLimit().get(0).getPlanNameId());

            /*
             * Prepare submission Id
             */
            String admissionId = AdmissionUtil.GenerateAdmissionId(state);
            // The admission id generated from the workflow state doubles as the TPA submission id
            // and reaches both admission lookups, directly or through getSubmissionId.
            tpa.setSubmissionId(admissionId);
            
            //get hospital id
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(message);
            // Hospital id and name come from the entity of the token's principal and are set on
            // the case, on the consent provider name and, through the case, on the admission
            // request.
            String entityId = userPrincipal.getEntity().getId();
            String entityName = userPrincipal.getEntity().getName();
            caseInformation.setHospitalId(entityId);
            caseInformation.setHospitalName(entityName);
            careInformation.setProviderName(entityName);
			
            //check whether the hospital is a PMN pilot
        	 AssociatedTPA[] prutopia = null;
        	 // Reads the hospital's associated TPAs and checks them for the pilot; a hospital that
        	 // fails is rejected before any admission data is fetched or saved.
        	 prutopia= caseService.readFromPrutopia(state, entityId);
        	 boolean isHospitalInPmn = caseService.checkIsPmnPilot(prutopia);
  	         if (!isHospitalInPmn) {
  	        	throw new HospitalNotSupportTPAException();
  	         }
        	
			//get admission data, from the pre-admission when a booking code is given
			Admission admReqBody = new Admission();
             // A non-null, non-empty booking code loads the admission from the pre-admission; a
             // null or empty code builds a request from the case fields filled above instead.
             if((caseCreateRequest.getBookingCode()!=null)&&(!caseCreateRequest.getBookingCode().isEmpty()))
             {
             	admReqBody = AdmissionService.getAdmissionDataFromPreAdmission(state, admissionId,entityId, caseCreateRequest.getBookingCode());
             }else
             {
            	 GetAdmissionReqDTO getAdmissionReq = new GetAdmissionReqDTO();
      			
                 // Every value is read back through caseInformation, so these reads depend on the
                 // parts having been linked into it earlier.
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
      		
             	admReqBody	= AdmissionService.getAdmissionData(state, getAdmissionReq);
                
             }
			// TPA name, code and phone come from the admission data, so the branch below follows
			// whichever TPA the admission resolved to.
			tpa.setName(admReqBody.getTpaName());
			tpa.setCode(admReqBody.getTpaCode());
			tpa.setPhone(admReqBody.getTpaPhone());
			
			//ADM and PMN go through the TPA integration, other TPAs only save the admission data
			String priorApprovalNo = null;
			// The code match ignores case. ADM or PMN go through the TPA integration, and only PMN
			// keeps the returned prior-approval number; for example, code "adm" calls the
			// integration and drops its result. Any other code only saves the admission.
			if(tpa.getCode().equalsIgnoreCase("ADM") || tpa.getCode().equalsIgnoreCase("PMN")) {
				priorApprovalNo = admissionService.hitTpaIntegration(state,admReqBody);
				if(tpa.getCode().equalsIgnoreCase("PMN")) {
					tpa.setPriorApprovalNo(priorApprovalNo);
				}
			}else {
				admissionService.saveAdmission(state,admReqBody);
			}

                // Stores the case under caseMetaId; the status code of the result decides whether
                // the BPM step runs.
                reply = caseService.createCaseEntity(state, reply, caseInformation, languageCode, caseMetaId);

                // Only status code 0 together with TPA code PMN triggers the BPM call. A false
                // result overwrites the reply with BPM_UNREACHABLE, and nothing here removes the
                // stored case.
                if(reply.getStatus().getCode() == 0 && admReqBody.getTpaCode().equalsIgnoreCase("PMN")) {
                 	if (!caseService.hitBpmCaseCreated(state,caseMetaId)) {
                 		ResponseUtil.set(reply, null, CustomStatus.BPM_UNREACHABLE, languageCode);
                 	}
                 }
		}  catch (ClientTokenException ex) {
			// A ClientTokenException is reported as code 2 with a fixed message and an empty body,
			// set directly on the status rather than through ResponseUtil.
			sLog.error("ERROR LOG : ",ex);
			reply.setBodyAsString(null);
			reply.getStatus().setCode(2);
			reply.getStatus().setMessage("Internal Server Error");
        }  catch (CustomException ex) {
        	// Custom exceptions carry their own status, which is written to the reply in the
        	// handler's language.
        	sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
        	// Any other exception maps to SERVER_ERROR.
        	sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
 
	}

	@NonBlocking
	@Override
	public void setAllowedOperation(List<String> permissions) {
        // Adds the operations of ADMISSION_PENDAFTARAN_BARU for each permission equal to its
        // permission string. Other permissions add nothing, and an empty list leaves
        // allowedOperations unchanged.
        for(String permission:permissions){
        	String[] grantedOperations = null;
        	if(SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)){
    			grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
    			Collections.addAll(allowedOperations, grantedOperations);
    		}
        }		
	}
}
