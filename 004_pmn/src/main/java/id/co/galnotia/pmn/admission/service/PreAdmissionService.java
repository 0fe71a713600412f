/*
 * Records hospital pre-admissions and answers case and policy lookups on a stream function
 * platform, doing all data access through DataEntityHelperPrutopia invoke, query and create calls
 * that each take the caller's context. submitPolicy checks the policy, hospital and TPA, works out
 * a card number, refuses when a case is open, then saves and creates a PmnPreAdmission entity and
 * notifies the hospital through hitPmnNotification. findCaseByHospital and getAllCaseByHospital
 * run paged queries and hand back the raw reply body. checkPolicyNumber unwraps an escaped
 * life-assured reply into a list and tags each policy with a status message key. No state is
 * shared between calls apart from the logger.
 */
package id.co.galnotia.pmn.admission.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.constant.CommonConstant;
import id.co.galnotia.pmn.admission.constant.QueryConstant;
import id.co.galnotia.pmn.admission.exception.CardNumberNotFoundException;
import id.co.galnotia.pmn.admission.exception.CaseIsOpen;
import id.co.galnotia.pmn.admission.exception.FailPreAdmissionException;
import id.co.galnotia.pmn.admission.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.FlashMessageGeneralRequest;
import id.co.galnotia.pmn.model.admission.AdmedikaCardNoMapping;
import id.co.galnotia.pmn.model.admission.FindPreAdmissionDTO;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.admission.PreAdmission;
import id.co.galnotia.pmn.model.admission.Tpa;
import id.co.galnotia.pmn.model.policy.PolicyInquiryCheckAssuredListReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryCheckAssuredListRespDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryLifeAssuredList;
import id.co.galnotia.pmn.model.policy.PolicyInquirySubmitPulseResponseDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySummaryResponseDTO;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreAdmissionService {

	private Logger log = LoggerFactory.getLogger(PreAdmissionService.class);

	/**
	 * Returns the new pre-admission's code with the TPA's name and hotline. It throws
	 * HospitalNotAssociated when the hospital or TPA query is empty, CardNumberNotFoundException
	 * when an ADM policy has no card mapping, CaseIsOpen when an open case exists, and
	 * FailPreAdmissionException when entity creation reports a non-zero status.
	 */
	@NonBlocking
	public PolicyInquirySubmitPulseResponseDTO submitPolicy(StatelessFunction.Context inv, String policyNumber, String claimType, String hospitalCode,
			String hospitalName) throws Exception {

		log.error("policyNumber : {} , claimType : {}, hospitalCode : {}, hospitalName: {}", policyNumber, claimType, hospitalCode, hospitalName);

		// check apakah policy ada ?
		Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(inv, "pmnGetPolicyStatus",
				new JsonObject().put("policyNo", policyNumber));
		
		// The invoke reply is decoded without a status check; the decoded policy supplies the
		// client number, coverage, names, plan and claim type used in every later step.
		PolicyInquirySummaryResponseDTO policy = Json.decodeValue(replyFindPolicy.getBodyAsString(),
				PolicyInquirySummaryResponseDTO.class);

		log.error("replyFindPolicy ---_> {}", replyFindPolicy.getBodyAsString());
		// check apakah hospitalnya di surveypulse di asosiasikan dengan tpanya
		Message<?> dbReplyHos = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_BY_CODE_PRE,
				new JsonObject().put("code", hospitalCode));
		log.error("dbReplyHost ----> {}", dbReplyHos.getBodyAsString());
		// A null body and the literal "[]" (in any letter case) both count as no hospital; only
		// the first hospital returned is used from here on.
		if (dbReplyHos.getBodyAsString() == null || dbReplyHos.getBodyAsString().equalsIgnoreCase("[]")) {
			throw new HospitalNotAssociated();
		}
		List<Hospital> hospitals = Json.decodeValue(dbReplyHos.getBodyAsString(),
				new TypeReference<List<Hospital>>() {
				});

		// The TPA query is keyed on the hospital's code, while the notification further down sends
		// the hospital's id.
		String hospitalId = hospitals.get(0).getCode();

		// The claim type here comes from the decoded policy record; the claimType argument is only
		// logged.
		Message<?> dbReplyTpa = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE,
				new JsonObject().put("hospitalId", hospitalId).put("claimType", policy.getClaimType()));

		if (dbReplyTpa.getBodyAsString() == null || dbReplyTpa.getBodyAsString().equalsIgnoreCase("[]")) {
			throw new HospitalNotAssociated();
		}

		List<Tpa> tpa = Json.decodeValue(dbReplyTpa.getBodyAsString(), new TypeReference<List<Tpa>>() {
		});
		
		String cardNumber;
		
		// The card number depends on the first TPA's code: ADM reads it from the Admedika mapping,
		// and any other code uses the policy number itself, so TPA "SOS" on policy "P1" gives card
		// number "P1".
		if (tpa.get(0).getTpaCode().equalsIgnoreCase("ADM")) {
			log.info("TPA = ADM, with POLICY NO : {}", policy.getPolicyNo());
			List<AdmedikaCardNoMapping> admedikaCardNoMapping = new ArrayList<>();
			// For policy 123 and client 456 this key reads "Pru::AdmedikaCardNoMapping::123::456".
			String admedikaCardNoMappingId = "Pru::AdmedikaCardNoMapping::" +
					policy.getPolicyNo() + "::" + policy.getClientNumber();
	        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMEDIKA_CARD_NO_NEW_QUERY,
					new JsonObject().put("id", admedikaCardNoMappingId));
	        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMEDIKA_CARD_NO,
					new JsonObject().put("policyNo", policy.getPolicyNo()));
	        
	        log.info("DBREPLY FOR GET ADMEDIKA CARD NO : {}", dbReply.getBodyAsString());
	        
	        // The mapping is found by policy number alone, and the first row's card number is
	        // taken.
	        if(dbReply.getBodyAsString() == null || dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
	        	throw new CardNumberNotFoundException();
	        }else {
	        	admedikaCardNoMapping = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<AdmedikaCardNoMapping>>() {});
	        	cardNumber = admedikaCardNoMapping.get(0).getAdmedikaCardNo();
	        }
		}else {
			cardNumber = policy.getPolicyNo();
		}

		// check case must closed berdasarkan client id
		Message<?> countOpen = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE,
				new JsonObject().put("clientId", policy.getClientNumber()).put("policyNo", policy.getPolicyNo()));
		
		// Any non-null body other than "[]" counts as an open case; a null body lets the
		// submission go on, unlike the hospital and TPA checks where null rejects.
		if (countOpen.getBodyAsString() != null) {
			if (!countOpen.getBodyAsString().equalsIgnoreCase("[]")) {
				throw new CaseIsOpen();
			}
		}

		// The record combines the policy details, the hospital code and name from the request, and
		// the first TPA's code and name.
		PreAdmission preAdmission = new PreAdmission();

		preAdmission.setActive(true);
		preAdmission.setClientNumber(policy.getClientNumber());
		preAdmission.setCoverageType(policy.getCoverageNo());
		preAdmission.setHospitalCode(hospitalCode);
		preAdmission.setHospitalName(hospitalName);
		preAdmission.setLifeAssuredName(policy.getLifeAssuredName());
		preAdmission.setPolicyNumber(policy.getPolicyNo());
		preAdmission.setTpaCode(tpa.get(0).getTpaCode());
		preAdmission.setTpaName(tpa.get(0).getTpaName());
		preAdmission.setPlanCodeLatest(policy.getPlanCodeLatest());
		preAdmission.setProductName(policy.getProductName());
		preAdmission.setRiderName(policy.getRiderName());
		
		String tpaProviderCode = "";
		String terminalID = "";
		
		// The provider code is read from the hospital's tpaProviderCode map under a key chosen by
		// TPA code: SOS uses "SOS", ADM uses "ADM" and also reads "ADM_TERMINAL_ID", and any other
		// code uses "PMN". The terminal ID stays empty unless the TPA is ADM, and a non-string map
		// value fails the cast with ClassCastException.
		if (preAdmission.getTpaCode().equalsIgnoreCase("SOS")) {
			tpaProviderCode = (String) hospitals.get(0).getTpaProviderCode().get("SOS");
		}else if (preAdmission.getTpaCode().equalsIgnoreCase("ADM")) {
			tpaProviderCode = (String) hospitals.get(0).getTpaProviderCode().get("ADM");
			terminalID = (String) hospitals.get(0).getTpaProviderCode().get("ADM_TERMINAL_ID");
		}else {
			tpaProviderCode = (String) hospitals.get(0).getTpaProviderCode().get("PMN");
		}
		
		preAdmission.setTpaProviderCode(tpaProviderCode);
		preAdmission.setCardNumber(cardNumber);
		preAdmission.setTerminalID(terminalID);
		
		log.info("SAVING PRE ADMISSION : {}", Json.encode(preAdmission));
		
		// save() runs before createEntity, which receives preAdmission.getId() as the document key
		// and the whole object as its body.
		preAdmission.save();

		Message<?> createResp = DataEntityHelperPrutopia.createEntity(inv, CommonConstant.BUCKET_PRUTOPIA_NAME,
				"PmnPreAdmission", preAdmission.getId(), preAdmission);
		
		// A non-zero status code means creation failed, and the exception stops the method before
		// any notification is sent.
		if (createResp.getStatus().getCode() != 0) {
			throw new FailPreAdmissionException();
		}
		
		//hitPmnNotification
		this.hitPmnNotification(inv, hospitals.get(0).getId(), preAdmission.getId());

		PolicyInquirySubmitPulseResponseDTO response = new PolicyInquirySubmitPulseResponseDTO();
		// The caller receives the pre-admission's code, not the id used as the entity key.
		response.setPreAdmissionId(preAdmission.getCode());
		response.setTpaName(tpa.get(0).getTpaName());
		response.setTpaPhone(tpa.get(0).getHotline());

		return response;
	}

	/**
	 * req.getFilter() is dereferenced without a null check here, so a request without a filter
	 * throws NullPointerException.
	 */
	@NonBlocking
	public String findCaseByHospital(StatelessFunction.Context inv, FindPreAdmissionDTO req) throws Exception {

		String hospitalCode = req.getHospitalCode();
		// Paging values are parsed from strings: with no paging object the offset is 0 and the
		// limit 10, while a null or non-numeric value throws NumberFormatException.
		int loffset = Integer.valueOf(req.getPaging() != null ? req.getPaging().getOffset() : "0");
		int llimit = Integer.valueOf(req.getPaging() != null ? req.getPaging().getLimit() : "10");

		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.FIND_PREADMISSION,
				new JsonObject().put("hospitalCode", hospitalCode).put("code", req.getFilter().getCode())
						.put("limit", llimit).put("offset", loffset));

		// The reply body goes back unparsed and may be null.
		String resp = reply.getBodyAsString();

		return resp;
	}
	
	/**
	 * Unlike findCaseByHospital, the filter is optional here; without it both date bounds are sent
	 * as null.
	 */
	@NonBlocking
	public String getAllCaseByHospital(StatelessFunction.Context inv, FindPreAdmissionDTO req) throws Exception {

		String hospitalCode = req.getHospitalCode();
		int loffset = Integer.valueOf(req.getPaging() != null ? req.getPaging().getOffset() : "0");
		int llimit = Integer.valueOf(req.getPaging() != null ? req.getPaging().getLimit() : "10");

		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ALL_PREADMISSION,
				new JsonObject().put("hospitalCode", hospitalCode).put("limit", llimit)
						.put("offset", loffset)
						.put("dateFrom", req.getFilter() == null ? null : req.getFilter().getDateFrom())
						.put("dateTo", req.getFilter() == null ? null : req.getFilter().getDateTo()));

		String resp = reply.getBodyAsString();

		return resp;
	}
	
	@NonBlocking
	public List<PolicyInquiryCheckAssuredListRespDTO> checkPolicyNumber(StatelessFunction.Context inv, 
			PolicyInquiryCheckAssuredListReqDTO req) throws Exception {
		
		// SUPPRESS_EXCEPTIONS makes JsonPath reads give back null instead of throwing when a path
		// cannot be read.
		Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
		
		ParseContext ctx = JsonPath.using(cfg);
		
		List<PolicyInquiryCheckAssuredListRespDTO> admissionsResponse = new ArrayList<PolicyInquiryCheckAssuredListRespDTO>();

	    JsonObject getLAdetail =new JsonObject();
	    getLAdetail.put("clientId",req.getClientId());
	    getLAdetail.put("policyNumbers",req.getPolicyNumbers());
	    
	    Message<?> dbReply = DataEntityHelperPrutopia.invokeEntity(inv,"pmnGetLifeAssuredPolicyInformation", getLAdetail);
	    
	    // A non-zero status or a null body both end in DataNotFound.
	    if (dbReply.getStatus().getCode() != 0 || dbReply.getBodyAsString() == null) {
	    	throw new DataNotFound();
	    }else{

		    log.info("PmnGetLifeAssuredPolicyInformation dbReply : {}", dbReply.getBodyAsString());
	    	
		    String result = dbReply.getBodyAsString();

		    log.info("First Char in Result = "+result.charAt(0));
		    // the reply is an escaped, quoted array: strip the backslashes and the outer quotes
		    String fixResult = result.replace("\\", "");
		    log.info("Result Fix = "+fixResult);

		    // Removing every backslash and then the first and last characters unwraps the quoted
		    // array: a body "[{\"name\":\"X\"}]" becomes [{"name":"X"}]. Backslashes inside values
		    // are removed as well, and a body shorter than two characters makes substring throw.
		    String resultFormat = fixResult.substring(1, fixResult.length()-1);
		    log.info("NICE ONE = "+resultFormat);

		    JSONArray jsonArray = new JSONArray(resultFormat);
		    log.info("JSON ARRAY SIZE : "+jsonArray.length());
		    log.info("JSON ARRAY DATA : "+jsonArray);
		    
		    List<PolicyInquiryLifeAssuredList> admissions = new ArrayList<PolicyInquiryLifeAssuredList>();
		    
		    for (int i = 0; i < jsonArray.length(); i++){
		    	PolicyInquiryLifeAssuredList	polList  = new PolicyInquiryLifeAssuredList();
				 
				  // Each array element must be a JSON object, or this cast throws
				  // ClassCastException.
				  JSONObject job = (JSONObject) jsonArray.get(i);
				  
				  // isNull is true for both a missing key and an explicit JSON null, so such
				  // fields keep the object's defaults. dateOfBirth and age are read as strings and
				  // parsed into integers.
				  if(!job.isNull("riderCode")) polList.setRiderCode(job.getString("riderCode"));
				  if(!job.isNull("riderStatusCode")) polList.setRiderStatusCode(job.getString("riderStatusCode"));
				  if(!job.isNull("policyStatusCode")) polList.setPolicyStatusCode(job.getString("policyStatusCode"));
				  if(!job.isNull("policyNo")) polList.setPolicyNo(job.getString("policyNo"));
				  if(!job.isNull("lifeNo")) polList.setLifeNo(job.getString("lifeNo"));
				  if(!job.isNull("coverageNo")) polList.setCoverageNo(job.getString("coverageNo"));
				  if(!job.isNull("riderNo")) polList.setRiderNo(job.getString("riderNo"));
				  if(!job.isNull("dailyLimit")) polList.setDailyLimit(job.getString("dailyLimit"));
				  if(!job.isNull("dateOfBirth")) polList.setDateOfBirth(Integer.parseInt(job.getString("dateOfBirth")));
				  if(!job.isNull("messageStatus")) polList.setMessageStatus(job.getString("messageStatus"));
				  if(!job.isNull("name")) polList.setName(job.getString("name"));
				  if(!job.isNull("age")) polList.setAge(Integer.parseInt(job.getString("age")));
				  if(!job.isNull("claimType")) polList.setRiderCode(job.getString("claimType"));
				  if(!job.isNull("plancode")) polList.setPlancode(job.getString("plancode"));
				  if(!job.isNull("image")) polList.setImage(job.getString("image"));
				  if(!job.isNull("clientId")) polList.setClientId(job.getString("clientId"));
				  if(!job.isNull("dateLimit")) polList.setDateLimit(job.getString("dateLimit"));
				  if(!job.isNull("availableStatus")) polList.setAvailableStatus(job.getString("availableStatus"));
				  if(!job.isNull("amountLimit")) polList.setAmountLimit(job.getString("amountLimit"));
				  if(!job.isNull("riderName")) polList.setRiderName(job.getString("riderName"));
				  if(!job.isNull("productName")) polList.setProductName(job.getString("productName"));
				  if(!job.isNull("clientNumber")) polList.setClientNumber(job.getString("clientNumber"));
				  if(!job.isNull("firstdate")) polList.setFirstdate(job.getString("firstdate"));
				  if(!job.isNull("tpaPhone")) polList.setTpaPhone(job.getString("tpaPhone"));
				  if(!job.isNull("tpaName")) polList.setTpaName(job.getString("tpaName"));
				  if(!job.isNull("agentCode")) polList.setAgentCode(job.getString("agentCode"));
				  if(!job.isNull("currfrom")) polList.setCurrfrom(job.getString("currfrom"));
				  if(!job.isNull("waitingPeriodStatus")) polList.setWaitingPeriodStatus(job.getString("waitingPeriodStatus"));
				  if(!job.isNull("waitingDay")) polList.setWaitingDay(job.getString("waitingDay"));
				  // org.json getBoolean accepts true or false and the strings "true" or "false" in
				  // any case.
				  if(!job.isNull("isPPHPlus")) polList.setPPHPlus(job.getBoolean("isPPHPlus"));

				  admissions.add(polList);
	        }
		    
			log.info("PmnGetLifeAssuredPolicyInformation dbReply as Java List : {}", Json.encode(admissions));

			// An empty array from the reply ends in DataNotFound rather than an empty list.
			if (!admissions.isEmpty()) {
				
				for (int i=0; i<admissions.size(); i++) {
					
					PolicyInquiryCheckAssuredListRespDTO admissionDTO = new PolicyInquiryCheckAssuredListRespDTO();
					
					// Each listed policy triggers its own open-case query, and each reply replaces
					// the earlier one in dbReply.
					dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.COUNT_OPEN_CASE,
							new JsonObject().put("clientId", admissions.get(i).getClientId()).put("policyNo", admissions.get(i).getPolicyNo()));
					
					// A null query body leaves this array empty, which counts as no open case.
					net.minidev.json.JSONArray countDataOpenCase = new net.minidev.json.JSONArray();
					if (dbReply.getBodyAsString() != null) {
						countDataOpenCase = ctx.parse(dbReply.getBodyAsString()).read("$");
					}
					
					admissionDTO.setPolicyStatusCode(admissions.get(i).getPolicyStatusCode());
					admissionDTO.setPolicyNo(admissions.get(i).getPolicyNo());
					admissionDTO.setName(admissions.get(i).getName());
					
					// Status precedence: a policy not "IF" gives ADMISSION_LA_POLICY_NOT_ACTIVE,
					// otherwise a rider not "IF" gives ADMISSION_LA_INSURANCE_NOT_ACTIVE,
					// otherwise the message is empty. A null policy status code throws
					// NullPointerException here.
					if (!admissions.get(i).getPolicyStatusCode().equals("IF")) {
						admissionDTO.setMessageStatus("ADMISSION_LA_POLICY_NOT_ACTIVE");
					}else if (!admissions.get(i).getRiderStatusCode().equals("IF")) {
						admissionDTO.setMessageStatus("ADMISSION_LA_INSURANCE_NOT_ACTIVE");		
					}else {
						admissionDTO.setMessageStatus("");
					}
					
					// An open case overrides any status, so a policy and rider both "IF" with one
					// open case end as ADMISSION_LA_CLAIM_NOT_COMPLETED.
					if (!countDataOpenCase.isEmpty()) {
						admissionDTO.setMessageStatus("ADMISSION_LA_CLAIM_NOT_COMPLETED");
					}
					
					admissionsResponse.add(admissionDTO);
				}
				return admissionsResponse;
			}else {
				throw new DataNotFound();
			}	
	    }
	}
	
	/**
	 * Sends a flash message of type pmnFlashPulseScanQR naming the hospital and the document; the
	 * reply is not read, so a failed notification does not surface to the caller.
	 */
	@NonBlocking
	public void hitPmnNotification(StatelessFunction.Context inv, String hospitalId, String metaId) throws Exception {

        FlashMessageGeneralRequest request = new FlashMessageGeneralRequest();
        request.setDocumentId(metaId);
        request.setHospitalId(hospitalId);
        request.setTypeFlash("pmnFlashPulseScanQR");

        // The request object is encoded to a JSON string and parsed back into a JsonObject to
        // serve as the invoke payload.
        DataEntityHelperPrutopia.invokeEntity(inv, "pmnFlashMessageGeneral", new JsonObject(Json.encode(request)));

    }

}
