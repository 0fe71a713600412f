/*
 * Status, headers and body of one attempt, mutable through setters.
 */
package id.co.galnotia.pmn.model.httpretry;

import java.util.Map;

/**
 * The answer of one failed attempt of an HTTP call.
 */
public class HttpRetryResponse {
	/**
	 * A primitive int, so the no-argument constructor leaves status at 0, not null.
	 */
	private int status;
	private Map<String, String> headers;
	private String body;

	public HttpRetryResponse() {
	}

	/**
	 * Keeps the given headers map itself without copying it.
	 */
	public HttpRetryResponse(int status, Map<String, String> headers, String body) {
		this.status = status;
		this.headers = headers;
		this.body = body;
	}

	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public Map<String, String> getHeaders() { return headers; }
	public void setHeaders(Map<String, String> headers) { this.headers = headers; }
	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }
}
