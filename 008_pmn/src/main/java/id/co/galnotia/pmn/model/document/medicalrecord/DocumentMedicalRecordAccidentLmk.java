/*
 * Carries the accident details of a medical record as six strings, all starting empty, so a new
 * instance has no null field until a setter passes one in. Values are stored as given: the date
 * and the fields ending in Exist are not parsed or checked here, so any format rule belongs to the
 * callers.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentMedicalRecordAccidentLmk {

    private String accidentDate;
    private String accidentChronological;
    /**
     * Jackson writes and reads this property under the key TrafficAccidentExist, capital T, while
     * the other five use their field names; the lower-case getter and setter are tied to this same
     * property, so the annotated name applies to both directions.
     */
    @JsonProperty("TrafficAccidentExist")
    private String trafficAccidentExist;
    private String accidentPatientStatus;
    private String accidentDriverLicenseExist;
    private String accidentPoliceExist;

    /**
     * Empty strings rather than null, so checks such as isEmpty or equals can run on a fresh
     * instance without a null guard.
     */
    public DocumentMedicalRecordAccidentLmk(){
        this.accidentDate = "";
        this.accidentChronological = "";
        this.trafficAccidentExist = "";
        this.accidentPatientStatus = "";
        this.accidentDriverLicenseExist = "";
        this.accidentPoliceExist = "";
    }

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

    public String getTrafficAccidentExist() {
        return trafficAccidentExist;
    }

    public void setTrafficAccidentExist(String trafficAccidentExist) {
        this.trafficAccidentExist = trafficAccidentExist;
    }

    public String getAccidentPatientStatus() {
        return accidentPatientStatus;
    }

    public void setAccidentPatientStatus(String accidentPatientStatus) {
        this.accidentPatientStatus = accidentPatientStatus;
    }

    public String getAccidentDriverLicenseExist() {
        return accidentDriverLicenseExist;
    }

    public void setAccidentDriverLicenseExist(String accidentDriverLicenseExist) {
        this.accidentDriverLicenseExist = accidentDriverLicenseExist;
    }

    public String getAccidentPoliceExist() {
        return accidentPoliceExist;
    }

    public void setAccidentPoliceExist(String accidentPoliceExist) {
        this.accidentPoliceExist = accidentPoliceExist;
    }
}
