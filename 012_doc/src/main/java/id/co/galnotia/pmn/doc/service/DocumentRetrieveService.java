/*
 * Resolves the stored document identifier that a download request points to. getUniqueIdFromType
 * finds the constant type group that contains the request's type and runs one data-entity query
 * through the helper. The query is keyed by the case id, or by an lml, amendment, claim-settlement
 * or derived daily-monitoring id, and the first returned row is decoded into a
 * DocumentRetrieveDocumentPmnCase. That group's constant array then goes to getUniqueId, which
 * reads the one record field fitting the group and, for multi-type groups, the request's exact
 * type. Discharge checklist and additional-document types skip getUniqueId and scan a list of
 * typed documents instead.
 */
package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.DocumentRetrieveDocumentPmnCase;
import id.co.galnotia.pmn.model.pmncase.discharge.AdditionDocument;
import id.co.galnotia.pmn.model.pmncase.discharge.ListAdditionDocument;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares only static methods and a static logger, so calls share nothing but the logger, and
 * each call to getUniqueIdFromType issues its own queries without caching results.
 */
public class DocumentRetrieveService {

	/**
	 * Written to only by the unknown-discharge-type error and the amendment diagnostics in
	 * getUniqueIdFromType.
	 */
	private static Logger log = LoggerFactory.getLogger(DocumentRetrieveService.class);
	
