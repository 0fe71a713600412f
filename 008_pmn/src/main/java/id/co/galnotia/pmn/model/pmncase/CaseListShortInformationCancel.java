package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** The PmnCase.cancel object as the cancel operations write it. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseListShortInformationCancel {
    private String cancelBy;
    private String cancelDate;
    private String reasonKeyword;
    private String reasonLong;
    private String reasonCode;
    private String role;
    private String notes;
}
