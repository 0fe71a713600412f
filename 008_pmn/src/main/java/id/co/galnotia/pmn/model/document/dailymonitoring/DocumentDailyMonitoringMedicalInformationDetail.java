/*
 * One row of completed medical information: a treatment, its ICD code and a check-up result, all
 * text that starts empty. Rows are collected in the list held by
 * DocumentDailyMonitoringMedicalInformationDone.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

public class DocumentDailyMonitoringMedicalInformationDetail {

    private String treatment = "";

    private String icdCode = "";

    private String checkUpResult = "";

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getCheckUpResult() {
        return checkUpResult;
    }

    public void setCheckUpResult(String checkUpResult) {
        this.checkUpResult = checkUpResult;
    }

}
