/*
 * Describes one surgery entry by name, procedure code, date and estimated cost, all stored as
 * strings that default to a single space.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentMedicalInformationNameSurgery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nameOfSurgery= " ";
	private String procedureCode= " ";
	private String dateOfSurgery= " ";
	/**
	 * The cost is text, so no arithmetic or currency handling happens here; a caller that needs a
	 * number must parse it and deal with the " " default, which trim() reduces to an empty string.
	 */
	private String surgeryEstimatedCost= " ";

	public String getNameOfSurgery() {
		return nameOfSurgery;
	}

	public void setNameOfSurgery(String nameOfSurgery) {
		this.nameOfSurgery = nameOfSurgery;
	}

	public String getProcedureCode() {
		return procedureCode;
	}

	public void setProcedureCode(String procedureCode) {
		this.procedureCode = procedureCode;
	}

	public String getDateOfSurgery() {
		return dateOfSurgery;
	}

	public void setDateOfSurgery(String dateOfSurgery) {
		this.dateOfSurgery = dateOfSurgery;
	}

	public String getSurgeryEstimatedCost() {
		return surgeryEstimatedCost;
	}

	public void setSurgeryEstimatedCost(String surgeryEstimatedCost) {
		this.surgeryEstimatedCost = surgeryEstimatedCost;
	}

}
