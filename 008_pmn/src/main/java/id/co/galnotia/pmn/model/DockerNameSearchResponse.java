package id.co.galnotia.pmn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One row of the doctor name hint query. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DockerNameSearchResponse {
    private String code;
    private String doctorName;
}
