/*
 * Holds the two phone numbers of one client; any other column is ignored on decode.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetCustomerPhoneByClientId.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetContactNo {
    private String contactNo;
    private String contactNo2;
}
