package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** HNWI row of a client: vip "Y" and zstats "HNWI" mark an HNWI client. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseHnwiInformation {
    private String vip;
    private String zstats;
}
