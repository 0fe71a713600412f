/*
 * Groups a medical record's text fields with a nested follow-up object, and every field is
 * non-null on construction.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationMedicalRecord
{
    private String additionalProperties = "";
    private String initial = "";
    /**
     * Created eagerly, so getFollowUp returns an empty follow-up rather than null until
     * setFollowUp replaces it, possibly with null.
     */
    private CaseInformationFollowup followUp = new CaseInformationFollowup();

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public CaseInformationFollowup getFollowUp() {
        return followUp;
    }

    public void setFollowUp(CaseInformationFollowup followUp) {
        this.followUp = followUp;
    }
}
