package id.co.galnotia.pmn.model.integration;

import java.util.List;

import lombok.Data;

/** Result of a mandatory-field check: the missing field names and whether any is missing. */
@Data
public class ValidationField {
    private List<String> mandatoryFields;
    private boolean mandatoryEmpty;
}
