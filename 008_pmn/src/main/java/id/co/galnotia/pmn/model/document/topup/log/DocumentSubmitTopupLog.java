package id.co.galnotia.pmn.model.document.topup.log;

import lombok.Data;

/**
 * Id and creation time (epoch milliseconds) of one top-up LOG linked to a case. Instances sort by
 * creation time.
 */
@Data
public class DocumentSubmitTopupLog implements Comparable<DocumentSubmitTopupLog> {
    private String id;
    private long created;

    @Override
    public int compareTo(DocumentSubmitTopupLog other) {
        return Long.compare(this.created, other.created);
    }
}
