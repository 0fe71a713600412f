/*
 * Starts the user-management, integration and document jobs, plus the policy inquiry runner when
 * its class can be loaded, and exercises each hospital-facing API operation over the bus. Most
 * calls go through call, which takes a fresh API token each time. ok and refused check the reply's
 * short code and return its body or its message. doc, query and received read back what an
 * operation stored or posted to outside endpoints. Tests that need pmnFindPolicy are skipped
 * through assumeTrue when that runner is absent. Several tests change shared data such as case
 * status, hospital fields or the TPA key, and only some of them put it back.
 */
package id.co.galnotia.pmn.integration;

import static id.co.galnotia.pmn.BusCalls.login;
import static id.co.galnotia.pmn.BusCalls.query;
import static id.co.galnotia.pmn.BusCalls.received;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.doc.DocumentStatelessJob;
import id.co.galnotia.pmn.jobs.PmnIntegrationJobRunner;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.store.DocumentStore;

/**
 * The operations of PmnIntegrationJobRunner on the bus, sent as the hospital system would with the seeded API client
 * of Pru::Hospital::000001 and the cases of stubs/data/integration.json (Pmn::Case::p12-0001 open with its documents,
 * -0002 open, -0004 with a GOP), with part 012's DocumentStatelessJob taking the documents. The registration and
 * eligibility paths past pmnFindPolicy run only when the policy runner (part 001/004 policy inquiry) is in the build.
 */
class IntegrationJobTest {

    private static final String HOSPITAL = "Pru::Hospital::000001";
    /**
     * Short code of a refusal for missing fields. Its message ends with a JSON array of the
     * missing field names.
     */
    private static final String MANDATORY = "MANDATORY_FIELDS_NOT_COMPLETE";
    /**
     * Set once in start and read by assumeTrue in the tests that need pmnFindPolicy.
     */
    private static boolean policyRunner;

