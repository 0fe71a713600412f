/*
 * Carries every field of a rejection letter and turns them into a JSON string through toString,
 * the only method with logic. Provider, signer, hotline and cost limit fields are plain strings.
 * Patient and treatment details, the claim analysis and the not-covered rows are nested beans.
 * Defaults are set at construction, so a freshly built instance still yields an object with every
 * key. Callers fill it through setters and then call toString to get the payload text.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;
import id.co.galnotia.pmn.model.document.gop.DocumentGopPatientInformation;

import io.vertx.core.json.Json;

import java.util.ArrayList;
import java.util.List;

public class DocumentRejectionRequest {
    /**
     * String fields start as empty strings rather than null, so toString can escape and quote each
     * one even when its setter was never called.
     */
    private String toProviderName = "";
    private String providerAddress = "";
    private String providerPhone = "";
    private String providerEmail = "";
    private String providerDate = "";
    private String providerTime = "";
    private String providerLetterNo = "";
    /**
     * Nested objects start as fresh empty instances, so toString has an object to pass to
     * Json.encode for each, even if no caller supplies one.
     */
    private DocumentGopPatientInformation patientInformation = new DocumentGopPatientInformation();
    private DocumentTreatmentInformation treatmentInformation = new DocumentTreatmentInformation();
    private DocumentRejectionReasonForRejection claimAnalysis = new DocumentRejectionReasonForRejection();
    private String doctorInCharge = "";
    private String hospitalizationStaff = "";
    private String patient = "";
    private String medicalHotline = "";
    /**
     * Starts as an empty list, so toString takes the placeholder branch by default. Replacing it
     * with null through setBenefLimitNot makes toString throw NullPointerException at its size()
     * check.
     */
    private List<DocumentRejectionBenefLimitNot> benefLimitNot = new ArrayList<>();
    private String maxTotalCost = "";
    private String maxTreatment = "";

    public String getToProviderName() {
        return toProviderName;
    }

    public void setToProviderName(String toProviderName) {
        this.toProviderName = toProviderName;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getProviderEmail() {
        return providerEmail;
    }

    public void setProviderEmail(String providerEmail) {
        this.providerEmail = providerEmail;
    }

    public String getProviderDate() {
        return providerDate;
    }

    public void setProviderDate(String providerDate) {
        this.providerDate = providerDate;
    }

    public String getProviderTime() {
        return providerTime;
    }

    public void setProviderTime(String providerTime) {
        this.providerTime = providerTime;
    }

    public String getProviderLetterNo() {
        return providerLetterNo;
    }

    public void setProviderLetterNo(String providerLetterNo) {
        this.providerLetterNo = providerLetterNo;
    }

    public DocumentGopPatientInformation getPatientInformation() {
        return patientInformation;
    }

    public void setPatientInformation(DocumentGopPatientInformation patientInformation) {
        this.patientInformation = patientInformation;
    }

    public DocumentRejectionReasonForRejection getClaimAnalysis() {
        return claimAnalysis;
    }

    public void setClaimAnalysis(DocumentRejectionReasonForRejection claimAnalysis) {
        this.claimAnalysis = claimAnalysis;
    }

    public String getDoctorInCharge() {
        return doctorInCharge;
    }

    public void setDoctorInCharge(String doctorInCharge) {
        this.doctorInCharge = doctorInCharge;
    }

    public String getHospitalizationStaff() {
        return hospitalizationStaff;
    }

    public void setHospitalizationStaff(String hospitalizationStaff) {
        this.hospitalizationStaff = hospitalizationStaff;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public String getMedicalHotline() {
        return medicalHotline;
    }

    public void setMedicalHotline(String medicalHotline) {
        this.medicalHotline = medicalHotline;
    }

    /**
     * Builds the JSON text by hand. Plain string values are escaped and placed between quotes,
     * and nested objects go through Vert.x Json.encode. Keys come out in the literal order
     * written here.
     */
    @Override
    public String toString() {
        // patientInformation is written under the key patientIdentity, so readers of the output
        // see that name, not the field name. Nested beans are appended unquoted because
        // Json.encode already returns JSON text. The literal deliberately stops after the closing
        // quote of maxTreatment with the object still open, so the array below can follow.
        String result = "{\"toProviderName\" :\"" + jsonEscape(this.getToProviderName()) + "\",\"providerAddress\" :\""
                + jsonEscape(this.getProviderAddress()) + "\",\"providerPhone\" :\"" + jsonEscape(this.getProviderPhone())
                + "\",\"providerEmail\" :\"" + jsonEscape(this.getProviderEmail()) + "\",\"providerDate\" :\""
                + jsonEscape(this.getProviderDate()) + "\",\"providerTime\" :\"" + jsonEscape(this.getProviderTime())
                + "\",\"providerLetterNo\" :\"" + jsonEscape(this.getProviderLetterNo()) + "\",\"medicalHotline\" :\""
                + jsonEscape(this.getMedicalHotline()) + "\",\"doctorIncharge\" :\"" + jsonEscape(this.getDoctorInCharge())
                + "\",\"patientIdentity\" :" + Json.encode(this.getPatientInformation())
                + ",\"treatmentInformation\" :" + Json.encode(this.getTreatmentInformation())
                + ",\"claimAnalysis\" :" + Json.encode(this.getClaimAnalysis()) + ",\"doctorInCharge\" :\""
                + jsonEscape(this.getDoctorInCharge()) + "\",\"hospitalizationStaff\" :\""
                + jsonEscape(this.getHospitalizationStaff()) + "\",\"patient\" :\"" + jsonEscape(this.getPatient())
                + "\",\"medicalHotline\" :\"" + jsonEscape(this.getMedicalHotline())
                + "\",\"maxTotalCost\" :\"" + jsonEscape(this.getMaxTotalCost())
                + "\",\"maxTreatment\" :\"" + jsonEscape(this.getMaxTreatment()) + "\"";
        // A non-empty list is written as an array of Json.encode results. An empty one gets a
        // single row whose three fields are empty strings, so the output array always has at least
        // one element.
        if (this.getBenefLimitNot().size() > 0) {
            // countX counts the rows already written, and a comma goes before every row except the
            // first. For example, with two rows the text grows to ,"benefLimitNot" :[{...},{...}].
            int countX = 0;
            result += ",\"benefLimitNot\" :[";
            for (DocumentRejectionBenefLimitNot x : this.getBenefLimitNot())
            {
                if (countX > 0) {
                    result += ",";
                }
                result += Json.encode(x);
                countX++;
            }
            result += "]";
        } else {
            // The placeholder keys match the property names of DocumentRejectionBenefLimitNot, so
            // a reader sees the same row shape whether the list was empty or not.
            result += ",\"benefLimitNot\" :[{\"surgeryTypeNot\":\"\",\"estimateCostNot\":\"\",\"reasonNot\":\"\"}]";
        }
        // Closes the object opened by the first literal; both branches above leave it open.
        result +=  "}" ;
        return result;
    }

    public DocumentTreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(DocumentTreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public List<DocumentRejectionBenefLimitNot> getBenefLimitNot() {
        return benefLimitNot;
    }

    /**
     * Stores the caller's list as is; passing null here breaks toString.
     */
    public void setBenefLimitNot(List<DocumentRejectionBenefLimitNot> benefLimitNot) {
        this.benefLimitNot = benefLimitNot;
    }

    public String getMaxTotalCost() {
        return maxTotalCost;
    }

    public void setMaxTotalCost(String maxTotalCost) {
        this.maxTotalCost = maxTotalCost;
    }

    public String getMaxTreatment() {
        return maxTreatment;
    }

    public void setMaxTreatment(String maxTreatment) {
        this.maxTreatment = maxTreatment;
    }
}
