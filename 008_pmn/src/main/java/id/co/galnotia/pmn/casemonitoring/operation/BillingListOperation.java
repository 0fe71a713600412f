/*
 * Handles the pmnBillingList operation. The request body is decoded into a BillingListRequestDTO
 * and passed to BillingListService.findBillingList, whose reply body is decoded as an array of
 * BillingListResponseDTO. Each element is re-encoded and joined back into a JSON array string,
 * which is sent with SUCCESS. The two-argument process creates the reply and delegates to the
 * three-argument form. A CustomException maps to its own status and any other exception to
 * SERVER_ERROR, both with a null body. Permissions are granted the same way as in the other
 * case-monitoring handlers.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.BillingListService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListRequestDTO;
import id.co.galnotia.pmn.model.pmncase.monitoring.billinglist.BillingListResponseDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillingListOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;

    public BillingListOperation() {
        super(true);
    }

    BillingListService billingListService = new BillingListService();
    private Logger sLog = LoggerFactory.getLogger(BillingListOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {

        sLog.info("Received request : {} {}", m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation();

        try {
            // The match is case-sensitive, and any other operation leaves the reply untouched.
            if (operation.equals("pmnBillingList")) { 

                BillingListRequestDTO reqBody = Json.decodeValue(m.getBodyAsString(), BillingListRequestDTO.class);
                Message<?> dbReply = billingListService.findBillingList(inv, reqBody);
                sLog.info("findBillingList query response:{}", dbReply.getBodyAsString());

                BillingListResponseDTO[] respBody = Json.decodeValue(dbReply.getBodyAsString(), BillingListResponseDTO[].class);
                String response = ""; 

                // count puts a comma before every element after the first. For elements A and B,
                // the first pass gives "A" and the second gives "A,B", so the wrapped result is
                // "[A,B]". An empty array gives "[]".
                int count = 1;
                for (BillingListResponseDTO respDTO: respBody){
                    if (count > 1){
                        response = response + ",";
                    }
                    response = response + Json.encode(respDTO);
                    count++;
                }
                response = "[" + response + "]";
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
        // Each entry equal to the case-monitoring permission adds all of that constant's
        // operations to the inherited allowedOperations. Other entries are ignored.
        for(String permission : permissions){
            String[] grantedOperations = null;
            if(SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)){
                grantedOperations=SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
               Collections.addAll(allowedOperations, grantedOperations); 
            }
            
        }
        
    }
    
}
