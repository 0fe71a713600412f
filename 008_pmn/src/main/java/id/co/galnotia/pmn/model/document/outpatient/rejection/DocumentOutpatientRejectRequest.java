/*
 * Holds the data for an outpatient rejection letter sent to a provider: the provider's contact and
 * letter details, a patient block, a treatment block and a claim-analysis block. Each field starts
 * as an empty string or a newly built nested object, so a new instance already gives a complete
 * object with every key present. Callers fill it through the setters and then call toString to get
 * the JSON text. The nested blocks are encoded by Json.encode, which reads their getters, so a
 * change to those classes also changes the output here.
 */
package id.co.galnotia.pmn.model.document.outpatient.rejection;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import id.co.galnotia.pmn.model.document.gop.DocumentGopPatientInformation;
import id.co.galnotia.pmn.model.document.rejectionletter.DocumentRejectionReasonForRejection;

import io.vertx.core.json.Json;

public class DocumentOutpatientRejectRequest {

    /**
     * The seven provider strings default to empty. Unless a setter passes null, each prints as an
     * empty quoted value instead of being dropped.
     */
    private String toProviderName = "";
    private String providerAddress = "";
    private String providerPhone = "";
    private String providerEmail = "";
    private String providerDate = "";
    private String providerTime = "";
    private String providerLetterNo = "";
    /**
     * toString writes this under the key patientIdentity, not under the field's own name, so
     * readers of the JSON must look for that key.
     */
    private DocumentGopPatientInformation patientInformation = new DocumentGopPatientInformation();
    private DocumentOutpatientTreatmentInformation treatmentInformation = new DocumentOutpatientTreatmentInformation();

    /**
     * Written under the key claimAnalysis. The setter accepts null, which replaces the default
     * object and then encodes as bare null.
     */
    private DocumentRejectionReasonForRejection claimAnalysis = new DocumentRejectionReasonForRejection();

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

    /**
     * Keeps the caller's object by reference, so later changes made through that object show up in
     * the next toString.
     */
    public void setPatientInformation(DocumentGopPatientInformation patientInformation) {
        this.patientInformation = patientInformation;
    }

    public DocumentRejectionReasonForRejection getClaimAnalysis() {
        return claimAnalysis;
    }

    public void setClaimAnalysis(DocumentRejectionReasonForRejection claimAnalysis) {
        this.claimAnalysis = claimAnalysis;
    }

    /**
     * Builds JSON text by hand. String fields are escaped and put between quotes, and nested
     * objects go through Json.encode. A string set to null prints as "null" in quotes, while a
     * null nested object prints as bare null. The order of the keys here fixes their order in the
     * output.
     */
    @Override
    public String toString() {
        // Each key has a space before its colon, e.g. {"toProviderName" :"". JSON parsers accept
        // this whitespace, but exact text comparisons against the output must match it.
        return "{" +
                "\"toProviderName\" :\"" + jsonEscape(getToProviderName()) + "\"" +
                ",\"providerAddress\" :\"" + jsonEscape(getProviderAddress()) + "\"" +
                ",\"providerPhone\" :\"" + jsonEscape(getProviderPhone()) + "\"" +
                ",\"providerEmail\" :\"" + jsonEscape(getProviderEmail()) + "\"" +
                ",\"providerDate\" :\"" + jsonEscape(getProviderDate()) + "\"" +
                ",\"providerTime\" :\"" + jsonEscape(getProviderTime()) + "\"" +
                ",\"providerLetterNo\" :\"" + jsonEscape(getProviderLetterNo()) + "\"" +
                ",\"patientIdentity\" :" + Json.encode(getPatientInformation()) +
                ",\"treatmentInformation\" :" + Json.encode(getTreatmentInformation()) +
                ",\"claimAnalysis\" :" + Json.encode(getClaimAnalysis()) +
                "}";
    }

    /**
     * Although declared after toString, this block is written between patientIdentity and
     * claimAnalysis, because the order is set by the concatenation and not by where members are
     * declared.
     */
    public DocumentOutpatientTreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(DocumentOutpatientTreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }
}
