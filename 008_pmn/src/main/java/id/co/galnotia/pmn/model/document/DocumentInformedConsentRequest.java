/*
 * Collects the data for an informed-consent document: the signer's details as strings, a nested
 * patient information object, a nested care information object, and staff and date strings.
 * toString assembles JSON-shaped text by hand but fills the two nested parts differently. Patient
 * information goes through Vert.x Json.encode, which maps it from its getters, while care
 * information uses DocumentCareInformation.toString with its renamed keys. Both nested objects are
 * created with the instance, and the string fields default to empty.
 */
package id.co.galnotia.pmn.model.document;

import io.vertx.core.json.Json;

public class DocumentInformedConsentRequest {

    private String name = "";
    private String dob = "";
    private String stateId = "";
    private String address = "";
    private String phoneNumber = "";
    /**
     * This value is written out under the key relationWithPatient, not relationWithParent.
     */
    private String relationWithParent = "";
    private DocumentPatientInformation patientInformation = new DocumentPatientInformation();
    /**
     * Setting careInformation to null makes toString throw NullPointerException, because toString
     * calls the object's toString directly.
     */
    private DocumentCareInformation careInformation = new DocumentCareInformation();
    private String inCharge = "";
    private String hospitalizationStaff = "";
    /**
     * Stored exactly as given, and nothing here formats or fills in the current date.
     */
    private String currentDate = "";



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRelationWithParent() {
        return relationWithParent;
    }

    public void setRelationWithParent(String relationWithParent) {
        this.relationWithParent = relationWithParent;
    }

    public DocumentPatientInformation getPatientInformation() {
        return patientInformation;
    }

    /**
     * Json.encode reads this object through its getters each time toString runs, so later changes
     * to it show up in the next output.
     */
    public void setPatientInformation(DocumentPatientInformation patientInformation) {
        this.patientInformation = patientInformation;
    }

    public DocumentCareInformation getCareInformation() {
        return careInformation;
    }

    public void setCareInformation(DocumentCareInformation careInformation) {
        this.careInformation = careInformation;
    }

    public String getInCharge() {
        return inCharge;
    }

    public void setInCharge(String inCharge) {
        this.inCharge = inCharge;
    }

    public String getHospitalizationStaff() {
        return hospitalizationStaff;
    }

    public void setHospitalizationStaff(String hospitalizationStaff) {
        this.hospitalizationStaff = hospitalizationStaff;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, while the two nested parts are inserted raw and
        // supply their own braces.
        return "{" +
                "\"name\" :\"" + getName() + "\"" +
                ",\"dob\" :\"" + getDob() + "\"" +
                ",\"stateId\" :\"" + getStateId() + "\"" +
                ",\"address\" :\"" + getAddress() + "\"" +
                ",\"phoneNumber\" :\"" + getPhoneNumber() + "\"" +
                ",\"relationWithPatient\" :\"" + getRelationWithParent() + "\"" +
                ",\"patientInformation\" :" + Json.encode(getPatientInformation()) +
                ",\"careInformation\" :" + getCareInformation().toString() +
                ",\"inCharge\" :\"" + getInCharge() + "\"" +
                ",\"hospitalizationStaff\" :\"" + getHospitalizationStaff() + "\"" +
                ",\"currentDate\" :\"" + getCurrentDate() + "\"" +
                "}";
    }

}
