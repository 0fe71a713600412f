package id.co.galnotia.pmn.doc.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Answer of the document service to generate and upload: code 200 and the stored document's uniqueId. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentResponseDTO {
    private int code;
    private String uniqueId;
}
