/*
 * Builds the request for an informed consent document for one case. getInformBody loads the
 * consent data for the case, builds care information from its first row and then loads life
 * assured details. It uses those details to fill the patient record and the first metadata entry.
 * The two construct helpers turn the loaded data into the care and patient sections, using empty
 * strings where fields are missing. When either query yields nothing, the request is returned with
 * its data set to null.
 */
package id.co.galnotia.pmn.doc.service;

import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.dto.DocumentInformedConsentDTO;
import id.co.galnotia.pmn.doc.dto.DocumentPatientInformationDTO;
import id.co.galnotia.pmn.doc.dto.DocumentRequestDTO;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentCareInformation;
import id.co.galnotia.pmn.model.document.DocumentInformedConsentRequest;
import id.co.galnotia.pmn.model.document.DocumentPatientInformation;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InformedConsentService {

	private static Logger log = LoggerFactory.getLogger(InformedConsentService.class);



	/**
	 * Copies the five patient fields, using "" when the patient is null or a field is null, so the
	 * document never carries nulls here.
	 */
	@NonBlocking
	private static DocumentPatientInformation constructPatientInformation(
			final DocumentInformedConsentDTO informedRequest) {
		final DocumentPatientInformation patientInfo = new DocumentPatientInformation();
		patientInfo.setPatientCardNo(informedRequest.getPatient() != null
				? informedRequest.getPatient().getCardNo() == null ? "" : informedRequest.getPatient().getCardNo() : "");
		patientInfo.setPatientDob(informedRequest.getPatient() != null
				? informedRequest.getPatient().getDob() == null ? "" : informedRequest.getPatient().getDob() : "");
		patientInfo.setPatientGender(informedRequest.getPatient() != null
				? informedRequest.getPatient().getGender() == null ? "" : informedRequest.getPatient().getGender() : "");
		patientInfo.setPatientName(informedRequest.getPatient() != null
				? informedRequest.getPatient().getName() == null ? "" : informedRequest.getPatient().getName() : "");
		patientInfo.setPatientStateId(informedRequest.getPatient() != null
				? informedRequest.getPatient().getStateId() == null ? "" : informedRequest.getPatient().getStateId()
				: "");

		return patientInfo;
	}
	/**
	 * Fills the care section. Admission date prefers the actual date and falls back to the planned
	 * date when the actual one is null or empty. Both dates are parsed by fromTimestampYyMmDd and
	 * rendered by toStringddMMMyyyyDash.
	 */
	@NonBlocking
	private static DocumentCareInformation constructCareInformation(final DocumentInformedConsentDTO informedRequest,
			final PmnDocument docRequest) {
		
		final DocumentCareInformation careInfo = new DocumentCareInformation();

		if (null != informedRequest.getAdmissionDate() && !"".equalsIgnoreCase(informedRequest.getAdmissionDate())) {
			Date admDate = TimeUtil.fromTimestampYyMmDd(informedRequest.getAdmissionDate());
			careInfo.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admDate));
		} else {			
			Date admDate = TimeUtil.fromTimestampYyMmDd(informedRequest.getAdmissionDatePlan());
			careInfo.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(admDate));
		}
		// The claim number is the document's prior approval number when non-empty, else the
		// consent data's. The next line turns a null or the literal text "null" into "".
		careInfo.setClaimNo(docRequest.getPriorApprovalNo() != null && !docRequest.getPriorApprovalNo().equals("") ? docRequest.getPriorApprovalNo() : informedRequest.getPriorApprovalNo() );
		careInfo.setClaimNo(careInfo.getClaimNo() == null || careInfo.getClaimNo().equals("null") ? "" : careInfo.getClaimNo());
		careInfo.setProviderName(informedRequest.getHospitalName() == null ? "" : informedRequest.getHospitalName());
		// Maps asPlan as null room info or null value to "", "true" to "1", and any other value to
		// "0". For example "false" gives "0" and "TRUE" also gives "0", since equals is
		// case-sensitive.
		careInfo.setAsPlan(informedRequest.getRoomInformation() == null ? "" : informedRequest.getRoomInformation().getAsPlan() == null ? "" : informedRequest.getRoomInformation().getAsPlan().equals("true") ? "1" : "0");
		careInfo.setRoomAssignmentNote(informedRequest.getRoomInformation() == null ? "" : informedRequest.getRoomInformation().getRoomAssignmentNote() == null ? "" : informedRequest.getRoomInformation().getRoomAssignmentNote());
		return careInfo;
	}
	
	@NonBlocking
	public static DocumentRequestDTO getInformBody(DocumentRequestDTO req, Message<?> reply, Message<?> replyFind, PmnDocument docRequest,
			StatelessFunction.Context inv, UploadDirectMetadata[] metaData, ParseContext ctx, DocumentReference reference,
			Timestamp timestamp, MetadataService metaServices) throws Exception {
		DocumentPatientInformationDTO patient = null;
		DocumentInformedConsentDTO informedRequest = null;
		DocumentInformedConsentRequest reqData = new DocumentInformedConsentRequest();

		// The reply parameter is replaced here, so whatever the caller passed is not read.
		reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_INFORMED_CONSENT,
				new JsonObject().put("caseId", docRequest.getCaseId()));
		
		log.info("Informed consent data: {} {}", docRequest.getCaseId(), reply.getBodyAsString());

		// Only the first row of a non-empty array is used. A null body or "[]" returns the request
		// with data null.
		if (reply.getBodyAsString() != null && !reply.getBodyAsString().equals("[]")) {
			informedRequest = Json.decodeValue(reply.getBodyAsString(),
					DocumentInformedConsentDTO[].class)[0];

			// Care information is built before the life assured query. If that query fails, the
			// request is returned with null data and this section is discarded.
			reqData.setCareInformation(constructCareInformation(informedRequest, docRequest));
			replyFind = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,
					new JsonObject().put("caseId", docRequest.getCaseId()));

			if (DataEntityHelperPrutopia.isNull(replyFind)) {
				log.error(
						"Failed to find information regarding Life Assured and Policy Holder " + docRequest.getCaseId()
								+ " " + replyFind);
				req.setData(null);
				return req;
			} else {
				String stateId = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.stateId", String.class);
				String clientId = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.clientNo", String.class);
				String dob = ctx.parse(replyFind.getBodyAsString()).read("$[0].la.dob", String.class);
				patient = informedRequest.getPatient();
				// The patient object from the consent row is modified in place. Its date of birth
				// is reformatted, its card number becomes the policy number, and its state id
				// comes from the life assured record.
				if (patient != null) {
					patient.setDob(TimeUtil.formatManualDateddMMyyyy(dob, false));
					patient.setCardNo(informedRequest.getPolicyNo());
					patient.setStateId(stateId);
				}
				metaData[0].setlA_DOB(dob);
				metaData[0].setlA_Number(clientId);
				// When the consent row has no patient, the metadata name is null and the patient
				// section becomes all empty strings.
				metaData[0].setlA_Name(patient != null ? patient.getName() : null);

				informedRequest.setPatient(patient);
				reqData.setPatientInformation(constructPatientInformation(informedRequest));

				// The document's current date is taken from the supplied timestamp and not the
				// system clock, so it matches the metadata timestamp.
				String currentDate = TimeUtil.toStringddMMMyyyyDash(new Date(timestamp.getTime()));
				reqData.setCurrentDate(currentDate);

				req.setReferences(reference);
				req.setData(reqData);
				req.setType(docRequest.getType());
				req.setMetadata(
						(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_CONSENT))));
				log.info("Informed consent metadata: {} {}", docRequest.getCaseId(), req.getMetadata());
			}
		} else {
			req.setData(null);
			return req;
		}
		return req;
	}

}
