package id.co.galnotia.pmn.model.document;

import lombok.Data;

/** Reply body of pmnDocumentDownload: the file as base64 with its name, mime type and size. */
@Data
public class DocumentRetrieveResponse {
    private String content;
    private String fileName;
    private String type;
    private String size;
}
