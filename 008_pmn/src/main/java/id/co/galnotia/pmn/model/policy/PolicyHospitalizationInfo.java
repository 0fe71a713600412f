package id.co.galnotia.pmn.model.policy;

import lombok.Data;

/**
 * The hospitalization rider of one policy, gathered from the policy tables; also the element of
 * the pmnGetLifeAssuredPolicyInformation reply.
 */
@Data
public class PolicyHospitalizationInfo {
    private String policyNo;
    private String lifeNo;
    private String coverageNo;
    private String riderNo;
    private String riderCode;
    private String riderName;
    private String riderStatusCode;
    private String policyStatusCode;
    private String productName;
    private String claimType;
    private String clientId;
    private String name;
    private String dateOfBirth;
    private String dailyLimit;
    private String dateLimit;
    private Boolean isPPHPlus;
    private String currfrom;
    private String waitingPeriodStatus;
    private String waitingDay;
    private String agentCode;
    private Long annualLimit;
    private String icuDay;
    private String icuPrice;
}
