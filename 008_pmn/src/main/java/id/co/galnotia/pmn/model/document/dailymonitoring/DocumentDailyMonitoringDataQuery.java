/*
 * Query row decoded by Jackson; unknown columns are ignored, and an absent column leaves its field
 * null.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A row of the GenerateDailyMonitoring query. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentDailyMonitoringDataQuery {
    private String patientName;
    private String policyNo;
    private String roomPlan;
}
