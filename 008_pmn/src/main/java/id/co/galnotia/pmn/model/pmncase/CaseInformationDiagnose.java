package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** A diagnosis of a case (current) or from the claim history (previous). */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationDiagnose {
    private String diagnose;
    private String diagnoseName;
    private String diagnoseDate;
    private String symptomDate;
    private String dischargeDate;
    private String doctorCode;
    private String doctorName;
}
