/*
 * Serves three top-up log operations through TopupLogService: creating a log document, listing
 * top-up documents and fetching one top-up's detail. Creation stores the document first. Then,
 * only when the document's flag is false and it carries data, it notifies BPM through the service.
 * The stored result is returned whether or not that notification succeeds, and the status tells
 * the two cases apart. An unrecognised operation and any unexpected exception both produce
 * SERVER_ERROR, while a CustomException passes its own status through.
 */
package id.co.galnotia.pmn.casemonitoring.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.casemonitoring.constant.SecurityConstant;
import id.co.galnotia.pmn.casemonitoring.service.TopupLogService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.document.topup.log.DocumentDetailTopUpRequest;
import id.co.galnotia.pmn.model.document.topup.log.DocumentTopupLog;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopupLogOperation extends StatelessMessageHandler {

	public TopupLogOperation() {
		super(true);
	}

	private Logger log = LoggerFactory.getLogger(TopupLogOperation.class);
	private static final long serialVersionUID = 1L;
	/**
	 * One service instance per handler, reused across calls for every operation below.
	 */
	TopupLogService topupLogService = new TopupLogService();

	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context ctx) {
		Message<?> reply = source.reply();
		process(reply, source, ctx);
		return reply;
	}

	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context ctx) {
		log.info("--Hit process topup log with opertion : {} payload : {}" ,
				source.getOperation(), source.getBodyAsString());
		

		String operation = source.getOperation();

		try {
			// The create operation name is matched case-sensitively, while the two names checked
			// below ignore case.
			if (operation.equals("pmnCreateTopupLog")) {
				DocumentTopupLog reqDocument = new DocumentTopupLog();
				reqDocument = Json.decodeValue(source.getBodyAsString(), DocumentTopupLog.class);

				// Decided from the request before the create call. For example, flag false with
				// data present gives true; flag true gives false whatever the data; and a null
				// data value gives false.
				boolean hitBPM = (!reqDocument.getFlag() && reqDocument.getData() != null) ? true : false;

				// The log is stored before BPM is contacted, so a failed BPM call does not undo
				// it, and this stored result is sent back in every branch below.
				String response = topupLogService.createDocumentTopupLog(ctx, reqDocument);
				if (hitBPM) {
					//hit to BPM
					if (topupLogService.hitBpmtopupLog(ctx, reqDocument)) {
						// Sucess hit
						ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);
					} else {
						// BPM_UNREACHABLE replaces the success status, while the body still
						// carries the create result.
						ResponseUtil.set(reply, response, CustomStatus.BPM_UNREACHABLE, languageCode);
					}
				} else {
					ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);
				}

			} else if (operation.equalsIgnoreCase("pmnDocumentListTopUp")) {
				String response = topupLogService.getDocumentListTopUp(ctx);
				// The list and detail branches also report SUCCESS_CREATE as their status.
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);

			} else if (operation.equalsIgnoreCase("pmnRequestTopupLogDetail")) {
				DocumentDetailTopUpRequest request = Json.decodeValue(source.getBodyAsString(),
						DocumentDetailTopUpRequest.class);
				String response = topupLogService.findTopUpDetail(ctx, request);
				ResponseUtil.set(reply, response, GeneralStatus.SUCCESS_CREATE, languageCode);
			} else {
				// An unmatched operation gets a SERVER_ERROR reply with no body rather than an
				// unset reply.
				log.error("Operation unknow for topup log with - operation: {}, request: {}", operation.toString(),
						source.getBodyAsString());
				ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
			}

		} catch (CustomException ex) {
			log.error("ERROR LOG : ", ex);
			ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
		} catch (Exception e) {
			// The raw request body is appended to the log message so the failing payload can be
			// traced.
			log.error("Error operation topup log exception with - request" + source.getBodyAsString(), e);
			ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
		}
	}
	
	@Override
	public void setAllowedOperation(List<String> permissions) {
		// Each permission equal to the case-monitoring permission appends its operation list to
		// the inherited allowedOperations; all other permissions add nothing.
		for (String permission : permissions) {
			String[] grantedOperations = null;
			if (SecurityConstant.CASEMONITORING_CASEMONITORING.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.CASEMONITORING_CASEMONITORING.getOperations();
				Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}

}
