/*
 * Holds the accident details of an LMK record as two text fields and four flags, each with a plain
 * get/set pair.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKAccident {
    /**
     * The date is plain text, and no format is parsed or checked here.
     */
    private String accidentDate;
    private String accidentChronological;
    /**
     * These flags are primitives, so an unset flag reads false and "not answered" looks the same
     * as "no".
     */
    private boolean trafficAccidentExist;
    private boolean accidentPatientStatus;
    private boolean accidentDriverLicenseExist;
    private boolean accidentPoliceExist;
    public PmnMedicalRecordBpmReqDataLMKAccident(){}

    public String getAccidentDate() { return accidentDate;}

    public void setAccidentDate(String accidentDate) { this.accidentDate = accidentDate;}

    public String getAccidentChronological() { return accidentChronological;}

    public void setAccidentChronological(String accidentChronological) { this.accidentChronological = accidentChronological;}

    public boolean getTrafficAccidentExist() { return trafficAccidentExist;}

    public void setTrafficAccidentExist(boolean trafficAccidentExist) { this.trafficAccidentExist = trafficAccidentExist;}

    public boolean getAccidentPatientStatus() { return accidentPatientStatus;}

    public void setAccidentPatientStatus(boolean accidentPatientStatus) { this.accidentPatientStatus = accidentPatientStatus;}

    public boolean getAccidentDriverLicenseExist() { return accidentDriverLicenseExist;}

    public void setAccidentDriverLicenseExist(boolean accidentDriverLicenseExist) { this.accidentDriverLicenseExist = accidentDriverLicenseExist;}

    public boolean getAccidentPoliceExist() { return accidentPoliceExist;}

    public void setAccidentPoliceExist(boolean accidentPoliceExist) { this.accidentPoliceExist = accidentPoliceExist;}

}
