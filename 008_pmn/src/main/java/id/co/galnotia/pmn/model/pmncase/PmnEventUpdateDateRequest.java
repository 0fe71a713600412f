package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Body of the event-update-date event: the new admission and/or discharge date. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventUpdateDateRequest {
    private String admissionDate;
    private String dischargeDate;
}
