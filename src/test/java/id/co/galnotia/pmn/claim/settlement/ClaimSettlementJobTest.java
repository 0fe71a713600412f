/*
 * Exercises the claim-settlement operations over the bus with one hospital-user token obtained in
 * setup. The tests cover list filters, invoice creation and revision, the BPM discount-and-tax
 * call and the retry record left when the BPM refuses. OrderAnnotation makes the case-list test,
 * order 1, run before the others, which have no order value, so it sees the cases before any test
 * changes them. Requests are built by invoice and gop and sent by send; ok asserts a zero status
 * code before the body is parsed, and doc and DocumentStore.put read and change stored documents
 * directly.
 */
package id.co.galnotia.pmn.claim.settlement;

import static id.co.galnotia.pmn.BusCalls.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.jobs.PmnClaimSettlementJobRunner;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Bus;
import standin.store.DocumentStore;

/**
 * The operations of PmnClaimSettlementJobRunner, sent on the bus as the HTTP listener sends them, by the seeded
 * hospital user of Pru::Hospital::000001 with the cases and invoices of stubs/data/claimsettlement.json.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClaimSettlementJobTest {

    /**
     * Prefix of the seeded settlement ids: SEED + 1 is this hospital's approved settlement, SEED +
     * 3 belongs to another hospital.
     */
    private static final String SEED = "Pmn::ClaimSettlement::SEED000";
    /**
     * Bank sent with each invoice; the refusal test changes only bankAccount, and the BPM then
     * refuses.
     */
    private static final JsonObject BANK = new JsonObject().put("id", 2).put("laCode", "LA001").put("bankCode", "008")
            .put("bankName", "Bank Dua").put("bankAccount", "9876543210").put("accountName", "RS Sehat Sentosa")
            .put("priority", false);
    /**
     * Hospital-user token, set in start and used by the two-argument send.
     */
    private static String token;

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        PmnClaimSettlementJobRunner.main(new String[0]);
        token = login("user@rsss.example", "User#2026");
    }

    /**
     * The status is not checked, so a failed login yields a null token.
     */
    private static String login(String email, String password) {
        JsonObject body = new JsonObject().put("email", email).put("password", password);
        return new JsonObject(send("pmnLoginUser", body, null).getBodyAsString()).getString("accessToken");
    }

    /**
     * The body goes as its JSON text and the token as the property token.
     */
    private static Message<?> send(String op, Object body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.toString());
        m.addProperty("token", token);
        return Bus.invoke(m);
    }

    /**
     * Overload for calls made as the logged-in hospital user.
     */
    private static Message<?> send(String op, Object body) {
        return send(op, body, token);
    }

    /**
     * Asserts code 0, showing the short code on failure, and returns the raw body for the caller
     * to parse.
     */
    private static String ok(Message<?> reply) {
        assertEquals(0, reply.getStatus().getCode(), reply.getStatus().getShortCode());
        return reply.getBodyAsString();
    }

    private static List<Object> field(Message<?> reply, String name) {
        // Parses the body as an array and takes one field per row, keeping reply order.
        return new JsonArray(ok(reply)).stream().map(row -> ((JsonObject) row).getValue(name)).toList();
    }

    private static JsonObject list(JsonObject filter) {
        // Paging with limit 10 at offset 0, with values as strings.
        return new JsonObject().put("filter", filter).put("paging", new JsonObject().put("limit", "10").put("offset", "0"));
    }

    private static String cs(int n) {
        // Formats a seeded case id with a four-digit number: cs(9) gives Pmn::Case::CS0009.
        return String.format("Pmn::Case::CS%04d", n);
    }

    private static JsonObject doc(String id) {
        return DocumentStore.get("PRUTOPIA", id);
    }

    /** One case line with a 5 % discount on the claim, paid adjusted when adjust is not null. */
    private static JsonObject gop(String caseId, double claim, Double adjust) {
        // Example: a claim of 2500000 gives discount 125000 and totalPayment 2375000; with adjust
        // 2000000.0, adjustTotalPayment becomes 2000000.0 and adjustClaimFlag true.
        double discount = claim * 0.05;
        boolean adjusted = adjust != null;
        return new JsonObject().put("caseId", caseId).put("claimAmount", claim).put("remark", "").put("discountType", "Percentage")
                .put("percentageValue", 5.0).put("percentage", 5.0).put("totalDiscount", discount).put("totalPayment", claim - discount)
                .put("adjustTotalDiscount", discount).put("adjustTotalPayment", adjusted ? adjust : claim - discount)
                .put("ppnValue", 0.0).put("pph23Value", 0.0).put("totalTax", 0.0).put("netDiscount", discount)
                .put("discountExcludeVAT", 0.0).put("adjustClaimFlag", adjusted).put("adjustDiscountFlag", false);
    }

    private static JsonObject invoice(String invoiceNo, JsonObject bank, JsonObject... gops) {
        // Invoice totals are fixed whatever the lines, 1000000 less a 50000 discount giving a
        // payment of 950000; listGop holds the given case lines in order.
        return new JsonObject().put("invoiceNo", invoiceNo).put("totalInvoice", 1000000.0).put("invoiceDiscount", 50000.0)
                .put("invoicePpn", 0.0).put("invoicePph23", 0.0).put("invoicePayment", 950000.0).put("product", "PHC")
                .put("bank", bank).put("listGop", new JsonArray(List.of((Object[]) gops)));
    }

    @Test
    @Order(1)
    void caseListShowsTheUsersHospitalOnlyAndEachFilterPicksItsClause() {
        // Asking for another hospital's id still returns this hospital's cases; only the seeded CS
        // ids are compared.
        JsonObject otherHospital = new JsonObject().put("hospitalId", "Pru::Hospital::000002");
        assertEquals(List.of(cs(1), cs(2), cs(5)), field(send("pmnCaseList", list(otherHospital)), "caseId").stream()
                .filter(id -> id.toString().startsWith("Pmn::Case::CS")).toList());
        // A lower-case name fragment finds the one matching patient, CS0001.
        assertEquals(List.of(cs(1)), field(send("pmnCaseList", list(new JsonObject().put("name", "budi"))), "caseId"));
        assertEquals(List.of(cs(5)), field(send("pmnCaseList", list(new JsonObject().put("product", "PHS"))), "caseId"));
        // The date window keeps CS0001 and CS0002 only.
        JsonObject dates = new JsonObject().put("dateFrom", "2026-11-01").put("dateTo", "2026-11-15");
        assertEquals(List.of(cs(1), cs(2)), field(send("pmnCaseList", list(dates)), "caseId"));

        // The master admin's token lacks the permission for the case list, which replies
        // UNAUTHORIZED.
        String master = login("master.admin@pmn.example", "Master#2026");
        assertEquals("UNAUTHORIZED", send("pmnCaseList", list(new JsonObject()), master).getStatus().getShortCode());
    }

    @Test
    void createInvoiceMarksItsCasesAndRefusesACaseAlreadyClaimed() {
        // The stored settlement has status 0, the user's hospital id, a six-character invoiceId
        // and patient names copied from the cases.
        JsonObject created = new JsonObject(ok(send("pmnCreateInvoice",
                invoice("INV/RSSS/2026/100", BANK, gop(cs(1), 2500000, null), gop(cs(2), 750000, null)))));
        JsonObject stored = doc(created.getString("claimSettlementId"));
        assertEquals("0", stored.getString("status"));
        assertEquals("Pru::Hospital::000001", stored.getString("hospitalId"));
        assertEquals(6, stored.getString("invoiceId").length());
        assertEquals("Budi Santoso", stored.getJsonArray("cases").getJsonObject(0).getString("patientName"));
        // Both invoiced cases are flagged invoiceIsUsed.
        assertTrue(doc(cs(1)).getBoolean("invoiceIsUsed") && doc(cs(2)).getBoolean("invoiceIsUsed"));

        // CS0003 is refused with CASE_HAS_BEEN_CLAIMED although this test never invoiced it, so
        // the seeded case is already claimed.
        Message<?> again = send("pmnCreateInvoice", invoice("INV/RSSS/2026/101", BANK, gop(cs(3), 4000000, null)));
        assertEquals("CASE_HAS_BEEN_CLAIMED", again.getStatus().getShortCode());
    }

    @Test
    void bpmRefusingTheRequestRepliesBpmUnreachable() throws Exception {
        // Only the account number differs from BANK, and the BPM refuses this account; the reply
        // still carries the new settlement id.
        JsonObject unknownBank = BANK.copy().put("bankAccount", "1111222233");
        Message<?> reply = send("pmnCreateInvoice", invoice("INV/RSSS/2026/102", unknownBank, gop(cs(5), 3200000, null)));
        assertEquals("BPM_UNREACHABLE", reply.getStatus().getShortCode());
        String id = new JsonObject(reply.getBodyAsString()).getString("claimSettlementId");
        // The refused call is kept for retry; the query finds the retry document whose request
        // body contains the id and returns the status of its first failed response, 400.
        Message<?> retries = DataEntityHelperPrutopia.queryEntity(new StatelessFunction.BusContext(),
                "SELECT RAW h.failedResponseHistories[0].status FROM PRUTOPIA h WHERE h.request.body LIKE $id",
                new JsonObject().put("id", "%" + id + "%"));
        assertEquals("[400]", retries.getBodyAsString());

        // A non-numeric claimAmount makes the BPM calculation fail as well, reported as
        // BPM_UNREACHABLE.
        Message<?> calculation = send("pmnCalculateDiscountTax", new JsonObject().put("claimAmount", "dua juta"));
        assertEquals("BPM_UNREACHABLE", calculation.getStatus().getShortCode());
    }

    @Test
    void findInvoiceShowsTheUsersHospitalOnlyAndEachFilterPicksItsClause() {
        // The hospitalId filter does not widen the result: SEED1 is listed and the other
        // hospital's SEED3 is not.
        List<Object> all = field(send("pmnFindInvoice", list(new JsonObject().put("hospitalId", "Pru::Hospital::000002"))),
                "claimSettlementId");
        assertTrue(all.contains(SEED + "1") && !all.contains(SEED + "3"));
        List<Object> seed1 = List.of(SEED + "1");
        // name matches part of the invoice number.
        assertEquals(seed1, field(send("pmnFindInvoice", list(new JsonObject().put("name", "2025/012"))), "claimSettlementId"));
        // Status 2 and the one-month window each select SEED1 alone.
        assertEquals(seed1, field(send("pmnFindInvoice", list(new JsonObject().put("status", "2"))), "claimSettlementId"));
        JsonObject december = new JsonObject().put("dateFrom", "2025-12-01").put("dateTo", "2025-12-31");
        assertEquals(seed1, field(send("pmnFindInvoice", list(december)), "claimSettlementId"));
    }

    @Test
    void summaryCountsTheUsersInvoicesPerStatus() {
        JsonArray summary = new JsonArray(ok(send("pmnSummaryInvoice", new JsonObject())));
        List<Object> approved = summary.stream().filter(row -> "2".equals(((JsonObject) row).getString("statusCode"))).toList();
        // The check compares encoded text, so the key order statusCode, statusName, count is part
        // of it.
        assertEquals("{\"statusCode\":\"2\",\"statusName\":\"Disetujui\",\"count\":1}", approved.get(0).toString());
        assertFalse(summary.encode().contains("Ditolak"));
    }

    @Test
    void invoiceDetailTellsWhichCasesHaveAllTheirDocuments() {
        // The detail is an array whose first element holds the cases; success is true only for the
        // first case, the one with all its documents.
        JsonArray cases = new JsonArray(ok(send("pmnFindInvoiceDetail", new JsonObject().put("claimSettlementId", SEED + "1"))))
                .getJsonObject(0).getJsonArray("cases");
        assertEquals(List.of(true, false), cases.stream().map(c -> ((JsonObject) c).getBoolean("success")).toList());
        // SEED0003 is hospital 000002's settlement
        assertEquals("NO_DATA_FOUND", send("pmnFindInvoiceDetail", new JsonObject().put("claimSettlementId", SEED + "3"))
                .getStatus().getShortCode());
    }

    @Test
    void bankAccountsAreTheHospitalsVirtualAccounts() {
        JsonObject accounts = new JsonObject(ok(send("pmnBankAccount", new JsonObject())));
        // The hospital has exactly one virtual account.
        assertEquals(1, accounts.getJsonArray("result").size());
        assertEquals("8808123456789", accounts.getJsonArray("result").getJsonObject(0).getString("virtualAccount"));
    }

    @Test
    void reviseWithoutAndWithAdjustmentKeepsTheHistory() {
        // The first revision of SEED2, without adjustment, sets reviseNo to 1 and status back to
        // 0, and saves the two earlier cases in caseHistory.
        JsonObject plain = invoice("INV/RSSS/2025/011-R1", BANK, gop(cs(9), 2200000, null), gop(cs(10), 1200000, null))
                .put("claimSettlementId", SEED + "2").put("adjustmentFlag", false);
        JsonObject first = new JsonObject(ok(send("pmnRevisiInvoice", plain)));
        assertEquals(1, first.getInteger("reviseNo"));
        assertEquals("0", first.getString("status"));
        assertEquals(2, first.getJsonArray("caseHistory").getJsonObject(0).getJsonArray("cases").size());
        // the case that did not pass BPM's check loses its documents
        assertEquals(List.of(1, 0), first.getJsonArray("cases").stream()
                .map(c -> ((JsonObject) c).getJsonArray("docs").size()).toList());

        // BPM checks the revised cases again before the next revision
        JsonObject checked = doc(SEED + "2");
        // Every stored case is marked PASS and written back, so the next revision keeps its cases
        // and their documents.
        checked.getJsonArray("cases").forEach(c -> ((JsonObject) c).put("statusCheck", "PASS"));
        DocumentStore.put("PRUTOPIA", SEED + "2", checked);
        // The second revision keeps only CS0009 with an adjusted payment of 2000000.0; reviseNo
        // becomes 2, caseHistory gains a second entry and the dropped CS0010 is released.
        JsonObject adjusted = invoice("INV/RSSS/2025/011-R2", BANK, gop(cs(9), 2200000, 2000000.0))
                .put("claimSettlementId", SEED + "2").put("adjustmentFlag", true);
        ok(send("pmnRevisiInvoice", adjusted));
        JsonObject stored = doc(SEED + "2");
        assertEquals(2, stored.getInteger("reviseNo"));
        assertEquals(2, stored.getJsonArray("caseHistory").size());
        assertTrue(stored.getBoolean("adjustmentFlag"));
        assertEquals(2000000.0, stored.getJsonArray("cases").getJsonObject(0).getDouble("adjustTotalPayment"));
        assertEquals(1, stored.getJsonArray("cases").size());
        assertFalse(doc(cs(10)).getBoolean("invoiceIsUsed"));

        // An empty claimSettlementId finds no settlement and replies NO_DATA_FOUND.
        Message<?> empty = send("pmnRevisiInvoice", plain.copy().put("claimSettlementId", ""));
        assertEquals("NO_DATA_FOUND", empty.getStatus().getShortCode());
    }

    @Test
    void discountAndTaxAreAskedOfBpmWithTheRequest() throws Exception {
        // The expected amounts are two-decimal strings; for a claim of 2000000 at 5 %, discount
        // 100000.00 = 90090.09 + 9909.91, and netDiscount 98198.20 = 100000.00 - 1801.80.
        JsonObject request = new JsonObject().put("caseId", cs(1)).put("claimAmount", "2000000").put("calcFor", "case");
        assertEquals(new JsonObject("{\"discountType\":\"Percentage\",\"percentageValue\":\"5.00\",\"percentage\":\"5.00\","
                + "\"totalDiscount\":\"100000.00\",\"totalPayment\":\"1900000.00\",\"adjustTotalDiscount\":\"100000.00\","
                + "\"adjustTotalPayment\":\"1900000.00\",\"discountExcludeVAT\":\"90090.09\",\"netDiscount\":\"98198.20\","
                + "\"ppnValue\":\"9909.91\",\"pph23Value\":\"1801.80\"}"), new JsonObject(ok(send("pmnCalculateDiscountTax", request))));
        // The last body posted to the calculation endpoint must carry caseId, claimAmount and
        // calcFor as sent; rebuilding them in the request's key order lets the encoded strings be
        // compared.
        JsonArray sent = received("/pmn-ui/rest/api/calculateDiscountTax");
        JsonObject last = sent.getJsonObject(sent.size() - 1);
        assertEquals(request.encode(), new JsonObject().put("caseId", last.getValue("caseId"))
                .put("claimAmount", last.getValue("claimAmount")).put("calcFor", last.getValue("calcFor")).encode());
    }
}
