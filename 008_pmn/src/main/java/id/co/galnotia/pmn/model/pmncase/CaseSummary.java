package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** One row of a summary query: a status code, its display name and the number of cases. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseSummary {
    private String statusCode;
    private String statusName;
    private int count;
}
