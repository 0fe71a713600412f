/*
 * Handles a case-document request by logging its operation and body at debug level and nothing
 * else, so the caller gets back the unfilled reply of the incoming message.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDocumentOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;

    public CaseDocumentOperation() {
        super(true);
    }

    private Logger log = LoggerFactory.getLogger(CaseDocumentOperation.class);

	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context context) {
		// The reply is created here and returned as is, since the overload below does not modify
		// it.
		Message<?> reply = message.reply();
        process(reply, message, context);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> message, StatelessFunction.Context context) {
		log.debug("Received request case-search: {} {}", message.getOperation(), message.getBodyAsString());
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
        // Operations of ADMISSION_ADMISSION are added once per matching permission string; other
        // permissions are ignored.
        for(String permission:permissions){
        	String[] grantedOperations = null;
    		if(SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)){
    			grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
    			Collections.addAll(allowedOperations, grantedOperations);
    		}
        }
		
	}
	
}
