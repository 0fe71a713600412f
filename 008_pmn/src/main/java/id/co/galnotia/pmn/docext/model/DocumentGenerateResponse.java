package id.co.galnotia.pmn.docext.model;

import lombok.Data;

/**
 * Reply body of pmnDownloadDocumentExt: the file name, the file as base64 and its mime type.
 */
@Data
public class DocumentGenerateResponse {
  private String fileName;
  private String content;
  private String type;
}
