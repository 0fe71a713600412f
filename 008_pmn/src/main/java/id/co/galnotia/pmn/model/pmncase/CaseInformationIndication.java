/*
 * Holds ten independent yes/no indications about a case's circumstances as serializable booleans,
 * each with a plain getter and setter and no logic.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

public class CaseInformationIndication implements Serializable {
    /**
     * Kept at 1 so Java serialization uses this ID instead of one computed from the fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every flag defaults to false, and nothing makes the flags mutually exclusive; any
     * combination, including none, can be set.
     */
    private boolean alcohol;
    private boolean suicide;
    private boolean drug;
    private boolean insanity;
    private boolean fight;
    private boolean disaster;
    private boolean criminal;
    private boolean sport; // Non-professional
    private boolean unrest;
    /**
     * Separate from sport, and nothing here clears one when the other is set, so both can be true
     * at once; callers that need an exclusive choice must enforce it themselves.
     */
    private boolean professionalSport;

    public boolean isAlcohol() {
        return alcohol;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    public boolean isSuicide() {
        return suicide;
    }

    public void setSuicide(boolean suicide) {
        this.suicide = suicide;
    }

    public boolean isDrug() {
        return drug;
    }

    public void setDrug(boolean drug) {
        this.drug = drug;
    }

    public boolean isInsanity() {
        return insanity;
    }

    public void setInsanity(boolean insanity) {
        this.insanity = insanity;
    }

    public boolean isFight() {
        return fight;
    }

    public void setFight(boolean fight) {
        this.fight = fight;
    }

    public boolean isDisaster() {
        return disaster;
    }

    public void setDisaster(boolean disaster) {
        this.disaster = disaster;
    }

    public boolean isCriminal() {
        return criminal;
    }

    public void setCriminal(boolean criminal) {
        this.criminal = criminal;
    }

    public boolean isSport() {
        return sport;
    }

    public void setSport(boolean sport) {
        this.sport = sport;
    }

    public boolean isUnrest() {
        return unrest;
    }

    public void setUnrest(boolean unrest) {
        this.unrest = unrest;
    }

    public boolean isProfessionalSport() {
        return professionalSport;
    }

    public void setProfessionalSport(boolean professionalSport) {
        this.professionalSport = professionalSport;
    }
}
