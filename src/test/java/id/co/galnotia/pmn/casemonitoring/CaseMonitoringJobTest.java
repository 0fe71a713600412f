/*
 * Drives the case-monitoring operations end to end through the in-process bus. A static setup
 * starts the user-management, case-monitoring and document jobs and logs in once, then each test
 * builds JSON bodies, sends them with the token as a message property and checks the reply's
 * status and body. The helpers chain: rows calls send and then reply, which asserts code and short
 * code and parses the body as an array or object. doc reads stored documents straight from the
 * PRUTOPIA bucket so tests can check side effects. All tests share that store and the one token,
 * and several write to it, so later reads see earlier writes.
 */
package id.co.galnotia.pmn.casemonitoring;

import static id.co.galnotia.pmn.BusCalls.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.casemonitoring.service.InterimBillService;
import id.co.galnotia.pmn.doc.DocumentStatelessJob;
import id.co.galnotia.pmn.jobs.PmnCaseMonitoringJobRunner;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.store.DocumentStore;

/**
 * The operations of PmnCaseMonitoringJobRunner on the bus, with the seeded hospital user and the documents of
 * stubs/data/casemonitoring.json: cm-0001 (RS Sehat Sentosa, billing on two days, no interim bill), cm-0002 (same
 * hospital, HNWI, one released interim bill), cm-0003 (another hospital).
 */
class CaseMonitoringJobTest {

    /**
     * Full document ids of the two seeded cases of the user's hospital, used both as request
     * values and as keys for doc.
     */
    private static final String CASE1 = "Pmn::Case::cm-0001";
    private static final String CASE2 = "Pmn::Case::cm-0002";
    /**
     * Access token of the hospital user, set once in start and sent by rows and most send calls;
     * it is null until start has run.
     */
    private static String user;

    @BeforeAll
    static void start() {
        // requireNonNull fails the whole class at once if the environment is missing, before any
        // job is started.
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        PmnCaseMonitoringJobRunner.main(new String[0]);
        DocumentStatelessJob.main(new String[0]);
        // Login comes after the jobs are started because it is itself a bus operation.
        user = login("pmnLoginUser", "user@rsss.example", "User#2026");
    }

    /**
     * Sends the credentials as a JSON body without a token and returns the accessToken field; the
     * status is not checked, so a reply without that field gives a null token.
     */
    static String login(String op, String email, String password) {
        JsonObject body = new JsonObject().put("email", email).put("password", password);
        return new JsonObject(send(op, body, null).getBodyAsString()).getString("accessToken");
    }

