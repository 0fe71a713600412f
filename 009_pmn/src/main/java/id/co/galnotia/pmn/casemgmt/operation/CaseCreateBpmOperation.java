/*
 * Opens a BPM case for an existing case id. The handler reads the BPM-ready case data through a
 * named query, posts the first row as JSON to the BPM createOpenCase endpoint, and reports a
 * failure only when BPM answers with a non-2xx status. On success the reply is left as m.reply()
 * produced it, with no body set here. A ClientTokenException sets status code 2 with a fixed
 * message directly on the reply. A CustomException maps to its own status and anything else to
 * SERVER_ERROR. Access is granted only through the ADMISSION_PENDAFTARAN_BARU permission.
 */
package id.co.galnotia.pmn.casemgmt.operation;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.casemgmt.constant.SecurityConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.casecreate.CaseCreateBpmRequest;
import id.co.galnotia.pmn.model.pmncase.casecreate.HitCaseCreateBpmRequest;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderNames;
import org.apache.flink.shaded.netty4.io.netty.handler.codec.http.HttpHeaderValues;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseCreateBpmOperation extends StatelessMessageHandler {

    public CaseCreateBpmOperation() {
        super(true);
    }

    public static final String op = "PMN_CASE_CREATE_BPM";
    /**
     * Shared by every instance. The BPM base URL is read once, from the BPM_URL environment
     * variable, when the class is loaded.
     */
    private static HttpUtil sHttpUtil = HttpUtil.getInstance();
    private static String BPM_URL = System.getenv("BPM_URL");
    private static final long serialVersionUID = -9190028749923599043L;
    private Logger sLog  = LoggerFactory.getLogger(CaseCreateBpmOperation.class);

    @Override
    @NonBlocking
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // Creates the reply and hands it to the three-argument overload, which fills it in.
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

    @SuppressWarnings("unused")
	@Override
    @NonBlocking
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        sLog.info("Received request case-create-bpm: {} {}", m.getOperation(),
                m.getBodyAsString());
        try {

            // Get the data needed to hit BPM
            CaseCreateBpmRequest caseCreateBpmReq = Json.decodeValue(m.getBodyAsString(), CaseCreateBpmRequest.class);
            Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,
                    QueryConstant.GET_CASEINFORMATION_FOR_CREATECASEBPM,
                    new JsonObject().put("caseId", caseCreateBpmReq.getCaseId())
            );
            // The query result is a JSON array. Only its first element is sent, and an empty array
            // throws IndexOutOfBoundsException, which ends as SERVER_ERROR.
            List<HitCaseCreateBpmRequest> hitCaseCreateBpmRequests = Json.decodeValue(dbReply.getBodyAsString(), new TypeReference<List<HitCaseCreateBpmRequest>>(){});
            HitCaseCreateBpmRequest hitCaseCreateBpmRequest = hitCaseCreateBpmRequests.get(0);

            // Hit BPM to create the open case
            HttpUtil.Request httpRequest = new HttpUtil.Request();
            Map<String,String> headers = new HashMap<>();
            // BPM receives the row re-encoded as a JSON body with an application/json content
            // type.
            headers.put(HttpHeaderNames.CONTENT_TYPE.toString(), HttpHeaderValues.APPLICATION_JSON.toString());
            httpRequest.setHeaders(headers);
            httpRequest.setBody(Json.encode(hitCaseCreateBpmRequest));
            // When BPM_URL is unset, a fixed default endpoint is used. Otherwise "/createOpenCase"
            // is appended to the variable's value as it stands, so a base ending in "/" would
            // yield a double slash.
            httpRequest.setUrl(BPM_URL == null ? "http://bpm-gateway.example/pmn-bpmintf/rest/api/createOpenCase" : BPM_URL + "/createOpenCase");
            HttpUtil.Response httpResponse = sHttpUtil.executePost(httpRequest);
            sLog.debug("HIT BPM ::: status: {}, response: {}", httpResponse.getStatus(), httpResponse.getBody());
            // The status is tested as decimal text, so 200 or 201 passes while 404 or 500 fails.
            // Only a failure writes a status into the reply.
            if (!String.valueOf(httpResponse.getStatus()).startsWith("2")) {
                sLog.error("BPM case creation failed ::: status: {}, response: {}", httpResponse.getStatus(), httpResponse.getBody());
                ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
            }

        } catch (ClientTokenException ex) {
            sLog.error("ERROR LOG : ",ex);
            // This path bypasses ResponseUtil and writes code 2 and the message straight onto the
            // reply status.
            reply.setBodyAsString(null);
            reply.getStatus().setCode(2);
            reply.getStatus().setMessage("Internal Server Error");
        } catch (CustomException ex) {
            sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);

        } catch (Exception ex) {
            sLog.error("ERROR LOG : ",ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    @NonBlocking
    public void setAllowedOperation(List<String> permissions){
        // There is no break, so every entry in permissions that equals the admission permission
        // adds the operation list again.
        for(String permission: permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.ADMISSION_PENDAFTARAN_BARU.getOperations();
                Collections.addAll(allowedOperations,grantedOperations);
            }
        }
    }

}
