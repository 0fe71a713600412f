/*
 * Handles a case-open request. The JSON body is decoded into a CaseOpen and its signature is
 * checked through CaseService. Only a matching signature leads to createOpenEntity, which receives
 * the reply to fill. Decoding errors, signature mismatches and service errors all end as a status
 * on the reply instead of propagating.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.InvalidSignatureException;
import id.co.galnotia.pmn.model.pmncase.CaseOpen;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseOpenOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = -9190028749923599043L;

    public CaseOpenOperation() {
        super(false);
    }

    private Logger log = LoggerFactory.getLogger(CaseOpenOperation.class);
    /**
     * Static, so one CaseService is shared by every instance of this handler.
     */
    private static CaseService caseService = new CaseService();

	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context context) {
		Message<?> reply = message.reply();
        process(reply, message, context);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> message, StatelessFunction.Context context) {
		log.info("Received request case-open: {} {}", message.getOperation(), message.getBodyAsString());
		try {
			CaseOpen requestBody = Json.decodeValue(message.getBodyAsString(), CaseOpen.class);

			// The signature check runs before anything is created; a mismatch throws
			// InvalidSignatureException and is reported through whichever catch matches its type.
			boolean doesSignatureMatch = caseService.checkSignature(requestBody);
			if (!doesSignatureMatch) {
				throw new InvalidSignatureException();
			}

			// Nothing here sets the reply after this call, so the success response is whatever
			// createOpenEntity writes into it.
			caseService.createOpenEntity(message, context, reply, requestBody, languageCode);
		}   catch (CustomException ex) {
        	log.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
        	log.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
        for(String permission:permissions){
        	String[] grantedOperations = null;
    		// Grants ADMISSION_PENDAFTARAN_BARU operations for each permission equal to its
    		// permission string; others are ignored.
    		if(SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)){
    			grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
    			Collections.addAll(allowedOperations, grantedOperations);
    		}
        }
		
	}
	
}
