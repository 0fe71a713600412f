package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Reply of pmnFindDailyDetail: the case row (query GetDailyMonitoringDetail) plus one history entry per day. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyMonitoringDetailResponse {
    private String admissionDate;
    private Integer totalDay;
    private List<DailyMonitoringHistory> dailyMonitoringHistory;
}
