/*
 * Performs the initial discharge of a case for "pmnInitialDischarge". It picks a discharge date,
 * which is the current time unless a SUPER_ADMIN asks for a back-dated one. It then updates the
 * PmnCase entity in PRUTOPIA with status "3.4", who discharged it and a history entry. Only when
 * that update returns code 0 does it push admission status 8 to the TPA integration service and
 * then call BPM through the service. Every non-exception reply carries the caseId body. The case
 * update is not rolled back if the TPA or BPM step fails afterwards.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.ApplicationConstant;
import id.co.galnotia.pmn.casedischarge.constant.CustomStatus;
import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.casedischarge.service.CaseDischargeInitialService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.pmncase.GetAdmissionId;
import id.co.galnotia.pmn.model.pmncase.discharge.PmnInitialDischargeRequest;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargeInitialOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;

	public static final String op = "PMN_CASE";
	/**
	 * Read once when the class loads. A null value falls back to the URL in ApplicationConstant.
	 */
	private static String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL");
	/**
	 * A single HttpUtil instance is shared by every handler instance.
	 */
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();

	public CaseDischargeInitialOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(CaseDischargeInitialOperation.class);


	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request case-search: {} {}", m.getOperation(), m.getBodyAsString());

		CaseDischargeInitialService caseDischargeInitialService = new CaseDischargeInitialService();
		String operation = m.getOperation();
		try {
			// The principal is resolved before the operation is checked, so this runs for every
			// message, and whatever it throws goes to the catch blocks.
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

			if (operation.equals("pmnInitialDischarge")) {
				// The same code is written to both caseStatus and the new caseHistory entry.
				String InitialDischargeStatusCode = "3.4";
				String dischargeDate = TimeUtil.getCurrentTime8601();
				String userType = userPrincipal.getUserType();
				PmnInitialDischargeRequest pmnInitialDischargeRequest = Json.decodeValue(m.getBodyAsString(), PmnInitialDischargeRequest.class);
				// Both conditions are required. If isBackDated is true but the user type is not
				// SUPER_ADMIN, the current time is used instead. The type comparison ignores case,
				// so "super_admin" also qualifies.
				if (pmnInitialDischargeRequest.getIsBackDated()
						&& userType.equalsIgnoreCase("SUPER_ADMIN")) {
					// The request date is parsed and then re-formatted so both paths hand the same
					// ISO-8601 style text to the update and to BPM.
					Date date = TimeUtil.fromTimestampYyMmDdWithTime(pmnInitialDischargeRequest.getDischargeDate());
					dischargeDate = TimeUtil.toStringDateWithTime8601( date);
				}
				log.info("dischargeDate : {}", dischargeDate);
				String totalBilling;
				// A null or empty totalBilling becomes "0" for BPM. For example, "" gives "0" and
				// "150000" stays "150000".
				if (null != pmnInitialDischargeRequest.getTotalBilling() && pmnInitialDischargeRequest.getTotalBilling().length() > 0) {
					totalBilling = pmnInitialDischargeRequest.getTotalBilling();
				} else {
					totalBilling = "0";
				}

				// One dischargeDate value is used for modifiedDate, initialDischargeDate and the
				// history entry. The history entry takes the raw request totalBilling, so it can
				// be null or empty where BPM gets "0".
				Message<?> replyCaseUpdateStatus = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA",
						"PmnCase",	pmnInitialDischargeRequest.getCaseId(),
						new JsonObject().put("caseStatus", InitialDischargeStatusCode)
								.put("modifiedDate", dischargeDate)
								.put("discharge", new JsonObject().put("initialDischargeDate", dischargeDate).put("dischargeBy", userPrincipal.getUser().getEmail()))
								.put("caseHistory", new JsonArray()
										.add(new JsonObject().put("status", InitialDischargeStatusCode).put("date", dischargeDate).put("totalBilling", pmnInitialDischargeRequest.getTotalBilling())))
				);

				// Built before the update result is known, so the SERVER_ERROR reply also carries
				// the caseId.
				String response = "{\"caseId\":\"" + pmnInitialDischargeRequest.getCaseId()+"\"}";

				// A code of 0 is the only value treated as success for the entity update.
				if( replyCaseUpdateStatus.getStatus().getCode() == 0){
					// This runs before BPM. If it throws, BPM is never called and the reply comes
					// from the catch blocks, although the case update has already been applied.
					hitTpaIntegration(inv, pmnInitialDischargeRequest.getCaseId(), 8);
					// Hit BPM Service
					if (caseDischargeInitialService.hitBpmInitialDischarge(inv, pmnInitialDischargeRequest.getCaseId(), dischargeDate, totalBilling)) {
						ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
					} else {
						ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
					}
				}else{
					ResponseUtil.set(reply, response, GeneralStatus.SERVER_ERROR, languageCode);
				}
			}

		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {

		for (String permission : permissions) {
			String[] grantedOperations = null;

			if (SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

	/**
	 * Loads the admission linked to the case and sets its status to admissionStatus. It then posts
	 * the admission to the TPA save_admission endpoint using the API key stored for TPA code
	 * "PMN". The HTTP response is only logged, so a non-success status does not change the
	 * discharge reply, and only exceptions propagate to the caller.
	 */
	@NonBlocking
	private void hitTpaIntegration(StatelessFunction.Context inv, String caseId, int admissionStatus) throws Exception {

		HttpUtil.Request lRequest = new HttpUtil.Request();
		// An environment value X gives X + "/save_admission".
		lRequest.setUrl(
				TPA_INTEGRATION_URL == null ? ApplicationConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL + "/save_admission" : TPA_INTEGRATION_URL + "/save_admission");

		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_ADMISSIONID_BY_CASEID,
				new JsonObject().put("caseId", caseId));
		GetAdmissionId[] getAdmissionIds = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionId[].class);


		// Only the first row is used. An empty result throws ArrayIndexOutOfBoundsException, which
		// reaches the caller.
		GetAdmissionId getAdmissionId = getAdmissionIds[0];
		// Get admission by admissionId
		dbReply = DataEntityHelperPrutopia.queryEntity(inv,
				QueryConstant.GET_ADMISSION,
				new JsonObject().put("admissionId", "Pru::Admission::"+getAdmissionId.getAdmissionId()));

		// The admission query is keyed by the admissionId with the "Pru::Admission::" prefix
		// added, and an empty result here also throws on index 0.
		Admission[] admissions = Json.decodeValue(dbReply.getBodyAsString(), Admission[].class);

		Admission admission = admissions[0];

		// Both timestamps are reset to now by two separate calls, so they can differ by a
		// millisecond.
		admission.setCreatedAt(  TimeUtil.getTimeNowMilis());
		admission.setModifiedAt( TimeUtil.getTimeNowMilis());

		// Only admissions in one of these statuses get the new status
		if (admission.getAdmissionStatus().intValue() == -1 ||
				admission.getAdmissionStatus().intValue() == 0 ||
				admission.getAdmissionStatus().intValue() == 1 ||
				admission.getAdmissionStatus().intValue() == 2 ||
				admission.getAdmissionStatus().intValue() == 3 ||
				admission.getAdmissionStatus().intValue() == 6 ||
				admission.getAdmissionStatus().intValue() == 7) {
			// For example, a current status of 3 becomes 8. A status of 4 goes to the else branch
			// and returns before any key lookup or HTTP call.
			admission.setAdmissionStatus(admissionStatus);
		} else {
			log.info("current admissionStatus: {}, status will not be updated", admission.getAdmissionStatus());

			return;
		}

		// The body is a one-element JSON array holding the updated admission.
		String body = "[" + Json.encode(admission) + "]";
		lRequest.setBody(body);

		// The API key is looked up only after the status check passes, and the first matching TPA
		// row is used.
		dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_KEY,
				new JsonObject().put("tpaCode", "PMN"));

		Tpa[] tpas = Json.decodeValue(dbReply.getBodyAsString(), Tpa[].class);

		Tpa tpa = tpas[0];

		Map<String,String> headers = new HashMap<>();
		headers.put("Accept", "application/json");
		headers.put("Content-type", "application/json");
		headers.put("apiKey", tpa.getApiKey());

		lRequest.setHeaders(headers);

		log.info("hitTpaIntegration save_admission url: {} body {}", lRequest.getUrl(), lRequest.getBody());
		// The call goes through the shared HttpUtil. Only a thrown exception stops the discharge
		// flow.
		HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
		log.info("hitTpaIntegration save_admission response status={} result={}", lResponse.getStatus(), Json.encode(lResponse.getBody()));

	}

}
