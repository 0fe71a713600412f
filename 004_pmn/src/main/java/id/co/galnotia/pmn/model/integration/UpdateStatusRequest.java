package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Body of pmnApiUpdateStatus; forwarded as is to the hospital's API. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateStatusRequest {
    private String priorApprovalNumber;
    private String statusCode;
    private String statusMessage;
    private String timestamp;
}
