/*
 * Exercises the daily monitoring operations over the bus as one logged-in hospital user. Each test
 * writes fresh inpatient case and admission documents straight into DocumentStore, then calls
 * pmnFindDaily, pmnSubmitDaily, pmnReadDaily or pmnFindDailyDetail through send with the shared
 * token. It checks the replies, the stored Pmn::Daily::Monitoring document, or the HTTP bodies the
 * service posted. The jobs start once in start, and every helper needs the token set there. Each
 * test uses its own patient name prefix, so the name filter keeps its cases apart from the other
 * tests' cases in the shared store.
 */
package id.co.galnotia.pmn.dailymonitoring;

import static id.co.galnotia.pmn.BusCalls.login;
import static id.co.galnotia.pmn.BusCalls.query;
import static id.co.galnotia.pmn.BusCalls.received;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.dailymonitoring.service.DailyMonitoringService;
import id.co.galnotia.pmn.doc.DocumentStatelessJob;
import id.co.galnotia.pmn.jobs.PmnDailyMonitoringJobRunner;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.HttpListener;
import standin.store.DocumentStore;

/**
 * PmnDailyMonitoringJobRunner's operations for the seeded hospital user on inpatient cases each test puts in the store
 * (a PmnCase of hospital 000001 and its Pru::Admission), admitted some days ago.
 */
class DailyMonitoringJobTest {

    /**
     * Access token from the login in start, passed with every helper's bus call; it stays null
     * until start has run.
     */
    private static String user;

    @BeforeAll
    static void start() {
        // Reading Env.instance initializes the environment class first and fails at once if no
        // environment was set up.
        Objects.requireNonNull(Env.instance);
        // The jobs are started before the login because the login call below is itself answered
        // over the bus.
        UserManagementJob.main(new String[0]);
        PmnDailyMonitoringJobRunner.main(new String[0]);
        DocumentStatelessJob.main(new String[0]);
        user = login("user@rsss.example", "User#2026");
    }

    /** A new inpatient case (and its admission, status 1) of the given hospital, admitted daysAgo days ago. */
    private static String inpatient(String name, boolean hnwi, int daysAgo, String hospitalId) {
        // The first six characters of the UUID become the admission key suffix, the card and
        // policy numbers and the tpa ids, which ties the case to its Pru::Admission document; for
        // example a UUID starting "3f2a9c1e" gives the admission id "3f2a9c".
        String uuid = UUID.randomUUID().toString();
        String admissionId = uuid.substring(0, 6);
        // An ISO instant daysAgo whole days before now; detailMarksTheFilledDays expects a case
        // admitted 2 days ago to have a totalDay of 3.
        String admitted = Instant.now().minus(daysAgo, ChronoUnit.DAYS).toString();
        // The tests later depend on these fields: patient.name for the name filter, hnwi for the
        // list order, hospitalId for the hospital check, and roomInformation for the empty read
        // template.
        DocumentStore.put("PRUTOPIA", "Pmn::Case::" + uuid, new JsonObject().put("id", uuid).put("caseId", "Pmn::Case::" + uuid)
                .put("flag", "inpatient").put("caseStatus", "3.1").put("hnwi", hnwi).put("admissionDate", admitted)
                .put("hospitalId", hospitalId).put("hospitalName", "RS Sehat Sentosa")
                .put("patient", new JsonObject().put("name", name).put("cardNo", "P-" + admissionId))
                .put("policy", new JsonObject().put("policyNo", "P-" + admissionId).put("lifeAssured", new JsonObject().put("name", name)))
                .put("tpa", new JsonObject().put("submissionId", admissionId).put("priorApprovalNo", admissionId))
                .put("roomInformation", new JsonObject().put("roomName", "Melati 3").put("roomClass", "VIP").put("numberOfBed", 1)));
        DocumentStore.put("PRUTOPIA", "Pru::Admission::" + admissionId, new JsonObject().put("admissionID", admissionId)
                .put("admissionStatus", 1).put("admissionDate", admitted));
        // The caller gets the case key, and the tests derive the daily monitoring key from it by
        // swapping the prefix.
        return "Pmn::Case::" + uuid;
    }

    /**
     * Cases default to hospital 000001, which the list and read checks treat as the logged-in
     * user's hospital.
     */
    private static String inpatient(String name, boolean hnwi, int daysAgo) {
        return inpatient(name, hnwi, daysAgo, "Pru::Hospital::000001");
    }

