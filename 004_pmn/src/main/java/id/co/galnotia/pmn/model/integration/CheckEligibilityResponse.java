/*
 * Flat reply holding the policy status, insured's name, birth date and gender, plan and rider
 * codes, room plans and deductible, all as text except hnwi.
 */
package id.co.galnotia.pmn.model.integration;

import lombok.Data;

/** Reply of pmnCheckEligibilityIntegration. */
@Data
public class CheckEligibilityResponse {
    private String uuid;
    private String policyStatus;
    private String statusCode;
    private String statusDescription;
    private String lifeAssuredName;
    private String birthOfDate;
    private String patientGender;
    private String policyNo;
    private String planCode;
    private String riderCode;
    private String claimType;
    private String product;
    private String riderDescription;
    private String policyRoomPlan;
    private String policyIcuRoomPlan;
    private String deductible;
    private String clientNo;
    /**
     * A primitive boolean, so it is false whenever it is never set.
     */
    private boolean hnwi;
    private String timeStamp;
}