    @BeforeAll
    static void start() throws Exception {
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        PmnIntegrationJobRunner.main(new String[0]);
        DocumentStatelessJob.main(new String[0]);
        // Loaded by name so this class compiles and runs without the policy runner. Only
        // ClassNotFoundException marks it absent; any other reflection failure fails the setup.
        try {
            Class.forName("id.co.galnotia.pmn.jobs.PmnPolicyInquiryJobRunner").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[0]);
            policyRunner = true;
        } catch (ClassNotFoundException e) {
            policyRunner = false;
        }
    }

    /** A fresh API token of the seeded API client: a session of its own, so no call meets another's usage count. */
    private static String token() {
        // Each login opens a new session, so every call made through call starts its usage count
        // from zero.
        return login("pmnApiGetToken", "his@rsss.example", "His#2026");
    }

    private static Message<?> call(String op, JsonObject body) {
        return send(op, body, token());
    }

    private static JsonObject ok(Message<?> reply) {
        assertEquals("SUCCESS", reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        return new JsonObject(reply.getBodyAsString());
    }

    private static String refused(Message<?> reply, String shortCode) {
        // Returns the status message so callers can inspect the list of missing fields it carries.
        assertEquals(shortCode, reply.getStatus().getShortCode());
        return reply.getStatus().getMessage();
    }

    private static JsonObject doc(String id) {
        return DocumentStore.get("PRUTOPIA", id);
    }

    private static JsonObject resource(String name) throws Exception {
        // The resource is read as UTF-8. If it is missing, the stream is null and readAllBytes
        // throws NullPointerException.
        try (InputStream in = IntegrationJobTest.class.getResourceAsStream("/integration/" + name)) {
            return new JsonObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject registration(String uuid, String policyNo, String statusAdmissionCode) {
        // A complete outpatient registration. The uuid also names the case, Pmn::Case::<uuid>, and
        // the medical record number, e.g. MR-p12-reg-1. statusAdmissionCode is the part tests
        // vary, 100 at first and 101 after a cancel.
        return new JsonObject().put("uuid", uuid).put("hospitalCode", HOSPITAL).put("policyNo", policyNo)
                .put("medicalRecordNo", "MR-" + uuid).put("referencedoctorCode", "D001").put("flag", "outpatient")
                .put("typeOfService", "accident").put("diagnoseCode", "A09").put("diagnosisType", "primary")
                .put("statusAdmissionCode", statusAdmissionCode).put("statusAdmissionDescription", "Pendaftaran")
                .put("price", "0").put("numberOfBed", "0").put("admissionDate", "2025-06-02 09:00:00");
    }

    private static JsonObject cancel(String bookingCode) {
        // Holds all four fields that a cancel with only bookingCode reports missing.
        return new JsonObject().put("bookingCode", bookingCode).put("reasonCode", "C01").put("reasonDescription", "Salah input")
                .put("cancelBy", "his@rsss.example").put("cancelDate", "2026-12-17T10:00:00.000Z");
    }

    private static JsonObject document(String type, String priorApprovalNumber, String statusCodeUpload) {
        // fileUpload is a data URI with a base64 payload. The download test expects back only the
        // part after the comma.
        return new JsonObject().put("documentType", type).put("priorApprovalNumber", priorApprovalNumber)
                .put("statusCodeUpload", statusCodeUpload).put("fileName", "dokumen").put("fileExtention", "pdf")
                .put("fileUpload", "data:application/pdf;base64,JVBERi0xLjQK").put("size", 9);
    }

    @Test
    void eligibilityListsTheMissingFieldsAndStopsAtTheUsageLimit() {
        // One token for all four calls, so its usage accumulates: three refusals are answered, and
        // the fourth call hits MAX_USAGE_REACHED.
        String token = token();
        JsonObject partial = new JsonObject().put("policyNo", "P0001");
        for (int i = 0; i < 3; i++) {
            // The missing fields come back in a fixed order, the one the suffix check expects.
            assertTrue(refused(send("pmnCheckEligibilityIntegration", partial, token), MANDATORY)
                    .endsWith("[\"admissionDate\",\"hospitalCode\",\"hospitalDescription\"]"));
        }
        refused(send("pmnCheckEligibilityIntegration", partial, token), "MAX_USAGE_REACHED");
    }

    @Test
    void eligibilityOfAPolicyInForceAndOfALapsedOne() {
        assumeTrue(policyRunner, "needs pmnFindPolicy");
        JsonObject request = new JsonObject().put("admissionDate", "2026-12-17").put("hospitalCode", HOSPITAL)
                .put("hospitalDescription", "RS Sehat Sentosa");
        // copy keeps request free of policyNo; the lapsed-policy call below then writes into
        // request itself.
        JsonObject eligible = ok(call("pmnCheckEligibilityIntegration", request.copy().put("policyNo", "P0001")));
        assertEquals("00", eligible.getString("statusCode"));
        assertEquals("Budi Santoso", eligible.getString("lifeAssuredName"));
        refused(call("pmnCheckEligibilityIntegration", request.put("policyNo", "P0002")), "POLICY_IS_NOT_ACTIVE");
    }

    @Test
    void registrationChecksTheHospitalTheFieldsAndTheServiceType() {
        // Apart from the unknown hospital the body is complete, so the refusal can only come from
        // the hospital check.
        JsonObject unknownHospital = registration("p12-reg-0", "P1205", "100").put("hospitalCode", "Pru::Hospital::999999");
        refused(call("pmnApiSubmitRegistration", unknownHospital), "HOSPITAL_NOT_REGISTERED_IN_PMN");
        // The inpatient flag makes roomAssignmentNote and causeOfClaim mandatory as well.
        String missing = refused(call("pmnApiSubmitRegistration", new JsonObject().put("hospitalCode", HOSPITAL)
                .put("flag", "inpatient")), MANDATORY);
        assertTrue(missing.contains("\"roomAssignmentNote\",\"causeOfClaim\""), missing);
        // typeOfService xray is not a known service type; everything else in the body is valid.
        JsonObject xray = registration("p12-reg-0", "P1205", "100").put("typeOfService", "xray");
        refused(call("pmnApiSubmitRegistration", xray), "SERVICE_TYPE_NOT_FOUND");
    }

    @Test
    void registrationCreatesTheCaseRefusesASecondOneAndUpdatesItAfterACancel() throws Exception {
        assumeTrue(policyRunner, "needs pmnFindPolicy");
        // The booking code is stored as the case's tpa.submissionId and keys a new admission
        // document. The newest omni submission carries the case id as reffId.
        String booking = ok(call("pmnApiSubmitRegistration", registration("p12-reg-1", "P1205", "100"))).getString("bookingCode");
        assertEquals(booking, doc("Pmn::Case::p12-reg-1").getJsonObject("tpa").getString("submissionId"));
        assertNotNull(doc("Pru::Admission::" + booking));
        JsonArray omni = received("/tpa-gateway/rest/api/data_submission/omni");
        assertEquals("Pmn::Case::p12-reg-1", omni.getJsonObject(omni.size() - 1).getString("reffId"));
        // A second registration on the same policy P1205 is refused while the first case is open.
        refused(call("pmnApiSubmitRegistration", registration("p12-reg-2", "P1205", "100")), "CASE_IS_OPEN");

        ok(call("pmnApiCancelRegistration", cancel(booking)));
        // After the cancel, the same uuid with status 101 updates the existing case back to 1.1
        // under a new booking code instead of creating another.
        String rebooked = ok(call("pmnApiSubmitRegistration", registration("p12-reg-1", "P1205", "101"))).getString("bookingCode");
        JsonObject updated = doc("Pmn::Case::p12-reg-1");
        assertEquals("1.1", updated.getString("caseStatus"));
        assertEquals(rebooked, updated.getJsonObject("tpa").getString("submissionId"));
        // Cancels again so no registration on P1205 stays open.
        ok(call("pmnApiCancelRegistration", cancel(rebooked)));
    }

    @Test
    void registrationStopsWhenTheTpaRefusesTheAdmission() {
        assumeTrue(policyRunner, "needs pmnFindPolicy");
        JsonObject key = new JsonObject().put("bucket", "PRUTOPIA").put("entityId", "Pru::TPA::PMN");
        // A wrong apiKey on the TPA entity makes the TPA side refuse, and no case document may be
        // created.
        send("updateEntityAlt", key.copy().put("content", new JsonObject().put("apiKey", "not-the-key")), null);
        try {
            refused(call("pmnApiSubmitRegistration", registration("p12-reg-3", "P1205", "100")), "TPA_UNREACHABLE");
            assertNull(doc("Pmn::Case::p12-reg-3"));
        } finally {
            // Restores the key in finally so later registrations still reach the TPA when an
            // assertion fails.
            send("updateEntityAlt", key.put("content", new JsonObject().put("apiKey", "standin-tpa-key-pmn")), null);
        }
    }

    @Test
    void cancelSetsTheCaseTo10_1TellsTheTpaAndBpmAndRefusesASecondCancel() throws Exception {
        String missing = refused(call("pmnApiCancelRegistration", new JsonObject().put("bookingCode", "P12A02")), MANDATORY);
        assertTrue(missing.endsWith("[\"reasonCode\",\"reasonDescription\",\"cancelBy\",\"cancelDate\"]"), missing);

        // Booking P12A02 belongs to case p12-0002.
        assertEquals("P12A02", ok(call("pmnApiCancelRegistration", cancel("P12A02"))).getString("bookingCode"));
        JsonObject cancelled = doc("Pmn::Case::p12-0002");
        assertEquals("10.1", cancelled.getString("caseStatus"));
        assertEquals("API", cancelled.getJsonObject("cancel").getString("role"));
        JsonArray saved = received("/tpa-gateway/rest/api/save_admission");
        // Each recorded save_admission body is an array; its first element carries admission
        // status 10.
        assertEquals(10, saved.getJsonArray(saved.size() - 1).getJsonObject(0).getInteger("admissionStatus"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/cancel/hospital");
        assertEquals("Pmn::Case::p12-0002", bpm.getJsonObject(bpm.size() - 1).getString("caseId"));
        // The case is now 10.1, so a repeated cancel is refused rather than sent again.
        refused(call("pmnApiCancelRegistration", cancel("P12A02")), "CASE_IS_CANCEL");
    }

    @Test
    void approvalSendsTheEformToBpmOnceAndRefusesAnUnknownCase() throws Exception {
        String missing = refused(call("pmnApiSubmitApprovalTindakan", new JsonObject().put("admissionNo", "P12A01")), MANDATORY);
        assertTrue(missing.contains("\"diagnoses\",\"treatment\",\"indicationFlag\""), missing);
        // A complete approval body with unknown admission P12A99 gets past the field check and
        // fails on the case lookup.
        refused(call("pmnApiSubmitApprovalTindakan", resource("approval.json").put("admissionNo", "P12A99")), "CASE_NOT_FOUND");

        assertEquals("ACK", ok(call("pmnApiSubmitApprovalTindakan", resource("approval.json"))).getString("statusApproval"));
        JsonObject submitted = doc("Pmn::Case::p12-0001");
        assertTrue(submitted.getBoolean("eformSubmit"));
        assertEquals("Diare", submitted.getJsonArray("currentDiagnoses").getJsonObject(0).getString("diagnoseName"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/createOpenCase");
        assertEquals("Pmn::Case::p12-0001", bpm.getJsonObject(bpm.size() - 1).getString("caseId"));
        // eformSubmit is now true, so the same approval is refused and not sent to BPM twice.
        refused(call("pmnApiSubmitApprovalTindakan", resource("approval.json")), "CASE_ALREADY_SUBMITTED");
    }

    @Test
    void updateStatusPostsToTheHospitalsOwnApiAndReportsItUnreachable() throws Exception {
        // If PLATFORM_PORT is unset, the URL contains the text null and the calls below cannot
        // reach it.
        String base = "http://127.0.0.1:" + System.getenv("PLATFORM_PORT");
        JsonObject hospital = new JsonObject().put("bucket", "PRUTOPIA").put("entityId", HOSPITAL);
        // Points the hospital's own API at a recording endpoint. The change is not undone; the end
        // of this test leaves it on an unreachable path.
        send("updateEntityAlt", hospital.copy().put("content", new JsonObject().put("apiUrl", base + "/hospital-api/RSSS01/updateStatus")), null);
        JsonObject status = new JsonObject().put("priorApprovalNumber", "P12A01").put("statusCode", "2.1")
                .put("statusMessage", "GOP disetujui").put("timestamp", "2026-12-17 11:00:00");
        // pmnApiUpdateStatus is sent with no token and still succeeds, returning status code 00.
        assertEquals("00", ok(send("pmnApiUpdateStatus", status, null)).getString("statusCode"));
        JsonArray pushed = received("/hospital-api/RSSS01/updateStatus");
        // The hospital receives the request body unchanged.
        assertEquals(status, pushed.getJsonObject(pushed.size() - 1));
        // P12A99 has no case, so no hospital and no API URL can be found for it.
        refused(send("pmnApiUpdateStatus", status.copy().put("priorApprovalNumber", "P12A99"), null), "HOSPITAL_API_URL_NOT_FOUND");

        send("updateEntityAlt", hospital.put("content", new JsonObject().put("apiUrl", base + "/no-hospital-api")), null);
        // An unreachable URL is refused and leaves exactly one PmnHttpRetry record holding that
        // URL.
        refused(send("pmnApiUpdateStatus", status, null), "HOSPITAL_API_UNREACHABLE");
        assertEquals(1, query("SELECT r.request.url FROM PRUTOPIA r WHERE META(r).id LIKE 'PmnHttpRetry::%' AND r.request.url = $url",
                new JsonObject().put("url", base + "/no-hospital-api")).size());
    }

    @Test
    void uploadChecksTheStatusCodeAgainstTheDocumentGroupAndADownloadGivesTheFileBack() {
        // Status code L3 does not belong to the LMA document group and L0 does. Unknown case
        // P12A99 is checked with the valid code.
        refused(call("pmnApiUploadDocument", document("LMA", "P12A01", "L3")), "STATUS_CODE_UPLOAD_DOES_NOT_MATCH");
        refused(call("pmnApiUploadDocument", document("LMA", "P12A99", "L0")), "CASE_NOT_FOUND");
        assertEquals("00", ok(call("pmnApiUploadDocument", document("LMA", "P12A01", "L0"))).getString("statusCode"));
        JsonObject file = ok(call("pmnApiDownloadDocument", new JsonObject().put("priorApprovalNumber", "P12A01").put("documentType", "LMA")));
        assertEquals("JVBERi0xLjQK", file.getString("fileUpload"));
    }

    @Test
    void downloadRefusesAnUnknownTypeAndADocumentTheCaseLacks() {
        // xray is not a document type at all, while LML is a known type that case P12A01 has no
        // file for.
        refused(call("pmnApiDownloadDocument", new JsonObject().put("priorApprovalNumber", "P12A01").put("documentType", "xray")),
                "DOCUMENT_TYPE_NOT_FOUND");
        refused(call("pmnApiDownloadDocument", new JsonObject().put("priorApprovalNumber", "P12A01").put("documentType", "LML")),
                "DOCUMENT_NOT_FOUND");
    }

    @Test
    void anotherHospitalsCaseIsNotFound() throws Exception {
        // Copies case p12-0002 into a new case owned by hospital 000002 with its own booking
        // P12B01. The status is forced to 1.1, so only the hospital differs from an open case.
        JsonObject foreign = doc("Pmn::Case::p12-0002").put("hospitalId", "Pru::Hospital::000002");
        foreign.getJsonObject("tpa").put("submissionId", "P12B01").put("priorApprovalNo", "P12B01");
        DocumentStore.put("PRUTOPIA", "Pmn::Case::p12-9001", foreign.put("caseId", "Pmn::Case::p12-9001").put("caseStatus", "1.1"));
        // Each operation runs with hospital 000001's client, so the other hospital's case is not
        // found or has no document.
        refused(call("pmnApiSubmitApprovalTindakan", resource("approval.json").put("admissionNo", "P12B01")), "CASE_NOT_FOUND");
        refused(call("pmnApiUploadDocument", document("LMA", "P12B01", "L0")), "CASE_NOT_FOUND");
        refused(call("pmnApiDownloadDocument", new JsonObject().put("priorApprovalNumber", "P12B01").put("documentType", "LMA")),
                "DOCUMENT_NOT_FOUND");
        refused(call("pmnApiCancelRegistration", cancel("P12B01")), "CASE_NOT_FOUND");
        // The refused cancel left the foreign case's status untouched.
        assertEquals("1.1", doc("Pmn::Case::p12-9001").getString("caseStatus"));
    }

    @Test
    void submitClaimKeepsOneRequestPerClaimNumberAndItsFinalInvoiceMakesTheSettlement() throws Exception {
        JsonObject claim = resource("claim.json");
        // The same claim is submitted twice. Afterwards only one ClaimRequest with that claimNo
        // remains, and it holds the second invoiceId; the first id is the assertion message.
        String first = ok(call("pmnApiSubmitClaim", claim)).getString("invoiceId");
        String second = ok(call("pmnApiSubmitClaim", claim)).getString("invoiceId");
        JsonArray requests = query("SELECT r.invoiceId FROM PRUTOPIA r WHERE META(r).id LIKE 'Pmn::ClaimRequest::%' AND r.claimNo = $no",
                new JsonObject().put("no", claim.getString("claimNo")));
        assertEquals(new JsonArray().add(new JsonObject().put("invoiceId", second)), requests, first);
        // Changes the claim in place so its GOP points to unknown P12A99. The refusal lists the
        // unknown numbers in brackets.
        claim.getJsonArray("listGop").getJsonObject(0).put("priorApprovalNumber", "P12A99");
        assertTrue(refused(call("pmnApiSubmitClaim", claim), "GOP_NOT_FOUND").endsWith("[P12A99]"));

        // the final invoice opens the claim settlement at BPM, then hands the file to part 012's pmnUploadDocument
        assertEquals("00", ok(call("pmnApiUploadDocument", document("settlementFinalInvoice", null, null).put("invoiceId", second)))
                .getString("statusCode"));
        // The settlement created for the second invoice links case p12-0004 and holds the uploaded
        // document's uniqueId.
        JsonArray settlements = query("SELECT cs.cases, cs.docs FROM PRUTOPIA cs WHERE META(cs).id LIKE 'Pmn::ClaimSettlement::%' AND cs.invoiceId = $id",
                new JsonObject().put("id", second));
        assertEquals("Pmn::Case::p12-0004", settlements.getJsonObject(0).getJsonArray("cases").getJsonObject(0).getString("caseId"));
        assertNotNull(settlements.getJsonObject(0).getJsonObject("docs").getString("uniqueId"));
        // The case is flagged as having its invoice used once the settlement exists.
        assertTrue(doc("Pmn::Case::p12-0004").getBoolean("invoiceIsUsed"));
    }
}
