/*
 * Parses each JSON billing message and builds a BillingInfo. The result has a summary of totals
 * and a detail array with one entry per diagnosis, each holding benefits, surgeries, a doctor and
 * lab codes. Missing fields are replaced by defaults. For every non-empty message, one list of
 * three Couchbase commands is emitted against a document keyed from the case id. open must run
 * first because it creates the JSON mapper and the meter that flatMap and getListCommand use.
 */
package id.co.galnotia.pmn.event.job.function;

import com.couchbase.client.deps.com.fasterxml.jackson.databind.ObjectMapper;
import com.couchbase.client.java.document.json.JsonArray;
import com.couchbase.client.java.document.json.JsonObject;

import id.co.galnotia.pmn.event.job.constant.Constant;
import id.co.galnotia.pmn.event.job.model.CouchbaseCommand;
import id.co.galnotia.pmn.model.pmncase.monitoring.AdditionalDiagnose;
import id.co.galnotia.pmn.model.pmncase.monitoring.Benefit;
import id.co.galnotia.pmn.model.pmncase.monitoring.BillingInfo;
import id.co.galnotia.pmn.model.pmncase.monitoring.BillingInfoDetail;
import id.co.galnotia.pmn.model.pmncase.monitoring.BillingInfoSummary;
import id.co.galnotia.pmn.model.pmncase.monitoring.Doctor;
import id.co.galnotia.pmn.model.pmncase.monitoring.LabDiagnostic;
import id.co.galnotia.pmn.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.flink.api.common.functions.RichFlatMapFunction;
import org.apache.flink.api.java.utils.ParameterTool;
import org.apache.flink.configuration.Configuration;
import org.apache.flink.metrics.Meter;
import org.apache.flink.metrics.MeterView;
import org.apache.flink.util.Collector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes one raw JSON string and emits at most one List of commands per message.
 */
public class UpdateBillingInfoFunction extends RichFlatMapFunction<String, List<CouchbaseCommand>> {

	private static final long serialVersionUID = 1L;
	private Logger log = LoggerFactory.getLogger(UpdateBillingInfoFunction.class);
	/**
	 * Transient and created in open. It reports the rate of received messages averaged over a
	 * 10-second window.
	 */
	private transient Meter mMeter;
	/**
	 * Created in open for each parallel instance and used only to serialize the summary and detail
	 * to JSON strings.
	 */
	private ObjectMapper mObjectMapper;

	// only executed once
	@Override
	public void open(Configuration parameters) throws Exception {
		log.info("Opening.... {}", UpdateBillingInfoFunction.class.getCanonicalName());
		mObjectMapper = new ObjectMapper();
		ParameterTool params = (ParameterTool) getRuntimeContext().getExecutionConfig().getGlobalJobParameters();

		// Registered as "string-to-string" in this operator's metric group.
		mMeter = getRuntimeContext().getMetricGroup().meter("string-to-string", new MeterView(10));
	}

