/*
 * Bundles a hospital id with filter and paging objects. It has the same shape as the billing list
 * request, but it is keyed by hospital instead of by case. Each field starts null and changes only
 * through its setter, and no paging defaults are applied here.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

public class SummaryHospitalCostDetailRequestDTO {
    private String hospitalId;
    private SummaryHospitalCostDetailRequestFilterDTO filter;
    private SummaryHospitalCostDetailRequestPagingDTO paging;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public SummaryHospitalCostDetailRequestFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(SummaryHospitalCostDetailRequestFilterDTO filter) {
        this.filter = filter;
    }

    public SummaryHospitalCostDetailRequestPagingDTO getPaging() {
        return paging;
    }

    public void setPaging(SummaryHospitalCostDetailRequestPagingDTO paging) {
        this.paging = paging;
    }
}
