/*
 * Creates a claim-settlement invoice from the pmnCreateInvoice message. It generates a new entity
 * id and invoice id, has CreateInvoiceService build the settlement record, store it and update the
 * cases listed in the request, then calls BPM to open the settlement case. The BPM result only
 * decides the reply status: the stored invoice is returned either way, with SUCCESS or
 * BPM_UNREACHABLE.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.ApplicationConstant;
import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.CreateInvoiceService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CreateInvoiceRequestDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateInvoiceOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;
	CreateInvoiceService createInvoiceService = new CreateInvoiceService();

	public CreateInvoiceOperation() {
		super(true);
	}

	private Logger sLog = LoggerFactory.getLogger(CreateInvoiceOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		this.process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		sLog.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		String operation = m.getOperation();
		
		try {
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			String userType = userPrincipal.getUserType();
									
			if (operation.equals(ApplicationConstant.OP_CREATE_INVOICE)) {
				
				CreateInvoiceRequestDTO reqBody = Json.decodeValue(m.getBodyAsString(), CreateInvoiceRequestDTO.class);				
				String response =null;
				// Fixed here, before the record is built, so the stored record and the BPM call
				// refer to the same id, e.g. the settlement prefix plus a random 36-character
				// UUID.
				String entityId = ApplicationConstant.PMN_CLAIM_SETTLEMENT_PREFIX + UUID.randomUUID().toString();				
				String invoiceId = createInvoiceService.GenerateInvoiceId(inv);
				
				PmnClaimSettlementDTO createBody = createInvoiceService.getInvoiceData(inv, reqBody, userPrincipal, entityId, invoiceId, userType);
				// Store, case update and BPM call run in this order; an exception at a later step
				// does not undo an earlier one, and the reply then has a null body with the error
				// status.
				createInvoiceService.CreateInvoice(inv, createBody, entityId);				
				createInvoiceService.UpdatePmnCase(inv,reqBody.getListGop());
				
				response = Json.encode(createBody);
				sLog.info("response body:{}", response);
				
				// A false return still sends the stored invoice as the body, only with
				// BPM_UNREACHABLE status, so clients must read the status to tell the two outcomes
				// apart.
				if(createInvoiceService.hitBpmOpenCaseClaimSettlement(inv, entityId, reqBody.getBank())) {
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
				}else {
					ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
				}				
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
		// Same grant as the other handlers: every matching permission adds all eight names from
		// SecurityConstant.
		String[] grantedOperations = null;
		for (String permission : permissions) {
			if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
				Collections.addAll(this.allowedOperations, grantedOperations);
			}
		}
	}

}
