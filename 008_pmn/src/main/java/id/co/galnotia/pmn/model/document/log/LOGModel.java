/*
 * Assembles the full content of a LOG letter: provider contact and letter fields, the UP and
 * hotline strings, and nested patient identity, benefit information, treatment information,
 * benefit limit, remarks and skm objects. The constructor gives every string an empty value and
 * creates each nested object except skm, so a new instance can be filled piece by piece. toString
 * joins it all into one JSON-like text, escaping the flat strings with jsonEscape and encoding
 * most nested objects with Vert.x Json.encode.
 */
package id.co.galnotia.pmn.model.document.log;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.vertx.core.json.Json;

import java.util.ArrayList;
import java.util.List;

public class LOGModel {
    private String toProviderName;

    public String getToProviderName() {
        return toProviderName;
    }

    public void setToProviderName(String toProviderName) {
        this.toProviderName = toProviderName;
    }

    private String providerAddress;

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    private String providerPhone;

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    private String providerEmail;

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    private String providerDate;

    public String getProviderDate() {
        return providerDate;
    }

    public void setProviderDate(String providerDate) {
        this.providerDate = providerDate;
    }

    private String providerTime;

    public String getProviderTime() {
        return providerTime;
    }

    public void setProviderTime(String providerTime) {
        this.providerTime = providerTime;
    }

    private String providerLetterNo;

    public String getProviderLetterNo() {
        return providerLetterNo;
    }

    public void setProviderLetterNo(String providerLetterNo) {
        this.providerLetterNo = providerLetterNo;
    }

    /**
     * Stored as up but written under the key UP, both by Jackson through this annotation and by
     * the hand-built toString.
     */
    @JsonProperty("UP")
    private String up;


    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    private String medicalHotline;

    public String getMedicalHotline() {
        return medicalHotline;
    }

    public void setMedicalHotline(String medicalHotline) {
        this.medicalHotline = medicalHotline;
    }

    private String doctorIncharge;

    public String getDoctorIncharge() {
        return doctorIncharge;
    }

    public void setDoctorIncharge(String doctorIncharge) {
        this.doctorIncharge = doctorIncharge;
    }

    /**
     * A single string, unlike the list of notes in LOGDataRequest; toString escapes it like the
     * other flat strings.
     */
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    private LOGPatientIdentity patientIdentity;

    public LOGPatientIdentity getPatientIdentity() {
        return patientIdentity;
    }

    public void setPatientIdentity(LOGPatientIdentity patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

    /**
     * toString has no benefitInformation key, so this object is left out of that text; Jackson
     * serialization of the whole model would include it through the getter.
     */
    private LOGBenefitInformation benefitInformation;

    public LOGBenefitInformation getBenefitInformation() {
        return benefitInformation;
    }

    public void setBenefitInformation(LOGBenefitInformation benefitInformation) {
        this.benefitInformation = benefitInformation;
    }


    /**
     * The field and its accessors use the name careInfomation, so Jackson writes this key as
     * careInfomation, while toString writes the same object under treatmentInformation.
     */
    private LOGCareInformation careInfomation;

    public LOGCareInformation getCareInfomation() {
        return careInfomation;
    }

    public void setCareInfomation(LOGCareInformation careInfomation) {
        this.careInfomation = careInfomation;
    }

    /**
     * Printed through its own toString, which renames lengthOfStay to estimatedLos; encoding it
     * with Json.encode would use the Jackson name lengthOfStay instead.
     */
    private LOGBenefLimit benefLimit;

    public LOGBenefLimit getBenefLimit() {
        return benefLimit;
    }

    public void setBenefLimit(LOGBenefLimit benefLimit) {
        this.benefLimit = benefLimit;
    }

    public List<LOGRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<LOGRemark> remarks) {
        this.remarks = remarks;
    }

    public LOGSKM getSkm() {
        return skm;
    }

    public void setSkm(LOGSKM skm) {
        this.skm = skm;
    }

    /**
     * remarks starts as an empty list, so it encodes as []; skm is not set by the constructor and
     * stays null until setSkm.
     */
    private List<LOGRemark> remarks;
    private LOGSKM skm;

    /**
     * The empty strings keep the flat values of a fresh instance empty rather than null, and the
     * nested objects are created so their own fields start with defaults too.
     */
    public LOGModel() {
        this.toProviderName = "";
        this.providerAddress = "";
        this.providerPhone = "";
        this.providerEmail = "";
        this.providerDate = "";
        this.providerTime = "";
        this.providerLetterNo = "";
        this.up = "";
        this.medicalHotline = "";
        this.doctorIncharge = "";
        this.patientIdentity = new LOGPatientIdentity();
        this.benefitInformation = new LOGBenefitInformation();
        this.careInfomation = new LOGCareInformation();
        this.notes = "";
        this.benefLimit = new LOGBenefLimit();
        this.remarks = new ArrayList<LOGRemark>();
    }

    /**
     * Builds the JSON-like text by hand. String fields are escaped and quoted. Patient identity, treatment
     * information, remarks and skm go through Json.encode, while benefLimit uses its own toString.
     * Setting benefLimit to null makes this throw NullPointerException. Notes is read from the
     * field directly, not through its getter.
     */
    public String toString() {
            // The key order comes from this concatenation, not from field order. For example, a
            // fresh instance starts {"toProviderName" :"","providerAddress" :"" and includes
            // "remarks" :[] near the end.
            String s = "{"
                    + "\"toProviderName\" :\"" + jsonEscape(getToProviderName())
                    + "\",\"providerAddress\" :\"" + jsonEscape(getProviderAddress()) + "\",\"providerPhone\" :\""
                    + jsonEscape(getProviderPhone()) + "\",\"providerEmail\" :\"" + jsonEscape(getProviderEmail()) + "\",\"providerDate\" :\""
                    + jsonEscape(getProviderDate()) + "\",\"providerTime\" :\"" + jsonEscape(getProviderTime()) + "\",\"providerLetterNo\" :\""
                    + jsonEscape(getProviderLetterNo()) + "\",\"UP\" :\"" + jsonEscape(getUp()) + "\",\"medicalHotline\" :\"" + jsonEscape(getMedicalHotline())
                    + "\",\"doctorIncharge\" :\"" + jsonEscape(getDoctorIncharge()) + "\",\"patientIdentity\" :"
                    + Json.encode(getPatientIdentity()) + ",\"treatmentInformation\" :"
                    + Json.encode(getCareInfomation()) + ",\"notes\" :\"" + jsonEscape(notes) + "\"," + "\"benefLimit\" :"
                    + getBenefLimit().toString() + "," + "\"remarks\" :" + Json.encode(getRemarks()) + ","
                    + "\"skm\" :" + Json.encode(getSkm())
                    + "}";

        return s;
    }
}
