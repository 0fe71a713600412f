/*
 * Builds the data model for a LOG document and the metadata that goes with it. getLogBody decodes
 * the request payload into a LOGDataRequest and runs the case, life-assured/policy-holder,
 * hospital and doctor-name queries through the data-entity helper. It then passes those replies to
 * getLOGData. getLOGData takes the first row of each reply and lets non-null request values
 * override case values. It runs further config and benefit queries keyed by plan and rider code to
 * fill the patient, care, remark and, for claim type "HS", SKM sections. getLogBody then writes
 * life-assured identity values into the first metadata entry and sets the references and encoded
 * metadata on the request DTO it returns.
 */
package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.log.CaseInformationForLOG;
import id.co.galnotia.pmn.model.document.log.GetHSRiderCode;
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.log.LMALMKDoctorName;
import id.co.galnotia.pmn.model.document.log.LOGBenefLimit;
import id.co.galnotia.pmn.model.document.log.LOGCareInformation;
import id.co.galnotia.pmn.model.document.log.LOGCareInformationRoomLevel;
import id.co.galnotia.pmn.model.document.log.LOGDataRequest;
import id.co.galnotia.pmn.model.document.log.LOGModel;
import id.co.galnotia.pmn.model.document.log.LOGPatientIdentity;
import id.co.galnotia.pmn.model.document.log.LOGRemark;
import id.co.galnotia.pmn.model.document.log.LOGSKM;
import id.co.galnotia.pmn.model.document.log.LOGSKMBiayaDanLos;
import id.co.galnotia.pmn.model.document.log.LOGSKMPatientIdentity;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state: every member is static, and the only shared objects are the logger and
 * the JsonPath parse context used by both methods.
 */
public class LOGService {

        private static Logger log = LoggerFactory.getLogger(LOGService.class);
        /**
         * With SUPPRESS_EXCEPTIONS, a JsonPath read whose path is missing returns null instead of
         * throwing, so a customer reply without "$[0].la" yields null stateId, dob or clientNo
         * values.
         */
        static com.jayway.jsonpath.Configuration cfg = Configuration.defaultConfiguration()
                        .addOptions(Option.SUPPRESS_EXCEPTIONS);
        /**
         * Parse context built once from the configuration above and reused for every JsonPath read
         * in this class.
         */
        static ParseContext ctx = JsonPath.using(cfg);

