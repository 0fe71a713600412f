/*
 * Pairs the canOutPatientLmk flag with the free-text reasonLmk, and each can be read or written on
 * its own.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKHospitalizationIndication {
    /**
     * Defaults to false. The reason is not tied to the flag and may stay null whatever the flag
     * holds.
     */
    private boolean canOutPatientLmk;
    private String reasonLmk;

    public PmnMedicalRecordBpmReqDataLMKHospitalizationIndication(){}

    public boolean getCanOutPatientLmk(){return canOutPatientLmk;}
    public void setCanOutPatientLmk(boolean canOutPatientLmk){this.canOutPatientLmk = canOutPatientLmk;}

    public String getReasonLmk(){return reasonLmk;}
    public void setReasonLmk(String reasonLmk){this.reasonLmk = reasonLmk;}
}
