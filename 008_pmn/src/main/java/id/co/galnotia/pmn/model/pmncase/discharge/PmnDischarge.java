/*
 * Holds a discharge state for a case: who discharged it, who set it pending, the initial discharge
 * date as text, a pending date as a long, and a nested PmnDischargeMedicalRecord reached through
 * finalMedicalRecord.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class PmnDischarge {

    private String dischargeBy;
    /**
     * Typed PmnDischargeMedicalRecord, not FinalMedicalRecord, despite the field name.
     */
    private PmnDischargeMedicalRecord finalMedicalRecord;
    private String initialDischargeDate;
    private String dischargePendingBy;
    /**
     * Primitive long, so it reads 0 until set and can never be null, unlike the String date field
     * beside it.
     */
    private long dischargePendingDate;

    public String getDischargeBy() {
        return dischargeBy;
    }

    public void setDischargeBy(String dischargeBy) {
        this.dischargeBy = dischargeBy;
    }

    public PmnDischargeMedicalRecord getFinalMedicalRecord() {
        return finalMedicalRecord;
    }

    public void setFinalMedicalRecord(PmnDischargeMedicalRecord finalMedicalRecord) {
        this.finalMedicalRecord = finalMedicalRecord;
    }

    public String getInitialDischargeDate() {
        return initialDischargeDate;
    }

    public void setInitialDischargeDate(String initialDischargeDate) {
        this.initialDischargeDate = initialDischargeDate;
    }

    public String getDischargePendingBy() {
        return dischargePendingBy;
    }

    public void setDischargePendingBy(String dischargePendingBy) {
        this.dischargePendingBy = dischargePendingBy;
    }

    public long getDischargePendingDate() {
        return dischargePendingDate;
    }

    public void setDischargePendingDate(long dischargePendingDate) {
        this.dischargePendingDate = dischargePendingDate;
    }
}
