package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One diagnosis of the approval e-form; diagnosis reads "CODE - name". */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Diagnose {
    private String diagnosis;
    private String diagnosisDate;
    private String doctorCode;
    private String doctorName;
}