    private static String ok(Message<?> reply) {
        // The status message is passed as the failure text, so a refused call shows the service's
        // reason.
        assertEquals("SUCCESS", reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        return reply.getBodyAsString();
    }

    /** The case ids pmnFindDaily lists for a name and a daily status ("" for all), in their order. */
    private static List<String> find(String name, String status) {
        return find(name, status, 0, 50);
    }

    /**
     * The hospitalId, dateFrom and dateTo fields are sent empty, yet the first test still expects
     * hospital 000002's case to be left out. Offset and limit are sent as strings.
     */
    private static List<String> find(String name, String status, int offset, int limit) {
        JsonObject filter = new JsonObject().put("hospitalId", "").put("status", status).put("name", name)
                .put("dateFrom", "").put("dateTo", "");
        JsonArray rows = new JsonArray(ok(send("pmnFindDaily", new JsonObject().put("filter", filter)
                .put("paging", new JsonObject().put("offset", "" + offset).put("limit", "" + limit)), user)));
        // The reply rows are reduced to their caseId values, in the order the service returned
        // them.
        return rows.stream().map(r -> ((JsonObject) r).getString("caseId")).toList();
    }

    private static Message<?> submit(String caseId, int day, String notes) {
        return send("pmnSubmitDaily", form(caseId, day, notes), user);
    }

    /**
     * The form always claims totalDay 3 with formFlag false, so nothing is printed unless a caller
     * overrides the flag. The monitoringDate is built by appending the day, so only days 1 to 9
     * give a two-digit day of month.
     */
    private static JsonObject form(String caseId, int day, String notes) {
        return new JsonObject().put("caseId", caseId).put("admissionId", "A").put("monitoringDay", day)
                .put("monitoringDate", "2026-12-0" + day).put("totalDay", 3).put("uploadFlag", false).put("formFlag", false)
                .put("patientInformation", new JsonObject().put("name", "x"))
                .put("roomInformation", new JsonObject().put("name", "Melati 3").put("class", "VIP"))
                .put("diagnose", new JsonObject().put("diagnose", "Demam")).put("physicalExamination", new JsonObject().put("k/u", "Baik"))
                .put("medicalTreatment", new JsonArray()).put("therapy", new JsonArray().add(new JsonObject().put("name", "Paracetamol")
                        .put("dosis", "3x1"))).put("notes", notes);
    }

    /**
     * The read is keyed by the daily monitoring id derived from the case key, not by the case key
     * itself.
     */
    private static JsonObject read(String caseId, int day) {
        return new JsonObject(ok(send("pmnReadDaily", new JsonObject()
                .put("dailyMonitoringId", caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::")).put("day", day), user)));
    }

    @Test
    void findDailyListsHnwiCasesFirstAndFiltersByNameAndHospital() {
        // The HNWI case was admitted today and the plain one a day ago, yet the HNWI case must
        // come first. Matching ignores case and takes any part of the name, so "uji harian"
        // matches both names.
        String plain = inpatient("Uji Harian Satu", false, 1);
        String hnwi = inpatient("Uji Harian Dua", true, 0);
        // This HNWI case also matches the name but belongs to another hospital, so it must not be
        // listed.
        inpatient("Uji Harian Tiga", true, 1, "Pru::Hospital::000002");
        assertEquals(List.of(hnwi, plain), find("uji harian", ""));
        assertEquals(List.of(plain), find("harian satu", ""));
        List<String> all = find("", "");
        // The unfiltered list also holds other tests' cases, so only the relative order of the two
        // is checked.
        assertTrue(all.indexOf(hnwi) >= 0 && all.indexOf(hnwi) < all.indexOf(plain), all.toString());
        assertEquals(List.of(), find("harian tiga", ""));
    }

    @Test
    void pagesOfTheListFollowOneAnotherWithoutGapsOrRepeats() {
        for (int i = 1; i <= 4; i++) {
            // Cases 1 and 2 are HNWI and cases 3 and 4 are not, each admitted i days ago, which
            // gives the order both ways of reading the list must agree on.
            inpatient("Uji Halaman " + i, i <= 2, i);
        }
        List<String> all = find("uji halaman", "");
        assertEquals(4, all.size());
        List<String> paged = new ArrayList<>();
        // Four pages of one row at offsets 0 to 3, put together, must equal the single full page:
        // no row may be skipped or repeated.
        for (int offset = 0; offset < 4; offset++) {
            paged.addAll(find("uji halaman", "", offset, 1));
        }
        assertEquals(all, paged);
    }

    @Test
    void findDailyFiltersByFilledAndNotFilled() {
        // Both cases get only day 1 filled. Status "1" must list just the case admitted today and
        // status "0" just the case admitted a day ago, so the filter depends on the days since
        // admission as well as on the filled days.
        String filled = inpatient("Uji Status Lengkap", false, 0);
        String open = inpatient("Uji Status Kurang", false, 1);
        ok(submit(filled, 1, "hari 1"));
        ok(submit(open, 1, "hari 1"));
        assertEquals(List.of(filled), find("uji status", "1"));
        assertEquals(List.of(open), find("uji status", "0"));
    }

    @Test
    void submitCreatesTheDocumentThenUpdatesADayOrAddsOne() throws Exception {
        String caseId = inpatient("Uji Isi Harian", false, 2);
        String id = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
        // The first submission creates the document under the derived key and returns it.
        assertEquals(id, new JsonObject(ok(submit(caseId, 1, "pertama"))).getString("dailyMonitoringId"));
        // Sending day 1 again replaces that day's entry rather than adding one, so the array still
        // holds one entry.
        assertEquals(1, new JsonObject(ok(submit(caseId, 1, "pertama diubah"))).getJsonArray("dailyMonitoring").size());
        // A new day number adds a second entry; the first entry keeps the changed notes, and the
        // new one records the logged-in email as createdBy.
        ok(submit(caseId, 2, "kedua"));
        JsonArray days = DocumentStore.get("PRUTOPIA", id).getJsonArray("dailyMonitoring");
        assertEquals(2, days.size());
        assertEquals("pertama diubah", days.getJsonObject(0).getString("notes"));
        assertEquals("user@rsss.example", days.getJsonObject(1).getString("createdBy"));
        // Each of the three submissions, including the update, is posted once to the
        // dailyMonitoring endpoint.
        assertEquals(3, received("/pmn-ui/rest/api/dailyMonitoring").stream()
                .filter(b -> id.equals(((JsonObject) b).getString("dailyMonitoringId"))).count());
    }

    @Test
    void aFormFlagPrintsTheDayThroughPart012() throws Exception {
        String caseId = inpatient("Uji Cetak Harian", false, 0);
        // With formFlag set, the submission also sends a generate request. That request is found
        // by searching each posted body for the case key.
        ok(send("pmnSubmitDaily", form(caseId, 1, "dicetak").put("formFlag", true), user));
        JsonObject printed = received("/doc-service/generate").stream().map(JsonObject.class::cast)
                .filter(b -> b.encode().contains(caseId)).findFirst().orElseThrow();
        assertEquals("daily-monitoring-form-pmnloosemail", printed.getString("type"));
        JsonObject data = printed.getJsonObject("data");
        // The printed name comes from the case, not from the form's patientInformation name "x",
        // and the form's "k/u" key appears as "ku".
        assertEquals("Uji Cetak Harian", data.getJsonObject("patientIdentity").getString("name"));
        assertEquals("Baik", data.getJsonObject("medicalInformation").getString("ku"));
        assertEquals("dicetak", data.getJsonObject("additionalInformation").getString("notes"));
    }

    @Test
    void detailMarksTheFilledDays() {
        // Admitted 2 days ago, the case spans 3 days. Only day 2 is filled, so the history lists
        // days 1 to 3 as not filled, filled, not filled.
        String caseId = inpatient("Uji Rincian Harian", false, 2);
        ok(submit(caseId, 2, "kedua"));
        JsonObject detail = new JsonObject(ok(send("pmnFindDailyDetail", new JsonObject().put("filter",
                new JsonObject().put("admissionID", caseId)), user)));
        assertEquals(3, detail.getInteger("totalDay"));
        List<String> status = detail.getJsonArray("dailyMonitoringHistory").stream()
                .map(d -> ((JsonObject) d).getString("inputStatus")).toList();
        assertEquals(List.of("Belum Diisi", "Sudah Diisi", "Belum Diisi"), status);
    }

    @Test
    void readFallsBackToAnEarlierDayThenToTheEmptyTemplate() {
        String caseId = inpatient("Uji Baca Harian", false, 3);
        // With nothing submitted, a read returns a template with no monitoringDay, filled from the
        // case's patient name and room class.
        JsonObject empty = read(caseId, 2);
        assertNull(empty.getInteger("monitoringDay"));
        assertEquals("Uji Baca Harian", empty.getJsonObject("patientInformation").getString("name"));
        assertEquals("VIP", empty.getJsonObject("roomInformation").getString("class"));
        ok(submit(caseId, 1, "pertama"));
        ok(submit(caseId, 2, "kedua"));
        // Day 4 was never filled, so the read falls back to the latest earlier day, day 2; day 1
        // exists and is returned as is.
        assertEquals("kedua", read(caseId, 4).getString("notes"));
        assertEquals("pertama", read(caseId, 1).getString("notes"));
    }

    @Test
    void anUnreachableBpmKeepsTheFormAndStoresARetryWithAFlashMessage() throws Exception {
        String caseId = inpatient("Uji BPM Mati", false, 0);
        // BPM_URL is a private static field, so reflection points it at a path on the local
        // HttpListener that cannot answer successfully.
        Field url = DailyMonitoringService.class.getDeclaredField("BPM_URL");
        url.setAccessible(true);
        Object before = url.get(null);
        url.set(null, "http://127.0.0.1:" + HttpListener.port() + "/pmn-bpmintf/rest/api/down");
        // The finally block restores the URL even if an assertion fails, so later tests reach the
        // BPM again.
        try {
            Message<?> reply = submit(caseId, 1, "pertama");
            // The reply is not a SUCCESS, but its body still returns the submitted form with its
            // caseId.
            assertEquals("BPM_UNREACHABLE", reply.getStatus().getShortCode());
            assertEquals(caseId, new JsonObject(reply.getBodyAsString()).getString("caseId"));
        } finally {
            url.set(null, before);
        }
        // The retry document is found by its key prefix and by the case key inside the stored
        // request body. Its success notification must carry the patient's name.
        JsonArray retries = query("SELECT r.successNotification.message FROM PRUTOPIA r WHERE META(r).id LIKE 'PmnHttpRetry::%' "
                + "AND CONTAINS(r.request.body, $caseId)", new JsonObject().put("caseId", caseId));
        assertEquals(1, retries.size());
        assertTrue(retries.getJsonObject(0).getString("message").contains("Uji BPM Mati"), retries.encode());
    }

    @Test
    void aTokenWithoutTheDailyMonitoringPermissionIsRefused() {
        // A token from the API login of another account lacks the daily monitoring permission, so
        // the call is refused before its empty body matters.
        String api = login("pmnApiGetToken", "his@rsss.example", "His#2026");
        assertEquals("UNAUTHORIZED", send("pmnFindDaily", new JsonObject(), api).getStatus().getShortCode());
    }

    @Test
    void anotherHospitalsFormIsNotRead() {
        // The case belongs to hospital 000002, and its daily document is written directly with
        // notes for day 1.
        String caseId = inpatient("Uji Baca Lain", false, 3, "Pru::Hospital::000002");
        String dailyId = caseId.replace("Pmn::Case::", "Pmn::Daily::Monitoring::");
        DocumentStore.put("PRUTOPIA", dailyId, new JsonObject().put("caseId", caseId).put("dailyMonitoringId", dailyId)
                .put("dailyMonitoring", new JsonArray().add(new JsonObject().put("monitoringDay", 1).put("notes", "milik lain"))));
        // The user of hospital 000001 gets neither those notes nor the case key back from the
        // read.
        JsonObject read = read(caseId, 1);
        assertNull(read.getString("notes"));
        assertNull(read.getString("caseId"));
    }

    @Test
    void theDetailOfAnUnknownCaseIsEmpty() {
        // An unknown case still succeeds, with an empty history rather than an error status.
        Message<?> reply = send("pmnFindDailyDetail", new JsonObject().put("filter",
                new JsonObject().put("admissionID", "Pmn::Case::none")), user);
        assertEquals("SUCCESS", reply.getStatus().getShortCode());
        assertTrue(new JsonObject(reply.getBodyAsString()).getJsonArray("dailyMonitoringHistory").isEmpty());
    }
}
