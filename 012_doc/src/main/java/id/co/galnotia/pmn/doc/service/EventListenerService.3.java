package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.eventgenerated.log.PmnEventGeneratedLOGDTO;
import id.co.galnotia.pmn.model.document.eventgenerated.prelog.PmnEventGeneratedPreLOGRequest;
import id.co.galnotia.pmn.model.document.eventgenerated.prelog.PmnEventGeneratedPreLOGRequestData;
import id.co.galnotia.pmn.model.document.gop.DocumentGopData;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsInpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsTotalCostReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopTotalCost;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcInpatient;
import id.co.galnotia.pmn.model.document.gop.pchc.DocumentRequestPchcOutpatient;
import id.co.galnotia.pmn.model.document.interimbill.RequestInterimBillDoc;
import id.co.galnotia.pmn.model.document.lml.PmnLmlDocument;
import id.co.galnotia.pmn.model.document.log.LOGDataRequest;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLml;
import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlCreateDTO;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.EncodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {

  private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);
  
  ParseContext ctx = JsonPath.using(cfg);
  
  @NonBlocking
  public PmnLml createLml(StatelessFunction.Context inv, PmnLmlCreateDTO requestBody, String caseId) throws Exception {
    // Each call makes a fresh random id, so every call creates a new followup record and never
    // overwrites an earlier one.
    String newId = "Pmn::MR::Followup::"+UUID.randomUUID().toString();
    // Stays empty when the case has no earlier followup, so the first record in a chain gets an
    // empty prevRecord.
    String lmlId = "";

    // find any existing data mr followup
    Message<?> latestLml =
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LATEST_LML_BY_CASEID,
            new JsonObject().put("caseId", caseId));
    // The query result is read as an array with the latest followup at index 0; only its lmlId is
    // taken to chain the new record.
    if (latestLml.getBodyAsString() != null) {
      lmlId = ctx.parse(latestLml.getBodyAsString()).read("$[0].lmlId");
      log.info("--CREATING LML WITH {} FOUND PREV LMLID {}", newId, lmlId );
    }

    // The header fields are set to empty strings rather than left null for followups created here.
    PmnLml newLml = new PmnLml();
    newLml.setSubject("");
    newLml.setSignature("");
    newLml.setFrom("");
    newLml.setReplyTo("");
    newLml.setCaseId(caseId);  
    newLml.setTimeArrival(TimeUtil.getCurrentTime8601());
    // Links this record to the previous followup of the same case.
    newLml.setPrevRecord(lmlId);
    newLml.setCaseStatus(requestBody.getCaseStatus());
    newLml.setContent(requestBody.getContent());
    newLml.setReasonCode(requestBody.getReasonCode());
    
    PmnLmlDocument docLml = new PmnLmlDocument();
    docLml.setQuestions(requestBody.getUniqueId());
    newLml.setDocument(docLml);

    // The request's content must be non-null here, since its length is logged.
    log.info("--CREATING LML WITH TOTAL QUESTION-- {}", newLml.getContent().length);
    log.info("--CREATING LML WITH CASEID-- {} AND LMLID {}", newLml.getCaseId(), newId);
    // The followup record is written before the case is touched, so the case is only pointed at an
    // id whose create call returned code 0.
    Message<?> reply = DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA",
        "PmnMedicalRecordFollowup", newId, newLml);

    log.info("-- DOCTYPE LML CREATED {} || {} || {} || {} --", newLml.getCaseId(), lmlId,
        reply.getStatus(), reply.getStatus().getCode());

    // Any non-zero status code counts as failure. Throwing here stops the case update.
    if (reply.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }
    // The payload holds only the new followup id under medicalrecord.content and sets
    // lmlNotification to true. If this call fails, the followup record created above stays in
    // place.
    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("medicalrecord", 
        new JsonObject().put("content", 
        new JsonArray().add(new JsonObject().put("id", newId) ))).put("lmlNotification", Boolean.valueOf(true)));

    log.info("-- DOCTYPE PMNCASE UPDATED {} || {} || {} || {} --", newLml.getCaseId(), lmlId,
        reply.getStatus(), reply.getStatus().getCode());

    if (upsert.getStatus().getCode() != 0) {
      throw new DataNotFound();
    }

    return newLml;
  }

  @NonBlocking
  private void createLOG(StatelessFunction.Context inv, PmnEventGeneratedLOGDTO reqLog, LOGDataRequest dataReqLog,
      String caseId) throws DataNotFound, EncodeException {
    // reqLog wins when both are given. At least one must be non-null, because the log line reads
    // the status of upsert.
    Message<?> upsert = null;
    if (reqLog != null) {
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("letterOfGuarantee", new JsonObject(Json.encode(reqLog))));
    } else if (dataReqLog != null) {
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("letterOfGuarantee", new JsonObject(Json.encode(dataReqLog))));
    }

    log.info("--letterOfGuarantee added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  @NonBlocking
  private void createInterimBill(StatelessFunction.Context inv, RequestInterimBillDoc reqInterimBill, String caseId)
      throws DataNotFound, EncodeException {

    Message<?> upsert =
        DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
            new JsonObject().put("interimBill", new JsonObject(Json.encode(reqInterimBill))));

    log.info("--interimBill added to PmnCase, caseId: {} || status: {} || message: {} --", caseId,
        upsert.getStatus().getCode(), upsert.getBodyAsString());

  }

  @NonBlocking
  private void createGOP(StatelessFunction.Context inv, DocumentGopData reqGop, String caseId,
      boolean flagTypeOutpatient) throws DataNotFound, EncodeException {

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    // For outpatient only, the totalCost map is rebuilt through DocumentGopTotalCost. Its keys
    // become that class's serialized property names, and any entries other than the three read
    // here are dropped.
    if (true == flagTypeOutpatient) {
      // format data strategy for TotalCost
      DocumentGopTotalCost totalCostFormat = new DocumentGopTotalCost();
      totalCostFormat.setTotalCostCostsApproved(reqGop.getTotalCost().get("totalCostApproved"));
      totalCostFormat.setTotalCostCostsDecline(reqGop.getTotalCost().get("totalCostDecline"));
      totalCostFormat.setTotalCostSubmitted(reqGop.getTotalCost().get("totalCostSubmitted"));
      log.info("------ data format Gop {}", Json.encode(totalCostFormat));
      // convert form from Object class -> Map class
      Map<String, String> totalCostOutpatient = Json.decodeValue(Json.encode(totalCostFormat),
          new TypeReference<Map<String, String>>() {});
      reqGop.setTotalCost(totalCostOutpatient);
    }
    
    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  @NonBlocking
  private void createGOPOutpatient(StatelessFunction.Context inv, DocumentGopHsReq reqGop, String caseId)
      throws DataNotFound, EncodeException {

    // format data strategy
    DocumentGopHsTotalCostReq totalCost = new DocumentGopHsTotalCostReq();
    // otherBenefit and its totalCost must be non-null. The nested totals are copied up to the
    // top-level totalCost, and the nested copy is left as it was.
    totalCost.setTotalCostCostsApproved(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved());
    totalCost.setTotalCostCostsDecline(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline());
    totalCost.setTotalCostSubmitted(reqGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted());
    reqGop.setTotalCost(totalCost);

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  @NonBlocking
  private void createGOPHsInpatient(StatelessFunction.Context inv, DocumentGopHsInpatientReq reqGop, String caseId)
      throws DataNotFound, EncodeException {

    // format data strategy
    DocumentGopHsTotalCostReq totalCost = new DocumentGopHsTotalCostReq();
    // Same copy-up of nested totals as in the outpatient variant.
    totalCost
        .setTotalCostCostsApproved(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved());
    totalCost
        .setTotalCostCostsDecline(reqGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline());
    totalCost.setTotalCostSubmitted(reqGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted());
    reqGop.setTotalCost(totalCost);

    log.error("--ADDING NEW GOP-- {}", Json.encode(reqGop));

    Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGop))));

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  @NonBlocking
  private void createGOPPchc(StatelessFunction.Context inv, DocumentRequestPchcInpatient reqGopInpatient,
      DocumentRequestPchcOutpatient reqGopOutpatient, String caseId)
      throws DataNotFound, EncodeException {

    Message<?> upsert = null;
    // A null inpatient request is taken to mean outpatient, so reqGopOutpatient must then be
    // non-null.
    if (reqGopInpatient == null) {
      // event type pchc-outpatient
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGopOutpatient))));
      // The second update stores only the uniqueId under document.guaranteeOfPayment. Its reply is
      // discarded, and only the first update's status is logged.
      DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", reqGopOutpatient.getUniqueId())));
    } else {
      // event type pchc-inpatient
      upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("guaranteeOfPayment", new JsonObject(Json.encode(reqGopInpatient))));
      DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
          new JsonObject().put("document", new JsonObject().put("guaranteeOfPayment", reqGopInpatient.getUniqueId())));
    }

    log.info("--guaranteeOfPayment added to PmnCase, caseId: {} || status: {} || message: {} --",
        caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
  }

  @NonBlocking
  private void createPreLOG(StatelessFunction.Context inv, String reqPreLog, String caseId, String type)
      throws DataNotFound, EncodeException {

    // Malformed JSON in reqPreLog throws here, before any update is made.
    PmnEventGeneratedPreLOGRequest data =
        Json.decodeValue(reqPreLog, PmnEventGeneratedPreLOGRequest.class);
    PmnEventGeneratedPreLOGRequestData preLogdata = data.getData();

    // type must be non-null. The match ignores case, and every other type value, known or not, is
    // stored as a rejection.
    if(type.equalsIgnoreCase("event-prebooking-approved")) {
      // An approval stores the benefit-limit fields with the timestamp added alongside them.
      JsonObject preLOG = new JsonObject(Json.encode(preLogdata.getBenefitLimit()));
      preLOG.put("timestamp", preLogdata.getTimestamp());
    
      Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("prebooking", new JsonObject().put("approve", preLOG)));
    
      log.info("--prebooking approve added to PmnCase, caseId: {} || status: {} || message: {} --", caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
    } else {
      // A rejection stores only the reason and the timestamp under prebooking.reject.
      JsonObject preLOG = new JsonObject()
                            .put("rejectReason", preLogdata.getRejectReason())
                            .put("timestamp", preLogdata.getTimestamp());

      Message<?> upsert = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", caseId,
        new JsonObject().put("prebooking", new JsonObject().put("reject", preLOG)));

      log.info("--prebooking reject added to PmnCase, caseId: {} || status: {} || message: {} --", caseId, upsert.getStatus().getCode(), upsert.getBodyAsString());
    }
    
  }
}
