/*
 * Carries one laCode value as the input of a hospital discount lookup.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

public class BPMFindHospitalDiscountReq  {
    private String laCode;

    public BPMFindHospitalDiscountReq() {
    }

    public String getLaCode() {
        return laCode;
    }

    public void setLaCode(String laCode) {
        this.laCode = laCode;
    }
}