	@Override
	public void flatMap(String value, Collector<List<CouchbaseCommand>> out) throws Exception {
		log.info("Receiving: {}", value);
		// Marked before the empty check, so null and empty messages also count toward the rate.
		mMeter.markEvent();
		// Such a message produces no output, so nothing is written to Couchbase for it.
		if (null == value || value.isEmpty()) {
			return;
		}

		// Malformed JSON makes fromJson throw, and the exception leaves flatMap.
		JsonObject newData = JsonObject.fromJson(value);
		// document key is the prefix plus the third "::" segment of the case id
		String metaIdPmnBillingInfo = Constant.PMN_BILLING_INFO_PREFIX + newData.getString("caseId").split("::")[2];

		BillingInfo billingInfo = new BillingInfo();
		billingInfo.setCaseId(newData.getString("caseId")); // string
		billingInfo.setId(metaIdPmnBillingInfo);

		// summary
		BillingInfoSummary billingInfoSummary = new BillingInfoSummary();
		// A missing claimPaid object is swapped for an empty one, so each of the four totals below
		// falls back to 0.0. The paid total is read from a field also named claimPaid inside that
		// object.
		JsonObject summary = (newData.getObject("claimPaid") != null) ? newData.getObject("claimPaid")
				: JsonObject.create(); // payo: claimPaid (obj)@ cb: summary
										// (obj)
		billingInfoSummary
				.setTotalAmountPaid((summary.getDouble("claimPaid") != null) ? summary.getDouble("claimPaid") : 0.0); // payo:
																														// claimPaid
																														// (double)@
																														// cb:
																														// totalAmountPaid
																														// (double)
		billingInfoSummary.setTotalAmountDeclined(
				(summary.getDouble("claimDecline") != null) ? summary.getDouble("claimDecline") : 0.0); // payo:
																										// claimDecline
																										// (double)
																										// @cb:
																										// totalAmountDeclined
																										// (double)
		billingInfoSummary
				.setTotalAmountClaimed((summary.getDouble("claimSubmit") != null) ? summary.getDouble("claimSubmit") : 0.0); // payo:
																														// claimSubmit
																														// (double)@
																														// cb:
																														// totalAmountClaimed
																														// (double)
		billingInfoSummary.setTotalPersonalFee(
				(summary.getDouble("personalFee") != null) ? summary.getDouble("personalFee") : 0.0); // payo:
																									// personalFee
																									// (double)@ cb:
																									// totalPersonalFee
																									// (double)

		// detail
		BillingInfoDetail[] billingInfoDetail = {};
		// Starts from an empty list. toArray on a zero-length array later returns a new array
		// sized to the list.
		List<BillingInfoDetail> bid = new ArrayList<BillingInfoDetail>(Arrays.asList(billingInfoDetail));
		// Without a diagnose array the loop does not run, and detail becomes an empty array, which
		// serializes as "[]".
		JsonArray arrSourceBillingInfoDetail = (newData.getArray("diagnose") != null) ? newData.getArray("diagnose")
				: JsonArray.create(); // payo: diagnose (array)@ cb: detail
										// (list)
		for (int i = 0; i < arrSourceBillingInfoDetail.size(); i++) {
			// Each diagnose element becomes one detail entry, in the same order. Missing text
			// fields become "" and missing numbers become 0.0 or 0.
			BillingInfoDetail biDetail = new BillingInfoDetail();
			JsonObject dataBillingInfoDetail = arrSourceBillingInfoDetail.getObject(i);
			biDetail.setIcd10((dataBillingInfoDetail.getString("icdCode") != null)
					? dataBillingInfoDetail.getString("icdCode") : ""); // payo:
																		// icdCode
																		// @ cb:
																		// icd10
			biDetail.setIcdSequence((dataBillingInfoDetail.getString("icdSequence") != null)
					? dataBillingInfoDetail.getString("icdSequence") : ""); // payo:
																			// icdSequence
																			// @
																			// cb:
																			// icdSequence
			biDetail.setIcd10Name((dataBillingInfoDetail.getString("diagnosisType") != null)
					? dataBillingInfoDetail.getString("diagnosisType") : ""); // payo:
																				// diagnosisType
																				// @
																				// cb:
																				// icd10name
			if (dataBillingInfoDetail.getString("symptonDate1") != null
					&& !dataBillingInfoDetail.getString("symptonDate1").isEmpty()) {
				// The value is parsed as month-day-year, formatted as year-month-day text, and
				// parsed back. When symptonDate1 is absent or empty, dateFirstSymtomp is left
				// unset.
				Date inMmDdYy = TimeUtil.fromTimestampMmDdYy(dataBillingInfoDetail.getString("symptonDate1"));
				biDetail.setDateFirstSymtomp(TimeUtil.fromTimestampYyMmDd(TimeUtil.toTimestampYyMmDd(inMmDdYy))); // payo:
																													// symptonDate1
																													// @
																													// cb:
																													// dateFirstSymtomp
			}
			// benefit
			Benefit[] arrBenefit = {};
			// The benefits collected here belong only to the current diagnose element; the list is
			// rebuilt for every i.
			List<Benefit> listBenefit = new ArrayList<Benefit>(Arrays.asList(arrBenefit));
			JsonArray arrSourceBenefit = (dataBillingInfoDetail.getArray("benefitClaim") != null)
					? dataBillingInfoDetail.getArray("benefitClaim") : JsonArray.create(); // payo:
																							// benefitClaim
																							// @
																							// cb:
																							// detail.benefit
			for (int j = 0; j < arrSourceBenefit.size(); j++) {
				// Each benefitClaim element maps to one Benefit. The amount fields default to 0.0,
				// and qty and prorationFactor default to 0.
				Benefit benefit = new Benefit();
				JsonObject dataBenefit = arrSourceBenefit.getObject(j);
				benefit.setCode((dataBenefit.getString("benefitCode") != null) ? dataBenefit.getString("benefitCode")
						: ""); // payo:
								// benefitClaim.benefitCode
								// @ cb:
								// detail.benefit.code
				benefit.setClaimed(
						(dataBenefit.getDouble("totalClaimSubmit") != null) ? dataBenefit.getDouble("totalClaimSubmit")
								: 0.0);
				// payo:
				// benefitClaim.totalClaimSubmit
				// @ cb:
				// detail.benefit.claimed
				benefit.setDecline(
						(dataBenefit.getDouble("totalClaimDecline") != null) ? dataBenefit.getDouble("totalClaimDecline")
								: 0.0);
				// payo:
				// benefitClaim.totalClaimDecline
				// @ cb:
				// detail.benefit.decline
				benefit.setName(
						(dataBenefit.getString("benefitDescription") != null) ? dataBenefit.getString("benefitDescription")
								: ""); // payo: benefitClaim.benefitDescription @ cb: detail.benefit.name
				benefit.setPaid(
						(dataBenefit.getDouble("totalClaimPaid") != null) ? dataBenefit.getDouble("totalClaimPaid")
								: 0.0);
				// payo:
				// benefitClaim.totalClaimPaid
				// @ cb:
				// detail.benefit.paid
				benefit.setQuantity((dataBenefit.getInt("qty") != null) ? dataBenefit.getInt("qty") : 0); // payo:
																											// benefitClaim.qty
																											// @
																											// cb:
																											// detail.benefit.quantity
				benefit.setProrationFactor((dataBenefit.getInt("prorationFactor") != null)
						? dataBenefit.getInt("prorationFactor") : 0); // payo:
																		// benefitClaim.prorationFactor
																		// @
																		// cb:
																		// detail.benefit.prorationFActor
				benefit.setUnpaidDowngradePlanAmount(
						(dataBenefit.getDouble("unPaidDownGradeClaim") != null) ? dataBenefit.getDouble("unPaidDownGradeClaim")
								: 0.0); // payo:
										// benefitClaim.unPaidDownGradeClaim
										// @
										// cb:
										// detail.benefit.unpaidDowngradePlanAmount
				listBenefit.add(benefit);
			}
			// Reassigned to the filled array, which has one slot per collected benefit.
			arrBenefit = listBenefit.toArray(arrBenefit);
			biDetail.setBenefit(arrBenefit);// cb: detail.benefit

			// additionaldiagnose []
			AdditionalDiagnose[] arrAdditionalDiagnose = {};
			List<AdditionalDiagnose> listAdditionalDiagnose = new ArrayList<AdditionalDiagnose>(
					Arrays.asList(arrAdditionalDiagnose));
			// Surgery entries from the payload are mapped into AdditionalDiagnose objects.
			JsonArray arrSourceAdditionalDiagnose = (dataBillingInfoDetail.getArray("surgery") != null)
					? dataBillingInfoDetail.getArray("surgery") : JsonArray.create();
			for (int k = 0; k < arrSourceAdditionalDiagnose.size(); k++) {
				AdditionalDiagnose additionalDiagnose = new AdditionalDiagnose();
				JsonObject dataAdditionalDiagnose = arrSourceAdditionalDiagnose.getObject(k);
				additionalDiagnose
						.setCode((dataAdditionalDiagnose.getString("surgeryCode") != null)
								? dataAdditionalDiagnose.getString("surgeryCode") : ""); // payo:
																							// surgery.surgeryCode
																							// @
																							// cb:
																							// detail.additionalDiagnose.code
				additionalDiagnose.setDescription(
						(dataAdditionalDiagnose.getString("surgeryRemark") != null) ? dataAdditionalDiagnose.getString("surgeryRemark")
								: ""); // payo:
										// surgery.surgeryRemark
										// @ cb:
										// detail.additionalDiagnose.description
				additionalDiagnose.setName((dataAdditionalDiagnose.getString("surgeryDesc") != null)
						? dataAdditionalDiagnose.getString("surgeryDesc") : ""); // payo:
																					// surgery.surgeryDesc
																					// @
																					// cb:
																					// detail.additionalDiagnose.name
				additionalDiagnose.setType((dataAdditionalDiagnose.getString("surgeryType") != null)
						? dataAdditionalDiagnose.getString("surgeryType") : ""); // payo:
																					// surgery.surgeryType
																					// @
																					// cb:
																					// detail.additionalDiagnose.type
				listAdditionalDiagnose.add(additionalDiagnose);
			}
			// Gives an empty array, not null, when there is no surgery array.
			arrAdditionalDiagnose = listAdditionalDiagnose.toArray(arrAdditionalDiagnose);
			biDetail.setAdditionalDiagnose(arrAdditionalDiagnose);

			// The doctor is attached only when the dokter object has at least one key. Otherwise
			// setDoctor is never called for this entry.
			Doctor doctor = new Doctor();
			JsonObject dataDoctor = (dataBillingInfoDetail.getObject("dokter") != null)
					? dataBillingInfoDetail.getObject("dokter") : JsonObject.create(); // payo:
																						// dokter
																						// @
																						// cb:
																						// detail.doctor
			if (!dataDoctor.isEmpty()) {
				doctor.setCode((dataDoctor.getString("dokterCode") != null) ? dataDoctor.getString("dokterCode") : "");
				// payo: dokterCode @ cb: detail.doctor.code
				doctor.setLicense(
						(dataDoctor.getString("dokterLicense") != null) ? dataDoctor.getString("dokterLicense") : "");
				// payo: dokterLicense @ cb: detail.doctor.license
				doctor.setName((dataDoctor.getString("dokterName") != null) ? dataDoctor.getString("dokterName") : "");
				// payo: dokterName @ cb: detail.doctor.name
				doctor.setSpeciality(
						(dataDoctor.getString("dokterSpeciality") != null) ? dataDoctor.getString("dokterSpeciality") : "");
				// payo: dokterSpeciality @ cb:
				// detail.doctor.speciality
				biDetail.setDoctor(doctor);
			}
			// medicalEvacFlag is set for every entry, as "" when it is absent.
			biDetail.setMedicalEvacFlag(
					(dataBillingInfoDetail.getString("medicalEvacFlag") != null) ? dataBillingInfoDetail.getString("medicalEvacFlag")
							: "");
			// payo: medicalEvacFlag @ cb:
			// detail.medicalEvacFlag
			// labDiagnostic []
			LabDiagnostic[] arrLabDiagnostic = {};
			List<LabDiagnostic> listLabDiagnostic = new ArrayList<LabDiagnostic>(Arrays.asList(arrLabDiagnostic));
			JsonArray arrSourceLabDiagnostic = (dataBillingInfoDetail.getArray("labDiagnostic") != null)
					? dataBillingInfoDetail.getArray("labDiagnostic") : JsonArray.create();
			for (int l = 0; l < arrSourceLabDiagnostic.size(); l++) {
				LabDiagnostic labDiagnostic = new LabDiagnostic();
				JsonObject dataLabDiagnostic = arrSourceLabDiagnostic.getObject(l);
				// Only the code field of each lab diagnostic is copied.
				labDiagnostic.setCode((dataLabDiagnostic.getString("code") != null) ? dataLabDiagnostic.getString("code")
						: ""); // payo: labDiagnostic.code @ cb:
						// detail.labDiagnostic.code
				listLabDiagnostic.add(labDiagnostic);
			}
			arrLabDiagnostic = listLabDiagnostic.toArray(arrLabDiagnostic);
			biDetail.setLabDiagnostic(arrLabDiagnostic);
			// Added after all nested arrays are filled, so the entry is complete.
			bid.add(biDetail);

		}
		// Turns the list into the array stored on BillingInfo, with one element per diagnose
		// entry.
		billingInfoDetail = bid.toArray(billingInfoDetail);

		billingInfo.setSummary(billingInfoSummary);
		billingInfo.setDetail(billingInfoDetail);
		List<CouchbaseCommand> cbCommand = getListCommand(billingInfo);

		// All commands for one message travel as a single element, so the sink receives them
		// together.
		out.collect(cbCommand);

	}

