/*
 * Updates the room-and-board details of an existing case. The request names the case id and a
 * roomInformation block, which is copied field by field into a new JSON object and sent as an
 * update of that case entity. The update response body is returned with SUCCESS, and exceptions
 * become error statuses on the reply.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.admission.service.AdmissionService;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.CaseService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.roomboard.ReqRoomBoard;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseRoomBoardOperation extends StatelessMessageHandler {

	public static final String op = "PMN_CASE";
	public CaseRoomBoardOperation() {
        super(true);
    }
    CaseService caseService = new CaseService();
    AdmissionService admissionService = new AdmissionService();
    
    private static final long serialVersionUID = -9190028749923599043L;

    private Logger sLog = LoggerFactory.getLogger(CaseRoomBoardOperation.class);
	/**
	 * The handler is executed in a non-blocking manner
	 */
	@NonBlocking
	@Override
	public Message<?> process(Message<?> message, StatelessFunction.Context context) {
		// The reply is created first and filled in place by the overload below.
		Message<?> reply = message.reply();
        process(reply, message, context);
		return reply;
	}
	/**
	 * The handler is executed in a non-blocking manner
	 */
	@NonBlocking
	@Override
	public void process(Message<?> reply, Message<?> message, StatelessFunction.Context context) {
		sLog.info("Received request room and board: {} {}", message.getOperation(), message.getBodyAsString());
		try {
			// A body without roomInformation makes the getters below throw, which ends as
			// SERVER_ERROR.
			ReqRoomBoard reqRoomBoard = Json.decodeValue(message.getBodyAsString(), ReqRoomBoard.class);
			// Only the six listed room fields are copied, nested under a single roomInformation
			// key; any other request fields are left out of the update.
			io.vertx.core.json.JsonObject roomBoard = new JsonObject()
					.put("roomInformation", 
							new JsonObject()
							.put("roomClass",reqRoomBoard.getRoomInformation().getRoomClass())
							.put("price",reqRoomBoard.getRoomInformation().getPrice())
							.put("numberOfBed",reqRoomBoard.getRoomInformation().getNumberOfBed())
							.put("roomName", reqRoomBoard.getRoomInformation().getRoomName())
							.put("asPlan", reqRoomBoard.getRoomInformation().getAsPlan())
							.put("roomAssignmentNote",reqRoomBoard.getRoomInformation().getRoomAssignmentNote())
							);
			// Sends this object as the update for the PmnCase entity identified by the request's
			// case id.
			Message<?> response = DataEntityHelperPrutopia.updateEntity(context, "PRUTOPIA", "PmnCase", reqRoomBoard.getCaseId(), roomBoard);
			// SUCCESS is set with the update's body as given; only an exception from the update
			// reaches the error branches below.
			ResponseUtil.set(reply, response.getBodyAsString(), GeneralStatus.SUCCESS, languageCode);
        } catch (CustomException ex) {
        	// Custom exceptions carry their own status; anything else becomes SERVER_ERROR.
        	sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
        	sLog.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
 
	}

	@NonBlocking
	@Override
	public void setAllowedOperation(List<String> permissions) {
        // Grants ADMISSION_PENDAFTARAN_BARU operations for each matching permission string, the
        // same grant used by the case-create and case-open handlers.
        for(String permission:permissions){
        	String[] grantedOperations = null;
        	if(SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)){
    			grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
    			Collections.addAll(allowedOperations, grantedOperations);
    		}
        }		
	}
}
