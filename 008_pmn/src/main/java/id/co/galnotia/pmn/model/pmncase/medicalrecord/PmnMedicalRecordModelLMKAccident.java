/*
 * Stores accident details as two strings and four primitive boolean flags, with a getter and a
 * setter for each and no checks or logic between them.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKAccident {

    /**
     * The date is plain text and is never parsed here; any format, or null, is stored as given.
     */
    private String  accidentDate;
    private String  accidentChronological;
    /**
     * These four flags are primitive booleans, so each reads false until set and has no separate
     * unset state. They are independent of one another and of the date and text fields.
     */
    private boolean trafficAccidentExist;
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
}
