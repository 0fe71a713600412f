/*
 * Summary query filter: hospital, date range and type, all passed as text.
 */
package id.co.galnotia.pmn.model.pmncase;

import lombok.Data;

@Data
public class GetCaseSummaryReqDTO {
    private String hospitalId;
    private String dateFrom;
    private String dateTo;
    private String type;
}
