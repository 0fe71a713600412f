/*
 * Billing list header request naming one case by its id.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.billinglist;

import lombok.Data;

@Data
public class BillingListHeaderRequestDTO {
    private String caseId;
}