	@Override
	public void close() throws Exception {
		// Only logs before delegating; the mapper and meter need no explicit release.
		log.info("Closing.... {}", UpdateBillingInfoFunction.class.getCanonicalName());
		super.close();
	}

	/**
	 * Builds three commands that all target billingInfo's id. The summary and modifiedAt commands
	 * carry the upsert code, and the detail command carries the append-array code.
	 */
	private ArrayList<CouchbaseCommand> getListCommand(BillingInfo billingInfo) throws Exception {
		ArrayList<CouchbaseCommand> cbCommand = new ArrayList<CouchbaseCommand>();

		CouchbaseCommand cbCommandUpdateSummary = new CouchbaseCommand();
		// The summary is serialized to a JSON string and tagged JSONOBJECT, so the sink can
		// rebuild it as an object.
		cbCommandUpdateSummary.setCouchBasebCommand(Constant.COUCHBASE_COMMAND_UPSERT, billingInfo.getId(),
				Constant.PATH_SUMMARY,
				mObjectMapper.writeValueAsString(billingInfo.getSummary()), CouchbaseCommand.DataType.JSONOBJECT);

		CouchbaseCommand cbCommandUpdateDetail = new CouchbaseCommand();
		// The whole detail array is serialized as one JSON string tagged JSONARRAY; with no
		// diagnose entries it is "[]".
		cbCommandUpdateDetail.setCouchBasebCommand(Constant.COUCHBASE_COMMAND_APPEND_ARRAY, billingInfo.getId(),
				Constant.PATH_DETAIL,
				mObjectMapper.writeValueAsString(billingInfo.getDetail()), CouchbaseCommand.DataType.JSONARRAY);

		CouchbaseCommand cbCommandUpdateModifiedAt = new CouchbaseCommand();
		// modifiedAt records when this function processed the message, not a time taken from the
		// payload.
		cbCommandUpdateModifiedAt.setCouchBasebCommand(Constant.COUCHBASE_COMMAND_UPSERT, billingInfo.getId(),
				Constant.PATH_MODIFIEDAT,
				TimeUtil.getCurrentTimeStamp(), CouchbaseCommand.DataType.STRING);

		// The list order is summary, detail, then modifiedAt.
		cbCommand.add(cbCommandUpdateSummary);
		cbCommand.add(cbCommandUpdateDetail);
		cbCommand.add(cbCommandUpdateModifiedAt);
		return cbCommand;
	}

}
