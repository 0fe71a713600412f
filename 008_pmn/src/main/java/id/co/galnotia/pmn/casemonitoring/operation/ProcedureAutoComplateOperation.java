/*
 * Answers procedure lookup requests by decoding every message body into a
 * RequestProcedureAutoComplate and passing it to ProcedureAutoComplateService.getProcedure, whose
 * string result is sent with SUCCESS. No operation name is checked, so the handler treats all
 * messages alike. The reply is marked SERVER_ERROR first and only overwritten on success. Every
 * failure ends as SERVER_ERROR, including a CustomException. The two-argument process creates the
 * reply from the source and delegates, and permissions are granted as in the other case-monitoring
 * handlers.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.models.RequestProcedureAutoComplate;
import id.co.galnotia.pmn.casemonitoring.service.ProcedureAutoComplateService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcedureAutoComplateOperation extends StatelessMessageHandler{
    
    private static final long serialVersionUID = 1L;

    public ProcedureAutoComplateOperation() {
        super(false);
    }
    
    private static Logger log = LoggerFactory.getLogger(ProcedureAutoComplateOperation.class);
    private ProcedureAutoComplateService service = new ProcedureAutoComplateService();

    @Override
    public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
        try{
            // SERVER_ERROR is set first as the default, so the reply stays an error unless a later
            // step overwrites it.
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
            RequestProcedureAutoComplate request = Json.decodeValue(source.getBodyAsString(), RequestProcedureAutoComplate.class);

            // A body of the JSON literal null decodes to null and is answered with SERVER_ERROR
            // without calling the service.
            if (null == request) {
                ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                return;
            }

            String response = service.getProcedure(inv, request);
            ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

        } catch (Exception e){
            // Every exception, including a CustomException, ends as SERVER_ERROR with a null body
            // and is not logged.
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
        
    }

    /**
     * The reply is derived from the source message so the three-argument process can fill it in
     * place.
     */
    @Override
    public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
        Message<?> reply = source.reply();
        process(reply, source, inv);
        return reply;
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
