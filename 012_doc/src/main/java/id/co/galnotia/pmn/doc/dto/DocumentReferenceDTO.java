package id.co.galnotia.pmn.doc.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.model.document.DocumentReference;

import lombok.Data;

/**
 * Body of pmnDocumentEvent, the document service's callback: status "00" when the document is
 * stored, its type and uniqueId, and the references the request carried.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentReferenceDTO {
    private String status;
    private String type;
    private String uniqueId;
    private DocumentReference references;
}
