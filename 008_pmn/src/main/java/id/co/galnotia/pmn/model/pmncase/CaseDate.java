package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Row of GetAdmissionDateAndDischargeDate: the case's current dates. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseDate {
    private String admissionDate;
    private String dischargeDate;
}
