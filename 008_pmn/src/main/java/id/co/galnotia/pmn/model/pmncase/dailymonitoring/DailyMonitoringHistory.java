package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class DailyMonitoringHistory {
    private Integer dayNo;
    private String inputStatus;
    private String inputDate;
    private String dayDate;

    /**
     * Gives dayNo 0 and every string "", so no field is null until a setter or the four-argument
     * constructor stores one.
     */
    public DailyMonitoringHistory() {
        this.dayNo = 0;
        this.inputStatus = "";
        this.inputDate = "";
        this.dayDate = "";
    }

    /**
     * Stores all four arguments as given, nulls included, so callers wanting non-null fields must
     * pass them.
     */
    public DailyMonitoringHistory(Integer dayNo, String inputStatus, String inputDate, String dayDate) {
        this.dayNo = dayNo;
        this.inputStatus = inputStatus;
        this.inputDate = inputDate;
        this.dayDate = dayDate;
    }

    public Integer getDayNo() {
        return dayNo;
    }

    public void setDayNo(Integer dayNo) {
        this.dayNo = dayNo;
    }

    public String getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(String inputStatus) {
        this.inputStatus = inputStatus;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }
    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

}
