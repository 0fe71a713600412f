/*
 * Runs the case-discharge operations end to end through the bus and checks their replies, the
 * documents they leave in the PRUTOPIA bucket, and the HTTP bodies they send out. The @BeforeAll
 * method starts the jobs and logs in the seeded hospital user. It then signs three more tokens
 * from that login's decoded principal, each changed in one respect: permissions, hospital or user
 * type. Every test builds a GenericMessage with send or find, passes it to Bus.invoke, and reads
 * the results through pmnCase, received and tpaGot. Nothing in this class restores the documents a
 * test writes or changes.
 */
package id.co.galnotia.pmn.casedischarge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.BusCalls;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.jobs.PmnCaseDischargeStlsJobRunner;
import id.co.galnotia.pmn.jobs.PmnJobRunner;
import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Entity;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.HttpListener;
import standin.store.DocumentStore;

/**
 * The operations of PmnCaseDischargeStlsJobRunner on the seeded cases of hospital 000001 (stubs/data/casedischarge.json:
 * Pmn::Case::dc-0001..dc-0006, admissions DC0001..DC0006), as the seeded hospital user and with tokens made from its
 * session for another permission, user type or hospital.
 */
class CaseDischargeJobTest {

    /**
     * Hospital that only the paging test writes cases for, so the inpatient list seen by
     * pagedHospitalUser holds just those cases and the page arithmetic stays exact.
     */
    private static final String PAGED_HOSPITAL = "Pru::Hospital::000011";
    /**
     * Access token from the real login; the other three tokens are signed from the principal it
     * decodes to.
     */
    private static String user;
    private static String outpatientOnly;
    private static String superAdmin;
    private static String pagedHospitalUser;

    @BeforeAll
    static void start() throws Exception {
        // Reading Env.instance initialises that class before any job starts, and fails at once
        // with a NullPointerException if it is still null.
        Objects.requireNonNull(Env.instance);
        // The jobs are started before anything is sent, because every operation the tests send is
        // served by one of them.
        UserManagementJob.main(new String[0]);
        PmnCaseDischargeStlsJobRunner.main(new String[0]);
        PmnJobRunner.main(new String[0]);
        // The login is sent with a null token, so send adds no token property; the token is read
        // from accessToken in the reply body.
        user = new JsonObject(send("pmnLoginUser", new JsonObject().put("email", "user@rsss.example")
                .put("password", "User#2026"), null).getBodyAsString()).getString("accessToken");
        // Each derived token starts from a principal decoded again from the login token and
        // changes one thing; here the permissions become only Outpatient:Outpatient, which the
        // permission test expects to be refused on the inpatient list and actions.
        Principal p = principal();
        p.setPermissions(List.of("Outpatient:Outpatient"));
        outpatientOnly = token(p);
        p = principal();
        // Only the entity id changes, so lists made with this token are scoped to the cases the
        // paging test writes.
        p.getEntity().setId(PAGED_HOSPITAL);
        pagedHospitalUser = token(p);
        p = principal();
        // A super admin with no entity, so the hospital must come from the filter, as
        // aSuperAdminChoosesTheHospitalInTheFilter shows.
        p.setUserType("SUPER_ADMIN");
        p.setEntity((Entity) null);
        superAdmin = token(p);
    }

    private static String token(Principal p) {
        // Signs p under its existing session id, so every derived token keeps the session the
        // login created.
        return JwtUtil.createJWT(600000L, p.getSessionId(), p);
    }

    private static Principal principal() throws Exception {
        // PrincipalUtil reads the token from the message's token property; the operation name is
        // not used for this.
        GenericMessage<Object> m = new GenericMessage<>("op");
        m.addProperty("token", user);
        return PrincipalUtil.tokenToPrincipal(m);
    }

