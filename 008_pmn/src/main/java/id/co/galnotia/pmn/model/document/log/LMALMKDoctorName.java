package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A row of the GetDoctorName query. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LMALMKDoctorName {
    private String doctorName;
}
