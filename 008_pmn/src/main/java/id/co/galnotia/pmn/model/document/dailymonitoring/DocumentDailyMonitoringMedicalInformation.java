/*
 * Holds the medical information section of a daily monitoring document: diagnoses with their ICD
 * codes, complaints, vital signs, examination notes and a name. Every field is a string that
 * starts empty and setters store their argument unchanged, with no parsing, units, trimming or
 * validation, so readings come back exactly as written.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

public class DocumentDailyMonitoringMedicalInformation {

    /**
     * The early diagnosis is kept next to the main diagnosis; setting one never updates the other.
     */
    private String earlyDiagnosis = "";

    private String complaints = "";

    /**
     * Diagnosis text and its ICD code are two separate fields, so callers must set both; nothing
     * here checks that the code matches the text.
     */
    private String mainDiagnosis = "";

    private String mainDiagnosisIcdCode = "";

    /**
     * Same split as the main diagnosis: one additional diagnosis text with one code, not a list,
     * so several diagnoses have to share these two strings.
     */
    private String additionalDiagnosis = "";

    private String additionalDiagnosisIcdCode = "";

    private String additionalComplaints = "";

    /**
     * Held as text in whatever format the caller uses; no date parsing happens here.
     */
    private String sinceDate  = "";

    private String ku  = "";

    /**
     * Vital-sign values are strings, so a reading keeps its form, e.g. a blood pressure of 120/80
     * or a temperature of 36.5 is stored as those exact characters.
     */
    private String pulse  = "";

    private String respiration  = "";

    private String vas  = "";

    private String temperature  = "";

    private String corPulmo  = "";

    private String bloodPressure  = "";

    private String spo2  = "";

    private String examinationPerformed  = "";

    private String physicalExaminationResults = "";

    /**
     * name is a plain string in this section, separate from the patient identity section held by
     * the parent document.
     */
    private String name  = "";

    public String getEarlyDiagnosis() {
        return earlyDiagnosis;
    }

    /**
     * Like every setter here, a null argument is stored as null and replaces the empty default, so
     * readers must then handle null.
     */
    public void setEarlyDiagnosis(String earlyDiagnosis) {
        this.earlyDiagnosis = earlyDiagnosis;
    }

    public String getComplaints() {
        return complaints;
    }

    public void setComplaints(String complaints) {
        this.complaints = complaints;
    }

    public String getMainDiagnosis() {
        return mainDiagnosis;
    }

    public void setMainDiagnosis(String mainDiagnosis) {
        this.mainDiagnosis = mainDiagnosis;
    }

    public String getMainDiagnosisIcdCode() {
        return mainDiagnosisIcdCode;
    }

    public void setMainDiagnosisIcdCode(String mainDiagnosisIcdCode) {
        this.mainDiagnosisIcdCode = mainDiagnosisIcdCode;
    }

    public String getAdditionalDiagnosis() {
        return additionalDiagnosis;
    }

    public void setAdditionalDiagnosis(String additionalDiagnosis) {
        this.additionalDiagnosis = additionalDiagnosis;
    }

    public String getAdditionalDiagnosisIcdCode() {
        return additionalDiagnosisIcdCode;
    }

    public void setAdditionalDiagnosisIcdCode(String additionalDiagnosisIcdCode) {
        this.additionalDiagnosisIcdCode = additionalDiagnosisIcdCode;
    }

    public String getAdditionalComplaints() {
        return additionalComplaints;
    }

    public void setAdditionalComplaints(String additionalComplaints) {
        this.additionalComplaints = additionalComplaints;
    }

    public String getSinceDate() {
        return sinceDate;
    }

    public void setSinceDate(String sinceDate) {
        this.sinceDate = sinceDate;
    }

    public String getKu() {
        return ku;
    }

    public void setKu(String ku) {
        this.ku = ku;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public String getRespiration() {
        return respiration;
    }

    public void setRespiration(String respiration) {
        this.respiration = respiration;
    }

    public String getVas() {
        return vas;
    }

    public void setVas(String vas) {
        this.vas = vas;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCorPulmo() {
        return corPulmo;
    }

    public void setCorPulmo(String corPulmo) {
        this.corPulmo = corPulmo;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getSpo2() {
        return spo2;
    }

    public void setSpo2(String spo2) {
        this.spo2 = spo2;
    }

    public String getExaminationPerformed() {
        return examinationPerformed;
    }

    public void setExaminationPerformed(String examinationPerformed) {
        this.examinationPerformed = examinationPerformed;
    }

    public String getPhysicalExaminationResults() {
        return physicalExaminationResults;
    }

    public void setPhysicalExaminationResults(String physicalExaminationResults) {
        this.physicalExaminationResults = physicalExaminationResults;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
