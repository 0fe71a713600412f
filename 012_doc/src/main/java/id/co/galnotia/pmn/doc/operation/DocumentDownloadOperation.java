/*
 * Serves document download requests by fetching a stored file from the document service and
 * returning it as a DocumentRetrieveResponse. For "pmnDocumentDownload", the handler copies the
 * identifying fields of the body into a DocumentReference. It then has DocumentService build a GET
 * request from that reference and the settings in document-settings.json, runs the request through
 * the shared HttpUtil, and maps the returned base64 content, filename, mime type and size onto the
 * reply. A null URL or an empty file produces a NO_DATA reply, and failures produce an error
 * status with no body. setAllowedOperation grants operations for three permission constants.
 */
package id.co.galnotia.pmn.doc.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.doc.config.DocumentSettings;
import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.doc.constant.SecurityConstant;
import id.co.galnotia.pmn.doc.service.DocumentService;
import id.co.galnotia.pmn.doc.util.FileLoaderUtil;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.DocumentRetrieveResponse;
import id.co.galnotia.pmn.model.document.retrieve.DocumentRetrieveResponseDocService;
import id.co.galnotia.pmn.model.document.upload.UploadDocumentReqDTO;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentDownloadOperation extends StatelessMessageHandler{
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so one HttpUtil instance is shared by every handler of this class and is not part of
	 * the serialized state.
	 */
	private static HttpUtil sHttpUtil = HttpUtil.getInstance();

	public DocumentDownloadOperation() {
		super(true);
	}
	
	private Logger log = LoggerFactory.getLogger(DocumentDownloadOperation.class);

	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		// The reply comes from the incoming message, and the four-argument overload fills it in
		// place before it is returned.
		Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request DocumentDownloadOperation: {} {}", m.getOperation(), m.getBodyAsString());
		log.info("--START HIT DOC INTEFACE DOWNLOAD--");
		DocumentService docservice = new DocumentService();
		String operation=m.getOperation();
		try {
			DocumentReference downloadRequest = new DocumentReference();
			FileLoaderUtil fileLoaderUtil = FileLoaderUtil.getInstance();
			// The settings file is read and decoded on every call, before the operation is
			// checked, so a missing or malformed file also fails requests for other operations.
			String cmSettings = fileLoaderUtil.getFileContent("document-settings.json");
			DocumentSettings documentSetting = (DocumentSettings) Json.decodeValue(cmSettings,
					DocumentSettings.class);
			
			// This is the only operation handled here; any other name leaves the reply without a
			// status set by this method.
			if(operation.equals("pmnDocumentDownload")) {
				UploadDocumentReqDTO req = new UploadDocumentReqDTO();
				req = Json.decodeValue(m.getBodyAsString(), UploadDocumentReqDTO.class);
				// Only these six fields reach the retrieve request; any other field in the body is
				// dropped.
				downloadRequest.setCaseId(req.getCaseId());
				downloadRequest.setType(req.getType());
				downloadRequest.setLmlId(req.getLmlId());
				downloadRequest.setUniqueId(req.getUniqueId());
				downloadRequest.setTimestamp(req.getTimestamp());
				downloadRequest.setClaimSettlementId(req.getClaimSettlementId());
				
				HttpUtil.Request httpRequest = docservice.generateRetrieveDocRequest(downloadRequest
						,documentSetting, inv) ;
				// A request with no URL means there is no stored document to fetch, so NO_DATA is
				// returned without calling the document service.
				if (httpRequest.getUrl() == null) {
					ResponseUtil.set(reply, "{\"message\":\"No data found\"}", CustomStatus.NO_DATA, languageCode);
				}else {
					HttpUtil.Response respHttpRequest = sHttpUtil.executeGet(httpRequest);
					log.info("--SUCCESS HIT DOC SERVICE--");
					log.info("--STATUS CODE="+respHttpRequest.getStatus());
					// A body that does not decode to this type ends in the generic catch, and the
					// reply gets SERVER_ERROR.
					DocumentRetrieveResponseDocService docServiceResp = Json.decodeValue(respHttpRequest.getBody(), DocumentRetrieveResponseDocService.class);

					// Both a null and an empty base64 string count as "no file". For example,
					// {"base64":""} gives NO_DATA with the fixed message body.
					if (docServiceResp.getBase64()!=null && !docServiceResp.getBase64().equals("")) {
						DocumentRetrieveResponse respRetrieve = new DocumentRetrieveResponse();

						respRetrieve.setContent(docServiceResp.getBase64());
						respRetrieve.setFileName(docServiceResp.getFilename());
						respRetrieve.setType(docServiceResp.getMime());
						respRetrieve.setSize(docServiceResp.getSize());

						String respEncode = Json.encode(respRetrieve);
						
						log.info("--RESPONSE = " + respEncode);
						ResponseUtil.set(reply, respEncode, CustomStatus.SUCCESS_DOC_DOWNLOAD, languageCode);
					}else {
						ResponseUtil.set(reply, "{\"message\":\"No data found\"}", CustomStatus.NO_DATA,  languageCode);
					}
				}
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	/**
	 * Each permission that equals one of the three constants adds that constant's operations.
	 * Permissions that match none of them are ignored.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.ADMISSION_ADMISSION.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.ADMISSION_ADMISSION.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);	
			}else if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);	
			}else if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
		
	}

}
