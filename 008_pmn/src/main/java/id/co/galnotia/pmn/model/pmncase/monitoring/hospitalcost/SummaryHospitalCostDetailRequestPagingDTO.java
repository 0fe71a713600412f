package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

import lombok.Data;

/** limit and offset are text: only values made of digits are put into the query. */
@Data
public class SummaryHospitalCostDetailRequestPagingDTO {
    private String sort;
    private String limit;
    private String offset;
}
