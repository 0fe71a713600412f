/*
 * Holds a treatment's cause of claim, diagnose code, estimated length of stay and estimated cost,
 * with plain accessors.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationTreatment
{
    private String causeOfClaim;
    /**
     * An int defaulting to 0.
     */
    private int estimatedLos;
    private String diagnoseCode;
    /**
     * A float defaulting to 0.0, so an unset estimate reads the same as a real zero cost.
     */
    private float estimatedCost;

    public String getCauseOfClaim() {
        return causeOfClaim;
    }

    public void setCauseOfClaim(String causeOfClaim) {
        this.causeOfClaim = causeOfClaim;
    }

    public int getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(int estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public void setDiagnoseCode(String diagnoseCode) {
        this.diagnoseCode = diagnoseCode;
    }

    public float getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(float estimatedCost) {
        this.estimatedCost = estimatedCost;
    }
}
