/*
 * Holds four plain string values, skmName, asuransi, produkAsuransi and plan, for the patient part
 * of an SKM log record, which LOGSKM creates and exposes through getSkmPatientIdentity.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGSKMPatientIdentity {

    /**
     * With no constructor, all four start as null, unlike most of the log models next to it, which
     * default to empty strings.
     */
    private String skmName;
    private String asuransi;
    private String produkAsuransi;
    private String plan;


    public String getSkmName() {
        return skmName;
    }

    public void setSkmName(String skmName) {
        this.skmName = skmName;
    }

    public String getAsuransi() {
        return asuransi;
    }

    public void setAsuransi(String asuransi) {
        this.asuransi = asuransi;
    }

    public String getProdukAsuransi() {
        return produkAsuransi;
    }

    public void setProdukAsuransi(String produkAsuransi) {
        this.produkAsuransi = produkAsuransi;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
