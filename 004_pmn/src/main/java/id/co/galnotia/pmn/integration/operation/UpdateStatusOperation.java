/*
 * Forwards a status update to the hospital through UpdateStatusService and reports the outcome.
 * The request body is decoded into an UpdateStatusRequest. A true result from the hospital call
 * gives a JSON success body with statusCode "00"; false gives HOSPITAL_API_UNREACHABLE with no
 * body. Exceptions are mapped to their own status or to SERVER_ERROR.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;
import id.co.galnotia.pmn.integration.service.UpdateStatusService;
import id.co.galnotia.pmn.model.integration.UpdateStatusRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateStatusOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(UpdateStatusOperation.class);

    public UpdateStatusOperation() {
        super(false);
    }

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // Creates the reply from the incoming message, lets the two-argument overload fill it in,
        // and returns it.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request update-status: pmnApiUpdateStatus {}", m.getBodyAsString());

        UpdateStatusService updateStatusService = new UpdateStatusService();

        try {
            UpdateStatusRequest request = Json.decodeValue(m.getBodyAsString(), UpdateStatusRequest.class);
            // The boolean result alone decides between the success body and
            // HOSPITAL_API_UNREACHABLE. No detail from the hospital's reply is passed back to the
            // caller.
            if (updateStatusService.hitHospitalUpdateStatus(inv, request)) {
                String response = new JsonObject()
                        .put("statusCode", "00")
                        .put("statusDescription", "Success")
                        .toString();
                ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
            } else ResponseUtil.set(reply, null, CustomStatus.HOSPITAL_API_UNREACHABLE, languageCode);
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    /**
     * The body is empty, so no permission adds any operations here.
     */
    @Override
    public void setAllowedOperation(List<String> permissions) {

    }
}
