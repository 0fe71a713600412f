/*
 * Groups the daily monitoring entries of one case and admission under their identifiers.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.ArrayList;
import java.util.List;

public class PmnDailyMonitoring {

    private String caseId;
    private String admissionId;
    private String dailyMonitoringId;
    private List<DailyMonitoring> dailyMonitoring;

    /**
     * Identifiers start empty and the list starts as a new empty ArrayList, so entries can be
     * added to a fresh instance without a null check.
     */
    public PmnDailyMonitoring() {
        this.caseId = "";
        this.admissionId = "";
        this.dailyMonitoringId = "";
        this.dailyMonitoring = new ArrayList<DailyMonitoring>();
    }

    /**
     * Stores the given list as is: passing null leaves the list null, and the caller's later edits
     * to that list show up here.
     */
    public PmnDailyMonitoring(String caseId, String admissionId, String dailyMonitoringId, List<DailyMonitoring> dailyMonitoring) {
        this.caseId = caseId;
        this.admissionId = admissionId;
        this.dailyMonitoringId = dailyMonitoringId;
        this.dailyMonitoring = dailyMonitoring;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getDailyMonitoringId() {
        return dailyMonitoringId;
    }

    public void setDailyMonitoringId(String dailyMonitoringId) {
        this.dailyMonitoringId = dailyMonitoringId;
    }

    public List<DailyMonitoring> getDailyMonitoring() {
        return dailyMonitoring;
    }

    /**
     * Replaces the list reference wholesale; entries held in the old list are not carried over.
     */
    public void setDailyMonitoring(List<DailyMonitoring> dailyMonitoring) {
        this.dailyMonitoring = dailyMonitoring;
    }

}
