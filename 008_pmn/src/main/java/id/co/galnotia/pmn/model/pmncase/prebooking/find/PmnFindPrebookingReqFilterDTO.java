/*
 * Prebooking list filter by hospital, patient name, status code and date range, all as text.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.find;

import lombok.Data;

@Data
public class PmnFindPrebookingReqFilterDTO {
    private String hospitalId;
    private String patientName;
    private String statusCode;
    private String dateFrom;
    private String dateTo;
}
