/*
 * Checks incoming integration requests for required fields that are null or empty and returns a
 * ValidationField holding the names of the missing fields plus a flag that is set when any were
 * found. Each public method handles one request kind and follows the same pattern: build a fresh
 * list, run a fixed sequence of checks, then store the list and flag on a new result. Nested lists
 * (diagnoses, treatments, GOP entries) are scanned element by element, and each missing child
 * field is reported at most once, after the scan ends. The methods share no state besides the
 * logger, so they can be called in any order.
 */
package id.co.galnotia.pmn.integration.service;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.model.integration.CancelRegistrationRequest;
import id.co.galnotia.pmn.model.integration.CheckEligibilityRequest;
import id.co.galnotia.pmn.model.integration.Diagnose;
import id.co.galnotia.pmn.model.integration.DocumentRequest;
import id.co.galnotia.pmn.model.integration.SubmitClaimRequest;
import id.co.galnotia.pmn.model.integration.SubmitGopRequest;
import id.co.galnotia.pmn.model.integration.SubmitRegistrationRequest;
import id.co.galnotia.pmn.model.integration.Treatment;
import id.co.galnotia.pmn.model.integration.ValidationField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state: every method creates its own list, flag and result object, so one
 * call never affects another.
 */
public class ValidationService implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Used only for one info line at the start of each check, naming the request kind being
	 * validated.
	 */
	private final Logger log = LoggerFactory.getLogger(ValidationService.class);
	
	/**
	 * Checks the four eligibility fields and reports missing ones in a fixed order: policyNo,
	 * admissionDate, hospitalCode, hospitalDescription. For example, a request with only
	 * hospitalCode blank yields ["hospitalCode"] and a true flag. A null request throws
	 * NullPointerException at the first getter.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsEligibility(CheckEligibilityRequest checkEligibilityRequest) {
		log.info("Check Mandatory Fields on Eligibility");
		ValidationField validationField = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		// Set to true alongside every addition to the list, in this method and the others, so it
		// ends true exactly when the list is non-empty.
		boolean isMandatoryEmpty = false;

		// The || short-circuits, so isEmpty is never called on null. Only a zero-length string
		// counts as empty, so a value of just spaces passes.
		if (checkEligibilityRequest.getPolicyNo() == null || checkEligibilityRequest.getPolicyNo().isEmpty()) {
			mandatoryFields.add("policyNo");
			isMandatoryEmpty = true;
		}

		if (checkEligibilityRequest.getAdmissionDate() == null
				|| checkEligibilityRequest.getAdmissionDate().isEmpty()) {
			mandatoryFields.add("admissionDate");
			isMandatoryEmpty = true;
		}

		if (checkEligibilityRequest.getHospitalCode() == null || checkEligibilityRequest.getHospitalCode().isEmpty()) {
			mandatoryFields.add("hospitalCode");
			isMandatoryEmpty = true;
		}

		if (checkEligibilityRequest.getHospitalDescription() == null
				|| checkEligibilityRequest.getHospitalDescription().isEmpty()) {
			mandatoryFields.add("hospitalDescription");
			isMandatoryEmpty = true;
		}

		// The result is filled only after all checks run, so every missing field is reported
		// together rather than stopping at the first.
		validationField.setMandatoryFields(mandatoryFields);
		validationField.setMandatoryEmpty(isMandatoryEmpty);

		return validationField;
	}

	/**
	 * Checks the registration fields and adds two more when the flag is inpatient. The list keeps
	 * the check order, so the inpatient fields, if any, come between referencedoctorCode and
	 * typeOfService.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsSubmitRegistration(SubmitRegistrationRequest caseCreateRequest) {
		log.info("Check Mandatory Fields on Submit Registration");
		ValidationField validationSubmit = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		// Check Fields Empty
		if (caseCreateRequest.getUuid() == null || caseCreateRequest.getUuid().isEmpty()) {
			mandatoryFields.add("uuid");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getPolicyNo() == null || caseCreateRequest.getPolicyNo().isEmpty()) {
			mandatoryFields.add("policyNo");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getMedicalRecordNo() == null || caseCreateRequest.getMedicalRecordNo().isEmpty()) {
			mandatoryFields.add("medicalRecordNo");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getReferencedoctorCode() == null
				|| caseCreateRequest.getReferencedoctorCode().isEmpty()) {
			mandatoryFields.add("referencedoctorCode");
			isMandatoryEmpty = true;
		}

		// A missing flag is reported by itself, and the inpatient-only checks below are skipped
		// because the else branch never runs.
		if (caseCreateRequest.getFlag() == null || caseCreateRequest.getFlag().isEmpty()) {
			mandatoryFields.add("flag");
			isMandatoryEmpty = true;
		} else {
			// Matching ignores case, so "INPATIENT" and "Inpatient" both turn on the extra checks.
			// Any other value, such as "outpatient", leaves roomAssignmentNote and causeOfClaim
			// unchecked. For example, flag "Inpatient" with a blank causeOfClaim adds
			// "causeOfClaim".
			if (caseCreateRequest.getFlag().equalsIgnoreCase("inpatient")) {
				if (caseCreateRequest.getRoomAssignmentNote() == null
						|| caseCreateRequest.getRoomAssignmentNote().isEmpty()) {
					mandatoryFields.add("roomAssignmentNote");
					isMandatoryEmpty = true;
				}

				if (caseCreateRequest.getCauseOfClaim() == null || caseCreateRequest.getCauseOfClaim().isEmpty()) {
					mandatoryFields.add("causeOfClaim");
					isMandatoryEmpty = true;
				}
			}
		}

		if (caseCreateRequest.getTypeOfService() == null || caseCreateRequest.getTypeOfService().isEmpty()) {
			mandatoryFields.add("typeOfService");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getDiagnoseCode() == null || caseCreateRequest.getDiagnoseCode().isEmpty()) {
			mandatoryFields.add("diagnoseCode");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getDiagnosisType() == null || caseCreateRequest.getDiagnosisType().isEmpty()) {
			mandatoryFields.add("diagnosisType");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getStatusAdmissionCode() == null || caseCreateRequest.getStatusAdmissionCode().isEmpty()) {
			mandatoryFields.add("statusAdmissionCode");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getStatusAdmissionDescription() == null
				|| caseCreateRequest.getStatusAdmissionDescription().isEmpty()) {
			mandatoryFields.add("statusAdmissionDescription");
			isMandatoryEmpty = true;
		}

		validationSubmit.setMandatoryFields(mandatoryFields);
		validationSubmit.setMandatoryEmpty(isMandatoryEmpty);

		return validationSubmit;
	}

	/**
	 * Checks the five cancellation fields in a fixed order: bookingCode, reasonCode,
	 * reasonDescription, cancelBy, cancelDate. A request missing all five yields all five names
	 * and a true flag.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsCancelRegistration(CancelRegistrationRequest request) {
		log.info("Check Mandatory Fields on Cancel Registration");
		ValidationField validationField = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		if (request.getBookingCode() == null || request.getBookingCode().isEmpty()) {
			mandatoryFields.add("bookingCode");
			isMandatoryEmpty = true;
		}

		if (request.getReasonCode() == null || request.getReasonCode().isEmpty()) {
			mandatoryFields.add("reasonCode");
			isMandatoryEmpty = true;
		}

		if (request.getReasonDescription() == null || request.getReasonDescription().isEmpty()) {
			mandatoryFields.add("reasonDescription");
			isMandatoryEmpty = true;
		}

		if (request.getCancelBy() == null || request.getCancelBy().isEmpty()) {
			mandatoryFields.add("cancelBy");
			isMandatoryEmpty = true;
		}

		if (request.getCancelDate() == null || request.getCancelDate().isEmpty()) {
			mandatoryFields.add("cancelDate");
			isMandatoryEmpty = true;
		}

		validationField.setMandatoryFields(mandatoryFields);
		validationField.setMandatoryEmpty(isMandatoryEmpty);

		return validationField;
	}

	/**
	 * Takes the same request type as the registration check but checks a different, larger set of
	 * fields: the fields the registration check requires, such as uuid, are not looked at here. It
	 * adds per-element checks on the diagnoses and treatment lists.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsSubmitApproval(SubmitRegistrationRequest caseCreateRequest) {
		log.info("Check Mandatory Fields on Submit Approval Tindakan");
		ValidationField validationSubmit = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		// Check Fields Empty
		if (caseCreateRequest.getRequestDate() == null || caseCreateRequest.getRequestDate().isEmpty()) {
			mandatoryFields.add("requestDate");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getTypeOfService() == null || caseCreateRequest.getTypeOfService().isEmpty()) {
			mandatoryFields.add("typeOfService");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getClaimNo() == null || caseCreateRequest.getClaimNo().isEmpty()) {
			mandatoryFields.add("claimNo");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getCardNo() == null || caseCreateRequest.getCardNo().isEmpty()) {
			mandatoryFields.add("cardNo");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getPatientName() == null || caseCreateRequest.getPatientName().isEmpty()) {
			mandatoryFields.add("patientName");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getGender() == null || caseCreateRequest.getGender().isEmpty()) {
			mandatoryFields.add("gender");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getDob() == null || caseCreateRequest.getDob().isEmpty()) {
			mandatoryFields.add("dob");
			isMandatoryEmpty = true;
		}
		
		if (caseCreateRequest.getAge() == null || caseCreateRequest.getAge().isEmpty()) {
			mandatoryFields.add("age");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getPhone() == null || caseCreateRequest.getPhone().isEmpty()) {
			mandatoryFields.add("phone");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getAdmissionNo() == null || caseCreateRequest.getAdmissionNo().isEmpty()) {
			mandatoryFields.add("admissionNo");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getAdmissionDate() == null || caseCreateRequest.getAdmissionDate().isEmpty()) {
			mandatoryFields.add("admissionDate");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getPreviousDiagnose() == null || caseCreateRequest.getPreviousDiagnose().isEmpty()) {
			mandatoryFields.add("previousDiagnose");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getRiderCode() == null || caseCreateRequest.getRiderCode().isEmpty()) {
			mandatoryFields.add("riderCode");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getRiderType() == null || caseCreateRequest.getRiderType().isEmpty()) {
			mandatoryFields.add("riderType");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getClaimSubmittedAmount() == null || caseCreateRequest.getClaimSubmittedAmount().isEmpty()) {
			mandatoryFields.add("claimSubmittedAmount");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getClaimNonMedisAmount() == null || caseCreateRequest.getClaimNonMedisAmount().isEmpty()) {
			mandatoryFields.add("claimNonMedisAmount");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getTransactionCode() == null || caseCreateRequest.getTransactionCode().isEmpty()) {
			mandatoryFields.add("transactionCode");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getRequestTime() == null || caseCreateRequest.getRequestTime().isEmpty()) {
			mandatoryFields.add("requestTime");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getSymptomDate() == null || caseCreateRequest.getSymptomDate().isEmpty()) {
			mandatoryFields.add("symptomDate");
			isMandatoryEmpty = true;
		}

		// A null or empty list is reported only as "diagnoses". The per-element fields are checked
		// only when at least one element exists.
		if (caseCreateRequest.getDiagnoses() == null || caseCreateRequest.getDiagnoses().isEmpty()) {
			mandatoryFields.add("diagnoses");
			isMandatoryEmpty = true;
		} else {
			// Each holder stays empty until some element lacks that field, then keeps the field
			// name. A later complete element cannot clear it, so a name is reported once however
			// many elements lack it.
			String diagnosis = "", diagnoseDate = "", doctorCode = "", doctorName = "";

			// A null element throws NullPointerException at its first getter. The list tells which
			// fields are missing but not in which element.
			for (Diagnose diagnose : caseCreateRequest.getDiagnoses()) {
				if (diagnose.getDiagnosis() == null || diagnose.getDiagnosis().isEmpty()) {
					diagnosis = "diagnosis";
					isMandatoryEmpty = true;
				}
				
				if (diagnose.getDiagnosisDate() == null || diagnose.getDiagnosisDate().isEmpty()) {
					diagnoseDate = "diagnosisDate";
					isMandatoryEmpty = true;
				}
				
				if (diagnose.getDoctorCode() == null || diagnose.getDoctorCode().isEmpty()) {
					doctorCode = "doctorCode";
					isMandatoryEmpty = true;
				}
				
				if (diagnose.getDoctorName() == null || diagnose.getDoctorName().isEmpty()) {
					doctorName = "doctorName";
					isMandatoryEmpty = true;
				}
			}
			
			// Names are appended after the loop in the fixed order diagnosis, diagnosisDate,
			// doctorCode, doctorName, whatever order the gaps occurred in. For example, if the
			// second of three diagnoses lacks doctorCode and the third lacks doctorCode and
			// diagnosis, the list gains "diagnosis" then "doctorCode", each once.
			if(!diagnosis.isEmpty()) {
				mandatoryFields.add(diagnosis);
			}
			
			if(!diagnoseDate.isEmpty()) {
				mandatoryFields.add(diagnoseDate);
			}
			
			if(!doctorCode.isEmpty()) {
				mandatoryFields.add(doctorCode);
			}
			
			if(!doctorName.isEmpty()) {
				mandatoryFields.add(doctorName);
			}
		}

		// The treatment list works the same way as the diagnoses: a null or empty list is reported
		// only as "treatment", and otherwise each element is checked.
		if (caseCreateRequest.getTreatment() == null || caseCreateRequest.getTreatment().isEmpty()) {
			mandatoryFields.add("treatment");
			isMandatoryEmpty = true;
		} else {
			// Each holder keeps the field name once any treatment lacks that field, so each name
			// is added at most once.
			String treatmentCode = "", treatmentName = "", treatmentDuration = "", treatmentDate = "";

			for (Treatment treatment : caseCreateRequest.getTreatment()) {
				if (treatment.getTreatmentCode() == null || treatment.getTreatmentCode().isEmpty()) {
					treatmentCode = "treatmentCode";
					isMandatoryEmpty = true;
				}
				
				if (treatment.getTreatmentName() == null || treatment.getTreatmentName().isEmpty()) {
					treatmentName = "treatmentName";
					isMandatoryEmpty = true;
				}
				
				if (treatment.getTreatmentDuration() == null || treatment.getTreatmentDuration().isEmpty()) {
					treatmentDuration = "treatmentDuration";
					isMandatoryEmpty = true;
				}
				
				if (treatment.getTreatmentDate() == null || treatment.getTreatmentDate().isEmpty()) {
					treatmentDate = "treatmentDate";
					isMandatoryEmpty = true;
				}
			}
			
			// Appended in the fixed order treatmentCode, treatmentName, treatmentDuration,
			// treatmentDate, after all diagnosis names.
			if(!treatmentCode.isEmpty()) {
				mandatoryFields.add(treatmentCode);
			}
			
			if(!treatmentName.isEmpty()) {
				mandatoryFields.add(treatmentName);
			}
			
			if(!treatmentDuration.isEmpty()) {
				mandatoryFields.add(treatmentDuration);
			}
			
			if(!treatmentDate.isEmpty()) {
				mandatoryFields.add(treatmentDate);
			}
		}

		// Only a null check is done here, so any non-null value passes.
		if (caseCreateRequest.getIndicationFlag() == null) {
			mandatoryFields.add("indicationFlag");
			isMandatoryEmpty = true;
		}

		// The six provider fields are checked last, so their names always come after any diagnosis
		// and treatment names in the list.
		if (caseCreateRequest.getProviderInputor() == null || caseCreateRequest.getProviderInputor().isEmpty()) {
			mandatoryFields.add("providerInputor");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getProviderInputorDept() == null || caseCreateRequest.getProviderInputorDept().isEmpty()) {
			mandatoryFields.add("providerInputorDept");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getProviderInputorDate() == null || caseCreateRequest.getProviderInputorDate().isEmpty()) {
			mandatoryFields.add("providerInputorDate");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getProviderApproval() == null || caseCreateRequest.getProviderApproval().isEmpty()) {
			mandatoryFields.add("providerApproval");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getProviderApprovalDept() == null || caseCreateRequest.getProviderApprovalDept().isEmpty()) {
			mandatoryFields.add("providerApprovalDept");
			isMandatoryEmpty = true;
		}

		if (caseCreateRequest.getProviderApprovalDate() == null || caseCreateRequest.getProviderApprovalDate().isEmpty()) {
			mandatoryFields.add("providerApprovalDate");
			isMandatoryEmpty = true;
		}

		validationSubmit.setMandatoryFields(mandatoryFields);
		validationSubmit.setMandatoryEmpty(isMandatoryEmpty);

		return validationSubmit;
	}

	/**
	 * Checks the two fields needed for a download: priorApprovalNumber, then documentType.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsDownloadDocument(DocumentRequest request) {
		log.info("Check Mandatory Fields on Download Document");
		ValidationField validationField = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		if (request.getPriorApprovalNumber() == null || request.getPriorApprovalNumber().isEmpty()) {
			mandatoryFields.add("priorApprovalNumber");
			isMandatoryEmpty = true;
		}

		if (request.getDocumentType() == null || request.getDocumentType().isEmpty()) {
			mandatoryFields.add("documentType");
			isMandatoryEmpty = true;
		}

		validationField.setMandatoryFields(mandatoryFields);
		validationField.setMandatoryEmpty(isMandatoryEmpty);

		return validationField;
	}

	/**
	 * Checks the fields needed for an upload. The fields that must go with the document depend on
	 * the documentType value. The file name, extension and content are checked for every type.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsUploadDocument(DocumentRequest request) {
		log.info("Check Mandatory Fields on Upload Document");
		ValidationField validationField = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		// A missing documentType is reported here, and the type-dependent block below is skipped,
		// so in that case invoiceId, priorApprovalNumber and statusCodeUpload are never reported.
		if (request.getDocumentType() == null || request.getDocumentType().isEmpty()) {
			mandatoryFields.add("documentType");
			isMandatoryEmpty = true;
		}

		if (request.getDocumentType() != null && !request.getDocumentType().isEmpty()) {
			// The two settlement types, matched ignoring case, need invoiceId only. For example,
			// "SettlementFinalInvoice" with no invoiceId adds "invoiceId" and does not check
			// priorApprovalNumber.
			if (request.getDocumentType().equalsIgnoreCase("settlementFinalInvoice")
					|| request.getDocumentType().equalsIgnoreCase("settlementComplimentaryDocument")) {
				if (request.getInvoiceId() == null || request.getInvoiceId().isEmpty()) {
					mandatoryFields.add("invoiceId");
					isMandatoryEmpty = true;
				}
			} else {
				// Every other non-empty type needs both priorApprovalNumber and statusCodeUpload
				// instead of invoiceId.
				if (request.getPriorApprovalNumber() == null || request.getPriorApprovalNumber().isEmpty()) {
					mandatoryFields.add("priorApprovalNumber");
					isMandatoryEmpty = true;
				}

				if (request.getStatusCodeUpload() == null || request.getStatusCodeUpload().isEmpty()) {
					mandatoryFields.add("statusCodeUpload");
					isMandatoryEmpty = true;
				}
			}
		}

		// The file checks run whether or not the type checks passed, so their names always come
		// last in the list.
		if (request.getFileName() == null || request.getFileName().isEmpty()) {
			mandatoryFields.add("fileName");
			isMandatoryEmpty = true;
		}

		if (request.getFileExtention() == null || request.getFileExtention().isEmpty()) {
			mandatoryFields.add("fileExtention");
			isMandatoryEmpty = true;
		}

		if (request.getFileUpload() == null || request.getFileUpload().isEmpty()) {
			mandatoryFields.add("fileUpload");
			isMandatoryEmpty = true;
		}

		validationField.setMandatoryFields(mandatoryFields);
		validationField.setMandatoryEmpty(isMandatoryEmpty);

		return validationField;
	}

	/**
	 * Checks the claim header fields, 21 in all, then each GOP entry in listGop. Header names are
	 * added first in check order, then the GOP names. The same name can appear twice, for example
	 * "notes" or "totalInWords", once from the header and once from a GOP entry, and the two
	 * cannot be told apart in the list.
	 */
	@NonBlocking
	public ValidationField checkMandatoryFieldsSubmitClaim(SubmitClaimRequest request) {
		log.info("Check Mandatory Fields on Submit Claim");
		ValidationField validationField = new ValidationField();
		List<String> mandatoryFields = new ArrayList<String>();
		boolean isMandatoryEmpty = false;

		if (request.getHospitalId() == null || request.getHospitalId().isEmpty()) {
			mandatoryFields.add("hospitalId");
			isMandatoryEmpty = true;
		}

		if (request.getClNo() == null || request.getClNo().isEmpty()) {
			mandatoryFields.add("clNo");
			isMandatoryEmpty = true;
		}

		if (request.getClDueDate() == null || request.getClDueDate().isEmpty()) {
			mandatoryFields.add("clDueDate");
			isMandatoryEmpty = true;
		}

		if (request.getClAmount() == null || request.getClAmount().isEmpty()) {
			mandatoryFields.add("clAmount");
			isMandatoryEmpty = true;
		}

		if (request.getClaimNo() == null || request.getClaimNo().isEmpty()) {
			mandatoryFields.add("claimNo");
			isMandatoryEmpty = true;
		}

		if (request.getInvoiceNo() == null || request.getInvoiceNo().isEmpty()) {
			mandatoryFields.add("invoiceNo");
			isMandatoryEmpty = true;
		}

		if (request.getInvoiceDate() == null || request.getInvoiceDate().isEmpty()) {
			mandatoryFields.add("invoiceDate");
			isMandatoryEmpty = true;
		}

		if (request.getTotalInvoice() == null || request.getTotalInvoice().isEmpty()) {
			mandatoryFields.add("totalInvoice");
			isMandatoryEmpty = true;
		}

		if (request.getTotalDiscount() == null || request.getTotalDiscount().isEmpty()) {
			mandatoryFields.add("totalDiscount");
			isMandatoryEmpty = true;
		}

		if (request.getTotalPayment() == null || request.getTotalPayment().isEmpty()) {
			mandatoryFields.add("totalPayment");
			isMandatoryEmpty = true;
		}

		if (request.getTotalInWords() == null || request.getTotalInWords().isEmpty()) {
			mandatoryFields.add("totalInWords");
			isMandatoryEmpty = true;
		}

		if (request.getBankId() == null || request.getBankId().isEmpty()) {
			mandatoryFields.add("bankId");
			isMandatoryEmpty = true;
		}

		if (request.getBankCode() == null || request.getBankCode().isEmpty()) {
			mandatoryFields.add("bankCode");
			isMandatoryEmpty = true;
		}

		if (request.getBankName() == null || request.getBankName().isEmpty()) {
			mandatoryFields.add("bankName");
			isMandatoryEmpty = true;
		}

		if (request.getBankAccount() == null || request.getBankAccount().isEmpty()) {
			mandatoryFields.add("bankAccount");
			isMandatoryEmpty = true;
		}

		if (request.getAccountName() == null || request.getAccountName().isEmpty()) {
			mandatoryFields.add("accountName");
			isMandatoryEmpty = true;
		}

		if (request.getNotes() == null || request.getNotes().isEmpty()) {
			mandatoryFields.add("notes");
			isMandatoryEmpty = true;
		}

		if (request.getPrintedBy() == null || request.getPrintedBy().isEmpty()) {
			mandatoryFields.add("printedBy");
			isMandatoryEmpty = true;
		}

		if (request.getPrintedDate() == null || request.getPrintedDate().isEmpty()) {
			mandatoryFields.add("printedDate");
			isMandatoryEmpty = true;
		}

		if (request.getAddUser() == null || request.getAddUser().isEmpty()) {
			mandatoryFields.add("addUser");
			isMandatoryEmpty = true;
		}

		if (request.getAddDate() == null || request.getAddDate().isEmpty()) {
			mandatoryFields.add("addDate");
			isMandatoryEmpty = true;
		}

		// A null or empty listGop is reported only as "listGop". The per-entry checks below run
		// only when at least one entry exists.
		if (request.getListGop() == null || request.getListGop().isEmpty()) {
			mandatoryFields.add("listGop");
			isMandatoryEmpty = true;
		} else {
			// One holder for each of the 22 GOP fields. Each stays empty until some entry lacks
			// that field, then keeps the field name for the rest of the scan, so each name is
			// added at most once.
			String priorApprovalNumber = "", product = "", policyNo = "", admissionId = "", admissionTypeId = "",
					admissionDate = "", localMrNo = "", className = "", roomPrice = "", payerNo = "",
					primaryDoctorId = "", primaryDoctorName = "", dischargeDate = "", currency = "", claimAmount = "",
					approved = "", discount = "", totalPaymentGOP = "", cashMember = "", total = "", totalInWords = "",
					notes = "";
			// Each entry is checked on every field, and no early exit is taken, so gaps spread
			// across several entries are all collected. A null entry throws NullPointerException
			// at its first getter.
			for (SubmitGopRequest gopRequest : request.getListGop()) {
				if (gopRequest.getPriorApprovalNumber() == null || gopRequest.getPriorApprovalNumber().isEmpty()) {
					priorApprovalNumber = "priorApprovalNumber";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getProduct() == null || gopRequest.getProduct().isEmpty()) {
					product = "product";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getPolicyNo() == null || gopRequest.getPolicyNo().isEmpty()) {
					policyNo = "policyNo";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getAdmissionId() == null || gopRequest.getAdmissionId().isEmpty()) {
					admissionId = "admissionId";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getAdmissionTypeId() == null || gopRequest.getAdmissionTypeId().isEmpty()) {
					admissionTypeId = "admissionTypeId";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getAdmissionDate() == null || gopRequest.getAdmissionDate().isEmpty()) {
					admissionDate = "admissionDate";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getLocalMrNo() == null || gopRequest.getLocalMrNo().isEmpty()) {
					localMrNo = "localMrNo";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getClassName() == null || gopRequest.getClassName().isEmpty()) {
					className = "className";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getRoomPrice() == null || gopRequest.getRoomPrice().isEmpty()) {
					roomPrice = "roomPrice";
					isMandatoryEmpty = true;
				}
				
				// The holder is named payerNo, but the name it reports is "payerIdNo", matching
				// the getter.
				if (gopRequest.getPayerIdNo() == null || gopRequest.getPayerIdNo().isEmpty()) {
					payerNo = "payerIdNo";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getPrimaryDoctorId() == null || gopRequest.getPrimaryDoctorId().isEmpty()) {
					primaryDoctorId = "primaryDoctorId";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getPrimaryDoctorName() == null || gopRequest.getPrimaryDoctorName().isEmpty()) {
					primaryDoctorName = "primaryDoctorName";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getDischargeDate() == null || gopRequest.getDischargeDate().isEmpty()) {
					dischargeDate = "dischargeDate";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getCurrency() == null || gopRequest.getCurrency().isEmpty()) {
					currency = "currency";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getClaimAmount() == null || gopRequest.getClaimAmount().isEmpty()) {
					claimAmount = "claimAmount";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getApproved() == null || gopRequest.getApproved().isEmpty()) {
					approved = "approved";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getDiscount() == null || gopRequest.getDiscount().isEmpty()) {
					discount = "discount";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getTotalPaymentGOP() == null || gopRequest.getTotalPaymentGOP().isEmpty()) {
					totalPaymentGOP = "totalPaymentGOP";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getCashMember() == null || gopRequest.getCashMember().isEmpty()) {
					cashMember = "cashMember";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getTotal() == null || gopRequest.getTotal().isEmpty()) {
					total = "total";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getTotalInWords() == null || gopRequest.getTotalInWords().isEmpty()) {
					totalInWords = "totalInWords";
					isMandatoryEmpty = true;
				}
				
				if (gopRequest.getNotes() == null || gopRequest.getNotes().isEmpty()) {
					notes = "notes";
					isMandatoryEmpty = true;
				}
			}
			
			// Names are appended after the loop in the fixed order the holders were declared, from
			// priorApprovalNumber to notes. For example, if one entry lacks currency and another
			// lacks product, the list gains "product" then "currency".
			if(!priorApprovalNumber.isEmpty()) {
				mandatoryFields.add(priorApprovalNumber);
			}
			
			if(!product.isEmpty()) {
				mandatoryFields.add(product);
			}
			
			if(!policyNo.isEmpty()) {
				mandatoryFields.add(policyNo);
			}
			
			if(!admissionId.isEmpty()) {
				mandatoryFields.add(admissionId);
			}
			
			if(!admissionTypeId.isEmpty()) {
				mandatoryFields.add(admissionTypeId);
			}
			
			if(!admissionDate.isEmpty()) {
				mandatoryFields.add(admissionDate);
			}
			
			if(!localMrNo.isEmpty()) {
				mandatoryFields.add(localMrNo);
			}
			
			if(!className.isEmpty()) {
				mandatoryFields.add(className);
			}
			
			if(!roomPrice.isEmpty()) {
				mandatoryFields.add(roomPrice);
			}
			
			if(!payerNo.isEmpty()) {
				mandatoryFields.add(payerNo);
			}
			
			if(!primaryDoctorId.isEmpty()) {
				mandatoryFields.add(primaryDoctorId);
			}
			
			if(!primaryDoctorName.isEmpty()) {
				mandatoryFields.add(primaryDoctorName);
			}
			
			if(!dischargeDate.isEmpty()) {
				mandatoryFields.add(dischargeDate);
			}
			
			if(!currency.isEmpty()) {
				mandatoryFields.add(currency);
			}
			
			if(!claimAmount.isEmpty()) {
				mandatoryFields.add(claimAmount);
			}
			
			if(!approved.isEmpty()) {
				mandatoryFields.add(approved);
			}
			
			if(!discount.isEmpty()) {
				mandatoryFields.add(discount);
			}
			
			if(!totalPaymentGOP.isEmpty()) {
				mandatoryFields.add(totalPaymentGOP);
			}
			
			if(!cashMember.isEmpty()) {
				mandatoryFields.add(cashMember);
			}
			
			if(!total.isEmpty()) {
				mandatoryFields.add(total);
			}
			
			if(!totalInWords.isEmpty()) {
				mandatoryFields.add(totalInWords);
			}
			
			if(!notes.isEmpty()) {
				mandatoryFields.add(notes);
			}
		}

		// By this point the flag is true exactly when some header or GOP name was added.
		validationField.setMandatoryFields(mandatoryFields);
		validationField.setMandatoryEmpty(isMandatoryEmpty);

		return validationField;
	}
}
