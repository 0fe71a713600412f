package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A policy holder ("ph") or life assured ("la") of GetPolicyHolderAndMainLifeAssuredByPolicyNo.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerInfo {
    private String clientId;
    private String surname;
    private String gender;
    private String dateOfBirth;
    private String stateId;
    private String address;
    private String contactNo;
    private String contactNo2;
}
