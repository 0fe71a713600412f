package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Paging of a case search request; values are text.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageRequestDTO {
    private String offset;
    private String limit;
    private String sort;
}
