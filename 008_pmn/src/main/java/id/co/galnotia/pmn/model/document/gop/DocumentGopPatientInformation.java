package id.co.galnotia.pmn.model.document.gop;

import lombok.Data;

/**
 * Patient and policy identity printed on GOP and rejection letters. Text fields start empty, and
 * benefit starts as "Rawat Inap", as in LOGPatientIdentity.
 */
@Data
public class DocumentGopPatientInformation {
    private String name = "";
    private String dob = "";
    private String gender = "";
    private String stateId = "";
    private String roomPlan = "";
    private String icuRoomPlan = "";
    private String benefit = "Rawat Inap";
    private String policyStatus = "";
    private String cardNo = "";
    private String policyNo = "";
    private String policyHolder = "";
    private String policyPeriod = "";
}
