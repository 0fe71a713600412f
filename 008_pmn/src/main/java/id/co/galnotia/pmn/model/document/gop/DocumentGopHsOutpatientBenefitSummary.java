/*
 * Holds one outpatient benefit summary row, diagnose, limit, remains, icd and used, as strings set
 * and read directly.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOutpatientBenefitSummary {

    /**
     * All fields start null; remains is stored on its own, not computed from limit and used, so
     * nothing here keeps the three consistent.
     */
    private String diagnose;
    private String limit;
    private String remains;
    private String icd;
    private String used;

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getRemains() {
        return remains;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
