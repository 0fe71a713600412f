/*
 * Mutable holder for a doctor type and a date, both kept as unparsed String values that read null
 * until set.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordPhysicianDeclaration {

    private String doctorType;
    private String date;

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
