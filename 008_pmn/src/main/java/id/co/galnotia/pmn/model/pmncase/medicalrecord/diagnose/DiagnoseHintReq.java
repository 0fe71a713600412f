package id.co.galnotia.pmn.model.pmncase.medicalrecord.diagnose;

import lombok.Data;

/** Body of pmnDiagnoseHint: the text to search ICD diagnoses for. */
@Data
public class DiagnoseHintReq {
    private String text;
}
