/*
 * Holds one set of examination readings: four text fields and eight int readings, each with a
 * plain getter and setter and no range checks. Unset int readings read as 0, the default for int,
 * so a reading of 0 cannot be told apart from one that was never set.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordExamResult {

    private String  awareness;
    /**
     * Blood pressure is text, unlike the int readings below, so a two-part value such as 120/80
     * can be stored as one string.
     */
    private String  bloodPressure;
    private String  laboratory;
    private String  radiology;
    /**
     * All eight share one int declaration, and no sum of gcsE, gcsM and gcsV is kept. Because
     * temperature is an int, a value such as 36.5 must be rounded or cut by the caller before
     * setTemperature.
     */
    private int     gcsE,
                    gcsM,
                    gcsV,
                    movement,
                    vas,
                    temperature,
                    pulse,
                    respiratory;

    public String getAwareness() {
        return awareness;
    }

    public void setAwareness(String awareness) {
        this.awareness = awareness;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getLaboratory() {
        return laboratory;
    }

    public void setLaboratory(String laboratory) {
        this.laboratory = laboratory;
    }

    public String getRadiology() {
        return radiology;
    }

    public void setRadiology(String radiology) {
        this.radiology = radiology;
    }

    public int getGcsE() {
        return gcsE;
    }

    public void setGcsE(int gcsE) {
        this.gcsE = gcsE;
    }

    public int getGcsM() {
        return gcsM;
    }

    public void setGcsM(int gcsM) {
        this.gcsM = gcsM;
    }

    public int getGcsV() {
        return gcsV;
    }

    public void setGcsV(int gcsV) {
        this.gcsV = gcsV;
    }

    public int getMovement() {
        return movement;
    }

    public void setMovement(int movement) {
        this.movement = movement;
    }

    public int getVas() {
        return vas;
    }

    public void setVas(int vas) {
        this.vas = vas;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getRespiratory() {
        return respiratory;
    }

    public void setRespiratory(int respiratory) {
        this.respiratory = respiratory;
    }

}
