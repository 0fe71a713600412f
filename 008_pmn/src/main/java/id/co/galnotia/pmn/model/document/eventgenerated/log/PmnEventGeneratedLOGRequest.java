package id.co.galnotia.pmn.model.document.eventgenerated.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Generated-event body for a LOG decision. data stays untyped because it is decoded later as
 * PmnEventGeneratedLOGDTO, or as LOGDataRequest for a revise.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventGeneratedLOGRequest {
    private Object data;
}
