package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Row of the hospital API URL query. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalAPIConfig {
    private String apiUrl;
}
