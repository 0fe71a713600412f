package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Configuration row (by unit and key) holding one value.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParameterConfig {
    private String value;
}
