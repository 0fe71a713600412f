package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Reply message of pmnDocumentDownload as read by the integration download: status code and the file. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocServiceDownloadResponse {
    private String timeStamp;
    private Status status;
    private Body body;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Status {
        private int code;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
        private String content;
        private String fileName;
        private String type;
    }
}
