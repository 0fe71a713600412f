/*
 * Holds three pairs of a boolean flag and a string, with plain getters and setters and no rule
 * tying a flag to its string, so a string may be set while its flag is false, and the reverse.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKPrognosis {

    /**
     * The Exist suffix is on the boolean in this first pair but on the string in the two pairs
     * below, so the names alone do not show which member of a pair is the flag.
     */
    private boolean recoverExist;
    private String recover;
    private boolean lossOfBody;
    private String lossOfBodyExist;
    private boolean lossOfBodyFunction;
    private String lossOfBodyFunctionExist;

    public boolean getRecoverExist() {
        return recoverExist;
    }

    public void setRecoverExist(boolean recoverExist) {
        this.recoverExist = recoverExist;
    }

    public String getRecover() {
        return recover;
    }

    public void setRecover(String recover) {
        this.recover = recover;
    }

    public boolean getLossOfBody() {
        return lossOfBody;
    }

    public void setLossOfBody(boolean lossOfBody) {
        this.lossOfBody = lossOfBody;
    }

    public String getLossOfBodyExist() {
        return lossOfBodyExist;
    }

    public void setLossOfBodyExist(String lossOfBodyExist) {
        this.lossOfBodyExist = lossOfBodyExist;
    }

    public boolean getLossOfBodyFunction() {
        return lossOfBodyFunction;
    }

    public void setLossOfBodyFunction(boolean lossOfBodyFunction) {
        this.lossOfBodyFunction = lossOfBodyFunction;
    }

    public String getLossOfBodyFunctionExist() {
        return lossOfBodyFunctionExist;
    }

    public void setLossOfBodyFunctionExist(String lossOfBodyFunctionExist) {
        this.lossOfBodyFunctionExist = lossOfBodyFunctionExist;
    }

}
