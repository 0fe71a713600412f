package id.co.galnotia.pmn.model.document.upload;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * The file part of an upload request: base64 content, name, extension and size.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileDTO {
    private String base64;
    private String fileName;
    private String extension;
    private String size;
}
