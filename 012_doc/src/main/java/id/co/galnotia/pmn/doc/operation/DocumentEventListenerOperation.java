/*
 * Applies the outcome of a document event to its case. The body is decoded as
 * DocumentReferenceDTO. When its status is "00", the case, type, unique id and reference fields
 * are passed with FLAG_UPDATE to EventListenerService.updateData. Any other status skips that
 * update but still returns SUCCESS with the DTO echoed back. The integration status for the case
 * and type is updated after the reply is set, and any exception inside the try yields
 * SERVER_ERROR.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.dto.DocumentReferenceDTO;
import id.co.galnotia.pmn.doc.service.EventListenerService;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentEventListenerOperation extends StatelessMessageHandler {
    private static final long serialVersionUID = 1L;
	/**
	 * Passed as the update flag of updateData. DocumentOperation passes false in the same position
	 * after a direct upload.
	 */
	private static final boolean FLAG_UPDATE = true;
	public static final String op = "PMN_EVENT_DOCUMENT";

	public DocumentEventListenerOperation() {
        super(false);
    }
    
    private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);
    
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}
	
	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request document operation: {} {}", m.getOperation(), m.getBodyAsString());
		log.info("--START EVENT LISTENER--");
		EventListenerService mDocService = new EventListenerService();
		
		DocumentReferenceDTO docRefDTO = Json.decodeValue(m.getBodyAsString(), DocumentReferenceDTO.class);
		try {
			log.info("--EVENT LISTENER REQUEST : " + m.getBodyAsString());
			// A null status throws here and ends in the catch, so the reply gets SERVER_ERROR
			// rather than a skipped update.
			if(docRefDTO.getStatus().equals("00")) {
				mDocService.updateData(inv, 
						docRefDTO.getReferences().getCaseId(), 
						docRefDTO.getType(),
						docRefDTO.getUniqueId(), 
						docRefDTO.getReferences().getLmlId(),
						docRefDTO.getReferences().getBillingDate(),
						docRefDTO.getReferences().getTotalBilling(),
						docRefDTO.getReferences().getTimestamp(),
						docRefDTO.getReferences().getClaimSettlementId(),
						FLAG_UPDATE,
						docRefDTO.getReferences().getHnwi(),
						docRefDTO.getReferences().getAmendmentId(),
						docRefDTO.getReferences().getTopupLogId(),
						docRefDTO.getReferences().getLengthOfStay(),
						docRefDTO.getReferences().getPrice(),
						docRefDTO.getReferences().getDay(),
						docRefDTO.getReferences().getTreatmentNo()
						);
			}
			// The decoded DTO is echoed back, not the raw body, so unknown fields of the request
			// do not appear in the reply.
			ResponseUtil.set(reply, Json.encode(docRefDTO), GeneralStatus.SUCCESS, languageCode);
			// This needs getReferences() to be non-null. A null there throws after SUCCESS was
			// set, and the catch then replaces it with SERVER_ERROR.
			mDocService.updateStatusIntegration(inv, docRefDTO.getReferences().getCaseId(), docRefDTO.getType());
		} catch (Exception ex) {
			log.error("ERROR LOG : " , ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * Only the ADMISSION_ADMISSION permission adds operations. Other permissions are ignored.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);	
			}
		}
		
	}
	
}
