/*
 * One TPA record with its code, name, hotline and API key; unknown JSON fields are skipped on
 * read.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A TPA row (GetTPAByCode, GetApiKeyByTpaCode).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tpa {
    private String tpaCode;
    private String tpaName;
    private String hotline;
    private String apiKey;
}
