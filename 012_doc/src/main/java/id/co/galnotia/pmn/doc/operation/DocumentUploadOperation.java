/*
 * Handles the "pmnUploadDocument" operation by decoding an upload request, checking its type
 * against the doc-type list read from the entity store, building a PmnDocumentUpload payload and
 * posting it to the document service over HTTP. When the service's body reports code 200, the
 * document type is marked true in the PmnCase entity's documentStatus, the returned uniqueId is
 * passed to the event listener service, and a success reply is written. Any other code gives an
 * error reply carrying the service body. Exceptions become a status reply instead of propagating,
 * and any other operation name leaves the reply unset.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.config.DocumentSettings;
import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.dto.DocumentResponseDTO;
import id.co.galnotia.pmn.model.integration.PmnDocTypesDTO;
import id.co.galnotia.pmn.doc.exception.DocTypeNotFound;
import id.co.galnotia.pmn.doc.service.DocumentService;
import id.co.galnotia.pmn.doc.service.EventListenerService;
import id.co.galnotia.pmn.doc.util.FileLoaderUtil;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.upload.PmnDocumentUpload;
import id.co.galnotia.pmn.model.document.upload.UploadDocumentReqDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentUploadOperation extends StatelessMessageHandler {
  private static final long serialVersionUID = 1L;

  /**
   * Handed to the StatelessMessageHandler constructor; this handler always passes false.
   */
  private static final boolean FLAG_UPDATE = false;
  /**
   * One HttpUtil shared by every instance; it is used both to build the save request and to
   * execute the POST.
   */
  private static HttpUtil sHttpUtil = HttpUtil.getInstance();

  public DocumentUploadOperation() {
    super(FLAG_UPDATE);
  }

  private Logger log = LoggerFactory.getLogger(DocumentUploadOperation.class);

  @Override
  public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
    // The reply is derived from the incoming message and filled in by the three-argument overload,
    // which writes into it rather than returning a new one.
    Message<?> reply = m.reply();
    process(reply, m, inv);
    return reply;
  }

  @Override
  public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
    log.info("Received request: {} {}", m.getOperation(), m.getBodyAsString());
    log.info("--START HIT DOC SERVICE UPLOAD--");
    DocumentService docservice = new DocumentService();
    String operation = m.getOperation();
    try {
      FileLoaderUtil fileLoaderUtil = FileLoaderUtil.getInstance();
      // Settings are read and decoded on every request, so a missing or malformed file ends in the
      // generic catch as SERVER_ERROR.
      String cmSettings = fileLoaderUtil.getFileContent("document-settings.json");
      DocumentSettings documentSetting = Json.decodeValue(cmSettings, DocumentSettings.class);
      EventListenerService eventService = new EventListenerService();
      if (operation.equals("pmnUploadDocument")) {
        UploadDocumentReqDTO req = new UploadDocumentReqDTO();
        req = Json.decodeValue(m.getBodyAsString(), UploadDocumentReqDTO.class);
        // The type may be rewritten from the claimSettlementId before validation, so the rewritten
        // type is what gets checked, stored and reported.
        req.setType(docservice.trigerTypeClaimDocumentRevise(req.getClaimSettlementId(),req.getType()));

        Message<?> dbReply =
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMN_DOCTYPES,
                new JsonObject());

        // Only the first element of the query result is used; an empty array throws here and
        // becomes SERVER_ERROR.
        PmnDocTypesDTO pmnDocTypes = Json.decodeValue(dbReply.getBodyAsString(), PmnDocTypesDTO[].class)[0];
        if(!Arrays.asList(pmnDocTypes.getPmnDocTypes()).contains(req.getType())){
          throw new DocTypeNotFound();
        }

        String tmpBase64 = req.getFile().getBase64();

        // Keeps the part after the first comma, so "data:application/pdf;base64,JVBER..." yields
        // "JVBER..."; a string with no comma leaves the content as "", and a null base64 throws.
        String[] arrFile = tmpBase64.split(",");
        String base64 = "";
        if (arrFile.length > 1) base64 = arrFile[1];

        PmnDocumentUpload payload = new PmnDocumentUpload();
        payload.setFilename(req.getFile().getFileName());
        payload.setFileExtension(req.getFile().getExtension());
        payload.setCaseId(req.getCaseId());
        // For LML upload types the case id also serves as lmlId; every other type takes lmlId from
        // the request.
        if (Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(req.getType())) {
          payload.setLmlId(req.getCaseId());
        } else {
          payload.setLmlId(req.getLmlId());
        }
        payload.setType(req.getType());
        payload.setSize(req.getSize());
        payload.setContent(base64);
        payload.setBillingDate(req.getBillingDate());
        payload.setTotalBilling(req.getTotalBilling());
        payload.setClaimSettlementId(req.getClaimSettlementId());
        payload.setTimestamp(TimeUtil.getTimeNowMilis());

        payload.setInvoiceNo(req.getInvoiceNo());// additional param
        payload.setAmendmentId(req.getAmendmentId());// additional param
        payload.setTopupLogId(req.getTopupLogId());// additional param
        payload.setDay(req.getDay());// additional param
        payload.setTreatmentNo(req.getTreatmentNo());// additional param
        
        log.info("HIT DOC SERVICE UPLOAD payload:{}, documentSetting:{}",
            JsonObject.mapFrom(payload).encode(), JsonObject.mapFrom(documentSetting).encode());
        HttpUtil.Request httpRequest =
            docservice.generateSaveDocRequest(payload, documentSetting, sHttpUtil, inv);
        // The HTTP status is only logged; success is decided by the code field decoded from the
        // response body.
        HttpUtil.Response respHttpRequest = sHttpUtil.executePost(httpRequest);

        log.info("--END HIT DOC SERVICES--");
        log.info("--STATUS CODE = {}", respHttpRequest.getStatus());

        String httpEntity = respHttpRequest.getBody();
        DocumentResponseDTO resp = Json.decodeValue(httpEntity, DocumentResponseDTO.class);
        if (resp.getCode() == 200) {
          // UPDATE DOCUMENT STATUS IN PMNCASE
          JsonObject jsonUpdate = new JsonObject();
          // Both branches set documentStatus.{type} to true, and LML types also reset
          // lmlNotification, e.g. {"documentStatus":{"X":true},"lmlNotification":false}.
          if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(payload.getType())){
        	jsonUpdate.put("documentStatus", new JsonObject().put
        			(req.getType(), true));
        	jsonUpdate.put("lmlNotification",false);
          }else {
        	  jsonUpdate.put("documentStatus", new JsonObject().put(req.getType(), true));
          }
          DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase",
              req.getCaseId(), jsonUpdate);
          // end update caseId
          log.info("--START UPDATE DATA EVENT LISTENER--");
          // Runs only after the case update returns, linking the case and type to the uniqueId the
          // document service assigned.
          eventService.updateData(inv, req.getCaseId(), req.getType(), resp.getUniqueId(),
              req.getLmlId(), null, 0.0, 0L, req.getClaimSettlementId(), false, false, null, null,
              null,null,null,null);
          
          
          log.info("--END UPDATE DATA EVENT LISTENER with type {} and uniqueId {}--", req.getType(),
              resp.getUniqueId());
          
          // For the first three claim-settlement types the reply is held back by one second; the
          // sleep blocks the handling thread, and an interrupt lands in the generic catch.
          if(req.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0]) || 
        		  req.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1]) || 
        		  req.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[2])){
            log.info("--AWAIT--");
        	  Thread.sleep(1000);
          }
          
          ResponseUtil.set(reply, httpEntity, CustomStatus.SUCCESS_DOC_UPLOAD, languageCode);
        } else {
          log.error("reply error from doc service case id: " + req.getType()
              + " message document service response: " + respHttpRequest.getBody());

          ResponseUtil.set(reply, httpEntity, CustomStatus.ERROR_DOC_UPLOAD, languageCode);
        }
        log.info("reply: {}", httpEntity);
      }
    } catch (CustomException ex) {
      log.error("ERROR LOG : ", ex);
      // CustomException carries its own status into the reply; any other exception maps to
      // SERVER_ERROR, and neither sets a body.
      ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
    } catch (Exception ex) {
      log.error("ERROR LOG : ", ex);
      ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
    }
  }

  @Override
  public void setAllowedOperation(final List<String> permissions) {
    for (final String permission : permissions) {
      String[] grantedOperations = null;
      // Only the ADMISSION_ADMISSION permission grants operations; every other permission in the
      // list is ignored.
      if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
        grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
        Collections.addAll(this.allowedOperations, grantedOperations);
      }
    }
  }
}
