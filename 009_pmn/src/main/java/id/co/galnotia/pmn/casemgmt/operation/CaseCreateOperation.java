/*
 * Handles a case-create request message and answers on a reply message, taking one of two paths
 * after the hospital is resolved. A request with an admission id reopens a pre-booked case: the
 * case is updated, its admission rebuilt and saved, its status set to 1.1 and BPM notified. Any
 * other request builds a new CaseInformation from policy, customer and hospital lookups, checks it
 * against hospital, TPA and role rules, then stores the admission, the case and its history. Both
 * paths use getHSToPMNConfig to settle the TPA on the admission before it is used and
 * getSyariahFlag to choose the blank consent document. Exceptions are mapped to reply statuses in
 * a single catch chain at the end of process.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.service.AdmissionService;
import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.exception.UserDontHavePrivilege;
import id.co.galnotia.pmn.casemgmt.exception.UserNotSupportedTPA;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.ApplicationConstant;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.integration.exception.HospitalNotRegisteredInPMN;
import id.co.galnotia.pmn.integration.exception.HospitalNotSupportTPAException;
import id.co.galnotia.pmn.integration.exception.TpaNotSupportOutPatient;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.admission.GetAdmissionReqDTO;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.Tpa;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequest;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationCaseHistory;
import id.co.galnotia.pmn.model.pmncase.CaseInformationDiagnose;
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
import id.co.galnotia.pmn.model.pmncase.DischargeHistory;
import id.co.galnotia.pmn.model.pmncase.casecreate.CheckLmaUpload;
import id.co.galnotia.pmn.model.pmnconfig.HSToPMN;
import id.co.galnotia.pmn.model.policy.CustomerInfo;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.prebooking.exception.TPADetailNotFound;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.AdmissionUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless handler: the only per-instance state is the two service objects and the logger, so all
 * request data lives in locals of one process call.
 */
public class CaseCreateOperation extends StatelessMessageHandler {
	public CaseCreateOperation() {
		super(true);
	}


	/**
	 * Service objects shared by every request this instance handles; the methods here call them
	 * for case writes, document generation, BPM and mail, and admission saves and TPA integration.
	 */
	CaseService caseService		= new CaseService();
	AdmissionService admissionService = new AdmissionService();

	private static final long serialVersionUID = -9190028749923599043L;
	private Logger sLog = LoggerFactory.getLogger(CaseCreateOperation.class);
	/**
	 * With SUPPRESS_EXCEPTIONS, JsonPath reads of a path that does not exist return null instead
	 * of throwing, which is why the state ids, birth dates and CustomerInfo values read below can
	 * be null.
	 */
	private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext ctx = JsonPath.using(cfg);
	
	public static final String op = "PMN_CASE";

