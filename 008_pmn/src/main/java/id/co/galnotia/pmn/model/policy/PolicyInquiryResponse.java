/*
 * Combines one policy's rider, plan and limit fields with the holder, the life assured,
 * eligibility and the case history lists; unknown properties are ignored on decode.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import id.co.galnotia.pmn.model.pmncase.CaseInformationDiagnose;
import id.co.galnotia.pmn.model.pmncase.DischargeHistory;
import java.util.List;
import lombok.Data;

/**
 * One policy of the pmnFindPolicy reply.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquiryResponse {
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
    private String clientNumber;
    private String name;
    /**
     * Wrapper type, so an unknown age stays null rather than 0.
     */
    private Integer age;
    private String dailyLimit;
    private String dateLimit;
    private String planName;
    private String messageStatus;
    private String firstdate;
    private String tpaCode;
    private String tpaName;
    private String tpaPhone;
    private String agentCode;
    private String icuDay;
    private String icuPrice;
    /**
     * Boolean wrapper that stays null when not set; Lombok names its accessors getIsPPHPlus() and
     * setIsPPHPlus().
     */
    private Boolean isPPHPlus;
    private String currfrom;
    private String waitingPeriodStatus;
    private String waitingDay;
    /**
     * Primitive boolean that defaults to false; Lombok generates isHNWI() and setHNWI().
     */
    private boolean HNWI;
    /**
     * Both fields are CustomerInfo: the policy holder and the life assured rows of
     * GetPolicyHolderAndMainLifeAssuredByPolicyNo.
     */
    private CustomerInfo policyHolder;
    private CustomerInfo lifeAssured;
    private EligibilityDetail eligibility;
    private List<PlanRiderHistory> detailLimit;
    /**
     * An array, while the other collections in this class are lists.
     */
    private PolicyInquiryPrebooking[] prebooking;
    private List<PolicyInquirySwitchPlan> switchPlan;
    private List<CaseInformationDiagnose> previousDiagnoses;
    private List<DischargeHistory> dischargeHistory;
    private List<PolicyInquiryPCHC> pchc;
    private String previousDischargeDate;
    private String exgratiaHistory;
    private String lifeAssuredFlag;
    private String policyHolderFlag;
    private String agentFlag;
}
