package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The document part of a stored suspend record. No caller reads any member of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentSuspend {
}
