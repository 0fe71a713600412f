package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Reply message of pmnUploadDocument as read by the integration upload: the document service's code and message. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocServiceUploadResponse {
    private String timeStamp;
    private Body body;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
        private int code;
        private String message;
    }
}
