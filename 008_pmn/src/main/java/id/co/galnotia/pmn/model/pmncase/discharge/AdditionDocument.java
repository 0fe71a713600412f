package id.co.galnotia.pmn.model.pmncase.discharge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One stored discharge document entry {id, time, type}: id is the document's unique id, type e.g. "radiologi" or "otherDoc". */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionDocument {
    private String id;
    private String type;
}
