/*
 * Sends query statements to one HTTP endpoint as URL-encoded form posts and returns the "results"
 * array from the JSON reply. The constructor reads the endpoint and login from Properties and
 * encodes the credentials once; each query overload then posts that credential string with the
 * statement and, optionally, named or positional arguments. Every instance shares one static
 * pooled client. A failure at any step is logged, not thrown, so callers receive an empty array
 * instead of an exception.
 */
package id.co.galnotia.pmn.data.service;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CouchbaseService implements Serializable {
	private Logger log = LoggerFactory.getLogger(CouchbaseService.class);
	private List<String> hosts;
	private List<String> buckets;
	private String username;
	private String password;
	private String url;
	
/**
 * Built once when the class loads and shared by every instance and thread, so connections are
 * reused between calls.
 */
private static HttpClient sHttpClient;

	/**
	 * JSON array holding one user/pass object, sent unchanged as the "creds" form field on every
	 * request.
	 */
	private String credentials;
	
	static {
		/**
		 * Singleton {@code HttpClient}
		 * multi-thread, re-using connection pool
		 */
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		// Caps open connections at 128 across the whole pool, for all instances combined.
		cm.setMaxTotal(128);
		sHttpClient = HttpClients.custom().setConnectionManager(cm).build();
	}

	/**
	 * A missing cb.hosts or cb.bucket makes getProperty return null, so split throws and
	 * construction fails.
	 */
	public CouchbaseService(Properties props) {
		// Comma-separated values become a list, e.g. "h1,h2" gives [h1, h2], with no trimming of
		// spaces.
		hosts = Arrays.asList(props.getProperty("cb.hosts").split(","));
		buckets = Arrays.asList(props.getProperty("cb.bucket").split(","));
		username = props.getProperty("cb.username");
		password = props.getProperty("cb.password");
		url = props.getProperty("cb.url");
		// With username u and password p this gives [{"user":"u","pass":"p"}].
		credentials = new JsonArray().add(new JsonObject().put("user", username).put("pass", password)).encode();
	}

	/**
	 * Only logs the settings, with the password masked; it opens no connection.
	 */
	public void init() {
		log.info("hosts: {}, buckets: {}, username: {}, password: {}", hosts, buckets, username, "****");
	}
	
	public JsonArray query(String query) {
		log.info("Attempting to query: {}", query);
		JsonArray resp = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			JsonArray creds = new JsonArray().add(new JsonObject().put("user", username).put("pass", password));
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("statement", query));
			params.add(new BasicNameValuePair("creds", credentials));
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse respHttp = sHttpClient.execute(httpPost);
			int status = respHttp.getStatusLine().getStatusCode();
			log.info("status: {}", status);
	        HttpEntity httpEntity = respHttp.getEntity();
	        String body = EntityUtils.toString(httpEntity);
			log.info("body: {}", body);
			// The HTTP status is only logged, so an error reply without a "results" key makes
			// getJsonArray return null, and the caller gets an empty array.
			resp = new JsonObject(body).getJsonArray("results");
			for (Header h : respHttp.getAllHeaders()) {
				log.info("header: {}={}", h.getName(), h.getValue());
			}
		} catch (Exception e) {
			// Catches I/O and JSON parse errors alike; if parsing fails, the header loop never
			// runs.
			log.error("Failed to execute query", e);
		}
		// Callers never see null: both a failure and a missing "results" key become an empty
		// array.
		if (null != resp) {
			return resp;
		} else {
			return new JsonArray();
		}
	}

	/**
	 * Sends each entry of namedParams as its own form field named with a "$" prefix, next to the
	 * statement and creds.
	 */
	public JsonArray query(String query, JsonObject namedParams, String consistency) {
		log.info("Attempting to query: {} {} {}", query, namedParams, consistency);
		JsonArray resp = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("statement", query));
			params.add(new BasicNameValuePair("creds", credentials));
			for (Iterator<Map.Entry<String, Object>> e = namedParams.iterator(); e.hasNext();) {
				Map.Entry<String, Object> b = e.next();
				// A null value fails this test and then throws on toString, which the catch turns
				// into an empty result.
				if (b.getValue() instanceof String) {
					// named parameter values are JSON, so strings are sent as escaped JSON strings
					params.add(new BasicNameValuePair("$" + b.getKey(), Json.encode(b.getValue().toString())));
				} else {
					// Non-strings are sent through toString, so the number 5 becomes "5" and a
					// JSON-like value gives its own text form.
					params.add(new BasicNameValuePair("$" + b.getKey(), b.getValue().toString()));
				}
			}
			for (NameValuePair vp : params) {
				// The creds value is masked here, while the named parameter values are logged in
				// full.
				log.info("NameValuePair: {}={}", vp.getName(), "creds".equals(vp.getName()) ? "****" : vp.getValue());
			}
			HttpEntity entity = new UrlEncodedFormEntity(params);
			httpPost.setEntity(entity);
			HttpResponse respHttp = sHttpClient.execute(httpPost);
			int status = respHttp.getStatusLine().getStatusCode();
			log.info("status: {}", status);
	        HttpEntity httpEntity = respHttp.getEntity();
	        String body = EntityUtils.toString(httpEntity);
			log.info("body: {}", body);
			resp = new JsonObject(body).getJsonArray("results");
			for (Header h : respHttp.getAllHeaders()) {
				log.info("header: {}={}", h.getName(), h.getValue());
			}
		} catch (Exception e) {
			log.error("Failed to execute query", e);
		}
		if (null != resp) {
			return resp;
		} else {
			return new JsonArray();
		}
	}
	
	/**
	 * Sends all positional arguments as one JSON-encoded "args" field, e.g. ["a",1].
	 */
	public JsonArray query(String query, JsonArray postParams, String consistency) {
		log.info("Attempting to query: {} {} {}", query, postParams, consistency);
		JsonArray resp = null;
		try {
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("statement", query));
			/**
			 * positional parameters as JSON array
			 */
			params.add(new BasicNameValuePair("args", postParams.encode()));
			params.add(new BasicNameValuePair("creds", credentials));
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse respHttp = sHttpClient.execute(httpPost);
			int status = respHttp.getStatusLine().getStatusCode();
			log.info("status: {}", status);
	        HttpEntity httpEntity = respHttp.getEntity();
	        String body = EntityUtils.toString(httpEntity);
			log.info("body: {}", body);
			resp = new JsonObject(body).getJsonArray("results");
			for (Header h : respHttp.getAllHeaders()) {
				log.info("header: {}={}", h.getName(), h.getValue());
			}
		} catch (Exception e) {
			log.error("Failed to execute query", e);
		}
		if (null != resp) {
			return resp;
		} else {
			return new JsonArray();
		}
	}
}
