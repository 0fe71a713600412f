/*
 * Builds and runs a filtered, paged case-list query and posts a discount/tax calculation request
 * to an external HTTP endpoint. findCase starts from a base query, appends optional filter
 * clauses, fixes the sort by admission date, adds paging, and passes the query text and a
 * parameter object to DataEntityHelperPrutopia. hitBPMcalculateDiscountTax encodes the request as
 * JSON, posts it through the shared HttpUtil instance and decodes the reply. The endpoint URL and
 * the HTTP client are static, so every instance shares them.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.claim.settlement.exception.BpmUnreachable;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMCalculateDiscountTaxRequest;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMCalculateDiscountTaxResponse;
import id.co.galnotia.pmn.model.pmncase.GetCaseReqBodyDTO;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaseListService implements Serializable {
    /**
     * Read once at class load; when it is unset, hitBPMcalculateDiscountTax posts to a fixed
     * default URL.
     */
    private static String BPM_BE_UI_URL = System.getenv("BPM_BE_UI_URL");
    private Logger log = LoggerFactory.getLogger(CaseListService.class);

    private static HttpUtil mHttpUtil = HttpUtil.getInstance();

    private static final long serialVersionUID = 1L;

    /**
     * reqBody.getFilter(), reqBody.getPaging() and hospitalId must be non-null, or a
     * NullPointerException is thrown while the query is built.
     */
    @NonBlocking
    public Message<?> findCase(StatelessFunction.Context inv, GetCaseReqBodyDTO reqBody, String hospitalId) throws Exception {

        String query = "";
        query = query+QueryConstant.GET_CASE_LIST;

        // A clause is added only for a non-null, non-empty value, but the parameter object below
        // always carries all five keys.
        if(null!=reqBody.getFilter().getName() && reqBody.getFilter().getName().length()>0 ){
            query = query+" "+QueryConstant.GET_CASE_LIST_ADD_FILTER_BY_NAME;
        }
        if(null!=reqBody.getFilter().getDateFrom() && reqBody.getFilter().getDateFrom().length()>0){
            query = query+" "+QueryConstant.GET_CASE_LIST_ADD_FILTER_BY_DATE;
        }
        if(null!=reqBody.getFilter().getProduct() && reqBody.getFilter().getProduct().length()>0){
            query = query+" "+QueryConstant.GET_CASE_LIST_ADD_FILTER_BY_PRODUCT;
        }
        // An empty hospitalId means no hospital filter is added.
        if(!hospitalId.equalsIgnoreCase("")){
            query = query+" "+QueryConstant.GET_CASE_LIST_ADD_FILTER_BY_HOSPITAL;
        }
        // The sort must come before LIMIT/OFFSET so that paging is applied to the ordered rows.
        query = query+" ORDER BY PmnCase.admissionDate ASC";
        
        // paging values are concatenated into the query, so only plain numbers are accepted
        if(null!=reqBody.getPaging().getLimit() && reqBody.getPaging().getLimit().length()>0 && reqBody.getPaging().getLimit().matches("\\d+")){
            // For limit "10" and offset "20" the query ends "ORDER BY PmnCase.admissionDate ASC
            // LIMIT 10 OFFSET 20"; a value such as "10a" is dropped with no error.
            query = query+" LIMIT "+reqBody.getPaging().getLimit();
        }
        if(null!=reqBody.getPaging().getOffset() && reqBody.getPaging().getOffset().length()>0 && reqBody.getPaging().getOffset().matches("\\d+")){
            query = query+" OFFSET "+reqBody.getPaging().getOffset();
        }

        // The name is wrapped for a pattern match, so "ali" becomes "%ali%".
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv, query,
                new JsonObject().put("hospitalId", hospitalId)
                        .put("name", "%" + reqBody.getFilter().getName() + "%")
                        .put("dateFrom", reqBody.getFilter().getDateFrom())
                        .put("dateTo", reqBody.getFilter().getDateTo())
                        .put("product", reqBody.getFilter().getProduct()));

        return dbReply;
    }

    /**
     * Posts the JSON-encoded request to the calculateDiscountTax endpoint and returns the decoded
     * reply, or throws BpmUnreachable.
     */
    public BPMCalculateDiscountTaxResponse hitBPMcalculateDiscountTax(StatelessFunction.Context inv, BPMCalculateDiscountTaxRequest request) throws Exception {
        HttpUtil.Request lRequest = new HttpUtil.Request();
        log.error("----BPM URL---- {}",TextUtil.removeScriptTags(BPM_BE_UI_URL));
        lRequest.setUrl( BPM_BE_UI_URL == null ? "http://203.0.113.10/pmn-ui/rest/api/calculateDiscountTax" : BPM_BE_UI_URL+"/calculateDiscountTax");
        lRequest.setBody(Json.encode(request));
        Map<String, String > headers = new HashMap<>();
        headers.put("Content-type", "application/json");
        lRequest.setHeaders(headers);
        log.error("-- request calculateDiscountTax -- body:{}  header:{}",lRequest.getBody(),lRequest.getHeaders());
        HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
        // Any status other than 200, including other 2xx codes, counts as failure.
        if(lResponse.getStatus() != 200){
            log.error("----BPM RESPONSE---- {} || {}",lResponse.getBody(),lResponse.getStatus());
            throw new BpmUnreachable();
        }else{
            log.error("----BPM RESPONSE---- {} || {}",lResponse.getBody(),lResponse.getStatus());
        }
        // If the body does not match BPMCalculateDiscountTaxResponse, Json.decodeValue throws.
        BPMCalculateDiscountTaxResponse respBody = (BPMCalculateDiscountTaxResponse) Json.decodeValue(lResponse.getBody(), BPMCalculateDiscountTaxResponse.class);
        return respBody;
    }
}
