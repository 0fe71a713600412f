/*
 * Bundles the values needed to open a case. These are the claim type, terminal id, admission date
 * and signature as text, plus nested policy, patient and provider objects. Accessors only store
 * and return.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseOpen {
    private String claimType;
    private String terminalId;
    /**
     * Plain text; no date format is checked here.
     */
    private String admissionDate;
    /**
     * Stored and returned as given; this class performs no verification of it.
     */
    private String signature;
    /**
     * The policy, patient and provider objects start null and are never created here, so callers
     * must set them or null-check before navigating into them.
     */
    private CaseOpenPolicy policy;
    private CaseOpenPatient patient;
    private CaseProvider provider;

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public CaseOpenPolicy getPolicy() {
        return policy;
    }

    public void setPolicy(CaseOpenPolicy policy) {
        this.policy = policy;
    }

    public CaseOpenPatient getPatient() {
        return patient;
    }

    public void setPatient(CaseOpenPatient patient) {
        this.patient = patient;
    }

    public CaseProvider getProvider() {
        return provider;
    }

    public void setProvider(CaseProvider provider) {
        this.provider = provider;
    }
}
