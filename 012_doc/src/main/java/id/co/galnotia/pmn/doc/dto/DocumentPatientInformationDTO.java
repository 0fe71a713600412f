package id.co.galnotia.pmn.doc.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** The patient of a GetGenerateInformedConsent row, as the informed consent prints it. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentPatientInformationDTO {
    private String name;
    private String dob;
    private String gender;
    private String stateId;
    private String cardNo;
}
