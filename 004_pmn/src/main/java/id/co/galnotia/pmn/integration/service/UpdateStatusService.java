/*
 * Posts a status update to the hospital's own API and stores the request for a later retry if
 * every attempt fails. hitHospitalUpdateStatus finds the API URL through the prior approval number
 * and sends the request as JSON up to three times. It returns true on the first 200 reply.
 * Otherwise it saves the request and the last failed reply as a PmnHttpRetry entity and returns
 * false. One static HttpUtil instance serves every call.
 */
package id.co.galnotia.pmn.integration.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.exception.HospitalApiUrlNotFound;
import id.co.galnotia.pmn.model.httpretry.HttpRetry;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequest;
import id.co.galnotia.pmn.model.httpretry.HttpRetryRequestMethod;
import id.co.galnotia.pmn.model.httpretry.HttpRetryResponse;
import id.co.galnotia.pmn.model.integration.HospitalAPIConfig;
import id.co.galnotia.pmn.model.integration.UpdateStatusRequest;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateStatusService implements Serializable {

    private static final long serialVersionUID = 1L;
    private final Logger log = LoggerFactory.getLogger(UpdateStatusService.class);
    private static final HttpUtil httpUtil = HttpUtil.getInstance(true);


    /**
     * Returns apiUrl from the first hospital row linked to the submission, or an empty string when
     * the query returns "[]". Errors are logged with their message only and rethrown.
     */
    @NonBlocking
    private String getHospitalAPIUrl(StatelessFunction.Context inv, String priorApprovalNumber) throws Exception {
        log.info("Get Hospital API URL");
        String apiUrl = "";
        try {
            // get hospital information from db
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HOSPITAL_API_URL,
                    new JsonObject().put("submissionId", priorApprovalNumber));
            assert dbReply != null;
            if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                HospitalAPIConfig hospitalAPIConfig = Json
                        .decodeValue(dbReply.getBodyAsString(), HospitalAPIConfig[].class)[0];
                apiUrl = hospitalAPIConfig.getApiUrl();
            }

            return apiUrl;

        } catch (Exception e) {
            log.error("Error while getHospitalAPIUrl : {}", e.getMessage());
            throw e;
        }
    }

    @NonBlocking
    public boolean hitHospitalUpdateStatus(StatelessFunction.Context inv, UpdateStatusRequest request) throws Exception {
        HttpUtil.Request lRequest = new HttpUtil.Request();

        String apiUrl = getHospitalAPIUrl(inv, request.getPriorApprovalNumber());
        String token = "xxx";
        // An empty URL means no hospital row matched, and the method stops before any HTTP call.
        if (apiUrl.isEmpty()) {
            throw new HospitalApiUrlNotFound();
        }
        lRequest.setUrl(apiUrl);
        log.info("----Hospital API URL---- {}", lRequest.getUrl());
        // The request object itself is encoded as the body, so every field of UpdateStatusRequest
        // is sent.
        lRequest.setBody(Json.encode(request));
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        headers.put("token", token);
        lRequest.setHeaders(headers);
        log.info("-HIT Hospital API Update Status Header: {}, Body: {}", lRequest.getHeaders(),
                lRequest.getBody());

        HttpUtil.Response lResponse = null;
        HttpRetryResponse failedHttpRetryResponse = new HttpRetryResponse();
        // Up to three attempts with no wait between them. Any status other than exactly 200 is a
        // failure, and each failure overwrites the saved status, headers and body, so only the
        // last one is kept.
        for (int i = 0; i < 3; i++) {
            lResponse = httpUtil.executePost(lRequest);
            log.info("---Hit Hospital API " + apiUrl + " Response--- status : {} , body : {} , headers : {}",
                    lResponse.getStatus(), lResponse.getBody(), lResponse.getHeaders());
            if (200 == lResponse.getStatus()) {
                return true;
            } else {
                failedHttpRetryResponse.setStatus(lResponse.getStatus());
                failedHttpRetryResponse.setHeaders(lResponse.getHeaders());
                failedHttpRetryResponse.setBody(lResponse.getBody());
                log.error("Hit Hospital API " + apiUrl + " failed, hit will be retry.");
            }

        }

        log.error("Hit Hospital API " + apiUrl
                + " has reached maximum retry. Request Payload will be save and retry later.");
        // After the third failure, the URL, headers and body are saved with the current timestamp
        // and the last failed reply; the fourth argument is passed as null.
        HttpRetryRequest httpRetryRequest = new HttpRetryRequest(HttpRetryRequestMethod.POST, lRequest.getUrl(), lRequest.getHeaders(), lRequest.getBody());

        HttpRetry httpRetry = new HttpRetry(TimeUtil.getCurrentTimeStamp(), httpRetryRequest, failedHttpRetryResponse,
                null);
        log.info("Save retry hit Hospital Update Status with id : {}", httpRetry.getId());
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnHttpRetry",
                httpRetry.getId(), httpRetry);
        // The loop always runs at least once, so this logs the third reply.
        if (lResponse != null) {
            log.info("-HIT Hospital API Update Status Header- : {}, Body- : {}, Status- : {}",
                    lResponse.getHeaders(), lResponse.getBody(), lResponse.getStatus());
        }
        return false;
    }
}
