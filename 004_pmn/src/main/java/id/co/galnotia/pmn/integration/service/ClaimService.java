/*
 * Turns a stored hospital claim into a claim-settlement invoice after checking it. checkGopInCase
 * looks up each prior approval number for the hospital and gathers the missing ones into one
 * message. createClaimRequest and updateClaimRequest store the submitted claim as a
 * PmnClaimRequest entity. processClaim reloads the claim by invoice id and loads each GOP's
 * approved cost. It requires one product and an exact match between the invoice and GOP totals
 * after discounts, then hands the built invoice request to CreateInvoiceService in a fixed order
 * of calls. findLACode supplies the laCode for the bank record.
 */
package id.co.galnotia.pmn.integration.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.service.CreateInvoiceService;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.exception.CaseNotFound;
import id.co.galnotia.pmn.integration.exception.GopGreaterThanInvoice;
import id.co.galnotia.pmn.integration.exception.GopListNotFound;
import id.co.galnotia.pmn.integration.exception.InvoiceGreaterThanGop;
import id.co.galnotia.pmn.integration.exception.NotUnderOneProduct;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountResp;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CreateInvoiceRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CreateInvoiceRequestListGOPDTO;
import id.co.galnotia.pmn.model.integration.GopCostInformation;
import id.co.galnotia.pmn.model.integration.ProcessClaimResponse;
import id.co.galnotia.pmn.model.integration.SubmitClaimRequest;
import id.co.galnotia.pmn.model.integration.SubmitGopRequest;
import id.co.galnotia.pmn.security.model.Principal;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimService implements Serializable {

    private static final long       serialVersionUID    = 1L;
    /**
     * Shared JsonPath setup: SUPPRESS_EXCEPTIONS makes a read of a missing path return null
     * instead of throwing, and findLACode reads through it.
     */
    private static final Configuration cfg              = Configuration.defaultConfiguration()
            .addOptions(Option.SUPPRESS_EXCEPTIONS);
    private static final ParseContext  ctx              = JsonPath.using(cfg);
    private final Logger            log                 = LoggerFactory.getLogger(ClaimService.class);

    /**
     * Returns an empty string when every prior approval number in the request has a case GOP row
     * for the request's hospital. Otherwise it lists the missing numbers in request order,
     * comma-separated: for numbers A, B and C with A and C missing, the message ends in "[A,C]".
     * An empty GOP list skips all queries and returns the empty string.
     */
    @NonBlocking
    public String checkGopInCase(StatelessFunction.Context inv, SubmitClaimRequest requestBody) throws Exception {
        String errorMsg = "";
        // check gop in case
        if (requestBody.getListGop().size() > 0) {
            StringBuilder priorApprovalNumbers = new StringBuilder();
            for (SubmitGopRequest pduGopReq : requestBody.getListGop()) {
                Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_GOP_BY_SUBMISSION_ID,
                        new JsonObject().put("hospitalId", requestBody.getHospitalId()).put("submissionId", pduGopReq.getPriorApprovalNumber()));
                assert dbReply != null;
                // A reply body of exactly "[]", in any case, means no row matched. Any other body
                // counts as found and is never decoded.
                if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                    // The first missing number starts the builder, so no leading comma is written.
                    if (priorApprovalNumbers.length() == 0) {
                        priorApprovalNumbers = new StringBuilder(pduGopReq.getPriorApprovalNumber());
                    } else {
                        priorApprovalNumbers.append(",").append(pduGopReq.getPriorApprovalNumber());
                    }
                }
            }
            if (priorApprovalNumbers.length() > 0) {
                errorMsg = "Gop tidak ditemukan, priorApprovalNumber : [" + priorApprovalNumbers + "]";
            }
        }
        return errorMsg;
    }

    /**
     * Stores the claim as a new PmnClaimRequest entity under the caller's entityId and returns the
     * helper's reply directly.
     */
    @NonBlocking
    public Message<?> createClaimRequest(StatelessFunction.Context inv, SubmitClaimRequest requestBody, String entityId) {
        return DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnClaimRequest", entityId, requestBody);
    }

    /**
     * Replaces the PmnClaimRequest stored under entityId with the given body.
     */
    @NonBlocking
    public Message<?> updateClaimRequest(StatelessFunction.Context inv, SubmitClaimRequest requestBody, String entityId) throws DataNotFound {
        return DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimRequest", entityId, requestBody);
    }

    /**
     * The response stays unsuccessful unless every check passes and the final settlement call
     * reports true. Any check failure is thrown, logged once in the catch at the end and rethrown.
     * All checks run before anything is created, so a rejected claim writes no invoice.
     */
    @NonBlocking
    public ProcessClaimResponse processClaim(StatelessFunction.Context inv, Principal userPrincipal, String userType, String invoiceId) throws Exception {
        log.info("Process Claim whith invoiceId : {}", invoiceId);
        ProcessClaimResponse processClaimResponse = new ProcessClaimResponse();
        processClaimResponse.setSuccess(false);
        try {
            // get request claim from db
            Message<?> getClaimInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CLAIM_REQUEST_BY_INVOICEID,
                    new JsonObject().put("invoiceId", invoiceId));
            assert getClaimInformation != null;
            // Only the first stored claim for the invoice id is used. An empty result throws
            // ArrayIndexOutOfBoundsException, which the catch logs and rethrows.
            SubmitClaimRequest claimRequest = Json.decodeValue(getClaimInformation.getBodyAsString(), SubmitClaimRequest[].class)[0];

            // A claim whose GOP list is empty is rejected before any case lookup.
            if (!(claimRequest.getListGop().size() > 0)) {
                throw new GopListNotFound();
            }
            double totalInvoice;
            String product = "";
            // Invoice total net of discount: totalInvoice "1000000" and totalDiscount "50000" give
            // 950000. The double copy is only logged; the BigDecimal copy is what the GOP total is
            // compared against.
            totalInvoice = Double.parseDouble(claimRequest.getTotalInvoice()) - Double.parseDouble(claimRequest.getTotalDiscount());
            BigDecimal totalInvoiceDecimal = BigDecimal.valueOf(Double.parseDouble(claimRequest.getTotalInvoice()))
                    .subtract(BigDecimal.valueOf(Double.parseDouble(claimRequest.getTotalDiscount())));
            double totalGopDouble = 0;
            BigDecimal totalGopDecimal = BigDecimal.ZERO;
            List<CreateInvoiceRequestListGOPDTO> listGop = new ArrayList<>();
            // check all gop information
            for (SubmitGopRequest gopRequest : claimRequest.getListGop()) {

                // get case and program data from db
                Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_GOP_DATA_BY_SUBMISSION_ID,
                        new JsonObject().put("submissionId", gopRequest.getPriorApprovalNumber()));
                assert getCaseInformation != null;
                // One GOP without case data aborts the whole claim with CaseNotFound.
                if (getCaseInformation.getBodyAsString().equalsIgnoreCase("[]")) {
                    throw new CaseNotFound();
                }
                // Only the first case row per submission id is used.
                GopCostInformation caseInformation = Json
                        .decodeValue(getCaseInformation.getBodyAsString(), GopCostInformation[].class)[0];
                // check product GOP is same 1 products
                if (!product.equals("")) {
                    if (product.equalsIgnoreCase(caseInformation.getProduct())) {
                        // do nothing
                    } else {
                        throw new NotUnderOneProduct();
                    }
                }

                //insert to createinvoice for bpm
                CreateInvoiceRequestListGOPDTO gop = new CreateInvoiceRequestListGOPDTO();
                double claimAmount;
                BigDecimal claimAmountDecimal;
                double totalPayment;
                // identify pchc mb
                if (caseInformation.isPCHC()) {
                    claimAmountDecimal = BigDecimal.valueOf(caseInformation.getTotalCostApprovedCob())
                            .add(BigDecimal.valueOf(caseInformation.getTotalCostApprovedPchc()));
                } else {
                    claimAmountDecimal = BigDecimal.valueOf(caseInformation.getTotalCostApproved());
                }
                claimAmount = claimAmountDecimal.doubleValue();

                // Each GOP pays its claim amount minus its own discount, e.g. 500000 - 25000 =
                // 475000. These payments add up to the GOP total checked below.
                totalPayment = claimAmount - Double.parseDouble(gopRequest.getDiscount());
                totalGopDouble += totalPayment;
                totalGopDecimal = totalGopDecimal.add(claimAmountDecimal
                        .subtract(BigDecimal.valueOf(Double.parseDouble(gopRequest.getDiscount()))));

                // Adjustment fields start at zero. Only the discount and payment worked out above
                // go into the invoice line.
                gop.setAdjustTotalDiscount(0.00);
                gop.setAdjustTotalPayment(0.00);
                gop.setCaseId(caseInformation.getCaseId());
                gop.setClaimAmount(claimAmount);
                gop.setDiscountType("Amount");
                gop.setRemark(gopRequest.getNotes());
                gop.setTotalDiscount(Double.parseDouble(gopRequest.getDiscount()));
                gop.setTotalPayment(totalPayment);
                listGop.add(gop);
                // Remembered so the next GOP's product can be compared and the invoice gets the
                // shared product.
                product = caseInformation.getProduct();
            }
            //kalkulasi total invoice dan total gop
            Locale localeID = new Locale("in", "ID");
            // The locale-formatted numbers appear only in the two log lines.
            NumberFormat formatRupiahIDR = NumberFormat.getInstance(localeID);
            log.info("Total Invoice after discount : {}", formatRupiahIDR.format(totalInvoice));
            log.info("Total GOP after discount : {}", formatRupiahIDR.format(totalGopDouble));
            // The totals must be exactly equal: an invoice of 950000 against a GOP total of 475000
            // throws InvoiceGreaterThanGop, and the reverse throws GopGreaterThanInvoice.
            // compareTo ignores scale, so 950000.0 and 950000 count as equal.
            if (totalInvoiceDecimal.compareTo(totalGopDecimal) > 0) {
                throw new InvoiceGreaterThanGop();
            } else if (totalInvoiceDecimal.compareTo(totalGopDecimal) < 0) {
                throw new GopGreaterThanInvoice();
            }
            // process create Invoice
            CreateInvoiceRequestDTO invoiceRequestDTO = new CreateInvoiceRequestDTO();
            invoiceRequestDTO.setHospitalId(claimRequest.getHospitalId());
            invoiceRequestDTO.setInvoiceDate(claimRequest.getInvoiceDate());
            invoiceRequestDTO.setInvoiceNo(claimRequest.getInvoiceNo());
            invoiceRequestDTO.setProduct(product);
            // The invoice carries the gross total before discount, while the match above used the
            // net figure.
            invoiceRequestDTO.setTotalInvoice(Double.parseDouble(claimRequest.getTotalInvoice()));

            // Bank id, code, name, account and holder come from the stored claim, and laCode comes
            // from a separate hospital lookup. A bankId that is not an integer throws
            // NumberFormatException.
            BPMFindBankAccountResp bank = new BPMFindBankAccountResp(Integer.parseInt(claimRequest.getBankId()), findLACode(inv, claimRequest.getHospitalId()), claimRequest.getBankCode(), claimRequest.getBankName(), claimRequest.getBankAccount(), claimRequest.getAccountName(), true);
            invoiceRequestDTO.setBank(bank);
            invoiceRequestDTO.setListGop(listGop);
            // BPM Claim Settlement
            final String CLAIM_SETTLEMENT_ENTITY_ID = "Pmn::ClaimSettlement::" + UUID.randomUUID();

            // One random settlement id ties together the steps below. They build the settlement
            // data, create it under that id, update the cases of the listed GOPs, then open the
            // settlement case with the bank. The response's success reflects only that last step.
            CreateInvoiceService createInvoiceService = new CreateInvoiceService();
            PmnClaimSettlementDTO createBody = createInvoiceService.getInvoiceData(inv, invoiceRequestDTO, userPrincipal, CLAIM_SETTLEMENT_ENTITY_ID, invoiceId, userType);
            createInvoiceService.CreateInvoice(inv, createBody, CLAIM_SETTLEMENT_ENTITY_ID);
            createInvoiceService.UpdatePmnCase(inv, invoiceRequestDTO.getListGop());
            boolean bpmResponse = createInvoiceService.hitBpmOpenCaseClaimSettlement(inv, CLAIM_SETTLEMENT_ENTITY_ID, invoiceRequestDTO.getBank());
            processClaimResponse.setClaimSettlementDTO(createBody);
            processClaimResponse.setSuccess(bpmResponse);
        } catch (Exception e) {
            log.error("Error processClaim", e);
            throw e;
        }
        return processClaimResponse;
    }

    //find la code
    @NonBlocking
    public String findLACode(StatelessFunction.Context inv, String hospitalId) throws Exception {
        // Returns laCode from the first row of the hospital lookup. Because the shared parse
        // context suppresses path errors, it returns null when the result is empty or lacks that
        // field.
        Message<?> findLacodeDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LACODE_BY_HOSPITAL,
                new JsonObject().put("hospitalId", hospitalId));
        assert findLacodeDb != null;
        String laCode = ctx.parse(findLacodeDb.getBodyAsString()).read("$[0].laCode", String.class);
        log.info("***LA_CODE_BY_HOSPITAL*** hospitalId = {}, laCode = {}", hospitalId, laCode);
        return laCode;
    }


}
