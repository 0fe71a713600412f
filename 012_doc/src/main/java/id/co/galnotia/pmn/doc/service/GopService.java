/*
 * Builds the data payload and upload metadata for GOP letter documents of a case. Each of the
 * three public entry points (getGopBody, getGopOutpatientBody and getBodyGopHs) runs the case
 * query, the life-assured query and the hospital query through queryEntity. It merges those
 * replies with the amounts posted in the document request and fills the caller's
 * DocumentRequestDTO with data, references, type and metadata. The private builders map the first
 * case-query row into patient identity and treatment sections, and checkNull and constructFormat
 * normalise amount strings. If the case, life-assured or hospital lookup is reported empty by
 * isNull, req comes back with data set to null and nothing else filled.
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
import id.co.galnotia.pmn.model.document.gop.DocumentGopData;
import id.co.galnotia.pmn.model.document.gop.DocumentGopDataQuery;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsAmbulanceCostIcdArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsAmbulanceCostIcdReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCancerTreatmentCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCompanionFeeUnder;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostAfterInpatientIcdReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostAfterInpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostBeforeInpatientIcdReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostBeforeInpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostInpatient;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsCostInpatientArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsDialysisFee;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsGenerateOutpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsGenerateReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsInpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsIntensiveUnitCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsNurseFee;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOtherCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOtherCostAfterIcdArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOtherCostBeforeIcdArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOtherCostOutside;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOutpatientAccident;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsOutpatientBenefitSummary;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsPhysiotherapy;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSpecialistVisitFee;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSpecialistVisitFee2;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryBenefitCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryBenefitCostArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummarySurgeryCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummarySurgeryCostArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryVariousCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryVariousCostAfterArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryVariousCostAmbulanceArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryVariousCostArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSummaryVariousCostBeforeArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCost1;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCost2;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCost3;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCost4;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCostArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsSurgeryCostReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsTotalCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVariousArr;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVariousCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVariousCostReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVariousDiagnoseReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVisitCost;
import id.co.galnotia.pmn.model.document.gop.DocumentGopHsVisitCost2;
import id.co.galnotia.pmn.model.document.gop.DocumentGopOutpatientBpmReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopOutpatientReq;
import id.co.galnotia.pmn.model.document.gop.DocumentGopPatientInformation;
import id.co.galnotia.pmn.model.document.gop.DocumentGopRequest;
import id.co.galnotia.pmn.model.document.gop.DocumentGopRoomAccommodation;
import id.co.galnotia.pmn.model.document.gop.DocumentHsGopAmbulanceCost;
import id.co.galnotia.pmn.model.document.gop.DocumentHsGopOtherCost;
import id.co.galnotia.pmn.model.document.gop.DocumentHsGopSurgeryCost;
import id.co.galnotia.pmn.model.document.log.HospitalForLOG;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;
import id.co.galnotia.pmn.model.document.upload.UploadDirectMetadata;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.TextUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Carries no instance fields. Every method is static and works only on its arguments and on the
 * reply messages it requests, so calls share no state apart from the logger and the caller-owned
 * objects (req, metaData[0]) that are mutated in place.
 */
public class GopService implements Serializable {
	/**
	 * Being static, this logger is not part of any serialized state of the class.
	 */
	private static Logger log = LoggerFactory.getLogger(GopService.class);

