/*
 * Lombok @Data supplies the accessors, equals, hashCode and toString for the retrieved file's
 * fields, and reply fields not listed are skipped.
 */
package id.co.galnotia.pmn.model.document.retrieve;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Reply of the document service's retrieve call.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentRetrieveResponseDocService {
    private String base64;
    private String filename;
    private String mime;
    private String size;
}
