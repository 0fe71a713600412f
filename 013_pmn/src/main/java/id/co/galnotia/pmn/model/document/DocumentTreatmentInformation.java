/*
 * Holds treatment details as mutable fields and renders some of them as JSON-shaped text by
 * hand-built string concatenation. toString emits admissionDate, providerName, doctorName,
 * medicalRecord, estimatedLos, room, estimatedCost and costEstimation. toStringLml swaps
 * estimatedLos for hospitalizationPlan and drops costEstimation. Nested objects are embedded
 * unquoted through their own toString, while string values are placed between quotes as they are.
 * roomLevel, bed, icdX, othersBed and medicalRecordNo appear in neither output.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;

import java.io.Serializable;
import java.text.ParseException;

/**
 * Treatment details for a document. Most String fields start as "" so the toString methods print
 * blanks. hospitalizationPlan, icdX, othersBed and medicalRecordNo start as null; all but
 * hospitalizationPlan print as "null".
 */
public class DocumentTreatmentInformation implements Serializable {
    private String admissionDate = "";
    private String providerName = "";
    private String doctorName = "";
    /**
     * Created eagerly so both renderers can call its toString without a null check. Replacing it
     * with null through the setter makes either renderer throw NullPointerException.
     */
    private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
    private String estimatedLos = "";
    private String hospitalizationPlan;
    /**
     * room is rendered by both outputs and must stay non-null for the same reason. roomLevel is
     * never rendered.
     */
    private DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
    private DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
    private String bed;
    private String estimatedCost = "";
    private String icdX;
    private String costEstimation;
	private String othersBed;
	private String medicalRecordNo;


    /**
     * Gives bed and costEstimation the same empty default that the field initializers give the
     * other strings, so all of them are "" after construction.
     */
    public DocumentTreatmentInformation(){
        this.bed = "";
        this.costEstimation = "";
    }

    /**
     * Declares ParseException even though the body only returns the stored string. Callers must
     * still catch or declare it, which is why both renderers wrap their concatenation in
     * try/catch.
     */
    public String getAdmissionDate() throws ParseException {
        return admissionDate;
    }

    public String getHospitalizationPlan() {
		return hospitalizationPlan;
	}

	public void setHospitalizationPlan(String hospitalizationPlan) {
		this.hospitalizationPlan = hospitalizationPlan;
	}

	public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public DocumentAdditionalProperties getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(DocumentAdditionalProperties medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public DocumentMedicalRecordRoomInformation getRoom() {
        return room;
    }

    public void setRoom(DocumentMedicalRecordRoomInformation room) {
        this.room = room;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public DocumentMedicalRecordRoomInformation getRoomLevel() {
		return roomLevel;
	}

	public void setRoomLevel(DocumentMedicalRecordRoomInformation roomLevel) {
		this.roomLevel = roomLevel;
	}

	public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getIcdX() {
        return icdX;
    }

    public void setIcdX(String icdX) {
        this.icdX = icdX;
    }

    @Override
    public String toString() {
        try {
            // A string field set to null is concatenated as the text null inside the quotes. With
            // defaults, costEstimation renders as "costEstimation" :"", but after
            // setCostEstimation(null) it renders as "costEstimation" :"null".
            return "{\"admissionDate\" :\""+this.getAdmissionDate()+
                    "\",\"providerName\" :\""+this.getProviderName()+
                    "\",\"doctorName\" :\""+this.getDoctorName()+
                    "\",\"medicalRecord\" :"+this.getMedicalRecord().toString()+
                    ",\"estimatedLos\" :\""+this.getEstimatedLos()+
                    "\",\"room\" :"+this.getRoom().toString()+
                    ",\"estimatedCost\" :\""+this.getEstimatedCost()+
                    "\",\"costEstimation\" :\""+this.getCostEstimation()+"\"}";
        }catch (ParseException e){
            // On ParseException the stack trace is printed and the exception message, which may be
            // null, is returned instead of the JSON-shaped text.
            e.printStackTrace();
            return e.getMessage();
        }
    }

    /**
     * Same layout as toString, but with hospitalizationPlan in place of estimatedLos and no
     * costEstimation. hospitalizationPlan has no default, so it shows as an empty value until set.
     */
    public String toStringLml() {
        try {
            return "{\"admissionDate\" :\""+this.getAdmissionDate()+
                    "\",\"providerName\" :\""+this.getProviderName()+
                    "\",\"doctorName\" :\""+this.getDoctorName()+
                    "\",\"medicalRecord\" :"+this.getMedicalRecord().toString()+
                    ",\"hospitalizationPlan\" :\""+(this.getHospitalizationPlan() == null ? "" : this.getHospitalizationPlan())+
                    "\",\"room\" :"+this.getRoom().toString()+
                    ",\"estimatedCost\" :\""+this.getEstimatedCost()+"\"}";
        }catch (ParseException e){
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public String getCostEstimation() {
        return costEstimation;
    }

    public void setCostEstimation(String costEstimation) {
        this.costEstimation = costEstimation;
    }
	/**
	 * othersBed and medicalRecordNo start as null and are reachable only through these accessors.
	 */
	public String getOthersBed() {
		return othersBed;
	}
	public void setOthersBed(String othersBed) {
		this.othersBed = othersBed;
	}
	public String getMedicalRecordNo() {
		return medicalRecordNo;
	}
	public void setMedicalRecordNo(String medicalRecordNo) {
		this.medicalRecordNo = medicalRecordNo;
	}

}
