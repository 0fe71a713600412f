package id.co.galnotia.pmn.doc.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.doc.constant.DocumentConstant;
import id.co.galnotia.pmn.doc.constant.QueryConstant;
import id.co.galnotia.pmn.doc.operation.DocumentEventListenerOperation;
import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.MessageNotificationEvent;
import id.co.galnotia.pmn.model.NotificationRequestEventPortal;
import id.co.galnotia.pmn.model.TypeMessageNotification;
import id.co.galnotia.pmn.model.UserModelSession;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMReviseCaseClaimSettlemnetRequest;
import id.co.galnotia.pmn.model.document.DocumentReference;
import id.co.galnotia.pmn.model.document.PmnDocument;
import id.co.galnotia.pmn.model.mail.MailRequest;
import id.co.galnotia.pmn.model.mail.MailRequestContent;
import id.co.galnotia.pmn.model.pmncase.GetCaseInformationID;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListenerService {

	private Logger log = LoggerFactory.getLogger(DocumentEventListenerOperation.class);
	ParseContext ctx = JsonPath.using(cfg);
	private static String BPM_URL = System.getenv("BPM_URL");
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();

	@NonBlocking
	private String updateClaimSettlement(StatelessFunction.Context inv, DocumentReference req) throws Exception {

		log.info("---received update claim settlement--- id: {}", req.getClaimSettlementId());

		JsonObject payload = new JsonObject();
		String currentDate = TimeUtil.getCurrentTime8601();
		long modifiedAt = TimeUtil.getTimeNowMilis();
		JsonArray caseHistory = new JsonArray()
				.add(new JsonObject().put("status", req.getStatus()).put("date", currentDate));

		payload.put("modifiedAt", modifiedAt);
		payload.put("caseHistory", caseHistory);
		payload.put("status", req.getStatus());

		// The type is matched case-insensitively against slots 0 to 5 of
		// EVENT_CLAIM_SETTLEMENT_PRUHUB. A type that matches none of them still updates
		// modifiedAt, caseHistory and status, with no branch-specific fields.
		if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[0])) {

			log.info("---claim settlement approved---");

			payload.put("invoiceApproveDate", TimeUtil.getTimeNowMilis());

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[1])) {

			log.info("---claim settlement declined---");
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

			// The linked cases are disabled before the settlement itself is updated. If
			// disableCase throws, the settlement keeps its old status.
			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[2])) {

			log.info("---claim settlement revised---");
			// Encoding and then decoding turns the untyped data into a
			// BPMReviseCaseClaimSettlemnetRequest. Fields that are missing from data are left
			// unset on the request.
			BPMReviseCaseClaimSettlemnetRequest requestRevisi = Json.decodeValue(Json.encode(req.getData()),
					BPMReviseCaseClaimSettlemnetRequest.class);
			this.revisiClaimSettlement(inv, requestRevisi);
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[3])) {

			log.info("---claim settlement terminated---");

			// Terminated releases the linked cases like declined does, but records no message.
			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[4])) {

			log.info("---claim settlement paid---");
			payload.put("paymentDate", req.getPaymentDate());
			// billingStatementInvoice is uniqueId
			payload.put("billingStatementInvoice", req.getUniqueId());

		} else if (req.getType().equalsIgnoreCase(DocumentConstant.EVENT_CLAIM_SETTLEMENT_PRUHUB[5])) {

			log.info("---claim settlement not paid---");
			payload.put("messages", new JsonArray()
					.add(new JsonObject().put("message", req.getMessage()).put("timestamp", currentDate)));

			this.disableCase(inv, req.getClaimSettlementId());
			payload.put("invoiceIsUsed", false);

		}

		log.info("---updating claim settlement : {}", payload);
		Message<?> replyUpdate = DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnClaimSettlement", req.getClaimSettlementId(),
				payload);
		log.info("---finished claim settlement id: {} || payload: {}", req.getClaimSettlementId(), payload);

		return replyUpdate.getBodyAsString();

	}
	
	// sets "invoiceIsUsed" to false on every case linked to the given claim settlement
	@NonBlocking
	private void disableCase(StatelessFunction.Context inv, String csId) throws Exception {

		log.info("---finding caseId with csId : {} ---", csId);
		Message<?> queryCaseId = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CASE_ID_BY_CS_ID, new JsonObject().put("csId", csId));

		log.info("---caseId found : {} ---", queryCaseId.getBodyAsString());

		// Only the first query row is read, and its caseId is read as an array of ids.
		String[] caseId = ctx.parse(queryCaseId.getBodyAsString()).read("$[0].caseId", String[].class);

		// Cases are updated one at a time with no rollback. A failure partway through leaves the
		// earlier cases already set to false.
		for (String updatedCaseId : caseId) {

			log.info("-- updating caseId : {} --", updatedCaseId);
			DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnCase", updatedCaseId, new JsonObject().put("invoiceIsUsed", false));
		}
	}

	@NonBlocking
	public HttpUtil.Response hitBpmDailyBilling(StatelessFunction.Context inv, String caseId, String uniqueId, double totalBilling, String billingDate, long timestamp) throws Exception {

		HttpUtil.Request bpmRequest = new HttpUtil.Request();
		// The fallback URL is used only when BPM_URL is unset. Otherwise "/dailyBilling" is
		// appended, so BPM_URL must be a base path without a trailing slash.
		bpmRequest.setUrl(BPM_URL == null ? "http://203.0.113.10/pmn-bpmintf/rest/api/dailyBilling" : BPM_URL + "/dailyBilling");
		log.info("----BPM URL---- {}", bpmRequest.getUrl());
		// GET PRIOR APPROVAL NO AND ADMISSION ID
		Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PRIORAPPROVALNO_ADMISSIONID_CLAIMNUMBER,
				new JsonObject().put("caseId", caseId));
		GetCaseInformationID[] getCaseInformationIDs = Json.decodeValue(dbReply.getBodyAsString(), GetCaseInformationID[].class);
		// Only the first matching row is used. An empty query result throws
		// ArrayIndexOutOfBoundsException here.
		GetCaseInformationID getCaseInformationID = getCaseInformationIDs[0];

		JsonObject reqBody = new JsonObject()
				.put("caseId", caseId)
				.put("priorApprovalNo", getCaseInformationID.getPriorApprovalNo())
				.put("admissionId", getCaseInformationID.getAdmissionId())
				.put("data", new JsonObject()
						.put("uniqueId", uniqueId)
						.put("totalBilling", totalBilling)
						.put("billingDate", billingDate)
						.put("timestamp", timestamp));

		bpmRequest.setBody(Json.encode(reqBody));

		Map<String, String> headers = new HashMap<>();
		headers.put("Content-type", "application/json");
		bpmRequest.setHeaders(headers);

		log.info("-HITBPM Daily Billing Request Header- : {}, Body- : {}, Class- : {}", bpmRequest.getHeaders(),
				bpmRequest.getBody(), bpmRequest.getClass());

		HttpUtil.Response bpmResponse = mHttpUtil.executePost(bpmRequest);
		log.info("--HITBPM Daily Billing REPLY INFO-- Header- : {}, Body- : {}, Status- : {}",
				bpmResponse.getHeaders(), bpmResponse.getBody(), bpmResponse.getStatus());

		if (log.isDebugEnabled() && bpmResponse != null) {

			log.debug("dataSubmission result={}", bpmResponse.getBody());
		}

		return bpmResponse;
	}

	@NonBlocking
	public void hitSelfGenerated(StatelessFunction.Context inv, String caseId) throws DataNotFound {

		PmnDocument request = new PmnDocument();
		// Unused identifiers are sent as empty strings rather than null. The document type comes
		// from slot 2 of DOCREQ_TYPE_TOPUP_LOG.
		request.setAdmissionId("");
		request.setBpmId("");
		request.setCaseId(caseId);
		request.setData(new JsonObject());
		request.setPriorApprovalNo("");
		request.setType(DocumentConstant.DOCREQ_TYPE_TOPUP_LOG[2]);

		// The reply status is only logged. A failed generation does not throw from this method.
		Message<?> reply = DataEntityHelperPrutopia.invokeEntity(inv, "pmnDocumentGenerate", new JsonObject(Json.encode(request)));
		log.info("Reply hit doc interface generate blank topup log - status : {} ,bodyResponse : {} ,bodyRequest : {}",
				reply.getStatus(), reply.getBodyAsString(), Json.encode(request));
	}

	@NonBlocking
	public void hitEmailService(StatelessFunction.Context inv, String caseId, String typeMailDocument, String typeMail, String message)
			throws Exception {

		log.info("--- Start send job mail");
		try {

			// typeMail selects the query and is matched case-insensitively. Any exception in a
			// branch is caught and logged below, so callers never see a failure despite the throws
			// clause.
			if ("PmnHnwi".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PASIEN_INFORMATION_HNWI,
						new JsonObject().put("caseId", caseId));

				// Unlike the other branches, this one neither checks the receiver nor applies the
				// message text.
				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});
				// Only the first row is tagged with type and typeMail, but the whole list is sent.
				// An empty query result throws IndexOutOfBoundsException, and the generic catch
				// then logs it.
				request.get(0).setType(typeMailDocument);
				request.get(0).setTypeMail(typeMail);

				Message<?> initNotification = inv.newMessage("pmnSendEmail");
				initNotification.setBodyAsString(Json.encode(request));

				inv.invoke(initNotification);
				log.info("hit mail result status : {} ,responseBody : {} ,body : {}", initNotification.getStatus(),
						initNotification.getBodyAsString(), Json.encode(request.get(0)));

			} else if ("PmnDecissionHospital".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_DECISSION,
						new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});

				// When message is null, any contents loaded from the query are kept as they are.
				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				// If the receiver is null or empty, only an error is logged and no mail is sent.
				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for pruhub decission null or empty with result Db : {}",
							Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}

			} else if ("pmnPulseScanQR".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_PULSE, new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(), new TypeReference<List<MailRequest>>() {
				});

				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for pulse decission null or empty with result Db : {}", Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}

			} else if ("PmnDocument".equalsIgnoreCase(typeMail)) {

				Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_INFORMATION_PATIENT_DOCUMENT,
						new JsonObject().put("caseId", caseId));

				List<MailRequest> request = Json.decodeValue(replyDb.getBodyAsString(),
						new TypeReference<List<MailRequest>>() {
						});

				if (null != message) {
					List<MailRequestContent> contents = new ArrayList<>();
					MailRequestContent content = new MailRequestContent();
					content.setItems(message);
					contents.add(content);
					request.get(0).setContents(contents);
				}

				if (null == request.get(0).getReceiver() || "".equalsIgnoreCase(request.get(0).getReceiver())) {

					log.error("Receiver email for document is null or empty with result Db : {}", Json.encode(request));

				} else {

					request.get(0).setType(typeMailDocument);
					request.get(0).setTypeMail(typeMail);

					Message<?> initNotification = inv.newMessage("pmnSendEmail");
					initNotification.setBodyAsString(Json.encode(request));

					inv.invoke(initNotification);
				}
			} else {
				log.error("--- No type mail found");
			}

		} catch (TimeoutException e) {

			log.error("time out pmn mail", e);

		} catch (Exception e) {

			log.error("-- Error hit pmn mail service with caseid : " + caseId + " typeMail : " + typeMailDocument
					+ " message : " + message, e);
		}
	}
	
	@NonBlocking
	public void hitDirectEmailService(StatelessFunction.Context inv, String receiver, String subject, String message)
			throws Exception {

		log.info("--- Start send job mail");
		try {

			// A null or empty receiver sends nothing. Any failure after this check is logged and
			// swallowed.
			if (null == receiver || "".equalsIgnoreCase(receiver)) {

				log.error("Receiver email is null or empty.");

			} else {

				List<MailRequestContent> contents = new ArrayList<>();
				MailRequestContent content = new MailRequestContent();
				content.setItems(message);
				contents.add(content);
				MailRequest mailRequest = new MailRequest();
				mailRequest.setTypeMail("PmnDirectMessage");
				mailRequest.setReceiver(receiver);
				mailRequest.setSubject(subject);
				mailRequest.setContents(contents);
				
				// pmnSendEmail takes a list body in every caller, so the single request is wrapped
				// in a list.
				List<MailRequest> mailRequests = new ArrayList<>();
				mailRequests.add(mailRequest);

				Message<?> initNotification = inv.newMessage("pmnSendEmail");
				initNotification.setBodyAsString(Json.encode(mailRequests));

				inv.invoke(initNotification);
			}
		} catch (Exception e) {

			log.error("-- Error hit pmn direct mail service with subject : " + subject
					+ " message : " + message, e);
		}
	}
	
	@NonBlocking
	public void hitNotificationService(StatelessFunction.Context inv, String hospitalId, String message, String subject) throws Exception {

		log.info("-- Start process hit notification");

		// Only null is rejected here. An empty hospitalId still runs the query.
		if (null == hospitalId) {

			log.info("-- Hospital id Null retrun from method notification");
			return;
		}

		Message<?> replyDb = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SESSION_INFORMATION,
				new JsonObject().put("hospitalId", hospitalId));

		List<UserModelSession> listUser = Json.decodeValue(replyDb.getBodyAsString(),
				new TypeReference<List<UserModelSession>>() {
				});

		for (UserModelSession user : listUser) {

			// Users with no session ids are skipped, and only logged.
			if (null == user.getSessionId() || user.getSessionId().isEmpty()) {

				log.info("-- Next user with data now : {}", Json.encode(user));

			} else {

				// One request object is reused for every session. This works because each
				// iteration encodes it before the next one sets a new sessionId.
				NotificationRequestEventPortal request = new NotificationRequestEventPortal();
				MessageNotificationEvent messageRequest = new MessageNotificationEvent();

				for (String session : user.getSessionId()) {

					messageRequest.setMessage(message);
					messageRequest.setTitle(subject);

					request.setSessionId(session);
					request.setType(TypeMessageNotification.DIRECT);
					request.setMessageBody(messageRequest);

					Message<?> initNotification = inv.newMessage("pmnNotifPush");
					initNotification.setBodyAsString(Json.encode(request));

					// One push is sent per session. The reply is only logged, so a failed push
					// does not stop the rest.
					Message<?> invNotification = inv.invoke(initNotification);
					log.info("-- Reply notification : {} ,body : {}", invNotification.getBodyAsString(), Json.encode(user));
				}
			}
		}
	}
}