        @NonBlocking
        public static LOGModel getLOGData(StatelessFunction.Context inv, PmnDocument docRequest, Message<?> replyData,
                        Message<?> replyCust, Message<?> replyHosp, Message<?> replyDokName,
                        LOGDataRequest dataReqLog)
                        throws Exception {
                // f. Patient Data
                LOGModel logModel = new LOGModel();
                // Room level is created empty here and attached to careInformation before its
                // fields are set further down; because the same object is mutated, the later
                // setters still reach the model.
                LOGPatientIdentity patientIdentity = new LOGPatientIdentity();
                LOGCareInformation careInformation = new LOGCareInformation();
                LOGCareInformationRoomLevel roomLevel = new LOGCareInformationRoomLevel();
                LOGBenefLimit benefLimit = new LOGBenefLimit();
                // When the request carries no benefit limit, both price and length of stay become
                // "" rather than null; otherwise the price is stringified and formatted as rupiah
                // with decimals.
                benefLimit.setPriceLimit(dataReqLog.getBenefitLimit() == null ? "" : CurrencyUtil.getCurrencyToRupiahWithDec( String.valueOf(dataReqLog.getBenefitLimit().getPrice()), false));
                benefLimit.setLengthOfStay(dataReqLog.getBenefitLimit() == null ? "" : dataReqLog.getBenefitLimit().getLengthOfStay());
                logModel.setBenefLimit(benefLimit);
                // The case reply must decode to a non-empty list: only the first row is used, and
                // an empty list makes get(0) throw IndexOutOfBoundsException.
                List<CaseInformationForLOG> caseInformationForLOGs = Json.decodeValue(replyData.getBodyAsString(),
                                                new TypeReference<List<CaseInformationForLOG>>() {});
                CaseInformationForLOG caseInformationForLOG = caseInformationForLOGs.get(0);


                patientIdentity.setName(caseInformationForLOG.getName());
                patientIdentity.setGender(caseInformationForLOG.getGender());
                patientIdentity.setStateId(caseInformationForLOG.getStateId());
                // The room plan comes from the request's room-and-board value, not from the case
                // row.
                patientIdentity.setRoomPlan(
                                CurrencyUtil.getCurrencyToRupiah(dataReqLog.getRoomAndBoard(), false));
                
                // Request values win when non-null: a case plan "A" with request plan "B" gives
                // planCode "B". Rider code is resolved the same way below.
                String planCode = caseInformationForLOG.getPlanCode();
                if(null != dataReqLog.getPlan()) {
                        planCode = dataReqLog.getPlan();
                }
                String riderCode = caseInformationForLOG.getRiderCode();
                String claimType = caseInformationForLOG.getClaimType();
                if(null != dataReqLog.getRiderCode()) {
                        riderCode = dataReqLog.getRiderCode();
                }

                // Reads the rider-code config with no parameters. An empty "[]" reply decodes to a
                // zero-length array, and [0] then throws ArrayIndexOutOfBoundsException.
                Message<?> dbReplyGetClaimType = DataEntityHelperPrutopia.queryEntity(inv,
                        QueryConstant.GET_CLAIMTYPE_FROM_CONFIG, new JsonObject());
                GetHSRiderCode getHSRiderCode = Json.decodeValue(dbReplyGetClaimType.getBodyAsString(), GetHSRiderCode[].class)[0];
                // The claim type from the case row is always replaced here. If the resolved rider
                // code is among the config row's rider codes, the claim type is "HS"; in every
                // other case it is "HA". The SKM section later depends on this value.
                if (getHSRiderCode.getRiderCode().contains(riderCode)) {
                        claimType = "HS";
                }else {
                        claimType = "HA";
                }
                // For "HS" claims, every rider other than H1TR and H1UR is replaced by "****"
                // before the benefit queries. Example: rider "X1" with claim "HS" queries with
                // "****", while "H1TR" is kept as is.
                if(!riderCode.equalsIgnoreCase("H1TR") && !riderCode.equalsIgnoreCase("H1UR") && claimType.equalsIgnoreCase("HS")){
                        riderCode = "****";
                }
                // Benefit lookup with code "IC" for the resolved plan and rider. It runs for every
                // claim type, not only "HS".
                Message<?> dbReplyICU =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                        .put("benefitCode", "IC")
                        .put("planProduct", planCode)
                        .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos getRoomLevel = new LOGSKMBiayaDanLos();
                // An empty result is detected by comparing the body to the literal "[]". An empty
                // result sets the ICU room plan to "0". Otherwise the first row's cost is
                // formatted as rupiah with decimals.
                if(!dbReplyICU.getBodyAsString().equalsIgnoreCase("[]")) {
                        getRoomLevel =
                                Json.decodeValue(dbReplyICU.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        patientIdentity.setIcuRoomPlan(CurrencyUtil.getCurrencyToRupiahWithDec(getRoomLevel.getSkmBiaya(), false));
                } else {
                        patientIdentity.setIcuRoomPlan("0");
                }


                // Policy fields come straight from the case row; the benefit name and deductible
                // come from the request.
                patientIdentity.setPolicyNo(caseInformationForLOG.getPolicyNo());
                patientIdentity.setPolicyStatus(caseInformationForLOG.getPolicyStatus());
                patientIdentity.setPolicyHolder(caseInformationForLOG.getPolicyName());
                patientIdentity.setBenefit(dataReqLog.getRiderName());
                // The deductible is stringified with String.valueOf before formatting, so its
                // string form is what gets passed to the currency formatter.
                patientIdentity.setSaverAmt(
                                CurrencyUtil.getCurrencyToRupiahWithDec(String.valueOf(dataReqLog.getDeductible()), false));
                // The policy period is parsed by TimeUtil and reformatted as a dashed
                // day-month-year string; when it is null, the field stays unset.
                if (caseInformationForLOG.getPolicyPeriod() != null) {
                        Date d = TimeUtil.fromTime8601_2(caseInformationForLOG.getPolicyPeriod());
                        patientIdentity.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(d));
                }

                // The life-assured stateId read from the customer reply replaces the case value
                // set earlier, because the later setter wins. The reply body is parsed separately
                // for each read.
                String stateId = ctx.parse(replyCust.getBodyAsString()).read("$[0].la.stateId",
                                String.class);
                String dob = ctx.parse(replyCust.getBodyAsString()).read("$[0].la.dob",
                                String.class);
                patientIdentity.setStateId(stateId);
                // The date of birth is read as a raw string and reformatted by TimeUtil; a missing
                // path gives null here because exceptions are suppressed.
                patientIdentity.setDob(TimeUtil.formatManualDateddMMyyyy(dob, false));

                // g. Care Information
                
                careInformation.setRoomLevel(roomLevel);
                // ICD fallback order: the request's "up" value, then the case's previous
                // diagnosis, then "".
                careInformation.setIcd(null != dataReqLog.getUp() ? dataReqLog.getUp()
                                : null != caseInformationForLOG.getPreviousDiagnosis()
                                                ? caseInformationForLOG.getPreviousDiagnosis()
                                                : "");

                // A hospital body that fails to decode leaves an empty HospitalForLOG, so all
                // provider fields become null. A body that decodes to an empty list still throws
                // at get(0), since only DecodeException is caught.
                HospitalForLOG hospital = new HospitalForLOG();
                try {
                List<HospitalForLOG> hospitals =
                                Json.decodeValue(replyHosp.getBodyAsString(),
                                                new TypeReference<List<HospitalForLOG>>() {});
                hospital = hospitals.get(0);

                } catch (DecodeException e) {
                        hospital = new HospitalForLOG();
                }
                // The same hospital row feeds the provider fields, the care information and the
                // SKM provider name below.
                logModel.setToProviderName(hospital.getToProviderName());
                logModel.setProviderAddress(hospital.getProviderAddress());
            logModel.setProviderEmail(hospital.getProviderEmail());
            logModel.setProviderPhone(hospital.getProviderPhone());
                // The admission date is parsed and reformatted as a dashed day-month-year string;
                // unlike the policy period, there is no null guard here.
                String admissionDate =
                                TimeUtil.toStringddMMMyyyyDash(
                                                TimeUtil.toDateFromString(caseInformationForLOG.getAdmissionDate()));
                careInformation.setAdmissionDate(admissionDate);
                careInformation.setProviderName(hospital.getToProviderName());

                // A null body and an empty list both fall back to an empty LMALMKDoctorName, and a
                // null doctor name is written as "".
                LMALMKDoctorName lmalmkDoctorName = null;
                if (replyDokName.getBodyAsString() != null) {
                        List<LMALMKDoctorName> lmalmkDoctorNames =
                                        Json.decodeValue(replyDokName.getBodyAsString(),
                                                        new TypeReference<List<LMALMKDoctorName>>() {});
                        lmalmkDoctorName = lmalmkDoctorNames.size() < 1 ? new LMALMKDoctorName()
                                        : lmalmkDoctorNames.get(0);
                } else {
                        lmalmkDoctorName = new LMALMKDoctorName();
                }

                careInformation.setDoctorName(
                                lmalmkDoctorName.getDoctorName() == null ? ""
                                                : lmalmkDoctorName.getDoctorName());

                // Room class and price default to "" when absent; the price is formatted as rupiah
                // without decimals.
                roomLevel.setRoomClass(caseInformationForLOG.getRoomClass() == null ? ""
                                : caseInformationForLOG.getRoomClass());
                roomLevel.setPrice(caseInformationForLOG.getPrice() == null ? ""
                                : CurrencyUtil.getCurrencyToRupiah(caseInformationForLOG.getPrice(),
                                                false));

                // A request letter date is used exactly as supplied. Only the fallback case
                // provider date is parsed and reformatted without dashes.
                logModel.setProviderDate(dataReqLog.getLetterDate() == null
                        ? TimeUtil.toStringddMMMyyyy(TimeUtil.toDateFromString(caseInformationForLOG.getProviderDate()))
                                : dataReqLog.getLetterDate());


                // The provider time is set only when the request has a timestamp; it is parsed by
                // TimeUtil and rendered as hours and minutes.
                if (dataReqLog.getTimestamp() != null) {
                          Date d = TimeUtil.fromTimestampYyMmDdWithTime(dataReqLog.getTimestamp());
                logModel.setProviderTime(TimeUtil.toStringHHmm(d));
                }

                // A letter number equal to the literal string "null" is treated like a missing
                // one. The case letter number is then used, or "" when that is null too.
                logModel.setProviderLetterNo(dataReqLog.getLetterNo() != null && !dataReqLog.getLetterNo().equals("null")
                                ? dataReqLog.getLetterNo()
                                : caseInformationForLOG.getProviderLetterNo() == null ? ""
                                                : caseInformationForLOG.getProviderLetterNo());

                // Prior approval number fallback order: the document request's value, then the
                // case value, then "".
                logModel.setUp(docRequest.getPriorApprovalNo() == null ? caseInformationForLOG.getPriorApprovalNo() == null ? "" : caseInformationForLOG.getPriorApprovalNo() : docRequest.getPriorApprovalNo());

                // Medical hotline fallback order: the request's staff hotline, then the case
                // hotline, then "".
                logModel.setMedicalHotline(dataReqLog.getStaffMedicalHotline() != null ? dataReqLog.getStaffMedicalHotline()
                                : caseInformationForLOG.getMedicalHotline() == null ? ""
                                                : caseInformationForLOG.getMedicalHotline());

                logModel.setDoctorIncharge(caseInformationForLOG.getDoctorIncharge() == null ? "" : caseInformationForLOG.getDoctorIncharge());

                // The patient and care objects are attached only after all their fields are set;
                // the room level inside the care object was attached earlier by reference.
                logModel.setPatientIdentity(patientIdentity);
                logModel.setCareInfomation(careInformation);

                // h. Remarks
                if (null != dataReqLog.getNotes()) {
                        log.info("Loop for remarks log");
                        List<LOGRemark> listRemarks = new ArrayList<LOGRemark>();
                        for (String dataNote : dataReqLog.getNotes()) {
                                LOGRemark remark = new LOGRemark();
                                remark.setRemark(dataNote);
                                listRemarks.add(remark);
                        }
                        logModel.setRemarks(listRemarks);
                }

        //     skm section
        if(claimType.equalsIgnoreCase("HS")){
                // Type "C" and the base product text are defaults; for riders H1TR and H1UR both
                // are changed at the end of this block.
                LOGSKM skm = new LOGSKM();
                // a
                skm.setType("C");
                skm.setSkmProviderName(hospital.getToProviderName());
                LOGSKMPatientIdentity skmPatientIdentity = new LOGSKMPatientIdentity();
                skmPatientIdentity.setSkmName(caseInformationForLOG.getName());
                skmPatientIdentity.setAsuransi("Prudential");
                skmPatientIdentity.setProdukAsuransi("PRUHospital & Surgical Cover");
                skmPatientIdentity.setPlan(planCode);
                skm.setSkmpatientIdentity(skmPatientIdentity);

                // b.1
                Message<?> dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "RB")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos biayaKamarAkomodasi = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        biayaKamarAkomodasi =
                                Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        biayaKamarAkomodasi.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaKamarAkomodasi.getSkmBiaya(),false));
                        biayaKamarAkomodasi.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaKamarAkomodasi.getSkmLos(), false));
                }
                // Each result is stored on the SKM's benefit holder returned by getSkmManfaat(),
                // one setter per benefit code.
                skm.getSkmManfaat().setBiayaKamarAkomodasi(biayaKamarAkomodasi);

                // b.2
                dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "IC")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos ruangIcu = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        ruangIcu = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        ruangIcu.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(ruangIcu.getSkmBiaya(),false));
                        ruangIcu.setSkmLos(CurrencyUtil.getCurrencyToRupiah(ruangIcu.getSkmLos(), false));
                }
                skm.getSkmManfaat().setRuangIcu(ruangIcu);

                // b.3
                dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "GP")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos biayaKunjunganDokterUmum = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        biayaKunjunganDokterUmum = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        biayaKunjunganDokterUmum.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaKunjunganDokterUmum.getSkmBiaya(),false));
                        biayaKunjunganDokterUmum.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaKunjunganDokterUmum.getSkmLos(), false));
                }
                skm.getSkmManfaat().setBiayaKunjunganDokterUmum(biayaKunjunganDokterUmum);

                // b.4
                dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "SP")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos biayaKunjunganDokterSpesialis = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        biayaKunjunganDokterSpesialis = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        biayaKunjunganDokterSpesialis.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaKunjunganDokterSpesialis.getSkmBiaya(),false));
                        biayaKunjunganDokterSpesialis.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaKunjunganDokterSpesialis.getSkmLos(), false));
                }
                skm.getSkmManfaat().setBiayaKunjunganDokterSpesialis(biayaKunjunganDokterSpesialis);

                // b.5
                dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "AB")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos biayaAmbulanceLokal = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        biayaAmbulanceLokal = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        biayaAmbulanceLokal.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaAmbulanceLokal.getSkmBiaya(),false));
                        biayaAmbulanceLokal.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaAmbulanceLokal.getSkmLos(), false));
                }
                skm.getSkmManfaat().setBiayaAmbulanceLokal(biayaAmbulanceLokal);

                // b.6
                dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                .put("benefitCode", "ME")
                .put("planProduct", planCode)
                .put("riderCode", riderCode)
                );
                LOGSKMBiayaDanLos biayaAnekaKeperawatan = new LOGSKMBiayaDanLos();
                if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                        biayaAnekaKeperawatan = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                        biayaAnekaKeperawatan.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaAnekaKeperawatan.getSkmBiaya(),false));
                        biayaAnekaKeperawatan.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaAnekaKeperawatan.getSkmLos(), false));
                }
                skm.getSkmManfaat().setBiayaAnekaKeperawatan(biayaAnekaKeperawatan);

                // Only H1TR and H1UR reach this branch with their real rider code, because the
                // earlier step keeps them from being replaced by "****". They switch the type to
                // "CP", change the product text, and add the "LO" and "PT" benefit lookups.
                if(riderCode.equalsIgnoreCase("H1TR") || riderCode.equalsIgnoreCase("H1UR")) {
                        skm.setType("CP");
                        skmPatientIdentity.setProdukAsuransi("PRUHospital & Surgical Cover Plus");
                        // menambah manfaat ke 7 dan 8
                        // c.7
                        dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                        .put("benefitCode", "LO")
                        .put("planProduct", planCode)
                        .put("riderCode", riderCode)
                        );
                        LOGSKMBiayaDanLos biayaPendamping = new LOGSKMBiayaDanLos();
                        if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                                biayaPendamping = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                                biayaPendamping.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(biayaPendamping.getSkmBiaya(),false));
                                biayaPendamping.setSkmLos(CurrencyUtil.getCurrencyToRupiah(biayaPendamping.getSkmLos(), false));
                        }
                        skm.getSkmManfaat().setBiayaPendamping(biayaPendamping);

                        // c.8
                        dbReplyManfaatSKM =  DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_MANFAAT_SKM, new JsonObject()
                        .put("benefitCode", "PT")
                        .put("planProduct", planCode)
                        .put("riderCode", riderCode)
                        );
                        // Same empty-check and formatting pattern as the other benefit entries.
                        LOGSKMBiayaDanLos fisioterapi = new LOGSKMBiayaDanLos();
                        if(!dbReplyManfaatSKM.getBodyAsString().equalsIgnoreCase("[]")) {
                                fisioterapi = Json.decodeValue(dbReplyManfaatSKM.getBodyAsString(), LOGSKMBiayaDanLos[].class)[0];
                                fisioterapi.setSkmBiaya(CurrencyUtil.getCurrencyToRupiahWithDec(fisioterapi.getSkmBiaya(),false));
                                fisioterapi.setSkmLos(CurrencyUtil.getCurrencyToRupiah(fisioterapi.getSkmLos(), false));
                        }
                        skm.getSkmManfaat().setFisioterapi(fisioterapi);
                }
                // For non-"HS" claims this setter is never reached, so the model's SKM is left at
                // whatever LOGModel holds by default.
                logModel.setSkm(skm);
        }

                // The model is returned to getLogBody, which stores it as the request data.
                return logModel;
        }


        // Get LOG body
        @NonBlocking
        public static DocumentRequestDTO getLogBody(DocumentRequestDTO req, PmnDocument docRequest, Message<?> reply,
                        Message<?> replyFind, StatelessFunction.Context inv, UploadDirectMetadata[] metaData,
                        DocumentReference reference, MetadataService metaServices, Timestamp timestamp) throws Exception {
                // The generic request data is round-tripped through JSON to turn it into a typed
                // LOGDataRequest; decoding fails if the data does not match that class.
                String data = Json.encode(docRequest.getData());
                LOGDataRequest dataReqLog =
                                (LOGDataRequest) Json.decodeValue(data, LOGDataRequest.class);
                // The document type is copied first, so it is set even on the early returns below.
                req.setType(docRequest.getType());

                // a. find by case
                reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASEINFORMATION_FOR_LOG,
                        new JsonObject().put("caseId",
                                        docRequest.getCaseId()));

                // A null case body stops processing: the data is set to null and the DTO is
                // returned without running the remaining queries or touching the metadata.
                if (reply.getBodyAsString() == null) {
                        req.setData(null);
                        return req;
                }

                // Logs the case id with the raw case reply before the remaining queries run.
                log.info("Data LoG: {} {}", docRequest.getCaseId(), reply.getBodyAsString());
                // b. find information patient
                Message<?> replyInformationPatient = DataEntityHelperPrutopia
                                .queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
                                                new JsonObject().put("caseId", docRequest.getCaseId()));
                // An empty life-assured/policy-holder result also ends with null data. The
                // helper's isNull decides what counts as empty.
                if (DataEntityHelperPrutopia.isNull(replyInformationPatient)) {
                        log.error("Failed to find information patient for LOG document with case id:["
                                        + docRequest.getCaseId() + "] and result: " + replyInformationPatient);
                        req.setData(null);
                        return req;
                }

                // b. find hospital
                Message<?> replyFindHospital =
                                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG,
                                                new JsonObject().put("hospitalId", (dataReqLog.getProviderCode() != null
                                                                && !dataReqLog.getProviderCode().equals(""))
                                                                                ? dataReqLog.getProviderCode()
                                                                                : metaData[0].getHospital_Code()));

                // b. find doctor name
                Message<?> replyFindDoctName =
                                DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCTOR_NAME,
                                                new JsonObject().put("caseId", docRequest.getCaseId()));

                // c. create body document
                LOGModel logModel = getLOGData(inv, docRequest, reply, replyInformationPatient,
                                replyFindHospital, replyFindDoctName, dataReqLog);
                // The data is set before the metadata step, so the metadata below can read the
                // built model.
                req.setData(logModel);

                // d. identity metadata
                String clientId = ctx.parse(replyInformationPatient.getBodyAsString())
                                .read("$[0].la.clientNo", String.class);
                metaData[0].setlA_DOB(ctx.parse(replyInformationPatient.getBodyAsString())
                                                .read("$[0].la.dob", String.class));
                metaData[0].setlA_Number(clientId);
                // The life-assured name is taken from the built model, which holds the first case
                // row's name, not a value from the customer reply.
                metaData[0].setlA_Name(logModel.getPatientIdentity().getName());

                // e. setup reference
                req.setReferences(reference);
                req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest,
                                metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_LOG)));
                // Logs the final metadata and type for the case.
                log.info("MetaData LOG:[ case id :{}, metadata {}, type-document: {} ]", docRequest.getCaseId(),
                                req.getMetadata(), req.getType());
                // Returns the same DTO instance that was passed in, now filled with type, data,
                // references and metadata.
                return req;

        }

}
