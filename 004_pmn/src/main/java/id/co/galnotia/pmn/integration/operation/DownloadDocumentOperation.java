/*
 * Returns a stored document for a prior approval number. It validates mandatory fields, converts
 * the requested document type and checks it against the allowed types from the database. It then
 * finds the case's document record, limited to the caller's hospital, picks the document's unique
 * id for the type and calls the document service. On success it returns the base64 content with an
 * estimated byte size. As in the other operations, the one-argument `process` creates the reply,
 * the overload fills it, and the catch blocks map failures to statuses.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.DocNotFound;
import id.co.galnotia.pmn.integration.exception.DocTypeNotFound;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.service.DocumentService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.integration.DocServiceDownloadResponse;
import id.co.galnotia.pmn.model.integration.DocumentCasetInformation;
import id.co.galnotia.pmn.model.integration.DocumentRequest;
import id.co.galnotia.pmn.model.integration.DownloadDocumentResponse;
import id.co.galnotia.pmn.model.integration.PmnDocTypesDTO;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadDocumentOperation extends StatelessMessageHandler {
    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(DownloadDocumentOperation.class);

    public DownloadDocumentOperation(){
        super(true);
    }

    @Override
    @NonBlocking
    public Message<?> process(final Message<?> m, final StatelessFunction.Context inv){
        final Message<?> reply = m.reply();

        process(reply, m, inv);

        return reply;
    }

    @Override
    @NonBlocking
    public void process(final Message<?> reply, final Message<?> m, final StatelessFunction.Context inv){
        log.info("Received request download-document: pmnApiDownloadDocument {}", m.getBodyAsString());

        // New service instances are created on every request, so nothing is shared between calls.
        DocumentService documentService = new DocumentService();
        ValidationService validationService = new ValidationService();

        try {
            DocumentRequest request = Json.decodeValue(m.getBodyAsString(), DocumentRequest.class);

            ValidationField validationField = validationService.checkMandatoryFieldsDownloadDocument(request);
            if (validationField.isMandatoryEmpty()) {
                JSONArray jsonArray = new JSONArray(validationField.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }

            // convert document type
            String documentType = documentService.convertDocumentType(request.getDocumentType());

            // get Doctypes
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMN_DOCTYPES, new JsonObject());

            assert dbReply != null;
            // Only the first row of the doc-types query is read; the request is refused unless its
            // converted type is in that row's list.
            PmnDocTypesDTO pmnDocTypes = Json.decodeValue(dbReply.getBodyAsString(), PmnDocTypesDTO[].class)[0];

            //check doctypes
            if (!Arrays.asList(pmnDocTypes.getPmnDocTypes()).contains(documentType)) {
                throw new DocTypeNotFound();
            }

            //get Document information by Prior approval number, among the calling hospital's cases
            Message<?> getDocsInformation = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOC_UUID_BY_SUBMISSION_ID,
                    new JsonObject().put("submissionId", request.getPriorApprovalNumber())
                            .put("hospitalId", PrincipalUtil.tokenToPrincipal(m).getEntity().getId()));

            assert getDocsInformation != null;
            // An empty result means no documents exist for this prior approval number at the caller's hospital.
            if (getDocsInformation.getBodyAsString().equalsIgnoreCase("[]")) {
                throw new DocNotFound();
            }

            // Only the first document record for the prior approval number is used.
            DocumentCasetInformation documentInformation = Json.decodeValue(getDocsInformation.getBodyAsString(), DocumentCasetInformation[].class)[0];

            // get unique ID by docType
            String uniqueId = documentService.getUniqueIdByDocumentType(request.getDocumentType(), documentInformation);
            // An empty id means the case has no document of the requested type, and it is reported
            // the same way as a missing record.
            if (uniqueId.isEmpty()) {
                throw new DocNotFound();
            }

            // Set request value
            request.setCaseId(documentInformation.getCaseId());
            // This overwrite must stay after `getUniqueIdByDocumentType`, which reads the
            // unconverted type from the request. Moving it earlier would look up the id with the
            // converted value.
            request.setDocumentType(documentType);
            request.setUniqueId(uniqueId);

            // Hit Download document API
            Message<?> docDownloadReply = documentService.hitDownloadDocument(inv, request, m);

            // A null reply from the document service gives `SERVER_ERROR` with no body.
            if (docDownloadReply != null) {

                // The body is decoded before the status is checked, so a failed download whose
                // body cannot be decoded ends in the generic catch instead of the "09" branch.
                DocServiceDownloadResponse docResponse = Json.decodeValue(docDownloadReply.getBodyAsString(), DocServiceDownloadResponse.class);

                DownloadDocumentResponse response = new DownloadDocumentResponse();
                response.setPriorApprovalNumber(request.getPriorApprovalNumber());
                response.setDocumentType(request.getDocumentType());
                response.setTimestamp(TimeUtil.getCurrentTimeStamp());

                if (docDownloadReply.getStatus().getCode() == 0) {
                    // Only CRLF pairs are removed from the content; a lone "\n" or "\r" stays and
                    // counts towards the size estimate.
                    String base64 = docResponse.getContent().replaceAll("\r\n","");
                    // The size is estimated from the base64 length less any padding. For example,
                    // 1000 characters with no padding give 750 bytes.
                    double byteSize = (base64.length() * 3L) / 4 - (base64.endsWith("==") ? 2 : base64.endsWith("=") ? 1 : 0);
                    log.info("FILE SIZE IN BYTE = " + byteSize);
                    // The kilobyte figure divides by 1000, so 750 bytes is logged as 0.75.
                    log.info("FILE SIZE IN KB   = " + byteSize / 1000);

                    response.setStatusCode("00");
                    response.setStatusMessage("Success");
                    // `request.getDocumentType()` already holds the converted type, so this sets
                    // the same value again.
                    response.setDocumentType(documentType);
                    response.setFileName(docResponse.getFileName());
                    response.setFileExtention(docResponse.getType());
                    // The size was computed with integer division, so the cast to int loses
                    // nothing; for example, 1000 characters ending in "==" give 748.
                    response.setSize((int) byteSize);
                    response.setFileUpload(base64);

                    ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
                } else {
                    // A non-zero status from the document service still returns a body with the
                    // prior approval number, type and timestamp, marked "09" under `DATA_ERROR`.
                    response.setStatusCode("09");
                    response.setStatusMessage("Not Success");

                    ResponseUtil.set(reply, Json.encode(response), GeneralStatus.DATA_ERROR, languageCode);
                }
            } else {
                ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
            }

        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            // Validation, doc-type and not-found exceptions carry their own status, which is
            // returned with a null body.
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

        } catch (Exception ex) {
            log.error("ERROR LOG : ", ex);
            // Any other failure, such as an empty query array or a decode error, becomes
            // `SERVER_ERROR`.
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @Override
    @NonBlocking
    public void setAllowedOperation(List<String> permissions){
        // This mirrors the check-eligibility operation: each matching API permission adds its
        // granted operations to `allowedOperations`.
        for (String permission : permissions) {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(this.allowedOperations, grantedOperations);
            }
        }
    }
}
