/*
 * Request body bound by Jackson with unknown keys ignored and accessors generated by Lombok. Most
 * values are text and four are primitive flags. The diagnoses, treatment and pharmacy lists use
 * integration types, while surgery and indicationFlag use the case model types.
 */
package id.co.galnotia.pmn.model.integration;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.model.pmncase.CaseInformationIndication;
import id.co.galnotia.pmn.model.pmncase.CaseInformationSurgery;

import lombok.Data;

/** Body of pmnApiSubmitRegistration and of pmnApiSubmitApprovalTindakan (the approval e-form). */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmitRegistrationRequest {
    private String uuid;
    private String policyNo;
    private String hospitalCode;
    private String medicalRecordNo;
    private String specialtyId;
    private String referralTypeName;
    private String referralAdmissionTypeName;
    private String referralDoctorName;
    private String referralExternalDoctorName;
    private String referencedoctorCode;
    private String referencedoctorName;
    private String flag;
    private String typeOfService;
    private String diagnoseCode;
    private String diagnosisType;
    private String statusAdmissionCode;
    private String statusAdmissionDescription;
    private String roomAssignmentNote;
    private String causeOfClaim;
    private String roomClass;
    private String price;
    private String numberOfBed;
    /**
     * Primitive flag: a missing key leaves it false, so a flag that was not sent reads the same as
     * false.
     */
    private boolean asPlanFlag;
    private String admissionDate;

    /**
     * requestDate and requestTime are separate text values, and nothing here joins or validates
     * them.
     */
    private String requestDate;
    private String requestTime;
    private String claimNo;
    private String cardNo;
    private String patientName;
    private String gender;
    private String dob;
    private String age;
    private String phone;
    private String admissionNo;
    private String previousDiagnose;
    private String riderCode;
    private String riderType;
    private String claimSubmittedAmount;
    private String claimNonMedisAmount;
    private String transactionCode;
    private String symptomDate;
    private String localMrNo;
    private String unitName;
    private String className;
    private String roomNumber;
    private String ward;
    /**
     * The accident flags below follow the same rule, and each one defaults to false when its key
     * is missing.
     */
    private boolean trafficAccident;
    private boolean passengerFlag;
    private boolean driverFlag;
    private boolean accidentDriverLicense;
    private String accidentDate;
    /**
     * Lists stay null, not empty, when their keys are missing, so readers need a null check before
     * iterating.
     */
    private List<Diagnose> diagnoses;
    private List<Treatment> treatment;
    private List<Pharmacy> pharmacy;
    private List<CaseInformationSurgery> surgery;
    /**
     * A single object of the case model's indication type, not a list.
     */
    private CaseInformationIndication indicationFlag;
    private String providerInputor;
    private String providerInputorDept;
    private String providerInputorDate;
    private String providerApproval;
    private String providerApprovalDept;
    private String providerApprovalDate;
}
