/*
 * Mutable holder of ten separate yes/no flags. Each flag has its own get and set pair, and nothing
 * links or checks one flag against another.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKIndication {

    /**
     * Every flag is a primitive boolean, so a new instance starts with all ten false and none can
     * be null. A flag that was never set reads the same as one set to false.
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

    /**
     * These boolean readers use the get prefix, not is, so anything that derives property names
     * from accessor names sees getAlchohol, getDrug and the rest as the readers.
     */
    public boolean getAlchohol() { return alchohol; }
    public void setAlchohol(boolean alchohol) { this.alchohol = alchohol; }
    public boolean getDrug() { return drug; }
    public void setDrug(boolean drug) { this.drug = drug; }
    public boolean getFight() { return fight; }
    public void setFight(boolean fight) { this.fight = fight; }
    public boolean getCriminal() { return criminal; }
    public void setCriminal(boolean criminal) { this.criminal = criminal; }
    public boolean getUnrest() { return unrest; }
    public void setUnrest(boolean unrest) { this.unrest = unrest; }
    public boolean getSuicide() { return suicide; }
    public void setSuicide(boolean suicide) { this.suicide = suicide; }
    public boolean getInsanity() { return insanity; }
    public void setInsanity(boolean insanity) { this.insanity = insanity; }
    public boolean getDisaster() { return disaster; }
    public void setDisaster(boolean disaster) { this.disaster = disaster; }
    public boolean getSport() { return sport; }
    public void setSport(boolean sport) { this.sport = sport; }
    public boolean getProfessionalSport() { return professionalSport; }
    public void setProfessionalSport(boolean professionalSport) { this.professionalSport = professionalSport; }
}
