package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A row of the GetHospitalForLOG query: the provider block of a letter. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalForLOG {
    private String toProviderName;
    private String providerAddress;
    private String providerPhone;
    private String providerEmail;
}
