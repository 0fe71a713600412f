package id.co.galnotia.pmn.model.document.interimbill;

import lombok.Data;

/** One interim-bill document of a history entry: its unique id and ISO-8601 release time. */
@Data
public class InterimBillDocumentId {
    private String uniqueId;
    private String timestamp;
}
