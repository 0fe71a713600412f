/*
 * Answers a check-eligibility request by building a policy summary for the caller. It turns the
 * message token into a principal and asks the `pmnCheckUsage` entity how often this session has
 * used the operation, refusing the request once that count passes a limit. It then validates
 * mandatory fields, finds the policy by number and hospital, and accepts it only when the rider
 * status is "IF". The response combines policy data, the life assured's birth date, a Syariah or
 * Konvensional label, room limits in rupiah and an optional deductible. The one-argument `process`
 * creates the reply and the two-argument one fills it, with three catch blocks turning failures
 * into reply statuses.
 */
package id.co.galnotia.pmn.integration.operation;

import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientTokenException;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.MaxUsageException;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.helper.ResponseDataSessionUsage;
import id.co.galnotia.pmn.integration.constant.QueryConstant;
import id.co.galnotia.pmn.integration.constant.SecurityConstant;
import id.co.galnotia.pmn.integration.exception.MandatoryFieldsException;
import id.co.galnotia.pmn.integration.service.CaseService;
import id.co.galnotia.pmn.integration.service.ValidationService;
import id.co.galnotia.pmn.model.integration.CheckEligibilityRequest;
import id.co.galnotia.pmn.model.integration.CheckEligibilityResponse;
import id.co.galnotia.pmn.model.integration.ValidationField;
import id.co.galnotia.pmn.model.pmncase.CaseInformationPolicyRoom;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.policy.exception.ClientNotFoundException;
import id.co.galnotia.pmn.policy.exception.PolicyIsNotActiveException;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.CurrencyUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckEligibilityOperation extends StatelessMessageHandler {

    private static final long serialVersionUID = 1L;
    /**
     * Read once when the class loads. When unset, `process` falls back to 3; a value that is not a
     * number makes `parseInt` throw inside the try, which ends in `SERVER_ERROR`.
     */
    private static final String MAX_INQUIRY_ATTEMPT = System.getenv("MAX_INQUIRY_ATTEMPT");
    /**
     * Sent as the `ttl` of the usage check, with 30000 used when the variable is unset; a value
     * that is not a number fails the same way as the attempt limit.
     */
    private static final String INQUIRY_DELAY = System.getenv("INQUIRY_DELAY");
    /**
     * `SUPPRESS_EXCEPTIONS` makes JsonPath reads return null instead of throwing when a path is
     * missing, so the birth-date read below can yield null rather than abort the request.
     */
    private static final Configuration cfg = Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS);
    private static final ParseContext ctx = JsonPath.using(cfg);

    private final Logger log = LoggerFactory.getLogger(CheckEligibilityOperation.class);

    public CheckEligibilityOperation() {
        super(true);
    }

    @Override
    public Message<?> process(Message<?> m, StatelessFunction.Context inv) {
        // The reply is derived from the incoming message, filled in place by the overload and then
        // returned.
        Message<?> reply = m.reply();

        process(reply, m, inv);

        return reply;
    }

    @Override
    public void process(Message<?> reply, Message<?> m, StatelessFunction.Context inv) {
        log.info("Received request check-eligibility: pmnCheckEligibilityIntegration {}", m.getBodyAsString());
        CaseService caseService = new CaseService();
        ValidationService validationService = new ValidationService();

        try {

            // A `ClientTokenException` thrown anywhere in this try goes to the first catch, which
            // answers with status code 2 and a fixed message.
            Principal userPrincipal = PrincipalUtil.tokenToPrincipal(m);

            // get default quota & delay from environment
            int maxAttempt = (MAX_INQUIRY_ATTEMPT == null) ?
                    3 : Integer.parseInt(MAX_INQUIRY_ATTEMPT);

            Long delay = (INQUIRY_DELAY == null) ?
                    30000L : Long.parseLong(INQUIRY_DELAY);

            //hit stateful eb for check usage
            Message<?> msg = DataEntityHelperPrutopia.invokeEntity(inv,"pmnCheckUsage",new JsonObject().put("sessionId",userPrincipal.getSessionId())
                    .put("operation",m.getOperation())
                    .put("ttl",delay));

            // get body response pmnCheckUsage api integration
            ResponseDataSessionUsage resp = (ResponseDataSessionUsage) Json.decodeValue(msg.getBodyAsString(), ResponseDataSessionUsage.class);

            // The comparison is strict, so with the default limit of 3 counts from 1 to 3 pass and
            // a count of 4 is rejected.
            if(resp.getCountUsage() > maxAttempt) {
                throw new MaxUsageException();
            }

            // Validation mandatory fields check eligibility
            CheckEligibilityRequest req = Json.decodeValue(m.getBodyAsString(), CheckEligibilityRequest.class);
            ValidationField validationField = validationService.checkMandatoryFieldsEligibility(req);

            // The missing field names are written into the reply status message as a JSON array
            // before the exception hands control to the `CustomException` catch.
            if (validationField.isMandatoryEmpty()) {
                JSONArray jsonArray = new JSONArray(validationField.getMandatoryFields());
                log.info("Mohon lengkapi field mandatory berikut : " + jsonArray);
                reply.getStatus().setMessage("Mohon lengkapi field mandatory berikut : " + jsonArray);
                throw new MandatoryFieldsException();
            }

            // Unlike the other entity calls here, this one also passes the original message `m`.
            Message<?> replyFindPolicy = DataEntityHelperPrutopia.invokeEntity(inv, "pmnFindPolicy",
                    new JsonObject().put("type", "policyNumber")
                            .put("search", req.getPolicyNo())
                            .put("hospitalId", req.getHospitalCode()), m);

            log.info("Received replyFindPolicy : {} ", replyFindPolicy.getBodyAsString());

            // Any positive status code from the policy lookup is reported as client not found,
            // whatever its cause.
            if (replyFindPolicy.getStatus().getCode() > 0) {
                throw new ClientNotFoundException();
            }

            // Only the first matching policy is used. An empty array makes the index fail, and the
            // generic catch answers with `SERVER_ERROR`.
            PolicyInquiryResponse policyObj =  Json.decodeValue(replyFindPolicy.getBodyAsString(), PolicyInquiryResponse[].class)[0];
            log.info("Policy Check Eligibility in case operation : {}", Json.encode(policyObj));

            // Only rider status "IF" continues; a null status code throws here and ends in
            // `SERVER_ERROR`.
            if (!policyObj.getRiderStatusCode().equals("IF")){
                throw new PolicyIsNotActiveException();
            }

            //call entity case information customer
            Message<?> customerInformationObj = DataEntityHelperPrutopia.invokeEntity(inv, "pmnGetCustomerInformation",
                    new JsonObject().put("policyNo", req.getPolicyNo()));

            // Takes the date of birth of the first `la` entry in the first customer record; a
            // missing path leaves `laDateOfBirth` null.
            String laDateOfBirth = ctx.parse(customerInformationObj.getBodyAsString())
                    .read("$[0].la[0].dateOfBirth", String.class);

            // Set successfully response on reply body
            CheckEligibilityResponse checkEligibilityListResp = new CheckEligibilityResponse();
            // A fresh random UUID is generated on every call and only returned in the response
            // body.
            String caseUUID = UUID.randomUUID().toString();
            checkEligibilityListResp.setUuid(caseUUID);
            checkEligibilityListResp.setPolicyStatus(policyObj.getPolicyStatusCode());

            // Eligibility rests only on annual limit availability. "00" and "01" are body-level
            // codes, and the reply status is `SUCCESS` in both cases.
            if(policyObj.getEligibility().isAnnualLimitAvailable()){
                checkEligibilityListResp.setStatusCode("00");
                checkEligibilityListResp.setStatusDescription("Eligible");
            }else{
                checkEligibilityListResp.setStatusCode("01");
                checkEligibilityListResp.setStatusDescription("Not Eligible");
            }

            checkEligibilityListResp.setLifeAssuredName(policyObj.getName());
            checkEligibilityListResp.setBirthOfDate(laDateOfBirth);
            checkEligibilityListResp.setPatientGender(policyObj.getLifeAssured().getGender());
            checkEligibilityListResp.setPolicyNo(policyObj.getPolicyNo());
            // The plan code comes from the first `detailLimit` entry, so an empty list ends in
            // `SERVER_ERROR`.
            checkEligibilityListResp.setPlanCode(policyObj.getDetailLimit().get(0).getPlanCode());
            checkEligibilityListResp.setRiderCode(policyObj.getRiderCode());
            checkEligibilityListResp.setClaimType(policyObj.getClaimType());

            // The product label depends only on the rider code: `true` gives "Syariah" and
            // anything else gives "Konvensional".
            boolean syariahFlag = caseService.getSyariahFlag(inv, policyObj.getRiderCode());

            if(syariahFlag) {
                checkEligibilityListResp.setProduct("Syariah");
            }else {
                checkEligibilityListResp.setProduct("Konvensional");
            }

            checkEligibilityListResp.setRiderDescription(policyObj.getRiderName());
            // A null daily limit or ICU price is shown as "0". Otherwise the amount is formatted
            // by `CurrencyUtil` with its flag set to false.
            checkEligibilityListResp.setPolicyRoomPlan((policyObj.getDailyLimit() == null) ? "0":
                    CurrencyUtil.getCurrencyToRupiah(policyObj.getDailyLimit(), false));
            checkEligibilityListResp.setPolicyIcuRoomPlan((policyObj.getIcuPrice() == null) ? "0":
                    CurrencyUtil.getCurrencyToRupiah(policyObj.getIcuPrice(), false));

            Message<?> dbReplyGetDeductible = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DEDUCTIBLE, new JsonObject()
                    .put("policyNo", req.getPolicyNo()));

            assert dbReplyGetDeductible != null;
            // A body of "[]" means no deductible row exists, and the deductible field is then left
            // unset. Otherwise only the first row's deductible is used.
            if (!dbReplyGetDeductible.getBodyAsString().equalsIgnoreCase("[]")){
                CaseInformationPolicyRoom getDeductible = Json.decodeValue(dbReplyGetDeductible.getBodyAsString(), CaseInformationPolicyRoom[].class)[0];
                checkEligibilityListResp.setDeductible(getDeductible.getDeductible());
            }

            checkEligibilityListResp.setClientNo(policyObj.getClientId());
            checkEligibilityListResp.setHnwi(policyObj.isHNWI());
            checkEligibilityListResp.setTimeStamp(TimeUtil.getCurrentTimeStamp());

            // set response body
            String replyBody = Json.encode(checkEligibilityListResp);

            // reply message
            ResponseUtil.set(reply, replyBody, GeneralStatus.SUCCESS, languageCode);
        } catch (ClientTokenException ex) {
            log.error("ERROR LOG : ", ex);
            // This branch builds the error reply by hand, with a null body and code 2, rather than
            // through `ResponseUtil`.
            reply.setBodyAsString(null);
            reply.getStatus().setCode(2);
            reply.getStatus().setMessage("Internal Server Error");
        } catch (CustomException ex) {
            log.error("ERROR LOG : ", ex);
            // Exceptions that carry their own status are answered with that status and a null
            // body.
            ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
        } catch (Exception ex) {
            // Every other failure, such as a decode error, an empty array index or a null
            // dereference, becomes `SERVER_ERROR`.
            log.error("ERROR LOG : ", ex);
            ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
        }
    }

    @Override
    public void setAllowedOperation(List<String> permissions) {
        // For every entry equal to the API permission, all of that permission's operations are
        // added to `allowedOperations`; an empty list adds nothing.
        for (String permission : permissions) {
            if (SecurityConstant.PERMISSION_API.getPermission().equals(permission)) {
                String[] grantedOperations = SecurityConstant.PERMISSION_API.getOperations();
                Collections.addAll(this.allowedOperations, grantedOperations);
            }
        }
    }
}
