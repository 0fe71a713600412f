/*
 * Handles the pmnSubmitDaily message, which records a daily monitoring entry. The body is decoded
 * into PmnSubmitDailyReq before the token is read, and the hospital comes from the caller's entity
 * or, for SUPER_ADMIN, from the request. A single timestamp is taken and passed to
 * DailyMonitoringService.submitDailyMonitoring. If the form flag is set, a document is generated,
 * and then the same data goes to hitBpmSubmitDaily. The BPM result decides whether the reply
 * status is SUCCESS or BPM_UNREACHABLE. Any exception turns into an error reply with a null body.
 */
package id.co.galnotia.pmn.dailymonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.dailymonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.dailymonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.dailymonitoring.service.DailyMonitoringService;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnSubmitDailyReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmitDailyOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public SubmitDailyOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(FindDailyOperation.class);

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		
		try {
			PmnSubmitDailyReq req = new PmnSubmitDailyReq();
			// Decoding comes first, so a body that cannot be decoded fails with SERVER_ERROR
			// before the token is checked.
			req = Json.decodeValue(m.getBodyAsString(), PmnSubmitDailyReq.class);
			
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			operation = m.getOperation();

			// Claim Role
			String userType = userPrincipal.getUserType();
			// The caller's email is passed to both the submit call and the BPM call.
			String email = userPrincipal.getUser().getEmail();
			String hospitalId = "";
			
			// Unlike the read and find handlers, SUPER_ADMIN, matched in any case, takes the
			// hospital from the request body. Other users must have a non-null entity, whose id
			// wins over anything in the body.
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			} else {
				hospitalId = req.getHospitalId();
			}
			
			// Other operation names skip all steps below and set no reply.
			if (operation.equals("pmnSubmitDaily")) {
				log.info("START SUBMIT DAILY MONITORING");
				DailyMonitoringService dailyMonitoringService = new DailyMonitoringService();
				
				// Taken once, so the stored submission and the BPM call get the same createdDate.
				String createdDate= TimeUtil.getCurrentTime8601();
				log.info("createdDate:{}", createdDate);
				
				String response = dailyMonitoringService.submitDailyMonitoring(inv, req, userType, hospitalId, email, createdDate);

				// Runs after the submit call has returned. If document generation throws, the BPM
				// call is skipped and the error reply is sent even though the submit already ran.
				if (req.getFormFlag()) {
					// The pmnDocumentGenerate request carries caseId and admissionId, with
					// admissionId also sent as priorApprovalNo, and the monitoring day as a string
					// under data.day.
					DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", new JsonObject()
							.put("type", "daily-monitoring-form-pmnloosemail").put("caseId", req.getCaseId())
							.put("admissionId", req.getAdmissionId()).put("priorApprovalNo", req.getAdmissionId())
							.put("data", new JsonObject().put("day", String.valueOf(req.getMonitoringDay()))));
				}

				log.info("final response: {} {}", m.getOperation(), response);

				// The response from submitDailyMonitoring is returned in both branches; only the
				// status shows whether the BPM call reported success.
				if (dailyMonitoringService.hitBpmSubmitDaily(inv, req, email, createdDate)) {
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
				}else {
					ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
				}
			}

		} catch (CustomException ex) {
			// A CustomException status is passed through with a null body, so a successful submit
			// result is not returned when a later step throws one.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		// Returns null; submissions are handled by the three-argument process.
		return null;
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Only entries equal to the DAILYMONITORING_DAILYMONITORING permission add operations,
		// once per matching entry.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.DAILYMONITORING_DAILYMONITORING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.DAILYMONITORING_DAILYMONITORING.getOperations();
				if (grantedOperations != null)
					Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

}
