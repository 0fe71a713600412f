/*
 * Fields start as empty text, so unset values encode as empty strings, but an explicit JSON null
 * still overwrites them.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentDailyMonitoringPatientIdentity {
    private String name = "";
    private String policyNo = "";
    private String roomPlan = "";
}