	@NonBlocking
	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context invocation) {
		Message<?> reply = message.reply();
		process(reply, message, invocation);
		return reply;
	}

	@NonBlocking
	@Override
	public void process(Message<?> reply, Message<?> message, StatelessFunction.Context invocation) {
		sLog.info("Received request case-create: {} {}", message.getOperation(), message.getBodyAsString());
		try {
			// One UUID feeds every id of a new case. For a UUID u the case id is "Pmn::Case::u",
			// the history id is "Pmn::CaseHistory::u", and u itself is handed to createCaseEntity
			// and createCaseHistory. The pre-booking path does not use these ids.
			final String caseUUID = UUID.randomUUID().toString();
			final String caseMetaId = "Pmn::Case::"+caseUUID;
	
			CaseCreateRequest caseCreateRequest = new CaseCreateRequest();

			// A body that does not decode into CaseCreateRequest throws a Vert.x DecodeException,
			// which is not a CustomException, so the reply becomes SERVER_ERROR.
			caseCreateRequest = Json.decodeValue(message.getBodyAsString(),CaseCreateRequest.class);

			// Time of Admission
			String admissionDate = TimeUtil.getCurrentTimeStamp();
			// Both formats hold the current time. admissionDate can later be replaced by a
			// backdated value, but admissionDate8601 is only used for the first history entry, so
			// that entry always carries the real creation time.
			String admissionDate8601 = TimeUtil.getCurrentTime8601();

			boolean syariahFlag;

			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(message);
			final String userType = userPrincipal.getUserType();
			String entityId = null;
			String entityName = null;
			
			Hospital hospital = new Hospital();

			// A SUPER_ADMIN names the hospital in the request and the name is taken from the
			// hospital record; any other user is bound to the entity in its token, whose name
			// comes from the token. In both cases an empty lookup result makes index 0 throw, and
			// that is turned into HospitalNotAssociated.
			if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
				entityId = caseCreateRequest.getHospitalId();
				sLog.info("entityId:{}",entityId);
				final Message<?> getHospitalName = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject().put("code", entityId));
				try {
					hospital = Json.decodeValue(getHospitalName.getBodyAsString(), Hospital[].class)[0];
				} catch (Exception e) {
					throw new HospitalNotAssociated(); 
				}
				entityName = hospital.getTitle();
			} else {
				entityId = userPrincipal.getEntity().getId();
				entityName = userPrincipal.getEntity().getName();
				sLog.info("ERROR DISINI -----------------------------------------");
				sLog.info("entityId:{}",entityId);

				final Message<?> getTPAProviderCodeLA = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_HOSPITAL_BY_CODE, new JsonObject().put("code", entityId));
				sLog.info("getTPAProviderCodeLA :{}",getTPAProviderCodeLA.getBodyAsString());
				try {
					hospital = Json.decodeValue(getTPAProviderCodeLA.getBodyAsString(), Hospital[].class)[0];
				} catch (Exception e) {
					throw new HospitalNotAssociated(); 
				}
			}

			// Hospitals stored without a country are treated as "RI" / "Indonesia" for everything
			// that receives this Hospital object later, such as the BPM calls.
			if(null == hospital.getCountryCode()){
				hospital.setCountryCode("RI");
				hospital.setCountryName("Indonesia");
			}

			sLog.info("entityId:{} , entityName:{}",entityId , entityName);

			/** PRE-BOOKING **/
			if(null != caseCreateRequest.getAdmissionId() && caseCreateRequest.getAdmissionId().length() > 0) {

				// The pre-booking path is chosen only when admissionId is non-null and non-empty;
				// an empty string falls through to new-case creation.
				sLog.info("pmnCaseCreate from prebooking, admissionId: {}, flag {}", caseCreateRequest.getAdmissionId(), caseCreateRequest.getFlag());

				Admission admReqBody = new Admission();
				// Map admission entity from pre-booking

				//GET ADMISSION
				final Message<?> getAdmReqBody = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_ADMISSION_REQ_BODY_FOR_PREBOOKINGCASE, new JsonObject().put("admissionId", caseCreateRequest.getAdmissionId()));
				// The pre-booking admission row supplies the existing case id and the data used to
				// rebuild the admission; an unknown admission id gives an empty array, and index 0
				// then throws, ending in SERVER_ERROR.
				GetAdmissionReqDTO getAdmissionReq = Json.decodeValue(getAdmReqBody.getBodyAsString(), GetAdmissionReqDTO[].class)[0];

				//UPDATE CASE
				sLog.info("------------------------------UPDATE CASE------------------------------");
				// The stored case is updated from the request before the admission is rebuilt, so
				// the case re-read further down already reflects this request.
				caseService.updateCase(invocation, getAdmissionReq.getCaseId(), caseCreateRequest, true);
				
				//SAVE ADMISSION
				admReqBody = AdmissionService.getAdmissionData(invocation,getAdmissionReq);
				// The open-case check uses the policy number from the rebuilt admission, so it
				// must come after getAdmissionData.
				caseService.CheckCaseIsOpen(invocation, admReqBody.getPolicyNumber());
				
				// Get rider from pmn case
				final Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_RIDER_FROM_PMN_CASE, new JsonObject().put("admissionId", caseCreateRequest.getAdmissionId()));
				CaseInformationPolicyRider rider = new CaseInformationPolicyRider();
				// When the case has no rider row, the body is "[]" and an empty rider is used, so
				// the HS rider match in getHSToPMNConfig runs against an unset code.
				if(!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
					rider = Json.decodeValue(dbReply.getBodyAsString(), CaseInformationPolicyRider[].class)[0];
				}

				// The TPA fields on admReqBody may be overwritten by the HS configuration, so this
				// call has to come before saveAdmission for the saved admission to carry the final
				// TPA.
				getHSToPMNConfig(invocation, entityId, rider, admReqBody);
				admissionService.saveAdmission(invocation, admReqBody);

				//UPDATE DATE CASE
				final Message<?> updateCaseDate = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.UPDATE_CASE_ADMISSIONDATE,
						new JsonObject()
								.put("caseId", getAdmissionReq.getCaseId())
								.put("admissionDate", admissionDate));
				
				// END UPDATE DATE
				CheckLmaUpload checkLmaUpload = Json.decodeValue(updateCaseDate.getBodyAsString(), CheckLmaUpload[].class)[0];
				// The row returned by the admission-date update carries the LMA upload value; TPA
				// integration with stage 2 is called only when that value is non-empty and the
				// request flag is inpatient, compared ignoring case.
				if(checkLmaUpload.getLmaUpload().length() > 0 && caseCreateRequest.getFlag().equalsIgnoreCase("inpatient")) {
					sLog.info("pmnCaseCreate from prebooking, update admissions status to 2, admissionId: {}", caseCreateRequest.getAdmissionId());
					caseService.hitTpaIntegration(invocation,2,caseCreateRequest.getAdmissionId());
				}

				//UPDATE CASE STATUS
				DataEntityHelperPrutopia.invokeEntity(invocation, "pmnUpdateCaseStatus", new JsonObject()
						.put("caseId", getAdmissionReq.getCaseId())
						.put("caseStatus", "1.1"));


				//GET PMN CASE INFORMATION
				final Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_PMNCASE_BY_CASE_ID, new JsonObject().put("caseId", getAdmissionReq.getCaseId()));
				// The case is re-read after all updates, so ci holds the stored state that feeds
				// the syariah check, document generation, mail and BPM.
				CaseInformation ci = Json.decodeValue(getCaseInformation.getBodyAsString(), CaseInformation[].class)[0];

				//SYARIAH FLAG
				syariahFlag = getSyariahFlag(invocation,ci.getPolicy().getRider().getCode());


				// Inpatient cases get a blank daily-monitoring document; any other flag gets a
				// blank informed consent, plus a blank accident chronology when the service-type
				// flag is in TYPE_OF_SERVICE_ACCIDENT. totalBilling is set only on the in-memory
				// ci (request value, or "0" when missing or empty), so it reaches the reply and
				// BPM but is not written here.
				if(ci.getFlag().equalsIgnoreCase("inpatient")) {

					//Generate Daily Monitoring
					if(null != caseCreateRequest.getTotalBilling() && caseCreateRequest.getTotalBilling().length() > 0) {
						ci.setTotalBilling(caseCreateRequest.getTotalBilling());
					}else {
						ci.setTotalBilling("0");
					}

					caseService.hitGenerateDocumentDailyMonitoringBlank(invocation, ci.getCaseId());
				}else {

					//Generate Inform Consent Blank
					caseService.hitGenerateInformConsentBlank(invocation, ci.getCaseId(), ci.getTpa().getSubmissionId(), syariahFlag);

					//GENERATE CHRONOLOGICAL FOR ACCIDENT
					if (Arrays.asList(ApplicationConstant.TYPE_OF_SERVICE_ACCIDENT).contains(ci.getServiceType().getFlag())) {
						caseService.hitGenerateChronologicalAccidentBlank(invocation, ci.getCaseId(),ci.getTpa().getSubmissionId());
					}
	
				}

				caseService.sendMailHnwiOpenCase(invocation, ci);

				// Hit BPM
				if(caseService.hitBpmCaseCreatedFromPrebooking(invocation, ci,hospital,caseCreateRequest.getDiagnoseFlagPrebooking())) {
					// The reply body is the case either way; only the status tells the caller
					// whether BPM accepted the call (SUCCESS) or not (BPM_UNREACHABLE).
					ResponseUtil.set(reply, Json.encode(ci), GeneralStatus.SUCCESS, languageCode);
				} else {
					ResponseUtil.set(reply, Json.encode(ci), CustomStatus.BPM_UNREACHABLE, languageCode);
				}
				

				/** NON BOOKING PROCESS **/
			} else {
				// New-case path. When the request has no flag the case defaults to "inpatient". An
				// "outpatient" flag, compared ignoring case, also copies the service type and the
				// billing total; for example an empty totalBilling is stored as "0".
				CaseInformation caseInformation = new CaseInformation();
				caseInformation.setDoctorCode(caseCreateRequest.getDoctorCode());
				caseInformation.setDoctorName(caseCreateRequest.getDoctorName());
				if (caseCreateRequest.getFlag() != null) {
					caseInformation.setFlag(caseCreateRequest.getFlag());
					if (caseCreateRequest.getFlag().equalsIgnoreCase("outpatient")) {
						if (null != caseCreateRequest.getTotalBilling()
								&& caseCreateRequest.getTotalBilling().length() > 0) {
							caseInformation.setTotalBilling(caseCreateRequest.getTotalBilling());
						} else {
							caseInformation.setTotalBilling("0");
						}
						caseInformation.setServiceType(caseCreateRequest.getServiceType());
					}
				} else {
					caseInformation.setFlag("inpatient");
				}

				caseInformation.setPreviousDiagnosis(caseCreateRequest.getPreviousDiagnosis());
				caseInformation.setPreviousTreatmentDate(caseCreateRequest.getPreviousTreatmentDate());
				caseInformation.setDoctorName(caseCreateRequest.getDoctorName());
				caseInformation.setDoctorCode(caseCreateRequest.getDoctorCode());

				caseInformation.setId(caseUUID);
				caseInformation.setCaseId(caseMetaId);
	
				// These sub-objects are attached to caseInformation by reference and filled in
				// afterwards, so later setter calls on them are still visible through
				// caseInformation when it is saved and encoded.
				CaseInformationInformedConsent informedConsent = new CaseInformationInformedConsent();
				CaseInformationInformedConsentPatient patientInformation = new CaseInformationInformedConsentPatient();
				CaseInformationInformedConsentCare careInformation = new CaseInformationInformedConsentCare();
				CaseInformationPatient patient = new CaseInformationPatient();
				CaseInformationTpa tpa2 = new CaseInformationTpa();
				CaseInformationMedicalRecord medicalRecord = new CaseInformationMedicalRecord();
				CaseInformationPolicy policy = new CaseInformationPolicy();
				CaseInformationFollowup followUp = new CaseInformationFollowup();
				CaseInformationPolicyHolder policyHolder = new CaseInformationPolicyHolder();
				CaseInformationPolicyLifeAssured lifeAssured = new CaseInformationPolicyLifeAssured();
				CaseInformationPolicyRoom room = new CaseInformationPolicyRoom();
				CaseInformationPolicyRider rider = new CaseInformationPolicyRider();
				CaseInformationTreatment treatment = new CaseInformationTreatment();
	
				//Roll over for room info
				CaseInformationRoomInformation roomInformation = new CaseInformationRoomInformation();
				caseInformation.setRoomInformation(roomInformation);
				// getRoomInformation() and, further on, getPatient() are dereferenced directly, so
				// a request without either ends in SERVER_ERROR.
				roomInformation.setRoomClass(caseCreateRequest.getRoomInformation().getRoomClass());
				roomInformation.setPrice(caseCreateRequest.getRoomInformation().getPrice());
				roomInformation.setNumberOfBed(caseCreateRequest.getRoomInformation().getNumberOfBed());
				roomInformation.setRoomName(caseCreateRequest.getRoomInformation().getRoomName());
				roomInformation.setAsPlan(caseCreateRequest.getRoomInformation().getAsPlan());
				roomInformation.setRoomAssignmentNote(caseCreateRequest.getRoomInformation().getRoomAssignmentNote());
	
				caseInformation.setTreatment(treatment);
				treatment.setCauseOfClaim(caseCreateRequest.getCauseOfClaim());
	
				sLog.error("--TPA INFO-- 1 : {}",tpa2);

				// get policy information
				final Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(invocation, "pmnFindPolicy", new JsonObject().put("type", "policyNumber").put("search", caseCreateRequest.getPolicyNo()).put("hospitalId",entityId), message);
				PolicyInquiryResponse policyObj = new PolicyInquiryResponse();
				policyObj = Json.decodeValue(replyFindPolicy.getBodyAsString(), PolicyInquiryResponse[].class)[0];
				sLog.info("Policy inquiry in case operation : {}", Json.encode(policyObj));

				Message<?> customerInformationObj = DataEntityHelperPrutopia.invokeEntity(invocation, "pmnGetCustomerInformation",
						new JsonObject()
						.put("policyNo", caseCreateRequest.getPolicyNo()));

				sLog.error("END GET MASKING!!!!! : {}",customerInformationObj.getBodyAsString());
	
				// Each read parses the customer-information body again; with suppressed exceptions
				// a missing la or ph entry yields null rather than failing.
				String laStateId=ctx.parse(customerInformationObj.getBodyAsString())
						.read("$[0].la[0].stateId", String.class);
	
				String laDateOfBirth=ctx.parse(customerInformationObj.getBodyAsString())
						.read("$[0].la[0].dateOfBirth", String.class);
	
				String phStateId=ctx.parse(customerInformationObj.getBodyAsString())
						.read("$[0].ph[0].stateId", String.class);
	
				String phDateOfBirth=ctx.parse(customerInformationObj.getBodyAsString())
						.read("$[0].ph[0].dateOfBirth", String.class);
	
				// Policy holder and main life assured come from a second source, read through
				// DataEntityHelperAlternate; these records supply only the addresses set below.
				final Message<?> dataPolicyHolder=DataEntityHelperAlternate.queryEntity(invocation, QueryConstant.GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO,
						new JsonObject()
								.put("policyNo", caseCreateRequest.getPolicyNo()));
	
				CustomerInfo policyHolderInformation = ctx.parse(dataPolicyHolder.getBodyAsString())
						.read("$[0].ph[0]", CustomerInfo.class);
	
				CustomerInfo lifeAssuredInformation = ctx.parse(dataPolicyHolder.getBodyAsString())
						.read("$[0].la[0]", CustomerInfo.class);
	
				// Followup
				medicalRecord.setFollowUp(followUp);
	
				caseInformation.setClaimType(policyObj.getClaimType());
				caseInformation.setPatient(patient);
				caseInformation.setInformedConsent(informedConsent);
				caseInformation.setTpa(tpa2);
				caseInformation.setMedicalRecord(medicalRecord);
				caseInformation.setPolicy(policy);
				caseInformation.setStateIdSigned(caseCreateRequest.getIsStateIdSigned());
				caseInformation.setInformedConsentSigned(caseCreateRequest.getIsInformedConsentSigned());
				caseInformation.setLifeNo(policyObj.getLifeNo());
				caseInformation.setCoverageNo(policyObj.getCoverageNo());
				caseInformation.setClientId(policyObj.getClientId());
				// Both clientId and clientNo are filled from the policy's client id.
				caseInformation.setClientNo(policyObj.getClientId());
				caseInformation.setAgentCode(policyObj.getAgentCode());
				caseInformation.setPmnCaseHistoryId("Pmn::CaseHistory::"+caseUUID);
				caseInformation.setContinueFromPrebooking(false);
	
				// Replacement flag and reason are copied only for inpatient cases, so they stay
				// unset on outpatient cases.
				if(caseInformation.getFlag().equalsIgnoreCase("inpatient")){
					caseInformation.setReplacementFlag(caseCreateRequest.getReplacementFlag());
					caseInformation.setReasonReplacementIP(caseCreateRequest.getReasonReplacementIP());
				}

				// Diagnoses and discharge history are paired by position over the shorter list.
				// For example, with 3 diagnoses and 2 discharges only indexes 0 and 1 are
				// compared. When both names are non-empty and equal after trimming and ignoring
				// case (for example "Typhoid " and "typhoid"), the discharge's previous date is
				// copied onto the diagnosis; unmatched or extra items keep their own date.
				List<CaseInformationDiagnose> diagnose = policyObj.getPreviousDiagnoses();
				List<DischargeHistory> dischargeHistory = policyObj.getDischargeHistory();

				if(dischargeHistory != null && diagnose != null) {
					int dataLength = dischargeHistory.size();
					if(dataLength > diagnose.size()) {
						dataLength = diagnose.size();
					}

					for(int i = 0; i < dataLength; i++) {
						// guards against incomplete diagnose data
						try {
							sLog.info("Diagnose {}", Json.encode(diagnose));
							if(diagnose.get(i).getDiagnoseName() != null && dischargeHistory.get(i).getDiagnoseName() != null && !diagnose.get(i).getDiagnoseName().equalsIgnoreCase("") && !dischargeHistory.get(i).getDiagnoseName().equalsIgnoreCase("")) {
								if(diagnose.get(i).getDiagnoseName().trim().equalsIgnoreCase(dischargeHistory.get(i).getDiagnoseName().trim())) {
									diagnose.get(i).setDischargeDate(dischargeHistory.get(i).getPreviousDischargeDate());
								}
							}
						}catch (Exception e) {
							sLog.error("temp solution", e);
						}
					}
				}else {
					// When either list is missing, every diagnosis that exists gets an empty
					// discharge date.
					if(diagnose != null) {
						for(int i = 0; i < diagnose.size(); i++) {
							diagnose.get(i).setDischargeDate("");
						}
					}
				}

				caseInformation.setPreviousDiagnoses(diagnose);
				
				// eformSubmit is set to false only for outpatient cases; inpatient cases leave it
				// unset here.
				if(caseInformation.getFlag().equalsIgnoreCase("outpatient")) {
					caseInformation.setEformSubmit(false);
				}
				
	
				// The patient is the life assured: name and gender come from the policy result,
				// while birth date and state id come from the customer-information body read
				// above.
				patient.setName(policyObj.getLifeAssured().getSurname());
				patient.setDob(laDateOfBirth);
				patient.setCardNo(policyObj.getPolicyNo());
				patient.setGender(policyObj.getLifeAssured().getGender());
				patient.setStateId(laStateId);
				patient.setClientNo(policyObj.getClientId());
				patient.setEmail(caseCreateRequest.getPatient().getEmail());
				patient.setPhone(caseCreateRequest.getPatient().getPhone());
	
				informedConsent.setPatientInformation(patientInformation);
				informedConsent.setCareInformation(careInformation);
	
				// The representative fields of the informed consent start as empty strings rather
				// than null.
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
				// The product code joins the rider code and the first detail limit's plan; for
				// example rider "R1" with plan "B" gives "R1B". An empty detailLimit list throws
				// here and ends in SERVER_ERROR.
				policy.setProductCode(policyObj.getRiderCode()+(policyObj.getDetailLimit().get(0).getPlan()));
				policy.setProductName(policyObj.getProductName());
				policy.setStatus(policyObj.getPolicyStatusCode());
				// The valid period is read straight from the raw policy JSON (dateFrom of the
				// first detail limit), not from policyObj.
				policy.setValidPeriod((String)ctx.parse(replyFindPolicy.getBodyAsString())
						.read("$[0].detailLimit[0].dateFrom", String.class));
				policy.setPolicyHolder(policyHolder);
				policy.setLifeAssured(lifeAssured);
				policy.setRoom(room);
				policy.setRider(rider);
	
				// The available-limit text is one of two fixed strings, chosen by whether the
				// policy's annual limit is available.
				if(policyObj.getEligibility().isAnnualLimitAvailable()){
					policy.setAvailableLimit("Tersedia");
				}
				else{
					policy.setAvailableLimit("Tidak Tersedia");
				}
	
				// The rider code is filled here and is used later by getHSToPMNConfig, the
				// admission request and the syariah lookup, so it must be set before those calls.
				rider.setName(policyObj.getRiderName());
				rider.setRiderNo(policyObj.getRiderNo());
				rider.setCode(policyObj.getRiderCode());
	
				sLog.error("--TPA INFO-- 2 : {}",tpa2);
	
	
				// policy holder state id and date of birth, "-" when not available
				if(phStateId!=null && !phStateId.isEmpty()) {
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
				// With suppressed exceptions a missing $[0].ph[0] or $[0].la[0] gives a null
				// CustomerInfo, and reading its address then throws, ending in SERVER_ERROR.
				policyHolder.setAddress(policyHolderInformation.getAddress());
	
				lifeAssured.setName(policyObj.getLifeAssured().getSurname());
				lifeAssured.setDob(laDateOfBirth);
				lifeAssured.setCardNo(policyObj.getPolicyNo());
				lifeAssured.setGender(policyObj.getLifeAssured().getGender());
				lifeAssured.setContactNo(policyObj.getLifeAssured().getContactNo());
				lifeAssured.setContactNo2(policyObj.getLifeAssured().getContactNo2());
				lifeAssured.setClientId(policyObj.getLifeAssured().getClientId());
				lifeAssured.setAddress(lifeAssuredInformation.getAddress());
	
				room.setPrice(policyObj.getDailyLimit());
				room.setPlan(policyObj.getDetailLimit().get(0).getPlan());
				room.setIcuDay(policyObj.getIcuDay());
				room.setIcuPrice(policyObj.getIcuPrice());
				room.setPlanCode(policyObj.getDetailLimit().get(0).getPlanCode());
	
				// The bed is set only when the first detail limit has a non-empty value; otherwise
				// the room keeps whatever default it has.
				if(null != policyObj.getDetailLimit().get(0).getBed() && !"".equalsIgnoreCase(policyObj.getDetailLimit().get(0).getBed())) {
					room.setBed(policyObj.getDetailLimit().get(0).getBed());
				}
	
				// The verifier name comes from the inherited principal field, not from
				// userPrincipal resolved above.
				caseInformation.setDataVerifiedBy(principal.getUser().getName());
				caseInformation.setDataVerifiedAt(TimeUtil.getCurrentTimeStamp());
				caseInformation.setInformConsentAcknowledged(TimeUtil.getCurrentTimeStamp());

				// Generate admission id
				final String admissionId = AdmissionUtil.GenerateAdmissionId(invocation);
	
				tpa2.setSubmissionId(admissionId);

				sLog.error("--DATA FOR CASE PREPARED-- : {}", Json.encode(caseInformation));
				//if its backdated
				if(caseCreateRequest.getIsBackDated() && caseCreateRequest.getAdmissionDate() !=null && userType.equalsIgnoreCase("SUPER_ADMIN") ){
					admissionDate = caseCreateRequest.getAdmissionDate()+".000";
					sLog.info("admissionDate: {}", admissionDate);
				} else if(caseCreateRequest.getIsBackDated() && caseCreateRequest.getAdmissionDate() !=null && !userType.equalsIgnoreCase("SUPER_ADMIN")){
					throw new UserDontHavePrivilege();
				}
				caseInformation.setAdmissionDate(admissionDate);
	
				// add timeline update if status updated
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
	
	
				// set pchc attribute to CaseInformation
				if(policyObj.getPchc()!= null && policyObj.getPchc().size() > 0) {
					caseInformation.setPchc(policyObj.getPchc());
				}
				
				// checking is pmn pilot
				AssociatedTPA[] prutopia = caseService.readFromPrutopia(invocation, entityId);
				
				boolean isHospitalInPmn = caseService.checkIsPmnPilot(prutopia);

				sLog.error("--TPA INFO-- 3 : {}",tpa2);

				if (!isHospitalInPmn) {
					throw new HospitalNotRegisteredInPMN();
				}

				//Get All Data Admission
				Admission admReqBody = new Admission();
				//Check Apakah admission Base dari Pre Booking Atau langsung
				if (caseCreateRequest.getBookingCode() != null && !caseCreateRequest.getBookingCode().isEmpty()) {
					//mapping plan from prebooking
					admReqBody = AdmissionService.getAdmissionDataFromPreAdmission(invocation,admissionId,entityId,caseCreateRequest.getBookingCode(),policyObj.getClaimType(),caseInformation);
					tpa2.setBookingCode(caseCreateRequest.getBookingCode());
				}else{
			
					// Every field here is read back from caseInformation, so this block relies on
					// patient, policy, rider and submission id already being filled in.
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
					 //if its backdated
					 if(caseCreateRequest.getIsBackDated() && caseCreateRequest.getAdmissionDate() !=null && userType.equalsIgnoreCase("SUPER_ADMIN") ){
						getAdmissionReq.setIsBackDated(caseCreateRequest.getIsBackDated());
						getAdmissionReq.setAdmissionDate(caseCreateRequest.getAdmissionDate());
					 } else if(caseCreateRequest.getIsBackDated() && caseCreateRequest.getAdmissionDate() !=null && !userType.equalsIgnoreCase("SUPER_ADMIN")){
						throw new UserDontHavePrivilege();
					 }
					sLog.info("--ADMISSION DATA-- {}",getAdmissionReq.getAdmissionId());
					admReqBody = AdmissionService.getAdmissionData(invocation, getAdmissionReq);
				}

				sLog.info("--TPA INFO 3-- : {}",Json.encode(tpa2));	
				
				
				// Runs before the TPA fields are copied into tpa2, so a switch to PMN by the HS
				// configuration decides which TPA the case records and which rules below apply.
				getHSToPMNConfig(invocation, entityId, rider, admReqBody);

				tpa2.setName(admReqBody.getTpaName());
				tpa2.setCode(admReqBody.getTpaCode());
				tpa2.setPhone(admReqBody.getTpaPhone());
				tpa2.setApiKey(admReqBody.getApiKey());

				sLog.info("--TPA INFO 4-- : name:{} code:{}", tpa2.getName(), tpa2.getCode());
				
				// SOS TPA only supports inpatient
				if(caseInformation.getFlag().equalsIgnoreCase("outpatient")) {
					if(tpa2.getCode().equalsIgnoreCase("SOS")
							) {
						throw new TpaNotSupportOutPatient();
					}
				}
			
				
				// Get deductible for the policy
				final Message<?> dbReplyGetDeductible = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_DEDUCTIBLE, new JsonObject().put("policyNo", caseCreateRequest.getPolicyNo()));
				// The deductible is set only when the policy has a deductible row; otherwise the
				// room keeps no deductible.
				if(!dbReplyGetDeductible.getBodyAsString().equalsIgnoreCase("[]")) {
					CaseInformationPolicyRoom getDeductible = Json.decodeValue(dbReplyGetDeductible.getBodyAsString(), CaseInformationPolicyRoom[].class)[0];
					room.setDeductible(getDeductible.getDeductible());
				}
				
				
				sLog.debug("--TPA INFO-- after set : {}",tpa2.getCode());

				// super admin may only use the PMN TPA
				if(!tpa2.getCode().equalsIgnoreCase("PMN") && userType.equalsIgnoreCase("SUPER_ADMIN")) {
					throw new UserNotSupportedTPA();
				}
				
				sLog.debug("--INFO TPA-- {}",tpa2.getCode());
				
				caseInformation.setTpa(tpa2);
				// checking the hospital supports the insurer's TPA
				boolean isInsurerTpaInHospitalTpa = caseService.checkIsInsurerTpaInHospitalTpa(admReqBody.getTpaCode(), prutopia);
				if(!isInsurerTpaInHospitalTpa) {
					throw new HospitalNotSupportTPAException();
				}

				//Checking Apakah case open
				caseService.CheckCaseIsOpen(invocation, caseInformation.getPolicy().getPolicyNo());

				// ADM and PMN go through TPA integration, other TPAs only save the admission
				String priorApprovalNo = null;
				// ADM and PMN, compared ignoring case, go through TPA integration. Only PMN then
				// stores the prior-approval number on the TPA and saves the admission. Every other
				// TPA code only saves the admission.
				if(tpa2.getCode().equalsIgnoreCase("ADM") || tpa2.getCode().equalsIgnoreCase("PMN")) {
					sLog.info("--TPA PROVIDER CODE-- : {}", admReqBody.getTpaProviderCode());
					// TPA Stage update
					priorApprovalNo = admissionService.hitTpaIntegration(invocation, admReqBody, caseInformation);
					if(tpa2.getCode().equalsIgnoreCase("PMN")) {
						// temporary solution bypass
						if(priorApprovalNo == null)
							priorApprovalNo = "PA191301TEST";

						tpa2.setPriorApprovalNo(priorApprovalNo);
						admissionService.saveAdmission(invocation, admReqBody);
					}
				} else {

					sLog.info("--TPA PROVIDER CODE-- : {}", admReqBody.getTpaProviderCode());
					// Admission Stage update
					admissionService.saveAdmission(invocation, admReqBody);
				}
				
				// The VIP lookup uses only the policy holder's client id and reads the first
				// result. A null result leaves the hnwi field unset; otherwise hnwi is true only
				// for vip "Y" together with zstats "HNWI", both compared ignoring case.
				List<String> listClientNum = new ArrayList<>();
				listClientNum.add(policyObj.getPolicyHolder().getClientId());
				
				List<CaseHnwiInformation> hnwi = caseService.getDataInfromationVip(invocation, listClientNum);

				if(null != hnwi) {
					if("Y".equalsIgnoreCase(hnwi.get(0).getVip()) && "HNWI".equalsIgnoreCase(hnwi.get(0).getZstats())) {
						caseInformation.setHnwi(true);
					} else {
						caseInformation.setHnwi(false);
					}
				}

				sLog.info("START CREATE CASE ENTITY ");
				sLog.info("--CASE INFORMATION-- {}", caseInformation.getCaseId());
				// The case entity is written before its history, and both use the same UUID whose
				// history id was set on the case earlier.
				caseService.createCaseEntity(invocation, caseInformation,caseUUID,caseMetaId);
				sLog.info("END CREATE CASE ENTITY caseId:{} admissionId:{}", caseMetaId, caseInformation.getTpa().getSubmissionId());
	
				//CREATE PMN CASE CASE HISTORY
				caseService.createCaseHistory(invocation, caseUUID);

				sLog.info("START HIT BPM");
				//update PMN Pre Admission Active status to false
				if(reply.getStatus().getCode() == 0) {
					if (caseCreateRequest.getBookingCode() != null && !caseCreateRequest.getBookingCode().isEmpty()) {
						sLog.info("updating PmnPreAdmission");
						DataEntityHelperPrutopia.updateEntity(invocation, "PRUTOPIA", "PmnPreAdmission", admReqBody.getPreAdmissionID(), new JsonObject().put("active", false));
						sLog.info("PmnPreAdmission {} has been set to inactive", admReqBody.getPreAdmissionID());
					}
				}
				
				// Generate Inform Consent Blank
				syariahFlag = getSyariahFlag(invocation,caseInformation.getPolicy().getRider().getCode());
	
				if(caseInformation.getFlag().equalsIgnoreCase("inpatient")) {
					caseService.hitGenerateDocumentDailyMonitoringBlank(invocation, caseInformation.getCaseId());
				} else {
					caseService.hitGenerateInformConsentBlank(invocation, caseInformation.getCaseId(), caseInformation.getTpa().getSubmissionId(), syariahFlag);
					//GENERATE CHRONOLOGICAL FOR ACCIDENT
					if (Arrays.asList(ApplicationConstant.TYPE_OF_SERVICE_ACCIDENT).contains(caseInformation.getServiceType().getFlag())) {
						caseService.hitGenerateChronologicalAccidentBlank(invocation, caseInformation.getCaseId(),caseInformation.getTpa().getSubmissionId());
					}
				}
				caseService.sendMailHnwiOpenCase(invocation, caseInformation);
			
				// Kirim ke PrutopiaBPM
				if(reply.getStatus().getCode() == 0 && tpa2.getCode().equals("PMN")) {
					// switch plan
					if(policyObj.getSwitchPlan() != null && policyObj.getSwitchPlan().size() > 0) {
						caseInformation.setSwitchPlan(policyObj.getSwitchPlan());
					}
					
					if(caseInformation.getFlag().equalsIgnoreCase("inpatient")) {
						if(caseService.hitBpmCaseCreated(invocation, caseInformation,hospital,false)) {
							ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
						} else {
							ResponseUtil.set(reply, Json.encode(caseInformation), CustomStatus.BPM_UNREACHABLE, languageCode);
						} 
					} else {
						ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
					}
				} else {
					ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
				}
			}
		} catch(ClientTokenException ex) {
			sLog.error("ERROR LOG : ",ex);
			// A token failure clears the body and sets code 2 directly, instead of going through
			// ResponseUtil.
			reply.setBodyAsString(null);
			reply.getStatus().setCode(2);
			reply.getStatus().setMessage("Internal Server Error");
		} catch (CustomException ex) {
			sLog.error("ERROR LOG : ",ex);
			// Domain exceptions carry their own status, for example HospitalNotRegisteredInPMN or
			// UserNotSupportedTPA, and that status is copied into the reply with an empty body.
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			sLog.error("ERROR LOG : ",ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * Reads the first HS-to-PMN configuration row. If it is active and its rider-code and
	 * hospital-code values contain this rider code and entity id, the TPA code becomes "PMN";
	 * otherwise the admission's own code is kept. That TPA is then looked up and its name, code,
	 * hotline and API key overwrite the admission's fields. For example an "ADM" admission that
	 * matches an active row takes on the PMN record's fields. With no configuration row nothing
	 * changes and no TPA lookup is made; a TPA lookup with a null, empty or "[]" result throws
	 * TPADetailNotFound.
	 */
	@NonBlocking
	private void getHSToPMNConfig(StatelessFunction.Context invocation, String entityId, CaseInformationPolicyRider rider,
			Admission admReqBody) throws Exception, TPADetailNotFound {
		String tpaCode = admReqBody.getTpaCode();
		//Check HS vs PMN HSToPMN Additional
		final Message<?> dbReplyGetHSToPMN = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_HS_TO_PMN_CONFIG, new JsonObject());
		if(!dbReplyGetHSToPMN.getBodyAsString().equalsIgnoreCase("[]")) {
			HSToPMN hstoPmn = Json.decodeValue(dbReplyGetHSToPMN.getBodyAsString(), HSToPMN[].class)[0];
			final String originalTpaCode = tpaCode;
			if(hstoPmn.isActive() && hstoPmn.getRiderCode().contains(rider.getCode()) && hstoPmn.getHospitalCode().contains(entityId)) {
				tpaCode = "PMN";
			}
			sLog.info("HS Onboarding, original tpaCode:{}, final tpaCode:{}, riderCode:{}, hospitalId:{}", originalTpaCode, tpaCode, rider.getCode(), entityId);

			Tpa getTpa = null;

			final Message<?> dbTpaReply = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_TPA_BY_CODE, new JsonObject().put("tpaCode", tpaCode));
			if (dbTpaReply.getBodyAsString() == null || dbTpaReply.getBodyAsString().isEmpty() || dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
				throw new TPADetailNotFound();
			}
			sLog.debug("dbTpaReply found for tpaCode = {}", tpaCode);
			if(!dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
				getTpa = Json.decodeValue(dbTpaReply.getBodyAsString(), Tpa[].class)[0];
				admReqBody.setTpaName(getTpa.getTpaName());
				admReqBody.setTpaCode(getTpa.getTpaCode());
				admReqBody.setTpaPhone(getTpa.getHotline());
				admReqBody.setApiKey(getTpa.getApiKey());
			}
		}
	}

	/**
	 * Returns true only when the first syariah rider row lists riderCode exactly; for example "R9"
	 * against ["R1","R9"] gives true. A null, empty or "[]" reply gives false, and any exception
	 * while querying or parsing is logged and also gives false, so this method never throws.
	 */
	@NonBlocking
	private boolean getSyariahFlag(StatelessFunction.Context invocation, String riderCode) {

		sLog.info("GET SYARIAH FLAG ----------------------------");
		boolean syariahFlag = false;
		try {
			final Message<?> dbReplyRider = DataEntityHelperPrutopia.queryEntity(invocation, QueryConstant.GET_RIDER_SYARIAH, null);
			sLog.info(dbReplyRider.getBodyAsString());
			if(dbReplyRider.getBodyAsString()!=null&&!dbReplyRider.getBodyAsString().isEmpty()&&!dbReplyRider.getBodyAsString().equalsIgnoreCase("[]")){
				JsonArray jsonArray = new JsonArray(dbReplyRider.getBodyAsString());
				JsonObject jsonObject = jsonArray.getJsonObject(0);
				JsonArray jsonRiders = jsonObject.getJsonArray("riderCode");

				List<String> riders = new ArrayList<>();
				for (int i=0; i<jsonRiders.size() ; i++){
					riders.add(jsonRiders.getString(i));
				}

				sLog.info("Rider code syariah : {}", Json.encode(riders));
				sLog.info("Rider code : {}", riderCode);
		
				if(riders.contains(riderCode)) {
					syariahFlag = true;
				}
				sLog.info("syariahFlag : {}", syariahFlag);
			}
		}catch (Exception e){
			sLog.error("Error getSyariahFlag", e);
		}

		return syariahFlag;
	}

	/**
	 * Walks the granted permissions and, for each one equal to the ADMISSION_PENDAFTARAN_BARU
	 * permission, adds that constant's operations to the inherited allowedOperations collection.
	 * Other permissions add nothing, and a repeated matching permission adds the operations again;
	 * whether duplicates are kept depends on that collection's type.
	 */
	@Override
	@NonBlocking
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
