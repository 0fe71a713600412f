/*
 * Holds one medical record's data as a mutable bean of nested section objects, arrays of treatment
 * and surgery entries, and plain string fields, each preset so a freshly built instance has no
 * null member. Callers fill it through the setters, and toString turns it into JSON-shaped text by
 * encoding each nested object or array with Vert.x Json.encode and splicing each string field
 * between literal quotes. Getters hand back the stored references, not copies, so a change made to
 * a returned section object or array shows up in later toString output.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import id.co.galnotia.pmn.model.document.DocumentMedicalTherapyPlanLmk;

import io.vertx.core.json.Json;

public class DocumentMedicalRecordDataLmk {
	
/**
 * toString writes this under the key "objective", not "objectiveLmk", so its text differs from
 * what Json.encode on the whole object would produce through the getter name.
 */
private DocumentMedicalRecordObjectiveLmk objectiveLmk =  new DocumentMedicalRecordObjectiveLmk();
private DocumentMedicalRecordAccidentLmk accident =  new DocumentMedicalRecordAccidentLmk();
private DocumentMedicalRecordIndicationLmk indication  =  new DocumentMedicalRecordIndicationLmk();
/**
 * The string fields start as a single space rather than empty. Because toString wraps them in
 * quotes as they are, an untouched field comes out as " ", and one set to null comes out as the
 * quoted text null.
 */
private String similiarAccident = " ";
private String similliarAccidentDate = " ";
private DocumentMedicalRecordPhysicalExamination physicalExamination =  new DocumentMedicalRecordPhysicalExamination();
/**
 * This starts as an empty array, so Json.encode emits [] when the list was never set. The setter
 * stores the caller's array itself.
 */
private DocumentMedicalRecordTreatmentListLmk[] treatmentPlanLmkList = {};
/**
 * With the defaults, toString encodes this as an object holding canOutpatientLmk and reasonLmk as
 * empty strings.
 */
private DocumentMedicalRecordHospitalizationIndicationLmk hospitalizationIndicationLmk =  new DocumentMedicalRecordHospitalizationIndicationLmk();
private String patientTypeLmk = " ";
private String surgeryTypeLmk = " ";
private String anaesthesiaLmk = " ";
private DocumentMedicalRecordSurgeryListLmk[] surgeryListLmkList = {};
private DocumentMedicalTherapyPlanLmk therapyPlanLmk = new  DocumentMedicalTherapyPlanLmk();
private DocumentMedicalRecordPrognosisLmk prognosis =  new DocumentMedicalRecordPrognosisLmk();
private String reportNoLmk = " ";
private String docType = " ";
public DocumentMedicalRecordObjectiveLmk getObjectiveLmk() {
	return objectiveLmk;
}
public void setObjectiveLmk(DocumentMedicalRecordObjectiveLmk objectiveLmk) {
	this.objectiveLmk = objectiveLmk;
}
public DocumentMedicalRecordAccidentLmk getAccident() {
	return accident;
}
public void setAccident(DocumentMedicalRecordAccidentLmk accident) {
	this.accident = accident;
}
public DocumentMedicalRecordIndicationLmk getIndication() {
	return indication;
}
public void setIndication(DocumentMedicalRecordIndicationLmk indication) {
	this.indication = indication;
}
public String getSimiliarAccident() {
	return similiarAccident;
}
public void setSimiliarAccident(String similiarAccident) {
	this.similiarAccident = similiarAccident;
}
public String getSimilliarAccidentDate() {
	return similliarAccidentDate;
}
public void setSimilliarAccidentDate(String similliarAccidentDate) {
	this.similliarAccidentDate = similliarAccidentDate;
}
public DocumentMedicalRecordPhysicalExamination getPhysicalExamination() {
	return physicalExamination;
}
public void setPhysicalExamination(DocumentMedicalRecordPhysicalExamination physicalExamination) {
	this.physicalExamination = physicalExamination;
}
public DocumentMedicalRecordTreatmentListLmk[] getTreatmentPlanLmkList() {
	return treatmentPlanLmkList;
}
public void setTreatmentPlanLmkList(DocumentMedicalRecordTreatmentListLmk[] treatmentPlanLmkList) {
	this.treatmentPlanLmkList = treatmentPlanLmkList;
}
public DocumentMedicalRecordHospitalizationIndicationLmk getHospitalizationIndicationLmk() {
	return hospitalizationIndicationLmk;
}
public void setHospitalizationIndicationLmk(
		DocumentMedicalRecordHospitalizationIndicationLmk hospitalizationIndicationLmk) {
	this.hospitalizationIndicationLmk = hospitalizationIndicationLmk;
}
public String getPatientTypeLmk() {
	return patientTypeLmk;
}
public void setPatientTypeLmk(String patientTypeLmk) {
	this.patientTypeLmk = patientTypeLmk;
}
public String getSurgeryTypeLmk() {
	return surgeryTypeLmk;
}
public void setSurgeryTypeLmk(String surgeryTypeLmk) {
	this.surgeryTypeLmk = surgeryTypeLmk;
}
public String getAnaesthesiaLmk() {
	return anaesthesiaLmk;
}
public void setAnaesthesiaLmk(String anaesthesiaLmk) {
	this.anaesthesiaLmk = anaesthesiaLmk;
}
public DocumentMedicalRecordSurgeryListLmk[] getSurgeryListLmkList() {
	return surgeryListLmkList;
}
public void setSurgeryListLmkList(DocumentMedicalRecordSurgeryListLmk[] surgeryListLmkList) {
	this.surgeryListLmkList = surgeryListLmkList;
}
public DocumentMedicalTherapyPlanLmk getTherapyPlanLmk() {
	return therapyPlanLmk;
}
public void setTherapyPlanLmk(DocumentMedicalTherapyPlanLmk therapyPlanLmk) {
	this.therapyPlanLmk = therapyPlanLmk;
}
public DocumentMedicalRecordPrognosisLmk getPrognosis() {
	return prognosis;
}
public void setPrognosis(DocumentMedicalRecordPrognosisLmk prognosis) {
	this.prognosis = prognosis;
}
public String getReportNoLmk() {
	return reportNoLmk;
}
public void setReportNoLmk(String reportNoLmk) {
	this.reportNoLmk = reportNoLmk;
}

