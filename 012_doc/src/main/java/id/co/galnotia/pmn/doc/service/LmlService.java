/*
 * Builds the data for an LML document request from the stored document, two entity queries and the
 * shared upload metadata. When the document type equals DocumentConstant.DOCREQ_TYPE_LML[1],
 * content with no non-empty answer ends the build early. Otherwise the life-assured fields from
 * the first query are written into metaData[0]. The first row of the blank medical-record query
 * then fills the treatment, patient and LML sections of the payload. Metadata is encoded only
 * after metaData[0] has been updated, so it carries those life-assured fields.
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
import id.co.galnotia.pmn.model.document.lml.DocumentGenerateLmlDTO;
import id.co.galnotia.pmn.model.document.lml.DocumentGenerateLmlDataDTO;
import id.co.galnotia.pmn.model.document.lml.DocumentGenerateLmlPayorBenefitInformationDTO;
import id.co.galnotia.pmn.model.document.lml.DocumentGenerateLmlQuestionAnswerDTO;
import id.co.galnotia.pmn.model.document.lml.DocumentLmlDataRequest;
import id.co.galnotia.pmn.model.document.lml.LmlDTO;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordDataBlank;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordPatientInformation;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LmlService {
    
  private static Logger log = LoggerFactory.getLogger(LmlService.class);
  
  /**
   * Returns the same req it was given; any failed lookup or empty result returns it with null
   * data, and an empty reply also means type, references and metadata stay unset. The reply
   * parameter is only used as a local variable, so the caller's reference is never changed.
   * reference and metaData[0] are changed in place.
   */
  @NonBlocking
  public static DocumentRequestDTO getLmlBody(
      DocumentRequestDTO req,
      PmnDocument docRequest,
      DocumentReference reference,
      StatelessFunction.Context inv,
      UploadDirectMetadata[] metaData,
      ParseContext ctx,
      Message<?> reply,
      Timestamp timestamp,
      MetadataService metaServices) throws Exception {
    String data = Json.encode(docRequest.getData());
    DocumentLmlDataRequest lmlReq = Json.decodeValue(data, DocumentLmlDataRequest.class);
    
    // Only the second LML type needs at least one answered question. For example, two content
    // items with answers null and "" leave the flag false, so data is set to null.
    if (docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_LML[1])) {
      boolean flagLmlGetAnswer = false;
      for (DocumentGenerateLmlQuestionAnswerDTO dataContent : lmlReq.getContent()) {
        if (null != dataContent.getAnswer() && !"".equalsIgnoreCase(dataContent.getAnswer())) {
          flagLmlGetAnswer = true;
        }
      }
      if (false == flagLmlGetAnswer) {
        req.setData(null);
        return req;
      }
    }
    
    // The type is set here, after the answer check, so an early return above leaves it unset.
    req.setType(docRequest.getType());
    
    DocumentGenerateLmlDTO payload = new DocumentGenerateLmlDTO();
    // The reference gets the LML id before any query runs, so it keeps that id even when a later
    // step returns early.
    reference.setLmlId(lmlReq.getLmlId());
    
    // Get Life Assured info
    reply = DataEntityHelperPrutopia.queryEntity(
        inv,
        QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
        new JsonObject().put("caseId", docRequest.getCaseId()));
    
    if (DataEntityHelperPrutopia.isNull(reply)) {
      log.error("Failed to get data costumer information for LML with case id : "
          + docRequest.getCaseId() + ", reply : [" + reply + "]");
      req.setData(null);
      return req;
    }
    // Each read parses the same body again and takes the first row's "la" object. These three
    // fields must be set before getMetaUpload runs at the end.
    metaData[0].setlA_DOB((String) ctx
        .parse(reply.getBodyAsString())
        .read("$[0].la.dob", String.class));
    metaData[0].setlA_Number((String) ctx
        .parse(reply.getBodyAsString())
        .read("$[0].la.clientNo", String.class));
    metaData[0].setlA_Name((String) ctx
        .parse(reply.getBodyAsString())
        .read("$[0].la.name", String.class));

    // The reply variable is reused for the second query, and the life-assured reply is not needed
    // after this point.
    reply = DataEntityHelperPrutopia.queryEntity(
        inv,
        QueryConstant.GENERATE_MEDICAL_RECORD_BLANK,
        new JsonObject()
                .put("caseId", docRequest.getCaseId()));

    // A null body or an empty result stops here. Only the first decoded row is used below.
    if (reply.getBodyAsString() == null) {
      req.setData(null);
      return req;
    }


    DocumentMedicalRecordDataBlank[] queryDataBlanks = Json.decodeValue(
        reply.getBodyAsString(),
        DocumentMedicalRecordDataBlank[].class);
    if (queryDataBlanks.length == 0) {
      req.setData(null);
      return req;
    }
    DocumentMedicalRecordDataBlank queryDataBlank = queryDataBlanks[0];

    //--SET TREATMENT INFORMATION
    LmlDTO lml = new LmlDTO();
    lml.setContent(lmlReq.getContent());
    
    // The current date comes from the timestamp passed in, while the sent date and time further
    // down use the system clock.
    payload.setCurrentDate(TimeUtil.toStringddMMMyyyyDash(
        new Date(timestamp.getTime())));
    payload.setDoctorType("");
    DocumentTreatmentInformation hospitalInformation = new DocumentTreatmentInformation();
    log.info("LML query admissionDate = {}",queryDataBlank.getAdmissionDate());
    // A missing admission date becomes "" rather than a formatted date.
    if (queryDataBlank.getAdmissionDate()!=null){
      Date admDate = TimeUtil.fromTimestampYyMmDd(queryDataBlank.getAdmissionDate());
      hospitalInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admDate));
    } else {
      hospitalInformation.setAdmissionDate("");
    }
    log.info("LML admissionDate after = {}",hospitalInformation.getAdmissionDate());
    hospitalInformation.setDoctorName(null==queryDataBlank.getDoctorName() ? "" : queryDataBlank.getDoctorName());
    hospitalInformation.setEstimatedCost(queryDataBlank.getEstimatedCost());
    hospitalInformation.setHospitalizationPlan(queryDataBlank.getEstimatedLos());
    hospitalInformation.setProviderName(queryDataBlank.getHospitalName());

    DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
    room.setBed(queryDataBlank.getNumberOfBed());
    room.setLevel(queryDataBlank.getRoomClass());
    room.setPrice(CurrencyUtil.getCurrencyToRupiah(queryDataBlank.getPrice(),false));

    hospitalInformation.setRoom(room);

    DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
    medicalRecord.setAdditionalProperties(queryDataBlank.getAdditionalProperties());
    hospitalInformation.setMedicalRecord(medicalRecord);
    payload.setTreatmentInformation(hospitalInformation);
    
    DocumentGenerateLmlDataDTO lmlPayload = new DocumentGenerateLmlDataDTO();
    // The report number takes the request's prior approval number when it is non-null and
    // non-empty, then the query row's number, and "" if both are missing. For example, request ""
    // with row "X9" gives "X9", and request null with row null gives "".
    lmlPayload.setReportNoLml(docRequest.getPriorApprovalNo() != null && !docRequest.getPriorApprovalNo().equals("") ? docRequest.getPriorApprovalNo() : queryDataBlank.getPriorApprovalNo() == null ? "" : queryDataBlank.getPriorApprovalNo());
    lmlPayload.setMedicalInformation(lml.getContent());
    payload.setLml(lmlPayload);
    
    //-- SET PATIENT INFORMATION
    DocumentMedicalRecordPatientInformation patient = new DocumentMedicalRecordPatientInformation();
    // Only a flag equal to "inpatient", ignoring case, picks the first benefit label; any other
    // value, null included, picks the second.
    if ("inpatient".equalsIgnoreCase(queryDataBlank.getFlag()))
      patient.setBenefitName("Rawat Inap");
    else
      patient.setBenefitName("Rawat Jalan");
    patient.setPolicyNo(queryDataBlank.getPolicyNo());
    patient.setPatientGender(queryDataBlank.getGender());
    patient.setStateId(queryDataBlank.getStateId());
    patient.setPolicyStatus(queryDataBlank.getStatus());
    patient.setPatientName(queryDataBlank.getName());
    patient.setPolicyRoomPlan(CurrencyUtil.getCurrencyToRupiah(queryDataBlank.getPlan(),false));
    // Parsing to long and back drops leading zeros, so "0750000" is formatted as "750000". A null
    // value keeps the room plan as "", and a non-numeric value throws NumberFormatException.
    long icuRoomPlan = Long.parseLong(queryDataBlank.getIcuRoomPlan()==null
            ? "0" : queryDataBlank.getIcuRoomPlan());
    patient.setPolicyIcuRoomPlan(queryDataBlank.getIcuRoomPlan()==null
            ? "" : CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan),false));
    Date policyPeriod = TimeUtil.fromTime8601_2(queryDataBlank.getPolicyPeriod());
    patient.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(policyPeriod));
    patient.setCurrency("IDR");
    patient.setPolicyHolder(queryDataBlank.getPolicyHolder());
    patient.setDob(TimeUtil.formatManualDateddMMyyyy(queryDataBlank.getDob(), false));
    payload.setPatientInformation(patient);
    
    // payor benefit information
    DocumentGenerateLmlPayorBenefitInformationDTO payor = 
        new DocumentGenerateLmlPayorBenefitInformationDTO();
    payor.setCurrency("IDR");
    // The payor policy number comes from the upload metadata, not from the query row.
    payor.setPolicyNo(metaData[0].getPolicy_Number());
    payload.setPayorBenefitInformation(payor);
    
    Date d = new Date();
    payload.setSentDate(TimeUtil.toStringddMMMyyyyDash(d));
    payload.setSentTime(TimeUtil.toStringHHmm(d));
    
    req.setReferences(reference);
    
    // getMetaUpload receives metaData[0] with the life-assured fields set above, so this call must
    // stay after those setters.
    req.setMetadata(
        Json.encode(
            metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_LML)));
    log.info("--METADATA LML : {}", req.getMetadata());
    
    req.setData(payload);
    
    return req;
  }
}
