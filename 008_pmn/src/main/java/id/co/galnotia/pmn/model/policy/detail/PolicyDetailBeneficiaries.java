/*
 * Describes one beneficiary of a policy: the nomination itself (start and end dates, relationship
 * type, percentage share and status) and the beneficiary as a customer, with identity, contact,
 * address, occupation and lifestyle values flattened into single string fields. Contact details
 * come as channel and value pairs for phone, email and home, and the address as three lines plus
 * city, state, zip code and country. The only nested data is customerPolicies, an array of
 * PolicyDetailCustomerPolicies that each carry one id. Every setter stores its argument unchanged,
 * so nothing here validates, converts or links fields.
 */
package id.co.galnotia.pmn.model.policy.detail;

public class PolicyDetailBeneficiaries {
    /**
     * startDate and endDate are free strings; no format is enforced, and an endDate before
     * startDate, or a missing endDate, is accepted as given.
     */
    private String startDate;
    private String endDate;
    /**
     * relationshipType is free text; no list of allowed values is enforced.
     */
    private String relationshipType;
    /**
     * percentage is text, so "50", "50.0" and "50%" are all stored as they arrive; nothing here
     * parses it or adds the shares of several beneficiaries, so any total must be checked by the
     * caller.
     */
    private String percentage;
    private String status;
    /**
     * customerName is one string; no split into parts is kept here.
     */
    private String customerName;
    private String customerClientId;
    /**
     * customerType, customerSex, customerMaritalStatus, customerSalutation and customerNationality
     * are unconstrained strings, so any code set or wording passes through unchanged.
     */
    private String customerType;
    /**
     * customerDob gets no date parsing, and customerLifestyleageNextBday is held separately and
     * never computed from it, so the two can disagree.
     */
    private String customerDob;
    private String customerPob;
    /**
     * customerSecuityno and customerClientId are separate identifiers, each stored without any
     * format check.
     */
    private String customerSecuityno;
    private String customerSex;
    private String customerMaritalStatus;
    private String customerSalutation;
    private String customerNationality;
    /**
     * Each contact kind uses a Channel field and a Value field set independently; for example,
     * setting customerContactDetailsPhoneValue to a number leaves
     * customerContactDetailsPhoneChannel null until it is set too.
     */
    private String customerContactDetailsPhoneChannel;
    private String customerContactDetailsPhoneValue;
    private String customerContactDetailsEmailChannel;
    private String customerContactDetailsEmailValue;
    private String customerContactDetailsHomeChannel;
    private String customerContactDetailsHomeValue;
    /**
     * The address is split across seven fields, so a caller that shows a full address must join
     * them itself and skip any that are null.
     */
    private String customerAddressDetailsRLine1;
    private String customerAddressDetailsRLine2;
    private String customerAddressDetailsRLine3;
    private String customerAddressDetailsRCity;
    private String customerAddressDetailsRState;
    private String customerAddressDetailsRZipcode;
    private String customerAddressDetailsRCountry;
    /**
     * customerOccupationcode is kept as given, with no lookup or check against a list of codes.
     */
    private String customerOccupationcode;
    private String customerLifestyleageNextBday;
    /**
     * customerLifestyleisSmoker is text, not a boolean, so callers must agree on the values they
     * compare against; null means it was never set.
     */
    private String customerLifestyleisSmoker;
    /**
     * customerPolicies starts null, not empty, so callers must check for null before looping over
     * it.
     */
    private PolicyDetailCustomerPolicies[] customerPolicies;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerClientId() {
        return customerClientId;
    }

