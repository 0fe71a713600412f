/*
 * Carries three text values from a submission, a pre-admission id plus the TPA's name and phone,
 * each null until set and stored without checks.
 */
package id.co.galnotia.pmn.model.policy;

public class PolicyInquirySubmitPulseResponseDTO {
    private String preAdmissionId;
    /**
     * The phone is kept as text, so leading zeros or a leading plus sign survive.
     */
    private String tpaPhone;
    private String tpaName;

    public String getPreAdmissionId() {
        return preAdmissionId;
    }

    public void setPreAdmissionId(String preAdmissionId) {
        this.preAdmissionId = preAdmissionId;
    }

    public String getTpaPhone() {
        return tpaPhone;
    }

    public void setTpaPhone(String tpaPhone) {
        this.tpaPhone = tpaPhone;
    }

    public String getTpaName() {
        return tpaName;
    }

    public void setTpaName(String tpaName) {
        this.tpaName = tpaName;
    }
}
