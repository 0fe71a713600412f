/*
 * Handles pmnInputBilling by looking up the billing info id for a case and then asking
 * InputBillingService to add billing info under that id. The request body is decoded into an
 * InputBillingRequestDTO. Its caseId drives a GET_BILLING_INFO_ID entity query, and the
 * billingInfo value from the first result row goes to addBillingInfo together with the request.
 * The service reply body is returned with SUCCESS. A CustomException keeps its own status and any
 * other exception becomes SERVER_ERROR, both with a null body.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.InputBillingService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.InputBillingInfo.InputBillingRequestDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InputBillingOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;

    public InputBillingOperation(){
        super(true);
    }

    public static final String op = "PMN_CASE";
    InputBillingService inputBillingService = new InputBillingService();
    
    private Logger sLog = LoggerFactory.getLogger(InputBillingOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        
        sLog.info("received operation:{} request body:{}",m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation(); 

        try {             

            // The operation is matched ignoring case. Any other name leaves the reply unset.
            if (operation.equalsIgnoreCase("pmnInputBilling")){
                InputBillingRequestDTO reqBody = new InputBillingRequestDTO();

                reqBody = Json.decodeValue(m.getBodyAsString(), InputBillingRequestDTO.class);

                // The lookup has to run first because addBillingInfo takes the resulting id as an
                // argument.
                Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BILLING_INFO_ID, new JsonObject().put("caseId",reqBody.getCaseId()));
                // Only the first row's billingInfo is used. An empty result throws
                // IndexOutOfBoundsException and yields SERVER_ERROR. A row without that field
                // gives null, which is passed on to the service.
                String inputBillingUUID = new JsonArray(dbReply.getBodyAsString()).getJsonObject(0).getString("billingInfo");

                Message<?> createBillingInfo = inputBillingService.addBillingInfo(inv, reqBody, inputBillingUUID);

                sLog.info("response body:{}", createBillingInfo.getBodyAsString());
                // The service reply body is forwarded unchanged as the success body.
                ResponseUtil.set(reply, createBillingInfo.getBodyAsString(), GeneralStatus.SUCCESS, languageCode);
            }

        } catch (CustomException ex) {
            sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
            
        } catch (Exception ex) {
            sLog.error("ERROR LOG : ", ex);   
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @Override
    public void setAllowedOperation(List<String> permissions) {
        // Each entry equal to the case-monitoring permission adds that constant's operations to
        // the inherited allowedOperations.
        for(String permission : permissions){
            String[] grantedOperations = null;
            if(SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)){
                grantedOperations=SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
               Collections.addAll(allowedOperations, grantedOperations); 
            }
            
        }
        
    }
    
}
