/*
 * Carries the status of a document download with the file's name, extension, size and fileUpload
 * content.
 */
package id.co.galnotia.pmn.model.integration;

import lombok.Data;

/** Reply of pmnApiDownloadDocument. */
@Data
public class DownloadDocumentResponse {
    private String priorApprovalNumber;
    private String documentType;
    private String timestamp;
    private String statusCode;
    private String statusMessage;
    private String fileName;
    private String fileExtention;
    /**
     * An int, unlike the other fields, so it reads 0 when never set.
     */
    private int size;
    private String fileUpload;
}
