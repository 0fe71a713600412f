/*
 * Records which of eight supporting document types are flagged on a case, one boolean per type,
 * and maps them to JSON for Jackson. Each flag is held under a numeric key instead of its field
 * name. Each flag has a plain getter and setter, with no shared state or required call order.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/*
* Root Document Type ID Flag
* 21010102		Inform Consent
* 21010118		State ID
* 21010114		RMA Form Letter
* 21010119		Final Billing
* 21010133		Outpatient Control Letter
* 21010199		Other Docs
* 21010106		LMK
* 21010144		Chronological Accident
*/

public class CaseInformationDocumentFlag implements Serializable
{
    /**
     * Fixed explicitly so Java serialization does not compute an ID from the class shape; the
     * stream stays readable after field changes only as long as this value is left alone.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Jackson joins each annotated field with its isX getter and setter, so JSON uses only the
     * numeric key: renaming a field leaves the JSON unchanged, but editing a key breaks any client
     * sending the old one.
     */
    @JsonProperty("21010102")
    private boolean informConsent;
    @JsonProperty("21010118")
    private boolean stateId;
    @JsonProperty("21010114")
    private boolean rma;
    @JsonProperty("21010119")
    private boolean finalBilling;
    @JsonProperty("21010133")
    private boolean outpatientControlLetter;
    @JsonProperty("21010199")
    private boolean otherDoc;
    @JsonProperty("21010106")
    private boolean lmk;
    /**
     * A key missing from incoming JSON leaves its flag at the Java default false, so "not sent"
     * and "sent as false" look the same after reading.
     */
    @JsonProperty("21010144")
    private boolean chronologicalAccident;

    public boolean isInformConsent() {
        return informConsent;
    }

    public void setInformConsent(boolean informConsent) {
        this.informConsent = informConsent;
    }

    public boolean isStateId() {
        return stateId;
    }

    public void setStateId(boolean stateId) {
        this.stateId = stateId;
    }

    public boolean isRma() {
        return rma;
    }

    public void setRma(boolean rma) {
        this.rma = rma;
    }

    public boolean isFinalBilling() {
        return finalBilling;
    }

    public void setFinalBilling(boolean finalBilling) {
        this.finalBilling = finalBilling;
    }

    public boolean isOutpatientControlLetter() {
        return outpatientControlLetter;
    }

    public void setOutpatientControlLetter(boolean outpatientControlLetter) {
        this.outpatientControlLetter = outpatientControlLetter;
    }

    public boolean isOtherDoc() {
        return otherDoc;
    }

    public void setOtherDoc(boolean otherDoc) {
        this.otherDoc = otherDoc;
    }

    public boolean isLmk() {
        return lmk;
    }

    public void setLmk(boolean lmk) {
        this.lmk = lmk;
    }

    public boolean isChronologicalAccident() {
        return chronologicalAccident;
    }

    public void setChronologicalAccident(boolean chronologicalAccident) {
        this.chronologicalAccident = chronologicalAccident;
    }
}
