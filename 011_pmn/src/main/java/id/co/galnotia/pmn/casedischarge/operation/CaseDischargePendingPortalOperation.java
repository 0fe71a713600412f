/*
 * Handles "pmnDischargePending" by decoding a RequestDischargePending and passing it, with the
 * caller's email, to service.updateCase. A true result gives SUCCESS, and anything else gives
 * SERVER_ERROR, both with a null body. Only the three-argument process does work; the two-argument
 * form builds no reply, so callers must supply their own reply message. Errors are logged with the
 * operation name and raw body. A CustomException keeps its status, and other exceptions become
 * SERVER_ERROR.
 */
package id.co.galnotia.pmn.casedischarge.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casedischarge.constant.SecurityConstant;
import id.co.galnotia.pmn.casedischarge.service.CaseDischargePendingPortalService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.discharge.RequestDischargePending;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDischargePendingPortalOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	private Logger log = LoggerFactory.getLogger(CaseDischargePendingPortalOperation.class);
	public static final String op = "PMN_CASE_DISCHARGE";
	/**
	 * Created once per handler instance and reused for every message, unlike the other handlers,
	 * which build a service per call.
	 */
	CaseDischargePendingPortalService service = new CaseDischargePendingPortalService();

	public CaseDischargePendingPortalOperation() {
		super(true);
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		log.debug("Received request case-discharge: {} {}", source.getOperation(), source.getBodyAsString());
		try {
			// The principal is resolved before the operation check, so it runs even for operations
			// this handler ignores.
			Principal userPrincipal = PrincipalUtil.tokenToPrincipal(source);
			if (source.getOperation().equals("pmnDischargePending")) {
				RequestDischargePending request = Json.decodeValue(source.getBodyAsString(), RequestDischargePending.class);
				// The email of the token's user is passed as the identity recorded by the update.
				boolean result = service.updateCase(inv, request, userPrincipal.getUser().getEmail());
				// Only true counts as success; false becomes SERVER_ERROR with no detail in the
				// body.
				if (true == result) {
					ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, languageCode);
				} else {
					ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
				}
			}
		} catch (CustomException ex) {
			// The log includes the full request body, which helps trace which case failed.
			log.error("ERROR LOG costum case discharge - operation: " + source.getOperation() + " request: " + source.getBodyAsString(), ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		}catch (Exception e) {
			log.error("ERROR LOG exception case discharge - operation: " + source.getOperation() + " request: " + source.getBodyAsString(), e);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}

	/**
	 * @param source
	 * @param inv
	 * @return always return null
	 */
	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		// The reply is never created here, so this overload cannot be used to run the
		// discharge-pending operation.
		return null;
    }

	@Override
	public void setAllowedOperation(List<String> permissions) {

		// Each DISCHARGE_DISCHARGE entry appends its operations to allowedOperations, and other
		// permissions are ignored.
		for(String permission : permissions) {
			String[] grantedOperations = null;

			if(SecurityConstant.DISCHARGE_DISCHARGE.getPermission().equals(permission))  {
				grantedOperations = SecurityConstant.DISCHARGE_DISCHARGE.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}

		}

	}

}
