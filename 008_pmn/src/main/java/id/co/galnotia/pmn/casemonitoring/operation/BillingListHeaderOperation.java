/*
 * Handles the pmnBillingListHeader operation. The request body is decoded into a
 * BillingListHeaderRequestDTO and passed to BillingListHeaderService. The first element of the
 * service's JSON array reply is then re-encoded and returned with SUCCESS. The two-argument
 * process builds the reply from the incoming message and hands it to the three-argument form,
 * which writes status and body onto it. A CustomException keeps its own status and any other
 * exception becomes SERVER_ERROR, in both cases with a null body. setAllowedOperation grants
 * operations only for the case-monitoring permission.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.BillingListHeaderService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListHeaderRequestDTO;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListHeaderResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingListHeaderOperation extends StatelessMessageHandler  {
    
    private static final long serialVersionUID = 1L;

    public BillingListHeaderOperation() {
        super(true);
    }

    BillingListHeaderService billingListHeaderService = new BillingListHeaderService();
    private Logger sLog = LoggerFactory.getLogger(BillingListHeaderOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // The reply is created from the incoming message before delegating, so the three-argument
        // process only has to fill it in.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {

        sLog.debug("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation();

        try {
            // The operation name is compared case-sensitively. Any other name leaves the reply
            // without a status or body. A null operation throws NullPointerException, which the
            // generic catch turns into SERVER_ERROR.
            if (operation.equals("pmnBillingListHeader")) { 

                BillingListHeaderRequestDTO reqBody = Json.decodeValue(m.getBodyAsString(), BillingListHeaderRequestDTO.class);
                Message<?> dbReply = billingListHeaderService.getBillingListHeader(inv, reqBody);
                sLog.info("findBillingList query response:{}", dbReply.getBodyAsString());

                // The service reply is read as a JSON array and only element 0 is kept. An empty
                // array throws ArrayIndexOutOfBoundsException, which ends as SERVER_ERROR.
                BillingListHeaderResponseDTO respBody = Json.decodeValue(dbReply.getBodyAsString(), BillingListHeaderResponseDTO[].class)[0];
                String response = ""; 
                response = Json.encode(respBody);
                sLog.info("response body:{}", response);
                
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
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
        // Only entries equal to the case-monitoring permission count. Each matching entry adds
        // that constant's operations to the inherited allowedOperations.
        for(String permission : permissions){
            String[] grantedOperations = null;
            if(SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)){
                grantedOperations=SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
               Collections.addAll(allowedOperations, grantedOperations); 
            }
            
        }
        
    }
}
