/*
 * Holds an on/off switch plus two code lists, rider codes and hospital codes, as a plain mutable
 * bean.
 */
package id.co.galnotia.pmn.model.pmnconfig;

import java.util.List;

public class HSToPMN {

	private boolean active;
	/**
	 * Both lists stay null until set, and the setters keep the caller's list reference rather than
	 * a copy.
	 */
	private List<String> riderCode;
	private List<String> hospitalCode;
	
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public List<String> getRiderCode() {
		return riderCode;
	}
	public void setRiderCode(List<String> riderCode) {
		this.riderCode = riderCode;
	}
	public List<String> getHospitalCode() {
		return hospitalCode;
	}
	public void setHospitalCode(List<String> hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	
}