    /**
     * Builds the message with the body as text and the token as the property token; a null body
     * stays null rather than becoming the text null, and the reply message is returned.
     */
    static Message<?> send(String op, Object body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body == null ? null : body.toString());
        m.addProperty("token", token);
        return Bus.invoke(m);
    }

    /** The reply's body after checking its short code (code 0 unless the short code says otherwise). */
    private static Object reply(Message<?> reply, int code, String shortCode) {
        // The server's status message is the assertion text, so a wrong short code shows the
        // server's reason.
        assertEquals(shortCode, reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        assertEquals(code, reply.getStatus().getCode());
        String body = reply.getBodyAsString();
        // A body starting with [ is parsed as a JsonArray, any other body as a JsonObject, and a
        // missing body gives null; callers cast to the shape they expect.
        return body == null ? null : body.startsWith("[") ? new JsonArray(body) : new JsonObject(body);
    }

    private static JsonArray rows(String op, JsonObject body) {
        // Shorthand for a successful list call by the hospital user; the cast fails the test if
        // the body is an object.
        return (JsonArray) reply(send(op, body, user), 0, "SUCCESS");
    }

    private static JsonObject find(JsonObject filter, String sort) {
        // Paging values are strings, as the endpoints receive them; sort is passed through and may
        // be null.
        return new JsonObject().put("filter", filter).put("paging", new JsonObject().put("offset", "0").put("limit", "50").put("sort", sort));
    }

    private static List<String> values(JsonArray rows, String field) {
        // Collects one string field per row in reply order, so the order-sensitive asserts compare
        // these lists.
        return rows.stream().map(r -> ((JsonObject) r).getString(field)).toList();
    }

    private static JsonObject doc(String id) {
        // Reads the stored document directly, bypassing the bus, to check what an operation
        // persisted.
        return DocumentStore.get("PRUTOPIA", id);
    }

    @Test
    void summariesCountOnlyTheUsersHospital() {
        // Billing summary with no body; the status names come only from cases the user's hospital
        // can see.
        List<String> colours = values(rows("pmnSummaryBilling", null), "statusName");
        assertTrue(colours.containsAll(List.of("Amber", "Red")));
        assertFalse(colours.contains("Green"), "cm-0003, the only Green case, is another hospital's");

        // Picks the row for status code 3.1 in the one-month window; orElseThrow fails the test
        // when that status has no row.
        JsonObject monitored = rows("pmnSummaryCasePatient", new JsonObject().put("dateFrom", "2026-01-01").put("dateTo", "2026-01-31"))
                .stream().map(JsonObject.class::cast).filter(r -> r.getString("statusCode").equals("3.1")).findFirst().orElseThrow();
        assertEquals("Case Monitoring", monitored.getString("statusName"));
        assertTrue(monitored.getInteger("count") >= 2);
    }

    @Test
    void hospitalCostNamesTheTopPatientOfTheDay() {
        // The reply for one day names the patient with the highest billing and the hospital's
        // total, here 2500000 of a 4000000 total.
        JsonObject day = new JsonObject().put("hospitalId", "Pru::Hospital::000001").put("billingDate", "2026-01-06");
        assertEquals(new JsonObject().put("patientName", "Siti Rahma").put("patientBilling", 2500000.0).put("totalBilling", 4000000.0),
                reply(send("pmnSummaryHospitalCost", day, user), 0, "SUCCESS"));
        // A day without billing still replies SUCCESS, with a dash as patientName.
        assertEquals("-", ((JsonObject) reply(send("pmnSummaryHospitalCost", day.copy().put("billingDate", "2026-02-01"), user), 0,
                "SUCCESS")).getString("patientName"));

        // The name filter is given in upper case, and ordering by totalBilling with sort DESC puts
        // the later billing day first.
        JsonObject detail = new JsonObject().put("hospitalId", "Pru::Hospital::000001")
                .put("filter", new JsonObject().put("name", "BUDI").put("dateFrom", "2026-01-01").put("dateTo", "2026-01-31").put("orderBy", "totalBilling"))
                .put("paging", new JsonObject().put("sort", "DESC").put("limit", "10").put("offset", "0"));
        assertEquals(List.of("2026-01-07", "2026-01-06"), values(rows("pmnSummaryHospitalCostDetail", detail), "billingDate"));
    }

    @Test
    void caseListPutsHnwiFirstAndFollowsSortAndStatus() {
        // One unpaged fetch with date sort; this list is the reference for the HNWI order and for
        // every paging check below.
        JsonArray all = rows("pmnFindCaseMonitoring", find(new JsonObject(), "date"));
        List<String> ids = values(all, "caseId");
        List<Boolean> hnwi = all.stream().map(r -> ((JsonObject) r).getBoolean("hnwi")).toList();
        // Sorting the flags descending puts true before false, so the list equals its sorted copy
        // only when no non-HNWI row precedes an HNWI row.
        assertEquals(hnwi.stream().sorted((a, b) -> b.compareTo(a)).toList(), hnwi, "HNWI cases come first");
        assertTrue(hnwi.get(ids.indexOf(CASE2)));
        assertTrue(ids.contains(CASE1));
        assertFalse(ids.contains("Pmn::Case::cm-0003"), "another hospital's case");
        // For page sizes 1 to 3, offsets step by limit; each page must be full except a shorter
        // last one, and the pages joined must equal the unpaged list. For example, 3 ids with
        // limit 2 give offsets 0 and 2 and page sizes 2 and 1.
        for (int limit = 1; limit <= 3; limit++) {
            List<String> paged = new ArrayList<>();
            for (int offset = 0; offset < ids.size(); offset += limit) {
                JsonObject page = find(new JsonObject(), "date");
                // Offset and limit are sent as strings, as in find.
                page.getJsonObject("paging").put("offset", "" + offset).put("limit", "" + limit);
                List<String> pageIds = values(rows("pmnFindCaseMonitoring", page), "caseId");
                assertEquals(Math.min(limit, ids.size() - offset), pageIds.size(), "page at " + offset + " of " + limit);
                paged.addAll(pageIds);
            }
            assertEquals(ids, paged, "pages of " + limit);
        }

        // costDESC orders by total claim descending, but HNWI rows still lead, so only the
        // non-HNWI rows are checked for descending order.
        List<Integer> claims = rows("pmnFindCaseMonitoring", find(new JsonObject(), "costDESC")).stream().map(JsonObject.class::cast)
                .filter(r -> !r.getBoolean("hnwi")).map(r -> r.getInteger("totalClaim")).toList();
        // The comparator b - a sorts the claims descending.
        assertEquals(claims.stream().sorted((a, b) -> b - a).toList(), claims);

        // no HNWI case of this hospital has admission status 2, so the HNWI case cm-0002 (status 1) is left out
        List<String> status2 = values(rows("pmnFindCaseMonitoring", find(new JsonObject().put("status", "2"), "date")), "caseId");
        assertFalse(status2.contains(CASE2));
        assertTrue(status2.contains(CASE1));

        // A filter on admissionID returns just that case, with sort left null.
        JsonArray one = rows("pmnFindCaseMonitoring", find(new JsonObject().put("admissionID", "ADM-CM-0001"), null));
        assertEquals(List.of(CASE1), values(one, "caseId"));
    }

    @Test
    void historyAndBillingOfOneCase() {
        // admissionID carries the case document id here, and limit 1 keeps only the first history
        // entry.
        JsonObject page = new JsonObject().put("filter", new JsonObject().put("admissionID", CASE1))
                .put("paging", new JsonObject().put("offset", "0").put("limit", "1"));
        assertEquals(List.of("Perawatan"), values(rows("pmnPatientHistory", page), "activity"));

        // dateFrom alone drops the earlier billing day, leaving only the second billing document.
        JsonObject billing = new JsonObject().put("caseId", CASE1).put("filter", new JsonObject().put("dateFrom", "2026-01-07"));
        assertEquals(List.of("doc-cm-0001-2"), values(rows("pmnBillingList", billing), "uniqueId"));

        // The header reports totalClaim 3500000, the cost limit and the patient name for the case.
        JsonObject header = (JsonObject) reply(send("pmnBillingListHeader", new JsonObject().put("caseId", CASE1), user), 0, "SUCCESS");
        assertEquals(3500000.0, header.getDouble("totalClaim"));
        assertEquals(10000000.0, header.getDouble("costLimit"));
        assertEquals("Budi Santoso", header.getString("patientName"));

        // Amount and date go as strings.
        JsonObject input = new JsonObject().put("caseId", CASE1).put("totalBilling", "100000").put("billingDate", "2026-01-08");
        reply(send("pmnInputBilling", input, user), 0, "SUCCESS");
        assertEquals(new JsonObject().put("", ""), doc("Pmn::BillingInfo::cm-0001").getJsonObject("histories"));
        // An unknown case id makes the same input fail with code 2 and SERVER_ERROR.
        reply(send("pmnInputBilling", input.copy().put("caseId", "Pmn::Case::none"), user), 2, "SERVER_ERROR");
    }

    @Test
    void topUpLogIsCreatedOnlyWhenFlagIsFalse() {
        // The top-up document list replies with SUCCESS_CREATE rather than SUCCESS, and its first
        // entry is the laboratory results document type.
        JsonArray documents = (JsonArray) reply(send("pmnDocumentListTopUp", null, user), 0, "SUCCESS_CREATE");
        assertEquals("Hasil Laboratorium", documents.getJsonObject(0).getString("keywordSearch"));
        // cm-0001 has no top-up log, so the detail request fails with TOP_UP_DOCUMENT_NOT_CREATED.
        reply(send("pmnRequestTopupLogDetail", new JsonObject().put("caseId", CASE1), user), 2, "TOP_UP_DOCUMENT_NOT_CREATED");

        JsonObject request = new JsonObject().put("caseId", CASE2).put("admissionId", "ADM-CM-0002").put("priorApprovalNo", "PA-CM-0002");
        // flag false asks for a new log; the reply carries its id, and the stored log points back
        // to its case.
        String id = ((JsonObject) reply(send("pmnCreateTopupLog", request.copy().put("flag", false), user), 0, "SUCCESS_CREATE"))
                .getString("topupLogId");
        assertEquals(CASE2, doc(id).getString("caseId"));
        // Creating the log sets topupLogFlag on the case; the log count is kept to show that the
        // echo below adds nothing.
        assertTrue(doc(CASE2).getBoolean("topupLogFlag"));
        int logs = doc(CASE2).getJsonArray("topupLog").size();
        JsonObject detail = (JsonObject) reply(send("pmnRequestTopupLogDetail", new JsonObject().put("caseId", CASE2), user), 0, "SUCCESS_CREATE");
        assertEquals(id, detail.getString("topupLogId"));
        assertTrue(detail.getBoolean("flag"));

        // flag true with an existing topupLogId only echoes that id, and the case's topupLog array
        // keeps its size.
        JsonObject echoed = (JsonObject) reply(send("pmnCreateTopupLog", request.copy().put("flag", true).put("topupLogId", id), user), 0,
                "SUCCESS_CREATE");
        assertEquals(id, echoed.getString("topupLogId"));
        assertEquals(logs, doc(CASE2).getJsonArray("topupLog").size());
        // The original request, which has no flag, is refused with SERVER_ERROR.
        reply(send("pmnCreateTopupLog", request, user), 2, "SERVER_ERROR");
    }

    @Test
    void topUpLogWithDataIsPrintedByPart012AndSentToBpm() throws Exception {
        // Every surgery-type and anaesthesia option is false; data is the form that the printed
        // letter and the BPM request are built from.
        JsonObject no = new JsonObject().put("odc", false).put("elektif", false).put("cito", false);
        JsonObject data = new JsonObject().put("notes", "tambah hari")
                .put("medicalInformation", new JsonObject().put("exist", true).put("diagnosis",
                        new JsonArray().add(new JsonObject().put("name", "A91-Demam berdarah").put("date", "2026-01-04"))))
                .put("approvalAction", new JsonObject().put("typeOfSurgery", no).put("anesthesia",
                        new JsonObject().put("local", false).put("general", false).put("spinal", false)))
                .put("limit", new JsonObject().put("exist", true).put("estimatedCost", "9000000").put("estimatedLos", "4"));
        JsonObject request = new JsonObject().put("caseId", CASE2).put("admissionId", "ADM-CM-0002").put("priorApprovalNo", "PA-CM-0002")
                .put("flag", false).put("data", data);
        String id = ((JsonObject) reply(send("pmnCreateTopupLog", request, user), 0, "SUCCESS_CREATE")).getString("topupLogId");

        // received lists the bodies posted to the document-generation endpoint; this case's body
        // is found by its type and by the case id appearing anywhere in its JSON.
        JsonObject printed = received("/doc-service/generate").stream().map(JsonObject.class::cast)
                .filter(b -> "topup-log-electronic-pmnloosemail".equals(b.getString("type")) && b.encode().contains(CASE2)).findFirst().orElseThrow();
        assertEquals("Siti Rahma", printed.getJsonObject("data").getJsonObject("patientInformation").getString("patientName"));
        // The diagnosis A91-Demam berdarah is split so that the code before the dash, A91, becomes
        // icdX.
        assertEquals("A91", printed.getJsonObject("data").getJsonObject("medicalInformation").getJsonArray("diagnoseList").getJsonObject(0)
                .getString("icdX"));
        // The BPM gets the same top-up request, with the patient name copied into the limit entry
        // as lifeAssuredName.
        JsonObject bpm = received("/pmn-bpmintf/rest/api/requestTopUpLog").stream().map(JsonObject.class::cast)
                .filter(b -> CASE2.equals(b.getString("caseId"))).findFirst().orElseThrow();
        assertEquals("Siti Rahma", bpm.getJsonObject("data").getJsonArray("limit").getJsonObject(0).getString("lifeAssuredName"));
        JsonObject detail = (JsonObject) reply(send("pmnRequestTopupLogDetail", new JsonObject().put("caseId", CASE2), user), 0, "SUCCESS_CREATE");
        assertEquals(id, detail.getString("topupLogId"));
        // The detail returns the stored data, with estimatedCost still the string 9000000.
        assertEquals("9000000", detail.getJsonObject("data").getJsonObject("limit").getString("estimatedCost"));
    }

    @Test
    void interimBillMayBeRequestedFromTheFifthDayAndAfterARelease() {
        // days is the day of stay: 3 gives interimBillFlag false, 5 gives true, and the true
        // result is also written to the case document.
        JsonObject early = new JsonObject().put("caseId", CASE1).put("days", 3);
        assertEquals(false, ((JsonObject) reply(send("pmnInterimBillHistory", early, user), 0, "SUCCESS")).getBoolean("interimBillFlag"));
        // put changes early in place, so the same object is sent again with days 5.
        JsonObject fifth = (JsonObject) reply(send("pmnInterimBillHistory", early.put("days", 5), user), 0, "SUCCESS");
        assertTrue(fifth.getBoolean("interimBillFlag"));
        assertTrue(doc(CASE1).getBoolean("interimBillFlag"));

        // cm-0002 already has a released interim bill, so it may request on day 1, and its history
        // holds that one entry.
        JsonObject released = (JsonObject) reply(send("pmnInterimBillHistory", new JsonObject().put("caseId", CASE2).put("days", 1), user), 0,
                "SUCCESS");
        assertTrue(released.getBoolean("interimBillFlag"));
        assertEquals(1, released.getJsonArray("history").size());

        // While the new request is pending, the flag is false; the request is the second history
        // entry with cost 3000000, and the case history starts with the activity Perhitungan
        // Sementara.
        reply(send("pmnRequestIntermBill", interimBill(CASE2), user), 0, "SUCCESS_CREATE");
        JsonObject pending = (JsonObject) reply(send("pmnInterimBillHistory", new JsonObject().put("caseId", CASE2), user), 0, "SUCCESS");
        assertFalse(pending.getBoolean("interimBillFlag"));
        assertEquals("3000000", pending.getJsonArray("history").getJsonObject(1).getString("costSubmitted"));
        assertEquals("Perhitungan Sementara", doc("Pmn::CaseHistory::cm-0002").getJsonArray("history").getJsonObject(0).getString("activity"));

        // the insurer's release comes back through part 012 (event-release-interim-bill) and completes the pending entry
        JsonObject bill = new JsonObject().put("costSubmitted", "3000000").put("costApproved", "2500000").put("costDecline", "500000");
        // The event is sent without a token; interimBill splits the submitted 3000000 into 2500000
        // approved and 500000 declined, and uniqueId identifies the letter.
        reply(send("pmnEventGenerated", new JsonObject().put("type", "event-release-interim-bill").put("caseId", CASE2).put("data",
                new JsonObject().put("uniqueId", "ib-cm-0002").put("letterDate", "2026-01-09 10:00:00").put("interimBill", bill)), null), 0, "SUCCESS");
        // The pending second entry now holds the approved amount.
        JsonObject released2 = ((JsonObject) reply(send("pmnInterimBillHistory", new JsonObject().put("caseId", CASE2), user), 0, "SUCCESS"))
                .getJsonArray("history").getJsonObject(1);
        assertEquals("2500000", released2.getString("costApproved"));
    }

    /**
     * Minimal interim-bill request: fixed admission and prior-approval values, a submitted cost of
     * 3000000 as a string and no documents.
     */
    private static JsonObject interimBill(String caseId) {
        return new JsonObject().put("caseId", caseId).put("admissionId", "ADM").put("priorApprovalNo", "PA")
                .put("interimBillCostSubmitted", "3000000").put("docs", new JsonArray());
    }

    @Test
    void anUnreachableBpmKeepsTheRequestForARetry() throws Exception {
        // Reflection points the static BPM_URL at a path under it that nothing serves, so the
        // outgoing call fails.
        Field url = InterimBillService.class.getDeclaredField("BPM_URL");
        url.setAccessible(true);
        Object bpm = url.get(null);
        url.set(null, bpm + "/unserved");
        try {
            reply(send("pmnRequestIntermBill", interimBill("Pmn::Case::cm-0003"), user), 2, "BPM_UNREACHABLE");
        } finally {
            url.set(null, bpm);
        }
        // The case still gets its interim-bill history link although the BPM call failed.
        assertEquals("Pmn::InterimBillHistory::cm-0003", doc("Pmn::Case::cm-0003").getString("interimBillHistory"));
        // The failed call is kept as a PmnHttpRetry document whose request.url holds the changed
        // path; queryEntityAlt runs the query without a token.
        JsonObject retry = new JsonObject().put("query", "SELECT r.request.url FROM PRUTOPIA r WHERE META(r).id LIKE \"PmnHttpRetry::%\"");
        GenericMessage<Object> query = new GenericMessage<>("queryEntityAlt");
        query.setBodyAsString(retry.encode());
        assertTrue(Bus.invoke(query).getBodyAsString().contains("/unserved/interimBillReq"));
    }

    @Test
    void procedureHintNeedsNoTokenAndOtherOperationsNeedThePermission() {
        // The procedure hint is sent without a token and still succeeds, finding the procedure
        // from partial text.
        Message<?> hint = send("pmnCodeProcedureHint", new JsonObject().put("text", "appendec"), null);
        assertEquals(List.of("Appendectomy"), values((JsonArray) reply(hint, 0, "SUCCESS"), "name"));
        assertEquals("Berhasil", hint.getStatus().getMessage());

        // A token from the API login lacks the permission for the summary, which then replies with
        // code 3 and UNAUTHORIZED.
        String api = login("pmnApiGetToken", "his@rsss.example", "His#2026");
        reply(send("pmnSummaryBilling", null, api), 3, "UNAUTHORIZED");
    }
}
