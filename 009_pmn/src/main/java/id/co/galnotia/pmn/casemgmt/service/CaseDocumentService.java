/*
 * Passes document uploads and downloads to entity functions. uploadDocument copies the file name,
 * extension, base64 content, case ID and type into a PmnDocumentUpload, invokes pmnDocumentSave
 * and replies with status PENDING. downloadDocument sends only the case ID and type to
 * pmnDocumentDownload and returns its reply message as is.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.upload.PmnDocumentUpload;
import id.co.galnotia.pmn.model.document.upload.UploadDocumentReqDTO;

import io.vertx.core.json.JsonObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseDocumentService {

	private Logger log = LoggerFactory.getLogger(CaseSearchService.class);
	
	@NonBlocking
	public String uploadDocument(StatelessFunction.Context inv, UploadDocumentReqDTO req) throws Exception {
		
		// The status is fixed at PENDING and returned only if pushToDocInterface did not throw.
		String uploadProgress = "PENDING";
		pushToDocInterface(inv, req);
		log.info("-- Service Finished --");
		JsonObject reply = new JsonObject().put("uploadStatus", uploadProgress);
		return reply.toString();
	}
	
	
	@NonBlocking
	public Message<?> downloadDocument(StatelessFunction.Context inv, UploadDocumentReqDTO req) throws Exception {
		PmnDocumentUpload payload = new PmnDocumentUpload();
		payload.setCaseId(req.getCaseId());
		payload.setType(req.getType());

		new JsonObject();
		// Only caseId and type are set on the payload; the file fields stay unset.
		Message<?> reply = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentDownload",  JsonObject.mapFrom(payload));

		return reply;
	}
	
	
	@NonBlocking
	private String pushToDocInterface(StatelessFunction.Context inv, UploadDocumentReqDTO req) throws DataNotFound {
		
		PmnDocumentUpload payload = new PmnDocumentUpload();
		payload.setFilename(req.getFile().getFileName());
		payload.setFileExtension(req.getFile().getExtension());
		payload.setCaseId(req.getCaseId());
		payload.setType(req.getType());
		payload.setContent(req.getFile().getBase64());
		

		JsonObject reply = new JsonObject();
		Message<?> message = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentSave", JsonObject.mapFrom(payload));
		// Any non-zero status code from the save throws DataNotFound, which propagates out of
		// uploadDocument so no PENDING reply is built.
		if (message.getStatus().getCode() !=0) throw new DataNotFound();
		
		
		return null;
	}
	
}
