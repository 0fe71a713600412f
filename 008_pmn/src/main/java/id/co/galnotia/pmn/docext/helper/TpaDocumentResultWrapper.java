package id.co.galnotia.pmn.docext.helper;

import lombok.Data;

/**
 * A filled TPA form: its bytes, mime type and file name ending.
 */
@Data
public class TpaDocumentResultWrapper {
  private byte[] content;
  private String mime;
  private String extension;
}
