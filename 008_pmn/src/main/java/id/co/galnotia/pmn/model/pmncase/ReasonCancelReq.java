/*
 * Holds one type string that has a non-null default.
 */
package id.co.galnotia.pmn.model.pmncase;

public class ReasonCancelReq {
    /**
     * Starts as "inpatient", so a new request carries that type unless setType replaces it.
     */
    private String type = "inpatient" ;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
