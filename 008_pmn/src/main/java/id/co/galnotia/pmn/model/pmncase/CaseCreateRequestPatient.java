package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Patient contact details sent with a case-create request. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseCreateRequestPatient {
    private String email;
    private String phone;
}