    /**
     * The body is sent as encoded JSON. The token is optional: pmnDischargeRequest is sent without
     * one.
     */
    private static Message<?> send(String op, JsonObject body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.encode());
        if (token != null) {
            m.addProperty("token", token);
        }
        return Bus.invoke(m);
    }

    private static String ok(Message<?> reply) {
        // A nonzero code fails the test, with the reply's short code as the message so the refusal
        // that came back is shown.
        assertEquals(0, reply.getStatus().getCode(), reply.getStatus().getShortCode());
        return reply.getBodyAsString();
    }

    /**
     * Builds a pmnFindCaseDischarge request. When the filter has no status it gets "" written back
     * into it. Offset and limit go as strings and sort is always DESC; for example
     * find("INPATIENT", {}, 0, 50, t) sends filter {"status":""} and paging
     * {"offset":"0","limit":"50","sort":"DESC"}.
     */
    private static Message<?> find(String type, JsonObject filter, int offset, int limit, String token) {
        return send("pmnFindCaseDischarge", new JsonObject().put("type", type).put("filter", filter.put("status",
                filter.getString("status", ""))).put("paging", new JsonObject().put("offset", "" + offset)
                .put("limit", "" + limit).put("sort", "DESC")), token);
    }

    private static List<String> caseIds(String body) {
        // Every element of the body array must be a JsonObject, or the cast throws
        // ClassCastException.
        return new JsonArray(body).stream().map(r -> ((JsonObject) r).getString("caseId")).collect(Collectors.toList());
    }

    private static JsonObject pmnCase(String suffix) {
        // Reads the document as the store holds it now, so assertions see what the operation under
        // test wrote.
        return DocumentStore.get("PRUTOPIA", "Pmn::Case::" + suffix);
    }

    /** Bodies the stand-ins received on the path ending in pathEnd. */
    private static List<Object> received(String pathEnd) throws Exception {
        // Fetches the whole request log from the local HttpListener; each call reads it again, so
        // it includes the requests of every test sent so far.
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + HttpListener.port() + "/standin/requests")).build(),
                HttpResponse.BodyHandlers.ofString());
        // An entry without a path is treated as "" and matches only an empty pathEnd; bodies come
        // back in log order.
        return new JsonArray(r.body()).stream().map(JsonObject.class::cast)
                .filter(q -> q.getString("path", "").endsWith(pathEnd)).map(q -> q.getValue("body")).collect(Collectors.toList());
    }

    private static boolean tpaGot(String admissionId, int status) throws Exception {
        // True when any save_admission body, a JSON array, has a first element with this
        // admissionID and this admissionStatus.
        return received("/save_admission").stream().anyMatch(b -> admissionId.equals(((JsonArray) b).getJsonObject(0)
                .getString("admissionID")) && ((JsonArray) b).getJsonObject(0).getInteger("admissionStatus") == status);
    }

    @Test
    void listsShowTheTypeWithHnwiCasesFirst() {
        // A limit of 50 returns every seeded inpatient case of hospital 000001 in one page.
        JsonArray inpatient = new JsonArray(ok(find("INPATIENT", new JsonObject(), 0, 50, user)));
        List<String> ids = caseIds(inpatient.encode());
        assertTrue(ids.containsAll(List.of("Pmn::Case::dc-0001", "Pmn::Case::dc-0002", "Pmn::Case::dc-0004")), ids.toString());
        List<Boolean> hnwi = inpatient.stream().map(r -> ((JsonObject) r).getBoolean("hnwi")).collect(Collectors.toList());
        // All HNWI rows come first when the first false sits just after the last true; for example
        // [true,true,false] gives lastIndexOf(true)+1 = 2 = indexOf(false).
        assertEquals(hnwi.lastIndexOf(true) + 1, hnwi.indexOf(false), hnwi.toString());
        assertTrue(inpatient.stream().allMatch(r -> "inpatient".equals(((JsonObject) r).getString("flag"))));

        List<String> outpatient = caseIds(ok(find("OUTPATIENT", new JsonObject(), 0, 50, user)));
        assertTrue(outpatient.containsAll(List.of("Pmn::Case::dc-0005", "Pmn::Case::dc-0006")) && !outpatient.contains("Pmn::Case::dc-0001"));
        // Status "4" together with the name "maya" narrows the outpatient list to dc-0006 alone.
        List<String> gop = caseIds(ok(find("OUTPATIENT", new JsonObject().put("status", "4")
                .put("name", "maya"), 0, 50, user)));
        assertEquals(List.of("Pmn::Case::dc-0006"), gop);
    }

    @Test
    void pagesFollowOneAnotherWithoutGapsOrRepeats() {
        // Five inpatient cases at PAGED_HOSPITAL with admission dates rising with i; pg-1..pg-3
        // are HNWI, and each case's submissionId points to an admission document with status 3.
        for (int i = 1; i <= 5; i++) {
            String admission = "PG000" + i;
            DocumentStore.put("PRUTOPIA", "Pmn::Case::pg-" + i, new JsonObject().put("hospitalId", PAGED_HOSPITAL)
                    .put("flag", "inpatient").put("caseStatus", "3.1").put("hnwi", i <= 3).put("admissionDate", "2026-12-0" + i)
                    .put("tpa", new JsonObject().put("submissionId", admission)));
            DocumentStore.put("PRUTOPIA", "Pru::Admission::" + admission, new JsonObject().put("admissionStatus", 3));
        }
        // An HNWI case the inpatient list does not page (an outpatient one) is not counted in its HNWI part.
        DocumentStore.put("PRUTOPIA", "Pmn::Case::pg-6", new JsonObject().put("hospitalId", PAGED_HOSPITAL)
                .put("flag", "outpatient").put("caseStatus", "1.1").put("hnwi", true).put("tpa", new JsonObject().put("submissionId", "PG0006")));
        // A limit of 10 is above the five cases, so this one page is the full list the pages are
        // compared with.
        List<String> all = caseIds(ok(find("INPATIENT", new JsonObject(), 0, 10, pagedHospitalUser)));
        assertEquals(5, all.size());
        // The HNWI cases come first, newest admission date first under DESC.
        assertEquals(List.of("Pmn::Case::pg-3", "Pmn::Case::pg-2", "Pmn::Case::pg-1"), all.subList(0, 3));
        // Offsets 0, 2 and 4 with limit 2 should give [0,2), [2,4) and [4,5); Math.min caps the
        // last page at one case, and the page at offset 2 crosses from the HNWI part to the rest.
        for (int offset = 0; offset < 5; offset += 2) {
            assertEquals(all.subList(offset, Math.min(offset + 2, 5)),
                    caseIds(ok(find("INPATIENT", new JsonObject(), offset, 2, pagedHospitalUser))));
        }
    }

    @Test
    void theInpatientListAndActionsNeedTheDischargePermission() {
        // Without the discharge permission the inpatient list, the inpatient summary and the
        // initial discharge are each refused with UNAUTHORIZED.
        assertEquals("UNAUTHORIZED", find("INPATIENT", new JsonObject(), 0, 10, outpatientOnly)
                .getStatus().getShortCode());
        assertEquals("UNAUTHORIZED", send("pmnSummaryCaseDischarge", new JsonObject().put("type", "INPATIENT"), outpatientOnly)
                .getStatus().getShortCode());
        assertEquals("UNAUTHORIZED", send("pmnInitialDischarge", new JsonObject().put("caseId", "Pmn::Case::dc-0002"), outpatientOnly)
                .getStatus().getShortCode());
        // The outpatient list still answers for the same token.
        assertTrue(caseIds(ok(find("OUTPATIENT", new JsonObject(), 0, 10, outpatientOnly)))
                .contains("Pmn::Case::dc-0005"));
    }

    @Test
    void aSuperAdminChoosesTheHospitalInTheFilter() {
        assertTrue(caseIds(ok(find("INPATIENT", new JsonObject().put("hospitalId",
                "Pru::Hospital::000001"), 0, 50, superAdmin))).contains("Pmn::Case::dc-0001"));
        // A hospital with no cases gives status 0 and an empty array, not an error.
        assertEquals("[]", ok(find("INPATIENT", new JsonObject().put("hospitalId",
                "Pru::Hospital::000099"), 0, 50, superAdmin)));
        assertTrue(ok(send("pmnSummaryCaseDischarge", new JsonObject().put("type", "OUTPATIENT")
                .put("hospitalId", "Pru::Hospital::000001"), superAdmin)).contains("\"statusName\":\"Rawat Jalan\""));
        assertEquals("[]", ok(send("pmnSummaryCaseDischarge", new JsonObject().put("type", "INPATIENT")
                .put("hospitalId", "Pru::Hospital::000099"), superAdmin)));
    }

    @Test
    void oneCaseComesWithItsHistoryAndAnUnknownOneIsNotFound() {
        // An admissionID filter returns that case together with its history.
        JsonArray found = new JsonArray(ok(find("OUTPATIENT", new JsonObject()
                .put("admissionID", "DC0005"), 0, 10, user)));
        assertEquals("Pmn::Case::dc-0005", found.getJsonObject(0).getString("caseId"));
        assertEquals("DC0005", found.getJsonObject(0).getJsonArray("history").getJsonObject(0).getString("admissionID"));
        // An admission id with no case is refused with CASE_NOT_FOUND.
        assertEquals("CASE_NOT_FOUND", find("OUTPATIENT", new JsonObject()
                .put("admissionID", "DC9999"), 0, 10, user).getStatus().getShortCode());

        // the same case at hospital 000002 is not found by this hospital's user, and is by a super admin
        JsonObject foreign = pmnCase("dc-0005").put("hospitalId", "Pru::Hospital::000002");
        // The copy gets its own submission id, and the next two lines store it with a copy of
        // DC0005's admission, so it is found only by DC9005.
        foreign.getJsonObject("tpa").put("submissionId", "DC9005");
        DocumentStore.put("PRUTOPIA", "Pmn::Case::dc-9005", foreign);
        DocumentStore.put("PRUTOPIA", "Pru::Admission::DC9005", DocumentStore.get("PRUTOPIA", "Pru::Admission::DC0005"));
        // The user of hospital 000001 does not get the other hospital's case; the super admin,
        // with no hospital in the filter, does.
        assertEquals("CASE_NOT_FOUND", find("OUTPATIENT", new JsonObject()
                .put("admissionID", "DC9005"), 0, 10, user).getStatus().getShortCode());
        assertEquals("Pmn::Case::dc-9005", new JsonArray(ok(find("OUTPATIENT", new JsonObject()
                .put("admissionID", "DC9005"), 0, 10, superAdmin))).getJsonObject(0).getString("caseId"));
    }

    @Test
    void theSummaryNamesTheStatusesOfTheType() {
        String inpatient = ok(send("pmnSummaryCaseDischarge", new JsonObject().put("type", "INPATIENT"), user));
        // The exact fragment pins both the status code and its name, in that key order.
        assertTrue(inpatient.contains("{\"statusCode\":\"3\",\"statusName\":\"Penerbit Penjaminan Awal\""), inpatient);
        assertFalse(inpatient.contains("\"11\""));
        String outpatient = ok(send("pmnSummaryCaseDischarge", new JsonObject().put("type", "OUTPATIENT"), user));
        assertTrue(outpatient.contains("{\"statusCode\":\"4\",\"statusName\":\"Penerbit Penjaminan Akhir\""), outpatient);
    }

    @Test
    void initialDischargeMovesTheCaseTellsTheTpaAndBpm() throws Exception {
        // totalBilling is sent as a string and comes back unchanged in the history and in the BPM
        // body.
        String reply = ok(send("pmnInitialDischarge", new JsonObject().put("caseId", "Pmn::Case::dc-0001")
                .put("totalBilling", "12500000"), user));
        // The reply body echoes only the case id.
        assertEquals("{\"caseId\":\"Pmn::Case::dc-0001\"}", reply);
        JsonObject dc = pmnCase("dc-0001");
        assertEquals("3.4", dc.getString("caseStatus"));
        assertEquals("user@rsss.example", dc.getJsonObject("discharge").getString("dischargeBy"));
        // The billing is expected in the first caseHistory entry.
        assertEquals("12500000", dc.getJsonArray("caseHistory").getJsonObject(0).getString("totalBilling"));
        // The TPA must have received a save_admission for DC0001 with admissionStatus 8.
        assertTrue(tpaGot("DC0001", 8));
        // JsonObject equality needs exactly these fields, so an added field fails too; the
        // timestamp must equal the modifiedDate stored on the case.
        assertTrue(received("/dischargedReq").contains(new JsonObject().put("caseId", "Pmn::Case::dc-0001")
                .put("priorApprovalNo", "PA-DC0001").put("admissionId", "DC0001")
                .put("timestamp", dc.getString("modifiedDate")).put("totalBilling", "12500000")));
    }

    @Test
    void anAdmissionOutsideTheStatusGateIsNotSentToTheTpa() throws Exception {
        ok(send("pmnInitialDischarge", new JsonObject().put("caseId", "Pmn::Case::dc-0003"), user));
        // The whole log is searched, so no test may send a save_admission mentioning DC0003.
        assertFalse(received("/save_admission").stream().anyMatch(b -> b.toString().contains("DC0003")));
        assertTrue(received("/dischargedReq").stream().anyMatch(b -> b.toString().contains("dc-0003")));
    }

    @Test
    void bpmRefusingTheDischargeRepliesBpmUnreachableAndKeepsARetry() throws Exception {
        Message<?> reply = send("pmnInitialDischarge", new JsonObject().put("caseId", "Pmn::Case::dc-0004"), user);
        // A failed BPM call gives a nonzero status with BPM_UNREACHABLE, yet the body still echoes
        // the case.
        assertEquals("BPM_UNREACHABLE", reply.getStatus().getShortCode());
        assertEquals("{\"caseId\":\"Pmn::Case::dc-0004\"}", reply.getBodyAsString());
        // The case is at 3.4 even though BPM refused.
        assertEquals("3.4", pmnCase("dc-0004").getString("caseStatus"));
        // Finds retry documents whose request body mentions dc-0004, through the bound $case
        // pattern with % on both sides, and reads the status of each one's first failed response.
        Message<?> retries = DataEntityHelperPrutopia.queryEntity(new StatelessFunction.BusContext(),
                "SELECT RAW h.failedResponseHistories[0].status FROM PRUTOPIA h WHERE META(h).id LIKE \"PmnHttpRetry::%\" AND h.request.body LIKE $case",
                new JsonObject().put("case", "%dc-0004%"));
        // Exactly one such retry, whose first failure was a 400.
        assertEquals("[400]", retries.getBodyAsString());
    }

    @Test
    void theFinalMedicalRecordIsSavedThenReplaced() throws Exception {
        JsonObject record = new JsonObject().put("finalDiagnose", new JsonArray().add(new JsonObject().put("code", "A09")))
                .put("isSurgery", false).put("surgeryType", new JsonArray()).put("finalBilling", 8000000).put("treatment", "3 hari");
        // request holds record, so the changes made to record before the second send go out in
        // that same request.
        JsonObject request = new JsonObject().put("caseId", "Pmn::Case::dc-0003").put("type", "inpatient").put("finalMedicalRecord", record);
        ok(send("pmnFinalMedicalRecord", request, user));
        assertEquals("3 hari", pmnCase("dc-0003").getJsonObject("discharge").getJsonObject("finalMedicalRecord").getString("treatment"));
        record.put("isSurgery", true).put("surgeryType", new JsonArray().add(new JsonObject().put("code", "S1"))).put("treatment", "4 hari");
        ok(send("pmnFinalMedicalRecord", request, user));
        JsonObject saved = pmnCase("dc-0003").getJsonObject("discharge").getJsonObject("finalMedicalRecord");
        assertEquals("4 hari", saved.getString("treatment"));
        assertEquals("S1", saved.getJsonArray("surgeryType").getJsonObject(0).getString("code"));
        // One submittedRMA body for each of the two saves.
        assertEquals(2, received("/submittedRMA").stream().filter(b -> b.toString().contains("dc-0003")).count());
    }

    @Test
    void dischargePendingSendsStatus7AndMarksTheCase() throws Exception {
        ok(send("pmnDischargePending", new JsonObject().put("caseId", "Pmn::Case::dc-0002").put("admissionID", "DC0002"), user));
        assertEquals("3.6", pmnCase("dc-0002").getString("caseStatus"));
        assertEquals("user@rsss.example", pmnCase("dc-0002").getJsonObject("discharge").getString("dischargePendingBy"));
        // The TPA must have received a save_admission for DC0002 with admissionStatus 7.
        assertTrue(tpaGot("DC0002", 7));
        // An admissionID that does not match the case fails with SERVER_ERROR and leaves dc-0005
        // at 1.1.
        assertEquals("SERVER_ERROR", send("pmnDischargePending", new JsonObject().put("caseId", "Pmn::Case::dc-0005")
                .put("admissionID", "DC9999"), user).getStatus().getShortCode());
        assertEquals("1.1", pmnCase("dc-0005").getString("caseStatus"));
    }

    @Test
    void aDischargeRequestSetsTheCaseTo35AndTellsTheHospital() {
        // Sent without a token; the outcome is in the body's status field, while the bus status is
        // 0.
        JsonObject reply = new JsonObject(ok(send("pmnDischargeRequest", new JsonObject().put("admissionId", "DC0006")
                .put("policyNo", "P1406").put("dischargeRequest", true), null)));
        assertEquals("SUCCESS", reply.getString("status"));
        assertEquals("3.5", pmnCase("dc-0006").getString("caseStatus"));
        // At least one flash message with this subject must exist.
        assertFalse(BusCalls.query("SELECT f.subject FROM PRUTOPIA f WHERE META(f).id LIKE \"Pmn::FlashMessage::%\" "
                + "AND f.subject = \"Discharge Requested\"", new JsonObject()).isEmpty());
    }

    @Test
    void aDischargeRequestForAnUnknownAdmissionFails() {
        JsonObject reply = new JsonObject(ok(send("pmnDischargeRequest", new JsonObject().put("admissionId", "DC9999")
                .put("policyNo", "P9999").put("dischargeRequest", true), null)));
        // An unknown admission still gets bus status 0; the failure and its reason are in the
        // body.
        assertEquals("FAIL", reply.getString("status"));
        assertEquals("ADMISSION ID NOT FOUND", reply.getString("errorDescription"));
    }

    @Test
    void cancelEchoesTheCaseAndTheReasonsAreListed() {
        assertEquals("{\"caseId\":\"Pmn::Case::dc-0006\"}", ok(send("pmnCancelDischarge", new JsonObject()
                .put("caseId", "Pmn::Case::dc-0006"), user)));
        JsonArray reasons = new JsonArray(ok(send("pmnReasonCancelDischarge", new JsonObject(), user)));
        // The first reason must match in every field, and the list must hold exactly three.
        assertEquals(new JsonObject().put("reasonKeyword", "Belum diizinkan dokter").put("reasonLong",
                "Dokter belum mengizinkan pasien pulang").put("reasonCode", "D01"), reasons.getJsonObject(0));
        assertEquals(3, reasons.size());
    }
}
