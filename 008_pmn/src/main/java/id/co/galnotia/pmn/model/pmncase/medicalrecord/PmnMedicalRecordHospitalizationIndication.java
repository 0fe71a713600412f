/*
 * Pairs the boolean canOutpatient with a free-text reason; nothing ties the two, and canOutpatient
 * reads false until set.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordHospitalizationIndication {

    private boolean canOutpatient;
    private String  reason;

    public boolean isCanOutpatient() {
        return canOutpatient;
    }

    public void setCanOutpatient(boolean canOutpatient) {
        this.canOutpatient = canOutpatient;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
