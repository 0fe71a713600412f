/*
 * Builds the data payloads for two top-up LOG document requests and fills the upload metadata that
 * goes with them. The approval path starts at getTopUpLogApproveBody: it queries case, patient,
 * hospital and doctor rows, lets getTopUpLogData merge them into a TopUpLogApproveModel, and then
 * calls updateLogData to record benefit limit history on the PmnCase entity. The request path
 * starts at getTopUpLogBody: it queries case and medical record rows and has constructRequest turn
 * them into a DocumentTopupLogRequest. Both paths decode query replies as JSON lists and use only
 * the first row. Both write their metadata into metaData[0].
 */
package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.log.CaseInformationForLOG;
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.log.LMALMKDoctorName;
import id.co.galnotia.pmn.model.document.topup.log.DocumentCaseTopupLog;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalComplication;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalInformationAnesthesia;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalInformationDiagnose;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalInformationNameSurgery;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalInformationTypeSurgery;
import id.co.galnotia.pmn.model.document.topup.log.DocumentMedicalRecord;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLog;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogAction;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogDiagnosis;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogMedicalInformation;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogPatient;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogRequest;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogRequestForApproval;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLogTreatment;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTreatmentMedicalRecord;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTreatmentRoom;
import id.co.galnotia.pmn.model.document.topup.log.GenerateTopUpLogRequest;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogApproveModel;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogBenefitLimit;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogModelBenefitApprove;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogModelBenefitLimitNo;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogPatientIdentity;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogTreatmentInformation;
import id.co.galnotia.pmn.model.document.topup.log.TopUpLogTreatmentInformationRoomLevel;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.HttpUtil.Request;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static id.co.galnotia.pmn.helper.DataEntityHelperPrutopia.isNull;
import static id.co.galnotia.pmn.helper.DataEntityHelperPrutopia.queryEntity;
import static id.co.galnotia.pmn.helper.DataEntityHelperPrutopia.updateEntity;

/**
 * Stateless helper with static methods only. Callers pass in the stream Context, so each method
 * can issue its own entity queries and updates.
 */
public class TopUpLogService {
    private static Logger log = LoggerFactory.getLogger(TopUpLogService.class);
    /**
     * Because SUPPRESS_EXCEPTIONS is set, reading a path that is absent from a reply returns null
     * instead of throwing, so patient fields that are missing come through as null values.
     */
    static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
    /**
     * Shared parse context used by getTopUpLogData and getTopUpLogApproveBody. getTopUpLogBody
     * uses the context its caller passes in.
     */
    static ParseContext ctx = JsonPath.using(cfg);

