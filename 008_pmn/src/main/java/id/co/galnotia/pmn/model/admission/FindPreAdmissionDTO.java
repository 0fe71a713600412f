/*
 * Bundles a hospital code, a FilterPreAdmissionDTO and a PageRequestDTO into one serializable
 * query object. Java serialization of a populated instance also needs the filter and paging types
 * to be Serializable.
 */
package id.co.galnotia.pmn.model.admission;

import java.io.Serializable;

public class FindPreAdmissionDTO implements Serializable {

    private String hospitalCode;
    private FilterPreAdmissionDTO filter;
    private PageRequestDTO paging;

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public FilterPreAdmissionDTO getFilter() {
        return filter;
    }

    public void setFilter(FilterPreAdmissionDTO filter) {
        this.filter = filter;
    }

    public PageRequestDTO getPaging() {
        return paging;
    }

    public void setPaging(PageRequestDTO paging) {
        this.paging = paging;
    }
}
