package id.co.galnotia.pmn.model.reopen;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Body of the event-reopen-case event: the case to reopen and the reasons shown to the hospital. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventReopenCaseRequest {
    private String caseId;
    private String admissionId;
    private String reason;
    private String additionalReason;
}
