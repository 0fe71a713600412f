/*
 * Mutable holder for three boolean flags and three text fields with plain accessor pairs. Its
 * boolean readers use the is prefix, unlike PmnMedicalRecordModelLMKPrognosis.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordPrognosis {

    /**
     * Flags are primitives that default to false, and the Strings default to null. Setting a flag
     * does not change or clear its matching text.
     */
    private boolean recoverExist;
    private boolean lossOfbodyexist;
    private boolean lossOfbodyfunctionexist;
    private String recover;
    private String lossOfbody;
    private String lossOfbodyfunction;

    /**
     * The readers are isRecoverExist, isLossOfbodyexist and isLossOfbodyfunctionexist. Mixed
     * casing such as lossOfbody carries unchanged into every accessor name.
     */
    public boolean isRecoverExist() {
        return recoverExist;
    }

    public void setRecoverExist(boolean recoverExist) {
        this.recoverExist = recoverExist;
    }

    public boolean isLossOfbodyexist() {
        return lossOfbodyexist;
    }

    public void setLossOfbodyexist(boolean lossOfbodyexist) {
        this.lossOfbodyexist = lossOfbodyexist;
    }

    public boolean isLossOfbodyfunctionexist() {
        return lossOfbodyfunctionexist;
    }

    public void setLossOfbodyfunctionexist(boolean lossOfbodyfunctionexist) {
        this.lossOfbodyfunctionexist = lossOfbodyfunctionexist;
    }

    public String getRecover() {
        return recover;
    }

    public void setRecover(String recover) {
        this.recover = recover;
    }

    public String getLossOfbody() {
        return lossOfbody;
    }

    public void setLossOfbody(String lossOfbody) {
        this.lossOfbody = lossOfbody;
    }

    public String getLossOfbodyfunction() {
        return lossOfbodyfunction;
    }

    public void setLossOfbodyfunction(String lossOfbodyfunction) {
        this.lossOfbodyfunction = lossOfbodyfunction;
    }
}
