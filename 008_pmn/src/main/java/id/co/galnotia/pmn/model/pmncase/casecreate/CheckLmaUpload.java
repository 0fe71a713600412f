/*
 * Holds one lmaUpload string.
 */
package id.co.galnotia.pmn.model.pmncase.casecreate;

public class CheckLmaUpload {

    /**
     * Starts as an empty string rather than null, so a read before any set returns "".
     */
    private String lmaUpload = "";

    public String getLmaUpload() {
        return lmaUpload;
    }

    public void setLmaUpload(String lmaUpload) {
        this.lmaUpload = lmaUpload;
    }
}
