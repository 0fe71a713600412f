package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Row of the document-uuid-by-submission query: the case and the stored id of each document type. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentCasetInformation {
    private String caseId;
    private String lma;
    private String lmk;
    private String informConsentTtd;
    private String stateId;
    private String lml;
    private String amendment;
    private String rma;
    private String outpatientControlLetter;
    private String chronologicalAccident;
}
