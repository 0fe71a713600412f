/*
 * Handles a room-and-board request for a case inside a stateful workflow step. The body is decoded
 * into a room request, and its room information is copied field by field into a new JSON object.
 * That object is written as an update to the case entity and then echoed back as the reply body.
 * The two-argument process only creates the reply and delegates to the three-argument one, which
 * does all the work. Failures become replies that carry only a status, and access comes from
 * setAllowedOperation reading the caller's permission list.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.admission.service.AdmissionService;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.roomboard.ReqRoomBoard;
import id.co.galnotia.pmn.operation.StatefulMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseRoomBoardOperationStfl extends StatefulMessageHandler {
  public static final String op = "PMN_CASE";
  CaseService                caseService            = new CaseService();
  AdmissionService           admissionService       = new AdmissionService();
	
  /**
   * Constructor.
   */
  public CaseRoomBoardOperationStfl() {
    super(true);
  }
	
  private static final long  serialVersionUID       = -9190028749923599043L;
  private Logger             sLog                   = LoggerFactory.getLogger(CaseRoomBoardOperationStfl.class);
	
  @NonBlocking
  @Override
  public Message<?> process(Message<?> m, SimpleWorkflow.StateInstance si) {
    // The reply is derived from the incoming message first, so the three-argument overload can
    // fill it in place. It is returned whether processing succeeded or failed.
    Message<?> reply = m.reply();
		
    process(reply, m, si);
		
    return reply;
  }
	
  @NonBlocking
  @Override
  public void process(Message<?> reply, Message<?> m, SimpleWorkflow.StateInstance si) {
    sLog.info("Received request room and board: {} {}", m.getOperation(), m.getBodyAsString());
		
    try {
      ReqRoomBoard reqRoomBoard = Json.decodeValue(m.getBodyAsString(), ReqRoomBoard.class);
      
      // Only the six room fields are forwarded, nested under roomInformation. Apart from the case
      // id, nothing else in the request reaches the update. A request without room information
      // throws NullPointerException here, which ends in the server-error branch.
      JsonObject roomBoard = new JsonObject()
        .put("roomInformation", new JsonObject()
        	.put("roomClass", reqRoomBoard.getRoomInformation().getRoomClass())
        	.put("price", reqRoomBoard.getRoomInformation().getPrice())
        	.put("numberOfBed", reqRoomBoard.getRoomInformation().getNumberOfBed())
        	.put("roomName", reqRoomBoard.getRoomInformation().getRoomName())
        	.put("asPlan", reqRoomBoard.getRoomInformation().getAsPlan())
        	.put("roomAssignmentNote", reqRoomBoard.getRoomInformation().getRoomAssignmentNote()));
      
	    DataEntityHelperPrutopia.updateEntity(si, "PRUTOPIA", "PmnCase", reqRoomBoard.getCaseId(), roomBoard);
	            
      // On success the body is the payload that was just sent, not an entity read back after the
      // update.
      reply.setBodyAsString(Json.encode(roomBoard));
    } catch (CustomException ex) {
      sLog.error("ERROR LOG : ", ex);
      // A CustomException carries its own status, which is passed through unchanged. Any other
      // exception, including a JSON decoding error, maps to SERVER_ERROR.
      ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
    } catch (Exception ex) {
      sLog.error("ERROR LOG : ", ex);
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }
  }
	
  @NonBlocking
  @Override
  public void setAllowedOperation(List<String> permissions) {
    // Only a permission equal to the ADMISSION_PENDAFTARAN_BARU permission adds that constant's
    // operations to the inherited allowedOperations. Every other entry in the list is ignored.
    for (String permission : permissions) {
      String[] grantedOperations = null;
      if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
        grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
        Collections.addAll(allowedOperations, grantedOperations);
      }
    }
  }
}
