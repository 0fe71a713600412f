/*
 * Carries a daily monitoring lookup request: an identifier and a day, both held as strings, so the
 * day arrives as text and is not parsed here.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties
public class DocumentDailyMonitoringRequest {

    private String dailyMonitoringId;

    private String day;

    public String getDailyMonitoringId() {
        return dailyMonitoringId;
    }

    public void setDailyMonitoringId(String dailyMonitoringId) {
        this.dailyMonitoringId = dailyMonitoringId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
