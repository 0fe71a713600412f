/*
 * Holds one admission count as a primitive int, which reads 0 until set.
 */
package id.co.galnotia.pmn.model.admission;

public class GetAdmissionCountDTO {
    private int countAdmission;

    public int getCountAdmission() {
        return countAdmission;
    }

    public void setCountAdmission(int countAdmission) {
        this.countAdmission = countAdmission;
    }
}
