/*
 * Cancels a case or lists cancellation reasons, depending on the message operation, and writes the
 * result into the reply's body and status. For pmnCaseCancel, the cancellation goes through
 * CaseCancelService first and BPM is notified afterwards. The BPM result only picks the reply
 * status. The caller's token sets the user type and, for users who are not SUPER_ADMIN, the entity
 * id that scopes the cancel. Failures are logged and turned into an empty-bodied reply whose
 * status comes from the exception.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseCancelService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.model.pmncase.CaseCancelReq;
import id.co.galnotia.pmn.model.pmncase.ReasonCancelReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseCancelOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	public static final String op = "PMN_CANCEL";

    public CaseCancelOperation() {
        super(true);
    }
    private  Logger log = LoggerFactory.getLogger(CaseCancelOperation.class);
    
	@Override
	public Message<?> process(Message<?> m, final StatelessFunction.Context inv) {
		// Builds the reply from the incoming message and lets the three-argument overload fill in
		// its body and status.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

    @Override
    public void process(Message<?> reply, Message<?> m, final StatelessFunction.Context inv) {
    	log.info("Received request case-cancel: {} {}", m.getOperation(),
                m.getBodyAsString());
		CaseCancelService caseCancelservice = new CaseCancelService();
		String operation = m.getOperation();
        String hospitalId;
      
        try {
              Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
              String userType = userPrincipal.getUserType(); 
              log.info("CANCEL CASE REQUEST FROM : {} | ROLE : {}",userPrincipal.getUser().getName(),userPrincipal.getUserType());
              // Stays empty for SUPER_ADMIN users. Any other user type must carry an entity, and
              // if it has none, requireNonNull throws a NullPointerException that the generic
              // catch reports as SERVER_ERROR.
              hospitalId="";
              String userEmail = userPrincipal.getUser().getEmail();
              if(!userType.equalsIgnoreCase("SUPER_ADMIN")) {
            	  Objects.requireNonNull(userPrincipal.getEntity());
            	  hospitalId=userPrincipal.getEntity().getId();
              }
              // An operation other than the two names below leaves the reply exactly as m.reply()
              // built it.
              if(operation.equals("pmnCaseCancel")){
            	  CaseCancelReq req = new CaseCancelReq();
            	  req = Json.decodeValue(m.getBodyAsString(), CaseCancelReq.class);
            	  // The cancel runs before the BPM call, and its response becomes the reply body
            	  // whichever way BPM answers: SUCCESS when the BPM hit succeeds, BPM_UNREACHABLE
            	  // when it does not.
            	  String response = caseCancelservice.cancelCase(inv, req, userType, hospitalId, userEmail);
            	  if(caseCancelservice.hitBpmCancelCase(inv, req, userEmail)){
            		  ResponseUtil.set(reply,response, GeneralStatus.SUCCESS, languageCode);
            	  }
            	  else
            		  ResponseUtil.set(reply,response, CustomStatus.BPM_UNREACHABLE, languageCode);           	  
              }
              else if(operation.equals("pmnReasonCancel")){
            	  ReasonCancelReq req = new ReasonCancelReq();
            	  // When the body is null, an empty ReasonCancelReq is passed to the reason
            	  // lookup.
            	  if(null!= m.getBodyAsString())
            		  req = Json.decodeValue(m.getBodyAsString(), ReasonCancelReq.class);
            	  String response = caseCancelservice.findCancelReason(inv, req);
            	  ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
              }
            
        } 
        catch (CustomException ex) {
            log.error("ERROR LOG : ",ex);
            // CustomException supplies its own status. Every other exception falls through to
            // SERVER_ERROR below, and both paths clear the body.
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
            
        } catch (Exception ex) {
            log.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }
    
    @SuppressWarnings("Duplicates")
    @Override
    public void setAllowedOperation(List<String> permissions){
        String[] grantedOperations = null;
        // Any one of the listed Admission, Discharge, CaseMonitoring, PreBooking or Outpatient
        // permissions grants the CANCEL_CASE operations. The break stops at the first match, so
        // they are added only once.
        for(String permission: permissions) {
            if (permission.equals(SecurityConstant.ADMISSION_ADMISSION.getPermission()) || permission.equals("Admission:PatientInformation") || permission.equals("Discharge:Discharge") || permission.equals("Discharge:Detail") 
            		|| permission.equals("CaseMonitoring:CaseMonitoring") || permission.equals("CaseMonitoring:PatientInformation")
            		|| permission.equals("PreBooking:PreBooking") || permission.equals("PreBooking:PreBookingDetail")
            		|| permission.equals("Outpatient:Outpatient") || permission.equals("Outpatient:OutpatientDetail")) {
                grantedOperations = SecurityConstant.CANCEL_CASE.getOperations();
                log.info("***GRANTED PERMISSION FOR CANCEL CASE*** {}", permission);
                Collections.addAll(allowedOperations,grantedOperations);
                break;
            }
        }
    }

}
