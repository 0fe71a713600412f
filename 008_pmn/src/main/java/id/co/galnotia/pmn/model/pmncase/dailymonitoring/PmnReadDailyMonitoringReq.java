/*
 * Carries a daily monitoring id and a day number, both null until set because there is no explicit
 * constructor.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class PmnReadDailyMonitoringReq {

    private String dailyMonitoringId;
    private Integer day;

    public String getDailyMonitoringId() {
        return dailyMonitoringId;
    }

    public void setDailyMonitoringId(String dailyMonitoringId) {
        this.dailyMonitoringId = dailyMonitoringId;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

}
