/*
 * Holds ten independent yes/no flags as a plain bean: each private boolean has a getter and a
 * setter and nothing else, with no checks and no links between flags. A flag that is never set
 * reads as false, the default for a boolean field, so an unset flag cannot be told apart from one
 * set to false.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKIndication {

    /**
     * Getters here use the get prefix rather than is, and two names differ from the flags in
     * PmnMedicalRecordIndication (alchohol against alcohol, sport against dangerousSport), so
     * copying between the two classes cannot match every field by name.
     */
    private boolean alchohol;
    private boolean drug;
    private boolean fight;
    private boolean criminal;
    private boolean unrest;
    private boolean suicide;
    private boolean insanity;
    private boolean disaster;
    private boolean sport;
    private boolean professionalSport;

    public boolean getAlchohol() {
        return alchohol;
    }

    public void setAlchohol(boolean alchohol) {
        this.alchohol = alchohol;
    }

    public boolean getDrug() {
        return drug;
    }

    public void setDrug(boolean drug) {
        this.drug = drug;
    }

    public boolean getFight() {
        return fight;
    }

    public void setFight(boolean fight) {
        this.fight = fight;
    }

    public boolean getCriminal() {
        return criminal;
    }

    public void setCriminal(boolean criminal) {
        this.criminal = criminal;
    }

    public boolean getUnrest() {
        return unrest;
    }

    public void setUnrest(boolean unrest) {
        this.unrest = unrest;
    }

    public boolean getSuicide() {
        return suicide;
    }

    public void setSuicide(boolean suicide) {
        this.suicide = suicide;
    }

    public boolean getInsanity() {
        return insanity;
    }

    public void setInsanity(boolean insanity) {
        this.insanity = insanity;
    }

    public boolean getDisaster() {
        return disaster;
    }

    public void setDisaster(boolean disaster) {
        this.disaster = disaster;
    }

    public boolean getSport() {
        return sport;
    }

    public void setSport(boolean sport) {
        this.sport = sport;
    }

    public boolean getProfessionalSport() {
        return professionalSport;
    }

    public void setProfessionalSport(boolean professionalSport) {
        this.professionalSport = professionalSport;
    }

}
