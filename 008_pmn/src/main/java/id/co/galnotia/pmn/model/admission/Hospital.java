package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Hospital row. tpaProviderCode maps a key ("LA", "SOS", "ADM", "ADM_TERMINAL_ID") to its code;
 * associatedTPA holds the ids of the hospital's TPAs.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hospital {
    private String id;
    private String code;
    private String title;
    private String countryCode;
    private String countryName;
    private Map<String, String> tpaProviderCode;
    private List<String> associatedTPA;
}
