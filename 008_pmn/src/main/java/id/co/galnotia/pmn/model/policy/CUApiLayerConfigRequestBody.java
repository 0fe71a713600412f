package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Credentials sent to the CU API layer's getToken; stored encrypted in the config row.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CUApiLayerConfigRequestBody {
    private String username;
    private String passkey;
}
