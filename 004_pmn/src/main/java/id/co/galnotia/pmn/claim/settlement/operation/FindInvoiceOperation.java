/*
 * Dispatches three invoice requests by operation name. pmnFindInvoice searches a list from a
 * GetCaseReqBodyDTO filter, pmnSummaryInvoice builds a summary from a GetCaseSummaryReqDTO plus
 * the caller's user type, and pmnFindInvoiceDetail fetches one settlement by claimSettlementId.
 * Each branch first resolves the hospital through getHospitalId with the token's principal, then
 * passes the service's response text to ResponseUtil as a success. Exceptions end as a status with
 * a null body, and an operation matching no branch leaves the reply untouched.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.FindInvoiceService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.model.pmncase.GetCaseSummaryReqDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindInvoiceOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    /**
     * One service instance is created per handler and shared by all three branches and every
     * request it handles.
     */
    FindInvoiceService findInvoiceService = new FindInvoiceService();

    public FindInvoiceOperation() {
        super(true);
    }

    private Logger log = LoggerFactory.getLogger(FindInvoiceOperation.class);

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        // The full request body is logged before the token is turned into a principal.
        log.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());
        String operation = m.getOperation();
        Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
        ParseContext parser = JsonPath.using(cfg);

        try {
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

            String userType = userPrincipal.getUserType();
            // Reading the user's name here means a principal without a user throws, and the
            // request ends as SERVER_ERROR.
            log.info("SEARCH/SUMMARY INVOICE REQUEST FROM : {} | ROLE : {}", userPrincipal.getUser().getName(),
                    userPrincipal.getUserType());
            String hospitalId = "";
            // This branch matches the operation name exactly, while the other two ignore case.
            if (operation.equals("pmnFindInvoice")) {
                GetCaseReqBodyDTO req = new GetCaseReqBodyDTO();
                req = Json.decodeValue(m.getBodyAsString(), GetCaseReqBodyDTO.class);
                // The requested hospital comes from the nested filter; a body with no filter
                // throws NullPointerException and ends as SERVER_ERROR.
                hospitalId = findInvoiceService.getHospitalId(userPrincipal, req.getFilter().getHospitalId());
                String response = findInvoiceService.findInvoiceList(inv, req, hospitalId);

                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
                log.info("response body:{}", response);
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

            } else if (operation.equalsIgnoreCase("pmnSummaryInvoice")) {
                GetCaseSummaryReqDTO req = new GetCaseSummaryReqDTO();
                // With no body the request keeps its default DTO, so getHospitalId receives
                // whatever hospitalId that fresh object holds.
                if (m.getBodyAsString() != null)
                    req = Json.decodeValue(m.getBodyAsString(), GetCaseSummaryReqDTO.class);
                hospitalId = findInvoiceService.getHospitalId(userPrincipal, req.getHospitalId());
                log.info("hospitalId: {}", hospitalId);

                String response = findInvoiceService.findInvoiceSummary(inv, req, userType, hospitalId);
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            } else if (operation.equalsIgnoreCase("pmnFindInvoiceDetail")) {
                // With exceptions suppressed, a missing claimSettlementId yields null; a value
                // that is not a string fails the assignment and ends as SERVER_ERROR.
                String csId = parser.parse(m.getBodyAsString()).read("$.claimSettlementId");
                // Unlike the other branches, an empty requested hospital id is passed, so the body
                // has no say in which hospital is used here.
                hospitalId = findInvoiceService.getHospitalId(userPrincipal, "");
                String response = findInvoiceService.findInvoiceDetail(inv, csId, hospitalId);
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            }
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * Adds the claim-settlement operations to allowedOperations once for each entry in permissions
     * that equals that permission.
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
