/*
 * Handles flash-message requests whose typeFlash is "pmnFlashPulseScanQR" (any case). It builds a
 * notification document for the given documentId and stores it as a PmnFlashMessage entity under a
 * random id. The message is then sent to the hospital as a notification and by email. Any other
 * typeFlash, and any exception along the way, produce a SERVER_ERROR reply, while the full path
 * produces SUCCESS.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.constant.MessageConstant;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.service.ContentFlashMessageService;
import id.co.galnotia.pmn.doc.service.EventListenerService;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.FlashMessageGeneralRequest;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlashMessageGeneralOperation extends StatelessMessageHandler {
  private Logger log =
      LoggerFactory.getLogger(FlashMessageGeneralOperation.class);
  private static final long serialVersionUID = 1L;

  public FlashMessageGeneralOperation() {
    super(false);
  }


  @Override
  public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
    log.info("Received request document flash operation: {} {}", source.getOperation(),
        source.getBodyAsString());
    
    log.info("-- START HIT FLASH MESSAGE GENERAL : {}", source.getBodyAsString());
    try {
      FlashMessageGeneralRequest request = Json.decodeValue(source.getBodyAsString(), FlashMessageGeneralRequest.class);
      // Calling equalsIgnoreCase on the literal means a null typeFlash falls to the else branch
      // instead of throwing.
      if("pmnFlashPulseScanQR".equalsIgnoreCase(request.getTypeFlash())) {
    	  
        //PREPARATION
        String  subjectFlashMessage = "Pulse Scan QR";
        EventListenerService mDocService = new EventListenerService();
        // Only the document id, type, subject and message template are supplied; all trailing
        // arguments are null.
        DocumentFlashNotification messageDocument = ContentFlashMessageService.getContentMessage(inv, request.getDocumentId(), "pmnFlashPulseScanQR", subjectFlashMessage, 
        					  MessageConstant.MESSAGE_PULSE_SCAN_QR, null,null,null,null,null,null,null);

        //FLOW   
        String metaID = "Pmn::FlashMessage::" + UUID.randomUUID().toString();
        // A random UUID is appended to the key, so every request creates a new entity and repeated
        // requests are never merged.
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnFlashMessage", metaID, messageDocument);
        log.info("Create flash-message document with parameter [uID : " + metaID + ", type: "
            + "pmnFlashPulseScanQR" + ", document :" + Json.encode(messageDocument) + " ]");

        //NOTIFICATION
        mDocService.hitNotificationService(inv, request.getHospitalId(), messageDocument.getMessage(),
        		subjectFlashMessage);
        // The entity is already stored by this point, so if the notification or email call throws,
        // it remains while the reply reports SERVER_ERROR.
        mDocService.hitEmailService(inv, request.getDocumentId(), "pmnFlashPulseScanQR", "pmnPulseScanQR",
        		messageDocument.getMessage());
        ResponseUtil.set(reply, null, GeneralStatus.SUCCESS, languageCode);
      }else {
        log.error("Unknow type flash notification with body : {}", source.getBodyAsString());
        ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
      }
    } catch (Exception e) {
      log.error("Failed to generate document to Document Services body: "
          + source.getBodyAsString(), e);
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }

  }

  @Override
  public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
    // The reply is derived from the source message and filled in place by the three-argument
    // overload.
    Message<?> reply = source.reply();
    process(reply, source, inv);
    return reply;
  }


  @Override
  public void setAllowedOperation(final List<String> permissions) {
    for (final String permission : permissions) {
      String[] grantedOperations = null;
      // Operations are granted only for the ADMISSION_ADMISSION permission; other permissions add
      // nothing.
      if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
        grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
        Collections.addAll(this.allowedOperations, grantedOperations);
      }
    }
  }

}
