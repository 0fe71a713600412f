/*
 * Builds claim-settlement invoice records from a create-invoice request, stores them, and opens a
 * matching case on a BPM service over HTTP. getInvoiceData merges the request's GOP entries with
 * the stored cases and rejects any case already marked as used. CreateInvoice persists the result,
 * and UpdatePmnCase runs the update query for the same case IDs. GenerateInvoiceId and
 * CheckInvoiceNo guard uniqueness of the invoice ID and of the invoice number within a hospital.
 * hitBpmOpenCaseClaimSettlement reads the settlement back by ID, so it only finds data once
 * CreateInvoice has stored it; otherwise it sends a request built from an empty object.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.claim.settlement.exception.CaseHasBeenClaimed;
import id.co.galnotia.pmn.claim.settlement.exception.DuplicateInvoiceNoException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCasesDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementHistoryDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountResp;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMOpenCaseClaimSettlementCasesRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMOpenCaseClaimSettlementRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CheckInvoiceIdDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CheckInvoiceNoDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CreateInvoiceRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.create.CreateInvoiceRequestListGOPDTO;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.DigestUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateInvoiceService implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Logger sLog = LoggerFactory.getLogger(CreateInvoiceService.class);
    /**
     * Read once when the class loads; when the variable is unset it stays null, which selects the
     * fallback endpoint in hitBpmOpenCaseClaimSettlement.
     */
    private static String BPM_URL = System.getenv("BPM_URL");
    /**
     * One shared HttpUtil instance carries every POST made by this class.
     */
    private static HttpUtil mHttpUtil = HttpUtil.getInstance();

    /**
     * Assembles an unsaved PmnClaimSettlementDTO: header fields come from the request, hospital
     * fields from the stored hospital record or the principal, and one case per GOP entry is built
     * by overlaying request amounts and flags onto the stored case rows. It throws
     * CaseHasBeenClaimed if any stored case reports invoiceIsUsed, so nothing is returned for
     * partly used batches.
     */
    @NonBlocking
    public PmnClaimSettlementDTO getInvoiceData(StatelessFunction.Context inv, CreateInvoiceRequestDTO reqBody, Principal principal, String entityId, String invoiceId, String userType) throws Exception
    {
        // SUPPRESS_EXCEPTIONS makes a read on a missing path return null instead of throwing, so
        // an empty hospital query yields a null hospital name rather than an error.
        Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
        ParseContext ctx = JsonPath.using(cfg);
        PmnClaimSettlementDTO pmnClaimSettlementDTO = new PmnClaimSettlementDTO();
        pmnClaimSettlementDTO.setClaimSettlementId(entityId);
        pmnClaimSettlementDTO.setInvoiceNo(reqBody.getInvoiceNo());
        pmnClaimSettlementDTO.setAdjustClaimFlag(reqBody.isAdjustmentFlag());
        pmnClaimSettlementDTO.setTotalInvoice(reqBody.getTotalInvoice());
        pmnClaimSettlementDTO.setBank(reqBody.getBank());
        // Only a SUPER_ADMIN may supply the invoice date; every other user, and a SUPER_ADMIN
        // sending null or an empty string, gets the current Jakarta time in ISO-8601.
        if(userType.equalsIgnoreCase("SUPER_ADMIN") && reqBody.getInvoiceDate()!=null && !reqBody.getInvoiceDate().equalsIgnoreCase(""))
        {
            StringBuilder sb = new StringBuilder();
            sb.append(reqBody.getInvoiceDate());
            // Inserting "T" at index 10 shifts the old character at 10 to index 11, and deleting
            // index 11 removes it, so the net effect replaces that one character. A "yyyy-MM-dd
            // HH:mm:ss" input becomes "yyyy-MM-ddTHH:mm:ss.000Z". Inputs shorter than 11
            // characters throw StringIndexOutOfBoundsException.
            sb.replace(10, 10, "T");
            sb.deleteCharAt(11);
            sb.append(".000Z");
            pmnClaimSettlementDTO.setInvoiceDate(sb.toString());
        }
        else
            pmnClaimSettlementDTO.setInvoiceDate(TimeUtil.getCurrentTime8601Jakarta());

        if(userType.equalsIgnoreCase("SUPER_ADMIN"))
        {
            // A SUPER_ADMIN acts for any hospital, so the name is looked up by the hospitalId in
            // the request; only the first row's hospitalName is used.
            Message<?> hospitalDbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_NAME, new JsonObject()
            .put("hospitalId", reqBody.getHospitalId()));
            String hospitalName = ctx.parse(hospitalDbReply.getBodyAsString()).read("$[0].hospitalName", String.class);
            pmnClaimSettlementDTO.setHospitalId(reqBody.getHospitalId());
            pmnClaimSettlementDTO.setHospitalName(hospitalName);
        }
        else
        {
            // Non-admin users can only invoice for their own entity, whatever hospitalId the
            // request carries.
            pmnClaimSettlementDTO.setHospitalId(principal.getEntity().getId());
            pmnClaimSettlementDTO.setHospitalName(principal.getEntity().getName());
        }
        
        pmnClaimSettlementDTO.setInvoiceId(invoiceId);
        pmnClaimSettlementDTO.setProduct(reqBody.getProduct());
        // Parallel lists: index i in each list holds the value from the i-th GOP entry, and the
        // later loop relies on that alignment.
        List<String> listCaseId = new ArrayList<>();
        List<String> listInvoiceId = new ArrayList<>();
        List<Double> listClaimAmount = new ArrayList<>();
        List<String> listRemark = new ArrayList<>();
        List<Double> listDiscountExcludeVAT = new ArrayList<>();
        List<String> listDiscountType = new ArrayList<>();
        List<Boolean> listAdjustClaimFlag = new ArrayList<>();
        List<Boolean> listAdjustDiscountFlag = new ArrayList<>();
        List<Double> listAdjustTotalDiscount = new ArrayList<>();
        List<Double> listTotalDiscount = new ArrayList<>();
        List<Double> listTotalPayment = new ArrayList<>();
        List<Double> listAdjustTotalPayment = new ArrayList<>();
        List<Double> listPercentageValue = new ArrayList<>();
        List<Double> listPpnValue = new ArrayList<>();
        List<Double> listPph23Value = new ArrayList<>();
        List<Double> listNetDiscount = new ArrayList<>();
        List<Double> listTotalTax = new ArrayList<>();
        List<Double> listPercentage = new ArrayList<>();
        List<Integer> listDocsCount = new ArrayList<>();
        List<CreateInvoiceRequestListGOPDTO> listGop = reqBody.getListGop();
        int countCase=0;
        // countCase ends equal to the number of GOP entries and bounds the merge loop below.
        for (CreateInvoiceRequestListGOPDTO gop : listGop) {
            countCase++;
            listCaseId.add(gop.getCaseId());
            listInvoiceId.add(gop.getInvoiceNo());
            listClaimAmount.add(gop.getClaimAmount());
            listRemark.add(gop.getRemark());
            listDocsCount.add(gop.getDocsCount());
            listDiscountType.add(gop.getDiscountType());
             // Missing percentage values and total payments are stored as 0.0 so the case fields
             // never hold null.
             if(gop.getPercentageValue()==null)
            {
                listPercentageValue.add(0.0);
            }
            else
                listPercentageValue.add(gop.getPercentageValue());
            if(gop.getTotalPayment()==null)
            {
                listTotalPayment.add(0.0);
            }
            else
                listTotalPayment.add(gop.getTotalPayment());
            // Copies the flag as is; both branches just store the flag's own value.
            if(!gop.getAdjustDiscountFlag())
                listAdjustDiscountFlag.add(false);
            else
                listAdjustDiscountFlag.add(true);

            if(!gop.getAdjustClaimFlag())
                listAdjustClaimFlag.add(false);
            else
                listAdjustClaimFlag.add(true);
            // Each of these comparisons stores the getter's own value, except that -0.0 compares
            // equal to 0.0 and is stored as +0.0.
            if(gop.getTotalDiscount()==0.0)
                listTotalDiscount.add(0.0);
            else
                listTotalDiscount.add(gop.getTotalDiscount());
            if(gop.getAdjustTotalDiscount()==0.0)
                listAdjustTotalDiscount.add(0.0);
            else
                listAdjustTotalDiscount.add(gop.getAdjustTotalDiscount());
            if(gop.getAdjustTotalPayment()==0.0)
                listAdjustTotalPayment.add(0.0);
            else
                listAdjustTotalPayment.add(gop.getAdjustTotalPayment());
            if(gop.getPpnValue()==0.0)
                listPpnValue.add(0.0);
            else
                listPpnValue.add(gop.getPpnValue());
            if(gop.getPph23Value()==0.0)
                listPph23Value.add(0.0);
            else
                listPph23Value.add(gop.getPph23Value());
            if(gop.getNetDiscount()==0.0)
                listNetDiscount.add(0.0);
            else
                listNetDiscount.add(gop.getNetDiscount());
            if(gop.getDiscountExcludeVAT()==0.0)
                listDiscountExcludeVAT.add(0.0);
            else
                listDiscountExcludeVAT.add(gop.getDiscountExcludeVAT());
            if(gop.getTotalTax()==0.0)
                listTotalTax.add(0.0);
            else
                listTotalTax.add(gop.getTotalTax());
            if(gop.getPercentage()==0.0)
                listPercentage.add(0.0);
            else
                listPercentage.add(gop.getPercentage());
        }
        
        // All case IDs go to the query as a single list parameter, one round trip for the whole
        // batch.
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMN_CASE_FOR_CREATE_INVOICE, new JsonObject()
            .put("caseId", listCaseId));
        List<PmnClaimSettlementCasesDTO> cases = 
            Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<PmnClaimSettlementCasesDTO>>() {});
        // Pairs stored rows with GOP entries by position: row i receives the i-th entry's values.
        // The query reply must therefore hold at least countCase rows in the same order as the
        // request, or get(i) throws IndexOutOfBoundsException.
        for(int i =0;i<countCase;i++)
        {
            cases.get(i).setClaimAmount(listClaimAmount.get(i));
            cases.get(i).setInvoiceNo(listInvoiceId.get(i));
            cases.get(i).setRemark(listRemark.get(i));
            cases.get(i).setDiscountType(listDiscountType.get(i));
            cases.get(i).setTotalDiscount(listTotalDiscount.get(i));
            cases.get(i).setPercentageValue(listPercentageValue.get(i));
            cases.get(i).setPercentage(listPercentage.get(i));
            cases.get(i).setTotalPayment(listTotalPayment.get(i));
            cases.get(i).setAdjustClaimFlag(listAdjustClaimFlag.get(i));

            cases.get(i).setAdjustDiscountFlag(listAdjustDiscountFlag.get(i));
            cases.get(i).setAdjustTotalPayment(listAdjustTotalPayment.get(i));
            cases.get(i).setAdjustTotalDiscount(listAdjustTotalDiscount.get(i));
            cases.get(i).setDiscountExcludeVAT(listDiscountExcludeVAT.get(i));
            cases.get(i).setPph23Value(listPph23Value.get(i));
            cases.get(i).setPpnValue(listPpnValue.get(i));
            cases.get(i).setNetDiscount(listNetDiscount.get(i));
            cases.get(i).setTotalTax(listTotalTax.get(i));
            cases.get(i).setDocsCount(listDocsCount.get(i));
        }

        // Checked after the merge but before the DTO is returned; one used case is enough to
        // reject the whole invoice.
        for (PmnClaimSettlementCasesDTO x : cases) 
        {
            if(x.getInvoiceIsUsed())
            {
                throw new CaseHasBeenClaimed();
            }
        }
        pmnClaimSettlementDTO.setCases(cases);
        // New settlements start with status "0" and an empty history list.
        pmnClaimSettlementDTO.setStatus("0");

        List<PmnClaimSettlementHistoryDTO> history = new ArrayList<>();
        pmnClaimSettlementDTO.setHistory(history);
        // Two separate clock reads, so modifiedAt and createdAt can differ by a millisecond.
        pmnClaimSettlementDTO.setModifiedAt(TimeUtil.getTimeNowMilis());
        pmnClaimSettlementDTO.setCreatedAt(TimeUtil.getTimeNowMilis());
        pmnClaimSettlementDTO.setCreatedBy(principal.getUser().getEmail());
        pmnClaimSettlementDTO.setInvoiceDiscount(reqBody.getInvoiceDiscount());
        pmnClaimSettlementDTO.setInvoicePph23(reqBody.getInvoicePph23());
        pmnClaimSettlementDTO.setInvoicePpn(reqBody.getInvoicePpn());
        pmnClaimSettlementDTO.setInvoicePayment(reqBody.getInvoicePayment());
        return pmnClaimSettlementDTO;
    }

    /**
     * Stores the DTO as a PmnClaimSettlement entity keyed by entityId and returns the store's
     * reply unchanged, so the caller must inspect its status; only the status and body are logged
     * here.
     */
    @NonBlocking
    public Message<?> CreateInvoice(StatelessFunction.Context inv, PmnClaimSettlementDTO obj, String entityId) throws Exception
    {
        Message<?> dbReply = DataEntityHelperPrutopia.createEntity(inv,"PRUTOPIA", "PmnClaimSettlement", entityId, obj);  
        sLog.info("CreateInvoice dbReply: status:{} body:{}", dbReply.getStatus(), dbReply.getBodyAsString());
        return dbReply;
    }

    /**
     * Collects the case IDs from the GOP entries and runs the UPDATE_PMN_CASE_INVOICEISUSED query
     * with them as one list parameter. The reply is returned as is, with no status check.
     */
    @NonBlocking
    public Message<?> UpdatePmnCase(StatelessFunction.Context inv, List<CreateInvoiceRequestListGOPDTO> listGop) throws Exception
    {
        List<String> listCaseId = new ArrayList<>();
        for (CreateInvoiceRequestListGOPDTO gop : listGop) {
            listCaseId.add(gop.getCaseId());
        }
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PMN_CASE_INVOICEISUSED, new JsonObject()
            .put("caseId", listCaseId));
        sLog.info("UpdatePmnCase dbReply: status:{} body:{}", dbReply.getStatus(), dbReply.getBodyAsString());
        return dbReply;
    }
    
    /**
     * Builds the BPM open-case request from stored data and POSTs it, returning true on the first
     * HTTP 200. After three failed attempts it stores a PmnHttpRetry entity holding the request,
     * the last failed response and a flash notification for the hospital, then returns false.
     * Exceptions from the HTTP call or queries propagate to the caller.
     */
    @NonBlocking
    public boolean hitBpmOpenCaseClaimSettlement(StatelessFunction.Context inv,String claimSettlementId, BPMFindBankAccountResp bpmFindBankAccountResp) throws Exception {
        HttpUtil.Request lRequest = new HttpUtil.Request();
        // When BPM_URL is set, the path "/openCaseClaimSettlement" is appended to it; otherwise a
        // fixed endpoint is used.
        lRequest.setUrl(BPM_URL==null?
        "http://10.171.86.22/pmn-bpmintf/rest/api/openCaseClaimSettlement" : BPM_URL+"/openCaseClaimSettlement");
        sLog.info("----BPM URL---- {}",lRequest.getUrl());
        
        // Only the first row is used; an empty reply ("[]") or null body leaves a blank request
        // object.
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_CLAIMSETTLEMENT_BY_ID,new JsonObject().put("claimSettlementId", claimSettlementId)); 
        BPMOpenCaseClaimSettlementRequestDTO getBPMClaimSettlementRequest= new BPMOpenCaseClaimSettlementRequestDTO();
        if((dbReply.getBodyAsString() != null) && (!dbReply.getBodyAsString().equalsIgnoreCase("[]"))){
            getBPMClaimSettlementRequest = Json.decodeValue(dbReply.getBodyAsString(),BPMOpenCaseClaimSettlementRequestDTO[].class)[0];
        }
         // The settlement's hospital code is sent as the hospitalId parameter; a blank result
         // leaves hospitalCodeLA null.
         dbReply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_HOSPITALCODELA,new JsonObject().put("hospitalId", getBPMClaimSettlementRequest.getHospitalCode()));
        BPMOpenCaseClaimSettlementRequestDTO getHospitalCodeLA= new BPMOpenCaseClaimSettlementRequestDTO();
        if((dbReply.getBodyAsString() != null) && (!dbReply.getBodyAsString().equalsIgnoreCase("[]"))){
            getHospitalCodeLA = Json.decodeValue(dbReply.getBodyAsString(),BPMOpenCaseClaimSettlementRequestDTO[].class)[0];
        }    

        getBPMClaimSettlementRequest.setHospitalCodeLA(getHospitalCodeLA.getHospitalCodeLA());
        // One product query per case; a case with no matching row gets a null product.
        for(int i = 0;i<getBPMClaimSettlementRequest.getCases().length;i++)
        {
            String caseId = getBPMClaimSettlementRequest.getCases()[i].getCaseId();
            dbReply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_PRODUCT_LA,new JsonObject().put("caseId", caseId));
            BPMOpenCaseClaimSettlementCasesRequestDTO getProduct = new BPMOpenCaseClaimSettlementCasesRequestDTO();
            if((dbReply.getBodyAsString() != null) && (!dbReply.getBodyAsString().equalsIgnoreCase("[]"))){
                getProduct = Json.decodeValue(dbReply.getBodyAsString(),BPMOpenCaseClaimSettlementCasesRequestDTO[].class)[0];
            }
            getBPMClaimSettlementRequest.getCases()[i].setProduct(getProduct.getProduct());
        }
        // The bank account comes from the caller, not from the stored settlement.
        getBPMClaimSettlementRequest.setBank(bpmFindBankAccountResp);
        lRequest.setBody(JsonObject.mapFrom(getBPMClaimSettlementRequest).encode());
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        lRequest.setHeaders(headers);
        sLog.info("---Hit BPM creteInvoice (openCaseClaimSettlement) Request --- body: {}  header: {}", lRequest.getBody(), lRequest.getHeaders());

        HttpUtil.Response lResponse=null;
        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();

        // Up to three attempts with no delay between them.
        for (int i = 0; i < 3; i++) {
            lResponse = mHttpUtil.executePost(lRequest);
            sLog.info("---Hit BPM creteInvoice (openCaseClaimSettlement) Response--- status : {} , body : {} , headers : {}", lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
            // Only an exact 200 counts as success; any other status, even another 2xx, triggers a
            // retry.
            if (200 == lResponse.getStatus()) {
                return true;
            }
            // Overwritten on each failure, so the stored retry record keeps the third attempt's
            // response.
            failedHttpRetryResponse.setStatus(lResponse.getStatus());
            failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
            failedHttpRetryResponse.setBody(lResponse.getBody());
            sLog.error("Hit BPM creteInvoice (openCaseClaimSettlement) failed, hit will be retry.");
        }

        sLog.error("Hit BPM creteInvoice (openCaseClaimSettlement) has reached maximum retry. Request BPM will be save and retry later.");
        // The retry record repeats the same URL, headers and body, so a later retry sends the
        // identical request.
        HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

        DocumentFlashNotification flashNotif = new DocumentFlashNotification();
        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
        List<String> hospitals = new ArrayList<>();
        // The notification goes to the settlement's hospital code, wrapped in a single-element
        // list.
        hospitals.add(getBPMClaimSettlementRequest.getHospitalCode());
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);
        id.co.galnotia.pmn.model.notification.MetadataFlashNotification flashNotifMetadata = new id.co.galnotia.pmn.model.notification.MetadataFlashNotification();
        flashNotifMetadata.setInvoiceId(getBPMClaimSettlementRequest.getInvoiceId());
        flashNotifMetadata.setInvoiceNo(getBPMClaimSettlementRequest.getInvoiceNo());
        flashNotifMetadata.setMessageType("Text");
        flashNotif.setMetadata(flashNotifMetadata);
        ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
        flashNotifReference.setTypeEventAdmission("event-invoice-process");
        flashNotifReference.setIdPmnCase(getBPMClaimSettlementRequest.getClaimSettlementId());
        flashNotif.setReference(flashNotifReference);
        flashNotif.setMessage(String.format("Tagihan No Invoice %s dengan Invoice ID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk di proses", getBPMClaimSettlementRequest.getInvoiceNo(),getBPMClaimSettlementRequest.getInvoiceId()));
        // Messages of 50 or more characters are cut to their first 50 for the summary; a
        // 120-character message gives a 50-character summary, a shorter one is used whole.
        if(flashNotif.getMessage() != "" && flashNotif.getMessage().length() >=50)
        {
            flashNotif.setSummary(flashNotif.getMessage().substring(0, 50)); 
        }
        else
        {
            flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Invoice Process");

        // The HttpRetry's own id is both logged and used as the stored entity key, so the log line
        // can locate the record.
        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse, flashNotif);
        sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(inv,"PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);

        return false;
    }

    /**
     * Draws random 6-character alphanumeric IDs until one has no row in the invoice-ID check
     * query, then returns it. The loop has no attempt limit and keeps running while every draw
     * matches a stored invoice.
     */
    @NonBlocking
    public String GenerateInvoiceId(StatelessFunction.Context inv) throws Exception 
    {
        boolean flag = false;
        String idTmp;
        do 
        {
            flag = false;
            idTmp = DigestUtil.randomAlphaNumeric(6);
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_INVOICEID_ON_DB, new JsonObject().put("invoiceId", idTmp));
            CheckInvoiceIdDTO checkInvoiceId = new CheckInvoiceIdDTO();
            // A reply counts as a clash only when its first row has a non-empty invoiceId; an
            // empty reply or a row with a blank ID accepts the candidate.
            if (dbReply.getBodyAsString()!=null &
                !dbReply.getBodyAsString().equalsIgnoreCase("[]")) 
            {
                checkInvoiceId = Json.decodeValue(dbReply.getBodyAsString(), CheckInvoiceIdDTO[].class)[0];
                if (checkInvoiceId.getInvoiceId() != null && checkInvoiceId.getInvoiceId().length()>0) 
                {
                    flag = true;
                }
            }

        } while (flag);

        return idTmp;
    }

    /**
     * Throws DuplicateInvoiceNoException when the query finds a non-empty invoiceNo for this
     * number and hospital; the check is per hospital, so the same number at another hospital
     * passes. It returns normally when the reply is empty.
     */
    @NonBlocking
    public void CheckInvoiceNo(StatelessFunction.Context inv,String invoiceNo,String hospitalId) throws Exception 
    {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_INVOICENO_ON_DB, new JsonObject().put("invoiceNo", invoiceNo).put("hospitalId", hospitalId));
        CheckInvoiceNoDTO checkInvoiceNo = new CheckInvoiceNoDTO();
        if (dbReply.getBodyAsString()!=null &
        !dbReply.getBodyAsString().equalsIgnoreCase("[]")) 
        {
        checkInvoiceNo = Json.decodeValue(dbReply.getBodyAsString(), CheckInvoiceNoDTO[].class)[0];
            if (checkInvoiceNo.getInvoiceNo() != null && checkInvoiceNo.getInvoiceNo().length()>0) 
            {
                throw new DuplicateInvoiceNoException();
            }
        }    
    }
    
}
