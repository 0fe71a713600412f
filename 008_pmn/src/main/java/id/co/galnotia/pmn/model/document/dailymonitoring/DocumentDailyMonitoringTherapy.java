/*
 * Wraps the therapy detail rows of a daily monitoring document in a list that starts empty and is
 * handed to callers by reference through the getter.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

import java.util.ArrayList;
import java.util.List;

public class DocumentDailyMonitoringTherapy {

    private List<DocumentDailyMonitoringTherapyDetail> therapyDetail = new ArrayList<>();

    public List<DocumentDailyMonitoringTherapyDetail> getTherapyDetail() {
        return therapyDetail;
    }

    public void setTherapyDetail(List<DocumentDailyMonitoringTherapyDetail> therapyDetail) {
        this.therapyDetail = therapyDetail;
    }

}
