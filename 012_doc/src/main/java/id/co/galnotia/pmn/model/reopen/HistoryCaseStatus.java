package id.co.galnotia.pmn.model.reopen;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One caseHistory entry of a PmnCase; ordered by its ISO-8601 date, oldest first. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryCaseStatus implements Comparable<HistoryCaseStatus> {
    private String date;
    private String status;

    @Override
    public int compareTo(HistoryCaseStatus other) {
        return date.compareTo(other.date);
    }
}
