/*
 * Holds the content of a pre-booking document sent to a provider: provider contact and letter
 * details, a patient identity block, a treatment block, dueDate, priceLimit, estimatedLos, notes
 * and a list of remarks. Each string starts empty, the nested objects start new and remarks starts
 * as an empty list, so toString gives a full object even when nothing was set. Callers fill it
 * through the setters and then call toString. The JSON shape of the nested blocks and remarks
 * comes from the getters of PreLOGPatientIdentity, PreLOGTreatmentInformation and PreLOGRemark.
 */
package id.co.galnotia.pmn.model.document.prebooking;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import io.vertx.core.json.Json;

import java.util.ArrayList;
import java.util.List;

public class DocumentPreLOG {
    private String toProviderName= "";
    private String providerAddress= "";
    private String providerPhone= "";
    private String providerEmail= "";
    private String providerDate= "";
    private String providerTime= "";
    private String providerLetterNo= "";
    private PreLOGPatientIdentity patientIdentity = new PreLOGPatientIdentity();
    private PreLOGTreatmentInformation treatmentInformation = new PreLOGTreatmentInformation();

    /**
     * These are kept as plain text and written as quoted strings, so a numeric price limit appears
     * as "5000000" rather than 5000000.
     */
    private String dueDate= "";
    private String priceLimit = "";
    private String estimatedLos= "";

    /**
     * Starts empty, so a document with no remarks encodes the key as [] rather than null.
     */
    private List<PreLOGRemark> remarks = new ArrayList<>();

    private String notes= "";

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

    public PreLOGPatientIdentity getPatientIdentity() {
        return patientIdentity;
    }

    public void setPatientIdentity(PreLOGPatientIdentity patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

    public PreLOGTreatmentInformation getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(PreLOGTreatmentInformation treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(String priceLimit) {
        this.priceLimit = priceLimit;
    }

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    /**
     * Returns the live list, not a copy, so items added through this getter appear in the next
     * toString.
     */
    public List<PreLOGRemark> getRemarks() {
        return remarks;
    }

    /**
     * Keeps the caller's list by reference. Passing null makes remarks encode as bare null.
     */
    public void setRemarks(List<PreLOGRemark> remarks) {
        this.remarks = remarks;
    }

    /**
     * Hand-built JSON. String fields are escaped and quoted, while the nested objects and
     * remarks go through Json.encode. notes is written before remarks, whatever the field order.
     * patientIdentity and treatmentInformation are encoded through their getters, so they include
     * every property those classes expose.
     */
    @Override
    public String toString() {
        // Keys carry a space before the colon, e.g. "dueDate" :"". Parsers accept this, but exact
        // text comparisons must match it.
        return "{" +
                "\"toProviderName\" :\"" + jsonEscape(getToProviderName()) + "\"" +
                ",\"providerAddress\" :\"" + jsonEscape(getProviderAddress()) + "\"" +
                ",\"providerPhone\" :\"" + jsonEscape(getProviderPhone()) + "\"" +
                ",\"providerEmail\" :\"" + jsonEscape(getProviderEmail()) + "\"" +
                ",\"providerDate\" :\"" + jsonEscape(getProviderDate()) + "\"" +
                ",\"providerTime\" :\"" + jsonEscape(getProviderTime()) + "\"" +
                ",\"providerLetterNo\" :\"" + jsonEscape(getProviderLetterNo()) + "\"" +
                ",\"patientIdentity\" :" + Json.encode(getPatientIdentity()) +
                ",\"treatmentInformation\" :" + Json.encode(getTreatmentInformation()) +
                ",\"dueDate\" :\"" + jsonEscape(getDueDate()) + "\"" +
                ",\"priceLimit\" :\"" + jsonEscape(getPriceLimit()) + "\"" +
                ",\"estimatedLos\" :\"" + jsonEscape(getEstimatedLos()) + "\"" +
                ",\"notes\" :\"" + jsonEscape(getNotes()) + "\"" +
                ",\"remarks\" :" + Json.encode(getRemarks()) +
                "}";
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
