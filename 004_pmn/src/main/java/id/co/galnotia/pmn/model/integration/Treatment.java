package id.co.galnotia.pmn.model.integration;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One treatment of the approval e-form, kept on the case as treatments. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Treatment implements Serializable {
    private static final long serialVersionUID = 1L;

    private String treatmentCode;
    private String treatmentName;
    private String treatmentDuration;
    private String treatmentDate;
}
