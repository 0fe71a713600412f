/*
 * Request body for a case lookup that carries a hospital name, a type string, a filter object and
 * paging settings. The fields are public and can be changed, and each also has a getter and
 * setter.
 */
package id.co.galnotia.pmn.model.pmncase;

import id.co.galnotia.pmn.model.policy.PageRequestDTO;

public class GetCaseReqBodyDTO {
    public String hospitalName;
    public String type;
    public GetCaseReqDTO filter;
    public PageRequestDTO paging;

    /**
     * Does not set type, so type stays null here, unlike the no-argument constructor, which sets
     * it to an empty string. The filter and paging objects are stored exactly as passed, null
     * included.
     */
    public GetCaseReqBodyDTO(String hospitalName, GetCaseReqDTO filter, PageRequestDTO paging) {
        this.hospitalName = hospitalName;
        this.filter = filter;
        this.paging = paging;
    }

    /**
     * Gives every field a non-null starting value, so callers can read or fill the nested filter
     * and paging objects without first checking for null.
     */
    public GetCaseReqBodyDTO() {
        this.type = "";
        this.hospitalName = "";
        this.filter = new GetCaseReqDTO();
        this.paging = new PageRequestDTO();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public GetCaseReqDTO getFilter() {
        return filter;
    }

    public void setFilter(GetCaseReqDTO filter) {
        this.filter = filter;
    }

    public PageRequestDTO getPaging() {
        return paging;
    }

    public void setPaging(PageRequestDTO paging) {
        this.paging = paging;
    }
}
