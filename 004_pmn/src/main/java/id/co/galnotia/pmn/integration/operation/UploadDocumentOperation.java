/*
 * Handles a document-upload request. It decodes the caller's token and JSON body, checks the
 * mandatory fields and that the upload status code fits the document type, converts the type, and
 * confirms the converted type against the stored list of document types. It then uploads through
 * DocumentService on one of two paths. A claim-settlement document first runs
 * ClaimService.processClaim and is filed under the resulting claim settlement id with an empty
 * case id. Any other document is filed under the case found by its prior approval number. Every
 * outcome, thrown errors included, is written into the reply message rather than returned.
 */
package id.co.galnotia.pmn.integration.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.DocumentConstant;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.CaseNotFound;
import id.co.galnotia.pmn.integration.exception.DocTypeNotFound;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.exception.StatusCodeUploadNotMatch;
import id.co.galnotia.pmn.integration.service.ClaimService;
import id.co.galnotia.pmn.integration.service.DocumentService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.integration.DocServiceUploadResponse;
import id.co.galnotia.pmn.model.integration.DocumentRequest;
import id.co.galnotia.pmn.model.integration.PmnDocTypesDTO;
import id.co.galnotia.pmn.model.integration.ProcessClaimResponse;
import id.co.galnotia.pmn.model.integration.UploadDocumentResponse;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadDocumentOperation extends StatelessMessageHandler {

	private static final long serialVersionUID = 1L;

	private final Logger log = LoggerFactory.getLogger(UploadDocumentOperation.class);

	public UploadDocumentOperation() {
		super(true);
	}

	@NonBlocking
	@Override
	public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
		final Message<?> reply = m.reply();
		process(reply, m, inv);
		return reply;
	}

	@NonBlocking
	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		log.info("Received request upload-document: pmnApiUploadDocument {}", m.getBodyAsString());

		final DocumentService documentService = new DocumentService();
		final ValidationService validationService = new ValidationService();

		try {
			// The principal supplies both the user type passed to claim processing and the entity
			// id compared with the case's hospital on the non-settlement path.
			final Principal principal = PrincipalUtil.tokenToPrincipal(m);
			final String userType = principal.getUserType();

			DocumentRequest request = Json.decodeValue(m.getBodyAsString(), DocumentRequest.class);

			// The mandatory-field check runs before any status-code rule, so an incomplete request
			// fails here, and the reply message lists the missing field names as a JSON array.
			ValidationField validationField = validationService.checkMandatoryFieldsUploadDocument(request);
			if (validationField.isMandatoryEmpty()) {
				JSONArray mandatoryFields = new JSONArray(validationField.getMandatoryFields());
				log.info("Mohon lengkapi field mandatory berikut : " + mandatoryFields);
				reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + mandatoryFields);
				throw new MandatoryFieldsException();
			}

			// Only a type equal to settlementFinalInvoice, in any letter case, skips the
			// status-code rules; the group lookups below are case-sensitive.
			if (!request.getDocumentType().equalsIgnoreCase("settlementFinalInvoice")) {
				// A type in the initial group needs L0, one in the LML group needs L3, and one in
				// the suspend group needs L4. Example: a type only in the LML group sent with L0
				// passes the first test, matches the second and throws. A type in none of the
				// groups throws here when its code is outside L0, L3 and L4.
				if (Arrays.asList(DocumentConstant.DOCGROUP_TYPE_INITIAL).contains(request.getDocumentType())
						&& !request.getStatusCodeUpload().equals("L0")) {
					throw new StatusCodeUploadNotMatch();
				} else if (Arrays.asList(DocumentConstant.DOCGROUP_TYPE_LML).contains(request.getDocumentType())
						&& !request.getStatusCodeUpload().equals("L3")) {
					throw new StatusCodeUploadNotMatch();
				} else if (Arrays.asList(DocumentConstant.DOCGROUP_TYPE_SUSPEND).contains(request.getDocumentType())
						&& !request.getStatusCodeUpload().equals("L4")) {
					throw new StatusCodeUploadNotMatch();
				} else if (!request.getStatusCodeUpload().equals("L0") && !request.getStatusCodeUpload().equals("L3")
						&& !request.getStatusCodeUpload().equals("L4")) {
					throw new StatusCodeUploadNotMatch();
				}

				// Catches an ungrouped type carrying L0, L3 or L4, which the chain above lets
				// through, so every ungrouped type is rejected.
				if (!Arrays.asList(DocumentConstant.DOCGROUP_TYPE_INITIAL).contains(request.getDocumentType())
						&& !Arrays.asList(DocumentConstant.DOCGROUP_TYPE_LML).contains(request.getDocumentType())
						&& !Arrays.asList(DocumentConstant.DOCGROUP_TYPE_SUSPEND).contains(request.getDocumentType())
						&& (request.getStatusCodeUpload().equals("L0") || request.getStatusCodeUpload().equals("L3")
								|| request.getStatusCodeUpload().equals("L4"))) {
					throw new StatusCodeUploadNotMatch();
				}
			}

			// The converted value replaces the request's type, so the whitelist check, the branch
			// choice and the upload all see the converted form.
			final String documentType = documentService.convertDocumentType(request.getDocumentType());

			request.setDocumentType(documentType);

			// Only the first row of this query is read; its array of names is the whitelist the
			// converted type must appear in, otherwise DocTypeNotFound is thrown.
			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMN_DOCTYPES,
					new JsonObject());
			assert dbReply != null;

			PmnDocTypesDTO pmnDocTypes = Json.decodeValue(dbReply.getBodyAsString(), PmnDocTypesDTO[].class)[0];

			if (!Arrays.asList(pmnDocTypes.getPmnDocTypes()).contains(documentType)) {
				throw new DocTypeNotFound();
			} else if (documentType.equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])) {
				ClaimService claimService = new ClaimService();
				// The claim is processed from the invoice id. Only a successful result leads to an
				// upload; otherwise nothing is uploaded and the reply gets BPM_UNREACHABLE with no
				// body.
				ProcessClaimResponse claimResponse = claimService.processClaim(inv, principal, userType,
						request.getInvoiceId());

				if (claimResponse.isSuccess()) {
					UploadDocumentResponse response = new UploadDocumentResponse();
					PmnClaimSettlementDTO claimSettlementDTO = claimResponse.getClaimSettlementDTO();
					boolean uploadSuccess = true;

					// The document is tied to the claim settlement instead of a case, so the case
					// id is blanked and the settlement id from the claim result is set before the
					// upload.
					request.setCaseId("");
					request.setClaimSettlementId(claimSettlementDTO.getClaimSettlementId());

					Message<?> docUploadReply = documentService.hitUploadDocument(inv, request, m);

					// A missing upload reply and a non-200 code are treated alike here: a body
					// with status code 09 and "Not Success", and reply status DATA_ERROR. A 200
					// gives 00 with the service's own message and SUCCESS.
					if (docUploadReply != null) {
						DocServiceUploadResponse docResponse = Json.decodeValue(docUploadReply.getBodyAsString(),
								DocServiceUploadResponse.class);

						response.setPriorApprovalNumber(request.getPriorApprovalNumber());
						response.setStatusCodeUpload(request.getStatusCodeUpload());
						response.setTimestamp(TimeUtil.getCurrentTimeStamp());

						if (docResponse.getCode() == 200) {
							response.setStatusCode("00");
							response.setStatusMessage(docResponse.getMessage());
						} else {
							response.setStatusCode("09");
							response.setStatusMessage("Not Success");
							uploadSuccess = false;
						}
					} else {
						response.setStatusCode("09");
						response.setStatusMessage("Not Success");
						uploadSuccess = false;
					}
					if (uploadSuccess) {
						ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
					} else {
						ResponseUtil.set(reply, Json.encode(response), GeneralStatus.DATA_ERROR, languageCode);
					}
				} else {
					ResponseUtil.set(reply, null, CustomStatus.BPM_UNREACHABLE, languageCode);
				}
			} else {
				// The case is looked up by a submissionId equal to the prior approval number. A
				// body of exactly an empty JSON array means no case; when several rows return,
				// only the first is used.
				Message<?> getCaseInformation = DataEntityHelperPrutopia.queryEntity(inv,
						QueryConstant.GET_CASE_BY_SUBMISSION_ID,
						new JsonObject().put("submissionId", request.getPriorApprovalNumber()));
				assert getCaseInformation != null;

				if (getCaseInformation.getBodyAsString().equalsIgnoreCase("[]")) {
					throw new CaseNotFound();
				} else {
					CaseInformation caseInformation = Json.decodeValue(getCaseInformation.getBodyAsString(),
							CaseInformation[].class)[0];
					// another hospital's case is answered as not found
					if (!principal.getEntity().getId().equals(caseInformation.getHospitalId())) {
						throw new CaseNotFound();
					}

					request.setCaseId(caseInformation.getCaseId());

					// Unlike the settlement branch, a null upload reply here yields SERVER_ERROR
					// with no body, while a non-200 code still gives the 09 body with DATA_ERROR.
					Message<?> docUploadReply = documentService.hitUploadDocument(inv, request, m);

					if (docUploadReply != null) {
						DocServiceUploadResponse docResponse = Json.decodeValue(docUploadReply.getBodyAsString(),
								DocServiceUploadResponse.class);
						UploadDocumentResponse response = new UploadDocumentResponse();

						response.setPriorApprovalNumber(request.getPriorApprovalNumber());
						response.setStatusCodeUpload(request.getStatusCodeUpload());
						response.setTimestamp(TimeUtil.getCurrentTimeStamp());

						if (docResponse.getCode() == 200) {
							response.setStatusCode("00");
							response.setStatusMessage(docResponse.getMessage());
							ResponseUtil.set(reply, Json.encode(response), GeneralStatus.SUCCESS, languageCode);
						} else {
							response.setStatusCode("09");
							response.setStatusMessage("Not Success");
							ResponseUtil.set(reply, Json.encode(response), GeneralStatus.DATA_ERROR, languageCode);
						}
					} else {
						ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
					}
				}
			}
		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}

	}

	@NonBlocking
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
			if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
				String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
}
