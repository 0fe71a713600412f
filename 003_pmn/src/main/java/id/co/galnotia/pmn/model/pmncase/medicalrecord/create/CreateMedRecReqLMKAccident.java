/*
 * Describes the accident behind a claim: a date and a free-text chronology kept as raw strings,
 * plus boolean facts about the traffic accident, motorcycle, helmet, patient status, driver
 * licence and police involvement. Both JSON binding and callers fill and read it through plain
 * getters and setters, with no checks or links between fields, so an absent boolean reads as false
 * and absent strings read as null.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

public class CreateMedRecReqLMKAccident {
    /**
     * Stored unparsed, so any format or an empty string passes through unchanged.
     */
    private String accidentDate;
    private String accidentChronological;
    private boolean trafficAccidentExist;
    private boolean motorcycleAccidentExist;
    private boolean patientHelmetExist;
    /**
     * A boolean rather than a set of codes, so only two states can be recorded.
     */
    private boolean accidentPatientStatus;
    private boolean accidentDriverLicenseExist;
    private boolean accidentPoliceExist;

    public String getAccidentDate() {
        return accidentDate;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public String getAccidentChronological() {
        return accidentChronological;
    }

    public void setAccidentChronological(String accidentChronological) {
        this.accidentChronological = accidentChronological;
    }

    /**
     * Boolean getters here use the get-prefix while two others use is; bean tools such as Jackson
     * derive the same property name from either, so the JSON keys still match the field names.
     */
    public boolean getTrafficAccidentExist() {
        return trafficAccidentExist;
    }

    public void setTrafficAccidentExist(boolean trafficAccidentExist) {
        this.trafficAccidentExist = trafficAccidentExist;
    }

    public boolean getAccidentPatientStatus() {
        return accidentPatientStatus;
    }

    public void setAccidentPatientStatus(boolean accidentPatientStatus) {
        this.accidentPatientStatus = accidentPatientStatus;
    }

    public boolean getAccidentDriverLicenseExist() {
        return accidentDriverLicenseExist;
    }

    public void setAccidentDriverLicenseExist(boolean accidentDriverLicenseExist) {
        this.accidentDriverLicenseExist = accidentDriverLicenseExist;
    }

    public boolean getAccidentPoliceExist() {
        return accidentPoliceExist;
    }

    public void setAccidentPoliceExist(boolean accidentPoliceExist) {
        this.accidentPoliceExist = accidentPoliceExist;
    }

    /**
     * Nothing here requires trafficAccidentExist to be true before this flag or patientHelmetExist
     * may be set.
     */
    public boolean isMotorcycleAccidentExist() {
        return motorcycleAccidentExist;
    }

    public void setMotorcycleAccidentExist(boolean motorcycleAccidentExist) {
        this.motorcycleAccidentExist = motorcycleAccidentExist;
    }

    public boolean isPatientHelmetExist() {
        return patientHelmetExist;
    }

    public void setPatientHelmetExist(boolean patientHelmetExist) {
        this.patientHelmetExist = patientHelmetExist;
    }
}
