/*
 * Builds the data for an outpatient claim rejection letter. getRejectLetterBody decodes the
 * request's data into the letter-body fields and queries the outpatient rejection row and the life
 * assured for the case. It then fills the first upload metadata entry and hands off to
 * constructData, which adds hospital contact details, the letter date, time and number, a patient
 * block and a treatment block. The finished request, upload metadata from the given
 * MetadataService, type and references are written into the supplied DocumentRequestDTO, which is
 * returned. If the life-assured query gives nothing usable, the DTO comes back with null data and
 * none of the later fields set.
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
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.gop.DocumentGopPatientInformation;
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.outpatient.rejection.DocumentOutpatientData;
import id.co.galnotia.pmn.model.document.outpatient.rejection.DocumentOutpatientRejectRequest;
import id.co.galnotia.pmn.model.document.outpatient.rejection.DocumentOutpatientTreatmentInformation;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionClaimAnalysis;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionGetBody;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionReasonForRejection;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OutpatientRejectionService {
	private static Logger log = LoggerFactory.getLogger(DocumentService.class);

	/*
	 * 
	 *		----------------------- Outpatient Reject ------------------------- 
	 * 
	 * */
	
	@NonBlocking
	private static DocumentOutpatientRejectRequest constructData(DocumentOutpatientRejectRequest rejectionRequest,
			DocumentOutpatientData rejectionDataQuery,  DocumentRejectionGetBody rejectionGetBody, StatelessFunction.Context inv, PmnDocument docRequest,
			String noKtp)
			throws Exception {
		
		// find Hospital Information
		
		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG,
				new JsonObject().put("hospitalId", rejectionDataQuery.getHospitalCode()));
		// The hospital comes from a separate query keyed by the outpatient row's hospital code,
		// not from the row itself.
		HospitalForLOG hosp = null;

		// A null body and an empty array both fall back to a blank HospitalForLOG. Only the first
		// element of a non-empty array is used; extra rows are ignored.
		if (null != reply.getBodyAsString()) {
			// create model
			HospitalForLOG[] hospList = (HospitalForLOG[]) Json.decodeValue(reply.getBodyAsString(),
					HospitalForLOG[].class);

			if (hospList.length > 0) {
				hosp = hospList[0];
			} else {
				hosp = new HospitalForLOG();
			}

		} else {
			hosp = new HospitalForLOG();
		}
		
		
		rejectionRequest.setToProviderName(hosp.getToProviderName());
		rejectionRequest.setProviderPhone(hosp.getProviderPhone());
		rejectionRequest.setProviderEmail(hosp.getProviderEmail());
		rejectionRequest.setProviderAddress(hosp.getProviderAddress());
		
		// Get Inserted Date Of Letter
		rejectionRequest.setProviderDate(TimeUtil.toStringddMMMyyyyDash(TimeUtil.fromTimestampYyMmDd(rejectionGetBody.getLetterDate())));
		// Date and time come from two different fields of the letter body. The date is letterDate
		// parsed as a date-only timestamp; the time is timestamp parsed with its time part, then
		// rendered as hours and minutes.
		rejectionRequest.setProviderTime(TimeUtil.toStringHHmm(TimeUtil.fromTimestampYyMmDdWithTime(rejectionGetBody.getTimestamp())));
		// Get Letter No Of Letter
		rejectionRequest.setProviderLetterNo(rejectionGetBody.getLetterNo());
			

		// If the outpatient query returned nothing, rejectionDataQuery is a freshly constructed
		// DocumentOutpatientData, and these values are whatever its getters give.
		DocumentGopPatientInformation patientInformation = new DocumentGopPatientInformation();
		patientInformation.setName(rejectionDataQuery.getName());
		Date dobDate = TimeUtil.fromSimpleTime(rejectionDataQuery.getDob());
		String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
		patientInformation.setDob(dobFormat);
		// The state id is the caller's value read from the life-assured query, not a field of the
		// outpatient row.
		patientInformation.setStateId(noKtp);
		patientInformation.setGender(rejectionDataQuery.getGender());
		// Every outpatient rejection letter gets the same fixed benefit label.
		patientInformation.setBenefit("Rawat Jalan");
		patientInformation.setCardNo(rejectionDataQuery.getCardNo());
		patientInformation.setPolicyHolder(rejectionDataQuery.getPolicyHolder());
		
		// A missing ICU plan is parsed as "0" only so the parse cannot fail; the shown value is
		// then blank. Any other value must be a whole number, or parseLong throws
		// NumberFormatException and the whole method aborts. For example, "500000" is reformatted,
		// while "500000.5" throws.
		long icuRoomPlan = Long.parseLong(rejectionDataQuery.getIcuRoomPlan()==null ? "0" : rejectionDataQuery.getIcuRoomPlan());
		patientInformation.setIcuRoomPlan(
				rejectionDataQuery.getIcuRoomPlan()==null ? "" : CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan), false));
		
		Date policyPeriodDate = TimeUtil.fromTimestampYyMmDd(rejectionDataQuery.getPolicyPeriod());
		patientInformation.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(policyPeriodDate));
		patientInformation.setRoomPlan(
				CurrencyUtil.getCurrencyToRupiah(rejectionDataQuery.getPlan(), false));
		patientInformation.setPolicyStatus(rejectionDataQuery.getStatus());
		patientInformation.setPolicyHolder(rejectionDataQuery.getPolicyHolder());
		
		rejectionRequest.setPatientInformation(patientInformation);

		DocumentOutpatientTreatmentInformation treatmentInformation = new DocumentOutpatientTreatmentInformation();

		patientInformation.setPolicyNo(rejectionDataQuery.getPolicyNo());
	
		Date admissionDateValue = TimeUtil.fromTimestampYyMmDd(rejectionDataQuery.getAdmissionDate());
		treatmentInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admissionDateValue));
		treatmentInformation.setDoctorName(rejectionDataQuery.getDoctorName()==null ? "" : rejectionDataQuery.getDoctorName());
		treatmentInformation.setProviderName(rejectionDataQuery.getHospitalName());
		
		DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
		medicalRecord.setAdditionalProperties(rejectionDataQuery.getAdditionalProperties());

		// The previous diagnosis fills the ICD field of the treatment block.
		treatmentInformation.setIcdX(rejectionDataQuery.getPreviousDiagnosis());
		DocumentAdditionalProperties addProp = new DocumentAdditionalProperties();
		addProp.setAdditionalProperties(rejectionDataQuery.getAdditionalProperties());
		
		// previous treatment date stays empty when not provided
		String prevTreatmentDateFormat = "";
		// The date is parsed with toDateFromString, a different parser from the timestamp-based
		// dates above. Both null and "" skip the parse entirely.
		if(rejectionDataQuery.getPreviousTreatmentDate() != null && !"".equals(rejectionDataQuery.getPreviousTreatmentDate())) {
			Date prevTreatmentDate = TimeUtil.toDateFromString(rejectionDataQuery.getPreviousTreatmentDate());
			prevTreatmentDateFormat =  TimeUtil.toStringddMMMyyyyDash(prevTreatmentDate);
		}
		
		treatmentInformation.setRIDate(prevTreatmentDateFormat);
		treatmentInformation.setAdditionalProperties(addProp);
		
		rejectionRequest.setTreatmentInformation(treatmentInformation);
		

		// Returns the same request instance it was given, now filled in.
		return rejectionRequest;

	}
	
	
	/**
	 * Collects the case data and assembles the rejection letter into req. Of the parameters, only
	 * req, docRequest, inv, metaData, ctx, reference, timestamp and metaServices supply input
	 * here.
	 */
	@NonBlocking
	public static DocumentRequestDTO getRejectLetterBody(DocumentRequestDTO req, PmnDocument docRequest,
			Message<?> reply, StatelessFunction.Context inv, Message<?> replyFind, UploadDirectMetadata[] metaData, ParseContext ctx,
			DocumentReference reference, Timestamp timestamp, MetadataService metaServices) throws Exception {

		// The document's generic data is encoded to JSON and decoded again to get the typed letter
		// body: letter date, number, timestamp and reject reason.
		String data = Json.encode(docRequest.getData());
		DocumentRejectionGetBody rejectionGetBody = (DocumentRejectionGetBody) Json.decodeValue(data,
				DocumentRejectionGetBody.class);
		DocumentOutpatientRejectRequest rejectionRequest = new DocumentOutpatientRejectRequest();
		DocumentRejectionClaimAnalysis claimAnalysis = new DocumentRejectionClaimAnalysis();
		DocumentRejectionReasonForRejection reasonForRejection = new DocumentRejectionReasonForRejection();
		// Starts as an empty object, so constructData still runs when the rejection query returns
		// no body or an empty array.
		DocumentOutpatientData rejectionDataQuery = new DocumentOutpatientData();
		log.info("--START GET DATA REJECTION--");
		// The reply parameter is replaced by the result of the outpatient rejection query for the
		// case.
		reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_REJECT_LETTER_OUTPATIENT,
				new JsonObject().put("caseId", docRequest.getCaseId()));

		if (reply.getBodyAsString() != null) {
			log.info("--END GET DATA REJECTION : {}", reply.getBodyAsString());
			DocumentOutpatientData[] rejectDataQueryList = (DocumentOutpatientData[]) Json
					.decodeValue(reply.getBodyAsString(), DocumentOutpatientData[].class);
			if (rejectDataQueryList.length > 0) {
				rejectionDataQuery = rejectDataQueryList[0];
			}
		}

		Message<?> informationPatient = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
				new JsonObject().put("caseId", docRequest.getCaseId()));

		// Unlike the rejection query, a missing life-assured result ends the method early. Data is
		// set to null, and metadata, type and references on req stay as they were.
		if (DataEntityHelperPrutopia.isNull(informationPatient)) {
			log.error("Failed to find information rejection letter " + docRequest.getCaseId() + " "
					+ informationPatient);
			req.setData(null);
			return req;
		}

		// find stateId, clientId and dob of the life assured
		String stateId = ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.stateId", String.class);
		// State id, client number and dob are each read from the first element's la object. Each
		// read re-parses the same reply body.
		String clientId = ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.clientNo", String.class);
		String dob = ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.dob", String.class);

		// The reject reason is wrapped in the reason object, then in the claim analysis. The
		// request receives claimAnalysis.getClaimAnalysis(), the value set just before.
		reasonForRejection.setReasonForRejection(rejectionGetBody.getRejectReason());
		claimAnalysis.setClaimAnalysis(reasonForRejection);
		
		// This is the life assured's dob for the metadata. The letter's own dob is taken from the
		// outpatient row inside constructData.
		Date dobDate = TimeUtil.fromSimpleTime(dob);
		String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
		
		// Only the first metadata entry is filled, so metaData needs at least one element. The
		// name comes from the outpatient row; the number and dob come from the life-assured query.
		metaData[0].setlA_DOB(dobFormat);
		metaData[0].setlA_Number(clientId);
		metaData[0].setlA_Name(rejectionDataQuery.getName());

		rejectionRequest.setClaimAnalysis(claimAnalysis.getClaimAnalysis());
		rejectionRequest = constructData(rejectionRequest, rejectionDataQuery, rejectionGetBody, inv, docRequest, stateId);

		// Metadata is built from the filled entry with the reject-letter document type and stored
		// as a JSON string.
		req.setMetadata(Json.encode(
				metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_REJECT_LETTER)));
		log.info("--METADATA REJECTION : {}", req.getMetadata());
		req.setData(rejectionRequest);
		req.setType(docRequest.getType());
		req.setReferences(reference);

		return req;
	}
}
