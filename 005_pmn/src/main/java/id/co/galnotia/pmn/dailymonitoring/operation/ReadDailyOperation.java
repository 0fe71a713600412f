/*
 * Handles the pmnReadDaily message, which reads daily monitoring data for a request decoded as
 * PmnReadDailyMonitoringReq. The token gives a Principal; for users other than SUPER_ADMIN its
 * entity id becomes hospitalId. That id, but not the user type, is passed to
 * DailyMonitoringService.readDailyMonitoring, whose string result becomes the SUCCESS reply.
 * Exceptions become error replies with a null body. setAllowedOperation uses the same
 * DAILYMONITORING_DAILYMONITORING permission as the other handlers in this package.
 */
package id.co.galnotia.pmn.dailymonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.dailymonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.dailymonitoring.service.DailyMonitoringService;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.dailymonitoring.PmnReadDailyMonitoringReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadDailyOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	public ReadDailyOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(FindDailyOperation.class);

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		try {
			//Validate token
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
			// Set before the role checks so that the operation test below sees this message's
			// name.
			operation = m.getOperation();
			
			//Claim Role
			String userType = userPrincipal.getUserType();
			String hospitalId = "";
			
			// For SUPER_ADMIN, in any case, hospitalId stays empty, and that empty value is what
			// readDailyMonitoring receives. Other users need a non-null entity or requireNonNull
			// throws, giving SERVER_ERROR.
			if (!userType.equalsIgnoreCase("SUPER_ADMIN")) {
				Objects.requireNonNull(userPrincipal.getEntity());
				hospitalId = userPrincipal.getEntity().getId();
			}

			// Only pmnReadDaily does work; other names leave the reply untouched.
			if (operation.equals("pmnReadDaily")) {
				log.error("START FIND CASE DISCHARGE");
				DailyMonitoringService dailyMonitoringService = new DailyMonitoringService();
				PmnReadDailyMonitoringReq req = new PmnReadDailyMonitoringReq();
				req = Json.decodeValue(m.getBodyAsString(), PmnReadDailyMonitoringReq.class);
				
				// Unlike the find handlers, no user type is passed, so hospitalId alone carries
				// the caller's scope.
				String response = dailyMonitoringService.readDailyMonitoring(inv, req, hospitalId);

				log.info("final response: {} {}", m.getOperation(), response);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);

			}

		} catch (CustomException ex) {
			// The CustomException's own status is sent with a null body; other exceptions fall to
			// SERVER_ERROR.
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		// Returns null; this handler's work is in the three-argument process.
		return null;
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Each entry equal to the DAILYMONITORING_DAILYMONITORING permission appends its
		// operations, and other entries add nothing.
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
