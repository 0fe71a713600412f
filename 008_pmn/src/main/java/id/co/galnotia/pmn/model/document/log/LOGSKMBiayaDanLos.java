/*
 * Holds two string values, skmBiaya and skmLos, for one benefit entry of LOGSKMManfaat.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGSKMBiayaDanLos {

    private String skmBiaya;
    private String skmLos;

    /**
     * Both start as a dash rather than null or empty, so an entry nobody has set still shows a
     * visible mark.
     */
    public LOGSKMBiayaDanLos(){
        this.skmBiaya = "-";
        this.skmLos = "-";
    }

    public String getSkmBiaya() {
        return skmBiaya;
    }

    public void setSkmBiaya(String skmBiaya) {
        this.skmBiaya = skmBiaya;
    }

    public String getSkmLos() {
        return skmLos;
    }

    public void setSkmLos(String skmLos) {
        this.skmLos = skmLos;
    }

}
