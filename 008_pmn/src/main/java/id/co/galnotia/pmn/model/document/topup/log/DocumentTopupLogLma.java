/*
 * Holds the medical information section of a topup log: an exist flag, a list of
 * DocumentTopupLogDiagnosis entries, and prognosis, therapy and examinationResult strings. Every
 * field starts null except exist, which starts false.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.util.List;

public class DocumentTopupLogLma {

	private  boolean exist;
	/**
	 * The setter keeps the caller's list reference, so changes made to that list afterwards show
	 * through getDiagnosis.
	 */
	private List<DocumentTopupLogDiagnosis> diagnosis;
	private String prognosis;
	private String therapy;
	private String examinationResult;

	public List<DocumentTopupLogDiagnosis> getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(List<DocumentTopupLogDiagnosis> diagnosis) {
		this.diagnosis = diagnosis;
	}

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public String getPrognosis() {
		return prognosis;
	}

	public void setPrognosis(String pronosis) {
		this.prognosis = pronosis;
	}

	public String getTherapy() {
		return therapy;
	}

	public void setTherapy(String therapy) {
		this.therapy = therapy;
	}

	public String getExaminationResult() {
		return examinationResult;
	}

	public void setExaminationResult(String examinationResult) {
		this.examinationResult = examinationResult;
	}

}
