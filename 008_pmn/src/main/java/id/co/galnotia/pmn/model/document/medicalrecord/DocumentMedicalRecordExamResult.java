/*
 * Holds one examination result as ten string fields, each preset to an empty string so an unfilled
 * instance has no null member. The getters and setters only read and store these fields.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordExamResult {

	private String awareness = "";
	/**
	 * The three gcs parts are kept as separate strings and are never combined here; any total is
	 * left to the caller.
	 */
	private String gcsE = "";
	private String gcsM = "";
	private String gcsV = "";
	private String movement = "";
	private String vas = "";
	private String temperature = "";
	/**
	 * Readings such as pulse and temperature are stored as text, not numbers, so values arrive and
	 * leave without unit or range checks.
	 */
	private String pulse = "";
	private String respiratory = "";
	private String bloodPressure = "";
	
	public String getAwareness() {
		return awareness;
	}
	public void setAwareness(String awareness) {
		this.awareness = awareness;
	}
	public String getGcsE() {
		return gcsE;
	}
	public void setGcsE(String gcsE) {
		this.gcsE = gcsE;
	}
	public String getGcsM() {
		return gcsM;
	}
	public void setGcsM(String gcsM) {
		this.gcsM = gcsM;
	}
	public String getGcsV() {
		return gcsV;
	}
	public void setGcsV(String gcsV) {
		this.gcsV = gcsV;
	}
	public String getMovement() {
		return movement;
	}
	public void setMovement(String movement) {
		this.movement = movement;
	}
	public String getVas() {
		return vas;
	}
	public void setVas(String vas) {
		this.vas = vas;
	}
	public String getTemperature() {
		return temperature;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	public String getPulse() {
		return pulse;
	}
	public void setPulse(String pulse) {
		this.pulse = pulse;
	}
	public String getRespiratory() {
		return respiratory;
	}
	public void setRespiratory(String respiratory) {
		this.respiratory = respiratory;
	}
	public String getBloodPressure() {
		return bloodPressure;
	}
	public void setBloodPressure(String bloodPressure) {
		this.bloodPressure = bloodPressure;
	}
	
	
	
}
