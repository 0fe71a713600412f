package id.co.galnotia.pmn.model.reopen;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Row of the admission history query; ordered by admission status. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryCaseAdmissionStatus implements Comparable<HistoryCaseAdmissionStatus> {
    private int admissionStatus;

    @Override
    public int compareTo(HistoryCaseAdmissionStatus other) {
        return Integer.compare(admissionStatus, other.admissionStatus);
    }
}
