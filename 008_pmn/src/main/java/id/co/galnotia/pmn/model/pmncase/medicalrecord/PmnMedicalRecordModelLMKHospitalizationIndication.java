/*
 * Holds one boolean flag, false by default, and one reason string, null by default, with plain
 * accessors; setting one leaves the other unchanged.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKHospitalizationIndication {

    private boolean canOutPatientLmk;
    private String  reasonLmk;

    public boolean getCanOutPatientLmk() {
        return canOutPatientLmk;
    }

    public void setCanOutPatientLmk(boolean canOutPatientLmk) {
        this.canOutPatientLmk = canOutPatientLmk;
    }

    public String getReasonLmk() {
        return reasonLmk;
    }

    public void setReasonLmk(String reasonLmk) {
        this.reasonLmk = reasonLmk;
    }
}
