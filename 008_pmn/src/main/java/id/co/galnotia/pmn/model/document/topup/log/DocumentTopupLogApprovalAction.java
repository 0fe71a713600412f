/*
 * Holds the approval action section of a topup log: an exist flag, the surgery type and anesthesia
 * objects, a list of DocumentTopupLogAction entries, and the indication, complication and remarks
 * fields. The object and list fields start null, so callers must check them before walking into
 * them.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.util.List;

public class DocumentTopupLogApprovalAction {

	/**
	 * Primitive, so a fresh section reports isExist() false until it is set, unlike the boxed
	 * complication flag below.
	 */
	private  boolean exist;
	private DocumentTopupLogTypeOfSurgery typeOfSurgery;
	private DocumentTopupLogAnesthesia anesthesia;
	private List<DocumentTopupLogAction> action;
	private String indication;
	/**
	 * Boxed and separate from complicationDesc; nothing links the two, so a description can be
	 * stored while complication is null or false.
	 */
	private Boolean complication;
	private String complicationDesc;
	private String surgeryRemarks;

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public DocumentTopupLogTypeOfSurgery getTypeOfSurgery() {
		return typeOfSurgery;
	}

	public void setTypeOfSurgery(DocumentTopupLogTypeOfSurgery typeOfSurgery) {
		this.typeOfSurgery = typeOfSurgery;
	}

	public DocumentTopupLogAnesthesia getAnesthesia() {
		return anesthesia;
	}

	public void setAnesthesia(DocumentTopupLogAnesthesia anesthesia) {
		this.anesthesia = anesthesia;
	}

	public List<DocumentTopupLogAction> getAction() {
		return action;
	}

	public void setAction(List<DocumentTopupLogAction> action) {
		this.action = action;
	}

	public String getIndication() {
		return indication;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public Boolean getComplication() {
		return complication;
	}

	public void setComplication(Boolean complication) {
		this.complication = complication;
	}

	public String getComplicationDesc() {
		return complicationDesc;
	}

	public void setComplicationDesc(String complicationDesc) {
		this.complicationDesc = complicationDesc;
	}

	public String getSurgeryRemarks() {
		return surgeryRemarks;
	}

	public void setSurgeryRemarks(String surgeryRemarks) {
		this.surgeryRemarks = surgeryRemarks;
	}

}
