/*
 * Holds ten text readings of a physical examination for JSON exchange, with two fields mapped to
 * keys that aren't valid Java names. Its fields match HitBpmPhysicalExamination one for one, but
 * the classes share no type, so moving values between them means copying each field and pairing
 * corPurmo here with corPulmo there. The no-arg constructor blanks every field and the
 * ten-argument one takes them positionally.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PhysicalExamination {

    /**
     * Jackson reads and writes this field under the key "k/u"; a slash can't appear in a Java
     * identifier, so the mapping lives in the annotation.
     */
    @JsonProperty("k/u")
    private String ku;

    private String temperature;
    private String pulse;
    /**
     * Mapped to the key "cor/purmo", so JSON must use that exact key to carry this value.
     */
    @JsonProperty("cor/purmo")
    private String corPurmo;
    private String exhalation;
    private String bloodPressure;
    private String vas;
    private String spO2;
    private String pemeriksaanFisik;
    private String exam;

    public PhysicalExamination() {
        this.ku = "";
        this.temperature = "";
        this.pulse = "";
        this.corPurmo = "";
        this.exhalation = "";
        this.bloodPressure = "";
        this.vas = "";
        this.spO2 = "";
        this.pemeriksaanFisik = "";
        this.exam = "";
    }

    /**
     * Parameter order is ku, temperature, pulse, corPurmo, then the rest as declared; all are
     * Strings, so a misordered call still compiles.
     */
    public PhysicalExamination(String ku, String temperature, String pulse, String corPurmo, String exhalation, String bloodPressure, String vas, String spO2, String pemeriksaanFisik, String exam) {
        this.ku = ku;
        this.temperature = temperature;
        this.pulse = pulse;
        this.corPurmo = corPurmo;
        this.exhalation = exhalation;
        this.bloodPressure = bloodPressure;
        this.vas = vas;
        this.spO2 = spO2;
        this.pemeriksaanFisik = pemeriksaanFisik;
        this.exam = exam;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getCorPurmo() {
        return corPurmo;
    }

    public void setCorPurmo(String corPurmo) {
        this.corPurmo = corPurmo;
    }

    public String getExhalation() {
        return exhalation;
    }

    public void setExhalation(String exhalation) {
        this.exhalation = exhalation;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getVas() {
        return vas;
    }

    public void setVas(String vas) {
        this.vas = vas;
    }

    public String getSpO2() {
        return spO2;
    }

    public void setSpO2(String spO2) {
        this.spO2 = spO2;
    }

    public String getPemeriksaanFisik() {
        return pemeriksaanFisik;
    }

    public void setPemeriksaanFisik(String pemeriksaanFisik) {
        this.pemeriksaanFisik = pemeriksaanFisik;
    }

    public String getExam() {
        return exam;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public String getKu() {
        return ku;
    }

    public void setKu(String ku) {
        this.ku = ku;
    }

}
