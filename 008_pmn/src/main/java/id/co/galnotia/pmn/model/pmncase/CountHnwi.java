package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** Row of a count query: number of HNWI cases. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountHnwi {
    private int totalCount;
}
