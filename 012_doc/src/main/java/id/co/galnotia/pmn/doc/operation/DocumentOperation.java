/*
 * Reads document-settings.json on each call. The generate path builds its request through
 * DocumentService.generateData. A null body there returns NO_DATA with a 404 message, and
 * otherwise the document service reply is checked and passed through. The save path posts the
 * upload, checks the reply, writes the new unique id to the case through EventListenerService, and
 * then sets the case's documentStatus flag for the type. Any other operation returns NO_DATA with
 * a 400 message. Every exception becomes an error status with a null body.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.config.DocumentSettings;
import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.dto.DocumentResponseDTO;
import id.co.galnotia.pmn.doc.service.DocumentService;
import id.co.galnotia.pmn.doc.service.EventListenerService;
import id.co.galnotia.pmn.doc.util.FileLoaderUtil;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.document.upload.PmnDocumentUpload;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles "pmnDocumentGenerate" by posting the generated request to the document service and
 * passing its reply through.
 * Handles "pmnDocumentSave" by uploading the given file to the document service for its case.
 */
public class DocumentOperation extends StatelessMessageHandler {
	private static final long serialVersionUID = 1L;
	/**
	 * Also the op value of no other handler in this package except this one.
	 */
	public static final String op = "PMN_DOCUMENT";

	public DocumentOperation() {
		super(false);
	}

	/**
	 * Static and shared, and also passed into generateSaveDocRequest so the builder works with the
	 * same instance.
	 */
	private static HttpUtil sHttpUtil = HttpUtil.getInstance();
	private Logger log = LoggerFactory.getLogger(DocumentOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request document operation: {} {}", m.getOperation(), m.getBodyAsString());

		log.info("-- START HIT DOC SERVICE : {}", m.getBodyAsString());
		DocumentService mDocService = new DocumentService();
		String operation=m.getOperation();
		try {
			PmnDocument docRequest = null;

			FileLoaderUtil fileLoaderUtil = FileLoaderUtil.getInstance();
			String cmSettings = fileLoaderUtil.getFileContent("document-settings.json");
			DocumentSettings documentSetting = Json.decodeValue(cmSettings, DocumentSettings.class);
			
			if(operation.equals("pmnDocumentGenerate")) {
				docRequest = Json.decodeValue(m.getBodyAsString(), PmnDocument.class);
				log.info("--RECEIVED GENERATE DOCUMENT-- TYPE {} CASEID {}", docRequest.getType(), docRequest.getCaseId());
				HttpUtil.Request httpRequest = mDocService.generateData(docRequest, documentSetting, inv);
				// A null body from the builder means there is nothing to generate, so the document
				// service is not called.
				if (null == httpRequest.getBody()) {
					ResponseUtil.set(reply, "{\"message\":\"No data found\", \"code\":\"404\"}", CustomStatus.NO_DATA, languageCode);
				} else {
						HttpUtil.Response respHttpRequest = sHttpUtil.executePost(httpRequest);
						log.info("URL: {} RequestBody: {} ResponseStatus:{} ResponseBody:{}",httpRequest.getUrl(),httpRequest.getBody(),respHttpRequest.getStatus(), respHttpRequest.getBody());
						String httpEntity = respHttpRequest.getBody();
						DocumentResponseDTO resp = Json.decodeValue(httpEntity, DocumentResponseDTO.class);
						// This is the code field inside the JSON reply, not the HTTP status. For
						// example, HTTP 200 with {"code":500} throws a plain Exception, which ends
						// as SERVER_ERROR.
						if(resp.getCode()!=200) {
							throw new Exception();
						}
						// The document service's raw body is passed through unchanged rather than
						// the decoded DTO.
						ResponseUtil.set(reply, httpEntity, CustomStatus.SUCCESS_DOC_GENERATE, languageCode);
					}
				}
			else if(operation.equals("pmnDocumentSave")) {
				PmnDocumentUpload saveRequest = Json.decodeValue(m.getBodyAsString(), PmnDocumentUpload.class);
				HttpUtil.Request httpRequest = mDocService.generateSaveDocRequest(saveRequest, documentSetting, sHttpUtil, inv);
				String httpEntity = sHttpUtil.executePost(httpRequest).getBody();
				DocumentResponseDTO resp = Json.decodeValue(httpEntity, DocumentResponseDTO.class);
				// A non-200 code stops here, before any case data is touched, and the reply
				// becomes SERVER_ERROR.
				if(resp.getCode()!=200) {
					throw new Exception();
				}
				// The case's document fields are set as the upload operation sets them; a type with no
				// document field throws first and leaves the case as it was.
				new EventListenerService().updateData(inv, saveRequest.getCaseId(), saveRequest.getType(), resp.getUniqueId(),
						saveRequest.getLmlId(), null, 0.0, 0L, saveRequest.getClaimSettlementId(), false, false, null, null, null, null, null, null);
				// The flag is nested under documentStatus with the document type as the key. For a
				// type T, the case gets {"documentStatus":{"T":true}}. It runs only after
				// updateData returned without throwing.
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", saveRequest.getCaseId(),
						new JsonObject().put("documentStatus", new JsonObject().put(saveRequest.getType(), true)));
				ResponseUtil.set(reply, httpEntity, CustomStatus.SUCCESS_DOC_UPLOAD, languageCode);
			}
			else {
				// Unrecognised operations are answered with NO_DATA and a 400 message rather than
				// an error status.
				ResponseUtil.set(reply, "{\"message\":\"Unknown Operation to handle\", \"code\":\"400\"}", CustomStatus.NO_DATA, languageCode);
			}
		} catch (CustomException ex) {
			// The full request body is logged with the failure so the case and type can be traced.
			log.error("CustomException: " + m.getBodyAsString(), ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("Failed to generate document to Document Services body: " + m.getBodyAsString(), ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}
	/**
	 * Only the ADMISSION_ADMISSION permission grants operations. Each match adds that constant's
	 * operations to allowedOperations.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);	
			}
		}
		
	}
}