public String getDocType() {
	return docType;
}
public void setDocType(String docType) {
	this.docType = docType;
}
/**
 * The 16 keys are written by hand in a fixed order. The nine nested values go through Json.encode,
 * which throws if Jackson cannot encode them, so toString throws too. The seven string fields are
 * inserted between quotes without encoding, so the result parses as JSON only while they hold no
 * double quote, backslash or control character.
 */
@Override
public String toString() {
	return "{\"objective\" :"+ Json.encode(getObjectiveLmk())+ 
			",\"accident\" :"+ Json.encode(getAccident())+ 
			",\"indication\" :"+ Json.encode(getIndication())+ 
			",\"similiarAccident\" :\""+ getSimiliarAccident()+ "\"" + 
			",\"similliarAccidentDate\" :\""+ getSimilliarAccidentDate() + "\""+ 
			",\"physicalExamination\" :"+ Json.encode(getPhysicalExamination())+ 
			",\"treatmentPlanLmkList\" :"+ Json.encode(getTreatmentPlanLmkList())+ 
			",\"hospitalizationIndicationLmk\" :"+ Json.encode(getHospitalizationIndicationLmk())+ 
			",\"patientTypeLmk\" :\""+ getPatientTypeLmk() + "\"" + 
			",\"surgeryTypeLmk\" :\""+ getSurgeryTypeLmk()+"\""+ 
			",\"anaesthesiaLmk\" :\""+ getAnaesthesiaLmk()+"\""+ 
			",\"surgeryListLmkList\" :"+ Json.encode(getSurgeryListLmkList())+ 
			",\"therapyPlanLmk\" :"+ Json.encode(getTherapyPlanLmk())+ 
			",\"prognosis\" :"+ Json.encode(getPrognosis())+ 
			",\"reportNoLmk\" :\""+ getReportNoLmk()+"\""+ 
			",\"docType\" :\""+ getDocType()+"\""+ 
			"}";
}	

	
}