    public void setCustomerClientId(String customerClientId) {
        this.customerClientId = customerClientId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerDob() {
        return customerDob;
    }

    public void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    public String getCustomerPob() {
        return customerPob;
    }

    public void setCustomerPob(String customerPob) {
        this.customerPob = customerPob;
    }

    public String getCustomerSecuityno() {
        return customerSecuityno;
    }

    public void setCustomerSecuityno(String customerSecuityno) {
        this.customerSecuityno = customerSecuityno;
    }

    public String getCustomerSex() {
        return customerSex;
    }

    public void setCustomerSex(String customerSex) {
        this.customerSex = customerSex;
    }

    public String getCustomerMaritalStatus() {
        return customerMaritalStatus;
    }

    public void setCustomerMaritalStatus(String customerMaritalStatus) {
        this.customerMaritalStatus = customerMaritalStatus;
    }

    public String getCustomerSalutation() {
        return customerSalutation;
    }

    public void setCustomerSalutation(String customerSalutation) {
        this.customerSalutation = customerSalutation;
    }

    public String getCustomerNationality() {
        return customerNationality;
    }

    public void setCustomerNationality(String customerNationality) {
        this.customerNationality = customerNationality;
    }

    public String getCustomerContactDetailsPhoneChannel() {
        return customerContactDetailsPhoneChannel;
    }

    public void setCustomerContactDetailsPhoneChannel(String customerContactDetailsPhoneChannel) {
        this.customerContactDetailsPhoneChannel = customerContactDetailsPhoneChannel;
    }

    public String getCustomerContactDetailsPhoneValue() {
        return customerContactDetailsPhoneValue;
    }

    public void setCustomerContactDetailsPhoneValue(String customerContactDetailsPhoneValue) {
        this.customerContactDetailsPhoneValue = customerContactDetailsPhoneValue;
    }

    public String getCustomerContactDetailsEmailChannel() {
        return customerContactDetailsEmailChannel;
    }

    public void setCustomerContactDetailsEmailChannel(String customerContactDetailsEmailChannel) {
        this.customerContactDetailsEmailChannel = customerContactDetailsEmailChannel;
    }

    public String getCustomerContactDetailsEmailValue() {
        return customerContactDetailsEmailValue;
    }

    public void setCustomerContactDetailsEmailValue(String customerContactDetailsEmailValue) {
        this.customerContactDetailsEmailValue = customerContactDetailsEmailValue;
    }

    public String getCustomerContactDetailsHomeChannel() {
        return customerContactDetailsHomeChannel;
    }

    public void setCustomerContactDetailsHomeChannel(String customerContactDetailsHomeChannel) {
        this.customerContactDetailsHomeChannel = customerContactDetailsHomeChannel;
    }

    public String getCustomerContactDetailsHomeValue() {
        return customerContactDetailsHomeValue;
    }

    public void setCustomerContactDetailsHomeValue(String customerContactDetailsHomeValue) {
        this.customerContactDetailsHomeValue = customerContactDetailsHomeValue;
    }

    public String getCustomerAddressDetailsRLine1() {
        return customerAddressDetailsRLine1;
    }

    public void setCustomerAddressDetailsRLine1(String customerAddressDetailsRLine1) {
        this.customerAddressDetailsRLine1 = customerAddressDetailsRLine1;
    }

    public String getCustomerAddressDetailsRLine2() {
        return customerAddressDetailsRLine2;
    }

    public void setCustomerAddressDetailsRLine2(String customerAddressDetailsRLine2) {
        this.customerAddressDetailsRLine2 = customerAddressDetailsRLine2;
    }

    public String getCustomerAddressDetailsRLine3() {
        return customerAddressDetailsRLine3;
    }

    public void setCustomerAddressDetailsRLine3(String customerAddressDetailsRLine3) {
        this.customerAddressDetailsRLine3 = customerAddressDetailsRLine3;
    }

    public String getCustomerAddressDetailsRCity() {
        return customerAddressDetailsRCity;
    }

    public void setCustomerAddressDetailsRCity(String customerAddressDetailsRCity) {
        this.customerAddressDetailsRCity = customerAddressDetailsRCity;
    }

    public String getCustomerAddressDetailsRState() {
        return customerAddressDetailsRState;
    }

    public void setCustomerAddressDetailsRState(String customerAddressDetailsRState) {
        this.customerAddressDetailsRState = customerAddressDetailsRState;
    }

    public String getCustomerAddressDetailsRZipcode() {
        return customerAddressDetailsRZipcode;
    }

    public void setCustomerAddressDetailsRZipcode(String customerAddressDetailsRZipcode) {
        this.customerAddressDetailsRZipcode = customerAddressDetailsRZipcode;
    }

    public String getCustomerAddressDetailsRCountry() {
        return customerAddressDetailsRCountry;
    }

    public void setCustomerAddressDetailsRCountry(String customerAddressDetailsRCountry) {
        this.customerAddressDetailsRCountry = customerAddressDetailsRCountry;
    }

    public String getCustomerOccupationcode() {
        return customerOccupationcode;
    }

    public void setCustomerOccupationcode(String customerOccupationcode) {
        this.customerOccupationcode = customerOccupationcode;
    }

    public String getCustomerLifestyleageNextBday() {
        return customerLifestyleageNextBday;
    }

    public void setCustomerLifestyleageNextBday(String customerLifestyleageNextBday) {
        this.customerLifestyleageNextBday = customerLifestyleageNextBday;
    }

    public String getCustomerLifestyleisSmoker() {
        return customerLifestyleisSmoker;
    }

    public void setCustomerLifestyleisSmoker(String customerLifestyleisSmoker) {
        this.customerLifestyleisSmoker = customerLifestyleisSmoker;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into an element of the result
     * changes this object's data.
     */
    public PolicyDetailCustomerPolicies[] getCustomerPolicies() {
        return customerPolicies;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show
     * here, and passing null clears it.
     */
    public void setCustomerPolicies(PolicyDetailCustomerPolicies[] customerPolicies) {
        this.customerPolicies = customerPolicies;
    }
}
