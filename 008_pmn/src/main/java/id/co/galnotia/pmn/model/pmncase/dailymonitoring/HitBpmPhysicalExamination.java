/*
 * Holds ten text readings of one physical examination, either all blank from the no-arg
 * constructor or all supplied positionally. Every field is a String, so readings such as
 * temperature or blood pressure keep whatever text the caller put in, with no parsing or range
 * check. It mirrors PhysicalExamination field for field, but has no JSON key overrides and spells
 * corPulmo where that class has corPurmo.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class HitBpmPhysicalExamination {

    private String ku;
    private String temperature;
    private String pulse;
    private String corPulmo;
    private String exhalation;
    private String bloodPressure;
    private String vas;
    private String spO2;
    private String pemeriksaanFisik;
    private String exam;

    /**
     * Starts every field as an empty string rather than null, so a caller can read or concatenate
     * any value of a fresh instance without a null check.
     */
    public HitBpmPhysicalExamination() {
        this.ku = "";
        this.temperature = "";
        this.pulse = "";
        this.corPulmo = "";
        this.exhalation = "";
        this.bloodPressure = "";
        this.vas = "";
        this.spO2 = "";
        this.pemeriksaanFisik = "";
        this.exam = "";
    }

    /**
     * All ten parameters are Strings in a fixed order; swapping two, say pulse and temperature,
     * compiles and stores each under the other's name.
     */
    public HitBpmPhysicalExamination(String ku, String temperature, String pulse, String corPulmo, String exhalation, String bloodPressure, String vas, String spO2, String pemeriksaanFisik, String exam) {
        this.ku = ku;
        this.temperature = temperature;
        this.pulse = pulse;
        this.corPulmo = corPulmo;
        this.exhalation = exhalation;
        this.bloodPressure = bloodPressure;
        this.vas = vas;
        this.spO2 = spO2;
        this.pemeriksaanFisik = pemeriksaanFisik;
        this.exam = exam;
    }

    public String getKu() {
        return ku;
    }

    public void setKu(String ku) {
        this.ku = ku;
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

    public String getCorPulmo() {
        return corPulmo;
    }

    public void setCorPulmo(String corPulmo) {
        this.corPulmo = corPulmo;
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

}
