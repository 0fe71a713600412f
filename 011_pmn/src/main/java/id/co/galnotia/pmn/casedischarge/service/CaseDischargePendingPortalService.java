/*
 * Marks an admission as discharge-pending on the TPA integration service and then on the case.
 * updateCase loads the admission by its prefixed id and sets its status to 7 and its modified time
 * to now. It posts the admission as a one-element JSON array, using the API key of the TPA whose
 * code is PMN. Only when that POST answers 200 does it set the case status to 3.6 and record who
 * set it pending and when.
 */
package id.co.galnotia.pmn.casedischarge.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.ApplicationConstant;
import id.co.galnotia.pmn.casedischarge.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.Admission;
import id.co.galnotia.pmn.model.pmncase.discharge.RequestDischargePending;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargePendingPortalService implements Serializable{

	private Logger log = LoggerFactory.getLogger(CaseDischargePendingPortalService.class);
	private static final long serialVersionUID = 1L;
	
	/**
	 * Read once at class load; a null value selects the default integration URL from
	 * ApplicationConstant.
	 */
	private static String TPA_INTEGRATION_URL = System.getenv("TPA_INTEGRATION_URL"); 
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();

	
	@NonBlocking
	public boolean updateCase(final StatelessFunction.Context context,RequestDischargePending request, String email ) throws Exception {
		// One timestamp is taken up front, so the admission's modifiedAt and the case's
		// dischargePendingDate carry the same value.
		long milisNow = TimeUtil.getTimeNowMilis();
		
		// The lookup uses the request's raw AdmissionID with a fixed prefix added.
		String admissioId = "Pru::Admission::"+request.getAdmissionID();
		JsonObject paramGetAdmission = new JsonObject().put("admissionId", admissioId);
		
		Message<?> resultGetAdmission =  DataEntityHelperPrutopia.queryEntity(
	        		context,
	        		QueryConstant.GET_ADMISSION,
	        		paramGetAdmission
	        );
		
		log.info(
				"result admission {}",
				resultGetAdmission.getBodyAsString());
		
		// Only the first decoded admission is changed and sent; an empty result throws on the
		// index access.
		Admission[] admission = Json.decodeValue(resultGetAdmission.getBodyAsString(), Admission[].class);
		
		Admission admissionBodyRequest = admission[0];
		admissionBodyRequest.setAdmissionStatus(7);
		admissionBodyRequest.setModifiedAt(milisNow);

		HttpUtil.Request lRequest = new HttpUtil.Request();
		lRequest.setUrl(TPA_INTEGRATION_URL == null ? ApplicationConstant.DEFAULT_HITTPAINTEGRATION_SERVICE_URL + "/save_admission" : TPA_INTEGRATION_URL + "/save_admission");

		Message<?> resultGetTPAKey =  DataEntityHelperPrutopia.queryEntity(
	        		context,
	        		QueryConstant.GET_TPA_KEY,
	        		new JsonObject().put("tpaCode", "PMN")
	        );
		
		Tpa[] tpas = Json.decodeValue(resultGetTPAKey.getBodyAsString(), Tpa[].class);
		Tpa tpa = tpas[0];
		// The endpoint receives a JSON array, so the single admission is wrapped in brackets, for
		// example [{...}].
		String requestBodyTPA = "[" + Json.encode(admissionBodyRequest) + "]";
		lRequest.setBody(requestBodyTPA);

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		headers.put("Content-type", "application/json");
		headers.put("apiKey", tpa.getApiKey());
		lRequest.setHeaders(headers);

		HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);

		log.info(
				"result hit tpa - header: {}, body: {}",
				lResponse.getStatus(),
				lResponse.getBody());

		// On a non-200 reply, the case is left untouched and false is returned; there is no retry
		// here.
		if (200 != lResponse.getStatus()) {
			return false;
		}
		
		JsonObject params = new JsonObject()
				.put("caseStatus","3.6")
				.put("discharge", new JsonObject()
						.put("dischargePendingBy", email)
						.put("dischargePendingDate", milisNow)
						);
		
		// The update's reply is not checked, so true is returned whenever the TPA call succeeded.
		DataEntityHelperPrutopia.updateEntity(
					context,
					"PRUTOPIA", 
					"PmnCase", 
					request.getCaseId(),
					params
				);
		
		return true;
	}

}
