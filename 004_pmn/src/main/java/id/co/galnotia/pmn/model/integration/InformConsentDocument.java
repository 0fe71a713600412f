package id.co.galnotia.pmn.model.integration;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A case's document.informConsent: the stored id of the signed consent. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class InformConsentDocument implements Serializable {
    private static final long serialVersionUID = 1L;

    private String informConsentTtd;
}
