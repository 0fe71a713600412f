/*
 * Holds the hospital, patient, policy, plan, admission and doctor details of the case, plus the
 * previous diagnosis and its treatment date, every value a string. Columns missing from a row stay
 * null, and extra columns are ignored rather than failing deserialization.
 */
package id.co.galnotia.pmn.model.document.outpatient.rejection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One row of the outpatient rejection letter case query (GENERATE_REJECT_LETTER_OUTPATIENT).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentOutpatientData {
    private String hospitalCode;
    private String hospitalName;
    private String name;
    private String dob;
    private String gender;
    private String cardNo;
    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String plan;
    private String icuRoomPlan;
    private String status;
    private String admissionDate;
    private String doctorName;
    private String additionalProperties;
    private String previousDiagnosis;
    private String previousTreatmentDate;
}
