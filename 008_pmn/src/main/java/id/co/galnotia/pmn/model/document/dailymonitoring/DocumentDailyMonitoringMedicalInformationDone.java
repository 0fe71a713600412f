/*
 * Wraps the list of medical detail rows; it starts as an empty ArrayList, so callers can add rows
 * through the getter, while the setter swaps in the caller's own list.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import java.util.ArrayList;
import java.util.List;

public class DocumentDailyMonitoringMedicalInformationDone {

    private List<DocumentDailyMonitoringMedicalInformationDetail> medicalInformationDetail = new ArrayList<>();

    public List<DocumentDailyMonitoringMedicalInformationDetail> getMedicalInformationDetail() {
        return medicalInformationDetail;
    }

    public void setMedicalInformationDetail(List<DocumentDailyMonitoringMedicalInformationDetail> medicalInformationDetail) {
        this.medicalInformationDetail = medicalInformationDetail;
    }
}
