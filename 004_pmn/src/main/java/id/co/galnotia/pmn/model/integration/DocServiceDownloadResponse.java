package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Reply body of pmnDocumentDownload as read by the integration download: the file. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocServiceDownloadResponse {
    private String content;
    private String fileName;
    private String type;
}
