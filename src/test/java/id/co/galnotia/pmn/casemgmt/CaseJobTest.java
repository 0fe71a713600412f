/*
 * Runs the case-management operations end to end through the bus and checks their replies, the
 * PRUTOPIA documents they write, and the bodies sent out per path, read with BusCalls.received.
 * The @BeforeAll method starts four jobs and logs in the seeded user. hospitalUser gives further
 * tokens, each on a fresh session, set to a chosen hospital. Most operations are sent by name
 * alone. The workflow tests name the PMN_CaseJob_Stateful endpoint, an event and, to continue a
 * run, the instance id from an earlier reply. The received log keeps growing across tests, so
 * checks read its last entry or compare counts taken before and after.
 */
package id.co.galnotia.pmn.casemgmt;

import static id.co.galnotia.pmn.BusCalls.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.jobs.PmnJobRunner;
import id.co.galnotia.pmn.jobs.PmnPolicyInquiryJobRunner;
import id.co.galnotia.pmn.jobs.PmnStatefulJobRunner;
import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;
import id.co.galnotia.pmn.util.DigestUtil;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.store.DocumentStore;

/**
 * The operations of PmnJobRunner and PmnStatefulJobRunner on the bus, with the seeded hospital user and the cases
 * of stubs/data/casemgmt.json (Pmn::Case::p15-0001 open with an LML and a pending document, -0002 open outpatient,
 * -0003 pre-booked, -0004 cancelled); new cases are opened for P1510 and P1511 (Dewi, C1510).
 */
class CaseJobTest {

    /**
     * Seeded open case used by several tests (room, find, resend, LML, pending documents), each
     * working on the same stored document.
     */
    private static final String CASE1 = "Pmn::Case::p15-0001";
    private static final String RSSS = "Pru::Hospital::000001";
    private static String user;

    @BeforeAll
    static void start() throws Exception {
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        PmnJobRunner.main(new String[0]);
        PmnStatefulJobRunner.main(new String[0]);
        PmnPolicyInquiryJobRunner.main(new String[0]);
        // Token of the login session; tests that need a fresh session or another hospital use
        // hospitalUser instead.
        user = login("user@rsss.example", "User#2026");
    }

    private static String login(String email, String password) {
        // The reply status is not checked here; the token is read from accessToken in the body.
        Message<?> reply = send("pmnLoginUser", new JsonObject().put("email", email).put("password", password), null);
        return new JsonObject(reply.getBodyAsString()).getString("accessToken");
    }

    /** A new session of the seeded hospital user (pmnFindPolicy allows 3 calls a session), as a user of the hospital given. */
    private static String hospitalUser(String hospitalId) throws Exception {
        GenericMessage<Object> m = new GenericMessage<>("token");
        // Logs in again so this token has its own session.
        m.addProperty("token", login("user@rsss.example", "User#2026"));
        Principal p = PrincipalUtil.tokenToPrincipal(m);
        // Only the entity id changes, so the operations treat the caller as a user of hospitalId.
        p.getEntity().setId(hospitalId);
        // Signs the changed principal under the new session's id.
        return JwtUtil.createJWT(60000L, p.getSessionId(), p);
    }

    /** A new-case request as the admission form sends it. */
    private static JsonObject newCase(String policyNo, String flag) {
        // Price and numberOfBed are numbers here, while roomBoardSetsTheRoom sends them as
        // strings.
        JsonObject room = new JsonObject().put("roomClass", "Kelas 1").put("price", 750000).put("numberOfBed", 2)
                .put("roomName", "Mawar 3").put("asPlan", true).put("roomAssignmentNote", "");
        // The medical record number is derived from the policy, for example MR-P1510.
        return new JsonObject().put("policyNo", policyNo).put("flag", flag).put("causeOfClaim", "illness")
                .put("isStateIdSigned", true).put("isInformedConsentSigned", true).put("isBackDated", false)
                .put("doctorCode", "D001").put("doctorName", "dr. Andi Wijaya").put("medicalRecordNo", "MR-" + policyNo)
                .put("patient", new JsonObject().put("email", "budi@example.com").put("phone", "0812000111"))
                .put("roomInformation", room).put("serviceType", new JsonObject().put("flag", "surgery").put("name", "Rawat Jalan - Tindakan / Bedah"));
    }

    private static Message<?> send(String op, JsonObject body, String token) {
        // No endpoint, event or instance id: the message is routed by its operation name alone.
        return send(null, op, null, null, body, token);
    }

