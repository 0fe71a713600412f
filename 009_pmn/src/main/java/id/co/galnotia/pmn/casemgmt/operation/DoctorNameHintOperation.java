/*
 * Returns doctor-name hints for a text fragment. The body is decoded into a request, and its text
 * is passed with the invocation context to DoctorNameHintService. The service's string becomes the
 * reply body with SUCCESS status. Errors are split three ways: a ClientTokenException sets status
 * code 2 with a fixed message, a CustomException passes its own status through, and anything else
 * maps to SERVER_ERROR. Access uses the same ADMISSION_PENDAFTARAN_BARU check as the
 * room-and-board and service-type handlers.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.DoctorNameHintService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.pmncase.casecreate.DoctorNameHintReq;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoctorNameHintOperation extends StatelessMessageHandler {
  public static final String op = "PMN_CASE";
  /**
   * One service instance per handler instance, shared by every request that handler processes.
   */
  DoctorNameHintService      doctorNameHintService  = new DoctorNameHintService();
  
  /**
   * Constructor.
   */
  public DoctorNameHintOperation() {
    super(true);
  }
	
  private static final long  serialVersionUID       = -9190028749923599043L;
  private Logger             sLog                   = LoggerFactory.getLogger(DoctorNameHintOperation.class);
  /**
   * SUPPRESS_EXCEPTIONS makes JsonPath reads through ctx return null or empty results for missing
   * paths instead of throwing.
   */
  private static Configuration cfg                  = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
  private static ParseContext ctx                   = JsonPath.using(cfg);
	
  @NonBlocking
  @Override
  public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
    Message<?> reply = m.reply();
		
    process(reply, m, inv);
		
    return reply;
  }
	
  @NonBlocking
  @Override
  public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
    sLog.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
		
    try {
      // Only the request's text field is used, and it is passed to the service as it is.
      DoctorNameHintReq req = Json.decodeValue(m.getBodyAsString(), DoctorNameHintReq.class);
      String response = doctorNameHintService.getDoctorName(inv, req.getText());
            
      ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
    } catch (ClientTokenException ex) {
      sLog.error("ERROR LOG : ", ex);
        
      // This reply is built by hand rather than through ResponseUtil. The body is cleared and
      // status code 2 is set with a fixed English message, with no lookup by languageCode.
      reply.setBodyAsString(null);
      reply.getStatus().setCode(2);
      reply.getStatus().setMessage("Internal Server Error");
    } catch (CustomException ex) {
  	    sLog.error("ERROR LOG : ", ex);
  	    // A CustomException keeps its own status, while any other exception below maps to
  	    // SERVER_ERROR.
  	    ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
    } catch (Exception ex) {
      sLog.error("ERROR LOG : ", ex);
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }
  }
	
  @NonBlocking
  @Override
  public void setAllowedOperation(List<String> permissions) {
    // Only ADMISSION_PENDAFTARAN_BARU grants operations here. Each other permission is skipped.
    for (String permission : permissions) {
      String[] grantedOperations = null;
      if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
        grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
        Collections.addAll(allowedOperations, grantedOperations);
      }
    }
  }
}
