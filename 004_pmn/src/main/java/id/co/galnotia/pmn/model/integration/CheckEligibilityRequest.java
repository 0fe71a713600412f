/*
 * Carries the policy number, admission date, and hospital code with its description as plain
 * strings; extra JSON keys are dropped.
 */
package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Body of pmnCheckEligibilityIntegration. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckEligibilityRequest {
    private String policyNo;
    private String admissionDate;
    private String hospitalCode;
    private String hospitalDescription;
}
