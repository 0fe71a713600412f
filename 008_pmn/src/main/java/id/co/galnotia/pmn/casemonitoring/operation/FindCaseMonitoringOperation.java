/*
 * Serves two read operations, a case list search and a patient history, both scoped by the
 * caller's identity. The caller's principal is taken from the message token. Its user type decides
 * whether a hospital id from the principal's entity is passed on. The decoded GetCaseReqBodyDTO,
 * the user type and that hospital id go to FindCaseMonitoringService, which returns a ready string
 * body. The principal check runs before the operation is examined, so it applies to every request.
 * A CustomException keeps its status and any other failure becomes SERVER_ERROR, both with a null
 * body.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.FindCaseMonitoringService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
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

public class FindCaseMonitoringOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;

    public static final String op = "PMN_CASE_MONITORING";

    public FindCaseMonitoringOperation(){
        super(true);
    }
    
    private Logger log = LoggerFactory.getLogger(FindCaseMonitoringOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {


        log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation(); 

        // A fresh service is built on every call, so nothing carries over between requests.
        FindCaseMonitoringService caseMonService = new FindCaseMonitoringService();
        try {        
            // A failure to read the principal from the token ends in the catch blocks before any
            // operation is checked.
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
            String userType = userPrincipal.getUserType();
            log.info("SEARCH/SUMMARY CASE MONITORING REQUEST FROM : {} | ROLE : {}", userPrincipal.getUser().getName(), userPrincipal.getUserType());

            // non super admins are limited to the hospital of their entity
            String hospitalId = "";
            // The role test ignores case. A null userType throws NullPointerException, which ends
            // as SERVER_ERROR.
            if(!userType.equalsIgnoreCase("SUPER_ADMIN")){
                // A principal without an entity throws NullPointerException here, so the caller
                // gets SERVER_ERROR. Super admins skip this and keep the initial hospitalId.
                Objects.requireNonNull(userPrincipal.getEntity());
                hospitalId = userPrincipal.getEntity().getId();
            }

            // Both operation names are matched ignoring case. Any other name leaves the reply
            // unset.
            if (operation.equalsIgnoreCase("pmnFindCaseMonitoring")){
                GetCaseReqBodyDTO req = new GetCaseReqBodyDTO();

                // Decoding replaces the instance created on the line above.
                req = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);

                String response = caseMonService.findListCase(inv, req, userType, hospitalId);
                
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

            } else if (operation.equalsIgnoreCase("pmnPatientHistory")){
                GetCaseReqBodyDTO req = new GetCaseReqBodyDTO();

                req = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);

                // History gets the same role and hospital scoping as the list search.
                String response = caseMonService.findCaseHistory(inv, req, userType, hospitalId);
                
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            }
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
            
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);   
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @Override
    public void setAllowedOperation(List<String> permissions) {
        for(String permission : permissions){
            String[] grantedOperations = null;
            if(SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)){
                grantedOperations=SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
               Collections.addAll(allowedOperations, grantedOperations); 
            }
            
        }
        
    }
    
}
