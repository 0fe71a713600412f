/*
 * Jackson-bound input with Lombok accessors; unknown keys are ignored, and every value except the
 * back-date flag is text.
 */
package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * What an admission is built from: case, policy, hospital and patient data.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetAdmissionReqDTO {
    private String caseId;
    private String admissionId;
    private String admissionDate;
    /**
     * Lombok would generate isBackDated and setBackDated, which Jackson names backDated; turning
     * them off in favour of getIsBackDated and setIsBackDated below keeps the property name
     * isBackDated.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private boolean isBackDated;
    private String availableLimit;
    private String cardNo;
    private String claimType;
    private String clientNo;
    private String coverageNo;
    private String hospitalId;
    private String hospitalName;
    private String lifeAssuredName;
    private String lifeNo;
    private String policyNo;
    private String productName;
    private String riderCode;
    private String riderName;
    private String riderNo;

    /**
     * A missing isBackDated key leaves the flag false.
     */
    public boolean getIsBackDated() {
        return isBackDated;
    }

    public void setIsBackDated(boolean isBackDated) {
        this.isBackDated = isBackDated;
    }
}
