/*
 * Billing list filter with a date range passed through as text.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.billinglist;

import lombok.Data;

@Data
public class BillingListRequestFilterDTO {
    private String dateFrom;
    private String dateTo;
}
