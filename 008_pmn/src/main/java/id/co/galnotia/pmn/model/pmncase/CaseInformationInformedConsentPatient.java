/*
 * Patient identity of an informed consent, with name, birth date, gender, state id and card
 * number, all strings.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationInformedConsentPatient {
    private String patientName;
    private String patientDob;
    private String patientGender;
    private String patientStateId;
    private String patientCardNo;
}
