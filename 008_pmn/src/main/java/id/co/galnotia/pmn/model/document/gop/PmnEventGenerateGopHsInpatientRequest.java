package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Generated-event body for an inpatient GOP HS approval; only its data is used.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventGenerateGopHsInpatientRequest {
    private DocumentGopHsInpatientReq data;
}
