package id.co.galnotia.pmn.model.integration;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One entry of a case's document.checklistDocument: the stored document id, upload time and checklist type. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChecklistDocument implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String time;
    private String type;
}
