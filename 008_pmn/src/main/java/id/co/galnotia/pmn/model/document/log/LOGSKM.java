/*
 * Groups a type label, a provider name, a patient identity and a benefit table into one log
 * record. The nested objects are held by reference and the getters hand them back as they are, so
 * a change made through a returned object shows up in this record.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGSKM {

    private String type;
    private String skmProviderName;
    private LOGSKMPatientIdentity skmPatientIdentity;
    private LOGSKMManfaat skmManfaat;

    /**
     * Fills every member, so none of the four getters returns null on a fresh instance; the two
     * nested objects are newly constructed ones, each with its own fields still at their defaults.
     */
    public LOGSKM(){
        this.type="";
        this.skmProviderName="";
        this.skmPatientIdentity = new LOGSKMPatientIdentity();
        this.skmManfaat = new LOGSKMManfaat();
    }

    public String getSkmProviderName() {
        return skmProviderName;
    }

    public void setSkmProviderName(String skmProviderName) {
        this.skmProviderName = skmProviderName;
    }

    public LOGSKMPatientIdentity getSkmPatientIdentity() {
        return skmPatientIdentity;
    }

    public void setSkmpatientIdentity(LOGSKMPatientIdentity skmPatientIdentity) {
        this.skmPatientIdentity = skmPatientIdentity;
    }

    public LOGSKMManfaat getSkmManfaat() {
        return skmManfaat;
    }

    public void setSkmManfaat(LOGSKMManfaat skmManfaat) {
        this.skmManfaat = skmManfaat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
