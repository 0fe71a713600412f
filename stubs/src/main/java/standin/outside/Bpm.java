/*
 * Stand-in for the BPM / workflow engine: its REST back ends /pmn-bpmintf/rest/api, /pmn-ui/rest/api and
 * /pmn-transaction/rest/api. Paths whose callers only check the status take the JSON object and answer 200 {}.
 * findAccountInfoByLaCode answers {"result": [the accounts of seed "bpm".bankAccounts with that laCode], "error", "code"}
 * (error null and code 200, or a reason and 404 when there is none).
 * calculateDiscountTax answers BPMCalculateDiscountTaxResponse with the rates of seed "bpm".discount
 * (discountType, percentage, ppnRate, pph23Rate; percent), amounts rounded half-up to 2 decimals:
 *   totalDiscount       = claimAmount * percentage / 100,   totalPayment = claimAmount - totalDiscount
 *   adjustTotalDiscount = discountAdjustment when discountAdjustmentFlag, else totalDiscount
 *   adjustTotalPayment  = (amountAdjustment when amountAdjustmentFlag, else claimAmount) - adjustTotalDiscount
 *   the discount taxed is adjustTotalDiscount and includes PPN (VAT):
 *   discountExcludeVAT  = adjustTotalDiscount * 100 / (100 + ppnRate),  ppnValue = adjustTotalDiscount - discountExcludeVAT
 *   pph23Value          = discountExcludeVAT * pph23Rate / 100,         netDiscount = adjustTotalDiscount - pph23Value
 *   percentageValue     = the seed's percentage; percentage = adjustTotalDiscount * 100 / the amount paid on
 * calcFor is not used.
 * openCaseClaimSettlement and submittedReviseHospital take a claim settlement only when it is in the store (PRUTOPIA,
 * by claimSettlementId) and its bank.bankAccount is one of the seed's accounts of its hospitalCodeLA; else 400.
 * dischargedReq and submittedRMA take a case only when its caseId is in the store (PRUTOPIA) with a tpa.priorApprovalNo
 * (a case BPM holds an approval process for); else 400.
 */
package standin.outside;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Set;

import standin.store.DocumentStore;

final class Bpm {
    private static final Map<String, Set<String>> PATHS = Map.of(
            "/pmn-bpmintf/rest/api", Set.of("createOpenCase", "cancel/hospital", "openCaseClaimSettlement",
                    "submittedReviseHospital", "preBooking/openCase", "preBooking/cancelPreBooking", "interimBillReq",
                    "requestTopUpLog", "submittedAmendment", "submittedAdditionalDocument", "submittedlml",
                    "submittedlmalmk", "dischargedReq", "submittedRMA", "dailyBilling"),
            "/pmn-ui/rest/api", Set.of("dailyMonitoring", "calculateDiscountTax"),
            "/pmn-transaction/rest/api", Set.of("findAccountInfoByLaCode"));
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    private Bpm() {
    }

    static void start() {
        PATHS.forEach((prefix, paths) -> OutsideSystems.route(prefix, (path, headers, body) -> {
            if (!paths.contains(path)) {
                return new OutsideSystems.Reply(404, "{}");
            }
            JsonObject request = new JsonObject(body);
            return OutsideSystems.Reply.ok(switch (path) {
                case "findAccountInfoByLaCode" -> accounts(request.getString("laCode"));
                case "calculateDiscountTax" -> discountTax(request);
                case "openCaseClaimSettlement", "submittedReviseHospital" -> claimSettlement(request);
                case "dischargedReq", "submittedRMA" -> approvedCase(request.getString("caseId"));
                default -> new JsonObject();
            });
        }));
    }

    private static JsonObject accounts(String laCode) {
        JsonArray result = new JsonArray();
        OutsideSystems.seed("bpm").getJsonArray("bankAccounts", new JsonArray()).stream()
                .map(JsonObject.class::cast).filter(a -> a.getString("laCode", "").equals(laCode)).forEach(result::add);
        return new JsonObject().put("result", result).put("error", result.isEmpty() ? "no account of LA code " + laCode : null)
                .put("code", result.isEmpty() ? 404 : 200);
    }

    private static JsonObject claimSettlement(JsonObject request) {
        String id = request.getString("claimSettlementId");
        if (id == null || DocumentStore.get("PRUTOPIA", id) == null) {
            throw new IllegalArgumentException("no claim settlement " + id);
        }
        String account = request.getJsonObject("bank", new JsonObject()).getString("bankAccount");
        String laCode = request.getString("hospitalCodeLA");
        if (accounts(laCode).getJsonArray("result").stream().map(JsonObject.class::cast)
                .noneMatch(a -> a.getString("bankAccount").equals(account))) {
            throw new IllegalArgumentException("bank account " + account + " is not an account of LA code " + laCode);
        }
        return new JsonObject();
    }

    private static JsonObject approvedCase(String caseId) {
        JsonObject pmnCase = caseId == null ? null : DocumentStore.get("PRUTOPIA", caseId);
        if (pmnCase == null || pmnCase.getJsonObject("tpa", new JsonObject()).getString("priorApprovalNo") == null) {
            throw new IllegalArgumentException("no approval process for case " + caseId);
        }
        return new JsonObject();
    }

    private static JsonObject discountTax(JsonObject request) {
        JsonObject rates = OutsideSystems.seed("bpm").getJsonObject("discount", new JsonObject());
        BigDecimal percentage = number(rates.getValue("percentage"));
        BigDecimal claim = number(request.getValue("claimAmount"));
        BigDecimal totalDiscount = round(claim.multiply(percentage).divide(HUNDRED));
        BigDecimal paid = request.getBoolean("amountAdjustmentFlag", false) ? number(request.getValue("amountAdjustment")) : claim;
        BigDecimal discount = request.getBoolean("discountAdjustmentFlag", false)
                ? round(number(request.getValue("discountAdjustment"))) : totalDiscount;
        BigDecimal excludeVat = round(discount.multiply(HUNDRED)
                .divide(HUNDRED.add(number(rates.getValue("ppnRate"))), 10, RoundingMode.HALF_UP));
        BigDecimal pph23 = round(excludeVat.multiply(number(rates.getValue("pph23Rate"))).divide(HUNDRED));
        BigDecimal effective = paid.signum() == 0 ? BigDecimal.ZERO : discount.multiply(HUNDRED).divide(paid, 10, RoundingMode.HALF_UP);
        return new JsonObject().put("discountType", rates.getString("discountType"))
                .put("percentageValue", text(percentage)).put("percentage", text(round(effective)))
                .put("totalDiscount", text(totalDiscount)).put("totalPayment", text(claim.subtract(totalDiscount)))
                .put("adjustTotalDiscount", text(discount)).put("adjustTotalPayment", text(round(paid).subtract(discount)))
                .put("discountExcludeVAT", text(excludeVat)).put("netDiscount", text(discount.subtract(pph23)))
                .put("ppnValue", text(discount.subtract(excludeVat))).put("pph23Value", text(pph23));
    }

    private static BigDecimal number(Object value) {
        return value == null || value.toString().isBlank() ? BigDecimal.ZERO : new BigDecimal(value.toString().trim());
    }

    private static BigDecimal round(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(BigDecimal value) {
        return round(value).toPlainString();
    }
}
