/*
 * Flat policy-status summary of policy, life, coverage and rider identifiers with their status
 * codes, limits kept as text, and the insured's names; unknown JSON fields are skipped.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Policy summary for Pulse (pmnGetPolicyStatus reply).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquirySummaryResponseDTO {
    /**
     * A wrapper type, so an age missing from the reply stays null instead of 0.
     */
    private Integer age;
    private String availableStatus;
    private String claimType;
    private String coverageNo;
    private String dailyLimit;
    private String dateLimit;
    private String lifeNo;
    private String messageStatus;
    private String name;
    private String policyNo;
    private String policyStatusCode;
    private String productName;
    private String riderCode;
    private String riderName;
    private String riderNo;
    private String riderStatusCode;
    private String lifeAssuredName;
    private String planCodeLatest;
    private String clientNumber;
    /**
     * Lombok names a Boolean wrapper's accessors getIsPmn and setIsPmn, so Jackson reads and
     * writes it as isPmn; it is null when absent.
     */
    private Boolean isPmn;
}
