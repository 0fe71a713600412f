/*
 * Hospital cost detail filter with name, date range and ordering, all kept as text.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

import lombok.Data;

@Data
public class SummaryHospitalCostDetailRequestFilterDTO {
    private String name;
    private String dateFrom;
    private String dateTo;
    private String orderBy;
}
