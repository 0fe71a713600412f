/*
 * Builds the data for a medical record document (an lma or lmk type) and its upload metadata.
 * getMedicalBody splits the document type on "-". When the third segment is "pmnothdoc", it runs
 * the blank query and maps the first row through constructRequestBlank; otherwise it decodes the
 * medical record query straight into request objects. Both paths then fill date of birth and
 * identity number from a customer information call, keep only the section matching the first
 * segment, and write life-assured fields into metaData[0] before encoding metadata.
 */
package id.co.galnotia.pmn.doc.service;

import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordDataBlank;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordDiagnoseList;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordIndicationLmk;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordPatientInformation;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRequest;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalRecordService {
    
  private static Logger log = LoggerFactory.getLogger(MedicalRecordService.class);
  
  /**
   * Maps query[0] into a new record placed in request[0], returning the same array. Both arrays
   * need at least one element, or indexing throws. Every string field falls back to "" when the
   * row value is null.
   */
  @NonBlocking
  public static DocumentMedicalRecordRequest[] constructRequestBlank(
      DocumentMedicalRecordRequest[] request,
      DocumentMedicalRecordDataBlank[] query,
      String priorAprrovalNo){

    DocumentMedicalRecordRequest reqData = new DocumentMedicalRecordRequest();
    DocumentMedicalRecordDataBlank queryData = query[0];

    //Set patient
    DocumentMedicalRecordPatientInformation patient
            = new DocumentMedicalRecordPatientInformation();
    patient.setPatientName(queryData.getName()              == null ? "" : queryData.getName());
    patient.setCardNo(queryData.getCardNo()                 == null ? "" : queryData.getCardNo());
    // The date of birth is copied raw here, and getMedicalBody later overwrites it with the
    // formatted customer-service value.
    patient.setDob(queryData.getDob()                       == null ? "" : queryData.getDob());
    patient.setPatientGender(queryData.getGender()          == null ? "" : queryData.getGender());
    patient.setStateId(queryData.getStateId()               == null ? "" : queryData.getStateId());
    patient.setPolicyStatus(queryData.getStatus()           == null ? "" : queryData.getStatus());
    patient.setPolicyRoomPlan(queryData.getPlan()           == null ? "" : CurrencyUtil.getCurrencyToRupiah(queryData.getPlan(),false));
    patient.setBenefitName(queryData.getBenefitName()       == null ? "" : queryData.getBenefitName());

    // The period is parsed only when present, so a null period is stored as "" instead of being
    // passed to the parser.
    String polisPeriod = null;
    if(queryData.getPolicyPeriod()!=null){
      Date d = TimeUtil.fromTime8601_2(queryData.getPolicyPeriod());
      polisPeriod = TimeUtil.toStringddMMMyyyyDash(d);
    }
    patient.setPolicyPeriod(queryData.getPolicyPeriod()     == null ? "" : polisPeriod);
    patient.setPolicyHolder(queryData.getPolicyHolder()     == null ? "" : queryData.getPolicyHolder());
    patient.setPolicyNo(queryData.getPolicyNo()             == null ? "" : queryData.getPolicyNo());

    // A null ICU plan parses "0", but the field is still set to "". Non-null values lose leading
    // zeros through the long round trip.
    long icuRoomPlan = Long.parseLong(queryData.getIcuRoomPlan()==null
            ? "0" : queryData.getIcuRoomPlan());
    patient.setPolicyIcuRoomPlan(queryData.getIcuRoomPlan()==null
            ? "" : CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan),false));
    patient.setCurrency("IDR");

    reqData.setPatientInformation(patient);

    //Set treatment
    DocumentTreatmentInformation treatment = new DocumentTreatmentInformation();
    DocumentAdditionalProperties addProp = new DocumentAdditionalProperties();
    DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
    if (queryData.getAdmissionDate()!=null){
      Date admDate = TimeUtil.fromTimestampYyMmDd(queryData.getAdmissionDate());
      treatment.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admDate));
    } else {
      treatment.setAdmissionDate("");
    }
    treatment.setProviderName(queryData.getHospitalName() != null ? queryData.getHospitalName() : "");
    treatment.setEstimatedCost(queryData.getEstimatedCost() != null ? queryData.getEstimatedCost() : "");
    addProp.setAdditionalProperties(queryData.getAdditionalProperties() != null ? queryData.getAdditionalProperties() : "");
    treatment.setMedicalRecord(addProp);
    room.setBed(queryData.getNumberOfBed() != null ? queryData.getNumberOfBed() : "");
    room.setLevel(queryData.getRoomClass() != null ? queryData.getRoomClass() : "");
    room.setPrice(queryData.getPrice() != null ? CurrencyUtil.getCurrencyToRupiah(queryData.getPrice(),false) : "");
    treatment.setRoom(room);

    reqData.setTreatmentInformation(treatment);

    //lma number
    reqData.setLmaNo(queryData.getPriorApprovalNo() == null ? priorAprrovalNo == null ? "" : priorAprrovalNo : queryData.getPriorApprovalNo());

    //date
    Date d = new Date();
    reqData.setSentDate(TimeUtil.toStringddMMMyyyyDash(d));
    reqData.setSentTime(TimeUtil.toStringHHmm(d));

    request[0] = reqData;

    return request;
  }
  
  /**
   * Returns the same req it was given; fewer than three type segments or an empty query result
   * returns it with null data and no type, references or metadata. reply and replyFind are
   * overwritten locally, so the values passed in are ignored.
   */
  public static @NonBlocking DocumentRequestDTO getMedicalBody(
      DocumentRequestDTO req,
      PmnDocument docRequest,
      HttpUtil.Request request,
      Message<?> reply,
      Message<?> replyFind,
      StatelessFunction.Context inv,
      UploadDirectMetadata[] metaData,
      ParseContext ctx,
      DocumentReference reference,
      MetadataService metaServices,
      Timestamp timestamp) throws Exception {
    DocumentMedicalRecordRequest[] medReq = null;
    
    String[] arrType = docRequest.getType().split("-");
    // For example, "lma-x-pmnothdoc" splits into three parts, giving medType "lma" and the blank
    // path. The middle segment is not read.
    if (arrType.length < 3) {
      req.setData(null);
      return req;
    }
    String medType = arrType[0];
    
    if ("pmnothdoc".equalsIgnoreCase(arrType[2])) {
      // The one-element array gives constructRequestBlank a slot 0 to fill.
      medReq = new DocumentMedicalRecordRequest[1];
      reply = DataEntityHelperPrutopia.queryEntity(
          inv, 
          QueryConstant.GENERATE_MEDICAL_RECORD_BLANK, 
          new JsonObject().put("caseId", docRequest.getCaseId()));
      
      log.info("--Data Medical Record BLANK: {} {}",
          docRequest.getCaseId(),
          reply.getBodyAsString());
      
      // The blank path also stops on an empty JSON array. The other path does the same.
      if (reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")) {
        req.setData(null);
        return req;
      }
      
      DocumentMedicalRecordDataBlank[] queryDataBlank = Json.decodeValue(reply.getBodyAsString(), DocumentMedicalRecordDataBlank[].class);
      medReq = constructRequestBlank(medReq, queryDataBlank,docRequest.getPriorApprovalNo());
    } else {
      reply = DataEntityHelperPrutopia.queryEntity(
          inv, 
          QueryConstant.GENERATE_MEDICAL_RECORD, 
          new JsonObject().put("caseId", docRequest.getCaseId()));
      
      log.info("--Data Medical Record: {} {}",
          docRequest.getCaseId(),
          reply.getBodyAsString());
      
      if (reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")) {
        req.setData(null);
        return req;
      }
      
      // Every decoded row is kept, but only element 0 is used from here on.
      medReq = Json.decodeValue(reply.getBodyAsString(), DocumentMedicalRecordRequest[].class);
    }

    // get customer information service
    replyFind = DataEntityHelperPrutopia.invokeEntity(
        inv,
        "pmnGetCustomerInformation",
        new JsonObject().put("policyNo", metaData[0].getPolicy_Number()));
    String clientId = (String) ctx
        .parse(replyFind.getBodyAsString())
        .read("$[0].la[0].clientId", String.class);
    String noKtp = (String) ctx
        .parse(replyFind.getBodyAsString())
        .read("$[0].la[0].stateId", String.class);
    String dob = (String) ctx
        .parse(replyFind.getBodyAsString())
        .read("$[0].la[0].dateOfBirth", String.class);

    Date dobDate = TimeUtil.fromSimpleTime(dob);
    String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
    // The customer service values replace whatever either query path stored. The same identity
    // number is written to both cardNo and stateId.
    medReq[0].getPatientInformation().setDob(dobFormat);
    medReq[0].getPatientInformation().setCardNo(noKtp);
    medReq[0].getPatientInformation().setStateId(noKtp);
    
    // A first segment other than "lma" or "lmk" matches no case, so setData is never called, yet
    // metadata is still built below.
    switch (medType) {
      case "lma":
        
        // Clearing the other section leaves only the requested one in the data. On the blank path
        // the kept section also gets an empty diagnosis list or indication.
        medReq[0].setLmk(null);
        if ("pmnothdoc".equalsIgnoreCase(arrType[2]))
          medReq[0].getLma().setRelatedDiagnosisList(new DocumentMedicalRecordDiagnoseList());
        req.setData(medReq[0]);

        break;
      case "lmk":
        
        medReq[0].setLma(null);
        if ("pmnothdoc".equalsIgnoreCase(arrType[2]))
          medReq[0].getLmk().setIndication(new DocumentMedicalRecordIndicationLmk());
        req.setData(medReq[0]);
        
        break;
    }
    
    // The raw, unformatted date of birth goes into the metadata, unlike the formatted one in the
    // patient data. These setters must run before getMetaUpload below reads metaData[0].
    metaData[0].setlA_DOB(dob);
    metaData[0].setlA_Number(clientId);
    metaData[0].setlA_Name(medReq[0].getPatientInformation().getPatientName());
    
    req.setReferences(reference);
    req.setType(docRequest.getType());
    
    req.setMetadata(
        Json.encode(
            metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_MEDICAL)));
    
    log.info("--METADATA MED RECORD : {}", req.getMetadata());
    
    return req;
  }

}
