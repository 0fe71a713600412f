package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * TPA row: id, code, name, hotline, api key and the id of its served-product record.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tpa {
    private String id;
    private String tpaCode;
    private String tpaName;
    private String hotline;
    private String apiKey;
    private String servedProduct;
}
