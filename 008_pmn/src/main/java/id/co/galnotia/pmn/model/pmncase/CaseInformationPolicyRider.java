/*
 * One policy rider, with name, rider number and code as strings.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationPolicyRider {
    private String name;
    private String riderNo;
    private String code;
}
