package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Body of pmnApiUploadDocument and pmnApiDownloadDocument; caseId, claimSettlementId and uniqueId are filled in by the handler. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentRequest {
    private String documentType;
    private String invoiceId;
    private String priorApprovalNumber;
    private String statusCodeUpload;
    private String fileName;
    private String fileExtention;
    private String fileUpload;
    private String size;
    private String caseId;
    private String claimSettlementId;
    private String uniqueId;
}
