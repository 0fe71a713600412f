package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Case row (query GetPmnCaseDataForMR) that fills the patient and treatment parts of the LMA/LMK request to BPM. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPmnCaseDataForMRModel {
    private String priorApprovalNo;
    private String patientName;
    private String dob;
    private String patientGender;
    private String stateId;
    private String benefitName;
    private String policyStatus;
    private String policyRoomPlan;
    private String policyIcuRoomPlan;
    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String currency;
    private String roomLevel;
    private String roomPrice;
    private String roomBed;
    private String admissionDate;
    private String providerName;
}
