package id.co.galnotia.pmn.model.claim.settlement.caselist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Paging of CaseListRequestDTO; no caller reads one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseListPagingDTO {
}
