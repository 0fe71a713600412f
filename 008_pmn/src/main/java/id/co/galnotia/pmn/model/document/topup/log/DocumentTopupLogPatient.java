package id.co.galnotia.pmn.model.document.topup.log;

import lombok.Data;

/**
 * Patient section of the top-up LOG request document, with the defaults of
 * DocumentMedicalRecordPatientInformation.
 */
@Data
public class DocumentTopupLogPatient {
    private String patientName = "";
    private String dob = "";
    private String patientGender = "";
    private String stateId = "";
    private String benefitName = "Rawat Inap";
    private String policyStatus = "";
    private String policyRoomPlan = "";
    private String policyIcuRoomPlan = "";
    private String policyNo = "";
    private String policyHolder = "";
    private String policyPeriod = "";
    private String currency = "IDR";
}
