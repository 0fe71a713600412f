/*
 * Holds one hospitalization coverage of a policy, keyed by policy, life, coverage and rider
 * numbers, with rider status, limits and waiting period carried as text.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetHospitalizationPolicyByPolicyNumber (COVRPF).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInformation {
    private String policyNo;
    private String lifeNo;
    private String coverageNo;
    private String riderNo;
    private String riderCode;
    private String riderStatusCode;
    private String dailyLimit;
    private String dateLimit;
    /**
     * A boxed Boolean, so it stays null when the row gives no value, unlike a primitive.
     */
    private Boolean isPPHPlus;
    private String currfrom;
    private String waitingPeriodStatus;
    private String waitingDay;
}
