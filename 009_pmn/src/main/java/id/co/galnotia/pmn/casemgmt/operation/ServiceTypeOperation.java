/*
 * Looks up the service type for a product. The body is decoded into a ServiceTypeRequest, and its
 * product goes to ProductTypeService with the invocation context. A non-empty result string
 * becomes the reply body with SUCCESS status. An empty result is raised as ServiceTypeNotFound so
 * that it follows the exception path. Error handling and the permission check match the
 * doctor-name hint handler.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.casemgmt.service.ProductTypeService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.exception.ServiceTypeNotFound;
import id.co.galnotia.pmn.model.pmncase.casecreate.ServiceTypeRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceTypeOperation extends StatelessMessageHandler {
  public static final String op = "PMN_CASE";
  ProductTypeService         productTypeService     = new ProductTypeService();
  
  /**
   * Constructor.
   */
  public ServiceTypeOperation() {
    super(true);
  }
	
  private static final long  serialVersionUID       = -9190028749923599043L;
  private Logger             sLog                   = LoggerFactory.getLogger(ServiceTypeOperation.class);
	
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
      ServiceTypeRequest req = Json.decodeValue(m.getBodyAsString(), ServiceTypeRequest.class);
      String response = productTypeService.getServiceType(inv, req.getProduct());
      // An empty string becomes ServiceTypeNotFound, which ends in whichever catch clause matches
      // its type. A null response instead throws NullPointerException at isEmpty and ends in
      // SERVER_ERROR.
      if(response.isEmpty()) 
    	  throw new ServiceTypeNotFound();
      
      ResponseUtil.set(reply, response, GeneralStatus.SUCCESS, languageCode);
      // The response is logged only after the reply has been set, so only non-empty results reach
      // this line.
      sLog.info("Received response : {}", response);
    } catch (ClientTokenException ex) {
      sLog.error("ERROR LOG ServiceTypeOperation : ", ex);
        
      // The status is set by hand as code 2 with a fixed English message, bypassing ResponseUtil
      // and languageCode.
      reply.setBodyAsString(null);
      reply.getStatus().setCode(2);
      reply.getStatus().setMessage("Internal Server Error");
    } catch (CustomException ex) {
  	    sLog.error("ERROR LOG ServiceTypeOperation : ", ex);
  	    ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
    } catch (Exception ex) {
      sLog.error("ERROR LOG ServiceTypeOperation : ", ex);
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }
  }
	
  @NonBlocking
  @Override
  public void setAllowedOperation(List<String> permissions) {
    // Only ADMISSION_PENDAFTARAN_BARU grants this handler's operations. Other permissions add
    // nothing.
    for (String permission : permissions) {
      String[] grantedOperations = null;
      if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
        grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
        Collections.addAll(allowedOperations, grantedOperations);
      }
    }
  }
}
