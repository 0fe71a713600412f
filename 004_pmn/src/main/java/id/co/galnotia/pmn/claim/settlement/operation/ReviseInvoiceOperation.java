/*
 * Handles pmnRevisiInvoice. It decodes a ReviseInvoiceReq, loads the earlier claim settlement by
 * its id, passes that object through ReviseInvoiceService to gather the revision data and update
 * the invoice, then notifies BPM with the request's bank. The same settlement object moves through
 * each step and is encoded as the response, so the response shows whatever state the earlier calls
 * left it in. The BPM outcome chooses only the status, SUCCESS or BPM_UNREACHABLE, and the body is
 * the same either way.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.ReviseInvoiceService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseInvoiceReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReviseInvoiceOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    /**
     * One service instance is shared by every request this handler processes.
     */
    ReviseInvoiceService reviseInvoiceService = new ReviseInvoiceService();

    public ReviseInvoiceOperation() {
        super(true);
    }

    private Logger sLog = LoggerFactory.getLogger(ReviseInvoiceOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation();
        try {
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

            if (operation.equals("pmnRevisiInvoice")) {
                ReviseInvoiceReq reqBody = Json.decodeValue(m.getBodyAsString(), ReviseInvoiceReq.class);
                // The steps must run in this order because each later call receives the settlement
                // loaded here; if any step throws, the remaining steps are skipped and the reply
                // gets a null body.
                PmnClaimSettlementDTO prevClaimSettlement = reviseInvoiceService.getPrevClaimSettlement(inv, reqBody.getClaimSettlementId());
                reviseInvoiceService.getReviseInvoiceData(inv, userPrincipal, reqBody, prevClaimSettlement);
                reviseInvoiceService.updateInvoice(inv, prevClaimSettlement);
                // The body is encoded and the invoice update has already run before BPM is called,
                // so a false result from hitBpmReviseInvoice changes only the status; nothing here
                // undoes the update.
                String response = Json.encode(prevClaimSettlement);
                sLog.info("response body:{}", response);
                if (reviseInvoiceService.hitBpmReviseInvoice(inv, prevClaimSettlement, reqBody.getBank())) {
                    ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
                } else {
                    ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
                }
            }

        } catch (CustomException ex) {
            sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            // Any failure that is not a CustomException, including one thrown by the BPM call,
            // becomes SERVER_ERROR with no body.
            sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }

    }

    /**
     * Adds the claim-settlement operations to allowedOperations once for each entry in permissions
     * that equals that permission; other entries are ignored.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {
        for (String permission : permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
    }
}
