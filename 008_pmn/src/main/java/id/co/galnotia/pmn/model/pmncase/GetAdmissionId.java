/*
 * Wraps a single admission id string, null until set.
 */
package id.co.galnotia.pmn.model.pmncase;

public class GetAdmissionId
{
    private String admissionId;

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }
}
