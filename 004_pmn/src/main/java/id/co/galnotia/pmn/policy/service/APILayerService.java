/*
 * Calls the CU Api Layer over HTTP POST with a bearer token. getApiLayerConfig reads the latest
 * config row through DataEntityHelperPrutopia, decrypts its credentials when the config is active,
 * and fetches a new token when the stored one is flagged invalid. Callers pass that config to
 * getResponseFromApiLayer, which builds a body for the named resource and posts it.
 * getCUApiLayerAccessToken posts the credentials to the getToken operation and writes the new
 * token and its request time back to the entity store. hitCUApiLayer builds the URL and headers
 * and sends every POST through one shared HttpUtil.
 */
package id.co.galnotia.pmn.policy.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.exception.DataNotFound;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.policy.CUApiLayerConfig;
import id.co.galnotia.pmn.model.policy.CUApiLayerHttpResponse;
import id.co.galnotia.pmn.model.policy.CUApiLayerRequest;
import id.co.galnotia.pmn.policy.constant.QueryConstant;
import id.co.galnotia.pmn.security.EncryptDecryptUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APILayerService implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger log = LoggerFactory.getLogger(APILayerService.class);

	/**
	 * Static, so every instance shares one client and it is not part of the serialized state.
	 */
	private static HttpUtil httpUtil = HttpUtil.getInstance(true);

	@NonBlocking
	public CUApiLayerConfig getApiLayerConfig(StatelessFunction.Context inv) throws Exception {

		log.info("Get latest token from PRUTOPIA");
		CUApiLayerConfig cuApiLayerConfig = new CUApiLayerConfig();
		String accessToken = "";
		try {

			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CU_API_LAYER_LATEST_TOKEN,
					new JsonObject());
			// The query returns a JSON array; an empty array skips all setup and returns a fresh
			// config with its fields unset.
			if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
				cuApiLayerConfig = Json.decodeValue(dbReply.getBodyAsString(), CUApiLayerConfig[].class)[0];

				// An inactive config is returned with its credentials still encrypted and its
				// token untouched.
				if (cuApiLayerConfig.getActive()) {
					cuApiLayerConfig.getRequestBody().setUsername(EncryptDecryptUtil.decrypt(cuApiLayerConfig.getRequestBody().getUsername()));
					cuApiLayerConfig.getRequestBody().setPasskey(EncryptDecryptUtil.decrypt(cuApiLayerConfig.getRequestBody().getPasskey()));
					// A token flagged valid is used as stored, with no HTTP call. Otherwise the
					// new token replaces it, and that token is empty when the token call fails.
					if (!cuApiLayerConfig.getTokenValid()) {
						accessToken = getCUApiLayerAccessToken(inv, accessToken, cuApiLayerConfig);
						cuApiLayerConfig.setToken(accessToken);
						cuApiLayerConfig.setTokenValid(true);
					}
				}

			}

			return cuApiLayerConfig;
		} catch (Exception e) {
			log.error("Error while getApiLayerConfig : {}", e.getMessage());
			throw e;
		}

	}

	@NonBlocking
	public CUApiLayerHttpResponse getResponseFromApiLayer(StatelessFunction.Context inv, String resource,
			CUApiLayerRequest request, CUApiLayerConfig cuApiLayerConfig) throws Exception {
		log.info("getResponseFromApiLayer resource : {}, request: {}", resource, Json.encode(request));
		// After a 401 the loop fetches a new token and retries once.
		String accessToken = cuApiLayerConfig.getToken();

		// This default, empty response is returned when the config is inactive, the token is
		// empty, the resource name matches no branch or the status is not 200.
		CUApiLayerHttpResponse cuApiLayerResponse = new CUApiLayerHttpResponse();
		try {

			if (cuApiLayerConfig.getActive()) {

				// It starts at 0, so the first pass never refreshes the token.
				int getRequestStatus = 0;
				boolean tokenRefreshed = false;
				do {

					// Checked at the top of each pass, before that pass does any refresh.
					if (accessToken.equalsIgnoreCase("")) {
						break;
					}

					// a 401 on the previous attempt means the token expired, so fetch a new one
					if (getRequestStatus == 401) {
						accessToken = getCUApiLayerAccessToken(inv, accessToken, cuApiLayerConfig);
						tokenRefreshed = true;
					}

					// A resource name that matches none of the branches sends no request and
					// leaves this empty Response in place.
					HttpUtil.Response response = new HttpUtil.Response();

					if (resource.equalsIgnoreCase("getSwitchPlan")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), resource,
								new JsonObject().put("policyNo", request.getPolicyNo()).put("claimType", request.getClaimType()), accessToken);
					} else if (resource.equalsIgnoreCase("getClaimHistory")) {
						// Claim and discharge history ask for the first page only: five items from
						// offset 0.
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), resource,
								new JsonObject().put("policyNo", request.getPolicyNo()).put("limit", "5").put("offset", "0"), accessToken);
					} else if (resource.equalsIgnoreCase("getDischargeHistory")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), resource,
								new JsonObject().put("policyNo", request.getPolicyNo()).put("limit", "5").put("offset", "0"), accessToken);
					} else if (resource.equalsIgnoreCase("getBlacklistFlag")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), resource,
								new JsonObject().put("clientNo", request.getClientNo()), accessToken);
					} else if (resource.equalsIgnoreCase("getAddonPCHC")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), resource,
								new JsonObject().put("clientNo", request.getClientNo()), accessToken);
					}

					// On a non-200 status the earlier cuApiLayerResponse is kept. After a 401
					// followed by a failed retry, that is still the empty default.
					if (response.getStatus() == 200) {
						cuApiLayerResponse = Json.decodeValue(response.getBody(), CUApiLayerHttpResponse.class);
					} else {
						log.info("-- failed to get resource {}, -- status:{} ", resource , response.getStatus());
					}

					getRequestStatus = response.getStatus();

				} while (getRequestStatus == 401 && !tokenRefreshed);

			}

			return cuApiLayerResponse;
		} catch (Exception e) {
			log.error("Error getResponseFromApiLayer", e);
			throw e;
		}

	}

	@NonBlocking
	private String getCUApiLayerAccessToken(StatelessFunction.Context inv, String accessToken, CUApiLayerConfig cuApiLayerConfig)
			throws Exception, DataNotFound {

		try {
			// Taken before the call and stored with the token, so the stored time marks when the
			// token was requested.
			long requestTime = TimeUtil.getTimeNowMilis();
			// A null token marks the call as sensitive in hitCUApiLayer and sends no Authorization
			// header.
			HttpUtil.Response cuApiLayerResponse = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(), "getToken",
					JsonObject.mapFrom((cuApiLayerConfig.getRequestBody())), null);

			// This raw substring check runs before decoding; a body without the text returns an
			// empty token and is never parsed.
			if (!cuApiLayerResponse.getBody().contains("accessToken")) {
				return "";
			}
			CUApiLayerHttpResponse response = Json.decodeValue(cuApiLayerResponse.getBody(),
					CUApiLayerHttpResponse.class);
			JsonObject result = JsonObject.mapFrom(response.getResult());
			log.info("HIT CU Api Layer result keys:{}", result.fieldNames());

			if (null != result.getString("accessToken")) {
				accessToken = result.getString("accessToken");

				// The token is saved under fixed keys, so later getApiLayerConfig calls read it
				// from the store.
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA", "PmnConfig",
						"Pmn::Config::CUApiLayer",
						new JsonObject().put("token", accessToken).put("requestTime", requestTime));

			} else {
				accessToken = "";
			}

			return accessToken;
		} catch (Exception e) {
			log.error("Error getCUApiLayerAccessToken", e);
			throw e;
		}

	}

	@NonBlocking
	private HttpUtil.Response hitCUApiLayer(StatelessFunction.Context inv, String url, String operation, JsonObject request, String token)
			throws Exception {
		HttpUtil.Response lResponse = new HttpUtil.Response();
		HttpUtil.Request lRequest = new HttpUtil.Request();
		String cuApiLayerUrl = url;
		// token requests carry credentials in the body and the token in the response
		boolean sensitive = token == null;
		try {
			// With no configured URL a fixed default base is used; the operation name is always
			// appended after a slash.
			lRequest.setUrl((cuApiLayerUrl == null
					? "https://api-gateway-dev.example/" + operation
					: cuApiLayerUrl + "/" + operation));
			log.info("----CU Api Layer URL---- {}", lRequest.getUrl());
			lRequest.setBody(Json.encode(request));
			Map<String, String> headers = new HashMap<>();
			headers.put("Content-type", "application/json");
			if (null != token) {
				String authHeader = "Bearer " + new String(token);
				headers.put("Authorization", authHeader);
			}

			lRequest.setHeaders(headers);

			// Only the header names are logged, so the bearer value stays out of the log.
			log.info("-HIT CU Api Layer Request operation: {} Header: {}, Body: {}, Class: {}", operation, headers.keySet(),
					sensitive ? "[hidden]" : lRequest.getBody(), lRequest.getClass());
			log.info("request CU {}", lRequest.getUrl());

			lResponse = httpUtil.executePost(lRequest);
			// The null check guards only the logging; the result is returned to the caller as is.
			if (lResponse != null) {
				log.info("-HIT CU Api Layer Response operation: {} Header- : {}, Body- : {}, Status- : {}", operation, lResponse.getHeaders(),
						sensitive ? "[hidden]" : lResponse.getBody(), lResponse.getStatus());
			}
			if (log.isDebugEnabled() && null != lResponse && !sensitive) {
				log.debug("dataSubmission result={}", lResponse.getBody());
			}

			return lResponse;
		} catch (Exception e) {
			log.error("Error hitCUApiLayer", e);
			throw e;
		}

	}

}
