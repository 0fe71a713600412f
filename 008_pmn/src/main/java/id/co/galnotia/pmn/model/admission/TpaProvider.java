package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Provider code and terminal id a TPA gives a hospital.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TpaProvider {
    private String providerCode;
    private String terminalId;
}
