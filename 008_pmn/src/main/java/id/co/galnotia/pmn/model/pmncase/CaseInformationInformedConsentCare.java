/*
 * Carries the text values for one informed-consent record on care: claim, visit date, provider,
 * room price, bed, staff and current date. It has only getters and setters, with no validation or
 * derived values.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationInformedConsentCare
{
    /**
     * Every field starts null; roomLevelPrice is kept as text, so no numeric check or format is
     * applied here.
     */
    private String claimNo, visitDate, providerName, roomLevelPrice, additionalProperties, bed, inCharge;
    /**
     * currentDate is whatever string the caller sets, not a clock reading taken by this class.
     */
    private String hospitalizationStaff, currentDate;

    public String getInCharge() {
        return inCharge;
    }

    public void setInCharge(String inCharge) {
        this.inCharge = inCharge;
    }

    public String getHospitalizationStaff() {
        return hospitalizationStaff;
    }

    public void setHospitalizationStaff(String hospitalizationStaff) {
        this.hospitalizationStaff = hospitalizationStaff;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getRoomLevelPrice() {
        return roomLevelPrice;
    }

    public void setRoomLevelPrice(String roomLevelPrice) {
        this.roomLevelPrice = roomLevelPrice;
    }

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }
}
