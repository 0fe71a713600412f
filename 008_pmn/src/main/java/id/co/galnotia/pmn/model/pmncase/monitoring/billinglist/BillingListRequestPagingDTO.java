package id.co.galnotia.pmn.model.pmncase.monitoring.billinglist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The billing list's paging object; no code reads its members, so whatever it holds is accepted. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillingListRequestPagingDTO {
}
