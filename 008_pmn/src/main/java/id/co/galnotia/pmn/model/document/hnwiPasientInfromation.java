/*
 * Holds one boolean flag, false until set, behind a getter and setter.
 */
package id.co.galnotia.pmn.model.document;

public class hnwiPasientInfromation {
    private boolean hnwi;

    public boolean getHnwi() {
        return hnwi;
    }

    public void setHnwi(boolean hnwi) {
        this.hnwi = hnwi;
    }
}
