package id.co.galnotia.pmn.model.document.eventgenerated.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.model.document.gop.DocumentGopData;

import lombok.Data;

/**
 * Generated-event body for a GOP decision; only its data is used.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventGeneratedGOPRequest {
    private DocumentGopData data;
}
