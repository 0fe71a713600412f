/*
 * Bundles a case list query: the hospital id plus filter and paging objects.
 */
package id.co.galnotia.pmn.model.claim.settlement.caselist;

public class CaseListRequestDTO {

    /**
     * All three fields are null until set, and the getters return them without defaults.
     */
    private String hospitalId;
    private CaseListFilterDTO filter;
    private CaseListPagingDTO paging;

    public CaseListFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(CaseListFilterDTO filter) {
        this.filter = filter;
    }

    public CaseListPagingDTO getPaging() {
        return paging;
    }

    public void setPaging(CaseListPagingDTO paging) {
        this.paging = paging;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