	/**
	 * Writes the first case-query row into the request's existing patient identity and installs a
	 * brand-new treatment section, then returns the same request object. getPatientIdentity() is
	 * dereferenced directly, so the caller must set an identity first, as getGopBody does just
	 * before calling. Null strings from the query become "" so that the document shows blanks
	 * rather than nulls.
	 */
	@NonBlocking
	private static DocumentGopRequest constructRequest(DocumentGopRequest request, DocumentGopDataQuery query,
			String doctorName, String diagnose) {

		request.getPatientIdentity().setName(query.getName() == null ? "" : query.getName());
		request.getPatientIdentity().setGender(query.getGender() == null ? "" : query.getGender());
		// A null plan is kept as "" so the currency formatter is only called with a non-null
		// value. The false flag is passed on every rupiah formatting call in this file.
		request.getPatientIdentity()
				.setRoomPlan(query.getPlan() == null ? "" : CurrencyUtil.getCurrencyToRupiah(query.getPlan(), false));
		request.getPatientIdentity().setPolicyNo(query.getPolicyNo() == null ? "" : query.getPolicyNo());
		request.getPatientIdentity().setPolicyStatus(query.getStatus() == null ? "" : query.getStatus());
		request.getPatientIdentity().setBenefit(query.getBenefitName() == null ? "" : query.getBenefitName());
		request.getPatientIdentity().setCardNo(query.getCardNo() == null ? "" : query.getCardNo());
		request.getPatientIdentity().setPolicyHolder(query.getPolicyHolder() == null ? "" : query.getPolicyHolder());
		// The date is parsed before the null test, so fromTimestampYyMmDd is called with whatever
		// getPolicyPeriod returns. Only the formatting step is skipped when the period is null.
		Date ds = TimeUtil.fromTimestampYyMmDd(query.getPolicyPeriod());
		request.getPatientIdentity()
				.setPolicyPeriod(query.getPolicyPeriod() == null ? "" : TimeUtil.toStringddMMMyyyyDash(ds));
		// The ICU plan goes through a long first, "0" when absent, so a text value such as
		// "0750000" becomes 750000 before formatting. A non-numeric value makes Long.parseLong
		// throw NumberFormatException, which leaves this method and the entry point that called
		// it.
		long icuRoomPlan = Long.parseLong(query.getIcuRoomPlan() == null ? "0" : query.getIcuRoomPlan());
		request.getPatientIdentity()
				.setIcuRoomPlan(query.getIcuRoomPlan() == null ? ""
						: CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan), false));
		// This new object replaces whatever treatment section was decoded from the case JSON,
		// because setTreatmentInformation below swaps it in whole. Only the fields set from here
		// on reach the output.
		DocumentTreatmentInformation treatment = new DocumentTreatmentInformation();
		Date d = TimeUtil.fromTimestampYyMmDd(query.getAdmissionDate());
		treatment.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(d));
		treatment.setEstimatedCost(query.getEstimatedCost());
		treatment.setBed(query.getNumberOfBed());
		treatment.setEstimatedLos(query.getEstimatedLos());
		// The query row's additional properties are wrapped unchanged as the medical record of the
		// treatment section.
		DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
		medicalRecord.setAdditionalProperties(query.getAdditionalProperties());
		treatment.setMedicalRecord(medicalRecord);
		treatment.setProviderName(query.getHospitalName());
		treatment.setDoctorName(doctorName);

		// The diagnose text is split on "-". "A09-Diarrhoea" gives code "A09" and description
		// "Diarrhoea", and a lone "A09" sets only the code. "A09-Acute-gastro" keeps just "Acute"
		// as the description, because only split[1] is read. "-Fever" gives an empty code. Null or
		// empty diagnose leaves both fields unset.
		if (diagnose != null && !diagnose.equals("")) {
			String[] split = diagnose.split("-");
			treatment.setIcdcode(split[0]);
			if (split.length > 1) {
				treatment.setIcddesc(split[1]);
			}
		}

		// The room level repeats the bed count and adds the room class and the price. The price is
		// handed to the formatter without a null test of its own.
		DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
		roomLevel.setBed(query.getNumberOfBed());
		roomLevel.setLevel(query.getRoomClass());
		roomLevel.setPrice(CurrencyUtil.getCurrencyToRupiah(query.getPrice(), false));
		treatment.setRoomLevel(roomLevel);
		request.setTreatmentInformation(treatment);
		// A literal text "null" is treated like a real null: both give "", and any other value is
		// copied as is.
		request.setHospitalizationStaff(query.getHospitalizationStaff() != null && !query
				.getHospitalizationStaff().equals("null") ? query.getHospitalizationStaff() : "");
		return request;
	}

	/**
	 * Outpatient counterpart of the overload above. It fills the same identity fields but fixes
	 * the benefit label to "Rawat Jalan" instead of the query's benefit name. It stores the whole
	 * diagnose string as icdX without splitting it and does not touch hospitalizationStaff. Like
	 * the other overload, it replaces the treatment section with a new object and returns the
	 * request it was given.
	 */
	@NonBlocking
	private static DocumentGopOutpatientBpmReq constructRequest(DocumentGopOutpatientBpmReq request,
			DocumentGopDataQuery query, String doctorName, String diagnose) {
		request.getPatientIdentity().setName(query.getName() == null ? "" : query.getName());
		request.getPatientIdentity().setGender(query.getGender() == null ? "" : query.getGender());
		request.getPatientIdentity()
				.setRoomPlan(query.getPlan() == null ? "" : CurrencyUtil.getCurrencyToRupiah(query.getPlan(), false));
		request.getPatientIdentity().setPolicyNo(query.getPolicyNo() == null ? "" : query.getPolicyNo());
		request.getPatientIdentity().setPolicyStatus(query.getStatus() == null ? "" : query.getStatus());
		// The label is fixed here, whatever getBenefitName holds, for every outpatient request
		// built by this overload.
		request.getPatientIdentity().setBenefit("Rawat Jalan");
		request.getPatientIdentity().setCardNo(query.getCardNo() == null ? "" : query.getCardNo());
		request.getPatientIdentity().setPolicyHolder(query.getPolicyHolder() == null ? "" : query.getPolicyHolder());
		Date ds = TimeUtil.fromTimestampYyMmDd(query.getPolicyPeriod());
		request.getPatientIdentity()
				.setPolicyPeriod(query.getPolicyPeriod() == null ? "" : TimeUtil.toStringddMMMyyyyDash(ds));
		long icuRoomPlan = Long.parseLong(query.getIcuRoomPlan() == null ? "0" : query.getIcuRoomPlan());
		request.getPatientIdentity()
				.setIcuRoomPlan(query.getIcuRoomPlan() == null ? "" :CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan), false));
		DocumentTreatmentInformation treatment = new DocumentTreatmentInformation();
		Date d = TimeUtil.fromTimestampYyMmDd(query.getAdmissionDate());
		treatment.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(d));
		treatment.setEstimatedCost(query.getEstimatedCost());
		treatment.setBed(query.getNumberOfBed());
		treatment.setEstimatedLos(query.getEstimatedLos());
		DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
		medicalRecord.setAdditionalProperties(query.getAdditionalProperties());
		treatment.setMedicalRecord(medicalRecord);
		treatment.setProviderName(query.getHospitalName());
		treatment.setDoctorName(doctorName);
		// The value is kept whole, so "A09-Diarrhoea" is stored as one icdX string. Null or empty
		// input leaves icdX unset on the new treatment object.
		if (diagnose != null && !diagnose.equals("")) {
			treatment.setIcdX(diagnose);
		}
		DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
		roomLevel.setBed(query.getNumberOfBed());
		roomLevel.setLevel(query.getRoomClass());
		roomLevel.setPrice(CurrencyUtil.getCurrencyToRupiah(query.getPrice(), false));
		treatment.setRoomLevel(roomLevel);
		request.setTreatmentInformation(treatment);

		return request;
	}

	/**
	 * Builds the inpatient body of the HS variant in a fixed order. It sets the provider header
	 * from the hospital record and letter fields, then the patient identity from the case row and
	 * life-assured values, then the treatment section. After that come the fixed benefit rows, the
	 * per-entry cost lists and the optional ICD and diagnose lists. getBenefitInpatientAndSurgery,
	 * getOtherBenefit and their room, visit, fee and total children are dereferenced without null
	 * tests, so the posted request must carry them. The same holds for the lists getVariousCost,
	 * getSurgeryCost and getVariousDiagnose, which are iterated directly.
	 */
	@NonBlocking
	private static DocumentGopHsGenerateReq contructBodyGopHs(DocumentGopHsGenerateReq requestBody,
			DocumentGopHsInpatientReq requestGop, DocumentGopDataQuery query, String dob, String stateId,
			HospitalForLOG hosp) {
		Date d = TimeUtil.fromTimestampYyMmDd(query.getAdmissionDate());

		// The letter date is used as sent unless it is null, empty or "-". In those cases today's
		// date, formatted by toTimestampYyMmDd, is used instead, so a letter dated "-" gets the
		// current date.
		if (requestGop.getLetterDate() != null && !requestGop.getLetterDate().isEmpty()
				&& !"-".equals(requestGop.getLetterDate())) {
			requestBody.setProviderDate(requestGop.getLetterDate());
		} else {
			requestBody.setProviderDate(TimeUtil.toTimestampYyMmDd(new Date()));
		}
		requestBody.setToProviderName(hosp.getToProviderName());
		requestBody.setProviderAddress(hosp.getProviderAddress());
		requestBody.setProviderPhone(hosp.getProviderPhone());
		requestBody.setProviderEmail(hosp.getProviderEmail());
		requestBody.setProviderLetterNo(requestGop.getLetterNo());
		// The request timestamp is parsed as a date with time and reduced to hours and minutes for
		// the provider time.
		Date convertProviderTime = TimeUtil.fromTimestampYyMmDdWithTime(requestGop.getTimestamp());
		requestBody.setProviderTime(TimeUtil.toStringHHmm(convertProviderTime));

		DocumentGopPatientInformation patientInformation = new DocumentGopPatientInformation();
		patientInformation.setName((null == query.getName() ? "" : query.getName()));
		// dob is the raw life-assured value read by the entry point. It is formatted here by
		// formatManualDateddMMyyyy, while stateId comes from the same life-assured reply.
		patientInformation.setDob(TimeUtil.formatManualDateddMMyyyy(dob, false));
		patientInformation.setGender((null == query.getGender()) ? "" : query.getGender());
		patientInformation.setStateId(stateId);
		patientInformation.setBenefit((null == query.getBenefitName() ? "" : query.getBenefitName()));
		patientInformation.setPolicyStatus((query.getStatus() == null) ? "" : query.getStatus());
		patientInformation.setRoomPlan((null == query.getPlan() ? "" : CurrencyUtil.getCurrencyToRupiah(query.getPlan(), false)));
		
		// Same parse as in constructRequest: "0" stands in when absent, and a non-numeric value
		// throws NumberFormatException.
		long icuRoomPlan = Long.parseLong(null == query.getIcuRoomPlan() ? "0" :  query.getIcuRoomPlan());
		
		patientInformation.setIcuRoomPlan(null == query.getIcuRoomPlan() ? "" : CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan), false));
		patientInformation.setPolicyNo((null == query.getPolicyNo() ? "" : query.getPolicyNo()));
		patientInformation.setPolicyHolder(null == query.getPolicyHolder() ? "" : query.getPolicyHolder());
		Date ds = TimeUtil.fromTimestampYyMmDd(query.getPolicyPeriod());
		patientInformation
				.setPolicyPeriod(null == query.getPolicyPeriod() ? "" : TimeUtil.toStringddMMMyyyyDash(ds));
		// Any flag other than "inpatient" (ignoring case) relabels the benefit as "Rawat Jalan",
		// replacing the benefit name set above. A null flag also gets the label, because
		// equalsIgnoreCase(null) is false.
		if (!"inpatient".equalsIgnoreCase(query.getFlag())) {
			patientInformation.setBenefit("Rawat Jalan");
		}
		requestBody.setPatientIdentity(patientInformation);

		DocumentTreatmentInformation treatmeanInformation = new DocumentTreatmentInformation();
		treatmeanInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(d));
		treatmeanInformation.setProviderName(query.getHospitalName());
		treatmeanInformation.setDoctorName(requestGop.getDoctorName());
		// The treatment ICD is taken from the request's up field only when it is non-null and
		// non-empty. Otherwise the field stays unset on the new object.
		if (requestGop.getUp() != null && !requestGop.getUp().equals("")) {
			treatmeanInformation.setIcd(requestGop.getUp());
		}
		DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
		roomLevel.setLevel(query.getRoomClass());
		roomLevel.setPrice(CurrencyUtil.getCurrencyToRupiah(query.getPrice(), false));
		treatmeanInformation.setRoomLevel(roomLevel);
		treatmeanInformation.setBed(query.getNumberOfBed());
		requestBody.setTreatmentInformation(treatmeanInformation);

		// Each fixed benefit row copies submitted, approved and declined amounts through
		// checkNull, so a blank approved amount shows as "0,00". The quantity is copied raw and
		// may stay null or empty.
		DocumentGopRoomAccommodation roomAccomadation = new DocumentGopRoomAccommodation();
		roomAccomadation.setRoomAccommodationCostApproved(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getRoom().getCostRoomApproved()));
		roomAccomadation.setRoomAccommodationCostDecline(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getRoom().getCostRoomDecline()));
		roomAccomadation.setRoomAccommodationCostQty(requestGop.getBenefitInpatientAndSurgery().getRoom().getQty());
		roomAccomadation.setRoomAccommodationCostSubmitted(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getRoom().getCostRoomSubmitted()));
		requestBody.setRoomAccommodation(roomAccomadation);

		// The intensive-unit row follows the same rule: amounts are normalised and the quantity is
		// copied raw.
		DocumentGopHsIntensiveUnitCost intensiveUnitCost = new DocumentGopHsIntensiveUnitCost();
		intensiveUnitCost.setIntensiveUnitCostApproved(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getIntensiveUnitCost().getIntensiveUnitCostApproved()));
		intensiveUnitCost.setIntensiveUnitCostDecline(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getIntensiveUnitCost().getIntensiveUnitCostDecline()));
		intensiveUnitCost.setIntensiveUnitCostQty(
				requestGop.getBenefitInpatientAndSurgery().getIntensiveUnitCost().getQty());
		intensiveUnitCost.setIntensiveUnitCostSubmitted(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getIntensiveUnitCost().getIntensiveUnitCostSubmitted()));
		requestBody.setIntensiveUnitCost(intensiveUnitCost);

		DocumentGopHsVisitCost visitCost = new DocumentGopHsVisitCost();
		visitCost.setVisitCostApproved(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost1().getVisitCostApproved()));
		visitCost.setVisitCostDecline(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost1().getVisitCostDecline()));
		visitCost.setVisitCostQty(requestGop.getBenefitInpatientAndSurgery().getVisitCost1().getQty());
		visitCost.setVisitCostSubmitted(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost1().getVisitCostSubmitted()));
		requestBody.setVisitCost(visitCost);

		// The second visit-cost entry is written to the setters with suffix 2, mirroring the first
		// visit row field for field.
		DocumentGopHsVisitCost2 visitCost2 = new DocumentGopHsVisitCost2();
		visitCost2.setVisitCostApproved2(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost2().getVisitCostApproved()));
		visitCost2
				.setVisitCostDecline2(checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost2().getVisitCostDecline()));
		visitCost2.setVisitCostQty2(requestGop.getBenefitInpatientAndSurgery().getVisitCost2().getQty());
		visitCost2.setVisitCostSubmitted2(
				checkNull(requestGop.getBenefitInpatientAndSurgery().getVisitCost2().getVisitCostSubmitted()));
		requestBody.setVisitCost2(visitCost2);

		// The two specialist-visit rows are filled the same way from entries 1 and 2, with
		// suffix-2 setters for the second one.
		DocumentGopHsSpecialistVisitFee specialistVisitFee = new DocumentGopHsSpecialistVisitFee();
		specialistVisitFee.setSpecialistVisitFeeApproved(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee1().getSpecialistVisitFeeApproved()));
		specialistVisitFee.setSpecialistVisitFeeDecline(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee1().getSpecialistVisitFeeDecline()));
		specialistVisitFee
				.setSpecialistVisitFeeQty(requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee1().getQty());
		specialistVisitFee.setSpecialistVisitFeeSubmitted(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee1().getSpecialistVisitFeeSubmitted()));
		requestBody.setSpecialistVisitFee(specialistVisitFee);

		DocumentGopHsSpecialistVisitFee2 specialistVisitFee2 = new DocumentGopHsSpecialistVisitFee2();
		specialistVisitFee2.setSpecialistVisitFeeApproved2(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee2().getSpecialistVisitFeeApproved()));
		specialistVisitFee2.setSpecialistVisitFeeDecline2(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee2().getSpecialistVisitFeeDecline()));
		specialistVisitFee2
				.setSpecialistVisitFeeQty2(requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee2().getQty());
		specialistVisitFee2.setSpecialistVisitFeeSubmitted2(checkNull(
				requestGop.getBenefitInpatientAndSurgery().getSpecialistVisitFee2().getSpecialistVisitFeeSubmitted()));
		requestBody.setSpecialistVisitFee2(specialistVisitFee2);

		// One output row is produced per posted entry, in the same order. The ICD name lands in
		// the row's type field and the ICD code in its code field. An empty list gives an empty
		// row list, so the container is always set.
		DocumentGopHsVariousArr variousCostArr = new DocumentGopHsVariousArr();
		List<DocumentGopHsVariousCost> variousCosts = new ArrayList<>();
		for (DocumentGopHsVariousCostReq cost : requestGop.getVariousCost()) {
			DocumentGopHsVariousCost variousCost = new DocumentGopHsVariousCost();
			variousCost.setVariousCostICDCode(cost.getIcdCode());
			variousCost.setVariousCostType(cost.getIcdName());
			variousCost.setVariousCostApproved(checkNull(cost.getVariousCostApproved()));
			variousCost.setVariousCostDecline(checkNull(cost.getVariousCostDecline()));
			variousCost.setVariousCostSubmitted(checkNull(cost.getVariousCostSubmitted()));
			variousCosts.add(variousCost);
		}

		variousCostArr.setVariousCost(variousCosts);
		requestBody.setVariousCostArr(variousCostArr);

		// Surgery rows keep the surgery name and raw quantity and normalise the three amounts. The
		// container is always set, even when the posted list is empty.
		DocumentGopHsSurgeryCostArr surgeryCostArr = new DocumentGopHsSurgeryCostArr();
		List<DocumentHsGopSurgeryCost> surgeryCosts = new ArrayList<>();
		for (DocumentGopHsSurgeryCostReq surgery : requestGop.getSurgeryCost()) {
			DocumentHsGopSurgeryCost surgeryCost = new DocumentHsGopSurgeryCost();
			surgeryCost.setSurgeryCostApproved(checkNull(surgery.getSurgeryCostApproved()));
			surgeryCost.setSurgeryCostDecline(checkNull(surgery.getSurgeryCostDecline()));
			surgeryCost.setSurgeryCostName(surgery.getSurgery());
			surgeryCost.setSurgeryCostQty(surgery.getQty());
			surgeryCost.setSurgeryCostSubmitted(checkNull(surgery.getSurgeryCostSubmitted()));
			surgeryCosts.add(surgeryCost);
		}
		surgeryCostArr.setSurgeryCost(surgeryCosts);
		requestBody.setSurgeryCostArr(surgeryCostArr);

		// The ambulance ICD container is only built and set when the list is non-null and has at
		// least one entry. For an absent or empty list the setter is never called, and the field
		// keeps whatever the new requestBody was created with.
		if (requestGop.getAmbulanceCostIcd() != null && requestGop.getAmbulanceCostIcd().size() > 0) {
			DocumentGopHsAmbulanceCostIcdArr ambulanceCostIcdArr = new DocumentGopHsAmbulanceCostIcdArr();
			List<DocumentHsGopAmbulanceCost> ambulanceCosts = new ArrayList<>();
			for (DocumentGopHsAmbulanceCostIcdReq ambulanceCostIcdReq : requestGop.getAmbulanceCostIcd()) {
				DocumentHsGopAmbulanceCost documentHsGopAmbulanceCost = new DocumentHsGopAmbulanceCost();
				documentHsGopAmbulanceCost.setCostICDCode(ambulanceCostIcdReq.getIcdCode());
				documentHsGopAmbulanceCost.setCostICDName(ambulanceCostIcdReq.getIcdName());
				documentHsGopAmbulanceCost
						.setIcdCostSubmitted(checkNull(ambulanceCostIcdReq.getAmbulanceCostIcdSubmitted()));
				documentHsGopAmbulanceCost.setIcdCostApproved(checkNull(ambulanceCostIcdReq.getAmbulanceCostIcdApproved()));
				documentHsGopAmbulanceCost.setIcdCostDecline(checkNull(ambulanceCostIcdReq.getAmbulanceCostIcdDecline()));
				ambulanceCosts.add(documentHsGopAmbulanceCost);
			}

			ambulanceCostIcdArr.setAmbulanceCostICD(ambulanceCosts);
			requestBody.setAmbulanceCostICDArr(ambulanceCostIcdArr);
		}

		// Before-inpatient ICD costs follow the same optional pattern and reuse the shared
		// DocumentHsGopOtherCost row type for code, name and the three normalised amounts.
		if (requestGop.getCostBeforeInpatientIcd() != null && requestGop.getCostBeforeInpatientIcd().size() > 0) {
			DocumentGopHsOtherCostBeforeIcdArr otherCostBeforeICDArr = new DocumentGopHsOtherCostBeforeIcdArr();
			List<DocumentHsGopOtherCost> gopOtherCostBefores = new ArrayList<>();
			for (DocumentGopHsCostBeforeInpatientIcdReq cosBeforeInpatientIcdReq : requestGop
					.getCostBeforeInpatientIcd()) {
				DocumentHsGopOtherCost gopOtherCost = new DocumentHsGopOtherCost();
				gopOtherCost.setCostICDCode(cosBeforeInpatientIcdReq.getIcdCode());
				gopOtherCost.setCostICDName(cosBeforeInpatientIcdReq.getIcdName());
				gopOtherCost.setIcdCostSubmitted(checkNull(cosBeforeInpatientIcdReq.getCostBeforeInpatientIcdSubmitted()));
				gopOtherCost.setIcdCostApproved(checkNull(cosBeforeInpatientIcdReq.getCostBeforeInpatientIcdApproved()));
				gopOtherCost.setIcdCostDecline(checkNull(cosBeforeInpatientIcdReq.getCostBeforeInpatientIcdDecline()));
				gopOtherCostBefores.add(gopOtherCost);
			}

			otherCostBeforeICDArr.setOtherCostBeforeICD(gopOtherCostBefores);
			requestBody.setOtherCostBeforeICDArr(otherCostBeforeICDArr);
		}

		// After-inpatient ICD costs use the same row type and the same rule: the container is only
		// set for a non-empty list.
		if (requestGop.getCostAfterInpatientIcd() != null && requestGop.getCostAfterInpatientIcd().size() > 0) {
			DocumentGopHsOtherCostAfterIcdArr otherCostAfterICDArr = new DocumentGopHsOtherCostAfterIcdArr();
			List<DocumentHsGopOtherCost> gopOtherCostAfters = new ArrayList<>();
			for (DocumentGopHsCostAfterInpatientIcdReq cosAfterInpatientIcdReq : requestGop
					.getCostAfterInpatientIcd()) {
				DocumentHsGopOtherCost gopOtherCost = new DocumentHsGopOtherCost();
				gopOtherCost.setCostICDCode(cosAfterInpatientIcdReq.getIcdCode());
				gopOtherCost.setCostICDName(cosAfterInpatientIcdReq.getIcdName());
				gopOtherCost.setIcdCostSubmitted(checkNull(cosAfterInpatientIcdReq.getCostAfterInpatientIcdSubmitted()));
				gopOtherCost.setIcdCostApproved(checkNull(cosAfterInpatientIcdReq.getCostAfterInpatientIcdApproved()));
				gopOtherCost.setIcdCostDecline(checkNull(cosAfterInpatientIcdReq.getCostAfterInpatientIcdDecline()));
				gopOtherCostAfters.add(gopOtherCost);
			}
			otherCostAfterICDArr.setOtherCostAfterICD(gopOtherCostAfters);
			requestBody.setOtherCostAfterICDArr(otherCostAfterICDArr);
		}

		// The companion fee comes from getOtherBenefit and is written to the setters with the
		// Under suffix. The quantity is still copied raw.
		DocumentGopHsCompanionFeeUnder companionFeeUnder = new DocumentGopHsCompanionFeeUnder();
		companionFeeUnder.setCompanionFeeApprovedUnder(
				checkNull(requestGop.getOtherBenefit().getCompanionFee().getCompanionFeeApproved()));
		companionFeeUnder.setCompanionFeeDeclineUnder(
				checkNull(requestGop.getOtherBenefit().getCompanionFee().getCompanionFeeDecline()));
		companionFeeUnder.setCompanionFeeSubmittedUnder(
				checkNull(requestGop.getOtherBenefit().getCompanionFee().getCompanionFeeSubmitted()));
		companionFeeUnder.setCompanionFeeUnderQty(requestGop.getOtherBenefit().getCompanionFee().getQty());
		requestBody.setCompanionFeeUnder(companionFeeUnder);

		DocumentGopHsPhysiotherapy physiotherapy = new DocumentGopHsPhysiotherapy();
		physiotherapy.setPhysiotherapyApproved(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapyApproved()));
		physiotherapy.setPhysiotherapyDecline(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapyDecline()));
		physiotherapy.setPhysiotherapyQty(requestGop.getOtherBenefit().getPhysiotherapy().getQty());
		physiotherapy.setPhysiotherapySubmitted(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapySubmitted()));
		requestBody.setPhysiotherapy(physiotherapy);

		// Outpatient accident, dialysis and cancer treatment rows below all read from
		// getOtherBenefit and follow the same amount-normalised, quantity-raw rule.
		DocumentGopHsOutpatientAccident outpatientAccident = new DocumentGopHsOutpatientAccident();
		outpatientAccident.setOutpatientAccidentApproved(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentApproved()));
		outpatientAccident.setOutpatientAccidentDecline(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentDecline()));
		outpatientAccident
				.setOutpatientAccidentQty(requestGop.getOtherBenefit().getOutpatientAccident().getQty());
		outpatientAccident.setOutpatientAccidentSubmitted(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentSubmitted()));
		requestBody.setOutpatientAccident(outpatientAccident);

		DocumentGopHsDialysisFee dialysisFee = new DocumentGopHsDialysisFee();
		dialysisFee
				.setDialysisFeeApproved(checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeApproved()));
		dialysisFee
				.setDialysisFeeDecline(checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeDecline()));
		dialysisFee.setDialysisFeeQty(requestGop.getOtherBenefit().getDialysisFee().getQty());
		dialysisFee.setDialysisFeeSubmitted(
				checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeSubmitted()));
		requestBody.setDialysisFee(dialysisFee);

		DocumentGopHsCancerTreatmentCost cancerTreatmentCost = new DocumentGopHsCancerTreatmentCost();
		cancerTreatmentCost.setCancerTreatmentCostApproved(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostApproved()));
		cancerTreatmentCost.setCancerTreatmentCostDecline(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostDecline()));
		cancerTreatmentCost
				.setCancerTreatmentCostQty(requestGop.getOtherBenefit().getCancerTreatmentCost().getQty());
		cancerTreatmentCost.setCancerTreatmentCostSubmitted(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostSubmitted()));
		requestBody.setCancerTreatmentCost(cancerTreatmentCost);

		// The other-cost object is always attached. When the posted block is absent, it keeps its
		// unset fields instead of "0,00" amounts, because checkNull is never reached for it.
		DocumentGopHsOtherCost otherCost = new DocumentGopHsOtherCost();
		if(requestGop.getOtherBenefit().getOtherCost() != null)
		{
			otherCost.setOtherCostCostsApproved(checkNull(requestGop.getOtherBenefit().getOtherCost().getOtherCostCostsApproved()));
			otherCost.setOtherCostCostsDecline(checkNull(requestGop.getOtherBenefit().getOtherCost().getOtherCostCostsDecline()));
			otherCost.setOtherCostQty(requestGop.getOtherBenefit().getOtherCost().getQty());
			otherCost.setOtherCostSubmitted(checkNull(requestGop.getOtherBenefit().getOtherCost().getOtherCostSubmitted()));
		}
		
		requestBody.setOtherCost(otherCost);
		
		// The physiotherapy-outside-inpatient block of the request is mapped into the
		// other-cost-outside fields. As with other cost, it is attached even when empty.
		DocumentGopHsOtherCostOutside otherCostOutside = new DocumentGopHsOtherCostOutside();
		if(requestGop.getOtherBenefit().getPhysiotherapyOutsideInpatient() != null)
		{
			otherCostOutside.setOtherCostOutsideCostsApproved(checkNull(requestGop.getOtherBenefit().getPhysiotherapyOutsideInpatient().getPhysiotherapyApproved()));
			otherCostOutside.setOtherCostOutsideCostsDecline(checkNull(requestGop.getOtherBenefit().getPhysiotherapyOutsideInpatient().getPhysiotherapyDecline()));
			otherCostOutside.setOtherCostOutsideQty(requestGop.getOtherBenefit().getPhysiotherapyOutsideInpatient().getQty());
			otherCostOutside.setOtherCostOutsideSubmitted(checkNull(requestGop.getOtherBenefit().getPhysiotherapyOutsideInpatient().getPhysiotherapySubmitted()));
		}
		
		requestBody.setOtherCostOutside(otherCostOutside);
		
		// The total row carries only submitted, approved and declined amounts, with no quantity.
		DocumentGopHsTotalCost totalCost = new DocumentGopHsTotalCost();
		totalCost.setTotalCostCostsApproved(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved()));
		totalCost.setTotalCostCostsDecline(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline()));
		totalCost.setTotalCostSubmitted(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted()));
		requestBody.setTotalCost(totalCost);

		// Each diagnose summary row keeps the ICD code and passes limit, remaining and used
		// through checkNull, so a blank limit reads "0,00". The list is iterated without a null
		// test and its container is always set.
		DocumentGopHsSummaryVariousCostArr summaryVariousCostArr = new DocumentGopHsSummaryVariousCostArr();
		List<DocumentGopHsSummaryVariousCost> summaryVariousCosts = new ArrayList<>();
		for (DocumentGopHsVariousDiagnoseReq diagnostCost : requestGop.getVariousDiagnose()) {
			DocumentGopHsSummaryVariousCost summaryCost = new DocumentGopHsSummaryVariousCost();
			summaryCost.setSummaryVariousCostICDCode(diagnostCost.getIcd());
			summaryCost.setSummaryVariousCostLimit(checkNull(diagnostCost.getLimit()));
			summaryCost.setSummaryVariousCostRemaining(checkNull(diagnostCost.getRemains()));
			summaryCost.setSummaryVariousCostUsed(checkNull(diagnostCost.getUsed()));
			summaryVariousCosts.add(summaryCost);
		}

		summaryVariousCostArr.setSummaryVariousCost(summaryVariousCosts);
		requestBody.setSummaryVariousCostArr(summaryVariousCostArr);

		// The ambulance, before-inpatient and after-inpatient diagnose summaries reuse
		// DocumentGopHsSummaryVariousCost rows inside different containers. Each container is only
		// set for a non-empty list.
		if (requestGop.getAmbulanceDiagnose() != null && requestGop.getAmbulanceDiagnose().size() > 0) {
			DocumentGopHsSummaryVariousCostAmbulanceArr summaryVariousCosAmbulancetArr = new DocumentGopHsSummaryVariousCostAmbulanceArr();
			List<DocumentGopHsSummaryVariousCost> summaryVariousCostAmbulance = new ArrayList<>();
			for (DocumentGopHsVariousDiagnoseReq diagnostCost : requestGop.getAmbulanceDiagnose()) {
				DocumentGopHsSummaryVariousCost summaryCost = new DocumentGopHsSummaryVariousCost();
				summaryCost.setSummaryVariousCostICDCode(diagnostCost.getIcd());
				summaryCost.setSummaryVariousCostLimit(checkNull(diagnostCost.getLimit()));
				summaryCost.setSummaryVariousCostRemaining(checkNull(diagnostCost.getRemains()));
				summaryCost.setSummaryVariousCostUsed(checkNull(diagnostCost.getUsed()));
				summaryVariousCostAmbulance.add(summaryCost);
			}

			summaryVariousCosAmbulancetArr.setSummaryVariousCostAmbulance(summaryVariousCostAmbulance);
			requestBody.setSummaryVariousCostAmbulanceArr(summaryVariousCosAmbulancetArr);
		}

		if (requestGop.getCostBeforeInpatientDiagnose() != null
				&& requestGop.getCostBeforeInpatientDiagnose().size() > 0) {
			DocumentGopHsSummaryVariousCostBeforeArr summaryVariousCosBeforeArr = new DocumentGopHsSummaryVariousCostBeforeArr();
			List<DocumentGopHsSummaryVariousCost> summaryVariousCostBefore = new ArrayList<>();
			for (DocumentGopHsVariousDiagnoseReq diagnostCost : requestGop.getCostBeforeInpatientDiagnose()) {
				DocumentGopHsSummaryVariousCost summaryCost = new DocumentGopHsSummaryVariousCost();
				summaryCost.setSummaryVariousCostICDCode(diagnostCost.getIcd());
				summaryCost.setSummaryVariousCostLimit(checkNull(diagnostCost.getLimit()));
				summaryCost.setSummaryVariousCostRemaining(checkNull(diagnostCost.getRemains()));
				summaryCost.setSummaryVariousCostUsed(checkNull(diagnostCost.getUsed()));
				summaryVariousCostBefore.add(summaryCost);
			}

			summaryVariousCosBeforeArr.setSummaryVariousCostBefore(summaryVariousCostBefore);
			requestBody.setSummaryVariousCostBeforeArr(summaryVariousCosBeforeArr);
		}

		if (requestGop.getCostAfterInpatientDiagnose() != null && requestGop.getCostAfterInpatientDiagnose().size() > 0) {
			DocumentGopHsSummaryVariousCostAfterArr summaryVariousCosAfterArr = new DocumentGopHsSummaryVariousCostAfterArr();
			List<DocumentGopHsSummaryVariousCost> summaryVariousCostAfter = new ArrayList<>();
			for (DocumentGopHsVariousDiagnoseReq diagnostCost : requestGop.getCostAfterInpatientDiagnose()) {
				DocumentGopHsSummaryVariousCost summaryCost = new DocumentGopHsSummaryVariousCost();
				summaryCost.setSummaryVariousCostICDCode(diagnostCost.getIcd());
				summaryCost.setSummaryVariousCostLimit(checkNull(diagnostCost.getLimit()));
				summaryCost.setSummaryVariousCostRemaining(checkNull(diagnostCost.getRemains()));
				summaryCost.setSummaryVariousCostUsed(checkNull(diagnostCost.getUsed()));
				summaryVariousCostAfter.add(summaryCost);
			}

			summaryVariousCosAfterArr.setSummaryVariousCostAfter(summaryVariousCostAfter);
			requestBody.setSummaryVariousCostAfterArr(summaryVariousCosAfterArr);
		}

		// The patient name is repeated at the top level. costNotGuarantee is passed through
		// unchanged, and hospitalizationStaff follows the same "null"-text-to-blank rule as
		// constructRequest.
		requestBody.setPatient((null == query.getName() ? "" : query.getName()));
		
		requestBody.setCostNotGuarantee(requestGop.getCostNotGuarantee());
		
		requestBody.setHospitalizationStaff(query.getHospitalizationStaff() != null && !query
				.getHospitalizationStaff().equals("null") ? query.getHospitalizationStaff() : "");
		return requestBody;
	}

	/**
	 * Builds the outpatient body of the HS variant. The header and identity are filled as in the
	 * inpatient builder, except that the benefit is always "Rawat Jalan" and the treatment section
	 * also carries costEstimation. The fixed fee rows, a merged before/after cost list, the
	 * benefit summaries, the surgery-type summaries and up to four per-type surgery slots are read
	 * from getOtherBenefit, getBenefitCostSummary and getSurgeryCostSummary. None of these has a
	 * null test, so the posted request must carry them.
	 */
	@NonBlocking
	private static DocumentGopHsGenerateOutpatientReq contructBodyGopHsOutpatient(
			DocumentGopHsGenerateOutpatientReq requestBody, DocumentGopHsReq requestGop, DocumentGopDataQuery query,
			String dob, String stateId, HospitalForLOG hosp, String costEstimation) {

		Date d = TimeUtil.fromTimestampYyMmDd(query.getAdmissionDate());

		if (requestGop.getLetterDate() != null && !requestGop.getLetterDate().isEmpty()
				&& !"-".equals(requestGop.getLetterDate())) {

			requestBody.setProviderDate(requestGop.getLetterDate());
		} else {

			requestBody.setProviderDate(TimeUtil.toTimestampYyMmDd(new Date()));
		}

		requestBody.setToProviderName(hosp.getToProviderName());
		requestBody.setProviderAddress(hosp.getProviderAddress());
		requestBody.setProviderPhone(hosp.getProviderPhone());
		requestBody.setProviderEmail(hosp.getProviderEmail());
		requestBody.setProviderLetterNo(requestGop.getLetterNo());

		Date convertProviderTime = TimeUtil.fromTimestampYyMmDdWithTime(requestGop.getTimestamp());
		requestBody.setProviderTime(TimeUtil.toStringHHmm(convertProviderTime));

		DocumentGopPatientInformation patientInformation = new DocumentGopPatientInformation();
		patientInformation.setName((null == query.getName() ? "" : query.getName()));
		patientInformation.setDob(TimeUtil.formatManualDateddMMyyyy(dob, false));
		patientInformation.setGender((null == query.getGender()) ? "" : query.getGender());
		patientInformation.setStateId(stateId);
		patientInformation.setBenefit((null == query.getBenefitName() ? "" : query.getBenefitName()));
		patientInformation.setPolicyStatus((query.getStatus() == null) ? "" : query.getStatus());
		patientInformation.setRoomPlan((null == query.getPlan() ? "" : CurrencyUtil.getCurrencyToRupiah(query.getPlan(), false)));
		
		long icuRoomPlan = Long.parseLong(null == query.getIcuRoomPlan() ? "0" :  query.getIcuRoomPlan());
		
		patientInformation.setIcuRoomPlan(null == query.getIcuRoomPlan() ? "" : CurrencyUtil.getCurrencyToRupiah(String.valueOf(icuRoomPlan), false));
		patientInformation.setPolicyNo((null == query.getPolicyNo() ? "" : query.getPolicyNo()));
		patientInformation.setPolicyHolder(null == query.getPolicyHolder() ? "" : query.getPolicyHolder());
		Date ds = TimeUtil.fromTimestampYyMmDd(query.getPolicyPeriod());
		patientInformation
				.setPolicyPeriod(null == query.getPolicyPeriod() ? "" : TimeUtil.toStringddMMMyyyyDash(ds));
		// This unconditional label replaces the benefit name set two statements earlier, so
		// outpatient HS documents never show the query's benefit name.
		patientInformation.setBenefit("Rawat Jalan");
		requestBody.setPatientIdentity(patientInformation);

		DocumentTreatmentInformation treatmeanInformation = new DocumentTreatmentInformation();
		treatmeanInformation.setAdmissionDate(TimeUtil.toStringddMMMyyyyDash(d));
		treatmeanInformation.setProviderName(query.getHospitalName());
		treatmeanInformation.setDoctorName(requestGop.getDoctorName());
		if (requestGop.getUp() != null && !requestGop.getUp().equals("")) {
			treatmeanInformation.setIcd(requestGop.getUp());
		}
		DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
		roomLevel.setLevel(query.getRoomClass());
		roomLevel.setPrice(CurrencyUtil.getCurrencyToRupiah(query.getPrice(), false));
		treatmeanInformation.setRoomLevel(roomLevel);
		treatmeanInformation.setBed(query.getNumberOfBed());
		// costEstimation arrives already formatted: getBodyGopHs passes the billing total through
		// getCurrencyToRupiahWithDec before calling.
		treatmeanInformation.setCostEstimation(costEstimation);
		requestBody.setTreatmentInformation(treatmeanInformation);

		// Before-inpatient entries are added first and after-inpatient entries after them, all in
		// one list. Each row is tagged with its fixed description text so the two kinds stay
		// distinguishable once merged.
		DocumentGopHsCostInpatientArr costInpatientArr = new DocumentGopHsCostInpatientArr();
		List<DocumentGopHsCostInpatient> costInpatients = new ArrayList<>();
		for (DocumentGopHsCostBeforeInpatientReq costBeforeInpatient : requestGop.getOtherBenefit()
				.getCostBeforeInpatient()) {
			DocumentGopHsCostInpatient costInpatient = new DocumentGopHsCostInpatient();
			costInpatient.setInpatientApproved(checkNull(costBeforeInpatient.getBeforeInpatientApproved()));
			costInpatient.setInpatientDecline(checkNull(costBeforeInpatient.getBeforeInpatientDecline()));
			costInpatient.setInpatientDesc("Biaya Sebelum Rawat Inap");
			costInpatient.setInpatientICDCode(costBeforeInpatient.getIcd());
			costInpatient.setInpatientQty(costBeforeInpatient.getQty());
			costInpatient.setInpatientSubmitted(checkNull(costBeforeInpatient.getBeforeInpatientSubmitted()));
			costInpatients.add(costInpatient);
		}

		for (DocumentGopHsCostAfterInpatientReq costAfterInpatient : requestGop.getOtherBenefit()
				.getCostAfterInpatient()) {
			DocumentGopHsCostInpatient costInpatient = new DocumentGopHsCostInpatient();
			costInpatient.setInpatientApproved(checkNull(costAfterInpatient.getAfterInpatientApproved()));
			costInpatient.setInpatientDecline(checkNull(costAfterInpatient.getAfterInpatientDecline()));
			costInpatient.setInpatientDesc("Biaya Sesudah  Rawat Inap");
			costInpatient.setInpatientICDCode(costAfterInpatient.getIcd());
			costInpatient.setInpatientQty(costAfterInpatient.getQty());
			costInpatient.setInpatientSubmitted(checkNull(costAfterInpatient.getAfterInpatientSubmitted()));
			costInpatients.add(costInpatient);
		}
		costInpatientArr.setCostInpatient(costInpatients);
		requestBody.setCostInpatientArr(costInpatientArr);

		DocumentGopHsOutpatientAccident outpatientAccident = new DocumentGopHsOutpatientAccident();
		outpatientAccident.setOutpatientAccidentApproved(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentApproved()));
		outpatientAccident.setOutpatientAccidentDecline(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentDecline()));
		outpatientAccident
				.setOutpatientAccidentQty(requestGop.getOtherBenefit().getOutpatientAccident().getQty());
		outpatientAccident.setOutpatientAccidentSubmitted(
				checkNull(requestGop.getOtherBenefit().getOutpatientAccident().getOutpatientAccidentSubmitted()));
		requestBody.setOutpatientAccident(outpatientAccident);

		DocumentGopHsDialysisFee dialysisFee = new DocumentGopHsDialysisFee();
		dialysisFee
				.setDialysisFeeApproved(checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeApproved()));
		dialysisFee
				.setDialysisFeeDecline(checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeDecline()));
		dialysisFee.setDialysisFeeQty(requestGop.getOtherBenefit().getDialysisFee().getQty());
		dialysisFee.setDialysisFeeSubmitted(
				checkNull(requestGop.getOtherBenefit().getDialysisFee().getDialysisFeeSubmitted()));
		requestBody.setDialysisFee(dialysisFee);

		DocumentGopHsCancerTreatmentCost cancerTreatmentCost = new DocumentGopHsCancerTreatmentCost();
		cancerTreatmentCost.setCancerTreatmentCostApproved(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostApproved()));
		cancerTreatmentCost.setCancerTreatmentCostDecline(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostDecline()));
		cancerTreatmentCost
				.setCancerTreatmentCostQty(requestGop.getOtherBenefit().getCancerTreatmentCost().getQty());
		cancerTreatmentCost.setCancerTreatmentCostSubmitted(
				checkNull(requestGop.getOtherBenefit().getCancerTreatmentCost().getCancerTreatmentCostSubmitted()));
		requestBody.setCancerTreatmentCost(cancerTreatmentCost);

		DocumentGopHsPhysiotherapy physiotherapy = new DocumentGopHsPhysiotherapy();
		physiotherapy.setPhysiotherapyApproved(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapyApproved()));
		physiotherapy.setPhysiotherapyDecline(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapyDecline()));
		physiotherapy.setPhysiotherapyQty(requestGop.getOtherBenefit().getPhysiotherapy().getQty());
		physiotherapy.setPhysiotherapySubmitted(
				checkNull(requestGop.getOtherBenefit().getPhysiotherapy().getPhysiotherapySubmitted()));
		requestBody.setPhysiotherapy(physiotherapy);

		// The nurse fee row exists only in the outpatient body and follows the same
		// amount-normalised, quantity-raw rule.
		DocumentGopHsNurseFee nurseFee = new DocumentGopHsNurseFee();
		nurseFee.setNurseFeeApproved(checkNull(requestGop.getOtherBenefit().getNurseFee().getNurseFeeApproved()));
		nurseFee.setNurseFeeDecline(checkNull(requestGop.getOtherBenefit().getNurseFee().getNurseFeeDecline()));
		nurseFee.setNurseFeeQty(requestGop.getOtherBenefit().getNurseFee().getQty());
		nurseFee.setNurseFeeSubmitted(checkNull(requestGop.getOtherBenefit().getNurseFee().getNurseFeeSubmitted()));
		requestBody.setNurseFee(nurseFee);

		// The total amounts are read from the CostsApproved and CostsDecline getters but written
		// to the shorter TotalCostApproved and TotalCostDecline setters of the same
		// DocumentGopHsTotalCost type that the inpatient builder fills through the Costs setters.
		DocumentGopHsTotalCost totalCost = new DocumentGopHsTotalCost();
		totalCost.setTotalCostApproved(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostCostsApproved()));
		totalCost.setTotalCostDecline(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostCostsDecline()));
		totalCost.setTotalCostSubmitted(checkNull(requestGop.getOtherBenefit().getTotalCost().getTotalCostSubmitted()));
		requestBody.setTotalCost(totalCost);

		// The summary list holds before-inpatient rows, then after-inpatient rows, then filtered
		// physiotherapy rows, in that order. Limit, remaining and used are copied raw here,
		// without checkNull.
		DocumentGopHsSummaryBenefitCostArr summaryBenefitCostArr = new DocumentGopHsSummaryBenefitCostArr();
		List<DocumentGopHsSummaryBenefitCost> summaryBenefitCosts = new ArrayList<>();
		for (DocumentGopHsOutpatientBenefitSummary benefBeforeSumary : requestGop.getBenefitCostSummary()
				.getCostBeforeInpatient()) {
			DocumentGopHsSummaryBenefitCost summaryBenefitCost = new DocumentGopHsSummaryBenefitCost();
			summaryBenefitCost.setSummaryBenefitCostDesc("Biaya Sebelum Rawat Inap");
			summaryBenefitCost.setSummaryBenefitCostICDCode(benefBeforeSumary.getIcd());
			summaryBenefitCost.setSummaryBenefitCostICDDesc(benefBeforeSumary.getDiagnose());
			summaryBenefitCost.setSummaryBenefitCostLimit(benefBeforeSumary.getLimit());
			summaryBenefitCost.setSummaryBenefitCostRemaining(benefBeforeSumary.getRemains());
			summaryBenefitCost.setSummaryBenefitCostUsed(benefBeforeSumary.getUsed());
			summaryBenefitCosts.add(summaryBenefitCost);
		}

		for (DocumentGopHsOutpatientBenefitSummary benefAfterSumary : requestGop.getBenefitCostSummary()
				.getCostAfterInpatient()) {
			DocumentGopHsSummaryBenefitCost summaryBenefitCost = new DocumentGopHsSummaryBenefitCost();
			summaryBenefitCost.setSummaryBenefitCostDesc("Biaya Sesudah Rawat Inap");
			summaryBenefitCost.setSummaryBenefitCostICDCode(benefAfterSumary.getIcd());
			summaryBenefitCost.setSummaryBenefitCostICDDesc(benefAfterSumary.getDiagnose());
			summaryBenefitCost.setSummaryBenefitCostLimit(benefAfterSumary.getLimit());
			summaryBenefitCost.setSummaryBenefitCostRemaining(benefAfterSumary.getRemains());
			summaryBenefitCost.setSummaryBenefitCostUsed(benefAfterSumary.getUsed());
			summaryBenefitCosts.add(summaryBenefitCost);
		}

		for (DocumentGopHsOutpatientBenefitSummary physiotherapySummary : requestGop.getBenefitCostSummary()
				.getPhysiotherapy()) {
			// A physiotherapy row is skipped when its ICD is "", a single space, "0,00" or "0".
			// For example, ICD "0" adds nothing, while a real code adds a row. A null ICD passes
			// all four tests, because equalsIgnoreCase(null) is false, and still yields a row.
			if (!"".equalsIgnoreCase(physiotherapySummary.getIcd()) && !" ".equalsIgnoreCase(physiotherapySummary.getIcd())
					&& !"0,00".equalsIgnoreCase(physiotherapySummary.getIcd())
					&& !"0".equalsIgnoreCase(physiotherapySummary.getIcd())) {
				DocumentGopHsSummaryBenefitCost summaryBenefitCost = new DocumentGopHsSummaryBenefitCost();
				summaryBenefitCost.setSummaryBenefitCostDesc("Biaya Fisioterapi");
				summaryBenefitCost.setSummaryBenefitCostICDCode(physiotherapySummary.getIcd());
				summaryBenefitCost.setSummaryBenefitCostICDDesc(physiotherapySummary.getDiagnose());
				summaryBenefitCost.setSummaryBenefitCostLimit(physiotherapySummary.getLimit());
				summaryBenefitCost.setSummaryBenefitCostRemaining(physiotherapySummary.getRemains());
				summaryBenefitCost.setSummaryBenefitCostUsed(physiotherapySummary.getUsed());
				summaryBenefitCosts.add(summaryBenefitCost);
			}

		}

		summaryBenefitCostArr.setSummaryBenefitCost(summaryBenefitCosts);
		requestBody.setSummaryBenefitCostArr(summaryBenefitCostArr);

		DocumentGopHsSummarySurgeryCostArr summarySurgeryCostArr = new DocumentGopHsSummarySurgeryCostArr();
		List<DocumentGopHsSummarySurgeryCost> summarySurgeryCosts = new ArrayList<>();

		// One summary row is added for each of typeI to typeIV that is present, labelled "Type 1"
		// to "Type 4" in that fixed order. With only typeII and typeIV present, the list holds two
		// rows, "Type 2" then "Type 4".
		if (null != requestGop.getSurgeryCostSummary().getTypeI()) {
			DocumentGopHsSummarySurgeryCost summarySurgeryCost = new DocumentGopHsSummarySurgeryCost();
			summarySurgeryCost.setSummarySurgeryCostLimit(requestGop.getSurgeryCostSummary().getTypeI().getLimit());
			summarySurgeryCost.setSummarySurgeryCostQty(requestGop.getSurgeryCostSummary().getTypeI().getQty());
			summarySurgeryCost.setSummarySurgeryCostType("Type 1");
			summarySurgeryCost.setSummarySurgeryCostUsed(requestGop.getSurgeryCostSummary().getTypeI().getUsed());
			summarySurgeryCosts.add(summarySurgeryCost);
		}

		if (null != requestGop.getSurgeryCostSummary().getTypeII()) {
			DocumentGopHsSummarySurgeryCost summarySurgeryCost = new DocumentGopHsSummarySurgeryCost();
			summarySurgeryCost.setSummarySurgeryCostLimit(requestGop.getSurgeryCostSummary().getTypeII().getLimit());
			summarySurgeryCost.setSummarySurgeryCostQty(requestGop.getSurgeryCostSummary().getTypeII().getQty());
			summarySurgeryCost.setSummarySurgeryCostType("Type 2");
			summarySurgeryCost.setSummarySurgeryCostUsed(requestGop.getSurgeryCostSummary().getTypeII().getUsed());
			summarySurgeryCosts.add(summarySurgeryCost);
		}

		if (null != requestGop.getSurgeryCostSummary().getTypeIII()) {
			DocumentGopHsSummarySurgeryCost summarySurgeryCost = new DocumentGopHsSummarySurgeryCost();
			summarySurgeryCost.setSummarySurgeryCostLimit(requestGop.getSurgeryCostSummary().getTypeIII().getLimit());
			summarySurgeryCost.setSummarySurgeryCostQty(requestGop.getSurgeryCostSummary().getTypeIII().getQty());
			summarySurgeryCost.setSummarySurgeryCostType("Type 3");
			summarySurgeryCost.setSummarySurgeryCostUsed(requestGop.getSurgeryCostSummary().getTypeIII().getUsed());
			summarySurgeryCosts.add(summarySurgeryCost);
		}

		if (null != requestGop.getSurgeryCostSummary().getTypeIV()) {
			DocumentGopHsSummarySurgeryCost summarySurgeryCost = new DocumentGopHsSummarySurgeryCost();
			summarySurgeryCost.setSummarySurgeryCostLimit(requestGop.getSurgeryCostSummary().getTypeIV().getLimit());
			summarySurgeryCost.setSummarySurgeryCostQty(requestGop.getSurgeryCostSummary().getTypeIV().getQty());
			summarySurgeryCost.setSummarySurgeryCostType("Type 4");
			summarySurgeryCost.setSummarySurgeryCostUsed(requestGop.getSurgeryCostSummary().getTypeIV().getUsed());
			summarySurgeryCosts.add(summarySurgeryCost);
		}

		summarySurgeryCostArr.setSummarySurgeryCost(summarySurgeryCosts);
		requestBody.setSummarySurgeryCostArr(summarySurgeryCostArr);

		// counter mirrors the loop position, so get(counter) reads the same entry as surgery.
		// Names are matched to slots 1–4 ignoring case. If two entries share a type, the later one
		// replaces the earlier slot, and names matching none of the four are dropped. Here the
		// quantity also goes through checkNull, so a blank quantity becomes "0,00".
		int counter = 0;
		for (DocumentGopHsSurgeryCostReq surgery : requestGop.getSurgeryCost()) {

			if ("Surgical Type I"
					.equalsIgnoreCase(surgery.getSurgery())) {
				DocumentGopHsSurgeryCost1 surgeryCost1 = new DocumentGopHsSurgeryCost1();
				surgeryCost1.setSurgeryCostApproved1(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostApproved()));
				surgeryCost1
						.setSurgeryCostDecline1(checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostDecline()));
				surgeryCost1.setSurgeryCostQty1(checkNull(requestGop.getSurgeryCost().get(counter).getQty()));
				surgeryCost1.setSurgeryCostSubmitted1(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostSubmitted()));
				requestBody.setSurgeryCost1(surgeryCost1);
			} else if ("Surgical Type II"
					.equalsIgnoreCase(surgery.getSurgery())) {
				DocumentGopHsSurgeryCost2 surgeryCost2 = new DocumentGopHsSurgeryCost2();
				surgeryCost2.setSurgeryCostApproved2(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostApproved()));
				surgeryCost2
						.setSurgeryCostDecline2(checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostDecline()));
				surgeryCost2.setSurgeryCostQty2(checkNull(requestGop.getSurgeryCost().get(counter).getQty()));
				surgeryCost2.setSurgeryCostSubmitted2(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostSubmitted()));
				requestBody.setSurgeryCost2(surgeryCost2);
			} else if ("Surgical Type III"
					.equalsIgnoreCase(surgery.getSurgery())) {
				DocumentGopHsSurgeryCost3 surgeryCost3 = new DocumentGopHsSurgeryCost3();
				surgeryCost3.setSurgeryCostApproved3(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostApproved()));
				surgeryCost3
						.setSurgeryCostDecline3(checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostDecline()));
				surgeryCost3.setSurgeryCostQty3(checkNull(requestGop.getSurgeryCost().get(counter).getQty()));
				surgeryCost3.setSurgeryCostSubmitted3(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostSubmitted()));
				requestBody.setSurgeryCost3(surgeryCost3);
			} else if ("Surgical Type IV"
					.equalsIgnoreCase(surgery.getSurgery())) {
				DocumentGopHsSurgeryCost4 surgeryCost4 = new DocumentGopHsSurgeryCost4();
				surgeryCost4.setSurgeryCostApproved4(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostApproved()));
				surgeryCost4
						.setSurgeryCostDecline4(checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostDecline()));
				surgeryCost4.setSurgeryCostQty4(checkNull(requestGop.getSurgeryCost().get(counter).getQty()));
				surgeryCost4.setSurgeryCostSubmitted4(
						checkNull(requestGop.getSurgeryCost().get(counter).getSurgeryCostSubmitted()));
				requestBody.setSurgeryCost4(surgeryCost4);
			}
			counter++;
		}

		// The same footer as the inpatient builder: patient name, costNotGuarantee passed through,
		// and the staff field blanked for null or the text "null".
		requestBody.setPatient((null == query.getName() ? "" : query.getName()));
		
		requestBody.setCostNotGuarantee(requestGop.getCostNotGuarantee());
		
		requestBody.setHospitalizationStaff(query.getHospitalizationStaff() != null && !query
				.getHospitalizationStaff().equals("null") ? query.getHospitalizationStaff() : "");
		return requestBody;
	}

	/**
	 * Builds the inpatient GOP payload. It decodes the posted data, formats its amount maps and
	 * loads the case rows. It then reads life-assured fields and the hospital, and merges
	 * everything into the first case row, which becomes req's data. Only index 0 of each decoded
	 * reply array and of metaData is used, and metaData[0] is mutated in place. The query order
	 * matters: each new queryEntity call overwrites dbReply, so each reply is read before the next
	 * one is requested.
	 */
	@NonBlocking
	public static DocumentRequestDTO getGopBody(DocumentRequestDTO req, PmnDocument docRequest,
			StatelessFunction.Context inv, UploadDirectMetadata[] metaData, ParseContext ctx,
			DocumentReference reference, MetadataService metaServices, Timestamp timestamp) throws Exception {
		// Encoding and decoding again turns the untyped posted data into a typed DocumentGopData.
		// Fields the type does not declare are dropped by this step.
		String data = Json.encode(docRequest.getData());
		DocumentGopData dataReqLog = Json.decodeValue(data, DocumentGopData.class);

		log.info("data early {}", data);
		log.info("metaData[0] {}", Json.encode(metaData[0]));

		// Each cost map is replaced by a formatted copy from constructFormat. Maps that were null
		// stay null here and are turned into empty maps further down.
		dataReqLog.setRoom(constructFormat(dataReqLog.getRoom()));
		dataReqLog.setIntensiveUnitCost(constructFormat(dataReqLog.getIntensiveUnitCost()));
		dataReqLog.setSpecialistVisitFee(constructFormat(dataReqLog.getSpecialistVisitFee()));
		dataReqLog.setVisitCost(constructFormat(dataReqLog.getVisitCost()));
		dataReqLog.setVariousCost(constructFormat(dataReqLog.getVariousCost()));
		dataReqLog.setSurgeryCost(constructFormat(dataReqLog.getSurgeryCost()));
		dataReqLog.setCompanionFee(constructFormat(dataReqLog.getCompanionFee()));
		dataReqLog.setPhysiotherapy(constructFormat(dataReqLog.getPhysiotherapy()));
		dataReqLog.setOutpatientAccident(constructFormat(dataReqLog.getOutpatientAccident()));
		dataReqLog.setAmbulanceCost(constructFormat(dataReqLog.getAmbulanceCost()));
		dataReqLog.setDialysisFee(constructFormat(dataReqLog.getDialysisFee()));
		dataReqLog.setCancerTreatmentCost(constructFormat(dataReqLog.getCancerTreatmentCost()));
		dataReqLog.setBreastSurgery(constructFormat(dataReqLog.getBreastSurgery()));
		dataReqLog.setFacialReconstructionCost(constructFormat(dataReqLog.getFacialReconstructionCost()));
		dataReqLog.setFeeForDonor(constructFormat(dataReqLog.getFeeForDonor()));
		dataReqLog.setOtherCost(constructFormat(dataReqLog.getOtherCost()));
		dataReqLog.setTotalCost(constructFormat(dataReqLog.getTotalCost()));
		
		log.info("dataReqLog {}", Json.encode(dataReqLog));

		DocumentGopDataQuery[] gopQuery = null;
		DocumentGopRequest[] gopRequest = null;
		DocumentGopPatientInformation patientIdentity = new DocumentGopPatientInformation();

		Message<?> dbReply = null;

		log.info("-- START GET DATA GOP {} --", docRequest.getCaseId());
		// The case query runs first. Its body is decoded twice below, as query rows and as request
		// objects, so both views come from the same rows.
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_GOP,  new JsonObject().put("caseId", docRequest.getCaseId()));

		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.info("Return empty from {}  || caseId = {}  || {} ", TextUtil.removeScriptTags(QueryConstant.GENERATE_GOP), TextUtil.removeScriptTags(docRequest.getCaseId()), dbReply);

			req.setData(null);
			return req;
		}

		String gopDataFromCase = dbReply.getBodyAsString();
		log.info("--END GET DATA LOG : {}", gopDataFromCase);
		gopQuery = Json.decodeValue(gopDataFromCase, DocumentGopDataQuery[].class);

		log.info("gopQuery: {} -- {}", gopQuery[0], docRequest.getCaseId());
		// The same JSON decoded as DocumentGopRequest gives a starting request that already holds
		// every field the two types share. The code below then overwrites the provider, letter and
		// cost fields.
		gopRequest = Json.decodeValue(gopDataFromCase, DocumentGopRequest[].class);
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,  new JsonObject().put("caseId", docRequest.getCaseId()));
		log.info("GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE: {}", dbReply.getBodyAsString());
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Failed to get data costumer information for GOP with case id : {}, reply : [{}]",
					docRequest.getCaseId(), dbReply.getBodyAsString());
			req.setData(null);
			return req;
		}

		// Each read re-parses the reply body with JsonPath and takes fields of the la object in
		// the first row. A missing path makes the read throw, which leaves the method.
		String stateId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.stateId", String.class);
		String clientId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.clientNo", String.class);
		String dob = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.dob", String.class);
		// The hospital is looked up by the hospital code carried in metaData[0], not by anything
		// in the case rows.
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG,  new JsonObject().put("hospitalId", metaData[0].getHospital_Code()));
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Unable to find hospital info for hospitalId={}", metaData[0].getHospital_Code());
			req.setData(null);
			return req;
		}

		HospitalForLOG hosp[] = Json.decodeValue(dbReply.getBodyAsString(), HospitalForLOG[].class);

		gopRequest[0].setToProviderName(hosp[0].getToProviderName());
		gopRequest[0].setProviderPhone(hosp[0].getProviderPhone());
		gopRequest[0].setProviderAddress(hosp[0].getProviderAddress());

		// Same letter-date rule as the HS builders: the posted date is used unless it is null,
		// empty or "-", otherwise today's date.
		if (dataReqLog.getLetterDate() != null && !dataReqLog.getLetterDate().isEmpty()
				&& !"-".equals(dataReqLog.getLetterDate())) {

			gopRequest[0].setProviderDate(dataReqLog.getLetterDate());
		} else {

			gopRequest[0].setProviderDate(TimeUtil.toTimestampYyMmDd(new Date()));
		}

		// Here the provider time is parsed from the posted timestamp as ISO 8601, unlike the HS
		// builders, which use fromTimestampYyMmDdWithTime.
		Date d = TimeUtil.from8601(dataReqLog.getTimestamp());
		gopRequest[0].setProviderTime(TimeUtil.toStringHHmm(d));

		gopRequest[0].setProviderLetterNo(dataReqLog.getLetterNo());
		gopRequest[0].setMedicalAdvisor(dataReqLog.getStaffMedicalHotline());
		gopRequest[0].setCostNotGuarantee(dataReqLog.getCostNotGuarantee());
		// Every cost map falls back to an empty HashMap, so the generated data shows an empty
		// object rather than null for cost blocks that were not sent.
		gopRequest[0].setRoom(dataReqLog.getRoom() != null ? dataReqLog.getRoom() : new HashMap<>());
		gopRequest[0].setIntensiveUnitCost(dataReqLog.getIntensiveUnitCost() != null ? dataReqLog.getIntensiveUnitCost() : new HashMap<>());
		gopRequest[0].setVisitCost(dataReqLog.getVisitCost() != null ? dataReqLog.getVisitCost() : new HashMap<>());
		gopRequest[0].setVariousCost(dataReqLog.getVariousCost() != null ? dataReqLog.getVariousCost() : new HashMap<>());
		gopRequest[0].setSurgeryCost(dataReqLog.getSurgeryCost() != null ? dataReqLog.getSurgeryCost() : new HashMap<>());
		gopRequest[0].setCompanionFee(dataReqLog.getCompanionFee() != null ? dataReqLog.getCompanionFee() : new HashMap<>());
		gopRequest[0].setPhysiotherapy(dataReqLog.getPhysiotherapy() != null ? dataReqLog.getPhysiotherapy() : new HashMap<>());
		gopRequest[0].setOutpatientAccident(dataReqLog.getOutpatientAccident() != null ? dataReqLog.getOutpatientAccident() : new HashMap<>());
		gopRequest[0].setAmbulanceCost(dataReqLog.getAmbulanceCost() != null ? dataReqLog.getAmbulanceCost() : new HashMap<>());
		gopRequest[0].setDialysisFee(dataReqLog.getDialysisFee() != null ? dataReqLog.getDialysisFee() : new HashMap<>());
		gopRequest[0].setCancerTreatmentCost(dataReqLog.getCancerTreatmentCost() != null ? dataReqLog.getCancerTreatmentCost() : new HashMap<>());
		gopRequest[0].setBreastSurgery(dataReqLog.getBreastSurgery() != null ? dataReqLog.getBreastSurgery() : new HashMap<>());
		gopRequest[0].setFacialReconstructionCost(dataReqLog.getFacialReconstructionCost() != null ? dataReqLog.getFacialReconstructionCost() : new HashMap<>());
		gopRequest[0].setFeeForDonor(dataReqLog.getFeeForDonor() != null ? dataReqLog.getFeeForDonor() : new HashMap<>());
		gopRequest[0].setOtherCost(dataReqLog.getOtherCost() != null ? dataReqLog.getOtherCost() : new HashMap<>());
		gopRequest[0].setTotalCost(dataReqLog.getTotalCost() != null ? dataReqLog.getTotalCost() : new HashMap<>());
		gopRequest[0].setSpecialistVisitFee(dataReqLog.getSpecialistVisitFee() != null ? dataReqLog.getSpecialistVisitFee() : new HashMap<>());

		// An identity decoded from the case JSON is kept and extended. A new one is created only
		// when none came back, so constructRequest below always has an identity to write into.
		patientIdentity = gopRequest[0].getPatientIdentity() == null ? new DocumentGopPatientInformation()
				: gopRequest[0].getPatientIdentity();
		Date dobDate = TimeUtil.fromSimpleTime(dob);
		String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
		patientIdentity.setDob(dobFormat);
		patientIdentity.setStateId(stateId);
		
		gopRequest[0].setPatientIdentity(patientIdentity);
		// This call must follow setPatientIdentity because it writes through getPatientIdentity().
		// It also replaces the treatment section, using the posted doctor name and splitting the
		// posted up value into ICD code and description.
		gopRequest[0] = constructRequest(gopRequest[0], gopQuery[0], dataReqLog.getDoctorName(), dataReqLog.getUp());
		// The patient name is read only after constructRequest has filled it from the query row.
		gopRequest[0].setPatient(gopRequest[0].getPatientIdentity().getName());
		gopRequest[0].setUp(dataReqLog.getUp());
		// metaData[0] is updated before getMetaUpload is called below, so the encoded metadata
		// carries the life-assured date of birth, client number and name.
		metaData[0].setlA_DOB(dob);
		metaData[0].setlA_Number(clientId);
		metaData[0].setlA_Name(gopRequest[0].getPatientIdentity().getName());
		req.setReferences(reference);
		// Here data is the typed request object itself, while the outpatient and HS paths wrap
		// their result in a JsonObject.
		req.setData(gopRequest[0]);
		req.setType(docRequest.getType());

		// getMetaUpload receives null as its first argument and the plain GOP type constant. Its
		// result is JSON-encoded into req's metadata string.
		req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp,DocumentConstant.DOCREQ_TYPE_GOP)));
		log.info("gopRequest: {} metaDataLog: {} -- {}", gopRequest[0], req.getMetadata(), docRequest.getCaseId());
		return req;
	}

	/**
	 * Outpatient counterpart of getGopBody, with the same three lookups and the same early return
	 * with data null. It decodes into the outpatient request types and formats each cost map while
	 * copying it onto the first case row. When a letter date is sent, it also stores the current
	 * time of day, and it wraps the final data in a JsonObject.
	 */
	@NonBlocking
	public static DocumentRequestDTO getGopOutpatientBody(DocumentRequestDTO req, PmnDocument docRequest,
			StatelessFunction.Context inv, UploadDirectMetadata[] metaData, ParseContext ctx,
			DocumentReference reference, MetadataService metaServices, Timestamp timestamp) throws Exception {
		String data = Json.encode(docRequest.getData());
		DocumentGopOutpatientReq dataReqLog = Json.decodeValue(data, DocumentGopOutpatientReq.class);

		log.info("data early {}", data);
		log.info("metaData[0] {}", Json.encode(metaData[0]));

		dataReqLog.setCostAfterInpatient(dataReqLog.getCostAfterInpatient());
		dataReqLog.setCostBeforeInpatient(dataReqLog.getCostBeforeInpatient());	
		dataReqLog.setSurgeryCost(dataReqLog.getSurgeryCost());
		dataReqLog.setOutpatientAccident(dataReqLog.getOutpatientAccident());
		dataReqLog.setDialysisFee(dataReqLog.getDialysisFee());
		dataReqLog.setCancerTreatmentCost(dataReqLog.getCancerTreatmentCost());
		dataReqLog.setPhysiotherapy(dataReqLog.getPhysiotherapy());
		dataReqLog.setNurseFee(dataReqLog.getNurseFee());
		dataReqLog.setOutpatientCoverageArea(dataReqLog.getOutpatientCoverageArea());
		dataReqLog.setOtherCost(dataReqLog.getOtherCost());
		dataReqLog.setTotalCost(dataReqLog.getTotalCost());
		
		log.info("dataReqLog {}", Json.encode(dataReqLog));	

		DocumentGopDataQuery[] gopQuery = null;
		DocumentGopOutpatientBpmReq[] gopRequest = null;
		DocumentGopPatientInformation patientIdentity = new DocumentGopPatientInformation();

		Message<?> dbReply = null;

		log.info("-- START GET DATA GOP {} --", docRequest.getCaseId());
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_GOP,  new JsonObject().put("caseId", docRequest.getCaseId()));

		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.info("Return empty from {}  || caseId = {}  || {} ", TextUtil.removeScriptTags(QueryConstant.GENERATE_GOP), TextUtil.removeScriptTags(docRequest.getCaseId()), dbReply);

			req.setData(null);
			return req;
		}

		String gopDataFromCase = dbReply.getBodyAsString();
		log.info("--END GET DATA LOG : {}", gopDataFromCase);
		gopQuery = Json.decodeValue(gopDataFromCase, DocumentGopDataQuery[].class);

		log.info("gopQuery: {} -- {}", gopQuery[0], docRequest.getCaseId());
		// The case rows are decoded a second time as the outpatient request type, so the fields it
		// shares with the query rows are already present before the code below overwrites them.
		gopRequest = Json.decodeValue(gopDataFromCase, DocumentGopOutpatientBpmReq[].class);
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,  new JsonObject().put("caseId", docRequest.getCaseId()));
		log.info("GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE: {}", dbReply.getBodyAsString());
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Failed to get data costumer information for GOP with case id : {}, reply : [{}]",
					docRequest.getCaseId(), dbReply.getBodyAsString());
			req.setData(null);
			return req;
		}

		String stateId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.stateId", String.class);
		String clientId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.clientNo", String.class);
		String dob = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.dob", String.class);
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG, new JsonObject().put("hospitalId", metaData[0].getHospital_Code()));
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Unable to find hospital info for hospitalId={}", metaData[0].getHospital_Code());
			req.setData(null);
			return req;
		}

		HospitalForLOG hosp[] = Json.decodeValue(dbReply.getBodyAsString(), HospitalForLOG[].class);

		gopRequest[0].setToProviderName(hosp[0].getToProviderName());
		gopRequest[0].setProviderPhone(hosp[0].getProviderPhone());
		gopRequest[0].setProviderAddress(hosp[0].getProviderAddress());

		if (dataReqLog.getLetterDate() != null && !dataReqLog.getLetterDate().isEmpty()
				&& !"-".equals(dataReqLog.getLetterDate())) {
			
			// The time-of-day part of the current timestamp is stored. The string is split on
			// spaces, and the first eight characters of the second token are kept, so a second
			// token of 14:05:33.120 becomes 14:05:33. A string without a space, or with a shorter
			// second token, throws.
			String timeStampNow = TimeUtil.getCurrentTimeStamp();
			String [] arryDate = timeStampNow.split(" ");
			
			gopRequest[0].setProviderDate(dataReqLog.getLetterDate());
			gopRequest[0].setTimestamp(arryDate[1].substring(0, 8));
		} else {

			gopRequest[0].setProviderDate(TimeUtil.toTimestampYyMmDd(new Date()));
		}

		Date d = TimeUtil.from8601(dataReqLog.getTimestamp());
		gopRequest[0].setProviderTime(TimeUtil.toStringHHmm(d));

		gopRequest[0].setProviderLetterNo(dataReqLog.getLetterNo());
		gopRequest[0].setCostNotGuarantee(dataReqLog.getCostNotGuarantee());
		
		// constructFormat is reached only for non-null maps here.
		gopRequest[0].setCostBeforeInpatient(dataReqLog.getCostBeforeInpatient() != null ? constructFormat(dataReqLog.getCostBeforeInpatient()) : new HashMap<>());
		gopRequest[0].setCostAfterInpatient(dataReqLog.getCostAfterInpatient() != null ? constructFormat(dataReqLog.getCostAfterInpatient()) : new HashMap<>());
		gopRequest[0].setSurgeryCost(dataReqLog.getSurgeryCost() != null ? constructFormat(dataReqLog.getSurgeryCost()) : new HashMap<>());
		gopRequest[0].setPhysiotherapy(dataReqLog.getPhysiotherapy() != null ? constructFormat(dataReqLog.getPhysiotherapy()) : new HashMap<>());
		gopRequest[0].setOutpatientAccident(dataReqLog.getOutpatientAccident() != null ? constructFormat(dataReqLog.getOutpatientAccident()) : new HashMap<>());
		gopRequest[0].setDialysisFee(dataReqLog.getDialysisFee() != null ? constructFormat(dataReqLog.getDialysisFee()) : new HashMap<>());
		gopRequest[0].setCancerTreatmentCost(dataReqLog.getCancerTreatmentCost() != null ? constructFormat(dataReqLog.getCancerTreatmentCost()) : new HashMap<>());
		gopRequest[0].setOtherCost(dataReqLog.getOtherCost() != null ? constructFormat(dataReqLog.getOtherCost()) : new HashMap<>());
		gopRequest[0].setTotalCost(dataReqLog.getTotalCost() != null ? constructFormat(dataReqLog.getTotalCost()) : new HashMap<>());
		// Nurse fee and coverage area use the reversed ternary with the same effect: an empty map
		// when absent, a formatted copy otherwise.
		gopRequest[0].setNurseFee(null == dataReqLog.getNurseFee() ? new HashMap<>() : constructFormat(dataReqLog.getNurseFee())); 
		gopRequest[0].setOutpatientCoverageArea(null == dataReqLog.getOutpatientCoverageArea() ? new HashMap<>() : constructFormat(dataReqLog.getOutpatientCoverageArea())); 

		// As in getGopBody, an identity decoded from the case rows is reused, so that the
		// outpatient constructRequest can write into it.
		patientIdentity = gopRequest[0].getPatientIdentity() == null ? new DocumentGopPatientInformation()
				: gopRequest[0].getPatientIdentity();
		Date dobDate = TimeUtil.fromSimpleTime(dob);
		String dobFormat = TimeUtil.toStringddMMMyyyyDash(dobDate);
		patientIdentity.setDob(dobFormat);
		patientIdentity.setStateId(stateId);
		
		gopRequest[0].setPatientIdentity(patientIdentity);
		gopRequest[0].getTreatmentInformation().setDoctorName(gopQuery[0].getDoctorName());
		gopRequest[0].getTreatmentInformation().setIcdX(gopQuery[0].getIcdX());
		// The outpatient overload fills the identity and installs a new treatment section. That
		// section gets the posted doctor name and keeps the whole up string as icdX when it is
		// non-empty. The benefit is fixed to "Rawat Jalan".
		gopRequest[0] = constructRequest(gopRequest[0], gopQuery[0], dataReqLog.getDoctorName(), dataReqLog.getUp());
		gopRequest[0].setUp(dataReqLog.getUp());
		metaData[0].setlA_DOB(dob);
		metaData[0].setlA_Number(clientId);
		metaData[0].setlA_Name(gopRequest[0].getPatientIdentity().getName());
		req.setReferences(reference);
		// The request is encoded and wrapped as a JsonObject, so req's data holds JSON rather than
		// the typed object.
		req.setData(new JsonObject(Json.encode(gopRequest[0])));
		req.setType(docRequest.getType());

		// Metadata is built with the outpatient GOP type constant, after metaData[0] has received
		// the life-assured values just above.
		req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp,DocumentConstant.DOQREQ_GOP_OUTPATIENT)));
		log.info("gopRequest: {} metaDataLog: {} -- {}", gopRequest[0], req.getMetadata(), docRequest.getCaseId());
		
		return req;
	}

	/**
	 * Returns a new map with the same keys, each value passed through
	 * CurrencyUtil.getCurrencyToRupiahWithDec; the input map is not changed. A null map gives
	 * null. The result is a HashMap, so key order is not kept.
	 */
	@NonBlocking
	private static Map<String,String> constructFormat (Map<String,String> data)
	{
		if (data == null) {
			return null;
		}
		Map<String,String> result = new HashMap<String, String>();
		for (Map.Entry<String,String> d : data.entrySet()) {
			 String key = d.getKey();
			 String value = CurrencyUtil.getCurrencyToRupiahWithDec(d.getValue(),false);
			 
			 result.put(key, value);		   
		}
		return result;
	}
	
	/**
	 * Builds the HS payload. Unlike the other two entry points, it reads the life-assured data
	 * before the case rows, then looks up the hospital, and then picks a builder by document type.
	 * A type equal to the first entry of DOCREQ_TYPE_GOP_HS gets the inpatient builder; every
	 * other type gets the outpatient builder together with an estimated-billing lookup. Metadata
	 * is always built with DOCREQ_TYPE_GOP_HS, whichever branch ran.
	 */
	@NonBlocking
	public static DocumentRequestDTO getBodyGopHs(DocumentRequestDTO req, PmnDocument docRequest, StatelessFunction.Context inv,
			UploadDirectMetadata[] metaData, ParseContext ctx, DocumentReference reference, MetadataService metaServices, Timestamp timestamp)
			throws Exception {

		// Both bodies are created up front, but only the one matching the document type is filled
		// and sent.
		DocumentGopHsGenerateReq gopGenerateRequest = new DocumentGopHsGenerateReq();
		DocumentGopHsGenerateOutpatientReq gopGenerateOutpatientRequest = new DocumentGopHsGenerateOutpatientReq();
		Message<?> dbReply = null;

		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE,  new JsonObject().put("caseId", docRequest.getCaseId()));
		log.info("GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE: {}", dbReply.getBodyAsString());
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Failed to get data costumer information for GOP HS with case id : {}, reply : [{}]",
					docRequest.getCaseId(), dbReply.getBodyAsString());
			req.setData(null);
			return req;
		}

		String stateId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.stateId", String.class);
		String clientId = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.clientNo", String.class);
		String dob = ctx.parse(dbReply.getBodyAsString()).read("$[0].la.dob", String.class);

		// The case query runs second here. Its body is kept as text and decoded into query rows
		// only after the hospital lookup succeeds.
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GENERATE_GOP,  new JsonObject().put("caseId", docRequest.getCaseId()));
		
		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.info("Return empty from {}  || caseId = {}  || {} ", TextUtil.removeScriptTags(QueryConstant.GENERATE_GOP), TextUtil.removeScriptTags(docRequest.getCaseId()), dbReply);
			req.setData(null);
			return req;
		}

		String gopDataFromCase = dbReply.getBodyAsString();
		log.info("--END GET DATA LOG : {}", gopDataFromCase);

		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_FOR_LOG,  new JsonObject().put("hospitalId", metaData[0].getHospital_Code()));

		if (DataEntityHelperPrutopia.isNull(dbReply)) {
			log.error("Unable to find hospital info for hospitalId={}", metaData[0].getHospital_Code());
			req.setData(null);
			return req;
		}

		HospitalForLOG hosp[] = Json.decodeValue(dbReply.getBodyAsString(), HospitalForLOG[].class);

		DocumentGopDataQuery[] gopQuery = null;
		gopQuery = Json.decodeValue(gopDataFromCase, DocumentGopDataQuery[].class);

		log.info("--DOC REQUEST - GET DATA : {}", docRequest.getData());

		// The type is compared, ignoring case, with the first array entry only. Any other value,
		// including other entries of the same array, falls to the outpatient branch.
		if (DocumentConstant.DOCREQ_TYPE_GOP_HS[0]
				.equalsIgnoreCase(docRequest.getType())) {
			// The posted data is re-decoded as the inpatient HS request, so only the fields that
			// type declares reach contructBodyGopHs.
			DocumentGopHsInpatientReq dataReqGop = Json.decodeValue(Json.encode(docRequest.getData()), DocumentGopHsInpatientReq.class);
			
			gopGenerateRequest = contructBodyGopHs(gopGenerateRequest, dataReqGop, gopQuery[0], dob, stateId, hosp[0]);
			// The built body is encoded and wrapped as a JsonObject for req's data, and the
			// life-assured name for the metadata is then taken from the identity the builder
			// filled.
			req.setData(new JsonObject(Json.encode(gopGenerateRequest)));

			metaData[0].setlA_Name(gopGenerateRequest.getPatientIdentity().getName());
		} else {

			Message<?> dbReplyTotalBilling = DataEntityHelperPrutopia.queryEntity(inv,
					QueryConstant.GET_OUTPATIENT_ESTMATED_AMOUNT,
					new JsonObject().put("caseId", docRequest.getCaseId()));
			log.info("Reply case outpatient billing : {}", dbReplyTotalBilling.getBodyAsString());

			// totalBilling stays "0" when the reply body is null, empty or "[]". Otherwise it is
			// read from the first row, and it is formatted with decimals before being passed to
			// the outpatient builder as costEstimation.
			String totalBilling = "0";
			if (dbReplyTotalBilling.getBodyAsString() != null && !dbReplyTotalBilling.getBodyAsString().isEmpty() && !dbReplyTotalBilling.getBodyAsString().equalsIgnoreCase("[]")) {
				totalBilling = ctx.parse(dbReplyTotalBilling.getBodyAsString()).read("$[0].totalBilling", String.class);
			}

			// The posted data is decoded as the outpatient HS request. Its nested benefit and
			// summary blocks must all be present, because contructBodyGopHsOutpatient dereferences
			// them directly.
			DocumentGopHsReq dataReqGop = Json.decodeValue(Json.encode(docRequest.getData()), DocumentGopHsReq.class);
			gopGenerateOutpatientRequest = contructBodyGopHsOutpatient(gopGenerateOutpatientRequest, dataReqGop, gopQuery[0], dob, stateId, hosp[0], CurrencyUtil.getCurrencyToRupiahWithDec(totalBilling,false));
			req.setData(new JsonObject(Json.encode(gopGenerateOutpatientRequest)));

			metaData[0].setlA_Name(gopGenerateOutpatientRequest.getPatientIdentity().getName());
		}

		// These metadata fields are shared by both branches. The name was already set inside the
		// branch from the built identity, so all three life-assured fields are in place before
		// getMetaUpload runs.
		metaData[0].setlA_DOB(dob);
		metaData[0].setlA_Number(clientId);
		req.setReferences(reference);
		req.setType(docRequest.getType());
		req.setMetadata(Json.encode(metaServices.getMetaUpload(null, docRequest, metaData[0], timestamp, DocumentConstant.DOCREQ_TYPE_GOP_HS)));
	
		return req;
	}

	// Blank or zero amounts are shown as "0,00".
	@NonBlocking
	private static String checkNull(String requestData) {
		// Null, "", "0" and "0.00" all become "0,00", and anything else is returned unchanged. So
		// "150.000,00" stays as it is, and a single space is also returned as is, because only the
		// exact empty string is treated as blank.
		return (null == requestData || ""
				.equalsIgnoreCase(requestData)) ? "0,00"
						: ("0".equalsIgnoreCase(requestData)
								|| "0.00".equalsIgnoreCase(requestData)) ? "0,00"
										: requestData;
	}
}
