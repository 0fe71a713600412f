/*
 * Records billing information by sending an update, through the data-entity helper, for the entity
 * keyed by the given billing UUID in a fixed store and entity type. The request body is logged as
 * JSON before the update, and the reply status and body after it. The reply message is returned to
 * the caller as is.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.monitoring.InputBillingInfo.InputBillingRequestDTO;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InputBillingService implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger sLog = LoggerFactory.getLogger(InputBillingService.class);
	
    @NonBlocking
	public Message<?> addBillingInfo(StatelessFunction.Context inv, InputBillingRequestDTO reqBody, String inputBillingUUID) throws DataNotFound {
	sLog.info("addBillingInfo request: {}", Json.encode(reqBody));
				
		// The update targets the PmnBillingInfo entity whose id is inputBillingUUID, with a
		// histories object as the change. The reply is logged and returned without its status
		// being checked.
		Message<?> dbReply = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnBillingInfo", inputBillingUUID, new JsonObject().put("histories", new JsonObject().put("","")));
		
		sLog.info("createBillingInfo status: {}, response body: {}", dbReply.getStatus(), dbReply.getBodyAsString());
			
		return dbReply;
	}

}
