/*
 * Holds ten independent boolean flags, each read through an is-prefixed getter and written through
 * a setter, with no checks and no rule linking one flag to another. Any flag not set reads as
 * false, the boolean default, so an unset flag and one explicitly cleared look the same.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordIndication {

    private boolean alcohol;
    private boolean drug;
    private boolean fight;
    private boolean criminal;
    private boolean unrest;
    private boolean suicide;
    private boolean insanity;
    private boolean disaster;
    /**
     * dangerousSport and professionalSport are separate flags, so setting one leaves the other as
     * it was. PmnMedicalRecordBpmReqDataLMKIndication has flags named alchohol and sport where
     * this class has alcohol and dangerousSport, and it uses get-prefixed getters, so mapping
     * between the two must handle those names by hand.
     */
    private boolean dangerousSport;
    private boolean professionalSport;

    public boolean isAlcohol() {
        return alcohol;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    public boolean isDrug() {
        return drug;
    }

    public void setDrug(boolean drug) {
        this.drug = drug;
    }

    public boolean isFight() {
        return fight;
    }

    public void setFight(boolean fight) {
        this.fight = fight;
    }

    public boolean isCriminal() {
        return criminal;
    }

    public void setCriminal(boolean criminal) {
        this.criminal = criminal;
    }

    public boolean isUnrest() {
        return unrest;
    }

    public void setUnrest(boolean unrest) {
        this.unrest = unrest;
    }

    public boolean isSuicide() {
        return suicide;
    }

    public void setSuicide(boolean suicide) {
        this.suicide = suicide;
    }

    public boolean isInsanity() {
        return insanity;
    }

    public void setInsanity(boolean insanity) {
        this.insanity = insanity;
    }

    public boolean isDisaster() {
        return disaster;
    }

    public void setDisaster(boolean disaster) {
        this.disaster = disaster;
    }

    public boolean isDangerousSport() {
        return dangerousSport;
    }

    public void setDangerousSport(boolean dangerousSport) {
        this.dangerousSport = dangerousSport;
    }

    public boolean isProfessionalSport() {
        return professionalSport;
    }

    public void setProfessionalSport(boolean professionalSport) {
        this.professionalSport = professionalSport;
    }

}
