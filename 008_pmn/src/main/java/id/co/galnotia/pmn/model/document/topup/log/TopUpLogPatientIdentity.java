package id.co.galnotia.pmn.model.document.topup.log;

import lombok.Data;

/**
 * Patient identity of the top-up LOG approve letter, with the defaults of LOGPatientIdentity.
 */
@Data
public class TopUpLogPatientIdentity {
    private String name = "";
    private String dob = "";
    private String age = "";
    private String gender = "";
    private String stateId = "";
    private String roomPlan = "";
    private String icuRoomPlan = "";
    private String benefit = "Rawat Inap";
    private String policyStatus = "";
    private String policyNo = "";
    private String policyHolder = "";
    private String policyPeriod = "";
}
