package id.co.galnotia.pmn.model.document.upload;

import lombok.Data;

/**
 * File information sent with an upload to the document service.
 */
@Data
public class UploadDirectInfo {
    private String filename;
    private String fileExtension;
    private String mime;
}
