/*
 * Room bed, level and price as strings, with no defaults, so null until set.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import lombok.Data;

@Data
public class DocumentTreatmentRoom {
    private String bed;
    private String level;
    private String price;
}
