/*
 * Builds the payload and metadata for a rejection letter document by filling in the caller's
 * request object. getRejectLetterBody decodes the frontend data into a DocumentRejectionGetBody
 * and runs entity queries for the case's medical-record row and for the life assured. It then
 * fills the caller's first metadata entry and calls constructData, which runs two more queries
 * (hospital, doctor) and builds the patient and treatment sections. For the document type at index
 * 2 of DOCREQ_TYPE_REJECT_LETTER, it also adds the benefit limit, the declined-benefit rows, and
 * the reference price and length of stay. The request, metaData[0] and reference passed in are
 * changed in place.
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
import id.co.galnotia.pmn.model.document.gop.DocumentGopPatientInformation;
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.log.LMALMKDoctorName;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordDataBlank;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentBenefitDecline;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionBenefLimitNot;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionClaimAnalysis;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionGetBody;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionReasonForRejection;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionRequest;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RejectionLetterService {
	
	/**
	 * Entries from this class are logged under DocumentService's logger name.
	 */
	private static Logger log = LoggerFactory.getLogger(DocumentService.class);
	
	/**
	 * Fills rejectionRequest in place and returns that same instance. docType must be non-null
	 * because equalsIgnoreCase is called on it. metaData must supply the hospital code and policy
	 * number, so the caller sets metaData[0] before calling.
	 */
	@NonBlocking
	private static DocumentRejectionRequest constructData(DocumentRejectionRequest rejectionRequest, DocumentMedicalRecordDataBlank rejectionDataQuery, 
			UploadDirectMetadata metaData, DocumentRejectionGetBody rejectionGetBody, StatelessFunction.Context inv, 
			String noKtp, String docType) 
					throws Exception {
		// Looks up the provider by the metadata hospital code; only the first row of the result is
		// used.
		Message<?> reply = DataEntityHelperPrutopia.
				queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG, new JsonObject().put("hospitalId",metaData.getHospital_Code()));
		HospitalForLOG hosp=null;
		// A null body or an empty array both fall back to a new HospitalForLOG, so the four
		// provider setters below never dereference null.
		if(null != reply.getBodyAsString()) {
			HospitalForLOG[] hospList=Json.decodeValue(reply.getBodyAsString(), HospitalForLOG[].class);
			if (hospList.length > 0) {
				hosp = hospList[0];
			} else {
				hosp = new HospitalForLOG();
			}
		}else {
			hosp = new HospitalForLOG();
		}
		rejectionRequest.setToProviderName(hosp.getToProviderName());
		rejectionRequest.setProviderPhone(hosp.getProviderPhone());
		rejectionRequest.setProviderEmail(hosp.getProviderEmail());
		rejectionRequest.setProviderAddress(hosp.getProviderAddress());
		// The index-2 type keeps the letter date string exactly as sent; every other type parses
		// it and reformats it through toStringddMMMyyyyDash.
		if(docType.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[2])) {
			rejectionRequest.setProviderDate(rejectionGetBody.getLetterDate());
		}else {
			Date letterDate = TimeUtil.toDateFromString(rejectionGetBody.getLetterDate());
			rejectionRequest.setProviderDate(TimeUtil.toStringddMMMyyyyDash(letterDate));
		}
		// The provider time comes from the request timestamp and keeps only hours and minutes.
		Date d = TimeUtil.fromTimestampYyMmDdWithTime(rejectionGetBody.getTimestamp());
		rejectionRequest.setProviderTime(TimeUtil.toStringHHmm(d));
		rejectionRequest.setProviderLetterNo(rejectionGetBody.getLetterNo());
		DocumentGopPatientInformation patientInformation =new DocumentGopPatientInformation() ;
		patientInformation.setName(rejectionDataQuery.getName());
		Date dobDate = TimeUtil.fromSimpleTime(rejectionDataQuery.getDob());
		String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
		patientInformation.setDob(dobFormat);
		patientInformation.setStateId(noKtp);
		patientInformation.setGender(rejectionDataQuery.getGender());
		patientInformation.setCardNo(rejectionDataQuery.getCardNo());
		patientInformation.setPolicyHolder(rejectionDataQuery.getPolicyName());
		// A null ICU plan is parsed as "0" only to avoid a parse of null; the field itself is then
		// set to an empty string. A non-numeric value throws NumberFormatException. For example,
		// "1500000" parses to 1500000 and is passed as "1500000" to getCurrencyToRupiah.
		long icuRoomPlan = Long.parseLong(rejectionDataQuery.getIcuRoomPlan()==null?"0":rejectionDataQuery.getIcuRoomPlan());
		patientInformation.setIcuRoomPlan(rejectionDataQuery.getIcuRoomPlan() == null?"":(CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan),
				false)));
		patientInformation.setPolicyNo(metaData.getPolicy_Number());
		Date ds = TimeUtil.fromTimestampYyMmDd(rejectionDataQuery.getPolicyPeriod());
		patientInformation.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(ds));
		patientInformation.setRoomPlan(CurrencyUtil.getCurrencyToRupiah(rejectionDataQuery.getPlan(),false));
		patientInformation.setPolicyStatus(rejectionDataQuery.getStatus());
		// This replaces the policy holder set from getPolicyName above, so the letter carries
		// getPolicyHolder.
		patientInformation.setPolicyHolder(rejectionDataQuery.getPolicyHolder());
		rejectionRequest.setPatientInformation(patientInformation);
		
		// The reply variable is reused for the doctor lookup, which is keyed by the case id rather
		// than the hospital.
		reply = DataEntityHelperPrutopia.
				queryEntity(inv, QueryConstant.GET_DOCTOR_NAME, new JsonObject().put("caseId",rejectionDataQuery.getCaseId()));
		// doctName stays null when the body is null; the doctor-name setter below turns that into
		// an empty string.
		LMALMKDoctorName doctName=null;
		if(reply.getBodyAsString() != null) {
			LMALMKDoctorName[] doctNameList = Json.decodeValue(reply.getBodyAsString(), LMALMKDoctorName[].class);
			if (doctNameList.length > 0) {
				doctName = doctNameList[0];
			} else {
				doctName = new LMALMKDoctorName();
			}
		}
		
		DocumentTreatmentInformation treatmentInformation = new DocumentTreatmentInformation();
		patientInformation.setPolicyNo(metaData.getPolicy_Number());
		// The actual admission date is used when present; a null or empty value falls back to the
		// planned admission date.
		if(rejectionDataQuery.getAdmissionDate() != null && !rejectionDataQuery.getAdmissionDate().isEmpty()) {
			Date ds2 = TimeUtil.fromTimestampYyMmDd(rejectionDataQuery.getAdmissionDate());
			treatmentInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(ds2));
		}else {
			Date ds2 = TimeUtil.fromTimestampYyMmDd(rejectionDataQuery.getAdmissionDatePlan());
			treatmentInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(ds2));
		}
		treatmentInformation.setDoctorName(doctName==null?"":doctName.getDoctorName());
		treatmentInformation.setProviderName(rejectionDataQuery.getHospitalName());
		DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
		medicalRecord.setAdditionalProperties(rejectionDataQuery.getAdditionalProperties());
		treatmentInformation.setMedicalRecord(medicalRecord);
		DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
		room.setBed(rejectionDataQuery.getNumberOfBed());
		room.setLevel(rejectionDataQuery.getRoomClass());
		room.setPrice(CurrencyUtil.getCurrencyToRupiah(rejectionDataQuery.getPrice(), false));
		treatmentInformation.setRoomLevel(room);
		treatmentInformation.setBed(rejectionDataQuery.getNumberOfBed());
		if(docType.equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[2])) {
			// Length of stay is stringified and every ".0" is removed before " Hari" is appended,
			// so "3.0" becomes "3 Hari". For this type, the cost estimation reuses the room price.
			treatmentInformation.setEstimatedLos(String.valueOf(rejectionGetBody.getBenefitLimit().getLengthOfStay()).replace(".0", "").concat(" Hari"));
			treatmentInformation.setCostEstimation(CurrencyUtil.getCurrencyToRupiah(rejectionDataQuery.getPrice(), false));
		}
		rejectionRequest.setTreatmentInformation(treatmentInformation);
		rejectionRequest.setMedicalHotline(rejectionGetBody.getStaffMedicalHotline());
		rejectionRequest.setHospitalizationStaff(rejectionDataQuery.getHospitalizationStaff());
		return rejectionRequest;
	}
	
	@NonBlocking
	public static DocumentRequestDTO getRejectLetterBody(DocumentRequestDTO req, PmnDocument docRequest, Message<?> reply,
			StatelessFunction.Context inv, Message<?> replyFind,
			UploadDirectMetadata[] metaData, ParseContext ctx,
			DocumentReference reference, Timestamp timestamp, MetadataService metaServices) throws Exception {
		// The untyped request data is re-encoded to JSON so that it can be decoded into the typed
		// rejection body.
		String data = Json.encode(docRequest.getData());
		
		/**
		 * Rejection letter data from the frontend request
		 */
		DocumentRejectionGetBody rejectionGetBody = Json.decodeValue(data, DocumentRejectionGetBody.class);
		
		/**
		 * =====Child Data Rejection Letter ( GET/Request) =========
		 */
		DocumentRejectionRequest rejectionRequest = new DocumentRejectionRequest();
		DocumentRejectionClaimAnalysis claimAnalysis = new DocumentRejectionClaimAnalysis();
		DocumentRejectionReasonForRejection reasonForRejection = new DocumentRejectionReasonForRejection();
		// Starts as an empty row, so if the case query returns nothing, later getters read the
		// fields of a fresh instance.
		DocumentMedicalRecordDataBlank rejectionDataQuery = new DocumentMedicalRecordDataBlank();
		
		log.info("--START GET DATA REJECTION--");
		// The reply parameter is overwritten here; the value passed in by the caller is never
		// read.
		reply = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GENERATE_REJECT_LETTER,
				new JsonObject().put("caseId", docRequest.getCaseId()));
		if(reply.getBodyAsString() != null) {
		log.info("--END GET DATA REJECTION : {}", reply.getBodyAsString());
		DocumentMedicalRecordDataBlank[] rejectDataQueryList = Json.decodeValue(reply.getBodyAsString(), DocumentMedicalRecordDataBlank[].class);
		if(rejectDataQueryList.length > 0) {
			rejectionDataQuery = rejectDataQueryList[0];
		}
		}
			Message<?> informationPatient = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
					new JsonObject().put("caseId", docRequest.getCaseId()));

			// When the life assured lookup comes back null, req is returned with data set to null
			// and its metadata untouched, so callers must check the data.
			if (DataEntityHelperPrutopia.isNull(informationPatient)) {
				log.error("Failed to find information rejection letter " + docRequest.getCaseId() + " " + informationPatient);
				req.setData(null);
				return req;
			}
			// Each JSONPath read parses the same body again and takes the first element's la
			// object: stateId, clientNo and dob.
			String stateId = ctx.parse(informationPatient.getBodyAsString())
					.read("$[0].la.stateId", String.class);
			String clientId = ctx.parse(informationPatient.getBodyAsString())
					.read("$[0].la.clientNo", String.class);
			String dob  = ctx.parse(informationPatient.getBodyAsString())
					.read("$[0].la.dob", String.class);
			reasonForRejection.setReasonForRejection(rejectionGetBody.getRejectReason());
			claimAnalysis.setClaimAnalysis(reasonForRejection);
			// These writes change the caller's metaData[0], which getMetaUpload later receives.
			// metaData must have at least one element.
			metaData[0].setlA_DOB(dob);
			metaData[0].setlA_Number(clientId);
			metaData[0].setlA_Name(rejectionDataQuery.getName());
			
			rejectionRequest.setClaimAnalysis(claimAnalysis.getClaimAnalysis());
			// The life assured stateId is passed as noKtp and becomes the patient's state id.
			rejectionRequest = constructData(rejectionRequest, rejectionDataQuery, metaData[0], rejectionGetBody, inv, stateId, docRequest.getType());
			// This must run after constructData, because patientInformation is only created there.
			rejectionRequest.setPatient(rejectionRequest.getPatientInformation().getName());
			if(docRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[2])) {
				// The maximum cost uses the decimal-keeping formatter. The maximum treatment
				// strips ".0" without adding " Hari", unlike the estimated LOS.
				rejectionRequest.setMaxTotalCost(CurrencyUtil.getCurrencyToRupiahWithDec(rejectionGetBody.getBenefitLimit().getPrice(), false));
				rejectionRequest.setMaxTreatment(rejectionGetBody.getBenefitLimit().getLengthOfStay().replace(".0", ""));
				List<DocumentRejectionBenefLimitNot> benefLimitNot = new ArrayList<>();
				// Each declined benefit becomes one row with its name, formatted estimated cost
				// and decline reason. getBenefitDecline must not be null for this type.
				for (DocumentBenefitDecline benefitDecline : rejectionGetBody.getBenefitDecline()) {
					DocumentRejectionBenefLimitNot benefLimitNotData = new DocumentRejectionBenefLimitNot();
					benefLimitNotData.setSurgeryTypeNot(benefitDecline.getName());
					benefLimitNotData.setEstimateCostNot(CurrencyUtil.getCurrencyToRupiahWithDec(benefitDecline.getEstimatedCost(), false));
					benefLimitNotData.setReasonNot(benefitDecline.getReasonDecline());
					benefLimitNot.add(benefLimitNotData);
				}
				rejectionRequest.setBenefLimitNot(benefLimitNot);
				// The reference keeps the raw, unformatted price and length of stay, not the
				// rupiah strings used in the letter.
				reference.setPrice(rejectionGetBody.getBenefitLimit().getPrice());
				reference.setLengthOfStay(rejectionGetBody.getBenefitLimit().getLengthOfStay());
			}
			
			// Metadata is built from the updated metaData[0] together with the whole
			// rejection-letter type array, then stored as a JSON string.
			req.setMetadata(Json.encode(
					metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_REJECT_LETTER)));
			log.info("--METADATA REJECTION : {}", req.getMetadata());
			req.setData(rejectionRequest);
			req.setType(docRequest.getType());
			req.setReferences(reference);

		// The returned object is the same req instance the caller passed in.
		return req;
	}

}
