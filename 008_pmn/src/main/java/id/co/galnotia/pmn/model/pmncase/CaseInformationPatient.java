/*
 * Patient identity and contacts of a case, with client number, email and phone; all strings, null
 * when absent, and unknown keys are ignored.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationPatient {
    private String name;
    private String dob;
    private String cardNo;
    private String gender;
    private String stateId;
    private String clientNo;
    private String email;
    private String phone;
}
