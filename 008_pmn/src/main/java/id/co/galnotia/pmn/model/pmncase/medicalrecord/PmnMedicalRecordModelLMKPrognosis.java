/*
 * Mutable holder that pairs three boolean flags with three text fields, each reached through its
 * own get and set pair. Nothing ties a flag to its text.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKPrognosis {

    /**
     * For recover the boolean carries the Exist suffix. For the two loss fields the boolean has
     * the plain name and the String carries Exist, so match accessors by type, not by suffix.
     */
    private boolean recoverExist;
    private String recover;

    private boolean lossOfBody;
    private String lossOfBodyExist;

    private boolean lossOfBodyFunction;
    private String lossOfBodyFunctionExist;


    /**
     * Boolean readers use the get prefix. Flags default to false and the Strings to null until
     * set.
     */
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
