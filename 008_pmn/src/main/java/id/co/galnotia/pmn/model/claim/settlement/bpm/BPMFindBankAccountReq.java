/*
 * Carries one laCode value as the input of a bank account lookup.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

public class BPMFindBankAccountReq {

    private String laCode;

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }
}
