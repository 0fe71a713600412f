/*
 * Looks up the LA code mapped to a hospital through an entity query, then posts that code to a
 * remote BPM endpoint and returns the raw response body. findBankAccount reads the code from the
 * query result and hands it to hitBpm. hitBpm builds a JSON POST request and throws BpmUnreachable
 * on a non-200 status. The JsonPath parse context, the endpoint base URL and the HttpUtil instance
 * are static and shared by every instance.
 */
package id.co.galnotia.pmn.claim.settlement.service;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.QueryConstant;
import id.co.galnotia.pmn.claim.settlement.exception.BpmUnreachable;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountReq;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.TextUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindBankAccountService {
	private Logger log = LoggerFactory.getLogger(FindBankAccountService.class);
	/**
	 * With SUPPRESS_EXCEPTIONS, a path that cannot be resolved makes read return null instead of
	 * throwing.
	 */
	private static Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
	private static ParseContext ctx = JsonPath.using(cfg);
	/**
	 * Read once, when the class loads, so later changes to the environment are not seen; null
	 * selects the fixed fallback URL in hitBpm.
	 */
	private static String BPM_BE_URL = System.getenv("BPM_BE_URL");	
	private static HttpUtil mHttpUtil = HttpUtil.getInstance();
	
	
	@NonBlocking
	public String findBankAccount(StatelessFunction.Context inv, String hospitalId) throws Exception
	{
		//1. CHECK LA_CODE
		Message<?> findLacodeDb = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.FIND_LACODE_BY_HOSPITAL,
				new JsonObject().put("hospitalId", hospitalId));	
		// Only the first row is used, and extra matches are ignored; an empty result yields a null
		// laCode, which is still sent to BPM.
		String laCode = ctx.parse(findLacodeDb.getBodyAsString()).read("$[0].laCode",String.class);
		log.info("***LA_CODE_BY_HOSPITAL*** hospitalId = {}, laCode = {}",hospitalId,laCode);
		
		return hitBpm(inv,laCode);
		
		
	}
	
	@NonBlocking
	private String hitBpm(StatelessFunction.Context inv, String laCode) throws Exception
	{
			HttpUtil.Request lRequest = new HttpUtil.Request();
			log.error("----BPM URL---- {}",TextUtil.removeScriptTags((BPM_BE_URL)));
			// The path suffix is appended directly, so a BPM_BE_URL ending in a slash produces a
			// double slash.
			lRequest.setUrl(BPM_BE_URL == null ? "http://203.0.113.22/pmn-transaction/rest/api/findAccountInfoByLaCode" : BPM_BE_URL + "/findAccountInfoByLaCode");
			
			BPMFindBankAccountReq req = new BPMFindBankAccountReq();
			req.setLaCode(laCode);
			lRequest.setBody(Json.encode(req));

			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Content-type", "application/json");
			lRequest.setHeaders(headers);

			log.error("-- request find BANK ACCOUNT -- body:{}  header:{}", lRequest.getBody(), lRequest.getHeaders());

			HttpUtil.Response lResponse = mHttpUtil.executePost(lRequest);
			
			// Any status other than exactly 200, including other 2xx codes, is treated as failure;
			// the body is logged before throwing.
			if(lResponse.getStatus() != 200)
			{

				log.error("----BPM RESPONSE---- {} || {}",lResponse.getBody(),lResponse.getStatus());
				throw new BpmUnreachable();
				
			}
			
			log.error("----BPM RESPONSE---- {} || {}",lResponse.getBody(),lResponse.getStatus());
			
				// The body is returned unparsed, and the caller interprets it.
				return lResponse.getBody();
	}

	

}
