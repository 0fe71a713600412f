package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Reply body of pmnUploadDocument as read by the integration upload: the document service's code and message. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocServiceUploadResponse {
    private int code;
    private String message;
}
