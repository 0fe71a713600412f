/*
 * Holds a single tpacode string, which stays null until setTpacode is called.
 */
package id.co.galnotia.pmn.model.pmncase;

public class LifeAsiaSubDTO {
    private String tpacode;

    public String getTpacode() {
        return tpacode;
    }

    public void setTpacode(String tpacode) {
        this.tpacode = tpacode;
    }
}
