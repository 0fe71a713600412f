/*
 * Holds accident details for a medical record: a date, chronology text, a patient status and three
 * boolean flags named trafficAccidentexist, driverLicenseexist and policeExist.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordAccident {
    /**
     * The date is kept as an unparsed string; this class does no format check.
     */
    private String date;
    private String chronological;
    private String patientStatus;
    /**
     * All three flags are primitives, so each reads false until set, and an unset value cannot be
     * told apart from an explicit false.
     */
    private boolean trafficAccidentexist;
    private boolean driverLicenseexist;
    private boolean policeExist;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getChronological() {
        return chronological;
    }

    public void setChronological(String chronological) {
        this.chronological = chronological;
    }

    public String getPatientStatus() {
        return patientStatus;
    }

    public void setPatientStatus(String patientStatus) {
        this.patientStatus = patientStatus;
    }

    public boolean isTrafficAccidentexist() {
        return trafficAccidentexist;
    }

    public void setTrafficAccidentexist(boolean trafficAccidentexist) {
        this.trafficAccidentexist = trafficAccidentexist;
    }

    public boolean isDriverLicenseexist() {
        return driverLicenseexist;
    }

    public void setDriverLicenseexist(boolean driverLicenseexist) {
        this.driverLicenseexist = driverLicenseexist;
    }

    public boolean isPoliceExist() {
        return policeExist;
    }

    public void setPoliceExist(boolean policeExist) {
        this.policeExist = policeExist;
    }

}
