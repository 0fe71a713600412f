/*
 * Identity, address, phone and relation to the patient of the person giving consent, with nested
 * patient and care sections that stay null unless present in the JSON.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationInformedConsent {
    private String name;
    private String dob;
    private String stateId;
    private String address;
    private String phoneNumber;
    private String relationWithPatient;
    private CaseInformationInformedConsentPatient patientInformation;
    private CaseInformationInformedConsentCare careInformation;
}
