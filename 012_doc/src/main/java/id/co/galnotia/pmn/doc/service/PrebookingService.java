/*
 * Builds the data for a pre-booking approval letter. getPrebookingApproveBody decodes the
 * request's data into a DocumentPreLOGRequest and queries the pre-LOG row and the life assured for
 * the case. It then fills the first upload metadata entry and calls constructData, which assembles
 * a new DocumentPreLOG from the request body, the queried row and a hospital lookup. The DTO
 * receives upload metadata from the given MetadataService, the letter, the type and the
 * references. When the life-assured query gives nothing usable, it is returned with null data
 * instead.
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
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.prebooking.DocumentPreLOG;
import id.co.galnotia.pmn.model.document.prebooking.DocumentPreLOGRequest;
import id.co.galnotia.pmn.model.document.prebooking.PreLOGData;
import id.co.galnotia.pmn.model.document.prebooking.PreLOGPatientIdentity;
import id.co.galnotia.pmn.model.document.prebooking.PreLOGRemark;
import id.co.galnotia.pmn.model.document.prebooking.PreLOGTreatmentInformation;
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

public class PrebookingService {

	
	
	private static Logger log = LoggerFactory.getLogger(DocumentService.class);
	
	/**
	 * Combines two sources. Amounts, dates, notes and an optional ICD come from the decoded
	 * request body. Identity, policy and hospital fields come from the queried row, whose hospital
	 * code also drives the hospital lookup.
	 */
	@NonBlocking
	private static DocumentPreLOG constructData(StatelessFunction.Context inv, PmnDocument docRequest,
			DocumentPreLOGRequest preLOGBody, PreLOGData prelogData) throws Exception {
		DocumentPreLOG preLOGModel = new DocumentPreLOG();

		PreLOGPatientIdentity patientIdentity = new PreLOGPatientIdentity();

		patientIdentity.setName(prelogData.getName());
		patientIdentity.setDob(TimeUtil.formatManualDateddMMyyyy(prelogData.getDob(), false));
		patientIdentity.setGender(prelogData.getGender());
		patientIdentity.setStateId(prelogData.getStateId());
		patientIdentity.setPolicyStatus(prelogData.getPolicyStatus());
		// The room plan is the request's room-and-board amount, formatted with decimals. The ICU
		// plan comes from the queried policy through the other CurrencyUtil formatter and shows as
		// blank when null.
		patientIdentity.setRoomPlan(CurrencyUtil.getCurrencyToRupiahWithDec(preLOGBody.getRoomAndBoard(), false));
		patientIdentity
				.setIcuRoomPlan(prelogData.getPolicyIcuRoomPlan() == null ? ""
						: CurrencyUtil.getCurrencyToRupiah(String.valueOf(prelogData.getPolicyIcuRoomPlan()), false));
		patientIdentity.setPolicyNo(prelogData.getPolicyNo());
		patientIdentity.setPolicyHolder(prelogData.getPolicyHolder());
		Date validPeriod = TimeUtil.fromTimestampYyMmDd(prelogData.getPolicyPeriod());
		patientIdentity.setPolicyPeriod(TimeUtil.toStringddMMMyyyyDash(validPeriod));
		patientIdentity.setBenefit(prelogData.getRiderName());
		// The deductible is turned into text with String.valueOf before formatting.
		patientIdentity.setSaverAmt(
				CurrencyUtil.getCurrencyToRupiahWithDec(String.valueOf(preLOGBody.getDeductible()), false));

		DocumentAdditionalProperties addProp = new DocumentAdditionalProperties();
		addProp.setAdditionalProperties(prelogData.getAdditionalProperties());

		PreLOGTreatmentInformation treatmentInformation = new PreLOGTreatmentInformation();

		// set to admission date
		Date admissionDate = TimeUtil.fromTimestampYyMmDd(preLOGBody.getBenefitLimit().getAdmissionDatePlan());
		treatmentInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admissionDate));

		// set for treatment information
		treatmentInformation.setProviderName(prelogData.getHospitalName());

		// A null doctor name becomes a single space, while a null room class becomes an empty
		// string.
		treatmentInformation
				.setDoctorName(null == prelogData.getDoctorName() ? " " : prelogData.getDoctorName());
		treatmentInformation.setMedicalRecord(addProp);
		
		treatmentInformation.setTreatmentRoom(prelogData.getRoomClass()==null ? "" : prelogData.getRoomClass());
		
		// The ICD follows a preference order: a non-null, non-empty up value from the request
		// wins. Otherwise the queried previous diagnosis is used, or a single space if that is
		// null too. For example, up null with previousDiagnosis "J06" gives "J06".
		treatmentInformation.setIcd(null != preLOGBody.getUp() && preLOGBody.getUp().length() > 0 ? preLOGBody.getUp()
				: (null == prelogData.getPreviousDiagnosis() ? " "
						: prelogData.getPreviousDiagnosis()));

		// find Hospital Information

		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG,
				new JsonObject().put("hospitalId", prelogData.getHospitalCode()));
		// As in the outpatient letter, an empty or null hospital reply falls back to a blank
		// HospitalForLOG. Only the first row is used.
		HospitalForLOG hosp = null;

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

		// The request timestamp is parsed once with its time part. The provider date holds the
		// formatted date plus the time after a space, and the provider time repeats just the time.
		Date providerDateTime = TimeUtil.fromTimestampYyMmDdWithTime(preLOGBody.getTimestamp());
		preLOGModel.setToProviderName(hosp.getToProviderName());
		preLOGModel.setProviderAddress(hosp.getProviderAddress());
		preLOGModel.setProviderPhone(hosp.getProviderPhone());
		preLOGModel.setProviderEmail(hosp.getProviderEmail());
		preLOGModel.setProviderDate(TimeUtil.toStringddMMMyyyyDash(providerDateTime) + " "
				+ TimeUtil.toStringHHmm(providerDateTime));
		preLOGModel.setProviderTime(TimeUtil.toStringHHmm(providerDateTime));
		// The letter number is the document's admission id, not a value from the request body.
		preLOGModel.setProviderLetterNo(docRequest.getAdmissionId());

		preLOGModel.setPatientIdentity(patientIdentity);
		preLOGModel.setTreatmentInformation(treatmentInformation);

		// benefit limit: due date, price limit and estimated length of stay
		Date dueDate = TimeUtil.fromTimestampYyMmDd(preLOGBody.getBenefitLimit().getExpiredDate());
		// The due date, price limit and length of stay all come from the benefit limit. The
		// admission date is also read from it, so it must be present.
		preLOGModel.setDueDate(TimeUtil.toStringddMMMyyyyDash(dueDate));
		preLOGModel.setPriceLimit(
				CurrencyUtil.getCurrencyToRupiahWithDec(preLOGBody.getBenefitLimit().getPrice(), false));
		preLOGModel.setEstimatedLos(preLOGBody.getBenefitLimit().getLengthOfStay());
		// Remarks are set only when notes is non-null. Each note becomes one PreLOGRemark, in
		// order, with duplicates kept; an empty notes list gives an empty remarks list.
		if (null != preLOGBody.getNotes()) {
			log.info("Loop for remark prebooking log");

			List<PreLOGRemark> remarks = new ArrayList<>();

			for (String dataNote : preLOGBody.getNotes()) {
				PreLOGRemark remark = new PreLOGRemark();
				remark.setRemark(dataNote);
				remarks.add(remark);
			}

			preLOGModel.setRemarks(remarks);
		}

		return preLOGModel;

	}
	
	
	
	/**
	 * Collects the case data and assembles the pre-booking letter into req. replyFind gives no
	 * input here, and the reply parameter is overwritten by the pre-LOG query.
	 */
	@NonBlocking
	public static DocumentRequestDTO getPrebookingApproveBody(DocumentRequestDTO req, PmnDocument docRequest, Message<?> reply, StatelessFunction.Context inv,
			Message<?> replyFind, UploadDirectMetadata[] metaData, ParseContext ctx, DocumentReference reference,
			Timestamp timestamp, MetadataService metaServices) throws Exception {
		
		String data = Json.encode(docRequest.getData());
		DocumentPreLOGRequest prelogBody = (DocumentPreLOGRequest) Json.decodeValue(data,
				DocumentPreLOGRequest.class);
		// The empty default lets constructData still run when the query returns no body or no
		// rows. Its hospital code then feeds the hospital query.
		PreLOGData prelogData = new PreLOGData();
		
		
		
		DocumentPreLOG docPreLOG = new DocumentPreLOG();

		log.info("--START GET DATA PREBOOKING APPROVE--");
		reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_PRELOG,
				new JsonObject().put("caseId", docRequest.getCaseId()));

		if (reply.getBodyAsString() != null) {
			log.info("--END GET DATA PREBOOKING APPROVE : {}", reply.getBodyAsString());
			PreLOGData[] preLogDataList = (PreLOGData[]) Json
					.decodeValue(reply.getBodyAsString(), PreLOGData[].class);
			if (preLogDataList.length > 0) {
				prelogData = preLogDataList[0];
			}
		}
		
		
		Message<?> informationPatient = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
				new JsonObject().put("caseId", docRequest.getCaseId()));

		// A missing life-assured result ends the method early. Data is set to null, and metadata,
		// type and references are left untouched.
		if (DataEntityHelperPrutopia.isNull(informationPatient)) {
			log.error("Failed to find information PREBOOKING APPROVE" + docRequest.getCaseId() + " "
					+ informationPatient);
			req.setData(null);
			return req;
		}
		
		
		// find clientId, dob and name of the life assured
		String clientId = ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.clientNo", String.class);
		// Client number, dob and name are each read from the first element's la object. Each read
		// re-parses the same reply body.
		String dob = ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.dob", String.class);
		String laName =  ctx.parse(informationPatient.getBodyAsString()).read("$[0].la.name", String.class);


		// The dob goes into the metadata exactly as read, without date formatting. The name comes
		// from the life-assured query.
		metaData[0].setlA_DOB(dob);
		metaData[0].setlA_Number(clientId);
		
		metaData[0].setlA_Name(laName);
		
		docPreLOG = constructData( inv, docRequest, prelogBody, prelogData);

		

		// Metadata is built from the filled first entry with the prebooking document type and
		// stored as a JSON string.
		req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_PREBOOKING)));
		log.info("--METADATA PREBOOKING APPROVE : {}", req.getMetadata());
		
		req.setData(docPreLOG);
		req.setType(docRequest.getType());
		req.setReferences(reference);
		
		
		return req;
		
	}

}
