package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import lombok.Data;

/** Paging of pmnFindDaily; offset and limit are numbers written as text. */
@Data
public class PmnFindDailyReqPaging {
    private String offset;
    private String limit;
}
