package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.MailMessageConstant;
import id.co.galnotia.pmn.doc.constant.MessageConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.eventgenerated.log.PmnEventGeneratedLOGDTO;
import id.co.galnotia.pmn.model.document.gop.DocumentGopData;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsInpatientRequest;
import id.co.galnotia.pmn.model.document.gop.PmnEventGenerateGopHsRequest;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcInpatient;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcOutpatient;
import id.co.galnotia.pmn.model.document.hnwiPasientInfromation;
import id.co.galnotia.pmn.model.document.interimbill.RequestInterimBillDoc;
import id.co.galnotia.pmn.model.document.log.LOGDataRequest;
import id.co.galnotia.pmn.model.document.suspend.PmnEventSuspendDocumentRequest;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.pmncase.CaseDate;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.DailyMonitoringPruhubData;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.HitBpmTherapy;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.MedicalTreatment;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PhysicalExamination;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnDailyMonitoring;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.RoomInformation;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.Therapy;
import id.co.galnotia.pmn.model.pmncase.discharge.PmnDischarge;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLml;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlCreateDTO;
import id.co.galnotia.pmn.model.pmncase.switchplan.HasSwitchPlan;
import id.co.galnotia.pmn.model.pmncase.switchplan.PmnSwitchPlan;
import id.co.galnotia.pmn.model.pmncase.switchplan.PmnSwitchPlanData;
import id.co.galnotia.pmn.model.reopen.PmnEventReopenCaseRequest;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {

    /**
     * The logger is registered under DocumentEventListenerOperation, so these lines appear under
     * that class's name.
     */
    private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);
    ParseContext ctx = JsonPath.using(cfg);

    /**
     * Handles one document event according to its type. The hospital ID and the HNWI flag are
     * looked up first for every type. Each branch writes its own case changes and sends its
     * notifications and emails, and the content message it builds is saved at the end as a
     * flash-message document.
     */
    @NonBlocking
    public void updateDataEventGenerated(StatelessFunction.Context inv, DocumentReference req) throws Exception {

        Message<?> dbReply = null;
        log.info("UPDATE DATA started - id: {} type: {} data: {}", req.getCaseId(), req.getType(), req.getData());

        // This stays 0 unless a LOG or GOP branch sets it before calling hitTpaIntegration.
        int statusCode = 0;
        String uniqueId;
        DocumentFlashNotification messageDocument = null;
        
        //----------------get hospital ID for notifications--------------------
        String hospitalId = null;
        
        Message<?> dbReplyHospitalId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_ID, new JsonObject().put("caseId", req.getCaseId()));

        // hospitalId stays null when the reply is null. Otherwise the first row's hospitalId is
        // used as the target of notifications.
        if (!DataEntityHelperPrutopia.isNull(dbReplyHospitalId)) {
            hospitalId = ctx.parse(dbReplyHospitalId.getBodyAsString()).read("$[0].hospitalId", String.class);
        }
        //---------------------------------------------------------------------
        
        //-----------------------HNWI Checking---------------------------------
        Message<?> dbHnwiCase = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_INFORMATION_HNWI, new JsonObject().put("caseId", req.getCaseId()));
        // The flag stays false when the query returns nothing.
        Boolean flagHnwi = false;
            
        if (DataEntityHelperPrutopia.isNull(dbHnwiCase)) {
            flagHnwi = false;
        } else {
            // Only the first row's HNWI value is used.
            List<hnwiPasientInfromation> hnwiCase = Json.decodeValue(dbHnwiCase.getBodyAsString(), new TypeReference<List<hnwiPasientInfromation>>() {});
            flagHnwi = hnwiCase.get(0).getHnwi();
        }
        //---------------------------------------------------------------------

        if (Arrays.asList(new String[]{"event-lml-request"}).contains(req.getType())) 
        {
            // Unlike the other branches, data is cast directly rather than re-decoded. It must
            // therefore already be a PmnLmlCreateDTO instance, or a ClassCastException is thrown.
            PmnLmlCreateDTO reqLml = (PmnLmlCreateDTO) req.getData();
            PmnLml response = createLml(inv, reqLml, req.getCaseId());
            log.info(" ----LML with Case Id {} created----",response.getCaseId());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LMLQuestions.getDataType(), 
            MessageConstant.MESSAGE_FILL_LML, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LMLQuestions.getDataType());
            hitEmailService(inv, req.getCaseId(), "Release LML", "PmnDecissionHospital", messageDocument.getMessage());
            
            // The HNWI email is sent only when the flag is true, and always with a null message.
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Release LML", "PmnHnwi", null);
            }
        }        
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_LOG).contains(req.getType())) 
        {
            log.info("------event generated: {} {} -------------", req.getType(), req.getCaseId()); 

            // The revise type decodes into LOGDataRequest and passes it as the third argument of
            // createLOG. Other LOG types pass PmnEventGeneratedLOGDTO as the second argument, so
            // exactly one of the two is non-null on each call. Revise changes no case status and
            // calls hitTpaIntegration with nothing.
            if (req.getType().equalsIgnoreCase("event-revise-log"))
            {
                LOGDataRequest dataReqLog = Json.decodeValue(Json.encode(req.getData()), LOGDataRequest.class);
                createLOG(inv, null, dataReqLog, req.getCaseId());
                // uniqueId from the decoded request ties the case-history entry to the LOG just
                // created.
                uniqueId = dataReqLog.getUniqueId();
                addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "LOG", "Revisi LOG", 
                    DocumentConstant.DOCREQ_TYPE_LOG[0]);
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReviseLOG.getDataType(), 
                MessageConstant.MESSAGE_REVISE_LOG, null, null, null, null, null, null, null);
    
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.ReviseLOG.getDataType());
            
                hitEmailService(inv, req.getCaseId(), "Revise LOG", "PmnDecissionHospital", messageDocument.getMessage());
            }
            else
            {
                PmnEventGeneratedLOGDTO reqLog = Json.decodeValue(Json.encode(req.getData()), PmnEventGeneratedLOGDTO.class);
                createLOG(inv, reqLog, null, req.getCaseId());
                uniqueId = reqLog.getUniqueId();
                String caseStatus;          
                // Within the LOG group, every type that is neither revise nor approved (ignoring
                // case) is handled as a rejection.
                if (req.getType().equalsIgnoreCase("event-log-approved"))
                {
                    // The case status and the code later passed to hitTpaIntegration are set
                    // together: 3.1 with 3 here, and 9.1 with 9 on the reject path.
                    caseStatus = "3.1";
                    statusCode = 3;
                
                    messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LOGApprove.getDataType(), 
                    MessageConstant.MESSAGE_LOG_APPROVE, null, null, null, null, null, null, null);
                    
                    if (null==messageDocument) {
                        log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                    }
                    
                    // Only approval writes a case-history entry; the reject path writes none.
                    addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "LOG", "Inisial LOG diterima", 
                    DocumentConstant.DOCREQ_TYPE_LOG[0]);
                
                    hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LOGApprove.getDataType());

                    // Update Reopen Status Field
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                        (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));
                    
                    
                    // This runs only on LOG approval, after the reopen flag has been set back to
                    // false.
                    hitSelfGenerated(inv,req.getCaseId()); 
                }
                else
                {
                    caseStatus = "9.1";
                    statusCode = 9;
                    
                    messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.LOGReject.getDataType(), 
                    MessageConstant.MESSAGE_LOG_DECLINE, null, null, null, null, null, null, null);
                    
                    if (null==messageDocument) {
                        log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                    }
                    
                    hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.LOGReject.getDataType());
                }

                //Update Case Status
                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
                
                // On approval a billing-info entity is created and linked to the case. Its ID is
                // the case ID with the prefix swapped, e.g. "Pmn::Case::123" becomes
                // "Pmn::BillingInfo::123". If the prefix is absent, replace leaves the ID
                // unchanged.
                if (req.getType().equalsIgnoreCase("event-log-approved"))
                {
                    //--------------------------
                    String inputBillingUUID = req.getCaseId().replace("Pmn::Case::","Pmn::BillingInfo::");
                    log.info("adding billingInfo with ID: {} to {} and new type_ PmnBillingInfo",
                    inputBillingUUID, req.getCaseId());
                    JsonObject reqBodyBillingInfo = new JsonObject();
                    reqBodyBillingInfo
                    .put("caseId", req.getCaseId())
                    .put("uploadDocument",new JsonArray());
                    // The billing-info entity is created before the case field points to it, and
                    // it starts with an empty uploadDocument array.
                    DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", 
                    "PmnBillingInfo", inputBillingUUID, reqBodyBillingInfo);
                    // Only the billingInfo field of the case is set here, and it holds the derived
                    // ID.
                    JsonObject reqBodyPmnCase = new JsonObject();
                    reqBodyPmnCase.put("billingInfo", inputBillingUUID);
                    DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", 
                    "PmnCase", req.getCaseId(), reqBodyPmnCase);


                    hitEmailService(inv, req.getCaseId(), "Approve LOG", "PmnDecissionHospital", messageDocument.getMessage());
                    
                    if(true == flagHnwi) {
                        hitEmailService(inv, req.getCaseId(), "Approve LOG", "PmnHnwi", null);
                    }
                }
                else
                {
                    hitEmailService(inv, req.getCaseId(), "Reject LOG", "PmnDecissionHospital", messageDocument.getMessage());
                    
                    if(true == flagHnwi) {
                        hitEmailService(inv, req.getCaseId(), "Reject LOG", "PmnHnwi", null);
                    }
                }

                hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP).contains(req.getType())) 
        {
            log.info("------event generated: {} -------------", req.getType());

            DocumentGopData reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentGopData.class);
            // false is passed here; the outpatient approval branch passes true to the same call.
            createGOP(inv, reqGop, req.getCaseId(), false);
            String caseStatus;
            // Any GOP type other than approved is treated as a rejection: status 9.2 with code 9.
            if (req.getType().equalsIgnoreCase("event-gop-approved"))
            {
                caseStatus = "4.1";
                statusCode = 4;
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
                MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
                
                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }

                // Update Reopen Status Field
                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                    (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
                }
            }
            else
            {
                caseStatus = "9.2";
                statusCode = 9;
                
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType(), 
                MessageConstant.MESSAGE_GOP_DECLINE, null, null, null, null, null, null, null);
                
                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }
                
                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject GOP", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject GOP", "PmnHnwi", null);
                }
            }
            
            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            // The proceed-with-PCHC flag is cleared on both approval and rejection. The PCHC
            // branches further down set it to true instead.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                new JsonObject().put("caseId", req.getCaseId())
                                .put("statusProceedWithPchc", false));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if(req.getType().equals("event-terminated")) 
        {
            log.info("------event generated: {} -------------", req.getType());

            // hitTpaIntegration receives code 10 before the case status moves to 10.1.
            hitTpaIntegration(inv, req.getCaseId(), 10, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "10.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
        }
        else if (req.getType().equalsIgnoreCase("event-discharge-pruhub")) 
        {
            // Status 3.4 is sent together with an extra type field. Here hitTpaIntegration
            // receives 8, which does not match the integer part of the status.
            log.info("------event generated: {} -------------", req.getType());

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId())
                                .put("caseStatus", "3.4")
                                .put("type","DISCHARGE_PRUHUB"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PruhubDischarge.getDataType(), 
                MessageConstant.MESSAGE_PRUHUB_DISCHARGE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            hitEmailService(inv, req.getCaseId(), "Discharge", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                // Unlike most branches, the HNWI email here carries the same message text as the
                // hospital email.
                hitEmailService(inv, req.getCaseId(), "Discharge", "PmnHnwi", messageDocument.getMessage());
            }

            hitTpaIntegration(inv, req.getCaseId(), 8, false);

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.PruhubDischarge.getDataType());
        }
        else if(Arrays.asList(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB).contains(req.getType()))
        {
            log.info("------event generated: {} -------------", req.getType());

            updateClaimSettlement(inv, req);

            String mailMessage = null;
            // Only indices 4, 1, 2 and 5 of this list build a message. For any other type in the
            // list the settlement is still updated, but messageDocument and mailMessage stay null,
            // so no flash message is saved and no mail is sent.
            if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementPaid.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_PAID, req.getClaimSettlementId(), null, null, null, null, null, null);

                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_PAID, req.getInvoiceNo());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementDecline.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getClaimSettlementId(), req.getMessage(), null, null, null, null, null);

                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getInvoiceNo(), req.getMessage());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementRevise.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_REVISE, req.getClaimSettlementId(), null, null, null, null, null, null);

                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_REVISE, req.getInvoiceNo());
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5]))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ClaimSettlementNotPaid.getDataType(), 
                MessageConstant.MESSAGE_CLAIMSETTLEMENT_NOT_PAID, req.getClaimSettlementId(), req.getMessage(), null, null, null, null, null);

                // The not-paid case formats its mail with the decline template, filled with the
                // invoice number and the request message.
                mailMessage = String.format(MailMessageConstant.MESSAGE_CLAIMSETTLEMENT_DECLINE, req.getInvoiceNo(), req.getMessage());
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // The same four indices decide whether the cashier mail is attempted.
            if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2]) ||
                req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5]))
            {
                if (mailMessage != null)
                {
                    String hospitalEmailCashier = null;

                    // A failed cashier-email lookup is logged and not rethrown. The mail is then
                    // skipped, but the flash message is still saved at the end.
                    try
                    {
                        Message<?> dbReplyHospitalEmailCashier = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_EMAIL_CASHIER_BY_CLAIM_SETTLEMENT_ID, new JsonObject().put("claimSettlementId", req.getClaimSettlementId()));

                        if (!DataEntityHelperPrutopia.isNull(dbReplyHospitalEmailCashier)) {
                            // Only the first row's hospitalEmailCashier is read.
                            hospitalEmailCashier = ctx.parse(dbReplyHospitalEmailCashier.getBodyAsString()).read("$[0].hospitalEmailCashier", String.class);
                        }
                    }
                    catch(Exception e) {
                        log.error("-- Error get hospital emailCashier with  claimSettlementId: "+req.getClaimSettlementId(), e);
                    }

                    if (hospitalEmailCashier != null)
                    {
                        // The mail goes directly to the cashier address, with the invoice number
                        // in both the subject and the body.
                        String mailSubject = String.format(MailMessageConstant.SUBJECT_CLAIMSETTLEMENT_, req.getInvoiceNo());

                        hitDirectEmailService(inv, hospitalEmailCashier, mailSubject, mailMessage);
                    }
                    else {
                        log.error("Error before send mail because hospital emailCashier is null");
                    }
                }
                else {
                    log.error("Error cannot construct mail message with parameter [claimSettlementId: "+req.getClaimSettlementId()+", type: "+req.getType()+", invoiceNo: "+req.getInvoiceNo()+"]");
                }
            }
        }
        else if(req.getType().equalsIgnoreCase("event-notification-nonlml")) 
        {
            log.info("------event generated: {} -------------", req.getType());

            // The message text comes from the request rather than a constant. This type only
            // yields a flash message, with no notification, email or status change.
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.NonLML.getDataType(), 
            req.getMessage(), null, null, null, null, null, null, null);
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_INTERIM_BILL).contains(req.getType())) 
        {
            log.info("------event generated: {} -------------", req.getType());
            
           RequestInterimBillDoc dataReqInterimBill = Json.decodeValue(Json.encode(req.getData()), RequestInterimBillDoc.class);
           createInterimBill(inv, dataReqInterimBill, req.getCaseId());
           uniqueId = dataReqInterimBill.getUniqueId();
           // Both history entries use DOCREQ_TYPE_INTERIM_BILL[1]. The interim bill is created
           // before either entry refers to its uniqueId.
           addPmnCaseHistory(inv, req.getCaseId(), uniqueId, "Perhitungan Sementara", "Pengajuan Sementara Diterima", 
                                DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[1]);
           addInterimBillHistory(inv, req.getCaseId(), dataReqInterimBill, DocumentConstant.DOCREQ_TYPE_INTERIM_BILL[1]);
           
           messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReleaseInterimBill.getDataType(), 
           MessageConstant.MESSAGE_RELEASE_INTERIM_BILL, null, null, null, null, null, null, null);

           hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.ReleaseInterimBill.getDataType());

        }
        
         else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_TOPUP_LOG).contains(req.getType())) 
        {
            log.info("------event generated: {} -------------", req.getType());

            // A type in this group that matches none of the four names leaves messageDocument
            // null. In that case only the error below is logged, nothing is sent, and no flash
            // message is saved.
            if (req.getType().equalsIgnoreCase("event-topup-log-approved"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprove.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_APPROVE, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-rejected"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogReject.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_DECLINE, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-pruhub"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogRequest.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_PRUHUB_REQUEST, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogRequest.getDataType());

                hitEmailService(inv, req.getCaseId(), "Request Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Request Top Up LOG", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase("event-topup-log-approved-partial"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprovePartial.getDataType(), 
                MessageConstant.MESSAGE_TOPUPLOG_APPROVE_PARTIAL, null, null, null, null, null, null, null);

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.TopUpLogApprovePartial.getDataType());

                // Partial approval uses the same email subject as full approval; only the content
                // message differs.
                hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve Top Up LOG", "PmnHnwi", null);
                }
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_OUTPATIENT).contains(req.getType())) 
        {
            log.info("------event generated: {} -------------", req.getType());

            // Rejection sends code 9 to hitTpaIntegration, then moves the status to 9.2 and clears
            // the outpatient proceed flag.
            if (req.getType().equalsIgnoreCase("outpatient-rejection-pmnloosemail"))
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType(), 
                MessageConstant.MESSAGE_GOP_OUTPATIENT_DECLINE, null, null, null, null, null, null, null);

                hitTpaIntegration(inv, req.getCaseId(), 9, false);

                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "9.2"));

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));


                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPReject.getDataType());

                hitEmailService(inv, req.getCaseId(), "Reject GOP Outpatient", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Reject GOP Outpatient", "PmnHnwi", null);
                }
            }
            else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_GENERATED_OUTPATIENT[1]))
            {
                DocumentGopData reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentGopData.class);
                // true marks the outpatient call; the inpatient GOP branch passes false.
                createGOP(inv, reqGop, req.getCaseId(), true);
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
                MessageConstant.MESSAGE_GOP_OUTPATIENT_APPROVE, null, null, null, null, null, null, null);

                hitTpaIntegration(inv, req.getCaseId(), 4, false);

                Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                    new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "4.1"));

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));


                log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                    replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

                hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

                hitEmailService(inv, req.getCaseId(), "Approve GOP Outpatient", "PmnDecissionHospital", messageDocument.getMessage());
                
                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Approve GOP Outpatient", "PmnHnwi", null);
                }
            }
            else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PREBOOKING).contains(req.getType())) {
                
            }

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(req.getType().equalsIgnoreCase("event-suspend-document-pruhub")) {
            log.info("------event generated: {} -------------", req.getType());

            PmnEventSuspendDocumentRequest requestSuspend = Json.decodeValue(Json.encode(req.getData()), PmnEventSuspendDocumentRequest.class);
            createSuspendDocument(inv, requestSuspend);
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PendingDocument.getDataType(), 
                MessageConstant.MESSAGE_PENDING_DOCUMENT, null, null, null,null, null, null, null);
            
            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.SuspendDocument.getDataType());

            hitEmailService(inv, req.getCaseId(), "Pending document", "PmnDecissionHospital", messageDocument.getMessage());
                
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Pending document", "PmnHnwi", null);
            }
            if (null == messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_PREBOOKING).contains(req.getType())) 
        {
            log.info(Json.encode(req.getData()));

            // createPreLOG receives the payload as an encoded JSON string, not as an object.
            createPreLOG(inv, Json.encode(req.getData()), req.getCaseId(), req.getType());
            String caseStatus;

            // Approval moves the status to 0.2 and sends emails. Any other type in this group
            // moves it to 0.9 and sends no email.
            if (req.getType().equalsIgnoreCase("event-prebooking-approved"))
            {
                caseStatus = "0.2";

                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PreAdmissionApprove.getDataType(), 
                MessageConstant.MESSAGE_PREBOOKING_APPROVE, null, null, null, null, null, null, null);

                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }

                hitEmailService(inv, req.getCaseId(), "Pre-Admission Approve", "PmnDecissionHospital", messageDocument.getMessage());

                if(true == flagHnwi) {
                    hitEmailService(inv, req.getCaseId(), "Pre-Admission Approve", "PmnHnwi", null);
                }
            }
            else
            {
                caseStatus = "0.9";

                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.PreAdmissionReject.getDataType(), 
                MessageConstant.MESSAGE_PREBOOKING_REJECT, null, null, null, null, null, null, null);

                if (null==messageDocument) {
                    log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
                }
            }

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
         }
        else if(req.getType().equals("event-cancel-prebooking-pruhub")) 
        {
            log.info("------event generated: {} -------------", req.getType());

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "0.3"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());
        } 
        else if(req.getType().equals("event-cancel")) 
        {
            log.info("------event generated: {} -------------", req.getType());

            // The cancel record gets the current time from TimeUtil's Jakarta variant and a fixed
            // cancelBy value. Cancelling then sends code 10 and status 10.1, the same as
            // termination.
            DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(),
				new JsonObject().put("cancel", new JsonObject()
						.put("cancelBy", "PRUHUB")
						.put("cancelDate", TimeUtil.getCurrentTime8601Jakarta())
						.put("reasonLong", req.getReason())
                        .put("role", req.getRole())));

            hitTpaIntegration(inv, req.getCaseId(), 10, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "10.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelCase.getDataType(), 
                MessageConstant.MESSAGE_CANCEL, null, null, null, null, null, null, null);

            hitEmailService(inv, req.getCaseId(), "Cancel", "PmnDecissionHospital", messageDocument.getMessage());

            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Cancel", "PmnHnwi", null);
            }
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
        } 
        else if ("event-reopen-case".equalsIgnoreCase(req.getType())) {

            log.info("----- Event Reopen case with data {}", Json.encode(req.getData()));

            // reopenCase runs before the message is built, so an exception there stops the emails
            // and the flash message.
            PmnEventReopenCaseRequest requestReopen = Json.decodeValue(Json.encode(req.getData()), PmnEventReopenCaseRequest.class);
            reopenCase(inv, requestReopen);
			// Builds a numbered list from the two reasons, each ending with a period. Example:
			// reason "Wrong room" and additional "Late bill" give "\n1. Wrong room.\n2. Late
			// bill.". With only the additional reason the text is "\n2. Late bill.", and with
			// neither it stays "".
			String reasonReopen = "";

            if (null != requestReopen.getReason())
                reasonReopen +=  "\n1. "+requestReopen.getReason()+".";
            if (null != requestReopen.getAdditionalReason())
                reasonReopen +=  "\n2. "+requestReopen.getAdditionalReason()+".";

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.ReopenCase.getDataType(), 
                MessageConstant.MESSAGE_REOPEN_CASE, null, null, null,reasonReopen,  null, null, null);

            hitEmailService(inv, req.getCaseId(), "Reopen Case", "PmnDecissionHospital", messageDocument.getMessage());

            if (null == messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Reopen Case", "PmnHnwi", null);
            }
            
        }
        else if (req.getType().equals("event-switch-plan"))
        {
            log.info("------event generated: {} -------------", req.getType());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SWITCH_PLAN_FLAG, 
                new JsonObject().put("caseId", req.getCaseId()));
            boolean hasSwitchPlan = false;
            String activePlan = "";
            String switchPlan = "";
            List<PmnSwitchPlan> switchPlanList = new ArrayList<PmnSwitchPlan>();
            // An existing switch-plan record is detected by the reply body not being exactly "[]".
            // In that case hasSwitchPlan and the active plan come from its first row.
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                HasSwitchPlan getHasSwitchPlan = Json.decodeValue(dbReply.getBodyAsString(),
                HasSwitchPlan[].class)[0];

                hasSwitchPlan = getHasSwitchPlan.getHasSwitchPlan();
                activePlan = getHasSwitchPlan.getRiderName();
                log.info("-------------------------------------- sudah ada");
            }
            else {
                // When there is no record yet, the case's current plan is fetched and put first in
                // the list, so it is stored ahead of the payload plan.
                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SWITCH_PLAN, 
                new JsonObject().put("caseId", req.getCaseId()));
                if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                    PmnSwitchPlan switchPlanInit = Json.decodeValue(dbReply.getBodyAsString(),
                    PmnSwitchPlan[].class)[0];
                    activePlan = switchPlanInit.getRider().getName();
                    switchPlanList.add(switchPlanInit);
                }
                log.info("-------------------------------------- belum ada");
            }
            log.info("--------------------------- activePlan {}", activePlan);

            PmnSwitchPlan switchPlanFromPayload = new PmnSwitchPlan();
            PmnSwitchPlanData reqData = Json.decodeValue(Json.encode(req.getData()), PmnSwitchPlanData.class);
            // The message text below receives activePlan from the stored data and switchPlan from
            // the payload's rider name.
            switchPlan = reqData.getRider().getName();

            switchPlanFromPayload.setClaimType(reqData.getClaimType());
            switchPlanFromPayload.setValidPeriod(reqData.getValidPeriod());
            // The switch date is the server time at handling, not a value taken from the payload.
            switchPlanFromPayload.setSwitchPlanDate(TimeUtil.getCurrentTimeStamp());
            switchPlanFromPayload.setRider(reqData.getRider());
            switchPlanFromPayload.setRoom(reqData.getRoom());
            // Notes are joined into one string. Example: ["a", "b"] gives "1. a ,2. b". A single
            // note ["a"] is kept as "a" with no number, and an empty list gives "".
            int countNote=1;
            String finalNotes = "";
            for (String note : req.getNotes()) {
                if (countNote > 1) {
                    finalNotes += " ,";
                }
                if (req.getNotes().size() > 1) {
                    finalNotes += String.valueOf(countNote)+". "+note;
                }
                else {
                    finalNotes += note;
                }
                countNote++;
            }
            switchPlanFromPayload.setNotes(finalNotes);

            switchPlanList.add(switchPlanFromPayload);
            

            // With an existing record, only the payload plan is appended. Otherwise the list holds
            // the current plan (if one was found) followed by the payload plan. When no current
            // plan was found, the payload plan alone becomes the first entry.
            if (hasSwitchPlan) {
                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN,
                (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanFromPayload))));
            }
            else {
                // the first entry starts the switch plan data, the rest are added to it
                int countSwitchPlan=0;
                for (PmnSwitchPlan switchPlanData : switchPlanList) {
                    if (countSwitchPlan == 0) {
                        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN_NEW,
                        (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanData))));
                    }
                    else {
                        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_SWITCH_PLAN,
                        (new JsonObject().put("caseId", req.getCaseId()).put("switchPlanData", JsonObject.mapFrom(switchPlanData))));
                    }
                    countSwitchPlan++;
                }
            }

            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.SwitchPlan.getDataType(), 
                MessageConstant.MESSAGE_SWITCH_PLAN,  null, null, null, null, activePlan, switchPlan, finalNotes);

            hitEmailService(inv, req.getCaseId(), "Switch Plan", "PmnDecissionHospital", messageDocument.getMessage());

            if (null == messageDocument) {    
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Switch Plan", "PmnHnwi", null);
            }

        }
        else if (req.getType().equals("event-cancel-discharge"))
        {
            log.info("------event generated: {} -------------", req.getType());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_DISCHARGE, 
                new JsonObject().put("caseId", req.getCaseId()));

            // The discharge is read before it is unset so that its contents can be written to
            // dischargeHistory. When there is no discharge, both writes are skipped.
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                PmnDischarge caseDischarge = Json.decodeValue(dbReply.getBodyAsString(),
                PmnDischarge[].class)[0];

                dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UNSET_DISCHARGE, 
                (new JsonObject().put("caseId", req.getCaseId())));

                // keep the removed discharge in dischargeHistory
                DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", req.getCaseId(),
					 new JsonObject().put("dischargeHistory", new JsonArray().add(JsonObject.mapFrom(caseDischarge))));	
            }
            
            // Code 3 and status 3.1 are sent whether or not a discharge was found.
            hitTpaIntegration(inv, req.getCaseId(), 3, false);

            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
            new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", "3.1"));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            // A null or empty additional reason selects the template without it.
            if (null != req.getAdditionalReason() && req.getAdditionalReason().length() > 0)
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelDischarge.getDataType(), 
                MessageConstant.MESSAGE_CANCEL_DISCHARGE_WITH_ADDITIONAL_REASON, null, req.getReason(), req.getAdditionalReason(), null, null, null, null);
            }
            else
            {
                messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.CancelDischarge.getDataType(), 
                MessageConstant.MESSAGE_CANCEL_DISCHARGE, null, req.getReason(), null, null, null, null, null);
            }

            hitEmailService(inv, req.getCaseId(), "Cancel Discharge", "PmnDecissionHospital", messageDocument.getMessage());
            
            if (true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Cancel Discharge", "PmnHnwi", null);
            }
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS).contains(req.getType())) 
        {
            // The GOP data sits one level down, under the request's own data field.
            PmnEventGenerateGopHsRequest reqGop = Json.decodeValue(Json.encode(req.getData()), PmnEventGenerateGopHsRequest.class);
            createGOPOutpatient(inv, reqGop.getData(), req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_OUTPATIENT_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }


            //Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            // This outpatient variant clears the flag through UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
            // while the inpatient HS branch uses UPDATE_PROCEED_WITH_PCHC. Both set the flag to
            // false.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
            (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if(Arrays.asList(DocumentConstant.EVENT_GENERATED_GOP_HS_INPATIENT).contains(req.getType())) 
        {
            log.info("------event generated: {} -------------", req.getType());
            
            PmnEventGenerateGopHsInpatientRequest reqGop = Json.decodeValue(Json.encode(req.getData()), PmnEventGenerateGopHsInpatientRequest.class);
            createGOPHsInpatient(inv, reqGop.getData(), req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
                    
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }

            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", false)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if (Arrays.asList(new String[]{"event-daily-monitoring-pruhub"}).contains(req.getType())) {

            DailyMonitoringPruhubData reqDm = Json.decodeValue(Json.encode(req.getData()), DailyMonitoringPruhubData.class);

            String caseId = req.getCaseId();
            // One monitoring document per case holds every day's entry. Its ID is the case ID with
            // the prefix swapped, e.g. "Pmn::Case::123" becomes "Pmn::Daily::Monitoring::123".
            String dailyMonitoringId = caseId.replace("Pmn::Case::","Pmn::Daily::Monitoring::");
            boolean firstInsert = true;
            PmnDailyMonitoring checkDailyMonitoring = new PmnDailyMonitoring();

            // The lookup is by document ID and day. A body of exactly "[]" means no document was
            // found, which leads to the first-insert path below.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.CHECK_DAILY_MONITORING, 
            new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("day", reqDm.getMonitoringDay()));

            DailyMonitoring dailyMonitoring = new DailyMonitoring();

            RoomInformation roomInformation = new RoomInformation (reqDm.getRoomInformation().getName(),
                                                                    reqDm.getRoomInformation().get_class(),
                                                                    reqDm.getRoomInformation().getBed(),
                                                                    reqDm.getRoomInformation().getRoomPrice(),
                                                                    reqDm.getRoomInformation().getTreatmentRoom(),
                                                                    reqDm.getRoomInformation().getLowPrice(),
                                                                    reqDm.getRoomInformation().getHighPrice(),
                                                                    reqDm.getRoomInformation().getOtherTreatmentRoom());

            List<Therapy> theraphy = new ArrayList<Therapy>();
            for (HitBpmTherapy t : reqDm.getTherapy()) {
                theraphy.add(new Therapy(
                            t.getTherapyName(),
                            t.getDosis()
                ));
            }

            PhysicalExamination physicalExamination = new PhysicalExamination (reqDm.getPhysicalExamination().getKu(),
                                                                    reqDm.getPhysicalExamination().getTemperature(),
                                                                    reqDm.getPhysicalExamination().getPulse(),
                                                                    reqDm.getPhysicalExamination().getCorPulmo(),
                                                                    reqDm.getPhysicalExamination().getExhalation(),
                                                                    reqDm.getPhysicalExamination().getBloodPressure(),
                                                                    reqDm.getPhysicalExamination().getVas(),
                                                                    reqDm.getPhysicalExamination().getSpO2(),
                                                                    reqDm.getPhysicalExamination().getPemeriksaanFisik(),
                                                                    reqDm.getPhysicalExamination().getExam());

            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                log.info("have dailymonitoring");

                checkDailyMonitoring  = Json.decodeValue(dbReply.getBodyAsString(),
                PmnDailyMonitoring[].class)[0];

                // firstInsert becomes false only when the returned document carries this same ID
                // (compared ignoring case). Only then is an existing document updated instead of a
                // new one created.
                if (checkDailyMonitoring.getDailyMonitoringId().equalsIgnoreCase(dailyMonitoringId)) {
                    
                    firstInsert = false;
                }

                // When several stored entries share the requested day, the last one wins. When
                // none does, the fresh DailyMonitoring built above is used.
                for (DailyMonitoring dm : checkDailyMonitoring.getDailyMonitoring()) {
                    if (dm.getMonitoringDay() == reqDm.getMonitoringDay()) {
                        
                        dailyMonitoring = dm;
                    }
                }

                // merge treatments from the request, keeping files already stored for the same treatment number
                List<MedicalTreatment> medicalTreatment = new ArrayList<MedicalTreatment>();
                log.info("MedicalTreatment from pruhub:{}, MedicalTreatment original:{}", 
                    Json.encode(reqDm.getMedicalTreatment()),
                    Json.encode(dailyMonitoring.getMedicalTreatment()));

                // Request treatments are merged with the stored ones by treatmentNo. On a match,
                // the request's name, icd9 and result are kept together with the stored file (or
                // "" when that file is null), and the inner scan stops. Example: stored [1 with
                // file f1, 2 with no file] and request [1, 3] give [1 with f1, 3 with ""]. Stored
                // treatments that are absent from the request are dropped.
                for (MedicalTreatment mt1 : reqDm.getMedicalTreatment()) 
                {
                    int countMTPortal = 0;
                    for (MedicalTreatment mt2 : dailyMonitoring.getMedicalTreatment()) 
                    {countMTPortal++;
                        if (mt1.getTreatmentNo() == mt2.getTreatmentNo())
                        {
                            log.info("treatmentNo pruhub:{} treatmentNo original:{}, treatmentName:{}, icd9:{}, result:{}, file:{}"
                            , mt1.getTreatmentNo(), mt2.getTreatmentNo(), mt1.getTreatmentName(), mt1.getIcd9(), mt1.getResult(),
                            (null != mt2.getFile()) ? mt2.getFile() : "");
                            medicalTreatment.add(new MedicalTreatment ( 
                                                    mt1.getTreatmentNo(),
                                                    mt1.getTreatmentName(),
                                                    mt1.getIcd9(),
                                                    mt1.getResult(),
                                                    (null != mt2.getFile()) ? mt2.getFile() : ""));
                            break;
                        }
                        else if (dailyMonitoring.getMedicalTreatment().size() == countMTPortal)
                        {
                            log.info("originalSize:{}, countSize:{}, treatmentNo:{}, treatmentName:{}, icd9:{}, result:{}"
                            , dailyMonitoring.getMedicalTreatment().size(), countMTPortal, mt1.getTreatmentNo(), mt1.getTreatmentName(), mt1.getIcd9(), mt1.getResult());

                            medicalTreatment.add(new MedicalTreatment ( 
                                                    mt1.getTreatmentNo(),
                                                    mt1.getTreatmentName(),
                                                    mt1.getIcd9(),
                                                    mt1.getResult(),
                                                    ""));
                        }
                    }
                }

                log.info("MedicalTreatment:{}", Json.encode(medicalTreatment));

                // The chosen entry keeps its own monitoring day. Every other field is replaced
                // from the request, and the merged treatments are used in place of the request's
                // own list.
                dailyMonitoring.setDailyMonitoring(reqDm.getMonitoringDate(), 
                    reqDm.getTotalDay(), 
                    reqDm.getUploadFlag(), 
                    reqDm.getFormFlag(), 
                    reqDm.getPatientInformation(),
                    roomInformation, 
                    reqDm.getDiagnose(), 
                    physicalExamination, 
                    medicalTreatment,
                    theraphy, 
                    reqDm.getInpatientIndication(), 
                    reqDm.getTotalBilling(),
                    reqDm.getDoctorInformation(),
                    reqDm.getHospitalUserInformation(),
                    reqDm.getNotes(),
                    reqDm.getInstruksi(),
                    reqDm.getUpdateBy(),
                    reqDm.getUpdateDate());
            }
            else {
                log.info("do not have dailymonitoring");
                // With no stored document, the request's treatments are used as sent, and the two
                // null arguments are left unset.
                dailyMonitoring = new DailyMonitoring(reqDm.getMonitoringDay(), 
                    reqDm.getMonitoringDate(), 
                    reqDm.getTotalDay(),
                    reqDm.getUploadFlag(), 
                    reqDm.getFormFlag(),
                    reqDm.getPatientInformation(),
                    roomInformation, 
                    reqDm.getDiagnose(), 
                    physicalExamination, 
                    reqDm.getMedicalTreatment(),
                    theraphy, 
                    reqDm.getInpatientIndication(), 
                    reqDm.getTotalBilling(),
                    reqDm.getDoctorInformation(),
                    reqDm.getHospitalUserInformation(),
                    reqDm.getNotes(),
                    reqDm.getInstruksi(),
                    null, 
                    null, 
                    reqDm.getUpdateBy(), 
                    reqDm.getUpdateDate());
            }

            log.info("dailyMonitoring:{}", Json.encode(dailyMonitoring));

            PmnDailyMonitoring pmnDailyMonitoring = new PmnDailyMonitoring();
            // A new document is created with this day as its only entry. Otherwise the day is
            // either replaced in place (keyed by day) or appended as a new day.
            if (firstInsert) {
                List<DailyMonitoring> dailyMonitoringList = new ArrayList<DailyMonitoring>();
                dailyMonitoringList.add(dailyMonitoring);

                pmnDailyMonitoring = new PmnDailyMonitoring(
                    req.getCaseId(), 
                    req.getAdmissionId(),
                    dailyMonitoringId, 
                    dailyMonitoringList);

                // The entity ID equals dailyMonitoringId, so a later event for the same case finds
                // this document through the lookup above.
                DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA",
                "PmnDailyMonitoring", dailyMonitoringId, pmnDailyMonitoring);
            } else {
                // This repeats the day match from the loop above to choose between replace and
                // append.
                boolean dayExist = false;
                for (DailyMonitoring dm : checkDailyMonitoring.getDailyMonitoring()) 
                {
                    if (dm.getMonitoringDay() == reqDm.getMonitoringDay()) 
                    {
                        dayExist = true;
                    }
                }

                if (dayExist) 
                {
                    // The day key picks which stored entry the query replaces.
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING,
                    (new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("dailyMonitoring", JsonObject.mapFrom(dailyMonitoring)).put("day", reqDm.getMonitoringDay()))); 
                } 
                else 
                {
                    dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DAILY_MONITORING_NEWDAY,
                    (new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("dailyMonitoring", JsonObject.mapFrom(dailyMonitoring))));
                }
                checkDailyMonitoring.getDailyMonitoring().add(dailyMonitoring);
            }
        }
        else if ("event-update-date".equalsIgnoreCase(req.getType())) {
            log.info("Run event generated for type update date");
            
            log.info("caseId: {}, admissionDate: {}, dischargeDate:{}", req.getCaseId(), req.getAdmissionDate(), req.getDischargeDate());
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_ADMISSIONDATE_AND_DISCHARGEDATE,
                (new JsonObject().put("caseId", req.getCaseId())));
            
            // Only the first row is used. An empty reply makes the [0] index throw before anything
            // is written.
            CaseDate dateHistory = Json.decodeValue(dbReply.getBodyAsString(), CaseDate[].class)[0];
            
            JsonObject updateObj = new JsonObject();
            updateObj.put("caseId", req.getCaseId());
            // One timestamp is shared by both history entries.
            String timestamp = TimeUtil.getCurrentTime8601();

            String admissionDate = null;
		// Null and "" both mean the date is not being changed. The admission date is stored as
		// given, and its history entry keeps the previous value.
		if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
		updateObj.put("admissionDate", (admissionDate = req.getAdmissionDate()))
					.put("admissionDateHistory", new JsonObject().put("admissionDate", dateHistory.getAdmissionDate())
        			.put("timestamp", timestamp));
		}
		if (null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase("")) {
        // The discharge date is parsed by TimeUtil and rendered again as ISO 8601 before it is
        // stored. Its history entry keeps the previous value.
        String dischargeDate = TimeUtil.toTime8601(TimeUtil.fromTimestampYyMmDdWithTime(req.getDischargeDate()));

        log.info("dischargeDate parsed: {}", dischargeDate);
        
        updateObj.put("dischargeDate", dischargeDate)
					.put("dischargeDateHistory", new JsonObject().put("dischargeDate", dateHistory.getDischargeDate())
        			.put("timestamp", timestamp));
		}

        Message<?> dbUpdate = null;
        // The query is chosen by which dates are present. With neither, dbUpdate stays null,
        // nothing is written, and success is still logged.
        if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("") &&
		null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE_AND_DISCHARGEDATE,
			(updateObj));
		}
        else if (null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE,
			(updateObj));
		}
		else if (null!= req.getDischargeDate() && !req.getDischargeDate().equalsIgnoreCase(""))
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_DISCHARGEDATE,
			(updateObj));

        // The admission record is updated by admissionId only after the case update returned code
        // 0. Its reply replaces dbUpdate, so that status is the one checked next.
        if (dbUpdate != null && dbUpdate.getStatus().getCode() == 0 && null!= req.getAdmissionDate() && !req.getAdmissionDate().equalsIgnoreCase("")) {
			dbUpdate = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_ADMISSIONDATE_ON_TYPE_ADMISSION,
			(new JsonObject().put("admissionId", req.getAdmissionId()).put("admissionDate", admissionDate)));
		}

        // A non-zero status from the last query run is reported as DataNotFound.
        if (dbUpdate != null && dbUpdate.getStatus().getCode() != 0) {
			log.info("Case {} not found", req.getCaseId());
			throw new DataNotFound();
		}

        log.info("Update case {} success", req.getCaseId());
        }
        else if (Arrays.asList(DocumentConstant.EVENT_GOP_HC).contains(req.getType()))
        {
            log.info("------event generated Inpatient: {} -------------", req.getType());
            
            DocumentRequestPchcInpatient reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentRequestPchcInpatient.class);
            // createGOPPchc takes either the inpatient or the outpatient request, with the other
            // argument null.
            createGOPPchc(inv, reqGop, null, req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);

            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }

            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }


            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));
            
            // Unlike the plain GOP branches, the PCHC branches set the proceed flag to true.
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", true)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else if (Arrays.asList(DocumentConstant.EVENT_GOP_HC_OUTPATIENT).contains(req.getType()))
        {
            log.info("------event generated pchc outpatient: {} -------------", req.getType());
            
            DocumentRequestPchcOutpatient reqGop = Json.decodeValue(Json.encode(req.getData()), DocumentRequestPchcOutpatient.class);
            createGOPPchc(inv, null, reqGop, req.getCaseId());

            String caseStatus = "4.1";
            statusCode = 4;
            
            messageDocument = ContentFlashMessageService.getContentMessage(inv, req.getCaseId(), req.getType(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType(), 
            MessageConstant.MESSAGE_GOP_APPROVE, null, null, null, null, null, null, null);
            
            if (null==messageDocument) {
                log.error("Error cannot get content flash-message document couchbase with parameter [caseID: "+req.getCaseId()+", type: "+req.getType()+"]");
            }
            
            // Update Reopen Status Field
            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_FLAG_REOPEN,
                (new JsonObject().put("statusFlag", false).put("caseId", req.getCaseId())));

            hitNotificationService(inv, hospitalId, messageDocument.getMessage(), DocumentConstant.REFERENCE_TYPE.GOPApprove.getDataType());

            hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnDecissionHospital", messageDocument.getMessage());
            
            if(true == flagHnwi) {
                hitEmailService(inv, req.getCaseId(), "Approve GOP", "PmnHnwi", null);
            }

            // Update Case Status
            Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.invokeEntity(inv, "pmnUpdateCaseStatus", 
                new JsonObject().put("caseId", req.getCaseId()).put("caseStatus", caseStatus));

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_OUTPATIENT_PROCEED_WITH_PCHC,
                (new JsonObject().put("caseId", req.getCaseId()).put("statusProceedWithPchc", true)));

            log.info("-------{}, caseUpdateStatus status:{} responseBody:{}", req.getType(), 
                replyCaseUpdateStatus.getStatus(), replyCaseUpdateStatus.getBodyAsString());

            dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BPM_TO_OMNI_STATUS, null);

            hitTpaIntegration(inv, req.getCaseId(), statusCode, false);
        }
        else {
            log.error("No Type found - hence throwing exception");
            throw new Exception("No type found");
        }

        log.info("DONE UPDATE - id:{} type: {} data: {}", req.getCaseId(), req.getType(), req.getData());

        // The flash message is saved only when the branch finished without throwing and actually
        // built one.
        if (null!=messageDocument) {
            
            // Each event gets a fresh random ID, so a redelivered event creates a second document
            // instead of overwriting the first.
            String metaID = "Pmn::FlashMessage::"+UUID.randomUUID().toString();
            DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnFlashMessage", metaID, messageDocument);
            log.info("Create flash-message document with parameter [uID : "+metaID+", type: "+req.getType()+", document :"+Json.encode(messageDocument)+" ]");
        }
    }
    
}
