/*
 * Carries one prebooking row returned by a search: dates, patient, policy and hospital details,
 * identifiers, a status code with its display label, and notification, hnwi and flag values. The
 * expiry and apply dates start as "-" until set. setStatusCode also writes the status label for
 * four known codes, so the final status depends on which of the two setters runs last.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.find;

public class PmnFindPrebookingResp {
    private String prebookingDate;
    private String patientName;
    private String expiredDate;
    private String tpa;
    private String caseId;
    private String admissionId;
    private String policyNo;
    /**
     * Starts as "-", so a row whose apply date is never set shows a dash instead of null.
     */
    private String applyDate = "-";
    private String status;
    private String statusCode;
    private boolean lmlNotification;
    private String hospitalName;
    private boolean hnwi;
    private String flag;

    /**
     * Sets expiredDate to the same "-" placeholder that applyDate gets from its initializer; the
     * other strings start as null.
     */
    public PmnFindPrebookingResp(){
        this.expiredDate = "-";
    }

    public String getPrebookingDate() {
        return prebookingDate;
    }

    public void setPrebookingDate(String prebookingDate) {
        this.prebookingDate = prebookingDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getTpa() {
        return tpa;
    }

    public void setTpa(String tpa) {
        this.tpa = tpa;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Always stores the code first. Then, because the codes are distinct, at most one branch
     * replaces the label. For example, setStatusCode("0.2") sets status to "Disetujui", while an
     * unknown code such as "1.0" or a null code leaves status as it was, since
     * "0.1".equalsIgnoreCase(null) is false.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
        // The label overwrites any earlier setStatus value, and a setStatus call made later
        // overwrites it again, so when both are set the later call decides what is shown.
        if ("0.1".equalsIgnoreCase(statusCode)) {
            status = "Pendaftaran Prebooking";
        }
        if ("0.2".equalsIgnoreCase(statusCode)) {
            status = "Disetujui";
        }
        if ("0.3".equalsIgnoreCase(statusCode)) {
            status = "Dibatalkan";
        }
        if ("0.9".equalsIgnoreCase(statusCode)) {
            status = "Ditolak";
        }
    }

    /**
     * A boolean get-prefixed getter, which Jackson still exposes as the property lmlNotification;
     * getHnwi follows the same pattern.
     */
    public boolean getLmlNotification() {
        return lmlNotification;
    }

    public void setLmlNotification(boolean lmlNotification) {
        this.lmlNotification = lmlNotification;
    }

    public String getHospitalName() { return hospitalName; }

    public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }

    public boolean getHnwi() { return hnwi; }

    public void setHnwi(boolean hnwi) { this.hnwi = hnwi; }

    public String getFlag() { return flag; }

    public void setFlag(String flag) { this.flag = flag; }
}
