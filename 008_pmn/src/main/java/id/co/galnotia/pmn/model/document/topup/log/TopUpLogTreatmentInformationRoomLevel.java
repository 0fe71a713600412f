/*
 * Room level and its price as strings, null until set.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import lombok.Data;

@Data
public class TopUpLogTreatmentInformationRoomLevel {
    private String level;
    private String price;
}
