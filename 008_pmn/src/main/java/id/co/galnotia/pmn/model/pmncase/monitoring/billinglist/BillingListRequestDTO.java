/*
 * Bundles a case id with a filter object and a paging object for requesting a billing list. Fields
 * left unset stay null, so a consumer reading the filter or paging without a prior setter call
 * gets null.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.billinglist;

public class BillingListRequestDTO {
    private String caseId;
    private BillingListRequestFilterDTO filter;
    private BillingListRequestPagingDTO paging;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public BillingListRequestFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(BillingListRequestFilterDTO filter) {
        this.filter = filter;
    }

    public BillingListRequestPagingDTO getPaging() {
        return paging;
    }

    public void setPaging(BillingListRequestPagingDTO paging) {
        this.paging = paging;
    }
}
