/*
 * Looks up hospitalization policies by booking code, policy number or ID card number, and
 * assembles the admission view shown to hospitals. Data comes from query helpers and from the CU
 * API layer. findPolicy resolves a single policy number, rejects blacklisted policies and builds
 * the base record through getPolicyDetail. It then enriches that record step by step with limits,
 * ICU values, plan name, exclusions, TPA, masked customer data, HNWI status and, for non-pulse
 * callers, prebooking and claim history. The other public methods are narrower lookups over the
 * same helpers (client lists, component details, life-assured lists, raw rider and holder rows).
 * Each helper-query failure is logged and rethrown.
 */
package id.co.galnotia.pmn.policy.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jayway.jsonpath.Configuration;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.ParseContext;
import com.jayway.jsonpath.Predicate;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;

import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;
import id.co.galnotia.pmn.helper.DataEntityHelperPolicyInquiry;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.pmncase.CaseHnwiInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationDiagnose;
import id.co.galnotia.pmn.model.pmncase.DischargeHistory;
import id.co.galnotia.pmn.model.pmncase.PolicyFlag;
import id.co.galnotia.pmn.model.pmnconfig.HSToPMN;
import id.co.galnotia.pmn.model.policy.CUApiLayerConfig;
import id.co.galnotia.pmn.model.policy.CUApiLayerHttpResponse;
import id.co.galnotia.pmn.model.policy.CUApiLayerRequest;
import id.co.galnotia.pmn.model.policy.CustomerInfo;
import id.co.galnotia.pmn.model.policy.EligibilityDetail;
import id.co.galnotia.pmn.model.policy.ExclusionInformation;
import id.co.galnotia.pmn.model.policy.GetContactNo;
import id.co.galnotia.pmn.model.policy.PlanNameMapping;
import id.co.galnotia.pmn.model.policy.PlanRiderHistory;
import id.co.galnotia.pmn.model.policy.PolicyHospitalizationInfo;
import id.co.galnotia.pmn.model.policy.PolicyInqueryResponseMultiplePolicyPolicies;
import id.co.galnotia.pmn.model.policy.PolicyInquiryPrebooking;
import id.co.galnotia.pmn.model.policy.PolicyInquiryReqDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponse;
import id.co.galnotia.pmn.model.policy.PolicyInquiryResponseDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySummaryResponseDTO;
import id.co.galnotia.pmn.model.policy.PolicyInquirySwitchPlan;
import id.co.galnotia.pmn.model.policy.Tpa;
import id.co.galnotia.pmn.model.policy.client.detail.PolicyClientsDetailRespDTO;
import id.co.galnotia.pmn.model.policy.client.list.PolicyClientListRespDTO;
import id.co.galnotia.pmn.model.policy.componentdetail.GetProductComponent;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentAuditDetail;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentComponent;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentDescpf;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentDetailRespDTO;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentItempf;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentLifeAssured;
import id.co.galnotia.pmn.model.policy.componentdetail.PolicyComponentProductComponent;
import id.co.galnotia.pmn.model.policy.detail.PolicyDetailProduct;
import id.co.galnotia.pmn.model.policy.detail.PolicyDetailRespDTO;
import id.co.galnotia.pmn.model.policy.inquiry.ClaimTypeInformation;
import id.co.galnotia.pmn.model.policy.inquiry.ClientInformation;
import id.co.galnotia.pmn.model.policy.inquiry.DescriptionInformation;
import id.co.galnotia.pmn.model.policy.inquiry.GetPlanCodeLatest;
import id.co.galnotia.pmn.model.policy.inquiry.HospitalizationCode;
import id.co.galnotia.pmn.model.policy.inquiry.LifeInformation;
import id.co.galnotia.pmn.model.policy.inquiry.PolicyInformation;
import id.co.galnotia.pmn.model.policy.inquiry.ProductInformation;
import id.co.galnotia.pmn.policy.constant.QueryConstant;
import id.co.galnotia.pmn.policy.exception.BlacklistPolicyExecption;
import id.co.galnotia.pmn.policy.exception.ClientNotFoundException;
import id.co.galnotia.pmn.policy.exception.ExclusionNotFoundException;
import id.co.galnotia.pmn.policy.exception.FailLimitException;
import id.co.galnotia.pmn.policy.exception.LastAnivDateUnavailableException;
import id.co.galnotia.pmn.policy.exception.PolicyNumberNotFoundException;
import id.co.galnotia.pmn.policy.exception.RiderValidNotFound;
import id.co.galnotia.pmn.prebooking.exception.TPADetailNotFound;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PolicyInquiryService {
  private Logger log = LoggerFactory.getLogger(PolicyInquiryService.class);

  /**
   * Values compared against requestBody.getType() in findPolicy's switch; a type matching none of
   * these leaves policyNumber empty.
   */
  private final String SEARCH_BY_POLICY_NUM = "policyNumber";
  private final String SEARCH_BY_IDCARD_NUM = "idCardNumber";
  private final String SEARCH_BY_BOOKINGCODE = "bookingCode";

  /**
   * One API-layer client per service instance, reused for every CU API layer call made in
   * findPolicy.
   */
  private APILayerService apiLayerService = new APILayerService();

  /**
   * Returns either a multiple-policy list (ID card search with several matches), a pulse summary
   * (isPulse true) or the full PMN admission list. Any missing piece along the way throws a
   * specific exception instead of returning partial data.
   */
  @NonBlocking
  public PolicyInquiryResponseDTO findPolicy(Context inv,
    PolicyInquiryReqDTO requestBody, boolean isPulse) throws Exception {

    // SUPPRESS_EXCEPTIONS makes path reads return null for missing paths instead of throwing, so
    // later reads such as $[0].annualLimit yield null on an empty reply.
    Configuration cfg = Configuration.defaultConfiguration()
      .addOptions(Option.SUPPRESS_EXCEPTIONS);
    ParseContext ctx = JsonPath.using(cfg);


    List<PolicyInquiryResponse> customerAdmissionDTOArray =
      new ArrayList<PolicyInquiryResponse>();
    String requestType = requestBody.getType();
    String searchField = requestBody.getSearch();
    PolicyInquiryResponseDTO resp = new PolicyInquiryResponseDTO();
    // fullPlanCode and planCode live outside the loop because the pulse summary at the end reads
    // fullPlanCode after the loop finishes.
    String fullPlanCode = "";
    String planCode = "";
    String policyNumber = "";

    log.error("policy inquiry request with search : {} and from pulse : {}",
      requestBody.getSearch(), isPulse);

    Message<?> dbPolicyReply = null;
    // Each case must leave policyNumber set (or return early); everything after the switch works
    // from that single number.
    switch (requestType) {
      case SEARCH_BY_BOOKINGCODE :

        /** GET POLICY BE PREBOOKING HERE BY RECEIVED BOOKINGCODE */
        dbPolicyReply = DataEntityHelperPrutopia.queryEntity(inv,
          QueryConstant.GET_POLICY_BY_BOOKINGCODE,
          new JsonObject().put("bookingCode", searchField));
        // An empty prebooking result means the booking code is unknown, so it is reported as
        // client not found before any parse is attempted.
        if (dbPolicyReply.getBodyAsString().equalsIgnoreCase("[]")) {
          throw new ClientNotFoundException();
        }
        try {
          // Only the first prebooking row's policyNumber is used; if the read fails the error is
          // logged and surfaced as ClientNotFoundException.
          policyNumber = ctx.parse(dbPolicyReply.getBodyAsString())
            .read("$[0].policyNumber", String.class);
        } catch (Exception e) {
          log.error("ERROR PARSING POLICY FROM PREADMISSION : {}", e);
          throw new ClientNotFoundException();
        }
        /** END GET POLICY BE PREBOOKING HERE BY RECEIVED BOOKINGCODE */

        break;

      case SEARCH_BY_POLICY_NUM :
        // Spaces are stripped so a number typed as groups of digits still matches.
        policyNumber = searchField.replaceAll(" ", "");
        break;

      case SEARCH_BY_IDCARD_NUM :
        // The rcode values from this item lookup become the riderCodes filter, limiting the ID
        // card search to policies holding those riders.
        Message<?> itempf = DataEntityHelperAlternate.queryEntity(inv,QueryConstant.GET_HOSPITAL_ITEM_ITEM,new JsonObject());
        if((itempf.getBodyAsString() == null) || (itempf.getBodyAsString().isEmpty()) || (itempf.getBodyAsString().equalsIgnoreCase("[]")))
        {
            log.error("Data : itemitem ON ITEMPF not Found");
            throw new ClientNotFoundException();
        }
        List<HospitalizationCode> hospitalClaimType = Json.decodeValue(itempf.getBodyAsString(), new TypeReference<List<HospitalizationCode>>(){});
        List<String> list = new ArrayList<>();
        for (HospitalizationCode i : hospitalClaimType) {
          list.add(i.getRcode());
         }

        // The ID card number is also space-stripped before querying, the same as for a policy
        // number.
        dbPolicyReply = DataEntityHelperAlternate.queryEntity(inv,
          QueryConstant.GET_POLICYNO_BY_IDCARDNO,
          new JsonObject().put("idCardNo", searchField.replaceAll(" ", "")).put("riderCodes",list));
        if (dbPolicyReply.getBodyAsString().equalsIgnoreCase("[]")) {
          throw new ClientNotFoundException();
        }
        List<PolicyInqueryResponseMultiplePolicyPolicies> getPolicyNos =
          Json.decodeValue(dbPolicyReply.getBodyAsString(),
            new TypeReference<List<PolicyInqueryResponseMultiplePolicyPolicies>>() {
            });
        int getPolicyNoSize = getPolicyNos.size();
        // several policies found: return the list so one can be chosen
        if (getPolicyNoSize > 1) {
          // Returns before the blacklist check and detail lookup, so the caller must repeat the
          // inquiry with one of the listed policy numbers.
          resp.getMultiplePolicy().setMultiplePolicy(true);
          resp.getMultiplePolicy().setPolicies(getPolicyNos);
          return resp;
        }
        // Exactly one row remains here, because an empty reply threw and more than one row
        // returned.
        policyNumber = getPolicyNos.get(0).getPolicyNo();

        break;
    }

    // check if policy exists on blacklist table based on policy number, if
    // exists then return the error message to front end
    // if not continue to the process
    if (isBlacklistPolicy(inv, policyNumber)) {
      throw new BlacklistPolicyExecption();
    }

    // getPolicyDetail throws ClientNotFoundException when any of its lookups is empty, so detail
    // is never a half-filled object here.
    PolicyHospitalizationInfo detail = getPolicyDetail(inv, policyNumber);
    List<PolicyHospitalizationInfo> admissions =
      new ArrayList<PolicyHospitalizationInfo>();
    admissions.add(detail);
    PolicyInquiryResponse admissionDTO = null;

    // yyyyMMdd is the format of every date string parsed or compared below (birth date, date
    // limit, first date, re-rate date) and of the claim date sent to CHECK_IHBPPF.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    Date dateNow = new Date();
    String claimDate = sdf.format(dateNow);
    // The list holds only the one detail record, so the loop body runs once and admissionDTO is
    // the single result.
    for (PolicyHospitalizationInfo adm : admissions) {
      admissionDTO = new PolicyInquiryResponse();
      log.info("policyNo = {}", adm.getPolicyNo());
      log.info("polisLifeNo = {}", adm.getLifeNo());
      log.info("polisCoverage = {}", adm.getCoverageNo());
      log.info("polisRider = {}", adm.getRiderNo());
      log.info("polisRiderCode = {}", adm.getRiderCode());
      log.info("dateClaim = {}", claimDate);
      admissionDTO.setCurrfrom(adm.getCurrfrom());
      // A rider status of EX overrides the stored waiting-period status with AVAILABLE; every
      // other status passes the stored value through.
      if (adm.getRiderStatusCode().equals("EX")) {
        admissionDTO.setWaitingPeriodStatus("AVAILABLE");
      } else {
        admissionDTO.setWaitingPeriodStatus(adm.getWaitingPeriodStatus());
      }
      admissionDTO.setWaitingDay(adm.getWaitingDay());
      log.info(
        "--WAITING PERIOD INFO ON POLICY : {} || currfrom : {} || waitingPeriodStatus : {}",
        admissionDTO.getPolicyNo(), admissionDTO.getCurrfrom(),
        admissionDTO.getWaitingPeriodStatus());

      Message<?> dbReplyBedInfo =
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_BED_INFO_CONFIG, new JsonObject());
      HSToPMN getBedInfoConfigRiderCode = new HSToPMN();
      // With an empty bed-info config a default-constructed HSToPMN is kept, so riderCodeInConfig
      // is whatever that default holds.
      if(!dbReplyBedInfo.getBodyAsString().equalsIgnoreCase("[]")) {
        getBedInfoConfigRiderCode = Json.decodeValue(dbReplyBedInfo.getBodyAsString(), HSToPMN[].class)[0];
      }

      Message<?> dbHospRiderValidReply =
        DataEntityHelperAlternate.queryEntity(inv, QueryConstant.CHECK_IHBPPF,
          new JsonObject().put("policyNo", adm.getPolicyNo())
            .put("polisLifeNo", adm.getLifeNo())
            .put("polisCoverage", adm.getCoverageNo())
            .put("polisRider", adm.getRiderNo())
            .put("polisRiderCode", adm.getRiderCode())
            .put("dateClaim", claimDate)
            .put("riderCodeInConfig", getBedInfoConfigRiderCode.getRiderCode()));

      // Rows that pass CHECK_IHBPPF for today's claim date; an empty array here leads to
      // RiderValidNotFound further down.
      List<PlanRiderHistory> riderLimits = Json.decodeValue(dbHospRiderValidReply.getBodyAsString(),
        new TypeReference<List<PlanRiderHistory>>() {
        });

      Message<?> dbGetPlanCode = DataEntityHelperAlternate.queryEntity(inv,
              QueryConstant.GET_PLAN_CODE,
              new JsonObject().put("policy", adm.getPolicyNo())
                  .put("life", adm.getLifeNo())
                  .put("coverage", adm.getCoverageNo())
                  .put("rider", adm.getRiderCode()));
      List<GetPlanCodeLatest> getPlanCodeLatests = Json.decodeValue(dbGetPlanCode.getBodyAsString(), new TypeReference<List<GetPlanCodeLatest>>() {
      });
      // Takes the latest plan code of the row whose crtable equals the rider code; with several
      // matches the last one in reply order wins.
      for (GetPlanCodeLatest getPlanCodeLatest: getPlanCodeLatests){
        if(getPlanCodeLatest.getCrtable().equalsIgnoreCase(adm.getRiderCode())){
          planCode = getPlanCodeLatest.getPlanCodeLatest();
        }
      }
      // Falls back to the plan of the first valid-rider row when no matching crtable was found; if
      // both are missing planCode stays empty.
      if(!(planCode.length() > 0) && !riderLimits.isEmpty()){
        planCode = riderLimits.get(0).getPlan();
      }
      // The annual-limit key is rider code followed by plan code, e.g. rider H1TR with plan B1
      // gives H1TRB1.
      fullPlanCode = adm.getRiderCode() + planCode;
      Message<?> dbGetAnnualLimit = DataEntityHelperAlternate.queryEntity(inv,
              QueryConstant.GET_ANNUAL_LIMIT,
              new JsonObject().put("planCode", fullPlanCode));
      // Null when the limit query returns no row, because the parser suppresses path errors.
      Long annualLimit = ctx.parse(dbGetAnnualLimit.getBodyAsString()).read("$[0].annualLimit",Long.class);
      adm.setAnnualLimit(annualLimit);

      // Everything below needs at least one valid-rider row; riderLimits.get(0) is non-empty
      // inside this block because the reply was checked not to be [].
      if (!((dbHospRiderValidReply.getBodyAsString() == null) || (dbHospRiderValidReply.getBodyAsString().isEmpty()) || (dbHospRiderValidReply.getBodyAsString().equalsIgnoreCase("[]"))))
      {
        // HS claims look up ICU details with the wildcard rider code,
        // except for riders H1TR and H1UR
        String riderCode = adm.getRiderCode();
        // Example: an HS claim on rider H1AB queries ICU details with ****, while an HS claim on
        // H1TR or an HA claim keeps its own rider code.
        if(adm.getClaimType().equalsIgnoreCase("HS")
            && !riderCode.equalsIgnoreCase("H1TR")
            && !riderCode.equalsIgnoreCase("H1UR")) {
          riderCode = "****";
        }
        Message<?> dbIcuReply = DataEntityHelperPrutopia.queryEntity(inv,
            QueryConstant.GET_DETAIL_ICU,
            new JsonObject().put("planCode", planCode)
                .put("riderCode", riderCode));
        String icuDay, icuPrice;
        // When the ICU row is absent or unreadable, both values default to the string 0 so the
        // response still carries numbers.
        try {
          icuDay = ctx.parse(dbIcuReply.getBodyAsString()).read("$[0].icuDay", String.class);
          icuPrice = ctx.parse(dbIcuReply.getBodyAsString()).read("$[0].icuPrice", String.class);
        } catch (Exception e) {
          log.error("Failed to Parse ICU DETAIL", e);
          log.debug("--DBREPLY--ICU-- : {}", dbIcuReply.getBodyAsString());
          icuPrice = "0";
          icuDay = "0";
        }
        adm.setIcuDay(icuDay);
        adm.setIcuPrice(icuPrice);
        admissionDTO.setIcuDay(icuDay);
        admissionDTO.setIcuPrice(icuPrice);
        admissionDTO.setIsPPHPlus(adm.getIsPPHPlus());
        admissionDTO.setAgentCode(adm.getAgentCode());
        log.debug("ICU DAY : {} || ICU PRICE : {} ", icuDay, icuPrice);

      Message<?> dbListRiderCode =
          DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_PLANNAMEMAPPING, new JsonObject());

      // Collects every riderCode from the plan-name mapping table, so the IHBYPF query only
      // returns plan codes for mapped riders.
      List<String> listRiderCode = new ArrayList<>();
      JsonArray arrList = new JsonArray(dbListRiderCode.getBodyAsString());
        for (int i = 0; i < arrList.size(); i++) {
        JsonObject objRider = arrList.getJsonObject(i);
        listRiderCode.add(objRider.getString("riderCode"));
        }

        log.info("PLANEMAPPING = {}", dbListRiderCode.getBodyAsString() );
        Message<?> dbReplyPlanCode =
            DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_PLAN_CODE_FROM_IHBYPF_BY_POLICYNO,
            new JsonObject().put("riderCode", listRiderCode).put("policyNo", adm.getPolicyNo()));

        log.info("PLANEMAPPING_CODE = {}", dbReplyPlanCode.getBodyAsString() );
        // Only the first IHBYPF row is used; without one planCode is set to an empty string, which
        // later forces the plan-name fallback.
        if (!(dbReplyPlanCode.getBodyAsString() == null) && !dbReplyPlanCode.getBodyAsString().equalsIgnoreCase("[]")) {
          PlanRiderHistory getPlanCode = Json.decodeValue(dbReplyPlanCode.getBodyAsString(), PlanRiderHistory[].class)[0];
          riderLimits.get(0).setPlanCode(getPlanCode.getPlanCode());
          } else {
          riderLimits.get(0).setPlanCode("");
          }

        Message<?> dbTrigerRiderCode = DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_PLANNAMEMAPPING_BY_RIDERCODE,
                new JsonObject().put("riderCode", riderLimits.get(0).getPolisRiderCode()));

        log.info("----FILTER PLANNAME BEFORE---- {}, {}", riderLimits.get(0).getPolisRiderCode(), dbTrigerRiderCode.getBodyAsString());
        // The mapping lookup runs only when a mapping exists for this rider and rider code, plan
        // and planCode are all non-empty; otherwise the raw plan is shown as the plan name with
        // planNameId '-'.
        if (!(dbTrigerRiderCode.getBodyAsString() == null) && !dbTrigerRiderCode.getBodyAsString().equalsIgnoreCase("[]") &&
          !riderLimits.get(0).getPolisRiderCode().equals("") && !riderLimits.get(0).getPlan().equals("") &&
          !riderLimits.get(0).getPlanCode().equals("")) {
          PlanNameMapping planNameMapping = getPlanName(inv, riderLimits.get(0).getPolisRiderCode(),
                  riderLimits.get(0).getPlan(), riderLimits.get(0).getPlanCode());
          riderLimits.get(0).setPlanName(planNameMapping.getPlanName());
          riderLimits.get(0).setPlanNameId(planNameMapping.getPlanNameId());
        } else {
          riderLimits.get(0).setPlanName(riderLimits.get(0).getPlan());
          riderLimits.get(0).setPlanNameId("-");
        }

        // The whole riderLimits list goes out as detail limits, but only its first row carries
        // plan code and plan name.
        admissionDTO.setDetailLimit(riderLimits);
        admissionDTO.setPlanName(riderLimits.get(0).getPlanName());

        // Both dates go through the same yyyyMMdd formatter; a malformed stored date makes
        // sdf.parse throw and ends the inquiry.
        int age = getAge(sdf.parse(adm.getDateOfBirth()), dateNow);
        admissionDTO.setAge(age);

        // Combines the stored limit day with the current hour; see getDateTimeLimit for the
        // format.
        String dateTimeLimit = getDateTimeLimit(sdf.parse(adm.getDateLimit()), dateNow);
        admissionDTO.setDateLimit(dateTimeLimit);

        /* Get exclusion list */
        Message<?> dbRiderFirstDateReply =
          DataEntityHelperAlternate.queryEntity(inv,
            QueryConstant.GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER,
            new JsonObject().put("riderCode", adm.getRiderCode())
              .put("policyNumber", adm.getPolicyNo()));
        // A missing exclusion row stops the inquiry with ExclusionNotFoundException, so the else
        // branch below only runs if the reply decodes to an empty list.
        if ((dbRiderFirstDateReply.getBodyAsString() == null) || (dbRiderFirstDateReply.getBodyAsString().isEmpty()) || (dbRiderFirstDateReply.getBodyAsString().equalsIgnoreCase("[]"))) {
          throw new ExclusionNotFoundException();
        }
        log.debug("dbRiderFirstDateReply = {}", dbRiderFirstDateReply.getBodyAsString());
        List<ExclusionInformation> firstActiveDate =
          Json.decodeValue(dbRiderFirstDateReply.getBodyAsString(), new TypeReference<List<ExclusionInformation>>(){});

        String tpaCode = null;
        String tpaName = null;
        if (!firstActiveDate.isEmpty()) {
          Date firstDate = sdf.parse(firstActiveDate.get(0).getFirstDate());
          // Counts days elapsed since the first active date; e.g. 12 days elapsed is under 30, so
          // the waiting-period message is set. That message can be replaced by the status messages
          // set later.
          long waitingPeriodLeft = getWaitingPeriodLeft(firstDate, dateNow);
          if (30 > waitingPeriodLeft) {
            admissionDTO.setMessageStatus("Asuransi tambahan dalam masa tunggu");
          }

          admissionDTO.setFirstdate(firstDate.toString());
          admissionDTO.setTpaCode(firstActiveDate.get(0).getTpaCode());
          // tpaName stays null here so the TPA name is later taken from the TPA table row.
          tpaCode = firstActiveDate.get(0).getTpaCode();
          tpaName = null;
        }
        else {
          admissionDTO.setFirstdate("no date");
          // Without an exclusion row the TPA falls back by claim type: HA goes to ADM with its
          // fixed name, HS to SOS; any other claim type leaves tpaCode null.
          if (adm.getClaimType().equals("HA")) {
            tpaCode = "ADM";
            tpaName = "AdMedika";
          }
          else if (adm.getClaimType().equals("HS")){
            tpaCode = "SOS";
            tpaName = "SOS";
          }
          admissionDTO.setMessageStatus("Data tidak lengkap");
        }

        // HS Rider SOS <-> PMN onboarding: switch the TPA to PMN when the
        // config covers this rider and hospital
        Message<?> dbReplyGetHSToPMN =
          DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_HS_TO_PMN_CONFIG,
            new JsonObject());
        // Only the first config row counts; the TPA becomes PMN only when the config is active,
        // its rider code value contains this rider and its hospital code value contains the
        // requesting hospital.
        if(!dbReplyGetHSToPMN.getBodyAsString().equalsIgnoreCase("[]")) {
          HSToPMN hstoPmn =
            Json.decodeValue(dbReplyGetHSToPMN.getBodyAsString(), HSToPMN[].class)[0];
          String originalTpaCode = tpaCode;
          if(hstoPmn.isActive() && hstoPmn.getRiderCode().contains(adm.getRiderCode())
              && hstoPmn.getHospitalCode().contains(requestBody.getHospitalId())) {
            tpaCode = "PMN";
            tpaName = "PMN";
          }
          log.info(
            "HS Onboarding, original tpaCode:{}, final tpaCode:{}, riderCode:{}, hospitalId:{}",
            originalTpaCode, tpaCode, adm.getRiderCode(), requestBody.getHospitalId());
        }

        Tpa tpa = null;
        // A null tpaCode is still sent as the query parameter; an empty reply ends the inquiry
        // with TPADetailNotFound.
        Message<?> dbTpaReply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_TPA_BY_CODE,new JsonObject().put("tpaCode",tpaCode));

        if(!(dbTpaReply.getBodyAsString() == null) && !(dbTpaReply.getBodyAsString().isEmpty()) && !(dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")))
        {
          log.debug("dbTpaReply = {}", dbTpaReply.getBodyAsString());
          if(!dbTpaReply.getBodyAsString().equalsIgnoreCase("[]")) {
          tpa = Json.decodeValue(dbTpaReply.getBodyAsString(), Tpa[].class)[0];
          admissionDTO.setTpaPhone(tpa.getHotline());
          // A name fixed above (ADM, SOS or PMN) wins; otherwise the TPA table's name is used.
          admissionDTO.setTpaName(tpaName != null ? tpaName : tpa.getTpaName());
          admissionDTO.setTpaCode(tpaCode);
          }

          admissionDTO.setRiderCode(adm.getRiderCode());
          admissionDTO.setRiderStatusCode(adm.getRiderStatusCode());

          admissionDTO.setRiderNo(adm.getRiderNo());
          admissionDTO.setRiderName(adm.getRiderName() == null ? "" : adm.getRiderName());
          admissionDTO.setPolicyStatusCode(adm.getPolicyStatusCode());

          admissionDTO.setPolicyNo(adm.getPolicyNo());
          admissionDTO.setLifeNo(adm.getLifeNo());
          admissionDTO.setCoverageNo(adm.getCoverageNo());
          admissionDTO.setName(adm.getName());
          admissionDTO.setDailyLimit(adm.getDailyLimit());
          admissionDTO.setClaimType(adm.getClaimType());

          admissionDTO.setClientId(adm.getClientId());

          admissionDTO.setProductName(adm.getProductName() == null ? "" : adm.getProductName());
          admissionDTO.setClientNumber(adm.getClientId());

          // These branches always assign messageStatus, so any waiting-period or incomplete-data
          // message set earlier is replaced. A lapsed policy also shows its policy status in place
          // of the rider status.
          if (!(adm.getPolicyStatusCode().equals("IF"))) {
            admissionDTO.setRiderStatusCode(adm.getPolicyStatusCode());
            admissionDTO.setMessageStatus("Polis tidak aktif.");
          } else if (!(adm.getRiderStatusCode().equals("IF"))) {
            admissionDTO.setMessageStatus("Asuransi tambahan tidak aktif.");
          } else {
            admissionDTO.setMessageStatus("");
          }

          // For a rider that is not IF, a re-rate date of today or later restores the displayed
          // rider status to IF, even after the policy-status override above.
          if (!(adm.getRiderStatusCode().equals("IF"))) {
            Message<?> dbRerateDateReply =
              DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_RERATEDATE_BY_POLICYNO,
                new JsonObject().put("riderCode", adm.getRiderCode())
                  .put("policyNo", adm.getPolicyNo()));
            log.info("dbRerateDateReply = {}", dbRerateDateReply.getBodyAsString());
            if (!((dbRerateDateReply.getBodyAsString() == null)
              || (dbRerateDateReply.getBodyAsString().isEmpty())
              || (dbRerateDateReply.getBodyAsString().equalsIgnoreCase("[]")))) {
              String reRateDate =
                ctx.parse(dbRerateDateReply.getBodyAsString())
                  .read("$[0].reRateDate", String.class);
              log.info(
                "Read re-rate-date from pmnFindPolicy, policyNo: {}, dateNow: {}, reRateDate: {}",
                admissionDTO.getPolicyNo(), sdf.format(dateNow), reRateDate);
              Date d = TimeUtil.fromSimpleTime(reRateDate);
              // The string comparison catches today's date; after() covers strictly later dates.
              if (reRateDate.equals(sdf.format(dateNow)) || (d.after(dateNow))) {
                admissionDTO.setRiderStatusCode("IF");
              }
            }
          }

          Message<?> dbCustomerInfoReply = DataEntityHelperAlternate.queryEntity(inv,QueryConstant.GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO,new JsonObject().put("policyNo",adm.getPolicyNo()));

          if(!(dbCustomerInfoReply.getBodyAsString() == null) && !(dbCustomerInfoReply.getBodyAsString().isEmpty()) && !(dbCustomerInfoReply.getBodyAsString().equalsIgnoreCase("[]")))
          {
            log.debug("dbCustomerInfoReply = {}", dbCustomerInfoReply.getBodyAsString());
            // The reply is one row holding ph and la arrays; the first entry of each is the policy
            // holder and the life assured.
            CustomerInfo policyHolder = ctx.parse(dbCustomerInfoReply.getBodyAsString())
              .read("$[0].ph[0]", CustomerInfo.class);

            log.debug("policy holder before mask : {}",
              Json.encode(policyHolder));
            String maskedStatePH;
            // ID numbers longer than 4 characters keep everything after the first three, e.g.
            // 3171012345678 becomes XXX1012345678; shorter or missing ones show as '-'.
            if (!(policyHolder.getStateId() == null) && (!policyHolder.getStateId().isEmpty()) &&
              (policyHolder.getStateId().length() > 4)) {
              maskedStatePH = policyHolder.getStateId();
              maskedStatePH = "XXX" + maskedStatePH.substring(3);
            } else {
              maskedStatePH = "-";
            }

            String maskedDatePH;
            // A birth date is masked only when it has at least 8 characters and is not 99999999.
            // The formatted date then has each occurrence of its first two characters replaced
            // with XX.
            if (!(null == policyHolder.getDateOfBirth()) && (policyHolder.getDateOfBirth().length() >= 8)
              && !(policyHolder.getDateOfBirth().equalsIgnoreCase("99999999"))) {
              Date d = TimeUtil.fromSimpleTime(policyHolder.getDateOfBirth());
              maskedDatePH = TimeUtil.toTime8601(d);
              maskedDatePH = maskedDatePH.replace(maskedDatePH.substring(0, 2), "XX");
            } else {
              maskedDatePH = "-";
            }
            policyHolder.setDateOfBirth(maskedDatePH);
            policyHolder.setStateId(maskedStatePH);
            admissionDTO.setPolicyHolder(policyHolder);
            log.info("policy holder after mask : {}", Json.encode(policyHolder));
            Message<?> dbReplyGetContactNo =
              DataEntityHelperAlternate.queryEntity(inv,
                QueryConstant.GET_CUSTOMER_PHONE_BY_CLIENTID,
                new JsonObject().put("clientId", policyHolder.getClientId()));
            // Contact numbers come from the first phone row for the holder's client id; without
            // one both numbers are set to empty strings.
            if (!((null == dbReplyGetContactNo.getBodyAsString())
              || dbReplyGetContactNo.getBodyAsString().equalsIgnoreCase("[]"))) {
              GetContactNo getContactNoPH =
                Json.decodeValue(dbReplyGetContactNo.getBodyAsString(),
                  GetContactNo[].class)[0];
              policyHolder.setContactNo(getContactNoPH.getContactNo());
              policyHolder.setContactNo2(getContactNoPH.getContactNo2());
            } else {
              policyHolder.setContactNo("");
              policyHolder.setContactNo2("");
            }

            CustomerInfo lifeAssured = ctx.parse(dbCustomerInfoReply.getBodyAsString())
              .read("$[0].la[0]", CustomerInfo.class);

            log.info("life assured before mask : {}",
              Json.encode(lifeAssured));
            String maskedStateLA;
            // Life-assured IDs use replace, which changes each occurrence of the first three
            // characters to XXX, not only the leading ones.
            if (!(lifeAssured.getStateId() == null) && (!lifeAssured.getStateId().isEmpty()) &&
              (lifeAssured.getStateId().length() > 4)) {
              maskedStateLA = lifeAssured.getStateId();
              maskedStateLA = maskedStateLA.replace(maskedStateLA.substring(0, 3), "XXX");
            } else {
              maskedStateLA = "-";
            }

            String maskedDateLA;
            if (!(null == lifeAssured.getDateOfBirth()) && (lifeAssured.getDateOfBirth().length() >= 8)
              && !(lifeAssured.getDateOfBirth().equalsIgnoreCase("99999999"))) {
              // The life assured's birth date uses a day-month-year dash format, while the
              // holder's uses the ISO 8601 formatter.
              Date l = TimeUtil.fromSimpleTime(lifeAssured.getDateOfBirth());
              maskedDateLA = TimeUtil.toStringddMMMyyyyDash(l);
              maskedDateLA = maskedDateLA.replace(maskedDateLA.substring(0, 2), "XX");
            } else {
              maskedDateLA = "-";
            }
            lifeAssured.setDateOfBirth(maskedDateLA);
            lifeAssured.setStateId(maskedStateLA);

            admissionDTO.setLifeAssured(lifeAssured);
            log.info("life assured after mask : {}",
              Json.encode(lifeAssured));
            dbReplyGetContactNo =
              DataEntityHelperAlternate.queryEntity(inv,
                QueryConstant.GET_CUSTOMER_PHONE_BY_CLIENTID,
                new JsonObject().put("clientId", lifeAssured.getClientId()));
            if (!((null == dbReplyGetContactNo.getBodyAsString())
              || dbReplyGetContactNo.getBodyAsString().equalsIgnoreCase("[]"))) {
              GetContactNo getContactNoLA =
                Json.decodeValue(dbReplyGetContactNo.getBodyAsString(),
                  GetContactNo[].class)[0];
              lifeAssured.setContactNo(getContactNoLA.getContactNo());
              lifeAssured.setContactNo2(getContactNoLA.getContactNo2());
            } else {
              lifeAssured.setContactNo("");
              lifeAssured.setContactNo2("");
            }

            // Get last anniv date of this policy, if null, throw exception
            String laDate = getLastAnnivDate(inv, admissionDTO);
            if (laDate == null) {
              throw new LastAnivDateUnavailableException();
            }

            // GET Eligibility
            EligibilityDetail elig = new EligibilityDetail();
            // The availability flag is always true at this point; the pulse summary maps it to
            // Tersedia.
            elig.setAnnualLimitAvailable(true);
            log.info("Annual Limit : " + adm.getAnnualLimit());

            // Get HNWI Information
            List<String> listClientNum = new ArrayList<String>();

            // Only the policy holder's client id is checked, so HNWI reflects the holder, not the
            // life assured.
            listClientNum.add(admissionDTO.getPolicyHolder().getClientId());
            List<CaseHnwiInformation> hnwi = getDataInfromationVip(inv,listClientNum);
            // The else pairs with the inner if, so a null HNWI result leaves the flag unset rather
            // than false.
            if (!(null == hnwi))
              if ("Y".equalsIgnoreCase(hnwi.get(0).getVip())
                && "HNWI".equalsIgnoreCase(hnwi.get(0).getZstats())) {
                admissionDTO.setHNWI(true);
              } else {
                admissionDTO.setHNWI(false);
              }
            // Set the result
            admissionDTO.setEligibility(elig);
            // Pulse callers skip prebooking and the CU API layer calls entirely, since their
            // summary uses none of these fields.
            if (!isPulse) {
              Message<?> dbReply =
                DataEntityHelperPrutopia.queryEntity(inv,
                  QueryConstant.GET_PREBOOKING_BY_POLICYNO,
                  new JsonObject().put("policyNo", adm.getPolicyNo())
                    .put("hospitalId", requestBody.getHospitalId()));
              if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
                PolicyInquiryPrebooking[] getPrebooking =
                  Json.decodeValue(dbReply.getBodyAsString(),
                    PolicyInquiryPrebooking[].class);
                admissionDTO.setPrebooking(getPrebooking);
              } else {
                // An empty prebooking result still yields a one-element array whose element is
                // null, not an empty array.
                PolicyInquiryPrebooking[] prebooking =
                  new PolicyInquiryPrebooking[1];
                admissionDTO.setPrebooking(prebooking);
              }

              /** GET DATA SWITCH PLAN AND CLAIM HISTORY FROM CU-API-LAYER DB */
              log.info(
                "GET DATA FROM CU API LAYER --------------------------------------------------------------------------------");

              CUApiLayerRequest cuApiLayerRequest = new CUApiLayerRequest();
              cuApiLayerRequest.setPolicyNo(admissionDTO.getPolicyNo());
              cuApiLayerRequest.setClientNo(admissionDTO.getClientNumber());
              cuApiLayerRequest.setClaimType(admissionDTO.getClaimType());
              // One config is fetched and shared by the five API-layer calls below; each call's
              // result is used only when its status is 0.
              CUApiLayerConfig cuApiLayerConfig =
                apiLayerService.getApiLayerConfig(inv);

              /** SWITCH PLAN **/
              CUApiLayerHttpResponse getSwitchPlanResponse =
                apiLayerService.getResponseFromApiLayer(inv, "getSwitchPlan",
                  cuApiLayerRequest, cuApiLayerConfig);

              if (getSwitchPlanResponse.getStatus() == 0) {
                List<PolicyInquirySwitchPlan> switchPlan =
                  Json.decodeValue(Json.encode(getSwitchPlanResponse.getResult()),
                    new TypeReference<List<PolicyInquirySwitchPlan>>() {});
                if (switchPlan.size() > 0) {
                  admissionDTO.setSwitchPlan(switchPlan);
                }
              }

              /** PREVIOUS DIAGNOSES **/
              CUApiLayerHttpResponse zclhpfResponse =
                apiLayerService.getResponseFromApiLayer(inv, "getClaimHistory",
                  cuApiLayerRequest, cuApiLayerConfig);
              if (zclhpfResponse.getStatus() == 0) {
                List<CaseInformationDiagnose> previousDiagnoses =
                  Json.decodeValue(Json.encode(zclhpfResponse.getResult()),
                    new TypeReference<List<CaseInformationDiagnose>>() {});
                if (previousDiagnoses.size() > 0) {
                  List<CaseInformationDiagnose> diagnoses = new ArrayList<>();
                  for(CaseInformationDiagnose diagnose : previousDiagnoses) {
                    String strDate = diagnose.getSymptomDate();
                    String formatDate = "1111-11-11";
                    // 8-character yyyyMMdd dates are rewritten to yyyy-MM-dd, e.g. AAAABBCC
                    // becomes AAAA-BB-CC; any other length becomes 1111-11-11.
                    if (strDate.length() == 8) {
                      formatDate = (strDate.substring(0,4) + "-" + strDate.substring(4).substring(0,2) + "-" + strDate.substring(6));
                    }
                    diagnose.setSymptomDate(formatDate);
                    diagnoses.add(diagnose);
                  }
                  admissionDTO.setPreviousDiagnoses(diagnoses);
                }
              }

              /** PREVIOUS DISCHARGE DATE **/
              CUApiLayerHttpResponse claipfResponse =
                apiLayerService.getResponseFromApiLayer(inv,
                  "getDischargeHistory", cuApiLayerRequest, cuApiLayerConfig);
              if (claipfResponse.getStatus() == 0) {
                List<DischargeHistory> previousDischarge =
                  Json.decodeValue(Json.encode(claipfResponse.getResult()),
                    new TypeReference<List<DischargeHistory>>() {});
                if (previousDischarge.size() > 0) {
                  // Only the first discharge entry is used, both for its date (reformatted as
                  // above) and for its ex-gratia history.
                  String strDate = previousDischarge.get(0).getPreviousDischargeDate();
                  String formatdate = "1111-11-11";
                  if (strDate.length() == 8) {
                    formatdate = (strDate.substring(0,4) + "-" + strDate.substring(4).substring(0,2) + "-" + strDate.substring(6));
                  }
                  admissionDTO.setExgratiaHistory(
                    previousDischarge.get(0).getExgratiaHistory());
                  admissionDTO.setPreviousDischargeDate(formatdate);
                }
              }

              /** POLICY HOLDER & LIFE ASSURED'S STATUS IN BLACKLIST **/
              CUApiLayerHttpResponse zblspfResponse =
                apiLayerService.getResponseFromApiLayer(inv,
                  "getBlacklistFlag", cuApiLayerRequest, cuApiLayerConfig);
              if (zblspfResponse.getStatus() == 0) {
                List<PolicyFlag> policyFlags =
                  Json.decodeValue(Json.encode(zblspfResponse.getResult()),
                    new TypeReference<List<PolicyFlag>>() {});
                if (policyFlags.size() > 0) {
                  // Both the life-assured and policy-holder flags take the first row's status, and
                  // only when that row's entity type is CN.
                  if (policyFlags.get(0).getEntityType().equalsIgnoreCase("CN")) {
                    admissionDTO.setLifeAssuredFlag(policyFlags.get(0).getiStatus());
                    admissionDTO.setPolicyHolderFlag(policyFlags.get(0).getiStatus());
                  }
                } else {
                  admissionDTO.setLifeAssuredFlag("");
                  admissionDTO.setPolicyHolderFlag("");
                }

              }

              /** AGENT'S STATUS IN BLACKLIST **/
              cuApiLayerRequest.setClientNo(admissionDTO.getAgentCode());
              CUApiLayerHttpResponse zblspfAgentResponse =
                apiLayerService.getResponseFromApiLayer(inv,
                  "getBlacklistFlag", cuApiLayerRequest, cuApiLayerConfig);
              if (zblspfAgentResponse.getStatus() == 0) {
                List<PolicyFlag> policyFlags =
                  Json.decodeValue(Json.encode(zblspfAgentResponse.getResult()),
                    new TypeReference<List<PolicyFlag>>() {});
                if (policyFlags.size() > 0) {
                  // The agent flag is set only when the first row's entity type is AG; an empty
                  // list clears it to an empty string.
                  if (policyFlags.get(0).getEntityType().equalsIgnoreCase("AG")) {
                    admissionDTO.setAgentFlag(policyFlags.get(0).getiStatus());
                  }
                } else {
                  admissionDTO.setAgentFlag("");
                }

              }
            }
            customerAdmissionDTOArray.add(admissionDTO);
          }
          else
          {
            throw new ClientNotFoundException();
          }
        }
        else
        {
          throw new TPADetailNotFound();
        }
      }
      else
      {
        throw new RiderValidNotFound();
      }

    }

    // The pulse summary copies fields from the first admission and adds fullPlanCode from the loop
    // as its latest plan code.
    if (customerAdmissionDTOArray.size() > 0) {
      if (isPulse) {
        PolicyInquiryResponse data = customerAdmissionDTOArray.get(0);
        PolicyInquirySummaryResponseDTO pulseData = new PolicyInquirySummaryResponseDTO();

        pulseData.setAge(data.getAge());
        pulseData.setAvailableStatus(data.getEligibility().isAnnualLimitAvailable() ? "Tersedia" : "Tidak tersedia");
        pulseData.setClaimType(data.getClaimType());
        pulseData.setCoverageNo(data.getCoverageNo());
        pulseData.setDailyLimit(data.getDailyLimit());
        pulseData.setDateLimit(data.getDateLimit());
        pulseData.setLifeNo(data.getLifeNo());
        pulseData.setMessageStatus(data.getMessageStatus());
        pulseData.setName(data.getName());
        pulseData.setPolicyNo(data.getPolicyNo());
        pulseData.setPolicyStatusCode(data.getPolicyStatusCode());
        pulseData.setProductName(data.getProductName());
        pulseData.setRiderCode(data.getRiderCode());
        pulseData.setRiderName(data.getRiderName());
        pulseData.setRiderNo(data.getRiderNo());
        pulseData.setRiderStatusCode(data.getRiderStatusCode());
        pulseData.setLifeAssuredName(data.getLifeAssured().getSurname());
        pulseData.setPlanCodeLatest(fullPlanCode);
        pulseData.setClientNumber(data.getClientNumber());

        resp.setPulse(pulseData);
      } else {
        resp.setPmn(customerAdmissionDTOArray);
      }
      return resp;
    } else {
      throw new FailLimitException();
    }
  }

  /**
   * Recomputes the TPA of every PMN entry for the given hospital, using the first HS-to-PMN config
   * row. An entry is changed only when the resulting TPA code has a row in the TPA table; a null
   * response or an empty config returns the response unchanged.
   */
  @NonBlocking
  public PolicyInquiryResponseDTO filterTpaSOS(Context inv, PolicyInquiryResponseDTO response,
                                               String hospitalId) throws Exception
  {
    if (response != null) {
      if (response.getPmn().size() > 0) {
        for (int i = 0; i < response.getPmn().size(); i++) {

          // The config is queried again for each entry, so every entry is judged against the same
          // current config.
          Message<?> dbGetHSToPMN =
            DataEntityHelperPrutopia.queryEntity(inv,
              QueryConstant.GET_HS_TO_PMN_CONFIG, new JsonObject());
          if ((dbGetHSToPMN.getBodyAsString() != null)
            && !(dbGetHSToPMN.getBodyAsString().equalsIgnoreCase("[]"))) {
            HSToPMN hstoPmn = Json.decodeValue(dbGetHSToPMN.getBodyAsString(),
              HSToPMN[].class)[0];
            String originalRiderCode = response.getPmn().get(i).getRiderCode();
            String originalTpaCode = response.getPmn().get(i).getTpaCode();
            String tpaCode = originalTpaCode;

            log.info("Trace RiderCode:{}",originalRiderCode);

            // Riders whose code contains H1Z3 or H1Z7 only need an active config and a hospital
            // match; all other riders must also appear in the config's rider code value.
            if (originalRiderCode.contains("H1Z3") || originalRiderCode.contains("H1Z7")) {
              if (hstoPmn.isActive() && hstoPmn.getHospitalCode().contains(hospitalId)) {
                tpaCode = "PMN";
              }
            } else {
              if (hstoPmn.isActive() && hstoPmn.getRiderCode().contains(originalRiderCode)
                  && hstoPmn.getHospitalCode().contains(hospitalId)) {
                tpaCode = "PMN";
              }
            }

            Tpa getTpa = null;
            // When no switch applies, the entry's own TPA code is queried, so its code and name
            // are refreshed from the TPA table.
            Message<?> dbTpaReply =
              DataEntityHelperPrutopia.queryEntity(inv,
                QueryConstant.GET_TPA_BY_CODE,
                new JsonObject().put("tpaCode", tpaCode));

            if ((dbTpaReply.getBodyAsString() != null)
              && !(dbTpaReply.getBodyAsString().isEmpty())
              && !(dbTpaReply.getBodyAsString().equalsIgnoreCase("[]"))) {
              getTpa =
                Json.decodeValue(dbTpaReply.getBodyAsString(), Tpa[].class)[0];
              response.getPmn().get(i).setTpaCode(getTpa.getTpaCode());
              response.getPmn().get(i).setTpaName(getTpa.getTpaName());
            }
            log.info(
              "HS Onboarding, original tpaCode:{}, final tpaCode:{}, riderCode:{}, hospitalId:{}",
              originalTpaCode, tpaCode, originalRiderCode, hospitalId);
          }
        }
      }
    }
    return response;
  }

  /**
   * Reads the first row's annivDate. Any query or parse failure, or a missing row, returns null
   * instead of throwing, and findPolicy turns that null into LastAnivDateUnavailableException.
   */
  @NonBlocking
  private String getLastAnnivDate(Context inv, PolicyInquiryResponse req)
    throws Exception {
    Configuration cfg = Configuration.defaultConfiguration()
      .addOptions(Option.SUPPRESS_EXCEPTIONS);
    ParseContext ctx = JsonPath.using(cfg);
    try {
      Message<?> reply = DataEntityHelperAlternate.queryEntity(inv,
        QueryConstant.GET_LAST_ANNIV_DATE,
        new JsonObject().put("policyNumber", req.getPolicyNo()));
      String lastAnniv =
        ctx.parse(reply.getBodyAsString()).read("$[0].annivDate", String.class);
      return lastAnniv;
    } catch (Exception e) {
      log.info("Failed to fetch last anniv date");
      return null;
    }
  }

  /**
   * Whole years between birth date and today in the system time zone, e.g. 30 years and 11 months
   * gives 30.
   */
  @NonBlocking
  private Integer getAge(Date dob, Date dateNow) {
    LocalDate localDob =
      dob.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    LocalDate localNow =
      dateNow.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    return Period.between(localDob, localNow).getYears();
  }

  /**
   * Produces year, two-digit month and two-digit day of the limit date, then the current hour and
   * a fixed .000000 suffix, e.g. a limit day with a current hour of 9 ends in 09.000000.
   */
  @NonBlocking
  private String getDateTimeLimit(Date dateLimit, Date dateNow) {
    LocalDate localDateLimit =
      dateLimit.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    LocalTime localTimeNow =
      LocalDateTime.ofInstant(dateNow.toInstant(), ZoneId.systemDefault())
        .toLocalTime();
    return String.format("%d-%02d-%02d %02d.000000",
      localDateLimit.getYear(), localDateLimit.getMonthValue(),
      localDateLimit.getDayOfMonth(), localTimeNow.getHour());
  }

  /**
   * Days elapsed from the first date to today by calendar date (ChronoUnit.DAYS), so the time of
   * day does not affect the count; a first date in the future gives a negative value.
   */
  @NonBlocking
  private long getWaitingPeriodLeft(Date dateFirst, Date dateNow) {
    LocalDate localDateFirst =
      dateFirst.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    LocalDate localNow =
      dateNow.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    return ChronoUnit.DAYS.between(localDateFirst, localNow);
  }

  @NonBlocking
  // using clientId as searchkey
  public String findLAbyClient(Context ctx, String clientId) throws Exception {
    String result = "";
    try {
      Configuration cfg = Configuration.defaultConfiguration()
        .addOptions(Option.SUPPRESS_EXCEPTIONS);
      ParseContext parser = JsonPath.using(cfg);
      Message<?> dbReplyPolicyNo = DataEntityHelperAlternate.queryEntity(ctx,
        QueryConstant.GET_POLICY_NO_BY_CLIENTID,
        new JsonObject().put("clientId", clientId));
      log.info("Get Policy By Client Result : {}",
        dbReplyPolicyNo.getBodyAsString());
      if (dbReplyPolicyNo.getBodyAsString().equals("[{\"policyNo\":null}]")) {
        throw new RiderValidNotFound();
      }
      // The policy query returns one row whose policyNo field is an array of every policy number
      // for the client.
      String[] policies = parser.parse(dbReplyPolicyNo.getBodyAsString()).read("$[0].policyNo", String[].class);

      List<String> policyNumbers = filterHospitalizationPolicies(ctx, Arrays.asList(policies));
      if (policyNumbers == null || policyNumbers.size() <= 0) {
        throw new ClientNotFoundException();
      }
      result = findLAbyPolicies(ctx, policyNumbers);
    } catch (Exception e) {
      log.error("Error findLAbyClient", e);
      throw e;
    }
    return result;
  }

  @NonBlocking
  private List<String> filterHospitalizationPolicies(Context ctx, List<String> policyIds) throws Exception {
    List<String> policies = new ArrayList<>();
    try {
      for (String policyNo : policyIds) {
        Message<?> itempf = DataEntityHelperAlternate.queryEntity(ctx,QueryConstant.GET_HOSPITAL_ITEM_ITEM,new JsonObject());
        List<HospitalizationCode> hospitalClaimType = Json.decodeValue(itempf.getBodyAsString(), new TypeReference<List<HospitalizationCode>>(){});
        List<String> list = new ArrayList<>();
        for (HospitalizationCode i : hospitalClaimType) {
          list.add(i.getRcode());
        }
        Message<?> covrpf = DataEntityHelperAlternate.queryEntity(ctx, QueryConstant.GET_HOSPITALIZATION_POLICY_BY_POLICY, 
            new JsonObject().put("policyNo", policyNo).put("code",list));
        if (!((covrpf.getBodyAsString()==null) || (covrpf.getBodyAsString().isEmpty()) || (covrpf.getBodyAsString().equalsIgnoreCase("[]")))) {
          policies.add(policyNo);
        }
      }
    }
    catch (Exception e) {
      log.error("Error filterHospitalizationPolicies : {}", e.getMessage());
      throw e;
    }
    return policies;
  }

  /**
   * Builds one detail record per policy through getPolicyDetail; if any single policy lacks data
   * the whole call fails instead of skipping it.
   */
  @NonBlocking
  public String findLAbyPolicies(Context ctx, List<String> policyIds)
      throws Exception {
    String result = "";
    try {
      List<PolicyHospitalizationInfo> infos = new ArrayList<PolicyHospitalizationInfo>();
      for (String policyNo : policyIds) {
        PolicyHospitalizationInfo policyHospInfo = getPolicyDetail(ctx, policyNo);
        infos.add(policyHospInfo);
      }
      result = Json.encode(infos);
    }
    catch (Exception e) {
      log.error("hospital policy not found for policy : {}", e.getMessage());
      throw e;
    }

    return Json.encode(result);
  }

  /**
   * Returns the raw holder and life-assured reply body when the query status code is 0 and the
   * body is present, otherwise null.
   */
  @NonBlocking
  public String findLAandPHdetail(Context ctx, String policyNo) throws Exception {
    String replyString = null;
    try {
      Message<?> reply = DataEntityHelperAlternate.queryEntity(ctx, QueryConstant.GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO,new JsonObject().put("policyNo", policyNo));
      if (reply.getStatus().getCode() == 0 && reply.getBodyAsString() != null) {
        replyString = reply.getBodyAsString();
      }
    } catch (Exception e) {
      log.error("Error findLAandPHdetail", e);
      throw e;
    }
    return replyString;
  }

  /**
   * Runs the same valid-rider check that findPolicy uses, returning the raw body. It returns null
   * when the bed-info config is empty or the query status is non-zero.
   */
  @NonBlocking
  public String getRiderValidIhbppf(Context ctx, String policyNo, String polisLifeNo, String polisCoverage, String polisRider, String polisRiderCode, String claimDate) throws Exception {
    String replyString = null;
    try {
      Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(ctx, QueryConstant.GET_BED_INFO_CONFIG, new JsonObject());
      if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
        HSToPMN getBedInfoConfigRiderCode = Json.decodeValue(dbReply.getBodyAsString(), HSToPMN[].class)[0];

        Message<?> reply = DataEntityHelperAlternate.queryEntity(ctx, QueryConstant.CHECK_IHBPPF,
            new JsonObject().put("policyNo", policyNo).put("polisLifeNo", polisLifeNo)
                .put("polisCoverage", polisCoverage).put("polisRider", polisRider).put("polisRiderCode", polisRiderCode)
                .put("dateClaim", claimDate).put("riderCodeInConfig", getBedInfoConfigRiderCode.getRiderCode()));
        if (reply.getStatus().getCode() == 0 && reply.getBodyAsString() != null) {
          replyString = reply.getBodyAsString();
        }
      }
    } catch (Exception e) {
      log.error("Error getRiderValidIhbppf", e);
      throw e;
    }
    return replyString;
  }

  /**
   * Builds the base admission record from a fixed sequence of lookups: coverage, claim type,
   * contract, life, client and descriptions. Each step uses only the first row, and any empty
   * reply throws ClientNotFoundException. Limits, ICU values and plan data are added later by
   * findPolicy.
   */
  @NonBlocking
  private PolicyHospitalizationInfo getPolicyDetail(Context inv, String policyNumber) throws Exception {

    PolicyHospitalizationInfo policyInfo = new PolicyHospitalizationInfo();
    try {
        Message<?> itempf = DataEntityHelperAlternate.queryEntity(inv,QueryConstant.GET_HOSPITAL_ITEM_ITEM,new JsonObject());
        if((itempf.getBodyAsString() == null) || (itempf.getBodyAsString().isEmpty()) || (itempf.getBodyAsString().equalsIgnoreCase("[]")))
        {
            log.error("Data : itemitem ON ITEMPF not Found");
            throw new ClientNotFoundException();
        }
        List<HospitalizationCode> hospitalClaimType = Json.decodeValue(itempf.getBodyAsString(), new TypeReference<List<HospitalizationCode>>(){});
        List<String> list = new ArrayList<>();
        for (HospitalizationCode i : hospitalClaimType) {
          list.add(i.getRcode());
         }

      // The hospitalization rider codes from the item table limit COVRPF to hospitalization
      // coverage; the first returned row supplies the rider and limit fields.
      Message<?> covrpf = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_HOSPITALIZATION_POLICY_BY_POLICY, 
          new JsonObject().put("policyNo", policyNumber).put("code",list));
      if((covrpf.getBodyAsString() == null) || (covrpf.getBodyAsString().isEmpty()) || (covrpf.getBodyAsString().equalsIgnoreCase("[]")))
      {
          log.error("Data : * ON COVRPF with policy: {} not Found", policyNumber);
          throw new ClientNotFoundException();
      }

      List<PolicyInformation> policyInformation = Json.decodeValue(covrpf.getBodyAsString(),
        new TypeReference<List<PolicyInformation>>() {
      });

      policyInfo.setRiderCode(policyInformation.get(0).getRiderCode());
      policyInfo.setRiderStatusCode(policyInformation.get(0).getRiderStatusCode());
      policyInfo.setPolicyNo(policyInformation.get(0).getPolicyNo());
      policyInfo.setLifeNo(policyInformation.get(0).getLifeNo());
      policyInfo.setCoverageNo(policyInformation.get(0).getCoverageNo());
      policyInfo.setRiderNo(policyInformation.get(0).getRiderNo());
      policyInfo.setDailyLimit(policyInformation.get(0).getDailyLimit());
      policyInfo.setDateLimit(policyInformation.get(0).getDateLimit());
      policyInfo.setIsPPHPlus(policyInformation.get(0).getIsPPHPlus());
      policyInfo.setCurrfrom(policyInformation.get(0).getCurrfrom());
      policyInfo.setWaitingPeriodStatus(policyInformation.get(0).getWaitingPeriodStatus());
      policyInfo.setWaitingDay(policyInformation.get(0).getWaitingDay());



      // The claim type (for example HA or HS, as findPolicy tests) is looked up by the rider code
      // just taken from the coverage row, so this must follow that step.
      Message<?> itemClaimType = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_CLAIMTYPE_BY_RIDER,
          new JsonObject().put("policyNo", policyNumber).put("riderCode", policyInfo.getRiderCode()));

          if((itemClaimType.getBodyAsString() == null) || (itemClaimType.getBodyAsString().isEmpty()) || (itemClaimType.getBodyAsString().equalsIgnoreCase("[]")))
          {
              log.error("Data : claim type ON ITEMPF with rider code: {} not Found", policyInfo.getRiderCode());
              throw new ClientNotFoundException();
          }

      List<ClaimTypeInformation> claimTypeInformation = Json.decodeValue(itemClaimType.getBodyAsString(),
          new TypeReference<List<ClaimTypeInformation>>() {
          });

      policyInfo.setClaimType(claimTypeInformation.get(0).getClaimType());

      Message<?> chdrpf = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.CHECK_CHDRPF_BY_POLICY,
          new JsonObject().put("policyNo", policyNumber));

      if((chdrpf.getBodyAsString() == null) || (chdrpf.getBodyAsString().isEmpty()) || (chdrpf.getBodyAsString().equalsIgnoreCase("[]")))
      {
          log.error("Data : * ON CHDRPF with policy: {} not Found", policyNumber);
          throw new ClientNotFoundException();
      }
      List<ProductInformation> productInformation = Json.decodeValue(chdrpf.getBodyAsString(),
          new TypeReference<List<ProductInformation>>() {
          });

      policyInfo.setPolicyStatusCode(productInformation.get(0).getPolicyStatusCode());
      policyInfo.setAgentCode(productInformation.get(0).getAgentCode());

      // The life row gives the client number used for the name and birth-date lookup below.
      Message<?> lifepf = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_LIFE_NUMBER_BY_POLICY,
          new JsonObject().put("policyNo", policyNumber));

      if((lifepf.getBodyAsString() == null) || (lifepf.getBodyAsString().isEmpty()) || (lifepf.getBodyAsString().equalsIgnoreCase("[]")))
      {
          log.error("Data : * ON LIFEPF with policy: {} not Found", policyNumber);
          throw new ClientNotFoundException();
      }
      List<LifeInformation> lifeInformation = Json.decodeValue(lifepf.getBodyAsString(),
          new TypeReference<List<LifeInformation>>() {
          });

      Message<?> clntpf = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_CLIENT_BY_CLIENT_NUMBER,
          new JsonObject().put("lifeNum", lifeInformation.get(0).getLifcnum()));

          if((clntpf.getBodyAsString() == null) || (clntpf.getBodyAsString().isEmpty()) || (clntpf.getBodyAsString().equalsIgnoreCase("[]")))
          {
              log.error("Data : * ON CLNTPF with policy: {} not Found", policyNumber);
              throw new ClientNotFoundException();
          }
      List<ClientInformation> clientInformation = Json.decodeValue(clntpf.getBodyAsString(),
          new TypeReference<List<ClientInformation>>() {
          });

      policyInfo.setName(clientInformation.get(0).getName());
      policyInfo.setClientId(clientInformation.get(0).getClientId());
      policyInfo.setDateOfBirth(clientInformation.get(0).getDateOfBirth());

      // Product and rider names are looked up by the coverage rider code together with the product
      // type from the contract row.
      Message<?> descpf = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_PRODUCT_AND_RIDER_BY_CODE,
          new JsonObject().put("riderCode", policyInformation.get(0).getRiderCode()).put("productType",
              productInformation.get(0).getProductType()));

      if((descpf.getBodyAsString() == null) || (descpf.getBodyAsString().isEmpty()) || (descpf.getBodyAsString().equalsIgnoreCase("[]")))
      {
          log.error("Data : * ON DESCPF with policy: {} not Found", policyNumber);
          throw new ClientNotFoundException();
      }
      List<DescriptionInformation> productRiderName = Json.decodeValue(descpf.getBodyAsString(),
          new TypeReference<List<DescriptionInformation>>() {
          });

      policyInfo.setProductName(productRiderName.get(0).getProductName());
      policyInfo.setRiderName(productRiderName.get(0).getRiderName());
    } catch (Exception e) {
      log.error("Error getPolicyDetail", e);
      throw e;
    }
    return policyInfo;
  }


  /**
   * Returns null when the helper reports a null reply, so callers must null-check before reading
   * the list. The client list is sent under the key clienNum.
   */
  @NonBlocking
  public static List<CaseHnwiInformation> getDataInfromationVip(
    Context inv, List<String> clientNum) throws Exception {
    // get the HNWI / VIP information of the clients
    List<CaseHnwiInformation> dataHnwi = null;
    Message<?> reply = null;
    try {
      reply = DataEntityHelperAlternate.queryEntity(inv,
        QueryConstant.GET_HNWI_INFORMATION_EXT,
        new JsonObject().put("clienNum", clientNum));
      if (!(DataEntityHelperAlternate.isNull(reply))) {
        dataHnwi = Json.decodeValue(reply.getBodyAsString(),
          new TypeReference<List<CaseHnwiInformation>>() {
          });
      }
    } catch (Exception e) {
      throw e;
    }
    return dataHnwi;
  }

  /**
   * Decodes the first general-info row, then fills the product name from a product description
   * lookup when one exists. An unknown policy throws PolicyNumberNotFoundException.
   */
  @NonBlocking
  public PolicyDetailRespDTO findPolicyDetail(Context inv, String policyNo)
    throws Exception {
    PolicyDetailRespDTO resp = new PolicyDetailRespDTO();
    try {
      resp.setPolicyNo(policyNo);
      Message<?> dbReply = DataEntityHelperPolicyInquiry.queryEntity(inv,
        QueryConstant.GET_GENERAL_INFO, new JsonObject().put("policyNo", policyNo));
      if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
        throw new PolicyNumberNotFoundException();
      }
      // The decoded row replaces the object built above, so policyNo in the result comes from the
      // row.
      resp = Json.decodeValue(dbReply.getBodyAsString(),
          PolicyDetailRespDTO[].class)[0];
  
      dbReply = DataEntityHelperPrutopia.queryEntity(inv,
        QueryConstant.GET_POLICY_DESCPF, new JsonObject().put("productCode", resp.getProductCode()));
      if (!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
        PolicyDetailProduct product =
          Json.decodeValue(dbReply.getBodyAsString(), PolicyDetailProduct[].class)[0];
        resp.setProductName(product.getProductName());
      }
    } catch (Exception e) {
      log.error("Error findPolicyDetail", e);
      throw e;
    }
    return resp;
  }

  /**
   * Builds one product component per component row. Names and types come from description and item
   * lookups joined by component code, and each component's waiting days are counted from its
   * commencement date.
   */
  @NonBlocking
  public PolicyComponentDetailRespDTO getPolicyComponentDetailByPolicy(Context inv,
      String policyNumber) throws Exception {
    PolicyComponentDetailRespDTO resp = new PolicyComponentDetailRespDTO();
    List<PolicyComponentProductComponent> productComponentArray = new ArrayList<>();
    List<PolicyComponentDescpf> descpf = new ArrayList<>();
    List<PolicyComponentItempf> itempf = new ArrayList<>();
    List<String> list = new ArrayList<>();
    try {
        Message<?> dbProductComponentReply =
            DataEntityHelperPolicyInquiry.queryEntity(inv, QueryConstant.GET_PRODUCT_COMPONENT,
                new JsonObject().put("policyNo", policyNumber));
        log.debug("ProductComponent : {}", dbProductComponentReply.getBodyAsString());
        if (dbProductComponentReply.getBodyAsString().equalsIgnoreCase("[]")) {
          throw new PolicyNumberNotFoundException();
        }

        List<GetProductComponent> getProductComponentData = Json.decodeValue(
            dbProductComponentReply.getBodyAsString(),
            new TypeReference<List<GetProductComponent>>() {});


         // The collected component codes are sent as one list to both lookups, instead of one
         // query per component.
         for (GetProductComponent i : getProductComponentData) {
             list.add(i.getComponentCode());
         }
         Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_POLICY_DESCPF2,new JsonObject().put("componentCode", list));
         if(!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
           descpf = Json.decodeValue(dbReply.getBodyAsString(),new TypeReference<List<PolicyComponentDescpf>>() {});
         }

         dbReply=DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_POLICY_ITEMPF,new JsonObject().put("componentCode", list));
         if(!dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
           itempf = Json.decodeValue(dbReply.getBodyAsString(),new TypeReference<List<PolicyComponentItempf>>() {});
         }

         Comparator<PolicyComponentDescpf> dc = new Comparator<PolicyComponentDescpf>(){
             @Override
             public int compare(PolicyComponentDescpf u1, PolicyComponentDescpf u2) {
                 return u1.getComponentCode().compareTo(u2.getComponentCode());
             }
         };

         Comparator<PolicyComponentItempf> cc = new Comparator<PolicyComponentItempf>(){
             @Override
             public int compare(PolicyComponentItempf u1, PolicyComponentItempf u2) {
                 return u1.getComponentCode().compareTo(u2.getComponentCode());
             }
         };
         // binarySearch below needs each list sorted by the same comparator it uses, so these
         // sorts must run before the loop.
         Collections.sort(descpf, dc);
         Collections.sort(itempf, cc);
         for (GetProductComponent i : getProductComponentData) {
             PolicyComponentAuditDetail auditDetail = new PolicyComponentAuditDetail();
             PolicyComponentLifeAssured lifeAssured = new PolicyComponentLifeAssured();
             PolicyComponentComponent component = new PolicyComponentComponent();
             PolicyComponentProductComponent productComponent = new PolicyComponentProductComponent();


             auditDetail.setCreateTime(" ");
             auditDetail.setUpdateTime(" ");

             lifeAssured.setClinetId(i.getLifeClientId());
             lifeAssured.setName(i.getLifeClientName());

             // The probe object carries only the component code, which is all the comparator
             // reads; a negative index means no description row, and blanks are used.
             int indexDescpf =Collections.binarySearch(descpf,new PolicyComponentDescpf(i.getComponentCode(),null),dc);
             if(indexDescpf>-1) {
               component.setDesc(descpf.get(indexDescpf).getComponentName());
               component.setName(descpf.get(indexDescpf).getComponentName());
             } else {
               component.setDesc(" ");
               component.setName(" ");
             }

             int indexItempf =Collections.binarySearch(itempf,new PolicyComponentItempf(i.getComponentCode(),null),cc);
             if(indexItempf>-1) {
               // The component type is the two characters at positions 71 and 72 of the item's
               // stored value, so that value must be at least 73 characters long.
               component.setComponentType(itempf.get(indexItempf).getComponentType().substring(71,73));
             } else {
               component.setComponentType(" ");
             }


             component.setAuditDetail(auditDetail);
             component.setCode(i.getComponentCode());
             String isMed = "N";
             if (isMed.equalsIgnoreCase("MED")) {
               isMed = "Y";
             }
             component.setIsMedical(isMed);
             component.setStatus(i.getStatus());


             // Missing benefit term and term are reported as the string 0.
             productComponent.setBenefitTerm((i.getBenefitTerm()==null)? "0":i.getBenefitTerm());
             productComponent.setCommencementDate(i.getCommencementDate());
             productComponent.setComponent(component);
             productComponent.setInstallmentPremium(i.getInstallmentPremium());
             productComponent.setLifeAssured(lifeAssured);
             productComponent.setPlanType(i.getPlanType());
             productComponent.setPremium(i.getPremium());
             productComponent.setPremiumCessDate(i.getPremiumCessDate());
             productComponent.setPremiumStatus(i.getPremiumStatus());
             productComponent.setPremiumTerm(i.getPremiumTerm());
             productComponent.setRiskCessDate(i.getRiskCessDate());
             productComponent.setRiskCessTerm(i.getRiskCessTerm());
             productComponent.setStatus(i.getStatus());
             productComponent.setSumAssured(i.getSumAssured());
             productComponent.setTerm((i.getTerm()==null)? "0":i.getTerm());

             // The yyyyMMdd commencement date is rebuilt as midnight at UTC+07:00, and the whole
             // days up to now are counted; e.g. 31 full days gives 31.
             long waitDay = Duration.between(TimeUtil.toLocalDateTimeFromString(
                                 i.getCommencementDate().substring(0, 4)+"-"+
                                 i.getCommencementDate().substring(4, 6)+"-"+
                                 i.getCommencementDate().substring(6, 8)+"T00:00:00.000+07:00"),
                                 TimeUtil.toLocalDateTimeFromDate(new Date()))
                             .toDays();

             productComponent.setWaitingDay(Long.toString(waitDay));

             String waitPeriodStat = "AVAILABLE";
             // Up to and including 30 days counts as still waiting, e.g. 30 gives
             // ON_WAITING_PERIOD and 31 gives AVAILABLE.
             if(waitDay<=30) {
               waitPeriodStat = "ON_WAITING_PERIOD";
             }
             productComponent.setWaitingPeriodStatus(waitPeriodStat);

             productComponentArray.add(productComponent);
         }
         resp.setProductComponent(productComponentArray);
    } catch (Exception e) {
      log.error("Error getPolicyComponentDetailByPolicy",e);
      throw e;
    }
    return resp;
  }

  /**
   * Beneficiaries (role BN) are looked up together with the policy, while every other role is
   * looked up by client id alone. Both queries take the client id prefixed with CLNTPF::, and an
   * empty result throws ClientNotFoundException.
   */
  @NonBlocking
  public PolicyClientsDetailRespDTO findPolicyClientDetail(Context inv,
    String policyNo, String role, String clientId) throws Exception {
    Configuration cfg = Configuration.defaultConfiguration()
      .addOptions(Option.SUPPRESS_EXCEPTIONS);
    ParseContext ctx = JsonPath.using(cfg);
    PolicyClientsDetailRespDTO resp = new PolicyClientsDetailRespDTO();
    try {

      if (role.equalsIgnoreCase("BN")) {
        Message<?> dbCustomerDetailReply =
          DataEntityHelperPolicyInquiry
            .queryEntity(inv,
              QueryConstant.GET_POLICY_CLIENT_DETAIL_BN,
              new JsonObject().put("policyNo", policyNo)
                .put("clientId", "CLNTPF::" + clientId));
        log.debug("CustomerDetail : {}",
          dbCustomerDetailReply.getBodyAsString());
        if (dbCustomerDetailReply.getBodyAsString().equalsIgnoreCase("[]")) {
          throw new ClientNotFoundException();
        } 
        resp = ctx.parse(dbCustomerDetailReply.getBodyAsString()).read("$[0]",PolicyClientsDetailRespDTO.class);
      } else {
        Message<?> dbCustomerDetailReply =
          DataEntityHelperPolicyInquiry
            .queryEntity(inv,
              QueryConstant.GET_POLICY_CLIENT_DETAIL_NON_BN,
              new JsonObject().put("clientId", "CLNTPF::" + clientId));
        log.debug("CustomerDetail : {}",
          dbCustomerDetailReply.getBodyAsString());
        if (dbCustomerDetailReply.getBodyAsString().equalsIgnoreCase("[]")) {
          throw new ClientNotFoundException();
        } 
        resp = ctx.parse(dbCustomerDetailReply.getBodyAsString()).read("$[0]",PolicyClientsDetailRespDTO.class);
      }
    } catch (Exception e) {
      log.error("Error findPolicyClientDetail", e);
      throw e;
    }
    return resp;
  }

  /**
   * Lists every client tied to the policy and maps each role code to a display label; unknown
   * codes get an empty label. An empty result throws PolicyNumberNotFoundException.
   */
  @NonBlocking
  public PolicyClientListRespDTO[] findPolicyClientList(Context inv,
    String policyNo) throws Exception {
    PolicyClientListRespDTO[] resp = null;
    try {
      Message<?> dbReply = DataEntityHelperPolicyInquiry.queryEntity(inv,
        QueryConstant.GET_POLICY_CLIENT_LIST, new JsonObject().put("policyNo", policyNo + "%"));
      if (dbReply.getBodyAsString().equalsIgnoreCase("[]")) {
        throw new PolicyNumberNotFoundException();
      }
      resp = Json.decodeValue(dbReply.getBodyAsString(),
        PolicyClientListRespDTO[].class);
      for (PolicyClientListRespDTO i : resp) {
        if (i.getCustomerRoleCode().equalsIgnoreCase("PY")) {
          i.setCustomerRole("Payor");
        } else if (i.getCustomerRoleCode().equalsIgnoreCase("OW")) {
          i.setCustomerRole("Owner");
        } else if (i.getCustomerRoleCode().equalsIgnoreCase("LF")) {
          i.setCustomerRole("Life Assured");
        } else if (i.getCustomerRoleCode().equalsIgnoreCase("BN")) {
          i.setCustomerRole("Beneficiary");
        } else if (i.getCustomerRoleCode().equalsIgnoreCase("AG")) {
          i.setCustomerRole("Agent");
        } else {
          i.setCustomerRole("");
        }
      }
    } catch (Exception e) {
      log.error("Error findPolicyClientList", e);
      throw e;
    }
    return resp;
  }

  /**
   * Returns the first mapping row for the rider, plan and plan code. An empty reply makes
   * data.get(0) throw, and that exception is logged and rethrown to findPolicy.
   */
  @NonBlocking
  private PlanNameMapping getPlanName(Context inv, String riderCode, String plan, String planCode)
          throws Exception {
    PlanNameMapping planNameMapping = new PlanNameMapping();
    try {
      log.info("----FILTER PLANNAME---- {}, {}, {}", riderCode, plan,planCode);
      Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_PLANNAME,
              new JsonObject().put("riderCode", riderCode)
                      .put("plan", plan)
                      .put("planCode", planCode));
      log.info("----FILTER PLANNAME RESULT---- {}", reply.getBodyAsString());
      List<PlanNameMapping> data = Json.decodeValue(reply.getBodyAsString(),
              new TypeReference<List<PlanNameMapping>>() {
              });

      planNameMapping = data.get(0);

    } catch (Exception e) {
      log.error("Error getPlanName", e);
      throw e;
    }
    return planNameMapping;
  }

  /**
   * Any query or parse error is logged and treated as not blacklisted, so a failing lookup never
   * blocks an inquiry.
   */
  @NonBlocking
  private boolean isBlacklistPolicy(Context inv, String policyNo) {

    log.info("GET BLACKLIST POLICY ----------------------------");

    boolean blackListFlag = false;

      try {

        // The blacklist query takes no parameters; its first row holds every blacklisted policy
        // number in a policyNo array.
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(inv,QueryConstant.GET_BLACKLIST_POLICY, null);

        log.info("DBReply : {}", dbReply.getBodyAsString());

        if (!(dbReply.getBodyAsString() == null)
                && !(dbReply.getBodyAsString().isEmpty()) && !(dbReply.getBodyAsString().equalsIgnoreCase("[]")))
        {

          JsonArray jsonArray = new JsonArray(dbReply.getBodyAsString());
          JsonObject jsonObject = jsonArray.getJsonObject(0);
          JsonArray jsonPolicies = jsonObject.getJsonArray("policyNo");
          List<String> policies = new ArrayList<String>();
          for (int i = 0; i < jsonPolicies.size(); i++) {
            policies.add(jsonPolicies.getString(i));
          }

          log.info("Blacklist policy : {}", Json.encode(policies));
          log.info("Policy No : {}", policyNo);

          // Matching is exact string equality, so the number must match the stored form character
          // for character.
          if (policies.contains(policyNo)) {
            blackListFlag = true;
          }
          log.info("blackListFlag : {}", blackListFlag);
        }
      } catch (Exception e) {
        log.error("Error getBlackListFlag", e);
      }
      return blackListFlag;
  }

}
