/*
 * Wraps Apache HttpClient behind two lazily built singletons, one for each getInstance flag value,
 * each with 30-second connect and socket timeouts. Callers fill a Request with a URL, headers and
 * a body. executePost or executeGet then checks the URL, copies the headers, runs the call, and
 * copies the status, body and headers into a Response.
 */
package id.co.galnotia.pmn.util;

import java.io.IOException;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.util.EntityUtils;

/**
 * Sends JSON requests. Any HTTP status comes back as a Response; a transport failure or a URL that is not
 * absolute throws. getInstance(true) gives the client for third-party HTTPS services, which checks their
 * certificates and host names against the default trust store.
 */
public class HttpUtil {

	private static final int TIMEOUT_MILLIS = 30000;
	/**
	 * Both singletons are created on first request under the class lock and reused after that.
	 */
	private static HttpUtil instance;
	private static HttpUtil lenientInstance;

	private final CloseableHttpClient client;

	private HttpUtil(boolean lenient) {
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT_MILLIS)
				.setSocketTimeout(TIMEOUT_MILLIS).build();
		if (lenient) {
			try {
				client = HttpClients.custom().setDefaultRequestConfig(config)
						.setSSLContext(new SSLContextBuilder().build())
						.setSSLHostnameVerifier(new DefaultHostnameVerifier()).build();
			} catch (GeneralSecurityException e) {
				// A checked failure while building the SSL context becomes an unchecked
				// IllegalStateException at the first getInstance(true).
				throw new IllegalStateException(e);
			}
		} else {
			client = HttpClients.custom().setDefaultRequestConfig(config).build();
		}
	}

	public static synchronized HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil(false);
		}
		return instance;
	}

	public static synchronized HttpUtil getInstance(boolean lenient) {
		// With false, the call shares the default client; re-entering the synchronized method
		// works because the same class lock is already held.
		if (!lenient) {
			return getInstance();
		}
		if (lenientInstance == null) {
			lenientInstance = new HttpUtil(true);
		}
		return lenientInstance;
	}

	public Response executePost(Request request) throws IOException {
		HttpPost post = new HttpPost(absolute(request.getUrl()));
		// A null body is sent as an empty UTF-8 entity.
		post.setEntity(new StringEntity(request.getBody() == null ? "" : request.getBody(), "UTF-8"));
		return execute(post, request);
	}

	public Response executeGet(Request request) throws IOException {
		return execute(new HttpGet(absolute(request.getUrl())), request);
	}

	private static URI absolute(String url) throws IOException {
		URI uri = url == null ? null : URI.create(url);
		if (uri == null || !uri.isAbsolute()) {
			throw new IOException("not an absolute URL: " + url);
		}
		return uri;
	}

	private Response execute(HttpRequestBase httpRequest, Request request) throws IOException {
		if (request.getHeaders() != null) {
			// setHeader replaces any header of the same name, so each map entry sends one value.
			request.getHeaders().forEach(httpRequest::setHeader);
		}
		HttpResponse httpResponse = client.execute(httpRequest);
		Response response = new Response();
		response.status = httpResponse.getStatusLine().getStatusCode();
		// Reading the body into a string consumes the entity; a response with no entity gives an
		// empty body.
		response.body = httpResponse.getEntity() == null ? "" : EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		for (Header header : httpResponse.getAllHeaders()) {
			// A HashMap keeps one value per name, so a repeated header such as Set-Cookie keeps
			// only its last value.
			response.headers.put(header.getName(), header.getValue());
		}
		return response;
	}

	public static class Request {
		private String url;
		private Map<String, String> headers;
		private String body;

		public String getUrl() { return url; }
		public void setUrl(String url) { this.url = url; }
		public Map<String, String> getHeaders() { return headers; }
		public void setHeaders(Map<String, String> headers) { this.headers = headers; }
		public String getBody() { return body; }
		public void setBody(String body) { this.body = body; }
	}

	/**
	 * Its fields are set only by execute; the defaults mean a Response's body and headers start
	 * non-null.
	 */
	public static class Response {
		private int status;
		private String body = "";
		private Map<String, String> headers = new HashMap<>();

		public int getStatus() { return status; }
		public String getBody() { return body; }
		public Map<String, String> getHeaders() { return headers; }
	}
}