    /**
     * Merges the case, customer, hospital and doctor query replies with the decoded request into
     * the approval model. The case reply drives patient identity, room level and costs. The
     * customer reply overrides state id and supplies dob. The hospital reply supplies provider
     * contact fields. The request's benefit limit supplies the maximum cost and length of stay,
     * and its approve and decline lists become the benefit tables. Display strings are produced
     * with CurrencyUtil and TimeUtil.
     */
    @NonBlocking
    public static TopUpLogApproveModel getTopUpLogData(
            Context inv,
            PmnDocument docRequest,
            Message<?> replyData,
            Message<?> replyCust,
            Message<?> replyHosp,
            Message<?> replyDokName,
            GenerateTopUpLogRequest dataReqTopUpLog
            ) throws Exception {
        //construct object
        TopUpLogApproveModel topUpLogModel = new TopUpLogApproveModel();
        TopUpLogPatientIdentity patientIdentity = new TopUpLogPatientIdentity();
        TopUpLogTreatmentInformation treatmentInformation = new TopUpLogTreatmentInformation();
        TopUpLogTreatmentInformationRoomLevel roomLevel = new TopUpLogTreatmentInformationRoomLevel();

            // The body must be a non-empty array. The caller rejects a null body and "[]" before
            // calling here.
            List<CaseInformationForLOG> caseInformationForLOGs = Json.decodeValue(replyData.getBodyAsString(), new TypeReference<List<CaseInformationForLOG>>() {});
            // Only the first case row is used, and any further rows are ignored.
            CaseInformationForLOG caseInformationForLOG = caseInformationForLOGs.get(0);
        //patient identity
        patientIdentity.setName(caseInformationForLOG.getName());
        patientIdentity.setGender(caseInformationForLOG.getGender());
        patientIdentity.setStateId(caseInformationForLOG.getStateId());
        patientIdentity.setRoomPlan(CurrencyUtil.getCurrencyToRupiah(caseInformationForLOG.getRoomPlan(),false));
        // A null ICU room plan is treated as 0. A non-null value must be a whole number: "2500000"
        // parses, but "2500000.00" throws NumberFormatException before anything is formatted.
        long icuRoomPlan = Long.parseLong(caseInformationForLOG.getIcuRoomPlan() == null ? "0" : caseInformationForLOG.getIcuRoomPlan());
        // A missing ICU plan shows as an empty string rather than a formatted zero, even though
        // the parse above substituted 0.
        patientIdentity.setIcuRoomPlan(caseInformationForLOG.getIcuRoomPlan() == null ? "": CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan),false));
        patientIdentity.setPolicyNo(caseInformationForLOG.getPolicyNo());
        patientIdentity.setPolicyStatus(caseInformationForLOG.getPolicyStatus());
        patientIdentity.setPolicyHolder(caseInformationForLOG.getPolicyName());
        // Age is not derived from dob and is sent as a single space.
        patientIdentity.setAge(" ");

        // If the policy period is absent, it is left unset. Otherwise the ISO 8601 value is parsed
        // and re-rendered for display.
        if(caseInformationForLOG.getPolicyPeriod() != null) {
            Date d = TimeUtil.fromTime8601_2(caseInformationForLOG.getPolicyPeriod());
            patientIdentity.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(d));
        }

        // Both reads go through the exception-suppressing context, so a customer reply without
        // la.stateId or la.dob yields null here.
        String stateId = ctx.parse(replyCust.getBodyAsString()).read("$[0].la.stateId", String.class);
        String dob = ctx.parse(replyCust.getBodyAsString()).read("$[0].la.dob", String.class);

        // This replaces the state id taken from the case row, and it does so even when the
        // customer read returned null.
        patientIdentity.setStateId(stateId);
        patientIdentity.setDob(TimeUtil.formatManualDateddMMyyyy(dob,false));
        patientIdentity.setBenefit("Rawat Inap");
        //hospital
        HospitalForLOG hospital = new HospitalForLOG();

        // A hospital body that fails to decode falls back to an empty hospital, which leaves the
        // provider fields null. A body that decodes to an empty array is not covered by this
        // fallback.
        try{
            List<HospitalForLOG> hospitals = Json.decodeValue(replyHosp.getBodyAsString(), new TypeReference<List<HospitalForLOG>>() {});
                hospital = hospitals.get(0);
        }catch(DecodeException e){
             hospital = new HospitalForLOG();
        }
        //room level
        roomLevel.setLevel(caseInformationForLOG.getRoomClass() == null ? "" : caseInformationForLOG.getRoomClass());
        // Room price and the cost estimation further down both come from the case price. Room
        // price uses the plain currency format and cost estimation uses the decimal one. A null
        // price gives an empty string in both.
        roomLevel.setPrice(caseInformationForLOG.getPrice() == null ? "" : CurrencyUtil.getCurrencyToRupiah(caseInformationForLOG.getPrice(),false));

        //admission date and doctor name
        String admissionDate = TimeUtil.toStringddMMMyyyyDash(TimeUtil.toDateFromString(caseInformationForLOG.getAdmissionDate()));
        LMALMKDoctorName lmalmkDoctorName = null;
        // A null body or an empty list gives an empty doctor record, so the doctor name below
        // becomes "".
        if(replyDokName.getBodyAsString() != null){
            List<LMALMKDoctorName> lmalmkDoctorNames = Json.decodeValue(replyDokName.getBodyAsString(), new TypeReference<List<LMALMKDoctorName>>() {});
            lmalmkDoctorName = lmalmkDoctorNames.size() < 1 ? new LMALMKDoctorName() : lmalmkDoctorNames.get(0);
        }else {
             lmalmkDoctorName = new LMALMKDoctorName();
        }

        //treatment information
        treatmentInformation.setAdmissionDate(admissionDate);
        treatmentInformation.setDoctorName(lmalmkDoctorName.getDoctorName() == null ? "" : lmalmkDoctorName.getDoctorName());
        treatmentInformation.setProviderName(hospital.getToProviderName());
        treatmentInformation.setRoomLevel(roomLevel);
        // This is the only place where the request's benefit limit is checked for null. With a
        // length of stay of "3" the value becomes "3 Hari".
        treatmentInformation.setEstimatedLos(dataReqTopUpLog.getBenefitLimit() == null ? "" : String.valueOf(dataReqTopUpLog.getBenefitLimit().getLengthOfStay()).concat(" Hari"));
        treatmentInformation.setCostEstimation(caseInformationForLOG.getPrice() == null ? "" : CurrencyUtil.getCurrencyToRupiahWithDec(caseInformationForLOG.getPrice(),false));
        treatmentInformation.setBed(caseInformationForLOG.getBed());
        DocumentAdditionalProperties addProp = new DocumentAdditionalProperties();
        // The medical record is sent as a single-space placeholder.
        addProp.setAdditionalProperties(" ");
        treatmentInformation.setMedicalRecord(addProp);

        // set body TOP UP LOG
        topUpLogModel.setToProviderName(hospital.getToProviderName());
        topUpLogModel.setProviderAddress(hospital.getProviderAddress());
        topUpLogModel.setProviderPhone(hospital.getProviderPhone());
        topUpLogModel.setProviderEmail(hospital.getProviderEmail());
        // A letter date that is null or empty falls back to today's date from
        // TimeUtil.toTimestampYyMmDd.
        topUpLogModel.setProviderDate(dataReqTopUpLog.getLetterDate() == null || dataReqTopUpLog.getLetterDate() == "" || dataReqTopUpLog.getLetterDate().equals("")? TimeUtil.toTimestampYyMmDd(new Date()) : dataReqTopUpLog.getLetterDate());

        // Provider time is filled only when the request carries a timestamp. It is rendered as
        // hours and minutes.
        if(dataReqTopUpLog.getTimestamp() != null) {
            Date d = TimeUtil.from8601(dataReqTopUpLog.getTimestamp());
            topUpLogModel.setProviderTime(TimeUtil.toStringHHmm(d));
        }

        topUpLogModel.setProviderLetterNo(docRequest.getAdmissionId());
        // Unlike the estimated LOS above, these two lines require a non-null benefit limit. They
        // treat both null and the literal text "null" as absent and give "".
        topUpLogModel.setMaxTotalCost(dataReqTopUpLog.getBenefitLimit().getPrice() != null && !dataReqTopUpLog.getBenefitLimit().getPrice().equals("null") ? CurrencyUtil.getCurrencyToRupiahWithDec(dataReqTopUpLog.getBenefitLimit().getPrice(),false) : "");
        topUpLogModel.setMaxTreatment(dataReqTopUpLog.getBenefitLimit().getLengthOfStay() != null && !dataReqTopUpLog.getBenefitLimit().getLengthOfStay().equals("null") ? String.valueOf(dataReqTopUpLog.getBenefitLimit().getLengthOfStay()) : "");
        //body
        topUpLogModel.setPatientIdentity(patientIdentity);
        topUpLogModel.setTreatmentInformation(treatmentInformation);
        int benefLimitSize = 0;

        // The approve array must be non-null. An empty array still produces an empty benefit
        // table.
        if(0 != dataReqTopUpLog.getBenefitApprove().length) {
            benefLimitSize = dataReqTopUpLog.getBenefitApprove().length ;
        }
                TopUpLogModelBenefitApprove[] benefLimit = new TopUpLogModelBenefitApprove[benefLimitSize];
                // The loop is 1-based and reads and writes slot i-1, so item k of the request
                // fills table slot k in the same order, with both costs rendered in decimal
                // currency format.
                for (int i = 1; i <= benefLimitSize; i++){
                    TopUpLogModelBenefitApprove benefLimitItem = new TopUpLogModelBenefitApprove();
                    benefLimitItem.setSurgeryType(dataReqTopUpLog.getBenefitApprove()[i-1].getName());
                    benefLimitItem.setEstimateCost(CurrencyUtil.getCurrencyToRupiahWithDec(dataReqTopUpLog.getBenefitApprove()[i-1].getEstimatedCost(),false));
                    benefLimitItem.setEstimateCostPaid(CurrencyUtil.getCurrencyToRupiahWithDec(dataReqTopUpLog.getBenefitApprove()[i-1].getPaidCost(),false));
                    benefLimit[i-1]= benefLimitItem;
                }

                topUpLogModel.setBenefLimit(benefLimit);


        // A null decline list leaves benefLimitNot unset. An empty list sets an empty array.
        if(null != dataReqTopUpLog.getBenefitDecline()){
            log.info("data decline {}",dataReqTopUpLog.getBenefitDecline().size());
            int benefDeclineLimitSize = 0;
            if(0 != dataReqTopUpLog.getBenefitDecline().size()) {
                benefDeclineLimitSize = dataReqTopUpLog.getBenefitDecline().size();
            }
            TopUpLogModelBenefitLimitNo[] benefDeclineLimit = new TopUpLogModelBenefitLimitNo[benefDeclineLimitSize];
            // Each decline row copies the name and reason as they are and formats only the
            // estimated cost.
            for (int i = 1; i <= benefDeclineLimitSize; i++){
                TopUpLogModelBenefitLimitNo benefDeclineLimitItem = new TopUpLogModelBenefitLimitNo();
                benefDeclineLimitItem.setSurgeryTypeNot((dataReqTopUpLog.getBenefitDecline().get(i-1).getName()));
                benefDeclineLimitItem.setEstimateCostNot(CurrencyUtil.getCurrencyToRupiahWithDec(dataReqTopUpLog.getBenefitDecline().get(i-1).getEstimatedCost(),false));
                benefDeclineLimitItem.setReasonNot((dataReqTopUpLog.getBenefitDecline().get(i-1).getReasonDecline()));
                benefDeclineLimit[i-1]= benefDeclineLimitItem;
            }
            topUpLogModel.setBenefLimitNot(benefDeclineLimit);
        }

        return topUpLogModel;
    }

    /**
     * Approval path. It decodes the request data, queries the case, patient, hospital and doctor
     * rows in that order, builds the model, fills metaData[0], and finally records the benefit
     * limit. The reply passed in is overwritten by the first query. The method returns req with
     * null data when case or patient data is missing, and in that case updateLogData is never
     * reached.
     */
    @NonBlocking
    public static DocumentRequestDTO getTopUpLogApproveBody(DocumentRequestDTO req, PmnDocument docRequest, Message<?> reply, Message<?> replyFind, Context inv, UploadDirectMetadata[] metaData, DocumentReference reference, MetadataService metaServices, Timestamp timestamp) throws Exception {
        //decode data
        String data = Json.encode(docRequest.getData());
        // The generic data map is encoded and decoded again to bind it to the typed request class.
        GenerateTopUpLogRequest dataReqTopUpLog = Json.decodeValue(data, GenerateTopUpLogRequest.class);
        req.setType(docRequest.getType());

        //case information for TOP UP LOG
        reply = queryEntity(inv, QueryConstant.GET_CASEINFORMATION_FOR_TOPUPLOG, new JsonObject().put("caseId", docRequest.getCaseId()));

         // A null or empty body stops here with null data, before any other query and before the
         // benefit limit update.
         if(reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")){
            req.setData(null);
            return req;
        }

        log.info("Data Top Up LoG Approve: {} {}", docRequest.getCaseId(), reply.getBodyAsString());
        // Patient and policy holder data is fetched only after the case check passes, so a case
        // without rows costs a single query.
        Message<?> replyInformationPatient = queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE, new JsonObject().put("caseId", docRequest.getCaseId()));

        if (isNull(replyInformationPatient)) {
            log.error("Failed to find information patient for TOP UP LOG document with case id:[" + docRequest.getCaseId() + "] and result: " + replyInformationPatient);
            req.setData(null);
            return req;
        }
        //hospital
        Message<?> replyFindHospital = queryEntity(
                inv,
                QueryConstant.GET_HOSPITAL_FOR_TOPUPLOG, //get data HOSPITAL TOP UP LOG
                new JsonObject().put(
                        "hospitalId",
                        dataReqTopUpLog.getProviderCode() != null && !dataReqTopUpLog.getProviderCode().equals("") ? dataReqTopUpLog.getProviderCode() : metaData[0].getHospital_Code()
                )
        );
        //doctorName
        Message<?> replyFindDoctName = queryEntity(
                inv,
                QueryConstant.GET_DOCTOR_NAME, //get data doctor name TOP UP LOG
                new JsonObject().put(
                        "caseId",
                        docRequest.getCaseId()
                )
        );

        // The case reply passed here has already passed the null and "[]" check above, which
        // getTopUpLogData relies on.
        TopUpLogApproveModel topUpLogData = getTopUpLogData(inv, docRequest, reply, replyInformationPatient, replyFindHospital, replyFindDoctName, dataReqTopUpLog);
        req.setData(topUpLogData);
        // Client number and dob come from the patient reply, but the name comes from the case row
        // through the built model.
        String clientId = ctx.parse(replyInformationPatient.getBodyAsString()).read("$[0].la.clientNo", String.class);
        metaData[0].setlA_DOB(ctx.parse(replyInformationPatient.getBodyAsString()).read("$[0].la.dob", String.class));
        metaData[0].setlA_Number(clientId);
        metaData[0].setlA_Name(topUpLogData.getPatientIdentity().getName());
        req.setReferences(reference);
        // metaData[0] must be filled before this call because the call receives it.
        req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_TOPUP_LOG)));
        log.info("MetaData Top Up Log:[ case id :{}, metadata {}, type-document: {} ]", docRequest.getCaseId(), req.getMetadata(), req.getType());


        //TOP UP LOG UPDATE LOG
        updateLogData(inv, docRequest.getCaseId(), dataReqTopUpLog.getBenefitLimit());

        return req;
    }

    /**
     * Records a new benefit limit for the case. It writes the previous limit into
     * letterOfGuaranteeHistory with a modified date, and then writes the new limit under
     * letterOfGuarantee.benefitLimit. benefitLimit must be non-null because it is read right away.
     */
    @NonBlocking
    public static void updateLogData(Context inv, String caseId, TopUpLogBenefitLimit benefitLimit) throws Exception {
        // Work happens only if at least one of los or price is neither null, empty, "0", "0.0" nor
        // "0.00". For example, los "0" with price "1500000" proceeds, while los "0.00" with price
        // "" writes nothing. Other forms of zero, such as "0.000", still count as set.
        String los = benefitLimit.getLengthOfStay();
        String price = benefitLimit.getPrice();
        //validate to insert data to log if non null
        if((los != null && !los.equals("0") && !los.equals("") && !los.equals("0.00") && !los.equals("0.0")) || (price != null && !price.equals("") && !price.equals("0") && !price.equals("0.00") && !price.equals("0.0"))){
            JsonObject newBenefLimit = new JsonObject()
                    .put("price", benefitLimit.getPrice())
                    .put("lengthOfStay", benefitLimit.getLengthOfStay());

            //get old data benefit limit
            Message<?> logBenefLimit = queryEntity(inv, QueryConstant.GET_LOG_BENEFIT_LIMIT, new JsonObject().put("caseId",caseId));
            // The existing limit row is read first. An empty result reaches get(0), so the case
            // must already have a benefit limit row.
            List<TopUpLogBenefitLimit> oldBenefLimits = Json.decodeValue(logBenefLimit.getBodyAsString(), new TypeReference<List<TopUpLogBenefitLimit>>() {});
            TopUpLogBenefitLimit oldBenefLimit = oldBenefLimits.get(0);

            String currentDate = TimeUtil.getCurrentTime8601();

            // The history entry is the old price and length of stay wrapped in a one-element
            // array. It is written in its own update before the new limit.
            JsonObject updatePayload = new JsonObject()
                    .put("modifiedDate", currentDate)
                    .put("letterOfGuaranteeHistory", new JsonArray().add(new JsonObject().put("price",oldBenefLimit.getPrice()).put("lengthOfStay", oldBenefLimit.getLengthOfStay())));

            //update history
            updateEntity(inv, "PRUTOPIA", "PmnCase", caseId, updatePayload);

            //update benefit limit
            Message<?> updateLOGData = null;

            if(
                    (los == "0" && los == null && los == "" && los == "0.00" && los == "0.0") ||
                            (price != null && price != "" && price != "0" && price != "0.00" && price != "0.0")){

                if((los != "0" && los != null && los != "" && los != "0.00" && los != "0.0") ||
                        (price == null && price == "" && price == "0" && price == "0.00" && price == "0.0")){
                    updateEntity(inv, "PRUTOPIA" , "PmnCase", caseId, new JsonObject().put("letterOfGuarantee", new JsonObject().put("benefitLimit", newBenefLimit)));
                }else{
                    updateEntity(inv, "PRUTOPIA" , "PmnCase", caseId, new JsonObject().put("letterOfGuarantee", new JsonObject().put("benefitLimit", new JsonObject().put("price", price))));
                }
            }else{
                updateEntity(inv, "PRUTOPIA" , "PmnCase", caseId, new JsonObject().put("letterOfGuarantee", new JsonObject().put("benefitLimit", new JsonObject().put("lengthOfStay", los))));
            }

        }
    }

    /**
     * Maps a stored case row, plus optional request data and an optional medical record, onto the
     * top-up request document. With a null topupLog, the approval and medical information sections
     * stay as empty new objects. With a null medicalRecordDoc, the doctor name and record
     * properties become single spaces. caseTopupLog must be non-null and must have a non-null
     * price.
     */
    @NonBlocking
    public static DocumentTopupLogRequest constructRequest(
            DocumentTopupLogRequest request,
            DocumentCaseTopupLog caseTopupLog,
            DocumentTopupLog topupLog,
            DocumentMedicalRecord medicalRecordDoc
    ){
        //patient information
        DocumentTopupLogPatient bodyPatient = new DocumentTopupLogPatient();
        DocumentTopupLogTreatment treatment = new DocumentTopupLogTreatment();
        DocumentTopupLogRequestForApproval approval = new DocumentTopupLogRequestForApproval();
        DocumentTopupLogMedicalInformation medInformation = new DocumentTopupLogMedicalInformation();
        DocumentTreatmentMedicalRecord medicalRecord = new DocumentTreatmentMedicalRecord();
        DocumentTreatmentRoom treatmentRoom  = new DocumentTreatmentRoom();
        DocumentMedicalInformationTypeSurgery typeSurgery = new DocumentMedicalInformationTypeSurgery();
        DocumentMedicalInformationAnesthesia anesthesia = new DocumentMedicalInformationAnesthesia();
        DocumentMedicalComplication complication = new DocumentMedicalComplication();

        //diagnose
        List<DocumentMedicalInformationDiagnose> listDiagnose = new ArrayList<DocumentMedicalInformationDiagnose>();
        List<DocumentMedicalInformationNameSurgery> listNameSurgery = new ArrayList<DocumentMedicalInformationNameSurgery>();
        // The timestamp is taken once and becomes the request's current date at the end.
        Date d = new Date();
        //construct patient information
        bodyPatient.setPatientName(caseTopupLog.getPatientName());
        bodyPatient.setDob(TimeUtil.formatManualDateddMMyyyy(caseTopupLog.getDob(),false));
        bodyPatient.setPatientGender(caseTopupLog.getPatientGender());
        bodyPatient.setStateId(caseTopupLog.getStateId());
        bodyPatient.setBenefitName("Rawat Inap");
        bodyPatient.setPolicyStatus(caseTopupLog.getPolicyStatus());
        // A missing room plan or ICU room plan shows as a single space. Room plan uses the decimal
        // currency format and ICU uses the plain one.
        bodyPatient.setPolicyRoomPlan(null == caseTopupLog.getPolicyRoomPlan() ? " " : CurrencyUtil.getCurrencyToRupiahWithDec(caseTopupLog.getPolicyRoomPlan(),false));
        bodyPatient.setPolicyIcuRoomPlan(null == caseTopupLog.getPolicyIcuRoomPlan() ? " " : CurrencyUtil.getCurrencyToRupiah(caseTopupLog.getPolicyIcuRoomPlan(),false));
        bodyPatient.setPolicyNo(caseTopupLog.getPolicyNo());
        bodyPatient.setPolicyHolder(caseTopupLog.getPolicyHolder());
        bodyPatient.setPolicyPeriod(caseTopupLog.getPolicyPeriod());
        bodyPatient.setCurrency("IDR");

        //construct treatment
        Date timeAdmission = TimeUtil.fromTimestampYyMmDdWithTime(caseTopupLog.getAdmissionDate());
        treatment.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(timeAdmission));
        treatment.setProviderName(caseTopupLog.getProviderName());
        treatment.setDoctorName(null == medicalRecordDoc ? " " : medicalRecordDoc.getDoctorName());
        medicalRecord.setAdditionalProperties(null == medicalRecordDoc ? " " : medicalRecordDoc.getAdditionalProperties());
        treatment.setMedicalRecord(medicalRecord);
        treatment.setEstimatedLos(caseTopupLog.getEstimatedLos());
        treatmentRoom.setBed(String.valueOf(caseTopupLog.getBed()));
        treatmentRoom.setLevel(caseTopupLog.getLevel());
        // The zero check uses intValue, so a fractional price such as 0.75 truncates to 0 and
        // shows as a blank, while 350000 is formatted as currency.
        treatmentRoom.setPrice(0 == caseTopupLog.getPrice().intValue()  ? " " : CurrencyUtil.getCurrencyToRupiahWithDec(String.valueOf(caseTopupLog.getPrice()), false));
        treatment.setRoom(treatmentRoom);
        treatment.setEstimatedCost(CurrencyUtil.getCurrencyToRupiahWithDec(caseTopupLog.getEstimatedCost(),false));

        //construct request approval and medical information
        if(null != topupLog){
            // The boolean flags are stored as the strings "true" or "false".
            approval.setRequestApprovalAction(Boolean.toString(topupLog.getData().getApprovalAction().isExist()));
            approval.setRequestLimit(Boolean.toString(topupLog.getData().getLimit().isExist()));
            // The additional diagnose flag follows the medical information exists flag. The
            // additional procedure flag further down follows the approval action exists flag.
            medInformation.setAdditionalDiagnose(String.valueOf(topupLog.getData().getMedicalInformation().isExist()));
            if(null != topupLog.getData().getMedicalInformation().getDiagnosis() ){
                for (DocumentTopupLogDiagnosis diagData : topupLog.getData().getMedicalInformation().getDiagnosis() ){
                    DocumentMedicalInformationDiagnose diagnose = new DocumentMedicalInformationDiagnose();
                    // The diagnosis name is expected as "code-description", split on every hyphen.
                    // For example, "X1-Fever" gives icdX "X1" and diagnose "Fever".
                    // "X1-Fever-high" keeps only "Fever", and a name with no hyphen leaves the
                    // diagnose unset.
                    String[] split = diagData.getName().split("-");
                    if (split.length > 1) {
                        diagnose.setDiganose(split[1]);
                    }
                    diagnose.setEc(diagData.getEc());
                    diagnose.setIcdX(split[0]);
                    // Each diagnosis date is converted separately through
                    // TimeUtil.fromTimestampyyyyMMddStripToSimple.
                    diagnose.setMedicalInformationDate(TimeUtil.fromTimestampyyyyMMddStripToSimple(diagData.getDate()));
                    listDiagnose.add(diagnose);
                }
            }
            medInformation.setDiagnoseList(listDiagnose);
            medInformation.setPatientConditionPrognosis(topupLog.getData().getMedicalInformation().getPrognosis());
            medInformation.setTreatment(topupLog.getData().getMedicalInformation().getTherapy());
            medInformation.setDiagnostic(topupLog.getData().getMedicalInformation().getExaminationResult());
            medInformation.setAdditionalProcedure(String.valueOf(topupLog.getData().getApprovalAction().isExist()));
            typeSurgery.setCito(Boolean.toString(topupLog.getData().getApprovalAction().getTypeOfSurgery().getCito()));
            typeSurgery.setElektif(Boolean.toString(topupLog.getData().getApprovalAction().getTypeOfSurgery().getElektif()));
            typeSurgery.setOdc(Boolean.toString(topupLog.getData().getApprovalAction().getTypeOfSurgery().getOdc()));
            medInformation.setTypeOfSurgery(typeSurgery);
            anesthesia.setGeneral(Boolean.toString(topupLog.getData().getApprovalAction().getAnesthesia().getGeneral()));
            anesthesia.setLocal(Boolean.toString(topupLog.getData().getApprovalAction().getAnesthesia().getLocal()));
            anesthesia.setSpinal(Boolean.toString(topupLog.getData().getApprovalAction().getAnesthesia().getSpinal()));
            medInformation.setAnesthesia(anesthesia);
            // A null action list leaves the surgery list empty. Each action's date is parsed and
            // re-rendered, and its cost is formatted in decimal currency.
            if(null != topupLog.getData().getApprovalAction().getAction() ){
                for (DocumentTopupLogAction actionSurgeru: topupLog.getData().getApprovalAction().getAction()){
                    DocumentMedicalInformationNameSurgery nameSurgery = new DocumentMedicalInformationNameSurgery();
                    Date timeSurgery = TimeUtil.toDateFromString(actionSurgeru.getDate());
                    nameSurgery.setDateOfSurgery(TimeUtil.toStringddMMMyyyyDash(timeSurgery));
                    nameSurgery.setNameOfSurgery(actionSurgeru.getName());
                    nameSurgery.setProcedureCode(actionSurgeru.getIcd());
                    nameSurgery.setSurgeryEstimatedCost(CurrencyUtil.getCurrencyToRupiahWithDec(actionSurgeru.getEstimatedCost(), false));
                    listNameSurgery.add(nameSurgery);
                }
            }
            medInformation.setTypeNameOfSurgery(listNameSurgery);
            medInformation.setIndication(topupLog.getData().getApprovalAction().getIndication());
            // A null complication shows as a single space. Any other value is converted with
            // String.valueOf.
            complication.setComplication(null == topupLog.getData().getApprovalAction().getComplication() ? " " : String.valueOf(topupLog.getData().getApprovalAction().getComplication()));
            complication.setComplicationDesc(topupLog.getData().getApprovalAction().getComplicationDesc());
            medInformation.setMedicalComplication(complication);
            medInformation.setEstimatedHospitalizationCost(CurrencyUtil.getCurrencyToRupiahWithDec(topupLog.getData().getLimit().getEstimatedCost(), false));
            medInformation.setEstimatedLengthOfStay(topupLog.getData().getLimit().getEstimatedLos());
            medInformation.setAdditionalInformation(topupLog.getData().getNotes());
        }


        request.setLmaNo(caseTopupLog.getLmaNo());
        request.setReqTopUpLogNo(String.valueOf(caseTopupLog.getCountDocument() + 1));
        request.setPatientInformation(bodyPatient);
        request.setTreatmentInformation(treatment);
        request.setRequestForApproval(approval);
        request.setMedicalInformation(medInformation);
        request.setDoctorType(" ");
        request.setCurrentDate(TimeUtil.toStringddMMMyyyyDash(d));

        return request;
    }

    /**
     * Request path. The fourth hyphen-separated part of the document type chooses the branch.
     * "pmnothdoc" builds only from the case row, and any other value also decodes the request data
     * and looks up a medical record. After that, the customer query fills metaData[0]. A missing
     * case row or customer reply returns req with null data. Unlike the approval path, no benefit
     * limit is written.
     */
    @NonBlocking
    public static DocumentRequestDTO getTopUpLogBody(DocumentRequestDTO req, PmnDocument docRequest, Request request, Message<?> reply, Message<?> replyFind, Context inv, UploadDirectMetadata[] metaData, ParseContext ctx, DocumentReference reference, MetadataService metaServices, Timestamp timestamp) throws Exception {
       DocumentTopupLogRequest topupLog = new DocumentTopupLogRequest();

        // The type must have at least four hyphen-separated parts, or arrType[3] throws. For
        // example, "a-b-c-pmnothdoc" selects the other-document branch.
        String[] arrType = docRequest.getType().split("-");

        if("pmnothdoc".equalsIgnoreCase(arrType[3])){
            //case another document
            reply = queryEntity(inv, QueryConstant.GENERATE_TOPUP_LOG_QUERY, new JsonObject().put("caseId", docRequest.getCaseId()));
            if(reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")){
                req.setData(null);
                return req;
            }
            //decode data
            List<DocumentCaseTopupLog> caseTopupLog = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<DocumentCaseTopupLog>>() {});
            // In this branch there is no request data and no medical record, so both optional
            // arguments are null.
            topupLog = constructRequest(topupLog, caseTopupLog.get(0), null, null);



        }else {
            //GET DATA MEDICAL RECORD
            reply = queryEntity(inv, QueryConstant.GENERATE_TOPUP_LOG_QUERY, new JsonObject().put("caseId", docRequest.getCaseId()));
            if(reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")){
                req.setData(null);
                return req;
            }

            List<DocumentCaseTopupLog> caseTopupLog = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<DocumentCaseTopupLog>>() {});

            //decode request data
            String dataRequest = Json.encode(docRequest.getData());
            DocumentTopupLog documentTopupLog = new DocumentTopupLog();
            documentTopupLog = Json.decodeValue(dataRequest, DocumentTopupLog.class);

            // query database
            reply = queryEntity(inv, QueryConstant.DOCUMENT_MEDICAL_RECORD_QUERY, new JsonObject().put("caseId", docRequest.getCaseId()));

            // A missing medical record is allowed here. constructRequest then fills the doctor
            // name and record properties with single spaces.
            if(reply.getBodyAsString() == null || reply.getBodyAsString().equals("[]")){
                topupLog = constructRequest(topupLog, caseTopupLog.get(0), documentTopupLog, null);
            }else{
                //construct body for request
                List<DocumentMedicalRecord> medicalRecord = Json.decodeValue(reply.getBodyAsString(), new TypeReference<List<DocumentMedicalRecord>>() {});
                topupLog = constructRequest(topupLog, caseTopupLog.get(0), documentTopupLog, medicalRecord.get(0));
            }
        }

        //start get information customer
        Message<?> customerMsg = queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE, new JsonObject().put("caseId", docRequest.getCaseId()));

        // The request is built before the customer data is checked, so a missing customer discards
        // the built payload.
        if (isNull(customerMsg)) {
            log.error("Failed to get data costumer information for topup log with case id : " + docRequest.getCaseId() + ", reply : [" + customerMsg + "]");
            req.setData(null);
            return req;
        }
        //set metadata
        metaData[0].setlA_DOB(ctx.parse(customerMsg.getBodyAsString()).read("$[0].la.dob", String.class));
        metaData[0].setlA_Number(ctx.parse(customerMsg.getBodyAsString()).read("$[0].la.clientNo", String.class));
        metaData[0].setlA_Name(ctx.parse(customerMsg.getBodyAsString()).read("$[0].la.name", String.class));
        // end get information customer
        req.setData(new JsonObject(Json.encode(topupLog)));
        req.setType(docRequest.getType());
        req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_TOPUP_LOG)));
        req.setReferences(reference);
        return req;
    }

}
