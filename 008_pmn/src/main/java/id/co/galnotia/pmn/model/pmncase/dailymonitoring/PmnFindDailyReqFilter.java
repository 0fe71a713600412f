package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import lombok.Data;

/** Filter of pmnFindDaily: status "0" (incomplete) or "1" (complete); hospitalId is read for SUPER_ADMIN only. */
@Data
public class PmnFindDailyReqFilter {
    private String hospitalId;
    private String status;
    private String name;
    private String dateFrom;
    private String dateTo;
}
