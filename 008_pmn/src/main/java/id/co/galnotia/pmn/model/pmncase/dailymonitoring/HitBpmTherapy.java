/*
 * Pairs a therapy name with a dosis value, both text; the no-arg constructor sets both to empty
 * strings so neither reads as null, and the two-argument one takes the name first, then dosis.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class HitBpmTherapy {

    private String therapyName;
    private String dosis;

    public HitBpmTherapy() {
        this.therapyName = "";
        this.dosis = "";
    }

    public HitBpmTherapy(String therapyName, String dosis) {
        this.therapyName = therapyName;
        this.dosis = dosis;
    }

    public String getTherapyName() {
        return therapyName;
    }

    public void setTherapyName(String therapyName) {
        this.therapyName = therapyName;
    }

    public String getDosis() {
        return dosis;
    }

    public void setDosis(String dosis) {
        this.dosis = dosis;
    }

}
