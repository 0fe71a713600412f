/*
 * Revises a submitted claim-settlement invoice and pushes the revision to the BPM endpoint.
 * getPrevClaimSettlement loads the stored settlement. getReviseInvoiceData then changes that DTO
 * in place: it records a history entry, bumps the revise number, and rebuilds the case list from
 * the request and freshly queried case rows. updateInvoice writes the DTO back, and
 * hitBpmReviseInvoice posts the revision with up to three attempts. If every attempt fails, it
 * stores a retry record with a flash notification. The methods share no instance state apart from
 * the logger, so callers pass the same DTO between steps.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.claim.settlement.exception.NoDataFoundException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCaseHistoryDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementCasesDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDocsDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountResp;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMOpenCaseClaimSettlementCasesRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMOpenCaseClaimSettlementRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.BPMReviseCaseClaimSettlementRequestDTO;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.BPMReviseCaseClaimSettlementRequestDTOBank;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.BPMReviseCaseClaimSettlementRequestDTOCase;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseInvoiceReq;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseInvoiceReqBank;
import id.co.galnotia.pmn.model.claim.settlement.invoice.revise.ReviseInvoiceReqListGop;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;
import id.co.galnotia.pmn.model.notification.MetadataFlashNotification;
import id.co.galnotia.pmn.model.notification.RecipientFlashNotification;
import id.co.galnotia.pmn.model.notification.ReferenceFlashNotification;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-request state, so one instance can serve many calls; each method takes the stream
 * context it queries through.
 */
public class ReviseInvoiceService implements Serializable {
	private static final long serialVersionUID = 1L;

	private Logger sLog = LoggerFactory.getLogger(ReviseInvoiceService.class);

	/**
	 * Read once when the class loads; when the variable is unset, hitBpmReviseInvoice falls back
	 * to a fixed default URL instead of appending to null.
	 */
	private static String BPM_URL = System.getenv("BPM_URL");
	/**
	 * One shared HttpUtil instance, used for every BPM post from this class.
	 */
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	
	
	@NonBlocking
	public void updateInvoice(StatelessFunction.Context inv, PmnClaimSettlementDTO prevClaimSettlement) throws Exception {
		sLog.info("TRG INVOICE UPDATE : {}", Json.encode(prevClaimSettlement));
		DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CLAIM_SETTLEMENT_REVISION, new JsonObject().put("claimSettlementId", prevClaimSettlement.getClaimSettlementId()));

		DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimSettlement", prevClaimSettlement.getClaimSettlementId(), JsonObject.mapFrom(prevClaimSettlement));
	};
	
	@NonBlocking
	public PmnClaimSettlementDTO getPrevClaimSettlement(StatelessFunction.Context inv, String claimSettlementId) throws Exception {
		PmnClaimSettlementDTO result;
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PREV_CLAIMSETTLEMENT, new JsonObject().put("claimSettlementId", claimSettlementId));
		if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
			throw new NoDataFoundException();
		}
		result = Json.decodeValue(dbReply.getBodyAsString(), PmnClaimSettlementDTO[].class)[0];
		return result;
	};
	
	@NonBlocking
	public void getReviseInvoiceData(StatelessFunction.Context inv, Principal userPrincipal, ReviseInvoiceReq reqBody, PmnClaimSettlementDTO prevClaimSettlement) throws Exception {
		// Snapshot of the settlement before this revision. It keeps the current cases list object,
		// and that list is later swapped out rather than edited, so the history entry still points
		// at the old cases.
		PmnClaimSettlementCaseHistoryDTO caseHistory = new PmnClaimSettlementCaseHistoryDTO();
		List<PmnClaimSettlementCaseHistoryDTO> caseHistories = new ArrayList<>();
		caseHistory.setReviseNo(prevClaimSettlement.getReviseNo());
		caseHistory.setInvoicePpn(prevClaimSettlement.getInvoicePpn());
		caseHistory.setInvoicePph23(prevClaimSettlement.getInvoicePph23());
		caseHistory.setCases(prevClaimSettlement.getCases());
		// Cek original caseID sebelum di proses dan disimpan untuk pengecekkan caseId next yang dihapus dari invoice
		List<String> listOriginalCaseId = new ArrayList<>();		
		for (PmnClaimSettlementCasesDTO originalCase : prevClaimSettlement.getCases()) {
			listOriginalCaseId.add(originalCase.getCaseId());
		}		

		// On the first revision (reviseNo 0) a fresh list is started, and any stored history is
		// not carried over. Later revisions append to the stored list. Example: reviseNo 2 appends
		// the snapshot of revision 2, and the settlement becomes revision 3.
		if (prevClaimSettlement.getReviseNo() > 0) {
			caseHistories = prevClaimSettlement.getCaseHistory();
		}
		caseHistories.add(caseHistory);
		prevClaimSettlement.setCaseHistory(caseHistories);
		int newReviseNo = prevClaimSettlement.getReviseNo() + 1;
		
		prevClaimSettlement.setInvoiceNo(reqBody.getInvoiceNo());
		prevClaimSettlement.setReviseNo(newReviseNo);
		prevClaimSettlement.setReviseAt(TimeUtil.getTimeNowMilis());
		prevClaimSettlement.setReviseBy(userPrincipal.getUser().getEmail());
		
		// The bank from the request replaces the stored one; its id is narrowed to int for the
		// response type's constructor.
		BPMFindBankAccountResp bank = new BPMFindBankAccountResp((int) reqBody.getBank().getId(), reqBody.getBank().getLaCode(),
        												   reqBody.getBank().getBankCode(), reqBody.getBank().getBankName(), 
        												   reqBody.getBank().getBankAccount(), reqBody.getBank().getAccountName(),
        												   reqBody.getBank().getPriority());
		prevClaimSettlement.setBank(bank);
		prevClaimSettlement.setTotalInvoice(reqBody.getTotalInvoice());
		// The status is reset to "0" on every revision, whatever it held before.
		prevClaimSettlement.setStatus("0");
		// Parallel lists with one entry per GOP, in request order, so index i of each list
		// describes listGop.get(i); the rebuild loop finds that index through listCaseId.indexOf.
		List<String> listCaseId = new ArrayList<>();
		List<String> listInvoiceId = new ArrayList<>();
		List<Double> listClaimAmount = new ArrayList<>();
		List<String> listRemark = new ArrayList<>();
		List<Double> listDiscountExcludeVAT = new ArrayList<>();
		List<String> listDiscountType = new ArrayList<>();
		List<Boolean> listAdjustClaimFlag=new ArrayList<>();
		List<Boolean> listAdjustDiscountFlag=new ArrayList<>();
		List<Double> listAdjustTotalDiscount = new ArrayList<>();
		List<Double> listTotalDiscount = new ArrayList<>();
		List<Double> listTotalPayment = new ArrayList<>();
		List<Double> listAdjustTotalPayment = new ArrayList<>();
		List<Double> listPercentageValue = new ArrayList<>();
		List<Double> listPpnValue = new ArrayList<>();
		List<Double> listPph23Value = new ArrayList<>();
		List<Double> listNetDiscount = new ArrayList<>();
		List<Double> listTotalTax = new ArrayList<>();
		List<Double> listPercentage = new ArrayList<>();

		List<ReviseInvoiceReqListGop> listGop = reqBody.getListGop();
		for (ReviseInvoiceReqListGop gop : listGop) {
			listCaseId.add(gop.getCaseId());
			listInvoiceId.add(gop.getInvoiceNo());
			listClaimAmount.add(gop.getClaimAmount());
			listRemark.add(gop.getRemark());
			listDiscountType.add(gop.getDiscountType());
			// Only percentageValue and totalPayment are null-checked, and null becomes 0.0. The
			// other numeric fields are compared with 0.0 directly, and both branches store the
			// same value except that -0.0 is stored as 0.0. The flag branches store the flag's own
			// value.
			if (gop.getPercentageValue() == null) {
				listPercentageValue.add(0.0);
			}else {
				listPercentageValue.add(gop.getPercentageValue());
			}
			if (gop.getTotalPayment() == null) {
				listTotalPayment.add(0.0);
			} else {
				listTotalPayment.add(gop.getTotalPayment());
			}
			if (!gop.getAdjustDiscountFlag()) {
				listAdjustDiscountFlag.add(false);
			} else {
				listAdjustDiscountFlag.add(true);
			}
			if (!gop.getAdjustClaimFlag()) {
				listAdjustClaimFlag.add(false);
			} else {
				listAdjustClaimFlag.add(true);
			}
			if (gop.getTotalDiscount()== 0.0) {
				listTotalDiscount.add(0.0);
			} else {
				listTotalDiscount.add(gop.getTotalDiscount());
			}
			if (gop.getAdjustTotalDiscount()== 0.0) {
				listAdjustTotalDiscount.add(0.0);
			} else {
				listAdjustTotalDiscount.add(gop.getAdjustTotalDiscount());
			}
			if (gop.getAdjustTotalPayment()== 0.0) {
				listAdjustTotalPayment.add(0.0);
			} else {
				listAdjustTotalPayment.add(gop.getAdjustTotalPayment());
			}	
			if (gop.getPpnValue()== 0.0) {
				listPpnValue.add(0.0);
			} else {
				listPpnValue.add(gop.getPpnValue());
			}
			if (gop.getPph23Value()== 0.0) {
				listPph23Value.add(0.0);
			} else {
				listPph23Value.add(gop.getPph23Value());
			}
			if (gop.getNetDiscount()== 0.0) {
				listNetDiscount.add(0.0);
			} else {
				listNetDiscount.add(gop.getNetDiscount());
			}
			if (gop.getDiscountExcludeVAT()== 0.0) {
				listDiscountExcludeVAT.add(0.0);
			} else {
				listDiscountExcludeVAT.add(gop.getDiscountExcludeVAT());
			}
			if (gop.getTotalTax()== 0.0) {
				listTotalTax.add(0.0);
			} else {
				listTotalTax.add(gop.getTotalTax());
			}
			if (gop.getPercentage()== 0.0) {
				listPercentage.add(0.0);
			} else {
				listPercentage.add(gop.getPercentage());
			}
		}
		sLog.info("TRG NEW CLAIM CASE UPDATE : {}, {}", reqBody.getClaimSettlementId(), Json.encode(listGop));		
		// Loads the stored case rows for the requested case ids within this settlement; their
		// order comes from the query, not from the request.
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PMN_CASE_FOR_REVISE_INVOICE, new JsonObject().put("caseId", listCaseId).put("claimSettlementId", reqBody.getClaimSettlementId()));
		List<PmnClaimSettlementCasesDTO> prevCases = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<PmnClaimSettlementCasesDTO>>() {});		

		sLog.info("TRG OLD CASE UPDATE : {}", Json.encode(prevCases));
		
		// Copies amounts, flags, invoice number and docs from the settlement's current cases onto
		// the matching fresh rows, stopping at the first caseId match. Docs are carried over
		// unless that settlement case's statusCheck contains "NOT PASS" in any case (e.g. "Not
		// Pass"); then the docs are set to an empty list.
		for (PmnClaimSettlementCasesDTO caseEdit : prevCases) {
			for (PmnClaimSettlementCasesDTO caseRev : prevClaimSettlement.getCases()) {
				if (caseEdit.getCaseId().equals(caseRev.getCaseId())) {
					if (!caseRev.getStatusCheck().toUpperCase().contains("NOT PASS")) {
						caseEdit.setPpnValue(caseRev.getPpnValue());
						caseEdit.setPph23Value(caseRev.getPph23Value());
						caseEdit.setDiscountType(caseRev.getDiscountType());
						caseEdit.setTotalDiscount(caseRev.getTotalDiscount());
						caseEdit.setTotalPayment(caseRev.getTotalPayment());
						caseEdit.setPercentageValue(caseRev.getPercentageValue());
						caseEdit.setPercentage(caseRev.getPercentage());
						caseEdit.setAdjustClaimFlag(caseRev.getAdjustClaimFlag());
						caseEdit.setAdjustDiscountFlag(caseRev.getAdjustClaimFlag());
						caseEdit.setAdjustTotalPayment(caseRev.getAdjustTotalPayment());
						caseEdit.setAdjustTotalDiscount(caseRev.getAdjustTotalDiscount());
						caseEdit.setDiscountExcludeVAT(caseRev.getDiscountExcludeVAT());
						caseEdit.setTotalTax(caseRev.getTotalTax());
						caseEdit.setInvoiceNo(caseRev.getInvoiceNo());
						caseEdit.setNetDiscount(caseRev.getNetDiscount());
						caseEdit.setDocs(caseRev.getDocs());
						break;
					}
					caseEdit.setPpnValue(caseRev.getPpnValue());
					caseEdit.setPph23Value(caseRev.getPph23Value());
					caseEdit.setDiscountType(caseRev.getDiscountType());
					caseEdit.setTotalDiscount(caseRev.getTotalDiscount());
					caseEdit.setTotalPayment(caseRev.getTotalPayment());
					caseEdit.setPercentageValue(caseRev.getPercentageValue());
					caseEdit.setPercentage(caseRev.getPercentage());
					caseEdit.setAdjustClaimFlag(caseRev.getAdjustClaimFlag());
					caseEdit.setAdjustDiscountFlag(caseRev.getAdjustClaimFlag());
					caseEdit.setAdjustTotalPayment(caseRev.getAdjustTotalPayment());
					caseEdit.setAdjustTotalDiscount(caseRev.getAdjustTotalDiscount());
					caseEdit.setDiscountExcludeVAT(caseRev.getDiscountExcludeVAT());
					caseEdit.setTotalTax(caseRev.getTotalTax());
					caseEdit.setInvoiceNo(caseRev.getInvoiceNo());
					caseEdit.setNetDiscount(caseRev.getNetDiscount());
					caseEdit.setDocs(new ArrayList<>());
					break;
				}
			}
		}
		// Cek original caseId sesudah di proses dengan originalCaseID, bila ada case yang dihapus akan di set "invoiceIsUsed" false
		listOriginalCaseId.removeAll(listCaseId);
		sLog.info("deletedCase from invoice: [{}]", StringUtils.join(listOriginalCaseId, ","));
		if (listOriginalCaseId.size() > 0) {
			for (String deletedCase : listOriginalCaseId) {
				// Each removed case is released by its own update that sets invoiceIsUsed to
				// false, so it can be put on another invoice.
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", deletedCase, 
					new JsonObject().put("invoiceIsUsed", false));
			}
		}
		List<PmnClaimSettlementCasesDTO> cases = new ArrayList<>();
		sLog.info("TRG CASE UPDATING : {}", Json.encode(cases));
		// Rebuilds each case from its fresh row plus the request values at that case's request
		// index. Example: listCaseId [A, B] and row B give index 1, so claimAmount is
		// listClaimAmount.get(1). A duplicated caseId always resolves to its first index. An id
		// missing from the request gives -1, and get throws IndexOutOfBoundsException.
		for(PmnClaimSettlementCasesDTO xCase : prevCases) {
			int currCaseIndex = listCaseId.indexOf(xCase.getCaseId());
			
			// This test reads the fresh row's statusCheck, while the copy loop above read the
			// settlement case's. Rows that did not fail keep the docs copied onto them; "NOT PASS"
			// rows get a new empty docs list.
			if (!xCase.getStatusCheck().toUpperCase().contains("NOT PASS")) {
				PmnClaimSettlementCasesDTO newCase = new PmnClaimSettlementCasesDTO (
					xCase.getCaseId(),
					xCase.getPolicyNo(),
					xCase.getPatientName(),
					xCase.getPriorApprovalNo(),
					xCase.getGopAmount(),
					xCase.getAdmissionDate(),
					xCase.getDischargeDate(),
					listClaimAmount.get(currCaseIndex),
					xCase.getUniqueId(),
					xCase.getDocs(),
					listRemark.get(currCaseIndex),
					xCase.getAdmissionId(),
					xCase.getGopDate(),
					xCase.getFlag(),
					null,
					xCase.getNotes(),
					null,
					listDiscountType.get(currCaseIndex),
					listAdjustTotalDiscount.get(currCaseIndex),
					listAdjustTotalPayment.get(currCaseIndex),
					listTotalDiscount.get(currCaseIndex),
					listTotalPayment.get(currCaseIndex),
					listPercentageValue.get(currCaseIndex),
					listPercentage.get(currCaseIndex),
					listPpnValue.get(currCaseIndex),
					listPph23Value.get(currCaseIndex),
					listNetDiscount.get(currCaseIndex),
					listDiscountExcludeVAT.get(currCaseIndex),
					xCase.getInvoiceNo(),		
					listAdjustClaimFlag.get(currCaseIndex),
					listAdjustDiscountFlag.get(currCaseIndex),
					listTotalTax.get(currCaseIndex)
				);
				cases.add(newCase);
			} else {
				PmnClaimSettlementCasesDTO newCase = new PmnClaimSettlementCasesDTO (
					xCase.getCaseId(),
					xCase.getPolicyNo(),
					xCase.getPatientName(),
					xCase.getPriorApprovalNo(),
					xCase.getGopAmount(),
					xCase.getAdmissionDate(),
					xCase.getDischargeDate(),
					listClaimAmount.get(currCaseIndex),
					xCase.getUniqueId(),
					new ArrayList<PmnClaimSettlementDocsDTO>(),
					listRemark.get(currCaseIndex),
					xCase.getAdmissionId(),
					xCase.getGopDate(),
					xCase.getFlag(),
					null,
					xCase.getNotes(),
					null,
					listDiscountType.get(currCaseIndex),
					listAdjustTotalDiscount.get(currCaseIndex),
					listAdjustTotalPayment.get(currCaseIndex),
					listTotalDiscount.get(currCaseIndex),
					listTotalPayment.get(currCaseIndex),
					listPercentageValue.get(currCaseIndex),
					listPercentage.get(currCaseIndex),
					listPpnValue.get(currCaseIndex),
					listPph23Value.get(currCaseIndex),
					listNetDiscount.get(currCaseIndex),
					listDiscountExcludeVAT.get(currCaseIndex),
					xCase.getInvoiceNo(),		
					listAdjustClaimFlag.get(currCaseIndex),
					listAdjustDiscountFlag.get(currCaseIndex),
					listTotalTax.get(currCaseIndex)
				);
				cases.add(newCase);
			}
		}
		
		// Invoice-level adjustment, payment and discount come straight from the request with no
		// null handling, unlike the two tax fields below.
		prevClaimSettlement.setAdjustmentFlag(reqBody.isAdjustmentFlag());
		prevClaimSettlement.setInvoicePayment(reqBody.getInvoicePayment());
		prevClaimSettlement.setInvoiceDiscount(reqBody.getInvoiceDiscount());
		
		// cek untuk revise invoice bila invoice pph23 dan ppn null, maka di set 0
		if (reqBody.getInvoicePph23() != null) {
			prevClaimSettlement.setInvoicePph23(reqBody.getInvoicePph23());
		}else {
			prevClaimSettlement.setInvoicePph23(0.0);
		}
		if (reqBody.getInvoicePpn() != null) {
			prevClaimSettlement.setInvoicePpn(reqBody.getInvoicePpn());
		}else {
			prevClaimSettlement.setInvoicePpn(0.0);
		}					

		// end of cek untuk revise invoice ppn dan pph23
				
		sLog.info("TRG CASE UPDATED : {}", Json.encode(cases));
		
		// Cases returned by neither the request nor the query drop out here, because only queried
		// rows are rebuilt.
		prevClaimSettlement.setCases(cases);
		
	};
	
	@NonBlocking
	public boolean hitBpmReviseInvoice (StatelessFunction.Context inv, PmnClaimSettlementDTO prevClaimSettlement, ReviseInvoiceReqBank reqBank)  throws Exception {
		
		HttpUtil.Request lRequest = new HttpUtil.Request();
		// Uses the fixed default URL when BPM_URL is null; otherwise it appends the path to the
		// configured base.
		lRequest.setUrl(((BPM_URL == null)?"http://bpm-intf.example/pmn-bpmintf/rest/api/submittedReviseHospital":(BPM_URL+"/submittedReviseHospital")));
		sLog.info("----BPM URL---- {}",lRequest.getUrl());
		
		// Ambil data claim settlement (getBPMClaimSettlement)
		Message<?> dbReplyClaim = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CLAIMSETTLEMENT_BY_ID, new JsonObject().put("claimSettlementId", prevClaimSettlement.getClaimSettlementId()));
		BPMOpenCaseClaimSettlementRequestDTO getBPMClaimSettlement = new BPMOpenCaseClaimSettlementRequestDTO();
		// A null or "[]" reply leaves the default-constructed DTO in place, so case matching below
		// works against whatever cases that default holds.
		if (dbReplyClaim.getBodyAsString() != null && !dbReplyClaim.getBodyAsString().equalsIgnoreCase("[]")) {
			getBPMClaimSettlement =  Json.decodeValue(dbReplyClaim.getBodyAsString(), BPMOpenCaseClaimSettlementRequestDTO[].class)[0];
		}
		
		// Ambil HospitalCode (getHospitalCodeLA by hospital ID)
		Message<?> dbReply=DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITALCODELA, new JsonObject().put("hospitalId", prevClaimSettlement.getHospitalId()));
		BPMReviseCaseClaimSettlementRequestDTO getHospitalCodeLA = new BPMReviseCaseClaimSettlementRequestDTO();
		// The same fallback applies to the hospital code lookup; with no row, the payload gets the
		// default DTO's hospitalCodeLA.
		if (dbReply.getBodyAsString() != null && !dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
			getHospitalCodeLA =  Json.decodeValue(dbReply.getBodyAsString(), BPMReviseCaseClaimSettlementRequestDTO[].class)[0];
		}

		// Only cases present both in the revised settlement and in the stored claim record are
		// sent, and a caseId repeated in the stored list is sent once per repeat. Amounts use
		// "%.2f" with the default locale: 1234.5 becomes "1234.50", or "1234,50" where the comma
		// is the decimal separator.
		List<BPMReviseCaseClaimSettlementRequestDTOCase>  cases = new ArrayList<>();
		for (PmnClaimSettlementCasesDTO xCase : prevClaimSettlement.getCases()) {
			for(BPMOpenCaseClaimSettlementCasesRequestDTO dCase : getBPMClaimSettlement.getCases()) {
				if (xCase.getCaseId().equals(dCase.getCaseId())) {
					cases.add(new BPMReviseCaseClaimSettlementRequestDTOCase(xCase.getCaseId(),
												xCase.getPolicyNo(),
												xCase.getPatientName(),
												xCase.getPriorApprovalNo(),
												String.format("%.2f", xCase.getGopAmount()),
												xCase.getAdmissionDate(),
												String.format("%.2f",xCase.getClaimAmount()),
												xCase.getProduct(),
												xCase.getNotes(),
												xCase.getRemark(),
												xCase.getDiscountType(),
												String.format("%.2f",xCase.getAdjustTotalDiscount()),
												String.format("%.2f",xCase.getAdjustTotalPayment()),
												String.format("%.2f",xCase.getTotalDiscount()),  
												String.format("%.2f",xCase.getTotalPayment()),
												String.format("%.2f",xCase.getPercentageValue()),
												String.format("%.2f",xCase.getPercentage()),
												String.format("%.2f",xCase.getPpnValue()),
												String.format("%.2f",xCase.getPph23Value()),
												String.format("%.2f",xCase.getTotalTax()),
												xCase.getAdjustDiscountFlag()
								)	
				);
				}
			}
		}
				
		// The bank comes from the reqBank argument, not from the bank already set on the
		// settlement.
		BPMReviseCaseClaimSettlementRequestDTOBank bank = new BPMReviseCaseClaimSettlementRequestDTOBank(
				reqBank.getId(),
				reqBank.getLaCode(),
				reqBank.getBankCode(),
				reqBank.getBankName(),
				reqBank.getBankAccount(),
				reqBank.getAccountName(),				
				reqBank.getPriority()
		);
		
		// The case count is the settlement's case list size, not the filtered payload size.
		// Example: three settlement cases with two matched send "3" alongside two case entries.
		BPMReviseCaseClaimSettlementRequestDTO getBPMClaimSettlementRequest = new BPMReviseCaseClaimSettlementRequestDTO(
				prevClaimSettlement.getClaimSettlementId(),
				prevClaimSettlement.getInvoiceNo(),
				prevClaimSettlement.getInvoiceDate(),
				String.valueOf(prevClaimSettlement.getCases().size()),
				String.format("%.2f", prevClaimSettlement.getTotalInvoice()),
				prevClaimSettlement.getHospitalId(),
				prevClaimSettlement.getHospitalName(),
				cases,
				prevClaimSettlement.getInvoiceId(),
				getHospitalCodeLA.getHospitalCodeLA(),
				bank
		
		);

		// Encoded once and reused for every attempt and for the saved retry request, so all of
		// them carry identical bodies.
		lRequest.setBody(JsonObject.mapFrom(getBPMClaimSettlementRequest).encode());
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-type", "application/json");
		lRequest.setHeaders(headers);
		sLog.info("---Hit BPM reviseCaseClaimSettlement Request --- body: {}  header: {}",lRequest.getBody(), lRequest.getHeaders());
		
		HttpUtil.Response lResponse = null;

		// Overwritten on each failed attempt, so it holds only the last non-200 reply.
		HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
		
		// Attempts run back to back with no delay between them.
		for (int i = 0; i < 3; i++) {
			lResponse = mHttpUtil.executePost(lRequest);
			
			sLog.info("---Hit BPM reviseCaseClaimSettlement Response--- status : {} , body : {} , headers : {}",lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
			// Only an exact 200 counts as success; any other status, including other 2xx codes,
			// leads to another attempt.
			if (200 == lResponse.getStatus()) {
				return true;
			} else {
				failedHttpRetryResponse.setStatus(lResponse.getStatus());
				failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
				failedHttpRetryResponse.setBody(lResponse.getBody());
				sLog.error("Hit BPM reviseCaseClaimSettlement failed, hit will be retry.");
			}
		}
		
		sLog.error("Hit BPM reviseCaseClaimSettlement has reached maximum retry. Request BPM will be save and retry later.");
		// Reached only after all three attempts failed; it captures the same method, URL, headers
		// and body so the post can be replayed later.
		HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST,lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());
		
		// Flash Notification
		DocumentFlashNotification flashNotif = new DocumentFlashNotification();
        RecipientFlashNotification flashNotifRecipient = new RecipientFlashNotification();
        List<String> hospitals = new ArrayList<>();
        // The notification goes to the hospital identified by the looked-up hospitalCodeLA, which
        // stays at its default when that lookup returned no row.
        hospitals.add(getBPMClaimSettlementRequest.getHospitalCode());
        flashNotifRecipient.setHospitalsID(hospitals);
        flashNotif.setRecipient(flashNotifRecipient);
        
        MetadataFlashNotification flashNotifMetadata = new MetadataFlashNotification();
        flashNotifMetadata.setInvoiceId(getBPMClaimSettlementRequest.getInvoiceId());
        flashNotifMetadata.setInvoiceNo(getBPMClaimSettlementRequest.getInvoiceNo());
        flashNotifMetadata.setMessageType("Text");
        flashNotif.setMetadata(flashNotifMetadata);
        
        ReferenceFlashNotification flashNotifReference = new ReferenceFlashNotification();
        flashNotifReference.setTypeEventAdmission("event-invoice-process");
        flashNotifReference.setIdPmnCase(getBPMClaimSettlementRequest.getClaimSettlementId());
        flashNotif.setReference(flashNotifReference);
        
        flashNotif.setMessage(String.format("Revisi Tagihan No Invoice %s dengan Invoice ID %s sudah berhasil terkirim dan saat ini sedang dalam antrian untuk di proses", getBPMClaimSettlementRequest.getInvoiceNo(),
        		getBPMClaimSettlementRequest.getInvoiceId()));
        // The summary is the message cut to its first 50 characters when it is at least 50 long;
        // this formatted message always passes that length, so the summary is its opening 50
        // characters.
        if(flashNotif.getMessage() != "" && flashNotif.getMessage().length() >= 50) {
        	flashNotif.setSummary(flashNotif.getMessage().substring(0, 50));
        }else {
        	flashNotif.setSummary(flashNotif.getMessage());
        }
        flashNotif.setSubject("Invoice Process");
		
		// save retryHTTP in Entity: PmnHttpRetry
		HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse, flashNotif);
        sLog.info("Save retry hit bpm with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry", httpRetry.getId(), httpRetry);
        // False tells the caller the revision was not accepted now and is queued as a stored retry
        // record.
        return false;
	};
}
