/*
 * Bundles a search request: a type, a hospital name, and nested filter and paging objects.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class PmnFindDailyReq {

    /**
     * Sets name, filter and paging but leaves type null, unlike the no-arg constructor, which sets
     * it to an empty string.
     */
    public PmnFindDailyReq(String hospitalName, PmnFindDailyReqFilter filter, PmnFindDailyReqPaging paging) {
        this.hospitalName = hospitalName;
        this.filter = filter;
        this.paging = paging;
    }

    public PmnFindDailyReq() {
        this.type = "";
        this.hospitalName = "";
        this.filter = new PmnFindDailyReqFilter();
        this.paging = new PmnFindDailyReqPaging();
    }

    /**
     * The fields are public, so code can assign them directly and bypass the setters; both routes
     * change the same value.
     */
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String hospitalName;

    public PmnFindDailyReqFilter filter;

    public PmnFindDailyReqPaging paging;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public PmnFindDailyReqFilter getFilter() {
        return filter;
    }

    public void setFilter(PmnFindDailyReqFilter filter) {
        this.filter = filter;
    }

    public PmnFindDailyReqPaging getPaging() {
        return paging;
    }

    public void setPaging(PmnFindDailyReqPaging paging) {
        this.paging = paging;
    }

}
