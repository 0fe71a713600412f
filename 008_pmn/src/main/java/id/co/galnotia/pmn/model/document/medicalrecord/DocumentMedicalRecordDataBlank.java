/*
 * Holds case and approval identifiers, patient and policy identity, admission and hospital
 * details, stay and cost estimates, and room class, bed count and price, every value as a string.
 * Unknown columns are skipped, and any column a query does not return stays null, so readers must
 * handle null for each field.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A row of the case queries behind the medical record, LML and rejection letter documents. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentMedicalRecordDataBlank {
    private String caseId;
    private String priorApprovalNo;
    private String flag;
    private String name;
    private String cardNo;
    private String dob;
    private String gender;
    private String stateId;
    private String status;
    private String plan;
    private String icuRoomPlan;
    private String benefitName;
    private String policyNo;
    private String policyName;
    private String policyHolder;
    private String policyPeriod;
    private String admissionDate;
    private String admissionDatePlan;
    private String hospitalName;
    private String doctorName;
    private String hospitalizationStaff;
    private String estimatedLos;
    private String estimatedCost;
    /**
     * A single string here, not a map of extra properties.
     */
    private String additionalProperties;
    private String roomClass;
    private String numberOfBed;
    private String price;
}
