/*
 * Serves the claim-settlement bank-account lookup. It reads hospitalId from the request body and
 * resolves the effective hospital through FindInvoiceService.getHospitalId using the caller's
 * principal. It then fetches accounts through FindBankAccountService and rewrites the service's
 * JSON so that only virtual accounts are returned when any exist, with priority accounts listed
 * first. The two-argument process creates the reply and hands it to the three-argument overload,
 * which fills it in place, and failures become a status on the reply with a null body instead of
 * being thrown.
 */
package id.co.galnotia.pmn.claim.settlement.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.claim.settlement.constant.SecurityConstant;
import id.co.galnotia.pmn.claim.settlement.service.FindBankAccountService;
import id.co.galnotia.pmn.claim.settlement.service.FindInvoiceService;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementBankAccount;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindBankAccountOperation extends StatelessMessageHandler {

 	private static final long serialVersionUID = 1L;
 	public static final String op = "PMN_CS";

   	public FindBankAccountOperation() {
        super(true);
    }

    private Logger log = LoggerFactory.getLogger(FindBankAccountOperation.class);

    /**
     * Creates the reply from the incoming message, lets the overload below populate it, and
     * returns that same object; for any operation other than pmnBankAccount it is returned as
     * m.reply() produced it.
     */
    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        Message<?> reply = m.reply();
        process(reply, m, inv);
        return reply;
    }

	@Override
	public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
		 String operation = m.getOperation();
         // SUPPRESS_EXCEPTIONS makes JsonPath return null for a missing path instead of throwing,
         // so a body without hospitalId passes null on to getHospitalId.
         Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
         ParseContext ctx = JsonPath.using(cfg);
		try {
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);
            // A principal without an entity throws NullPointerException here, which the generic
            // catch turns into SERVER_ERROR before any service is called.
            Objects.requireNonNull(userPrincipal.getEntity());
            if (operation.equals("pmnBankAccount")) {
            	FindBankAccountService bankAccountService = new FindBankAccountService();
                String requestedHospitalId = ctx.parse(m.getBodyAsString()).read("$.hospitalId", String.class);
                String hospitalId = new FindInvoiceService().getHospitalId(userPrincipal, requestedHospitalId);
                log.info("***REQUEST FIND BANK ACCOUNT*** hospital = {}",hospitalId);
                String response = bankAccountService.findBankAccount(inv, hospitalId);
                
                JSONObject jsonObject = new JSONObject(response);
            	// The result field is reread as text into a JSONArray; a missing result key or a
            	// value that is not an array throws and ends as SERVER_ERROR.
            	JSONArray jsonArray = new JSONArray(jsonObject.get("result").toString());
            	List<PmnClaimSettlementBankAccount> lstAccount = new ArrayList<>();
            	
            	for (int i=0;i<jsonArray.length();i++) {
            		PmnClaimSettlementBankAccount account = new PmnClaimSettlementBankAccount();

                    // Each element must be a JSON object or the cast fails. Fields that are absent
                    // or JSON null are skipped, so the account keeps the model's default for them.
                    JSONObject job = (JSONObject) jsonArray.get(i);
                    if(!job.isNull("id"))
                    	account.setId(job.getLong("id"));
                    if(!job.isNull("laCode"))
                    	account.setLaCode(job.getString("laCode"));
                    if(!job.isNull("bankCode"))
                    	account.setBankCode(job.getString("bankCode"));
                    if(!job.isNull("bankName"))
                    	account.setBankName(job.getString("bankName"));
                    if(!job.isNull("bankAccount"))
                    	account.setBankAccount(job.getString("bankAccount"));
                    if(!job.isNull("accountName"))
                    	account.setAccountName(job.getString("accountName"));
                    if(!job.isNull("virtualAccount"))
                    	account.setVirtualAccount(job.getString("virtualAccount"));
                    if(!job.isNull("priority"))
                    	account.setPriority(job.getBoolean("priority"));
                    if(!job.isNull("VAFlag"))
                    	account.setVAFlag(job.getBoolean("VAFlag"));
                    if(!job.isNull("aliasNameVa"))
                    	account.setAliasNameVa(job.getString("aliasNameVa"));
                    
                    lstAccount.add(account);
            	}
            	
            	//filter virtual flag
            	List<PmnClaimSettlementBankAccount> virtualAccounts = lstAccount.stream()
            		    .filter(bankAccount -> bankAccount.isVAFlag())
            		    .collect(Collectors.toList());
            	
            	// If at least one account has VAFlag set, only those accounts are kept; otherwise
            	// every account is kept. For example, flags [false, true, true] keep the two
            	// flagged accounts, while [false, false] keep both.
            	List<PmnClaimSettlementBankAccount> lstBankAccount = new ArrayList<>();
            	if(virtualAccounts.size()>0)
            		lstBankAccount.addAll(virtualAccounts);
            	else
            		lstBankAccount.addAll(lstAccount);
            	
            	//sort by main account
            	List<PmnClaimSettlementBankAccount> sortedList = lstBankAccount.stream()
            		    .sorted(Comparator.comparing(PmnClaimSettlementBankAccount::isPriority, Comparator.reverseOrder()))
            		    .collect(Collectors.toList());
            	
                // The earlier sort puts priority true before false because the key order is
                // reversed, and a sorted ordered stream keeps ties in their original order:
                // priorities [false, true, false] on accounts A, B, C give B, A, C. org.json then
                // builds each entry from the account's getters.
                JSONArray jsonArrayResult = new JSONArray(sortedList);
                
                JSONObject newObject = new JSONObject();
                newObject.put("result", jsonArrayResult);
                // error and code are copied unchanged from the service response; if either key is
                // missing, get throws and the reply falls to SERVER_ERROR.
                newObject.put("error", jsonObject.get("error"));
                newObject.put("code", jsonObject.get("code"));
                
                ResponseUtil.set(reply, newObject.toString(), GeneralStatus.SUCCESS, languageCode);
            }
        } catch (CustomException ex) {
        	 // A CustomException carries its own status, which is passed through; the body is null
        	 // in both catch branches.
        	 log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
        	 log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
	}

	/**
	 * Adds the claim-settlement operations to allowedOperations once for each entry in permissions
	 * that equals that permission; other entries are ignored.
	 */
	@Override
	public void setAllowedOperation(List<String> permissions) {
		for (String permission : permissions) {
            String[] grantedOperations = null;
            if (SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getPermission().equals(permission)) {
                grantedOperations = SecurityConstant.CLAIMSETTLEMENT_CLAIMSETTLEMENT.getOperations();
                Collections.addAll(allowedOperations, grantedOperations);
            }
        }
		
	}

}
