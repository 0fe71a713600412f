/*
 * Reply holder whose five values are all plain text, including the status codes and timestamp.
 */
package id.co.galnotia.pmn.model.integration;

import lombok.Data;

/** Reply of pmnApiUploadDocument. */
@Data
public class UploadDocumentResponse {
    private String priorApprovalNumber;
    private String statusCodeUpload;
    private String timestamp;
    private String statusCode;
    private String statusMessage;
}
