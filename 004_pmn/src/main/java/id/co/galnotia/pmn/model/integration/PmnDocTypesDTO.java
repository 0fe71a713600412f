package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Row of the GetPmnDocTypes query: the document types PMN accepts. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnDocTypesDTO {
    private String[] pmnDocTypes;
}
