/*
 * Policy holder identity with two contact numbers, client id and address; values missing from the
 * JSON stay null, and extra keys are skipped.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationPolicyHolder {
    private String name;
    private String dob;
    private String stateId;
    private String cardNo;
    private String gender;
    private String contactNo;
    private String contactNo2;
    private String clientId;
    private String address;
}
