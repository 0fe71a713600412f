package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import lombok.Data;

/** Body of pmnLmlFind; offset and limit are numbers written as text. */
@Data
public class PmnLmlFindReqDTO {
    private String caseId;
    private String offset;
    private String limit;
}
