package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** TPA handling the case; submissionId is the admission id, priorApprovalNo the TPA's approval number. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationTpa {
    private String code;
    private String name;
    private String phone;
    private String apiKey;
    private String submissionId;
    private String priorApprovalNo;
    private String bookingCode;
}
