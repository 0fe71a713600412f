/*
 * A status and its date, both strings; unknown JSON keys are ignored.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/** One entry of PmnCase.caseHistory. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformationCaseHistory {
    private String status;
    private String date;
}
