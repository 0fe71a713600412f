/*
 * Completes a case submitted through the JET flow and returns the enriched case as JSON. The
 * stored case is loaded by id and overlaid with the request's billing, accident and diagnosis
 * fields. Its treatment gets a default cause of claim. The hospital is resolved from the case or
 * from the user's entity, depending on user type. The case is then enriched with flags from the
 * pmnFindPolicy operation and saved through CaseService. Only afterwards, for cases whose TPA code
 * is PMN, is BPM notified, and its answer chooses between SUCCESS and BPM_UNREACHABLE. Errors
 * follow the same mapping as the other case handlers: code 2 for token errors, the exception's
 * status for CustomException, SERVER_ERROR otherwise.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.exception.HospitalNotAssociated;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequestJet;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationTreatment;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseCreateJetOperation extends StatelessMessageHandler {

    public CaseCreateJetOperation() {
        super(true);
    }
    private static final long serialVersionUID = -3883609862942120478L;
    private Logger sLog  = LoggerFactory.getLogger(CaseCreateJetOperation.class);
    /**
     * One CaseService per handler instance, used for both the save and the BPM call.
     */
    private CaseService caseService = new CaseService();

    @Override
    @NonBlocking
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // Creates the reply and passes it to the three-argument overload, which fills it in.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @SuppressWarnings("unused")
	@Override
    @NonBlocking
    public void process(Message<?> reply, Message<?> m, final StatelessFunction.Context inv) {
    	sLog.info("Received request case-create-jet: {} {}", m.getOperation(),
                m.getBodyAsString());
        
    	try {
            CaseCreateRequestJet caseCreateRequest = new CaseCreateRequestJet();
            caseCreateRequest = Json.decodeValue(m.getBodyAsString(), CaseCreateRequestJet.class);
            Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMNCASE_BY_CASE_ID,
                    new JsonObject().put("caseId", caseCreateRequest.getCaseId())
            );

            // The case query returns an array and only its first row is used. An empty result
            // throws and is reported as SERVER_ERROR.
            CaseInformation caseInformation = Json.decodeValue(getCaseInformation.getBodyAsString(), CaseInformation[].class)[0];
            CaseInformationTreatment treatment = caseInformation.getTreatment();

        	// Request values replace the stored ones unconditionally, with no check for missing
        	// fields in the request.
        	caseInformation.setNonMedicBillFlag(caseCreateRequest.isNonMedicBillFlag());
        	caseInformation.setNonMedicBill(caseCreateRequest.getNonMedicBill());
        	caseInformation.setCurrentDiagnoses(caseCreateRequest.getDiagnoses());
        	caseInformation.setTotalBilling(caseCreateRequest.getTotalBilling());
        	caseInformation.setPhysiotherapyFlag(caseCreateRequest.isPhysiotherapyFlag());
            caseInformation.setPhysiotherapyCostSubmit(caseCreateRequest.getPhysiotherapyCostSubmit());
        	caseInformation.setAccidentDate(caseCreateRequest.getAccidentDate());
        	caseInformation.setTrafficAccident(caseCreateRequest.isTrafficAccident());
        	caseInformation.setDriverFlag(caseCreateRequest.isDriverFlag());
        	caseInformation.setPassengerFlag(caseCreateRequest.isPassengerFlag());
        	caseInformation.setDriverLicenseFlag(caseCreateRequest.isDriverLicenseFlag());
        	caseInformation.setIndication(caseCreateRequest.getIndication());
        	caseInformation.setSurgery(caseCreateRequest.getSurgery());
        	caseInformation.setDocumentFlag(caseCreateRequest.getDocumentFlag());

            // An existing cause of claim is kept. When it is missing, a service type flag equal to
            // "accident" in any letter case (for example "Accident") is copied as written. Any
            // other flag gives an empty string, and a null flag throws and ends as SERVER_ERROR.
            if (treatment.getCauseOfClaim() == null) {
                if (caseInformation.getServiceType().getFlag().equalsIgnoreCase("accident")) {
                    treatment.setCauseOfClaim(caseInformation.getServiceType().getFlag());
                } else {
                    treatment.setCauseOfClaim("");
                }
            }
            caseInformation.setTreatment(treatment);

            // findPolicy ---
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
            String userType = userPrincipal.getUserType();
            String entityId = null;
            String entityName = null;
            Hospital hospital = new Hospital();
            // SUPER_ADMIN users act for the case's own hospital and take the name from the
            // hospital record. Other users act for their principal's entity and use its name, but
            // the hospital record is still loaded because it is passed to the BPM call.
            if (userType.equalsIgnoreCase("SUPER_ADMIN")) {
                entityId= caseInformation.getHospitalId();
                sLog.info("entityId:{}",entityId);
        		Message<?> getHospitalName = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_BY_CODE,
					new JsonObject().put("code", entityId)
        		);
                try {
                    // Any decode failure, including an empty result array, is reported as
                    // HospitalNotAssociated instead of a generic error.
                    hospital = Json.decodeValue(getHospitalName.getBodyAsString(), Hospital[].class)[0];
                } catch (Exception e) {
                    throw new HospitalNotAssociated();
                }
                entityName = hospital.getTitle();
            } else {
                entityId = userPrincipal.getEntity().getId();
                entityName = userPrincipal.getEntity().getName();
                Message<?> getTPAProviderCodeLA = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_BY_CODE,
    					new JsonObject().put("code", entityId)
            		);
                try {
                    hospital = Json.decodeValue(getTPAProviderCodeLA.getBodyAsString(), Hospital[].class)[0];
                } catch (Exception e) {
                    throw new HospitalNotAssociated();
                }
            }
            // A hospital without a country code gets RI and Indonesia before it is passed to BPM.
            if(null == hospital.getCountryCode()) {
            		hospital.setCountryCode("RI");
            		hospital.setCountryName("Indonesia");
            }
            sLog.info("entityId:{} , entityName:{}",entityId,entityName);
    		// The policy search is by policy number and scoped to the resolved entity id. The
    		// original message m is passed along with the query.
    		Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(inv, "pmnFindPolicy",
    					new JsonObject().put("type", "policyNumber")
    								    .put("search", caseInformation.getPolicy().getPolicyNo())
    								    .put("hospitalId", entityId)
    				,m
    		);
    		PolicyInquiryResponse policyObj = new PolicyInquiryResponse();
    		// Only the first matching policy is used, and an empty result ends as SERVER_ERROR.
    		policyObj = Json.decodeValue(replyFindPolicy.getBodyAsString(), PolicyInquiryResponse[].class)[0];
    		caseInformation.setEformSubmit(true);
    		// The single HNWI flag of the policy sets both the life-assured and the policy-holder
    		// HNWI flags.
    		caseInformation.setLifeAssuredHnwi(policyObj.isHNWI());
    		caseInformation.setPolicyHolderHnwi(policyObj.isHNWI());
    		caseInformation.setPreviousDiagnoses(policyObj.getPreviousDiagnoses());
    		caseInformation.setAgentFlag(policyObj.getAgentFlag());
    		caseInformation.setLifeAssuredFlag(policyObj.getLifeAssuredFlag());
    		caseInformation.setPolicyHolderFlag(policyObj.getPolicyHolderFlag());
    		caseInformation.setExgratiaHistory("");
    		caseInformation.setPreviousDischargeDate(policyObj.getPreviousDischargeDate());
            // The case is saved before BPM is contacted. A BPM failure only changes the reply
            // status; the shown code does not reverse this save.
            caseService.updateCaseEntity(inv, caseInformation,caseCreateRequest.getCaseId());
            
            // BPM is notified only when the reply status code is still 0 and the TPA code equals
            // "PMN" exactly, case-sensitive. Any other case returns SUCCESS with the case body.
            if(reply.getStatus().getCode()==0 && caseInformation.getTpa().getCode().equals("PMN")) {
            	// The switch plan is attached after the save, so it reaches the BPM payload and
            	// the reply but not the stored entity.
            	if(policyObj.getSwitchPlan()!=null && policyObj.getSwitchPlan().size()>0) {
            		caseInformation.setSwitchPlan(policyObj.getSwitchPlan());
            	}
            	
            	sLog.info("----------------------- JET BRMS CASE INFORMATION PAYLOAD -----------------------------");
            	sLog.info(Json.encode(caseInformation));
            	
            	if (caseService.hitBpmCaseCreated(inv, caseInformation, hospital, true)) {
            		// Both outcomes return the full case JSON; only the status differs.
            		ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
            	}	
                else {
                    ResponseUtil.set(reply, Json.encode(caseInformation), CustomStatus.BPM_UNREACHABLE, languageCode);
                }
            	
            } else
            	ResponseUtil.set(reply, Json.encode(caseInformation), GeneralStatus.SUCCESS, languageCode);
        } 
    	
    catch (ClientTokenException ex) {
            sLog.error("ERROR LOG : ",ex);
            // The token error path writes code 2 and its message directly, bypassing ResponseUtil.
            reply.setBodyAsString(null);
            reply.getStatus().setCode(2);
            reply.getStatus().setMessage("Internal Server Error");
        } 
    catch (CustomException ex) {
            sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

        } catch (Exception ex) {
            sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    @NonBlocking
    public void setAllowedOperation(List<String> permissions){
        // Each entry in permissions that equals the admission permission adds the operation list
        // again, since the loop has no break.
        for(String permission: permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
                Collections.addAll(allowedOperations,grantedOperations);
            }
        }
    }

}
