package id.co.galnotia.pmn.model.pmncase.history;

import lombok.Data;

/** One entry of a PmnCaseHistory document's history array. */
@Data
public class PmnCaseHistoryObjectDTO {
    private String activity;
    private String date;
    private String remark;
    private String uniqueId;
    private String type;
}
