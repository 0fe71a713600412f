/*
 * A mutable bean holding the method, URL, headers and body of a request so that all of it can be
 * replayed together.
 */
package id.co.galnotia.pmn.model.httpretry;

import java.util.Map;

/**
 * The HTTP request of a failed call, kept so it can be sent again.
 */
public class HttpRetryRequest {
	private HttpRetryRequestMethod method;
	private String url;
	private Map<String, String> headers;
	private String body;

	/**
	 * The no-argument form leaves every field null until the setters run.
	 */
	public HttpRetryRequest() {
	}

	/**
	 * Keeps the caller's headers map itself, not a copy, so later changes to that map show up
	 * here.
	 */
	public HttpRetryRequest(HttpRetryRequestMethod method, String url, Map<String, String> headers, String body) {
		this.method = method;
		this.url = url;
		this.headers = headers;
		this.body = body;
	}

	public HttpRetryRequestMethod getMethod() { return method; }
	public void setMethod(HttpRetryRequestMethod method) { this.method = method; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public Map<String, String> getHeaders() { return headers; }
	public void setHeaders(Map<String, String> headers) { this.headers = headers; }
	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }
}
