/*
 * Groups the documents attached to a case: several are plain strings and three are structured
 * integration types, one of them a list. It is a mutable bean with no defaults, so every field is
 * null until set. Unlike CaseInformation it carries no ignoreUnknown annotation, which leaves the
 * handling of unknown keys to the mapper's settings.
 */
package id.co.galnotia.pmn.model.pmncase;

import id.co.galnotia.pmn.model.integration.ChecklistDocument;
import id.co.galnotia.pmn.model.integration.InformConsentDocument;
import id.co.galnotia.pmn.model.integration.MedicalRecordDocument;

import java.io.Serializable;
import java.util.List;

public class CaseInformationDocument implements Serializable {
	/**
	 * Java serialization also needs every object reachable from here, including the integration
	 * document types, to be Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String log;
	private InformConsentDocument informConsent;
	private String stateId;
	private String rma;
	private String finalBilling;
	private String outpatientControlLetter;
	private MedicalRecordDocument medicalRecord;
	private String chronologicalAccident;
	/**
	 * With no initializer, getChecklistDocument() returns null rather than an empty list until a
	 * setter runs. The setter keeps the caller's list by reference.
	 */
	private List<ChecklistDocument> checklistDocument;

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public InformConsentDocument getInformConsent() {
		return informConsent;
	}

	public void setInformConsent(InformConsentDocument informConsent) {
		this.informConsent = informConsent;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getRma() {
		return rma;
	}

	public void setRma(String rma) {
		this.rma = rma;
	}

	public String getFinalBilling() {
		return finalBilling;
	}

	public void setFinalBilling(String finalBilling) {
		this.finalBilling = finalBilling;
	}

	public String getOutpatientControlLetter() {
		return outpatientControlLetter;
	}

	public void setOutpatientControlLetter(String outpatientControlLetter) {
		this.outpatientControlLetter = outpatientControlLetter;
	}

	public MedicalRecordDocument getMedicalRecord() {
		return medicalRecord;
	}

	public void setMedicalRecord(MedicalRecordDocument medicalRecord) {
		this.medicalRecord = medicalRecord;
	}

	public String getChronologicalAccident() {
		return chronologicalAccident;
	}

	public void setChronologicalAccident(String chronologicalAccident) {
		this.chronologicalAccident = chronologicalAccident;
	}

	public List<ChecklistDocument> getChecklistDocument() {
		return checklistDocument;
	}

	public void setChecklistDocument(List<ChecklistDocument> checklistDocument) {
		this.checklistDocument = checklistDocument;
	}
}
