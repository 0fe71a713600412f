package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One surgery action of a top-up LOG request.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentTopupLogAction {
    private String name;
    private String icd;
    private String date;
    private String estimatedCost;
}
