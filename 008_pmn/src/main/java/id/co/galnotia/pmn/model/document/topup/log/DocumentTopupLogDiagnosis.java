package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One diagnosis of a top-up LOG request; name is "code-description".
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentTopupLogDiagnosis {
    private String name;
    private String ec;
    private String date;
}
