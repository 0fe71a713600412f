package id.co.galnotia.pmn.model.policy;

import lombok.Data;

/**
 * Values the CU API layer calls are built from.
 */
@Data
public class CUApiLayerRequest {
    private String policyNo;
    private String clientNo;
    private String claimType;
}
