/*
 * Pairs a TPA code with an array of associated TPA strings and a pilot flag that defaults to
 * false.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

public class AssociatedTPA implements Serializable{
	
	/**
	 * The array is stored and returned as the same reference, so changes made to it through either
	 * accessor affect this object.
	 */
	private String[] associatedTpa;
	private String tpaCode;
	private boolean isPmnPilot;

	public boolean getIsPmnPilot() {
		return isPmnPilot;
	}

	public void setIsPmnPilot(boolean isPmnPilot) {
		this.isPmnPilot = isPmnPilot;
	}

	public String[] getAssociatedTpa() {
		return associatedTpa;
	}

	public void setAssociatedTpa(String[] associatedTpa) {
		this.associatedTpa = associatedTpa;
	}

	public String getTpaCode() {
		return tpaCode;
	}

	public void setTpaCode(String tpaCode) {
		this.tpaCode = tpaCode;
	}

}
