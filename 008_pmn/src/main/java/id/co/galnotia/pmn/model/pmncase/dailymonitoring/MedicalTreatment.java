package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** One medical treatment of a monitoring day; file holds the unique id of its uploaded report. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MedicalTreatment {
    private int treatmentNo;
    private String treatmentName;
    private String icd9;
    private String result;
    private String file;
}
