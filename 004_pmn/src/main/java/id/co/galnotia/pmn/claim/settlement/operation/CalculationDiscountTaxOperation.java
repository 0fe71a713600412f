/*
 * Handles the pmnCalculateDiscountTax message: it decodes the body into a discount-tax request,
 * passes it with the invocation context to CaseListService, and writes the encoded result into the
 * reply with SUCCESS. Failures become error statuses in the same reply instead of thrown
 * exceptions, and any other operation name leaves the reply untouched.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.ApplicationConstant;
import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.CaseListService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMCalculateDiscountTaxRequest;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMCalculateDiscountTaxResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalculationDiscountTaxOperation extends StatelessMessageHandler {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Created once per handler instance and reused for every message.
	 */
	CaseListService caseListService = new CaseListService();
		
	public CalculationDiscountTaxOperation() {
		super(true);
	}
	
	private Logger sLog = LoggerFactory.getLogger(CalculationDiscountTaxOperation.class);
		
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// The reply is created from the incoming message before delegating, so the overload below
		// only fills it in.
		Message<?> reply = m.reply();
		this.process(reply, m, inv);

		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();

		try {			
			
			// Only this operation is served; for any other name no status or body is set on the
			// returned reply.
			if(operation.equals(ApplicationConstant.OP_CALCULATE_DISCOUNT_TAX)) {
				
				BPMCalculateDiscountTaxRequest reqBody = Json.decodeValue(m.getBodyAsString(), BPMCalculateDiscountTaxRequest.class);
				sLog.info( "request:{}",Json.encode(reqBody));
				
				BPMCalculateDiscountTaxResponse resp=caseListService.hitBPMcalculateDiscountTax(inv,reqBody);
				sLog.info( "response:{}",Json.encode(resp));

				ResponseUtil.set(reply, Json.encode(resp), GeneralStatus.SUCCESS, languageCode);
			}
			
		} catch (CustomException ex) {
			// The exception supplies its own status, e.g. a BpmUnreachable puts BPM_UNREACHABLE in
			// the reply; the body is null.
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			// Anything else, including a request body that fails to decode, is reported as
			// SERVER_ERROR with a null body.
			sLog.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		String [] grantedOperations = null;
		// Each permission equal to ClaimSettlement:ClaimSettlement adds all eight operation names;
		// other permissions add nothing, and a repeated match adds them again.
		for (String permission : permissions) {
			if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
				Collections.addAll(this.allowedOperations, grantedOperations);	
			}
		}	
	}
		
}