    private static Message<?> send(String endpoint, String op, String event, String instanceId, JsonObject body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.encode());
        // The token property is added even when token is null, unlike the optional token of the
        // discharge tests.
        m.addProperty("token", token);
        // Set on every message; a null instance id asks for no existing workflow run.
        m.setInstanceId(instanceId);
        if (event != null) {
            // The event is set only when given; the workflow tests pass names such as
            // pmnCaseCreateEvent.
            m.setEvent(event);
        }
        return Bus.invoke(endpoint, m);
    }

    private static String ok(Message<?> reply, String shortCode) {
        // The expected short code is checked first, with the status message as failure text, then
        // code 0; successful short codes vary by operation (SUCCESS, SUCCESS_CREATE,
        // SUCCESS_UPDATE, SUCCESS_READ).
        assertEquals(shortCode, reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        assertEquals(0, reply.getStatus().getCode());
        return reply.getBodyAsString();
    }

    private static void refused(Message<?> reply, int code, String shortCode) {
        // Both the numeric code and the short code must match, for example 1 with CASE_IS_OPEN or
        // 5 with MANDATORY_DOCUMENTS_NOT_COMPLETE.
        assertEquals(code, reply.getStatus().getCode());
        assertEquals(shortCode, reply.getStatus().getShortCode());
    }

    private static JsonObject doc(String id) {
        return DocumentStore.get("PRUTOPIA", id);
    }

    @Test
    void continuingAPreBookingOpensTheCaseOnce() throws Exception {
        // Continues the pre-booked admission P15A03 as an inpatient case.
        JsonObject request = new JsonObject().put("admissionId", "P15A03").put("flag", "inpatient").put("diagnoseFlagPrebooking", true);
        JsonObject ci = new JsonObject(ok(send("pmnCaseCreate", request, user), "SUCCESS"));
        assertEquals("Pmn::Case::p15-0003", ci.getString("caseId"));
        assertEquals("1.1", doc("Pmn::Case::p15-0003").getString("caseStatus"));
        assertTrue(doc("Pmn::Case::p15-0003").getBoolean("continueFromPrebooking"));
        JsonArray saved = received("/tpa-gateway/rest/api/save_admission");
        // The newest save_admission body, whose first element must carry admissionStatus 2.
        assertEquals(2, saved.getJsonArray(saved.size() - 1).getJsonObject(0).getInteger("admissionStatus"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/createOpenCase");
        assertTrue(bpm.getJsonObject(bpm.size() - 1).getBoolean("diagnoseFlagPrebooking"));

        // Sending the same request again is refused, so the case opens only once.
        refused(send("pmnCaseCreate", request, user), 1, "CASE_IS_OPEN");
    }

    @Test
    void newCaseOpensOnceAndItsEformGoesToBpmWithTheDocuments() throws Exception {
        // A fresh hospital session creates the case, and the reply gives the new case id.
        JsonObject ci = new JsonObject(ok(send("pmnCaseCreate", newCase("P1510", "outpatient"), hospitalUser(RSSS)), "SUCCESS"));
        String caseId = ci.getString("caseId");
        // Follows the case's tpa.submissionId to its admission document, which must carry the
        // policy sent.
        assertEquals("P1510", doc("Pru::Admission::" + doc(caseId).getJsonObject("tpa").getString("submissionId")).getString("policyNumber"));
        JsonArray omni = received("/tpa-gateway/rest/api/data_submission/omni");
        // The newest omni submission refers to the new case through reffId.
        assertEquals(caseId, omni.getJsonObject(omni.size() - 1).getString("reffId"));
        refused(send("pmnCaseCreate", newCase("P1510", "outpatient"), hospitalUser(RSSS)), 1, "CASE_IS_OPEN");

        JsonObject jet = new JsonObject().put("caseId", caseId).put("totalBilling", "2500000").put("surgery", new JsonArray())
                .put("diagnoses", new JsonArray().add(new JsonObject().put("diagnose", "A09").put("diagnoseName", "Diare")))
                .put("indication", new JsonObject().put("alcohol", false)).put("documentFlag", new JsonObject().put("21010102", true));
        // Right after creation the case lacks its uploaded documents, so the e-form is refused
        // with code 5.
        refused(send("pmnCaseCreateJet", jet, hospitalUser(RSSS)), 5, "MANDATORY_DOCUMENTS_NOT_COMPLETE");
        JsonObject uploaded = new JsonObject().put("informConsent", new JsonObject().put("informConsentTtd", "doc-ic-1510"))
                .put("stateId", "doc-ktp-1510").put("rma", "doc-rma-1510").put("outpatientControlLetter", "doc-kontrol-1510");
        // Writes the uploaded document ids straight into the case through updateEntityAlt; its
        // reply is not checked.
        send("updateEntityAlt", new JsonObject().put("bucket", "PRUTOPIA").put("entityId", caseId).put("content",
                new JsonObject().put("document", uploaded)), null);
        // Once the documents are on the case, the same e-form request succeeds.
        ok(send("pmnCaseCreateJet", jet, hospitalUser(RSSS)), "SUCCESS");
        assertTrue(doc(caseId).getBoolean("eformSubmit"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/createOpenCase");
        // The newest createOpenCase body must carry typeService surgery.
        assertEquals("surgery", bpm.getJsonObject(bpm.size() - 1).getString("typeService"));
    }

    @Test
    void newCaseNeedsAHospitalTpaThatServesIt() throws Exception {
        // RS Harapan Bunda's one TPA is SOS (no outpatients); RS Kasih Ibu's, ADM, serves no HA claim (P1510's)
        refused(send("pmnCaseCreate", newCase("P1510", "outpatient"), hospitalUser("Pru::Hospital::000015")), 1, "TPA_NOT_SUPPORT_OUTPATIENT");
        refused(send("pmnCaseCreate", newCase("P1510", "inpatient"), hospitalUser("Pru::Hospital::000016")), 1, "HOSPITAL_NOT_SUPPORT_TPA");
    }

    @Test
    void roomBoardSetsTheRoom() {
        // Price and numberOfBed are sent as strings.
        JsonObject room = new JsonObject().put("roomClass", "Kelas 1").put("price", "750000").put("numberOfBed", "2")
                .put("roomName", "Mawar 3").put("asPlan", true).put("roomAssignmentNote", "naik kelas");
        ok(send("pmnRoomBoard", new JsonObject().put("caseId", CASE1).put("roomInformation", room), user), "SUCCESS");
        assertEquals("Mawar 3", doc(CASE1).getJsonObject("roomInformation").getString("roomName"));
    }

    @Test
    void caseCreateBpmResendsTheCase() throws Exception {
        // The reply is not checked; the assertion reads what BPM received instead.
        send("pmnCaseCreateBpm", new JsonObject().put("caseId", CASE1), user);
        JsonArray bpm = received("/pmn-bpmintf/rest/api/createOpenCase");
        // P15A01 is CASE1's admission.
        assertEquals("P15A01", bpm.getJsonObject(bpm.size() - 1).getString("admissionId"));
    }

    @Test
    void findCaseListsAndReadsOneWithItsHistory() {
        // Name budi with status 1 must list CASE1 first.
        JsonObject filter = new JsonObject().put("name", "budi").put("status", "1");
        JsonObject paging = new JsonObject().put("offset", "0").put("limit", "10");
        JsonArray list = new JsonArray(ok(send("pmnFindCase", new JsonObject().put("filter", filter).put("paging", paging), user), "SUCCESS"));
        assertEquals(CASE1, list.getJsonObject(0).getString("caseId"));

        // Here the admissionID filter is given a case id, and the row found reports its admission
        // P15A01.
        filter = new JsonObject().put("admissionID", CASE1);
        JsonObject one = new JsonArray(ok(send("pmnFindCase", new JsonObject().put("filter", filter).put("paging", paging), user), "SUCCESS"))
                .getJsonObject(0);
        assertEquals("P15A01", one.getString("admissionID"));
        assertEquals(CASE1, one.getJsonArray("history").getJsonObject(0).getString("caseId"));

        // the same case at hospital 000002 is not read, as an unknown one is not
        JsonObject foreign = doc(CASE1).put("hospitalId", "Pru::Hospital::000002");
        // The copy gets its own submission id, and the next two lines store it with a copy of
        // P15A01's admission under P15B01.
        foreign.getJsonObject("tpa").put("submissionId", "P15B01");
        DocumentStore.put("PRUTOPIA", CASE1 + "-b", foreign);
        DocumentStore.put("PRUTOPIA", "Pru::Admission::P15B01", doc("Pru::Admission::P15A01"));
        filter = new JsonObject().put("admissionID", "P15B01");
        // A case at another hospital is refused with code 2 and SERVER_ERROR.
        refused(send("pmnFindCase", new JsonObject().put("filter", filter).put("paging", paging), user), 2, "SERVER_ERROR");
    }

    @Test
    void summaryNamesTheStatusesPerType() {
        JsonArray all = new JsonArray(ok(send("pmnSummaryCase", new JsonObject().put("type", "ALL"), user), "SUCCESS"));
        assertTrue(all.stream().map(JsonObject.class::cast).anyMatch(s -> "Dibatalkan".equals(s.getString("statusName"))));
        JsonArray outpatient = new JsonArray(ok(send("pmnSummaryCase", new JsonObject().put("type", "OUTPATIENT"), user), "SUCCESS"));
        // None of the codes 11, 14 or 19 appear in the outpatient summary.
        assertTrue(outpatient.stream().map(JsonObject.class::cast).noneMatch(s -> List.of("11", "14", "19").contains(s.getString("statusCode"))));
        // A request with no type fails with code 2.
        refused(send("pmnSummaryCase", new JsonObject(), user), 2, "SERVER_ERROR");
    }

    @Test
    void openCaseNeedsTheTerminalsSignature() {
        // Sent with no token; the signature alone decides.
        JsonObject open = new JsonObject().put("claimType", "inpatient").put("terminalId", "T-RSSS-01")
                .put("admissionDate", "2026-12-17 09:00:00").put("policy", new JsonObject().put("policyNo", "P1505"));
        // A wrong signature is refused with code 3 and INVALID_SIGNATURE.
        refused(send("pmnCaseOpenCreate", open.copy().put("signature", "0000"), null), 3, "INVALID_SIGNATURE");
        // SHA-256 hex of claimType, terminalId and admissionDate joined with nothing between them,
        // followed by the key read from the CASE_OPEN_SIGNATURE_KEY environment variable.
        String signature = DigestUtil.getSha256Hex("inpatientT-RSSS-012026-12-17 09:00:00" + System.getenv("CASE_OPEN_SIGNATURE_KEY"));
        String caseId = new JsonObject(ok(send("pmnCaseOpenCreate", open.put("signature", signature), null), "SUCCESS_CREATE")).getString("caseId");
        assertEquals("P1505", doc(caseId).getJsonObject("policy").getString("policyNo"));
        // The signature is checked but not stored on the case.
        assertFalse(doc(caseId).containsKey("signature"));
    }

    @Test
    void dischargeByPruhubStampsTheDischarge() {
        // Sent with no token; type DISCHARGE_PRUHUB makes the operation stamp dischargeBy with
        // PRUHUB.
        JsonObject update = new JsonObject().put("caseId", "Pmn::Case::p15-0002").put("caseStatus", "6.1").put("type", "DISCHARGE_PRUHUB");
        ok(send("pmnUpdateCaseStatus", update, null), "SUCCESS");
        assertEquals("PRUHUB", doc("Pmn::Case::p15-0002").getJsonObject("discharge").getString("dischargeBy"));
    }

    @Test
    void medicalRecordIsCreatedUpdatedAndRead() {
        JsonObject record = new JsonObject().put("caseId", "Pmn::Case::p15-0004").put("admissionId", "P15A04").put("docType", "LMA")
                .put("doctorName", "dr. Andi Wijaya");
        ok(send("pmnCreateMedicalRecord", record, user), "SUCCESS_CREATE");
        JsonObject query = new JsonObject().put("bucket", "PRUTOPIA").put("query", "SELECT RAW META(m).id FROM `PRUTOPIA` m "
                + "WHERE META(m).id LIKE \"Pmn::MedicalRecord::%\" AND m.admissionId = \"P15A04\"");
        // Finds the id of the record just created through queryEntityAlt and takes the first id
        // returned.
        String id = new JsonArray(send("queryEntityAlt", query, null).getBodyAsString()).getString(0);
        // createdBy holds the login user's email.
        assertEquals("user@rsss.example", doc(id).getString("createdBy"));
        // record gains the id here, so the update targets the stored record.
        ok(send("pmnUpdateMedicalRecord", record.put("id", id).put("doctorName", "dr. Sari Andini"), user), "SUCCESS_UPDATE");
        JsonObject read = new JsonObject(ok(send("pmnReadMedicalRecord", new JsonObject().put("id", id), user), "SUCCESS_READ"));
        assertEquals("dr. Sari Andini", read.getString("doctorName"));
        // An unknown id is refused with code 5 and DATA_NOT_FOUND.
        refused(send("pmnReadMedicalRecord", new JsonObject().put("id", "Pmn::MedicalRecord::none"), user), 5, "DATA_NOT_FOUND");
    }

    @Test
    void hintsFindDiagnosesAndDoctors() {
        JsonArray icd = new JsonArray(ok(send("pmnDiagnoseHint", new JsonObject().put("text", "diare"), user), "SUCCESS"));
        assertEquals("A09", icd.getJsonObject(0).getString("code"));
        JsonArray doctors = new JsonArray(ok(send("pmnDoctorNameHint", new JsonObject().put("text", "andi"), user), "SUCCESS"));
        assertEquals("dr. Andi Wijaya", doctors.getJsonObject(0).getString("doctorName"));
    }

    @Test
    void lmlIsFoundAndAnswered() throws Exception {
        JsonArray lml = new JsonArray(ok(send("pmnLmlFind", new JsonObject().put("caseId", CASE1), user), "SUCCESS"));
        String lmlId = lml.getJsonObject(0).getString("lmlId");
        JsonArray content = new JsonArray().add(new JsonObject().put("question", "Sejak kapan?").put("answer", "Tiga hari"));
        // Answering returns SUCCESS_CREATE, stores the content on the LML document and clears
        // lmlNotification on the case.
        ok(send("pmnLmlAnswer", new JsonObject().put("caseId", CASE1).put("lmlId", lmlId).put("content", content), user), "SUCCESS_CREATE");
        assertEquals("Tiga hari", doc(lmlId).getJsonArray("content").getJsonObject(0).getString("answer"));
        assertFalse(doc(CASE1).getBoolean("lmlNotification"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/submittedlml");
        assertEquals(CASE1, bpm.getJsonObject(bpm.size() - 1).getString("caseId"));
    }

    @Test
    void pendingDocumentsAreListedAndSubmitted() {
        JsonArray pending = new JsonArray(ok(send("pmnPendingDocumentList", new JsonObject().put("caseId", CASE1), user), "SUCCESS"));
        String pendingId = pending.getJsonObject(0).getString("pendingId");
        // A copy, so filling in the answer leaves the listed reply unchanged.
        JsonArray answer = pending.getJsonObject(0).getJsonArray("pending").copy();
        answer.getJsonObject(0).put("document", "doc-lab-0001");
        JsonObject submit = new JsonObject().put("caseId", CASE1).put("pendingId", pendingId).put("pending", answer);
        ok(send("pmnPendingDocumentSubmit", submit, user), "SUCCESS");
        assertTrue(doc(pendingId).getBoolean("pendingStatus"));
        // A case with no pending documents is refused with code 5.
        refused(send("pmnPendingDocumentList", new JsonObject().put("caseId", "Pmn::Case::p15-0004"), user), 5, "SUSPEND_DOCUMENT_NOT_FOUND");

        JsonArray casemon = new JsonArray(ok(send("pmnDocumentList", new JsonObject().put("type", "caseMonitoring"), user), "SUCCESS"));
        JsonArray admission = new JsonArray(ok(send("pmnDocumentList", new JsonObject(), user), "SUCCESS"));
        // The caseMonitoring list holds fewer documents than the default list.
        assertTrue(casemon.size() < admission.size());
    }

    @Test
    void cancelTellsTheTpaOnlyOnce() throws Exception {
        JsonObject cancel = new JsonObject().put("caseId", "Pmn::Case::p15-0004").put("admissionId", "P15A04")
                .put("cancelDate", "2026-12-17T09:00:00.000Z").put("reasonKeyword", "Salah input").put("reasonLong", "Data salah")
                .put("reasonCode", "C02").put("role", "hospital");
        // Counts save_admission bodies before the cancel, since the log already holds those of
        // earlier tests.
        int saved = received("/tpa-gateway/rest/api/save_admission").size();
        ok(send("pmnCaseCancel", cancel, user), "SUCCESS");
        assertEquals("10.1", doc("Pmn::Case::p15-0004").getString("caseStatus"));
        // The cancel moves the case to 10.1 without sending another save_admission.
        assertEquals(saved, received("/tpa-gateway/rest/api/save_admission").size());

        JsonArray reasons = new JsonArray(ok(send("pmnReasonCancel", new JsonObject().put("type", "outpatient"), user), "SUCCESS"));
        // Outpatient reasons come in groups; the first reason of the first group is C11.
        assertEquals("C11", reasons.getJsonObject(0).getJsonArray("reasons").getJsonObject(0).getString("reasonCode"));
    }

    @Test
    void serviceTypeOfAProduct() {
        JsonObject type = new JsonObject(ok(send("pmnServiceType", new JsonObject().put("product", "HS"), user), "SUCCESS"));
        assertEquals("accident", type.getJsonArray("serviceType").getJsonObject(0).getString("flag"));
        // An unknown product is refused with code 5.
        refused(send("pmnServiceType", new JsonObject().put("product", "XX"), user), 5, "SERVICE_TYPE_NOT_FOUND");
    }

    @Test
    void anApiTokenIsRefused() {
        // An API account's token from pmnApiGetToken.
        String api = new JsonObject(send("pmnApiGetToken", new JsonObject().put("email", "his@rsss.example")
                .put("password", "His#2026"), null).getBodyAsString()).getString("accessToken");
        // That token is refused on a hospital operation with code 3 and UNAUTHORIZED.
        refused(send("pmnFindCase", new JsonObject(), api), 3, "UNAUTHORIZED");
    }

    @Test
    void workflowCreatesACaseThenSetsItsRoom() throws Exception {
        // Counts createOpenCase bodies before the create at hospital 000015.
        int sent = received("/pmn-bpmintf/rest/api/createOpenCase").size();
        // Creates through the stateful endpoint with the create event and no instance id.
        Message<?> sos = send("PMN_CaseJob_Stateful", "pmnCaseCreate", "pmnCaseCreateEvent", null, newCase("P1511", "inpatient"),
                hospitalUser("Pru::Hospital::000015"));
        String sosId = new JsonObject(ok(sos, "SUCCESS")).getString("caseId");
        // The case takes that hospital's TPA code.
        assertEquals("SOS", doc(sosId).getJsonObject("tpa").getString("code"));
        // No createOpenCase is sent for this case.
        assertEquals(sent, received("/pmn-bpmintf/rest/api/createOpenCase").size());
        // Sets the status the cancel test expects after pmnCaseCancel, so the second create for
        // P1511 below is not refused with CASE_IS_OPEN, which a repeat create for one policy gets
        // in the earlier tests.
        DocumentStore.put("PRUTOPIA", sosId, doc(sosId).put("caseStatus", "10.1"));

        String token = hospitalUser(RSSS);
        Message<?> created = send("PMN_CaseJob_Stateful", "pmnCaseCreate", "pmnCaseCreateEvent", null, newCase("P1511", "inpatient"), token);
        String caseId = new JsonObject(ok(created, "SUCCESS")).getString("caseId");
        // The instance id of the new workflow run, which is also stored on the case as workflowId.
        String instanceId = ((GenericMessage<?>) created).getInstanceId();
        assertEquals(instanceId, doc(caseId).getString("workflowId"));
        JsonArray bpm = received("/pmn-bpmintf/rest/api/createOpenCase");
        assertEquals(caseId, bpm.getJsonObject(bpm.size() - 1).getString("caseId"));
        JsonObject room = new JsonObject().put("caseId", caseId).put("roomInformation", new JsonObject().put("roomClass", "VIP").put("roomName", "Anggrek 1"));
        // Sending the room event with that instance id continues the same run, and the stored room
        // changes.
        assertEquals(0, send("PMN_CaseJob_Stateful", "pmnRoomBoard", "pmnRoomBoardEvent", instanceId, room, token).getStatus().getCode());
        assertEquals("Anggrek 1", doc(caseId).getJsonObject("roomInformation").getString("roomName"));
    }

    @Test
    void workflowRefusesAnEventItsStateDoesNotTake() {
        JsonObject room = new JsonObject().put("caseId", CASE1).put("roomInformation", new JsonObject().put("roomClass", "VIP"));
        // A room event with no instance id is refused with code 100, and the message names the
        // event.
        Message<?> reply = send("PMN_CaseJob_Stateful", "pmnRoomBoard", "pmnRoomBoardEvent", null, room, user);
        assertEquals(100, reply.getStatus().getCode());
        assertEquals("Invalid event: pmnRoomBoardEvent", reply.getStatus().getMessage());
    }
}
