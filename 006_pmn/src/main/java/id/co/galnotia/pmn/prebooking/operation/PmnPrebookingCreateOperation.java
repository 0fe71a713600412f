/*
 * Creates a hospital prebooking case from a JSON request and writes the outcome into a reply
 * message. The hospital comes from the request for a SUPER_ADMIN caller and from the caller's own
 * entity for everyone else. The case is built from the request, a policy inquiry and a
 * customer-information lookup, and the nested parts are attached to the case before they are
 * filled. Later setters therefore change the attached objects in place. A TPA is then chosen, and
 * the code checks the pilot hospital, the TPA and duplicates before it persists the case and its
 * history and calls BPM. Exceptions become reply statuses in the catch blocks at the end of
 * process.
 */
package id.co.galnotia.pmn.prebooking.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.Tpa;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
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
import id.co.galnotia.pmn.model.pmncase.prebooking.create.PmnPrebookingCreateReq;
import id.co.galnotia.pmn.model.pmnconfig.HSToPMN;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;
import id.co.galnotia.pmn.prebooking.constant.QueryConstant;
import id.co.galnotia.pmn.prebooking.constant.SecurityConstant;
import id.co.galnotia.pmn.prebooking.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.prebooking.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.prebooking.exception.PrebookingNotSupportTPAException;
import id.co.galnotia.pmn.prebooking.exception.TPADetailNotFound;
import id.co.galnotia.pmn.prebooking.service.PmnPrebookingService;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.AdmissionUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnPrebookingCreateOperation extends StatelessMessageHandler {
  
	private static final long serialVersionUID = 4004714405734006314L;
	
	public PmnPrebookingCreateOperation() {
		super(true);
	}	

	/**
	 * Per-instance logger; several progress messages below are written at error level.
	 */
	private Logger sLog = LoggerFactory.getLogger(PmnPrebookingCreateOperation.class);

  /**
   * SUPPRESS_EXCEPTIONS makes JsonPath reads return null for a missing path instead of throwing,
   * so absent customer or policy fields come back as null values.
   */
  private static Configuration cfg = Configuration.defaultConfiguration()
		  .addOptions(Option.SUPPRESS_EXCEPTIONS);
  /**
   * Shared parse context, used for every field read from raw reply bodies in process.
   */
  private static ParseContext ctx = JsonPath.using(cfg);

  @NonBlocking
  @Override
  public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
    sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
    try {

      // A body that cannot be decoded throws here and ends in the generic SERVER_ERROR reply.
      PmnPrebookingCreateReq req =
    		  (PmnPrebookingCreateReq) Json.decodeValue(m.getBodyAsString(), PmnPrebookingCreateReq.class);
      Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
      String userType = userPrincipal.getUserType();
      String entityId = null;
      String entityName = null;
      Hospital hospital = new Hospital();
      // A SUPER_ADMIN may act for any hospital, so the id comes from the request and the name from
      // the hospital record's title. Other users are tied to their own entity, and both id and
      // name come from the token.
      if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
    	  entityId = req.getHospitalId();
    	  sLog.info("entityId:{}", entityId );
    	  Message<?> getHospitalName = DataEntityHelperPrutopia.queryEntity(inv,
    			  QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject().put("code", entityId));
        // An empty result array fails at index 0 and a bad body fails to decode; either way the
        // request is reported as HospitalNotAssociated.
        try {
	        hospital = ((Hospital[]) Json.decodeValue(getHospitalName.getBodyAsString(),
      			  Hospital[].class))[0];
        } catch (Exception e) {
          throw new HospitalNotAssociated();
        }
	        entityName = hospital.getTitle();
      } else {
    	  entityId = userPrincipal.getEntity().getId();
    	  entityName = userPrincipal.getEntity().getName();
    	  Message<?> getTPAProviderCodeLA = DataEntityHelperPrutopia.queryEntity(inv,
        		  QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject().put("code", entityId));
        try {
          hospital = ((Hospital[]) Json.decodeValue(getTPAProviderCodeLA.getBodyAsString(),
	        		  Hospital[].class))[0];
        } catch (Exception e) {
          throw new HospitalNotAssociated();
        }
      }

        // Records without a country default to Indonesia before the hospital is passed to BPM at
        // the end.
        if (null == hospital.getCountryCode()) {
          hospital.setCountryCode("ID");
          hospital.setCountryName("Indonesia");
        }

      PmnPrebookingService pmnPrebookingCreateService = new PmnPrebookingService();
      // Runs before any case data is built, so a rejected plan costs no further lookups.
      pmnPrebookingCreateService.checkPrebookingPlan(inv, req.getPolicyNo(), req.getAdmissionDatePlan());

	      // One UUID keys the case id, the "Pmn::Case::" meta id, the "Pmn::CaseHistory::" id and
	      // both create calls at the end.
	      String caseUUID = UUID.randomUUID().toString();
	      String caseMetaId = "Pmn::Case::" + caseUUID;
	
	      CaseInformation caseInformation = new CaseInformation();
	      caseInformation.setId(caseUUID);
	      caseInformation.setCaseId(caseMetaId);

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
	      CaseInformationRoomInformation roomInformation = new CaseInformationRoomInformation();
	      
	      // Room details are copied field by field from the request; a request without
	      // roomInformation fails here with the generic server error.
	      caseInformation.setRoomInformation(roomInformation);
	      roomInformation.setRoomClass(req.getRoomInformation().getRoomClass());
	      roomInformation.setPrice(req.getRoomInformation().getPrice());
	      roomInformation.setNumberOfBed(req.getRoomInformation().getNumberOfBed());
	      roomInformation.setRoomName(req.getRoomInformation().getRoomName());
	      roomInformation.setAsPlan(req.getRoomInformation().getAsPlan());
	      roomInformation.setRoomAssignmentNote(req.getRoomInformation().getRoomAssignmentNote());
      
	      caseInformation.setTreatment(treatment);
	      // Initial status "0.1", repeated in the single history entry written below.
	      caseInformation.setCaseStatus("0.1");
	      treatment.setCauseOfClaim(req.getCauseOfClaim());
	
	      // Searches by policy number within the resolved hospital and passes the original message
	      // along. Only the first match is used, and an empty result ends in SERVER_ERROR.
	      Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(inv, "pmnFindPolicy",
	              new JsonObject().put("type", "policyNumber").put("search", req.getPolicyNo()).put("hospitalId", entityId), m);
	
	      PolicyInquiryResponse policyObj = new PolicyInquiryResponse();
	      policyObj = ((PolicyInquiryResponse[]) Json.decodeValue(
	    		  replyFindPolicy.getBodyAsString(), PolicyInquiryResponse[].class))[0];
    
	      // The state id and date of birth come from this lookup, not from the policy inquiry.
	      Message<?> customerInformationObj = DataEntityHelperPrutopia.invokeEntity(inv, 
	      		"pmnGetCustomerInformation", new JsonObject().put("policyNo", req.getPolicyNo()));
	
	      sLog.error("END GET MASKING!!!!! : {}", customerInformationObj.getBodyAsString());
	      // The same body is parsed once per field. With exceptions suppressed, a missing la or ph
	      // entry gives null; for example, an empty ph array leaves phStateId null, and the holder
	      // fields are set to "-" below.
	      String laStateId = ctx.parse(customerInformationObj.getBodyAsString())
	    		  .read("$[0].la[0].stateId", String.class);
	      String laDateOfBirth = ctx.parse(customerInformationObj.getBodyAsString())
	    		  .read("$[0].la[0].dateOfBirth", String.class);
	      String phStateId = ctx.parse(customerInformationObj.getBodyAsString())
	    		  .read("$[0].ph[0].stateId", String.class);
	      String phDateOfBirth = ctx.parse(customerInformationObj.getBodyAsString())
	    		  .read("$[0].ph[0].dateOfBirth", String.class);
	
	      medicalRecord.setFollowUp(followUp);
	
	      // The claim type from the policy is later the key for choosing the hospital's default
	      // TPA.
	      caseInformation.setClaimType(policyObj.getClaimType());
	      caseInformation.setPatient(patient);
	      caseInformation.setInformedConsent(informedConsent);
	      caseInformation.setTpa(tpa);
	      caseInformation.setMedicalRecord(medicalRecord);
	      caseInformation.setPolicy(policy);
	      caseInformation.setStateIdSigned(req.getIsStateIdSigned());
	      caseInformation.setInformedConsentSigned(req.getIsInformedConsentSigned());
	
	      caseInformation.setLifeNo(policyObj.getLifeNo());
	      caseInformation.setCoverageNo(policyObj.getCoverageNo());
	      caseInformation.setClientId(policyObj.getClientId());
	      // clientId and clientNo both take the policy's client id.
	      caseInformation.setClientNo(policyObj.getClientId());
	      caseInformation.setAgentCode(policyObj.getAgentCode());
	
	      caseInformation.setPmnCaseHistoryId("Pmn::CaseHistory::" + caseUUID);
	      caseInformation.setPreviousDiagnoses(policyObj.getPreviousDiagnoses());
	      caseInformation.setEformSubmit(false);
	      caseInformation.setFlag(req.getFlag());
	      caseInformation.setPreviousDiagnosis(req.getPreviousDiagnosis());
	      caseInformation.setPreviousTreatmentDate(req.getPreviousTreatmentDate());
	      caseInformation.setDoctorCode(req.getDoctorCode());
	      caseInformation.setDoctorName(req.getDoctorName());
	      
	      // replacement data only applies to inpatient cases
	      if(caseInformation.getFlag().equalsIgnoreCase("inpatient")){
	    	  caseInformation.setReplacementFlag(req.getReplacementFlag());
	    	  caseInformation.setReasonReplacementIP(req.getReasonReplacementIP());
	      }
	      
	      // The patient is the life assured: name and gender come from the policy, and dob and
	      // state id from the customer lookup.
	      patient.setName(policyObj.getLifeAssured().getSurname());
	      patient.setDob(laDateOfBirth);
	      patient.setCardNo(policyObj.getPolicyNo());
	      patient.setGender(policyObj.getLifeAssured().getGender());
	      patient.setStateId(laStateId);
	      patient.setClientNo(policyObj.getClientId());
	      patient.setEmail(req.getPatient().getEmail());
	      patient.setPhone(req.getPatient().getPhone());
	
	      informedConsent.setPatientInformation(patientInformation);
	      informedConsent.setCareInformation(careInformation);
	      // Consenting-person details start as empty strings rather than null.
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
	
	      policy.setPolicyNo(req.getPolicyNo());
	      // Product code is the rider code followed by the first limit's plan; rider "R1" with
	      // plan "A" gives "R1A". An empty detailLimit list fails here with SERVER_ERROR.
	      policy.setProductCode(policyObj.getRiderCode() + policyObj.getDetailLimit().get(0).getPlan());
	      policy.setProductName(policyObj.getProductName());
	      policy.setStatus(policyObj.getPolicyStatusCode());
	      // Read from the raw inquiry body, so a missing dateFrom leaves the period null instead
	      // of throwing.
	      policy.setValidPeriod(ctx.parse(replyFindPolicy.getBodyAsString())
	    		  .read("$[0].detailLimit[0].dateFrom", String.class));
      
	      policy.setPolicyHolder(policyHolder);
	      policy.setLifeAssured(lifeAssured);
	      policy.setRoom(room);
	      policy.setRider(rider);
      
      
	      // Stores one of two fixed labels depending on whether the annual limit is available.
	      if (policyObj.getEligibility().isAnnualLimitAvailable()) {
	        policy.setAvailableLimit("Tersedia");
	      } else {
	        policy.setAvailableLimit("Tidak Tersedia");
	      }
      	rider.setName(policyObj.getRiderName());
      	rider.setRiderNo(policyObj.getRiderNo());
      	// The rider code set here is what the onboarding config is matched against in the TPA
      	// selection.
      	rider.setCode(policyObj.getRiderCode());
      	sLog.error("--TPA INFO-- 2 : {}", tpa);

  		// An absent or empty holder state id sets both state id and dob to "-", even if a date of
  		// birth was returned.
  		if (phStateId != null && !phStateId.isEmpty()) {
  			policyHolder.setStateId(phStateId);
  			policyHolder.setDob(phDateOfBirth);
  		}else {
  			policyHolder.setStateId("-");
  			policyHolder.setDob("-");
  		}
      
      
	      policyHolder.setName(policyObj.getPolicyHolder().getSurname());
	      policyHolder.setCardNo(policyObj.getPolicyNo());
	      policyHolder.setGender(policyObj.getPolicyHolder().getGender());
	      policyHolder.setContactNo(policyObj.getPolicyHolder().getContactNo());
	      policyHolder.setContactNo2(policyObj.getPolicyHolder().getContactNo2());
	      policyHolder.setClientId(policyObj.getPolicyHolder().getClientId());
	      
	      lifeAssured.setName(policyObj.getLifeAssured().getSurname());
	      lifeAssured.setDob(laDateOfBirth);
	      lifeAssured.setCardNo(policyObj.getPolicyNo());
	      lifeAssured.setGender(policyObj.getLifeAssured().getGender());
	      lifeAssured.setContactNo(policyObj.getLifeAssured().getContactNo());
	      lifeAssured.setContactNo2(policyObj.getLifeAssured().getContactNo2());
	      lifeAssured.setClientId(policyObj.getLifeAssured().getClientId());

	      room.setPrice(policyObj.getDailyLimit());
	      room.setPlan(policyObj.getDetailLimit().get(0).getPlan());
	      room.setIcuDay(policyObj.getIcuDay());
	      room.setIcuPrice(policyObj.getIcuPrice());
	      room.setPlanCode(policyObj.getDetailLimit().get(0).getPlanCode());
	      // Bed is copied only when it is non-null and non-empty, so a blank bed leaves the room's
	      // existing value untouched.
	      if(null != policyObj.getDetailLimit().get(0).getBed() && !"".equalsIgnoreCase(policyObj.getDetailLimit().get(0).getBed())) {
	    	  room.setBed(policyObj.getDetailLimit().get(0).getBed());
	      }
	      
	      // Uses the handler's principal field, not the userPrincipal decoded at the top of this
	      // method.
	      caseInformation.setDataVerifiedBy(principal.getUser().getName());
	      caseInformation.setDataVerifiedAt(TimeUtil.getCurrentTimeStamp());
	      caseInformation.setInformConsentAcknowledged(TimeUtil.getCurrentTimeStamp());
	      
	      // One generated admission id serves as both the submission id and the prior approval
	      // number.
	      String admissionId = AdmissionUtil.GenerateAdmissionId(inv);
	      tpa.setSubmissionId(admissionId);
	      tpa.setPriorApprovalNo(admissionId);
      
	      sLog.error("--DATA FOR CASE PREPARED-- : {}", Json.encode(caseInformation));
	          
    				sLog.info("entityId:{} , entityName:{}", entityId, entityName);

	      // back-dated prebookings take the requested date when one is given
			if(req.getIsBackDated()) {
				if (null != req.getPrebookingDate()) {
					caseInformation.setPrebookingDate(TimeUtil.toTime8601(
							TimeUtil.fromTimestampYyMmDdWithTime(req.getPrebookingDate())));
				}else {
					caseInformation.setPrebookingDate(TimeUtil.getCurrentTime8601());
				}
			}else {
				caseInformation.setPrebookingDate(TimeUtil.getCurrentTime8601());
			}

	      caseInformation.setAdmissionDatePlan(req.getAdmissionDatePlan());
	      caseInformation.setHospitalId(entityId);
	      caseInformation.setHospitalName(entityName);

	      careInformation.setProviderName(entityName);
			
		  // The associated TPAs are fetched once, then used both for the pilot check and for the
		  // insurer-TPA check further down.
		  AssociatedTPA[] associatedTPA = pmnPrebookingCreateService.checkAssociatedTPA(inv, entityId);
		  boolean isHospitalInPmn = pmnPrebookingCreateService.checkIsPmnPilot(associatedTPA);
		  
		            
	      sLog.error("--TPA INFO-- 3 : {}", tpa);
	

		  if(!isHospitalInPmn) {
			  throw new HospitalNotAssociated();
		  }
		  sLog.debug("--TPA INFO-- before set : {}", tpa);

			  // These two rider codes skip hospital TPA selection: the case gets code and name
			  // "PMN", plus the hotline and API key of the first SOS TPA record.
			  if (policyObj.getRiderCode().equalsIgnoreCase("H1Z3")
					  || policyObj.getRiderCode().equalsIgnoreCase("H1Z7")) {
		        Message<?> dbReplyTpaSOS =
		            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_SOS, new JsonObject());
		        Tpa tpaSOS = ((Tpa[]) Json.decodeValue(dbReplyTpaSOS.getBodyAsString(), Tpa[].class))[0];

		        tpa.setName("PMN");
		        tpa.setCode("PMN");
		        tpa.setPhone(tpaSOS.getHotline());
		        tpa.setApiKey(tpaSOS.getApiKey());
			  }else{
				  // Other riders start from the hospital's default TPA for the claim type. An
				  // empty onboarding config leaves that default unchanged.
				  Tpa getTpa = pmnPrebookingCreateService.getTpa(inv, entityId, caseInformation.getClaimType());
				  String tpaCode = getTpa.getTpaCode();
		
				Message<?> dbReplyGetHSToPMN = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_HS_TO_PMN_CONFIG, new JsonObject());
				if (!dbReplyGetHSToPMN.getBodyAsString().equalsIgnoreCase("[]")) {
					HSToPMN hstoPmn = ((HSToPMN[]) Json.decodeValue(dbReplyGetHSToPMN.getBodyAsString(),
							HSToPMN[].class))[0];

					String originalTpaCode = tpaCode;

					// route to PMN when the active onboarding config covers both the rider and the hospital
					if (hstoPmn.isActive() && hstoPmn.getRiderCode().contains(rider.getCode())
							&& hstoPmn.getHospitalCode().contains(entityId)) {
						tpaCode = "PMN";
					}
					sLog.info("HS Onboarding, original tpaCode:{}, final tpaCode:{}, riderCode:{}, hospitalId:{}",
							originalTpaCode, tpaCode, rider.getCode(), entityId);

					Tpa getNewTpa = null;

					// The lookup runs even when the code was not changed, so the default TPA's
					// name, code, hotline and API key are always refreshed from the TPA table when
					// a config exists.
					Message<?> dbTpaReply =
							DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_BY_CODE,
									new JsonObject().put("tpaCode", tpaCode));

					// A null, empty or "[]" reply means the chosen code has no TPA record, and the
					// request fails as TPADetailNotFound.
					if (dbTpaReply.getBodyAsString() == null || dbTpaReply.getBodyAsString().isEmpty()
							|| dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
						throw new TPADetailNotFound();
					}
					sLog.debug("dbTpaReply = {}", dbTpaReply.getBodyAsString());

					if (!dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
						getNewTpa = ((Tpa[]) Json.decodeValue(dbTpaReply.getBodyAsString(),
								Tpa[].class))[0];

						getTpa.setTpaName(getNewTpa.getTpaName());
						getTpa.setTpaCode(getNewTpa.getTpaCode());
						getTpa.setHotline(getNewTpa.getHotline());
						getTpa.setApiKey(getNewTpa.getApiKey());
					}
				}

	          // Whatever TPA was chosen is copied into the case's TPA object, which is already
	          // attached to the case.
	          tpa.setName(getTpa.getTpaName());
	          tpa.setCode(getTpa.getTpaCode());
	          tpa.setPhone(getTpa.getHotline());
	          tpa.setApiKey(getTpa.getApiKey());
			  }
		  sLog.debug("--TPA INFO-- after set : {}", tpa);

	      sLog.debug("--INFO TPA-- {}", tpa.getCode());
	      caseInformation.setTpa(tpa);
	            
	      // Reaching the duplicate check requires a pilot hospital, a TPA that the hospital is
	      // associated with, and a TPA code of PMN. Each failure throws its own exception.
	      boolean isInsurerTpaInHospitalTpa = pmnPrebookingCreateService
	              .checkIsInsurerTpaInHospitalTpa(tpa.getCode(), associatedTPA);
	
	      if(!isInsurerTpaInHospitalTpa) {
	        throw new HospitalNotSupportTPAException();
	      }
	      
	      if(!tpa.getCode().equalsIgnoreCase("PMN")) {
	          throw new PrebookingNotSupportTPAException();
	      }

          // Runs only after hospital, policy, dates and TPA are set on the case, so the check can
          // use the full case.
          pmnPrebookingCreateService.checkDuplicate(inv, caseInformation);

		  // look up the policy holder's HNWI / VIP status
		    List<String> listClientNum = new ArrayList<>();
			// Only the policy holder's client id is looked up.
			listClientNum.add(policyObj.getPolicyHolder().getClientId());
			
			List<CaseHnwiInformation> hnwi = pmnPrebookingCreateService.getDataInfromationVip(inv,listClientNum);
			
			// A null result leaves the hnwi flag unset. Otherwise it is true only when the first
			// record has VIP "Y" and status "HNWI", compared without regard to case.
			if(null != hnwi) {
				if("Y".equalsIgnoreCase(hnwi.get(0).getVip())
						&& "HNWI".equalsIgnoreCase(hnwi.get(0).getZstats())) {
					caseInformation.setHnwi(true);
				} else {
					caseInformation.setHnwi(false);
				}
			}
		  
	            
	      // The history entry is stamped with the current time, not the planned admission date.
	      String admissionDate8601 = TimeUtil.getCurrentTime8601();
	      List<CaseInformationCaseHistory> caseHistory = new ArrayList<>();
	      CaseInformationCaseHistory history = new CaseInformationCaseHistory();
	      history.setDate(admissionDate8601);
	      history.setStatus("0.1");
	      caseHistory.add(history);
	      caseInformation.setCaseHistory(caseHistory);

	      caseInformation.setServiceType(req.getServiceType()); 
	      
	      // The case entity is created before its history, and both use the same UUID.
	      pmnPrebookingCreateService.createCaseEntity(inv, caseInformation, caseUUID, caseMetaId);
	      pmnPrebookingCreateService.createCaseHistory(inv, caseUUID);
        
	      // BPM is called after the case is persisted. Either way the reply carries the encoded
	      // case; only the status shows whether BPM was reached.
	      if (pmnPrebookingCreateService.hitBpmCreatePrebooking(inv, caseInformation, hospital)) {
	        ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
	      } else {
	        ResponseUtil.set(reply, Json.encode(caseInformation), CustomStatus.BPM_UNREACHABLE,
	                languageCode);
	      }
    } catch (ClientTokenException ex) {
      // Token failures get a null body, status code 2 and a fixed message, set directly rather
      // than through ResponseUtil.
      this.sLog.error("ERROR LOG : ", ex);
      reply.setBodyAsString(null);
      reply.getStatus().setCode(2);
      reply.getStatus().setMessage("Internal Server Error");
    } catch (CustomException ex) {
      this.sLog.error("ERROR LOG : ", ex);
      // Custom exceptions carry their own status, which is passed through with a null body.
      ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
    } catch (Exception ex) {
      this.sLog.error("ERROR LOG : ", ex);
      // Any other failure, including decode errors and empty lookups, becomes SERVER_ERROR.
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }
  }
	
  @NonBlocking
  @Override
  public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
    // Builds a reply from the incoming message, lets the three-argument process fill it, and
    // returns it.
    Message<?> reply = m.reply();
    process(reply, m, inv);
    return reply;
  }
	
  @NonBlocking
  @Override
  public void setAllowedOperation(List<String> permissions) {
	    for (String permission : permissions) {
	      String[] grantedOperations = null;
	      // Only the prebooking permission grants operations; every matching entry adds that
	      // permission's operations to the inherited allowedOperations collection.
	      if (SecurityConstant.PREBOOKING_PREBOOKING.getPermission().equals(permission)) {
	    	  grantedOperations = SecurityConstant.PREBOOKING_PREBOOKING.getOperations();
	          Collections.addAll(allowedOperations, grantedOperations);
	      }
	    }
  }
}
