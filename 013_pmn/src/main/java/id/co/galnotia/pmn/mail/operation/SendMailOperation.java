/*
 * Handles pmnSendEmail by decoding the message body as a JSON array of mail requests and storing
 * one mail record per request in the PRUTOPIA bucket. For each request it chooses the sender,
 * receiver, subject and body by its typeMail. HNWI mails read their addresses from a stored
 * config, and the other types take them from the request. A failure in one request is logged and
 * flagged without stopping the others, and the reply status reports whether any request failed.
 */
package id.co.galnotia.pmn.mail.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.sun.mail.util.SocketConnectException;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.mail.constant.ApplicationConstant;
import id.co.galnotia.pmn.mail.constant.QueryConstant;
import id.co.galnotia.pmn.mail.constant.SecurityConstant;
import id.co.galnotia.pmn.mail.service.MailBodyService;
import id.co.galnotia.pmn.mail.service.MailService;
import id.co.galnotia.pmn.model.mail.MailConfig;
import id.co.galnotia.pmn.model.mail.MailData;
import id.co.galnotia.pmn.model.mail.MailRequest;
import id.co.galnotia.pmn.model.mail.MailRequestContent;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TextUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMailOperation extends StatelessMessageHandler {
	
	private static final long serialVersionUID = 1L;

	private Logger log = LoggerFactory.getLogger(SendMailOperation.class);

	MailService mail = new MailService();
	/**
	 * Builds the subjects and bodies for HNWI, hospital decision and pulse mails.
	 */
	MailBodyService mailBody = new MailBodyService();

	public SendMailOperation() {
		super(false);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void process(Message<?> reply, Message<?> source, StatelessFunction.Context inv) {
		log.info("-- Request hit mail service - operation: {} ,bodyRequest: {}", source.getOperation(), source.getBodyAsString());
		String operation = source.getOperation();

		try {
			if(operation.equals(ApplicationConstant.OP_MAIL_JOB)){

				// The body must be a JSON array. An empty array skips the loop and reports
				// SUCCESS.
				List<MailRequest> listRequest = Json.decodeValue(source.getBodyAsString(), new TypeReference<List<MailRequest>>(){});
				// This is set when any request throws, and later requests are still processed.
				boolean failed = false;

				for (MailRequest request : listRequest) {
					try {
						log.info("receive request mail : {}" , Json.encode(request));
						if (ApplicationConstant.TYPE_MAIL_HNWI.equalsIgnoreCase(request.getTypeMail())) {
							MailConfig config = null;
							try {
								// The request's own casing is kept, so typeMail "pmnhnwi" looks up
								// "PmnMail::Config::pmnhnwi".
								String metaIdConfig = ApplicationConstant.PREFIX_MAIL_CONFIG + request.getTypeMail();
								Message<?> dataCOnfig = DataEntityHelperPrutopia.queryEntity(inv,
										QueryConstant.GET_CONFIG,
										new JsonObject().put("metaId", metaIdConfig));
								
								List<MailConfig> configs = Json.decodeValue(dataCOnfig.getBodyAsString(), new TypeReference<List<MailConfig>>(){});
								// Only the first config is used. An empty result throws
								// IndexOutOfBoundsException, which the inner catches do not
								// handle, so the request is counted as failed.
								config = configs.get(0);
							} catch(SocketConnectException e) {
								log.error("Error socket timeout when get hnwi mail config.", e);
							} catch(TimeoutException e) {
								log.error("Error timeout exception when get hnwi mail config.", e);
							}
							
							
							if(config != null) {
								String subject = mailBody.createSubjectHnwi(request.getType(), request.getPolicyNo(), request.getName());
								log.info("subject mail hnwi : {}", TextUtil.removeScriptTags(subject));
								String dob = "";
								if(request.getDob() != null) {
									log.info("dob in request data: {}", request.getDob());
									// The dob is converted to ddMMyyyy text; without a dob, an
									// empty value goes into the body.
									dob = TimeUtil.toStringddMMyyyy(TimeUtil.fromSimpleTime(request.getDob()));
									log.info("dob in ddMMyyyy format: {}", dob);
								}
								String body = mailBody.createBodyMailHnwi(request.getPolicyNo(),request.getType(), request.getName(), 
										dob, request.getHospital(),
										request.getAdmissionDate(), request.getAdmissionId(), request.getPlan(), request.getNursingFlag());
								
								log.info("body maill hnwi : {}", TextUtil.removeScriptTags(body));
								// For HNWI mails, the sender and receiver come from the stored
								// config and never from the request.
								saveMail(inv, request, config.getSender(), config.getReceiver(), subject, body);
							} else {
								log.error("Config is null.");
							}
						} else if (ApplicationConstant.TYPE_MAIL_DECISION_PRUHUB.equalsIgnoreCase(request.getTypeMail())) { //Type Mail Decission Pruhub
							String subject = mailBody.createSubjectDecissionPruhub(request.getType(), request.getPolicyNo(), request.getName());
							// The contents must have a first element that is a MailRequestContent;
							// otherwise the cast or the index throws and the request is counted as
							// failed.
							String body = mailBody.createBodyMailDecissionPruhub(request.getType(), request.getPolicyNo(), request.getName(), 
									request.getAdmissionId(), request.getNursingFlag(), ((MailRequestContent) request.getContents().get(0)).getItems());
							// This falls back to DEFAULT_MAIL when the sender is null or empty.
							String sender = (null != request.getSender() && !"".contentEquals(request.getSender())) ? request.getSender() : ApplicationConstant.DEFAULT_MAIL;

								//Validated Receiver
							if (null != request.getReceiver() && !"".equalsIgnoreCase(request.getReceiver())) {
								saveMail(inv, request, sender, request.getReceiver(), subject, body);
							} else {
								log.error("-- Error no receiver found");
							}
						} else if (ApplicationConstant.TYPE_MAIL_PULSE.equalsIgnoreCase(request.getTypeMail())) { //Type Pulse Scan QR
							String subject = mailBody.createSubjectPulse(request.getType(), request.getPolicyNo(), request.getName());
							String body = mailBody.createBodyMailPulse(request.getType(), request.getPolicyNo(), request.getName(), 
									request.getAdmissionId(), request.getNursingFlag(), ((MailRequestContent) request.getContents().get(0)).getItems());
							String sender = (null != request.getSender() && !"".contentEquals(request.getSender())) ? request.getSender() : ApplicationConstant.DEFAULT_MAIL;

								//Validated Receiver
							if (null != request.getReceiver() && !"".equalsIgnoreCase(request.getReceiver())) {
								saveMail(inv, request, sender, request.getReceiver(), subject, body);
							} else {
								log.error("-- Error no receiver found");
							}
						} else if (ApplicationConstant.TYPE_MAIL_DOCUMENT.equalsIgnoreCase(request.getTypeMail())) { //Type Mail Document
							// Document mails use the request's type as the subject and the first
							// content's items, unchanged, as the body.
							String subject = request.getType();
							String body = ((MailRequestContent) request.getContents().get(0)).getItems();
							String sender = (null != request.getSender() && !"".contentEquals(request.getSender())) ? request.getSender() : ApplicationConstant.DEFAULT_MAIL;

								//Validated Receiver
							if (null != request.getReceiver() && !"".equalsIgnoreCase(request.getReceiver())) {
								saveMail(inv, request, sender, request.getReceiver(), subject, body);
							} else {
								log.error("-- Error no receiver found");
							}
						} 
						// Mail Direct Message
						else if(ApplicationConstant.TYPE_MAIL.equalsIgnoreCase(request.getTypeMail())){
							log.info("email type is {}", ApplicationConstant.TYPE_MAIL);
							
							// get sender data
							String sender = request.getSender();
							if(request.getSender() == null|| "".contentEquals(request.getSender())) {
								log.info("sender email is null or empty, set sender to default: {}", ApplicationConstant.DEFAULT_MAIL);
								sender = ApplicationConstant.DEFAULT_MAIL;
							}
							
							// Unlike the other types, direct messages take the subject from the
							// request and do not check the receiver.
							saveMail(inv, request, sender, request.getReceiver(), request.getSubject(), ((MailRequestContent) request.getContents().get(0)).getItems());
						}
						else {
							// An unrecognised typeMail is logged and skipped without marking
							// failure.
							log.error("-- Error no type mail found body request : " + source.getBodyAsString());
						}
					} catch(Exception e){
						failed = true;
						log.error("Error operation mail service exception with - mail request: " + Json.encode(request), e);
					}
				}

				// For example, with three requests where the second throws, the first and third
				// are still saved and the reply gets SERVER_ERROR.
				ResponseUtil.set(reply, null, failed ? GeneralStatus.SERVER_ERROR : GeneralStatus.SUCCESS, languageCode);

			} else {
				log.error("Operation unknow for mail job with - operation: {}, request: {}", operation.toString(), source.getBodyAsString());
			}
		} catch (Exception e) {
			log.error("Error operation mail service exception with - request" + source.getBodyAsString(), e);
		}
	}
	
	@Override
	public Message<?> process(Message<?> source, StatelessFunction.Context inv) {
		// Creates the reply from the source and lets the other overload fill it.
		Message<?> reply = source.reply();
		this.process(reply, source, inv);
		return reply;
	}

	@Override
	public void setAllowedOperation(List<String> permissions) {
		for(String permission : permissions) {
			String[] grantedOperations = null;
			
			if(SecurityConstant.MAILJOB_MAILJOB.getPermission().equals(permission)) {
				grantedOperations = SecurityConstant.MAILJOB_MAILJOB.getOperations();
				if(grantedOperations != null) Collections.addAll(allowedOperations, grantedOperations);
			}
		}
	}
	
	@NonBlocking
	public Message<?> saveMail(StatelessFunction.Context inv, MailRequest mailRequest, String sender, String receiver, String subject, String body) {
		String uuid = UUID.randomUUID().toString();
		String id = ApplicationConstant.PREFIX_MAIL + uuid;

		log.info("Save mail with id : {}", id);

		// The case id, admission id, typeMail and type come from the request, and the timestamp is
		// the time of saving.
		MailData mailData = new MailData(id, mailRequest.getCaseId(), mailRequest.getAdmissionId(), 
				mailRequest.getTypeMail(), mailRequest.getType(), sender, receiver, 
				subject,  body, TimeUtil.getCurrentTimeStamp());

		return DataEntityHelperPrutopia.createEntity(inv,
				ApplicationConstant.BUCKET_PRUTOPIA, 
				ApplicationConstant.PMN_MAIL, id, mailData);

	}

}
