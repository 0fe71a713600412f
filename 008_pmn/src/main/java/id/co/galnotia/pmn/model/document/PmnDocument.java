package id.co.galnotia.pmn.model.document;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Request body of pmnDocumentGenerate; data holds the type-specific content. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnDocument {
    private String caseId;
    private String admissionId;
    private String priorApprovalNo;
    private String bpmId;
    private String type;
    private Object data;
}
