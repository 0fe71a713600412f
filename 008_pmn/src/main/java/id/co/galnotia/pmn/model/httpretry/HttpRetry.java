/*
 * Records an HTTP call that failed and may be retried, together with the notification to use once
 * it succeeds. The constructor sets the whole starting state: an id of "PmnHttpRetry::" plus a
 * random UUID, one send attempt, not yet successful, flagged to send, and a failure history
 * holding only the given response. There are no setters. getFailedResponseHistories returns the
 * list itself, so a caller that adds to it changes this object.
 */
package id.co.galnotia.pmn.model.httpretry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.model.notification.DocumentFlashNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unknown JSON properties are skipped on deserialization, so stored records with extra keys still
 * map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpRetry {

	public static final String TYPE_ENTITY = "PmnHttpRetry";
	public static final String PREFIX_ENTITY_ID = "PmnHttpRetry::";
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";

	private String id;
	/**
	 * Every instance gets TYPE_ENTITY here, and no setter can change it.
	 */
	private String entityType = TYPE_ENTITY;
	private String lastSendDate;
	private int sendAttempts;
	private boolean isSendSuccess;
	private boolean flagNeedToSend;
	private HttpRetryRequest request;
	private List<HttpRetryResponse> failedResponseHistories;
	private DocumentFlashNotification successNotification;

	public HttpRetry(String lastSendDate, HttpRetryRequest request,
					 HttpRetryResponse failedResponse,
					 DocumentFlashNotification successNotification) {
		UUID uuid = UUID.randomUUID();
		this.id = PREFIX_ENTITY_ID + uuid.toString();
		this.lastSendDate = lastSendDate;
		// Starts at 1, matching the single failed response placed in the history below.
		this.sendAttempts = 1;
		this.isSendSuccess = false;
		this.flagNeedToSend = true;
		this.request = request;
		this.failedResponseHistories = new ArrayList<>();
		// A null failedResponse is still added, which gives a one-element list holding null.
		this.failedResponseHistories.add(failedResponse);
		this.successNotification = successNotification;
	}

	public String getId() {
		return id;
	}

	public String getEntityType() {
		return entityType;
	}

	public String getLastSendDate() {
		return lastSendDate;
	}

	public int getSendAttempts() {
		return sendAttempts;
	}

	/**
	 * From this getter name Jackson derives the JSON property isSendSuccess.
	 */
	public boolean getIsSendSuccess() {
		return isSendSuccess;
	}

	public boolean getFlagNeedToSend() {
		return flagNeedToSend;
	}

	public HttpRetryRequest getRequest() {
		return request;
	}

	public List<HttpRetryResponse> getFailedResponseHistories() {
		return failedResponseHistories;
	}

	public DocumentFlashNotification getSuccessNotification() {
		return successNotification;
	}
}
