package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetHospitalItemitem: a hospitalization rider code.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalizationCode {
    private String rcode;
}
