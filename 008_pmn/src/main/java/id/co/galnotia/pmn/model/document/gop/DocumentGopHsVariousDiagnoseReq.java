package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Limit, remains and used of one diagnose (icd) in a GOP HS request.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsVariousDiagnoseReq {
    private String icd;
    private String limit;
    private String remains;
    private String used;
}
