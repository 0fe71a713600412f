/*
 * Holds ten indication flags, such as drug, fight and sport, as strings preset to empty. The
 * getters and setters only read and store them, and nothing here limits a flag to particular
 * values.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordIndicationLmk {
	/**
	 * The property name follows the spelling alchohol, so JSON mapping through these accessors
	 * reads and writes the key under that spelling.
	 */
	private String alchohol = "";
	private String drug = "";
	private String fight = "";
	private String criminal = "";
	private String unrest = "";
	private String suicide = "";
	private String insanity = "";
	private String disaster = "";
	private String sport = "";
	/**
	 * This field is kept separate from sport, and setting one does not touch the other, so callers
	 * decide how the two are read together.
	 */
	private String professionalSport = "";
	public String getAlchohol() {
		return alchohol;
	}
	public void setAlchohol(String alchohol) {
		this.alchohol = alchohol;
	}
	public String getDrug() {
		return drug;
	}
	public void setDrug(String drug) {
		this.drug = drug;
	}
	public String getFight() {
		return fight;
	}
	public void setFight(String fight) {
		this.fight = fight;
	}
	public String getCriminal() {
		return criminal;
	}
	public void setCriminal(String criminal) {
		this.criminal = criminal;
	}
	public String getUnrest() {
		return unrest;
	}
	public void setUnrest(String unrest) {
		this.unrest = unrest;
	}
	public String getSuicide() {
		return suicide;
	}
	public void setSuicide(String suicide) {
		this.suicide = suicide;
	}
	public String getInsanity() {
		return insanity;
	}
	public void setInsanity(String insanity) {
		this.insanity = insanity;
	}
	public String getDisaster() {
		return disaster;
	}
	public void setDisaster(String disaster) {
		this.disaster = disaster;
	}
	public String getSport() {
		return sport;
	}
	public void setSport(String sport) {
		this.sport = sport;
	}
	public String getProfessionalSport() {
		return professionalSport;
	}
	public void setProfessionalSport(String professionalSport) {
		this.professionalSport = professionalSport;
	}
	
}
