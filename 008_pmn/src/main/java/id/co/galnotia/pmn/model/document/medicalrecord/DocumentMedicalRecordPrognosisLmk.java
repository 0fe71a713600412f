/*
 * Holds Lmk prognosis answers as three pairs of strings, each pairing a value with a companion
 * field whose name ends in Exist. No method links a value to its companion, so any agreement
 * between them is left to the code that fills this object.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordPrognosisLmk {
    /**
     * Each pair is stored independently; setting recover does not change recoverExist, or the
     * reverse.
     */
    private String recoverExist = "";
    private String recover = "";
    /**
     * All six fields default to empty strings, so the getters never return null unless a setter is
     * given null.
     */
    private String lossOfBody = "";
    private String lossOfBodyExist = "";
    private String lossOfBodyFunction = "";
    private String lossOfBodyFunctionExist = "";

    public String getRecoverExist() {
        return recoverExist;
    }

    public void setRecoverExist(String recoverExist) {
        this.recoverExist = recoverExist;
    }

    public String getRecover() {
        return recover;
    }

    public void setRecover(String recover) {
        this.recover = recover;
    }

    public String getLossOfBody() {
        return lossOfBody;
    }

    public void setLossOfBody(String lossOfBody) {
        this.lossOfBody = lossOfBody;
    }

    public String getLossOfBodyExist() {
        return lossOfBodyExist;
    }

    public void setLossOfBodyExist(String lossOfBodyExist) {
        this.lossOfBodyExist = lossOfBodyExist;
    }

    public String getLossOfBodyFunction() {
        return lossOfBodyFunction;
    }

    public void setLossOfBodyFunction(String lossOfBodyFunction) {
        this.lossOfBodyFunction = lossOfBodyFunction;
    }

    public String getLossOfBodyFunctionExist() {
        return lossOfBodyFunctionExist;
    }

    public void setLossOfBodyFunctionExist(String lossOfBodyFunctionExist) {
        this.lossOfBodyFunctionExist = lossOfBodyFunctionExist;
    }
}
