/*
 * Starts user management and the pre-booking runner, logs the hospital user in once, writes case
 * documents straight into the store, and checks the find, detail, cancel and create replies. Each
 * case gets a random id, so tests do not collide, but the cases stay in the store for later tests.
 * The last two tests load the policy runner by reflection and are skipped when it cannot be found.
 * They point the CU API layer configuration at the local HttpListener port before booking.
 */
package id.co.galnotia.pmn.prebooking;

import static id.co.galnotia.pmn.BusCalls.login;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.jobs.PmnPrebookingJobRunner;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.HttpListener;
import standin.store.DocumentStore;

/**
 * PmnPrebookingJobRunner's operations for the seeded hospital user on pre-bookings each test puts in the store. A
 * booking goes through pmnFindPolicy and pmnGetCustomerInformation (the policy runner of parts 001/004): the tests that
 * need them run only where that runner is in the build, on its seeded policies P0001 (life assured C0001) and P0003.
 */
class PrebookingJobTest {

    /**
     * Kept as a string rather than a class reference, so this class compiles without the runner;
     * policyRunner loads it with Class.forName.
     */
    private static final String POLICY_RUNNER = "id.co.galnotia.pmn.jobs.PmnPolicyInquiryJobRunner";
    /**
     * Every case written by prebooking() belongs to this hospital document id, and the two TPA
     * tests change and restore this document.
     */
    private static final String HOSPITAL = "Pru::Hospital::000001";
    /**
     * Set once in start and shared by every test; cancel records this login as cancelBy.
     */
    private static String user;

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        PmnPrebookingJobRunner.main(new String[0]);
        user = login("user@rsss.example", "User#2026");
    }

    /** A new pre-booking of hospital 000001 in the given status. */
    private static String prebooking(String name, boolean hnwi, String status, String policyNo, String datePlan) {
        // The UUID forms the case document id, and its first six characters serve as submission
        // and prior approval numbers.
        String uuid = UUID.randomUUID().toString();
        DocumentStore.put("PRUTOPIA", "Pmn::Case::" + uuid, new JsonObject().put("id", uuid).put("caseId", "Pmn::Case::" + uuid)
                .put("caseStatus", status).put("hnwi", hnwi).put("clientId", "C-" + uuid).put("admissionDatePlan", datePlan)
                .put("prebookingDate", datePlan + "T01:00:00.000Z").put("hospitalId", HOSPITAL).put("flag", "inpatient")
                .put("patient", new JsonObject().put("name", name)).put("policy", new JsonObject().put("policyNo", policyNo))
                .put("tpa", new JsonObject().put("name", "PMN").put("submissionId", uuid.substring(0, 6))
                        .put("priorApprovalNo", uuid.substring(0, 6))).put("caseHistory", new JsonArray()));
        // The document id is what pmnFindPrebooking lists as caseId.
        return "Pmn::Case::" + uuid;
    }

    private static String ok(Message<?> reply) {
        // Success here is checked by the short code "SUCCESS", with the status message shown on
        // failure.
        assertEquals("SUCCESS", reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        return reply.getBodyAsString();
    }

    /** The case ids pmnFindPrebooking lists for a name, a status and a date (each "" for all), in their order. */
    private static List<String> find(String name, String status, String date) {
        // A first page of up to 50 rows.
        return find(name, status, date, 0, 50);
    }

    private static List<String> find(String name, String status, String date, int offset, int limit) {
        // The same date goes into dateFrom and dateTo to match one day; "" in a field matches all.
        JsonObject filter = new JsonObject().put("hospitalId", "").put("patientName", name).put("statusCode", status)
                .put("dateFrom", date).put("dateTo", date);
        JsonArray rows = new JsonArray(ok(send("pmnFindPrebooking", new JsonObject().put("filter", filter)
                .put("paging", new JsonObject().put("limit", limit).put("offset", offset)), user)));
        // Only each row's caseId is kept, so whole lists can be compared in order.
        return rows.stream().map(r -> ((JsonObject) r).getString("caseId")).toList();
    }

    private static Message<?> book(String policyNo, String datePlan, String token) {
        // Every booking field is fixed except policy, plan date and token.
        return send("pmnPrebookingCreate", new JsonObject().put("flag", "inpatient").put("policyNo", policyNo)
                .put("admissionDatePlan", datePlan).put("causeOfClaim", "Sakit").put("doctorName", "dr. Rina Kusuma")
                .put("isStateIdSigned", true).put("isInformedConsentSigned", true).put("isBackDated", false)
                .put("patient", new JsonObject().put("email", "pasien@example.com").put("phone", "0812"))
                .put("roomInformation", new JsonObject().put("roomClass", "VIP").put("price", 1500000).put("numberOfBed", 1)
                        .put("roomName", "Melati 2").put("asPlan", true)), token);
    }

    private static void cancel(String caseId) {
        // The cancel request carries the HOSPITAL role and a fixed reason, and ok requires
        // SUCCESS.
        ok(send("pmnPrebookingCancel", new JsonObject().put("caseId", caseId).put("cancel", new JsonObject()
                .put("cancelDate", "2026-12-17").put("reasonCode", "R01").put("reasonKeyword", "Batal")
                .put("reasonLong", "Pasien batal").put("role", "HOSPITAL")), user));
    }

    @Test
    void findListsHnwiBookingsFirstAndFiltersByNameStatusAndDate() {
        String plain = prebooking("Uji Daftar Satu", false, "0.1", "P-PB1", "2027-02-01");
        String hnwi = prebooking("Uji Daftar Dua", true, "0.1", "P-PB2", "2027-02-02");
        String approved = prebooking("Uji Daftar Tiga", false, "0.2", "P-PB3", "2027-02-03");
        // The lowercase name "uji daftar" matches all three names. The HNWI booking comes first
        // though its plan date lies between the other two, then the approved one, then the plain
        // one.
        assertEquals(List.of(hnwi, approved, plain), find("uji daftar", "", ""));
        assertEquals(List.of(approved), find("uji daftar", "0.2", ""));
        assertEquals(List.of(plain), find("uji daftar", "", "2027-02-01"));

        List<String> all = find("", "", "");
        // For limits 1 to 3, the pages joined must equal the full list. With seven rows and limit
        // 3, for example, offsets 0, 3 and 6 are read, so paging has no gaps, overlaps or
        // reordering.
        for (int limit = 1; limit <= 3; limit++) {
            List<String> paged = new ArrayList<>();
            for (int offset = 0; offset < all.size(); offset += limit) {
                paged.addAll(find("", "", "", offset, limit));
            }
            assertEquals(all, paged, "pages of " + limit);
        }
    }

    @Test
    void detailAnswersTheBookingAndAnUnknownOneIsAServerError() {
        String caseId = prebooking("Uji Rincian Pesan", false, "0.1", "P-PB4", "2027-02-04");
        assertEquals("Uji Rincian Pesan", new JsonArray(ok(send("pmnFindPrebookingDetail", new JsonObject().put("caseId", caseId), user)))
                .getJsonObject(0).getJsonObject("patient").getString("name"));
        // An unknown case id is reported as SERVER_ERROR, not as an empty result.
        assertEquals("SERVER_ERROR", send("pmnFindPrebookingDetail", new JsonObject().put("caseId", "Pmn::Case::none"), user)
                .getStatus().getShortCode());
    }

    @Test
    void cancelSetsStatusAndReasonAndAnUnknownBookingIsAServerError() {
        String caseId = prebooking("Uji Batal Pesan", false, "0.1", "P-PB5", "2027-02-05");
        cancel(caseId);
        JsonObject stored = DocumentStore.get("PRUTOPIA", caseId);
        // Cancel sets status "0.3", stores the reason with the caller as cancelBy, and adds a
        // history entry at index 0.
        assertEquals("0.3", stored.getString("caseStatus"));
        assertEquals("user@rsss.example", stored.getJsonObject("cancel").getString("cancelBy"));
        assertEquals("0.3", stored.getJsonArray("caseHistory").getJsonObject(0).getString("status"));
        assertEquals("SERVER_ERROR", send("pmnPrebookingCancel", new JsonObject().put("caseId", "Pmn::Case::none")
                .put("cancel", new JsonObject()), user).getStatus().getShortCode());
    }

    @Test
    void aBookingAlreadyOpenForThatDateIsRefused() {
        prebooking("Uji Pesan Terbuka", false, "0.2", "P-PB6", "2027-02-06");
        // A case in status "0.2" for P-PB6 on the same plan date makes the new booking fail with
        // CASE_PREBOOKING_IS_OPEN.
        assertEquals("CASE_PREBOOKING_IS_OPEN", book("P-PB6", "2027-02-06", user).getStatus().getShortCode());
    }

    @Test
    void aTokenWithoutThePreBookingPermissionIsRefused() {
        String api = login("pmnApiGetToken", "his@rsss.example", "His#2026");
        // A token from pmnApiGetToken lacks the pre-booking permission and is refused even with an
        // empty body.
        assertEquals("UNAUTHORIZED", send("pmnFindPrebooking", new JsonObject(), api).getStatus().getShortCode());
    }

    /**
     * Starts the policy runner when it is in the build (the tests below are skipped where it is not) and answers a new
     * session's token: the policy inquiry allows a session three inquiries in 30 seconds.
     */
    private static String policyRunner() throws Exception {
        Class<?> runner;
        try {
            runner = Class.forName(POLICY_RUNNER);
        } catch (ClassNotFoundException e) {
            runner = null;
        }
        // assumeTrue aborts the test as skipped, not failed, when the class is absent.
        assumeTrue(runner != null, "the policy runner is not in this build");
        // The null receiver suits the static main. The cast to Object passes the array as one
        // argument instead of spreading it as varargs.
        runner.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        JsonObject config = DocumentStore.get("PRUTOPIA", "Pmn::Config::CUApiLayer");
        // The fetched configuration object is changed in place and stored back with the listener's
        // URL.
        DocumentStore.put("PRUTOPIA", "Pmn::Config::CUApiLayer",
                config.put("url", "http://127.0.0.1:" + HttpListener.port() + "/cu-api-layer"));
        // A new login starts a fresh inquiry count for the booking calls.
        return login("user@rsss.example", "User#2026");
    }

    @Test
    void aBookingOfTheSeededPolicyIsStoredAndAnotherForTheSameClientIsRefused() throws Exception {
        String session = policyRunner();
        // Booking P0001 stores a case in status "0.1" with TPA code PMN and a pmnCaseHistoryId
        // that names a history document carrying the same caseId.
        JsonObject booked = new JsonObject(ok(book("P0001", "2027-03-01", session)));
        JsonObject stored = DocumentStore.get("PRUTOPIA", booked.getString("caseId"));
        assertEquals("0.1", stored.getString("caseStatus"));
        assertEquals("PMN", stored.getJsonObject("tpa").getString("code"));
        assertEquals(booked.getString("caseId"), DocumentStore.get("PRUTOPIA", stored.getString("pmnCaseHistoryId")).getString("caseId"));
        // Booking the same policy's client again on a different plan date is refused with
        // PREBOOKING_HAS_BEEN_REQUESTED.
        assertEquals("PREBOOKING_HAS_BEEN_REQUESTED", book("P0001", "2027-03-02", session).getStatus().getShortCode());
        // The booking is cancelled, which moves it to status "0.3".
        cancel(booked.getString("caseId"));
    }

    @Test
    void aBookingIsRefusedWhenTheHospitalDoesNotServeItsTpaOrTheTpaIsNotPmn() throws Exception {
        String session = policyRunner();
        // The hospital and HSToPMN onboarding documents are saved for the restore in finally. The
        // extra TPA document stays in the store.
        JsonObject hospital = DocumentStore.get("PRUTOPIA", HOSPITAL);
        JsonObject onboarding = DocumentStore.get("PRUTOPIA", "Pmn::Config::HSToPMN");
        DocumentStore.put("PRUTOPIA", "Pru::TPA::UJI", new JsonObject().put("docType", "Tpa").put("tpaCode", "UJI")
                .put("tpaName", "TPA Uji").put("servedProduct", "Pru::TpaServedProduct::PMN"));
        try {
            // With the hospital linked only to the TPA UJI, the booking fails with
            // PREBOOKING_DOES_NOT_SUPPORT_TPA.
            DocumentStore.put("PRUTOPIA", HOSPITAL, hospital.copy().put("associatedTPA", new JsonArray().add("Pru::TPA::UJI")));
            assertEquals("PREBOOKING_DOES_NOT_SUPPORT_TPA", book("P0003", "2027-03-05", session).getStatus().getShortCode());
            // With onboarding active for rider H1Z1 and this hospital, the next booking fails with
            // HOSPITAL_NOT_SUPPORT_TPA instead.
            DocumentStore.put("PRUTOPIA", "Pmn::Config::HSToPMN", onboarding.copy().put("riderCode", new JsonArray().add("H1Z1"))
                    .put("hospitalCode", new JsonArray().add(HOSPITAL)).put("active", true));
            assertEquals("HOSPITAL_NOT_SUPPORT_TPA", book("P0003", "2027-03-06", session).getStatus().getShortCode());
        } finally {
            DocumentStore.put("PRUTOPIA", HOSPITAL, hospital);
            DocumentStore.put("PRUTOPIA", "Pmn::Config::HSToPMN", onboarding);
        }
    }
}
