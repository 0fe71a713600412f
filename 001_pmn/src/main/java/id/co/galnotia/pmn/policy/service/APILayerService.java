/*
 * Reads the stored API-gateway settings, decrypts the stored credentials and fetches a fresh
 * bearer token when the stored one is flagged invalid. It then posts one of four named resource
 * requests to the gateway. getApiLayerConfig is meant to run first, because
 * getResponseFromApiLayer reads the token, URL and active flag from the config it returns. Every
 * call, including the token call, goes through hitCUApiLayer, which adds JSON and bearer headers
 * to a POST sent through one shared HttpUtil instance. A new token is written back to the config
 * store with its request time.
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
	 * One HttpUtil client is shared, as a static field, by every instance of this service and
	 * every call it makes.
	 */
	private static HttpUtil httpUtil = HttpUtil.getInstance(true);

	@NonBlocking
	public CUApiLayerConfig getApiLayerConfig(StatelessFunction.Context inv) throws Exception {
		log.info("Get latest token from PRUTOPIA");
		CUApiLayerConfig cuApiLayerConfig = new CUApiLayerConfig();
		String accessToken = "";
		try {
			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_CU_API_LAYER_LATEST_TOKEN, new JsonObject());
			// A body of "[]" means the query found no rows, so the caller gets an empty config
			// whose fields are left unset.
			if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
				// Only the first row of the result array is used; any further rows are ignored.
				cuApiLayerConfig = Json.decodeValue(dbReply.getBodyAsString(), CUApiLayerConfig[].class)[0];
				if(cuApiLayerConfig.getActive()) {
					cuApiLayerConfig.getRequestBody().setUsername(EncryptDecryptUtil.decrypt(cuApiLayerConfig.getRequestBody().getUsername()));
					cuApiLayerConfig.getRequestBody().setPasskey(EncryptDecryptUtil.decrypt(cuApiLayerConfig.getRequestBody().getPasskey()));
					// Credentials are decrypted before this point because getCUApiLayerAccessToken
					// posts the request body as it stands.
					if(!cuApiLayerConfig.getTokenValid()) {
						accessToken = getCUApiLayerAccessToken(inv, accessToken, cuApiLayerConfig);
						cuApiLayerConfig.setToken(accessToken);
						// The flag is set only on the returned object; the store update in
						// getCUApiLayerAccessToken writes just the token and the request time.
						cuApiLayerConfig.setTokenValid(true);
					}
				}
			}
			
		} catch (Exception e) {
			log.error("Error while getApiLayerConfig : {}", e.getMessage());
			throw e;
		}
		return cuApiLayerConfig;
	}

	@NonBlocking
	public CUApiLayerHttpResponse getResponseFromApiLayer(StatelessFunction.Context inv, String resource, CUApiLayerRequest request, CUApiLayerConfig cuApiLayerConfig) throws Exception {
		log.info("getResponseFromApiLayer resource : {}, request: {}", resource, Json.encode(request));
		String accessToken = cuApiLayerConfig.getToken();
		CUApiLayerHttpResponse cuApiLayerResponse = new CUApiLayerHttpResponse();
        try {
			// An inactive config skips every call and returns an empty response object.
			if(cuApiLayerConfig.getActive()) {
				int getRequestStatus = 0;
				int attempts = 0;
				// retry once more with a fresh token whenever the gateway answers 401
		        do {
		        	// An empty token, whether stored or returned by a failed refresh, ends the
		        	// call with the empty response instead of sending a request without
		        	// authorization.
		        	if(accessToken.equalsIgnoreCase("")) return cuApiLayerResponse;
		        	// The first pass starts at status 0, so a refresh happens only after a 401 has
		        	// been received.
		        	if(getRequestStatus == 401) accessToken = getCUApiLayerAccessToken(inv, accessToken, cuApiLayerConfig);
					HttpUtil.Response response = new HttpUtil.Response();
					// Each resource name, matched without regard to case, fixes its own
					// parameters, and the limit and offset are sent as strings.
					if(resource.equalsIgnoreCase("getSwitchPlan")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(),
								resource, new JsonObject().put("policyNo", request.getPolicyNo())
								                            .put("claimType", request.getClaimType()),
								accessToken);
					} else if(resource.equalsIgnoreCase("getClaimHistory")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(),
								resource, new JsonObject().put("policyNo", request.getPolicyNo())
								                            .put("limit", "5")
								                            .put("offset", "0"),
								accessToken);
					} else if(resource.equalsIgnoreCase("getDischargeHistory")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(),
								resource, new JsonObject().put("policyNo", request.getPolicyNo())
		                                                    .put("limit", "1")
		                                                    .put("offset", "0"),
		                        accessToken);
					} else if(resource.equalsIgnoreCase("getBlacklistFlag")) {
						response = hitCUApiLayer(inv, cuApiLayerConfig.getUrl(),
								resource, new JsonObject().put("clientNo", request.getClientNo()),
		                        accessToken);
					}
					
					// Only a 200 reply is decoded; on any other status the previously held
					// response is kept and the status is logged.
					if (response.getStatus() == 200) {
						cuApiLayerResponse = Json.decodeValue(response.getBody(),
								CUApiLayerHttpResponse.class);
					} else {
				        log.info("-- failed to get resource {}, -- status:{} ", resource, response.getStatus());
					}
					getRequestStatus = response.getStatus();
		        } while (getRequestStatus == 401 && ++attempts < 2);
			}
			
		} catch (Exception e) {
			log.error("Error getResponseFromApiLayer", e);
			throw e;
		}
        return cuApiLayerResponse;
	}


	// Auth function
	@NonBlocking
	private String getCUApiLayerAccessToken(StatelessFunction.Context inv,
			String accessToken, CUApiLayerConfig cuApiLayerConfig) throws Exception, DataNotFound {
		try {
			// hit API auth token
			long requestTime = TimeUtil.getTimeNowMilis();
			HttpUtil.Response cuApiLayerResponse = hitCUApiLayer(inv,
					cuApiLayerConfig.getUrl(), "getToken",
					JsonObject.mapFrom(cuApiLayerConfig.getRequestBody()), null);

			// A plain substring check runs before decoding, so a reply without that text returns
			// "" without writing to the store.
			if (!cuApiLayerResponse.getBody().contains("accessToken"))
				return "";
			CUApiLayerHttpResponse response = Json.decodeValue(cuApiLayerResponse.getBody(), CUApiLayerHttpResponse.class);
			// The result is converted to a JsonObject so the token can be read by key, whatever
			// type the decoded result has.
			JsonObject result = JsonObject.mapFrom(response.getResult());
			
			log.info("HIT CU Api Layer token response received, accessToken present:{}", null != result.getString("accessToken"));
			if (null != result.getString("accessToken")) {
				accessToken = result.getString("accessToken");

				// save to prutopia
				DataEntityHelperPrutopia.updateEntity(inv, "PRUTOPIA",
						"PmnConfig", "Pmn::Config::CUApiLayer",
						new JsonObject().put("token", accessToken)
								.put("requestTime", requestTime));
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
	private HttpUtil.Response hitCUApiLayer(StatelessFunction.Context inv, String url,
				String operation, JsonObject request, String token) throws Exception {
		HttpUtil.Response lResponse = new HttpUtil.Response();
		HttpUtil.Request lRequest = new HttpUtil.Request();
		String cuApiLayerUrl = url; 
		try {
			lRequest.setUrl(
					cuApiLayerUrl == null ? "https://gateway-dev.example/" + operation : cuApiLayerUrl + "/" + operation);

			log.info("----CU Api Layer URL---- {}", lRequest.getUrl());
			lRequest.setBody(Json.encode(request));
			Map<String, String> headers = new HashMap<>();
			headers.put("Content-type", "application/json");
			// The token call passes a null token, so that request carries only the Content-type
			// header.
			if (null != token) {
				String authHeader = "Bearer " + new String(token);
				headers.put("Authorization", authHeader);
			}

			lRequest.setHeaders(headers);
			// credentials and tokens are kept out of the logs
			log.info("-HIT CU Api Layer Request operation: {} Header: {}, Body: {}, Class: {}",
				operation,
				lRequest.getHeaders().keySet(),
				null != token ? lRequest.getBody() : "[masked]",
				lRequest.getClass());

			lResponse = httpUtil.executePost(lRequest);
			// The response may be null; that null is returned to callers, and the callers then
			// read its status or body.
			if (lResponse != null) {
				log.info("-HIT CU Api Layer Response operation: {} Header- : {}, Body- : {}, Status- : {}",
					operation,
					lResponse.getHeaders(), null != token ? lResponse.getBody() : "[masked]", lResponse.getStatus());
			}
			// The debug line is also skipped for the token call because the token argument is
			// null.
			if (log.isDebugEnabled() && lResponse != null && null != token)
				log.debug("dataSubmission result={}", lResponse.getBody());
			return lResponse;
		} catch (Exception e) {
			log.error("Error hitCUApiLayer", e);
			throw e;
		}
	}
}