	/**
	 * Maps a type group plus the request's exact type to one getter on documentData and returns
	 * that value as is, possibly null. The group is passed apart from the type because several
	 * groups share getters or decide by position alone: the LML and amendment groups both read
	 * questions, answerElectronic and answerManual, and which record those fields came from
	 * depends on the query the caller ran. documentData must be non-null whenever the chosen
	 * branch reads it, and downloadRequest.getType() must be non-null for branches that compare
	 * it, or a NullPointerException follows.
	 */
	@NonBlocking
	public static String getUniqueId(String[] arrType, DocumentRetrieveDocumentPmnCase documentData, DocumentReference downloadRequest) {
		// Groups are matched with ==, by array identity rather than contents, so arrType must be
		// the DocumentConstant field itself. Passing DOCREQ_TYPE_CONSENT matches here, while a
		// copy such as DOCREQ_TYPE_CONSENT.clone() with identical elements matches no branch and
		// the method returns null. The consent and consent-upload groups share one selection rule.
		if(arrType == DocumentConstant.DOCREQ_TYPE_CONSENT || arrType == DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD){
			// Only the first consent type selects informConsentNonTtd; every other type reaching
			// this branch, including every consent-upload type, selects informConsentTtd.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_CONSENT[0])){
				return documentData.getInformConsentNonTtd();
			}else{
				return documentData.getInformConsentTtd();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_MEDICAL || arrType == DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD){
			// Positions 0 and 1 of the medical group give the electronic id and positions 2 and 3
			// the manualBlank id; any other type, which covers every medical-upload type not equal
			// to those four strings, falls to manualUpload.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[0]) || downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[1])){
				return documentData.getElectronic();
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[2]) || downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_MEDICAL[3])){
				return documentData.getManualBlank();
			}else {
				return documentData.getManualUpload();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LOG){
			// This and the other single-getter groups below never read downloadRequest, so every
			// type in the group yields the same field.
			return documentData.getLetterOfGuarantee();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_ID_KTP){
			return documentData.getStateId();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_GOP){
			return documentData.getGuaranteeOfPayment();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LML || arrType == DocumentConstant.DOCREQ_TYPE_LML_UPLOAD){
			// The LML-upload group shares this rule: only LML[0] and LML[1] are named, so every
			// upload type lands on answerManual.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_LML[0])){
				return documentData.getQuestions();
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_LML[1])){
				return documentData.getAnswerElectronic();
			}else{
				return documentData.getAnswerManual();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_TOPUP_LOG){
			// The top-up LOG group returns null without reading documentData, so its lookup yields
			// no identifier even when the caller has fetched a record.
			return null;
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER){
			return documentData.getDoctorReferenceLetter();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_REJECT_LETTER){
			// Position 3 of the reject-letter group selects the outpatient rejection letter; every
			// other position selects the general rejectionLetter field.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[3]) ){
				return documentData.getOutpatientRejectionLetter();
			}else{
				return documentData.getRejectionLetter();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LAB_RESULT){
			return documentData.getLabResult();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DISCHARGE){
			// Only positions 0 and 1 are handled here, giving rma and finalBilling; any other
			// discharge type leaves this block without returning and reaches the final return
			// null. The caller resolves positions 2 to 9 itself from document lists and does not
			// call this method for them.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[0])){
				return documentData.getRma();
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DISCHARGE[1])){
				return documentData.getFinalBilling();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_CASEMONITORING){
			return documentData.getDailyBilling();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT){
			// Only the first two claim-settlement types are mapped, to complimentaryDoc and
			// finalInvoiceDoc; any other type falls through to null.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0]) ){
				return documentData.getComplimentaryDoc();
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])){
				return documentData.getFinalInvoiceDoc();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT){
			return documentData.getOutPatientControlLetter();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD){
			return documentData.getPrudentialCard();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER){
			return documentData.getLetterOfPower();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN){
			return documentData.getLetterOfPowerLin();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT){
			return documentData.getChronologicalAccident();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_PBO){
			return documentData.getPbo();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_SPT){
			return documentData.getSpt();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION){
			return documentData.getSptAdmission();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_KUISIONER){
			return documentData.getKuisioner();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS){
			return documentData.getSkRevisiMedis();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE){
			return documentData.getSkRevisiFinalInvoice();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE){
			return documentData.getReviseInvoice();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING){
			return documentData.getDetailFinalBilling();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_RECIPE){
			return documentData.getRecipe();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DETAIL_LAB){
			return documentData.getDetailLab();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_HEART_CHECK){
			return documentData.getHeartCheck();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT){
			return documentData.getOperasiReport();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_OFFERING){
			return documentData.getOfferingLetter();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING){
			return documentData.getAllPrebooking();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT){
			return documentData.getAllOutpatient();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT){
			return documentData.getAllInpatient();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE){
			return documentData.getAllDischarge();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT){
			return documentData.getBankAccount();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DISCOUNT){
			return documentData.getDiscount();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_AMENDMENT){
			// Amendment positions 0, 1 and 2 reuse the same three getters as the LML group; an
			// amendment type at any other position returns null.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[0])) {
				return documentData.getQuestions();
			}
			else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[1])){
				return documentData.getAnswerElectronic();
			}
			else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[2])){
				return documentData.getAnswerManual();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_GOP_HS){
			// Reads the same guaranteeOfPayment field as the plain GOP group.
			return documentData.getGuaranteeOfPayment();
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING){
			// Position 0 gives the dailyMonitoringBlank id and position 1 the
			// dailyMonitoringManual id; further positions return null.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0])){
				return documentData.getDailyMonitoringBlank();
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[1])){
				return documentData.getDailyMonitoringManual();
			}
		}else if(arrType == DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT){
			return documentData.getReportMedialTreatment();
		}
		// Reached when arrType is none of the listed groups, or when a multi-type group above has
		// no branch for the request's type.
		return null;		
	}
	
	/**
	 * Returns the identifier of the stored document the request asks for, or null. The type is
	 * tested against each DocumentConstant group with Arrays.asList(...).contains, which uses
	 * case-sensitive equals, and the first group containing it wins, so a type string present in
	 * two groups only ever runs the earlier branch. documentData and replyMetadata act as
	 * fallbacks and scratch variables: reassigning them never changes the caller's references, and
	 * when a query body is null, getUniqueId reads the caller's documentData. Exceptions from the
	 * query helper, JSON decoding or number parsing are not caught and propagate to the caller.
	 */
	@NonBlocking
	public static String getUniqueIdFromType(DocumentRetrieveDocumentPmnCase documentData,DocumentReference downloadRequest,Message<?> replyMetadata,StatelessFunction.Context inv) throws Exception {
		
		// Stays null unless a branch assigns it, so an unknown type, an unmapped subtype or a list
		// scan with no match all end in a null result.
		String uniqueId = null;
		
		// Common branch shape: query, decode the first row only when the body is non-null, then
		// pass the same group constant to getUniqueId so its identity check succeeds. A body
		// holding an empty JSON array is non-null, and indexing [0] on the decoded empty array
		// throws ArrayIndexOutOfBoundsException.
		if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT).contains(downloadRequest.getType())) {
			// GET_DOCUMENT_UUID keyed by caseId is reused by most groups below; each relies on
			// getUniqueId to pick a different field out of the same decoded record.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			// When the body is null, documentData keeps whatever the caller passed, which may
			// itself be null and then fails inside getUniqueId.
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CONSENT, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_MEDICAL, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_MEDICAL_UPLOAD, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CONSENT_UPLOAD, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER).contains(downloadRequest.getType())) {
			// The doctor reference letter uses its own query, GET_DOCUMENT_UUID_DOC_REF_LETTER,
			// though still keyed by caseId.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_DOC_REF_LETTER, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DOC_REF_LETTER, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP).contains(downloadRequest.getType())) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_GOP, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_HOSPITAL_INVOICE).contains(downloadRequest.getType())) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_HOSPITAL_INVOICE, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ID_KTP).contains(downloadRequest.getType())) {
				// The ID group resolves to the stateId field of the shared record.
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_ID_KTP, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LAB_RESULT).contains(downloadRequest.getType())) {
				// Lab results come from GET_DOCUMENT_UUID_LAB_RESULT, and getUniqueId reads the
				// labResult field of that row.
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_LAB_RESULT, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LAB_RESULT, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML).contains(downloadRequest.getType()) || Arrays.asList(DocumentConstant.DOCREQ_TYPE_LML_UPLOAD).contains(downloadRequest.getType())) {				
			// LML and LML-upload types share this branch but are keyed by lmlId, not caseId.
			// LML[0] picks the questions query, LML[1] the electronic-answer query, and every
			// other type, including all upload types, the manual-answer query, matching the
			// three-way split in getUniqueId.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_LML[0])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_LML_QUESTIONS, new JsonObject().put("lmlId", downloadRequest.getLmlId()));
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_LML[1])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_LML_ANSWER_ELEC, new JsonObject().put("lmlId", downloadRequest.getLmlId()));
			}else{
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_LML_ANSWER_MAN, new JsonObject().put("lmlId", downloadRequest.getLmlId()));
			}
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];	
			// The LML constant is passed even for upload types, since getUniqueId selects the same
			// field for them either way.
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LML, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LOG).contains(downloadRequest.getType())) {
			// The letter of guarantee has its own GET_DOCUMENT_UUID_LOG query.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_LOG, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LOG, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER).contains(downloadRequest.getType())) {
			// Reject-letter positions 0 and 3 each have a dedicated query, general and outpatient
			// respectively; both pass the reject-letter group so getUniqueId picks rejectionLetter
			// or outpatientRejectionLetter by the same positions.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[0])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_REJECT_LETTER, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER, documentData, downloadRequest);
			}else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER[3])) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_OUTPATIENT_REJECT_LETTER, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_REJECT_LETTER, documentData, downloadRequest);
			}else{
				// Any other reject-letter type uses the shared query and is resolved through the
				// GOP group, so it returns the guaranteeOfPayment id rather than a
				// rejection-letter field.
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];			
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_GOP, documentData, downloadRequest);
			}
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCHARGE).contains(downloadRequest.getType())) {
			// Discharge types split three ways: positions 0 and 1 use the shared record, positions
			// 2 to 6 scan the checklist documents, and positions 7 to 9 scan the additional
			// documents. Matching here uses equalsIgnoreCase, though the outer contains check has
			// already required an exact match.
			if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[0]) || downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[1])) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DISCHARGE, documentData, downloadRequest);
			}
			else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[2]) || downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[3])
					|| downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[4]) || downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[5])
					|| downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[6])) {
				// Only the first row of the returned list is used; an empty list makes get(0)
				// throw IndexOutOfBoundsException.
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIST_CHECKLIST_DOCUMENT_DISCHARGE, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				// The TypeReference makes the list elements ListAdditionDocument objects rather
				// than generic maps, so getDoc can be called on them.
				List<ListAdditionDocument> listDocumentDb = Json.decodeValue(replyMetadata.getBodyAsString(),new TypeReference<List<ListAdditionDocument>>(){});
				// Last valid index; with an empty doc list it is -1, the loop below never runs,
				// and uniqueId stays null.
				int sizeArr = listDocumentDb.get(0).getDoc().size()-1;
				// Scans from the end so the last entry of the requested kind wins. Example: docs
				// [radiologi A, xRay B, radiologi C] give sizeArr 2; index 2 is radiologi C, so a
				// radiologi request returns C's id and stops before reaching A.
				for (int index = sizeArr; index >= 0; index--) {
					AdditionDocument docAtIndex = listDocumentDb.get(0).getDoc().get(index);
					// Each position maps to one document type name, compared case-insensitively: 2
					// radiologi, 3 xRay, 4 hematologi, 5 patologi, 6 ctScan.
					if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[2])){
						if("radiologi".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[3])){						
						if("xRay".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[4])){						
						if("hematologi".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[5])){						
						if("patologi".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[6])){						
						if("ctScan".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}
				}
			}
			else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[7]) || downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[8])
					|| downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[9])) {
				// Positions 7 to 9 read GET_LIST_ADDITION_DOCUMENT_DISCHARGE instead and apply the
				// same backwards scan, mapping 7 to otherDoc, 8 to policeLetter and 9 to
				// roomLetter; the empty-list behaviour above holds here too.
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_LIST_ADDITION_DOCUMENT_DISCHARGE, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				List<ListAdditionDocument> listDocumentDb = Json.decodeValue(replyMetadata.getBodyAsString(),new TypeReference<List<ListAdditionDocument>>(){});
				int sizeArr = listDocumentDb.get(0).getDoc().size()-1;
				for (int index = sizeArr; index >= 0; index--) {
					AdditionDocument docAtIndex = listDocumentDb.get(0).getDoc().get(index);
					if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[7])){						
						if("otherDoc".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[8])){						
						if("policeLetter".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}else if(downloadRequest.getType().equalsIgnoreCase(DocumentConstant.DOCREQ_TYPE_DISCHARGE[9])){						
						if("roomLetter".equalsIgnoreCase(docAtIndex.getType())) {
							uniqueId = docAtIndex.getId();
							break;
						}
					}
				}
			}else {
				// Reached for discharge types beyond position 9; it only logs, and the method
				// returns null.
				log.error("Type not found for download discharge");
			}
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			// This branch decodes without a null-body check, and it gets null back from
			// getUniqueId in any case, because the top-up LOG branch there returns null.
			documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CASEMONITORING).contains(downloadRequest.getType())) {
			// Case-monitoring records are selected by caseId plus a numeric timestamp;
			// Long.valueOf throws NumberFormatException unless the request's timestamp is a
			// decimal long, so "12345" parses while an empty or null value does not.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_DAILY_BILLING, new JsonObject().put("caseId", downloadRequest.getCaseId()).put("timestamp",Long.valueOf(downloadRequest.getTimestamp())));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CASEMONITORING, documentData, downloadRequest);			
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT).contains(downloadRequest.getType())) {
			// The complimentary document is keyed by caseId and claimSettlementId, the final
			// invoice by claimSettlementId alone. Neither branch checks for a null body before
			// decoding, and any other claim-settlement type runs no query and returns null.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[0])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_COMPLIMENTARY, new JsonObject().put("caseId", downloadRequest.getCaseId()).put("claimSettlementId", downloadRequest.getClaimSettlementId()));
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT, documentData, downloadRequest);
			}
			else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT[1])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_FINAL_INVOICE, new JsonObject().put("claimSettlementId", downloadRequest.getClaimSettlementId()));
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CLAIMSETTLEMENT, documentData, downloadRequest);
			}
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT).contains(downloadRequest.getType())) {
			// Only position 0 of the outpatient-letter group is handled; any other type in it
			// leaves uniqueId null.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT[0])){		
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_OUTPATIENT_CONTROL_LETTER, new JsonObject().clear().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LETTER_OUTPATIENT, documentData, downloadRequest);	
			}
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_AMENDMENT).contains(downloadRequest.getType())) {
			// Position 0 queries questions by amendmentId, while position 2 queries manual answers
			// by caseId.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[0])) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_AMENDMENT_QUESTIONS, new JsonObject().put("amendmentId",downloadRequest.getAmendmentId()));
			}
			else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[2])) {
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_AMENDMENT_ANSWER, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			}
			log.info("*******DOCREQ_TYPE_AMENDMENT********");
			log.info("documentData : {}", documentData);
			log.info("replyMetadata : {}", replyMetadata.getBodyAsString());
			if(replyMetadata.getBodyAsString() != null) {
				if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_AMENDMENT[2])) {
					// Manual answers are parsed by hand with org.json: the first row's
					// answerManual value is itself parsed as a JSON array, and the id of its first
					// element is kept. An empty outer or inner array, or a missing answerManual or
					// id key, throws a JSONException.
					JSONArray jsonArray = new JSONArray(replyMetadata.getBodyAsString());
					JSONObject jsonObject = (JSONObject) jsonArray.get(0);
					JSONArray jsonAswers = new JSONArray(jsonObject.get("answerManual").toString());
					JSONObject jobAnswer = (JSONObject) jsonAswers.get(0);
					// A fresh record is built so that only answerManual is set, which is the field
					// getUniqueId reads for position 2.
					documentData = new DocumentRetrieveDocumentPmnCase();
					documentData.setAnswerManual(jobAnswer.getString("id").toString());
				}else {
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				}
			}
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_AMENDMENT, documentData, downloadRequest);		
			
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD).contains(downloadRequest.getType())) {
			// The card, letter-of-power, chronological-accident, PBO, SPT and the other
			// single-field groups down to GOP_HS all use the shared caseId query and differ only
			// in the group constant, which decides the field getUniqueId returns.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_PRUDENTIAL_CARD, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_LETTER_OF_POWER_LIN, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_PBO).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_PBO, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_SPT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_SPT_ADMISSION, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_KUISIONER).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_KUISIONER, documentData, downloadRequest);
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_SK_REVISI_MEDIS, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_SK_REVISI_FINALINVOICE, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_REVISE_INVOICE, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DETAIL_FINALBILLING, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_RECIPE).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}			
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_RECIPE, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DETAIL_LAB).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DETAIL_LAB, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_HEART_CHECK).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_HEART_CHECK, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_OPERASI_REPORT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_OFFERING).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_OFFERING, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_ALL_PREBOOKING, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_ALL_OUTPATIENT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_ALL_INPATIENT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_ALL_DISCHARGE, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_BANK_ACCOUNT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DISCOUNT).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DISCOUNT, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_GOP_HS).contains(downloadRequest.getType())) {
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
			if(replyMetadata.getBodyAsString() != null) {
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			}				
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_GOP_HS, documentData, downloadRequest);	
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING).contains(downloadRequest.getType())) {
			// Position 0 reads the shared caseId record; position 1 needs a separate query for one
			// monitoring day.
			if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[0])){
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID, new JsonObject().put("caseId", downloadRequest.getCaseId()));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING, documentData, downloadRequest);	
			}
			else if(downloadRequest.getType().equals(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING[1])){
				String caseId = downloadRequest.getCaseId();
				// Derives the daily-monitoring key by swapping the case prefix, so Pmn::Case::123
				// becomes Pmn::Daily::Monitoring::123; a case id without that prefix passes
				// through unchanged, and a null case id throws NullPointerException.
				String dailyMonitoringId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
				// The day is sent as an int named monitoringDay; Integer.parseInt throws
				// NumberFormatException for a null or non-numeric day such as "two".
				replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_DAILY_MONITORING, new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("monitoringDay", Integer.parseInt(downloadRequest.getDay())));
				if(replyMetadata.getBodyAsString() != null)
					documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
				uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_DAILY_MONITORING, documentData, downloadRequest);	
			}
		}
		else if(Arrays.asList(DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT).contains(downloadRequest.getType())) {
			// Medical treatment reports use the same derived daily-monitoring id.
			String caseId = downloadRequest.getCaseId();
			String dailyMonitoringId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
			// Besides the daily-monitoring id, the query takes day and treatmentNo, both parsed as
			// ints with the same NumberFormatException on null or non-numeric values; the day
			// parameter is named day here, not monitoringDay.
			replyMetadata = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCUMENT_UUID_MEDICAL_TREATMENT, new JsonObject().put("dailyMonitoringId", dailyMonitoringId).put("day", Integer.parseInt(downloadRequest.getDay()))
					.put("treatmentNo", Integer.parseInt(downloadRequest.getTreatmentNo())));
			if(replyMetadata.getBodyAsString() != null)
				documentData = Json.decodeValue(replyMetadata.getBodyAsString(), DocumentRetrieveDocumentPmnCase[].class)[0];
			uniqueId = getUniqueId(DocumentConstant.DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT, documentData, downloadRequest);	
		}
		
		// Null when no group matched the type, when the matched group had no branch for it, or
		// when the selected field or list scan yielded nothing.
		return uniqueId;
	}
	
	
}
