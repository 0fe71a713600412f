/*
 * Represents one row of a claim settlement case list, with dates, patient and policy data,
 * approval totals and discount and tax figures. Most members are plain accessors. The exception is
 * the pair setFlag and setGopDate, which share state: once the flag is outpatient,
 * case-insensitively, and gopDate is non-null, the GOP date is written into dischargeDate. Either
 * call can come first, and the copy happens in whichever one runs second.
 */
package id.co.galnotia.pmn.model.claim.settlement.caselist;

import java.io.Serializable;

public class CaseListResponseDTO implements Serializable {

    private String caseId;
    private String admissionDate;
    /**
     * Reads "-" until a date is set or gopDate is copied in for an outpatient row.
     */
    private String dischargeDate = "-";
    private String patientName;
    private String priorApprovalNo;
    /**
     * The money fields use the Double wrapper, so each may be null, and unboxing a null to double
     * throws NullPointerException.
     */
    private Double totalCostApproved;
    private String policyNo;
    /**
     * The getter and setter are named getIsSyariah and setIsSyariah rather than isSyariah, which
     * affects tools that map properties by accessor name.
     */
    private Boolean isSyariah;
    private String product;
    private String flag;
    private String gopDate;
    private String hospitalGoLiveDate;
    /**
     * The only primitive boolean in the row, so it reads false when never set, while the other
     * flags are Boolean and may be null.
     */
    private boolean pendingStatusDocument;
    private Boolean adjustDiscountFlag;
    private Boolean adjustClaimFlag;
    private Boolean activeFlag;
    private String discountType;
    private Double percentageValue;
    private Double totalDiscount;
    private Double totalPayment;
    private String appliedTo;
    private Double ppnValue;
    private Double pph23Value;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    /**
     * Order matters: on an outpatient row a value set here is replaced by a later setFlag or
     * setGopDate that copies gopDate, and a value set after them replaces the copied GOP date.
     */
    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public Double getTotalCostApproved() {
        return totalCostApproved;
    }

    public void setTotalCostApproved(Double totalCostApproved) {
        this.totalCostApproved = totalCostApproved;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public Boolean getIsSyariah() {
        return isSyariah;
    }

    public void setIsSyariah(Boolean syariah) {
        isSyariah = syariah;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * A null flag is stored as is and copies nothing. If gopDate is already set, it is copied here;
     * otherwise setGopDate copies it. For an outpatient row it also overwrites
     * any dischargeDate set earlier.
     */
    public void setFlag(String flag) {
        // Changing the flag from outpatient to another value does not restore dischargeDate; the
        // copied GOP date stays.
        this.flag = flag;
        // outpatient cases show the GOP date as their discharge date
        if ("outpatient".equalsIgnoreCase(flag) && null != gopDate) {
            this.dischargeDate = gopDate;
        }
    }

    public String getGopDate() {
        return gopDate;
    }

    /**
     * For an outpatient row, a non-null gopDate is also copied into dischargeDate, whichever of
     * this and setFlag is called first.
     */
    public void setGopDate(String gopDate) {
        this.gopDate = gopDate;
        // Example: after setFlag("OUTPATIENT") and then setGopDate(g), dischargeDate reads g. A
        // later setGopDate(null) leaves it at g, since a null gopDate copies nothing. For any
        // other flag, dischargeDate keeps "-" or whatever value was set.
        if ("outpatient".equalsIgnoreCase(flag) && null != gopDate) {
            this.dischargeDate = gopDate;
        }
    }

    public boolean isPendingStatusDocument() {
        return pendingStatusDocument;
    }

    public void setPendingStatusDocument(boolean pendingStatusDocument) {
        this.pendingStatusDocument = pendingStatusDocument;
    }

    public String getHospitalGoLiveDate() {
        return hospitalGoLiveDate;
    }

    public void setHospitalGoLiveDate(String hospitalGoLiveDate) {
        this.hospitalGoLiveDate = hospitalGoLiveDate;
    }

    public Double getPpnValue() {
        return ppnValue;
    }

    public void setPpnValue(Double ppnValue) {
        this.ppnValue = ppnValue;
    }

    public Double getPph23Value() {
        return pph23Value;
    }

    /**
     * The parameter pph23value differs in case from the field, but the assignment still stores it
     * in pph23Value.
     */
    public void setPph23Value(Double pph23value) {
        this.pph23Value = pph23value;
    }

    public Boolean getAdjustDiscountFlag() {
        return adjustDiscountFlag;
    }

    public void setAdjustDiscountFlag(Boolean adjustDiscountFlag) {
        this.adjustDiscountFlag = adjustDiscountFlag;
    }

    public Boolean getAdjustClaimFlag() {
        return adjustClaimFlag;
    }

    public void setAdjustClaimFlag(Boolean adjustClaimFlag) {
        this.adjustClaimFlag = adjustClaimFlag;
    }

    public Boolean getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getAppliedTo() { return appliedTo; }

    public void setAppliedTo(String appliedTo) { this.appliedTo = appliedTo; }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Like percentageValue and totalPayment, this getter returns the stored value as is, without
     * deriving it from the other discount fields.
     */
    public Double getTotalDiscount() {
       return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(Double totalPayment) {
        this.totalPayment = totalPayment;
    }

    public Double getPercentageValue() { return percentageValue; }

    public void setPercentageValue(Double percentageValue) { this.percentageValue = percentageValue; }

}
