/*
 * Handles two interim bill operations, creating a request and reading its history, through a fresh
 * InterimBillService built per call. For a new request, the bill is created first and its
 * resulting JsonObject is handed to hitBpmInterimBillReq. That call's boolean result chooses
 * SUCCESS_CREATE or BPM_UNREACHABLE, with no body either way. For history, the decoded request
 * goes to interimBillDetail and the returned string is sent with SUCCESS. A CustomException keeps
 * its status and any other exception becomes SERVER_ERROR, both with a null body.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.InterimBillService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.document.interimbill.InterimBillRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterimBillOperation extends StatelessMessageHandler{


    private static final long serialVersionUID = 1L;

    public InterimBillOperation(){
        super(true);
    }

    public static final String op = "PMN_CASE_MONITORING";
    
    private Logger log = LoggerFactory.getLogger(InterimBillOperation.class);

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

        InterimBillService interimBillService = new InterimBillService();
        try {        

            // The name pmnRequestIntermBill is compared ignoring case. A name that matches neither
            // branch leaves the reply unset.
            if (operation.equalsIgnoreCase("pmnRequestIntermBill")){
                InterimBillRequest req = new InterimBillRequest();

                req = Json.decodeValue(m.getBodyAsString(), InterimBillRequest.class);

                // Creation must come first because its returned JsonObject is the input to
                // hitBpmInterimBillReq.
                JsonObject response = interimBillService.createInterimBill(inv, req);

                boolean bpmResponse = interimBillService.hitBpmInterimBillReq(inv, response);
                
                // A false result sets BPM_UNREACHABLE without throwing. createInterimBill has
                // already run by this point.
                if (bpmResponse) {
                    ResponseUtil.set(reply, null, GeneralStatus.SUCCESS_CREATE, languageCode);
                } else {
                    ResponseUtil.set(reply, null, CustomStatus.BPM_UNREACHABLE, languageCode);
                }

            } else if (operation.equalsIgnoreCase("pmnInterimBillHistory")){
                InterimBillRequest req = new InterimBillRequest();

                req = Json.decodeValue(m.getBodyAsString(), InterimBillRequest.class);

                // The history detail comes back as a ready string and is passed through unchanged
                // as the body.
                String response = interimBillService.interimBillDetail(inv, req);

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
        // Each entry equal to the case-monitoring permission adds all of that constant's
        // operations to the inherited allowedOperations.
        for(String permission : permissions){
            String[] grantedOperations = null;
            if(SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)){
                grantedOperations=SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
               Collections.addAll(allowedOperations, grantedOperations); 
            }
            
        }
        
    }

    
}
