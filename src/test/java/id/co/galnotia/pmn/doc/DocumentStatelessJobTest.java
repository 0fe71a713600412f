/*
 * Drives document generation, saving, upload, download and case events over the bus against
 * fixture cases held in DocumentStore. One login in start yields the token that
 * pmnDocumentDownload requires; the other calls are sent without one. Effects are checked by
 * reading documents directly with doc, or through queryEntityAlt statements for flash messages,
 * mails and follow-ups. Several tests write to case 900001 and nothing resets it between tests, so
 * each assertion looks at fields its own test has just written.
 */
package id.co.galnotia.pmn.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.jobs.PmnJobRunner;
import id.co.galnotia.pmn.mail.PmnMailJob;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Base64;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.store.DocumentStore;

/**
 * The operations of DocumentStatelessJob on the bus, with the cases of stubs/data/doc.json: 900001 in care, 900002 with
 * its LOG rejected, 900003 cancelled, 900004 of an API hospital, 900005 to cancel; with part 009 (pmnUpdateCaseStatus)
 * and 013 (pmnSendEmail) running.
 */
class DocumentStatelessJobTest {

    /**
     * Most tests target this case; SETTLEMENT is the claim settlement key used in the settlement
     * tests.
     */
    private static final String CASE = "Pmn::Case::900001";
    private static final String SETTLEMENT = "Pmn::ClaimSettlement::900001";
    /**
     * Shared letter fields, always copied before extra fields are added, because JsonObject.copy
     * makes a deep copy and leaves this static unchanged.
     */
    private static final JsonObject LETTER = new JsonObject().put("letterDate", "2026-01-10").put("letterNo", "L/2026/001")
            .put("timestamp", "2026-01-10 09:00:00");
    private static String token;

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        DocumentStatelessJob.main(new String[0]);
        UserManagementJob.main(new String[0]);
        PmnJobRunner.main(new String[0]);
        PmnMailJob.main(new String[0]);
        // The login reply's accessToken is the only token used; calls given a null token go
        // without one.
        token = body(send("pmnLoginUser", new JsonObject().put("email", "user@rsss.example").put("password", "User#2026"), null))
                .getString("accessToken");
    }

    private static Message<?> send(String op, JsonObject body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.encode());
        if (token != null) {
            // The token travels as a message property, not in the body, and leaving it out makes a
            // download answer INVALID_TOKEN.
            m.addProperty("token", token);
        }
        return Bus.invoke(m);
    }

    private static JsonObject body(Message<?> reply) {
        return new JsonObject(reply.getBodyAsString());
    }

    private static String code(Message<?> reply) {
        return reply.getStatus().getShortCode();
    }

    private static JsonObject doc(String id) {
        return DocumentStore.get("PRUTOPIA", id);
    }

    private static JsonArray rows(String statement, JsonObject params) {
        // Runs a statement with named parameters and parses the reply body as an array of rows.
        return new JsonArray(send("queryEntityAlt", new JsonObject().put("query", statement).put("namedParams", params), null)
                .getBodyAsString());
    }

    /** The flash messages of a type of event about a case or settlement, oldest first. */
    private static JsonArray flashes(String type, String about) {
        // Flash messages are matched by key prefix and by their reff type and id, and ordered by
        // created, so index 0 is the oldest one.
        return rows("SELECT f.* FROM `PRUTOPIA` f WHERE META(f).id LIKE \"Pmn::FlashMessage::%\" AND f.reff.type = $t AND f.reff.id = $id"
                + " ORDER BY f.created", new JsonObject().put("t", type).put("id", about));
    }

    private static Message<?> generate(String type, JsonObject data) {
        // Every generate request is made for CASE and without a token.
        return send("pmnDocumentGenerate", new JsonObject().put("type", type).put("caseId", CASE).put("data", data), null);
    }

    private static Message<?> event(String type, String caseId, JsonObject fields) {
        // The caller's fields are copied, and type and caseId are set last, so they override any
        // same-named field.
        return send("pmnEventGenerated", fields.copy().put("type", type).put("caseId", caseId), null);
    }

    private static JsonObject gopData() {
        // The ISO timestamp replaces the letter's plain one. Every cost line, the total included,
        // is submitted and approved at the same amount.
        JsonObject data = LETTER.copy().put("doctorName", "dr. Sari").put("timestamp", "2026-01-10T09:00:00.000Z");
        for (String cost : new String[] {"room", "intensiveUnitCost", "specialistVisitFee", "visitCost", "variousCost", "surgeryCost",
                "companionFee", "physiotherapy", "outpatientAccident", "ambulanceCost", "dialysisFee", "cancerTreatmentCost",
                "breastSurgery", "facialReconstructionCost", "feeForDonor", "otherCost", "totalCost"}) {
            data.put(cost, new JsonObject().put("submitted", "500000").put("approved", "500000"));
        }
        return data;
    }

    @Test
    void generateOneTypeOfEachGroup() {
        JsonObject limit = new JsonObject().put("price", "5000000").put("lengthOfStay", "5");
        JsonObject[] requests = {
            new JsonObject().put("inform-consent-nonttd-pmnothdoc", new JsonObject()),
            new JsonObject().put("log-pmndoctemp", LETTER.copy().put("roomAndBoard", "500000").put("riderName", "PRUhospital")
                    .put("notes", new JsonArray().add("Rawat inap 5 hari")).put("benefitLimit", limit)),
            new JsonObject().put("lml-questions-pmnothdoc", new JsonObject().put("lmlId", "lml-1").put("totalQuestion", "1")
                    .put("content", new JsonArray().add(new JsonObject().put("question", "Riwayat penyakit?").put("answer", "")))),
            new JsonObject().put("gop-pmndoctemp", gopData()),
            new JsonObject().put("rejection-letter-pmnloosemail", LETTER.copy().put("rejectReason", "Pengecualian polis")),
            new JsonObject().put("topup-log-blank-pmnothdoc", new JsonObject()),
            new JsonObject().put("prebooking-approve-pmnloosemail", LETTER.copy().put("roomAndBoard", "500000").put("deductible", 0)
                    .put("benefitLimit", limit.copy().put("expiredDate", "2026-02-10").put("admissionDatePlan", "2026-01-10"))),
            new JsonObject().put("amendment-questions-pmnothdoc", new JsonObject().put("totalDocument", "1")
                    .put("content", new JsonArray().add(new JsonObject().put("document", "Hasil lab").put("amendmentFlag", true)))),
            new JsonObject().put("daily-monitoring-blank-pmnothdoc", new JsonObject().put("day", "1"))};
        for (JsonObject request : requests) {
            // Each request holds a single field whose name is the document type and whose value is
            // the data, so the first field name is the type.
            String type = request.fieldNames().iterator().next();
            Message<?> reply = generate(type, request.getJsonObject(type));
            assertEquals("GENERATE DOC SUCCESS", code(reply), type);
            // Each generated document is fetched back by its uniqueId with the token. The decoded
            // content must start with the PDF header, and the file name must be the type plus
            // ".pdf".
            JsonObject pdf = body(send("pmnDocumentDownload", new JsonObject().put("uniqueId", body(reply).getString("uniqueId")), token));
            assertTrue(new String(Base64.getDecoder().decode(pdf.getString("content"))).startsWith("%PDF"), type);
            assertEquals(type + ".pdf", pdf.getString("fileName"));
        }
    }

    @Test
    void unknownDocumentTypeIsNotGenerated() {
        // An unknown type gets a reply whose body message is "No data found".
        assertEquals("No data found", body(generate("no-such-type", new JsonObject())).getString("message"));
    }

    @Test
    void saveMarksTheCaseAndDownloadsBackAndAnUnknownTypeLeavesTheCase() {
        // Ten arbitrary bytes are encoded as base64, and the download must return exactly the same
        // string.
        String png = Base64.getEncoder().encodeToString(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1});
        JsonObject save = new JsonObject().put("filename", "rma").put("fileExtension", "png").put("caseId", CASE)
                .put("type", "rma-pmnloosemail").put("content", png);
        String uniqueId = body(send("pmnDocumentSave", save, null)).getString("uniqueId");
        // Saving records the uniqueId under the save's filename inside the case's document object
        // and flags the type true in documentStatus.
        assertEquals(uniqueId, doc(CASE).getJsonObject("document").getString("rma"));
        assertTrue(doc(CASE).getJsonObject("documentStatus").getBoolean("rma-pmnloosemail"));
        Message<?> back = send("pmnDocumentDownload", new JsonObject().put("caseId", CASE).put("type", "rma-pmnloosemail"), token);
        assertEquals(png, body(back).getString("content"));

        // An unknown type fails with SERVER_ERROR and adds no documentStatus key for it.
        assertEquals("SERVER_ERROR", code(send("pmnDocumentSave", save.copy().put("type", "no-such-type"), null)));
        assertFalse(doc(CASE).getJsonObject("documentStatus").containsKey("no-such-type"));
    }

    @Test
    void uploadThenDownloadByUniqueIdAndByCaseAndType() {
        // The upload carries a data URL; the download returns only the decoded bytes after the
        // comma, without the prefix.
        String pdf = "data:application/pdf;base64," + Base64.getEncoder().encodeToString("%PDF-1.4 lab".getBytes());
        JsonObject upload = new JsonObject().put("caseId", CASE).put("type", "lab-result-pmnloosemail")
                .put("file", new JsonObject().put("base64", pdf).put("fileName", "lab.pdf").put("extension", "pdf")).put("size", 12);
        Message<?> up = send("pmnUploadDocument", upload, null);
        assertEquals("UPLOAD SUCCESS", code(up));
        String uniqueId = body(up).getString("uniqueId");
        assertTrue(doc(CASE).getJsonObject("documentStatus").getBoolean("lab-result-pmnloosemail"));
        // The upload adds an entry to the case's labResult list whose id is the returned uniqueId.
        assertEquals(uniqueId, doc(CASE).getJsonObject("document").getJsonArray("labResult").getJsonObject(0).getString("id"));
        // Both ways of downloading, by uniqueId and by case key plus type, must give the same
        // content.
        for (JsonObject download : new JsonObject[] {new JsonObject().put("uniqueId", uniqueId),
            new JsonObject().put("caseId", CASE).put("type", "lab-result-pmnloosemail")}) {
            Message<?> reply = send("pmnDocumentDownload", download, token);
            assertEquals("DOWNLOAD SUCCESS", code(reply));
            assertEquals("%PDF-1.4 lab", new String(Base64.getDecoder().decode(body(reply).getString("content"))));
        }
        assertEquals("DOCUMENT TYPE NOT FOUND", code(send("pmnUploadDocument", upload.copy().put("type", "no-such-type"), null)));
        assertEquals("INVALID_TOKEN", code(send("pmnDocumentDownload", new JsonObject().put("uniqueId", uniqueId), null)));
    }

    @Test
    void documentEventOfAnUploadMarksTheCase() {
        // Status "00" with a caseId in references stores the uniqueId as the case's signed inform
        // consent entry.
        Message<?> reply = send("pmnDocumentEvent", new JsonObject().put("status", "00").put("type", "inform-consent-ttd-pmndoctemp")
                .put("uniqueId", "ic-ttd-1").put("references", new JsonObject().put("caseId", CASE)), null);
        assertEquals("SUCCESS", code(reply));
        assertEquals("ic-ttd-1", doc(CASE).getJsonObject("document").getJsonObject("informConsent").getString("informConsentTtd"));
    }

    @Test
    void logApprovedMovesTheCaseAndQueuesTheMailRejectedWritesTheLetter() {
        // The approved event stores the letter, clears flagReopen, adds a case history remark,
        // sets status 3.1 and queues a mail whose subject names the policy and patient.
        event("event-log-approved", CASE, new JsonObject().put("data", new JsonObject().put("uniqueId", "log-1").put("letterNo", "LOG/1")));
        assertEquals("LOG/1", doc(CASE).getJsonObject("letterOfGuarantee").getString("letterNo"));
        assertFalse(doc(CASE).getBoolean("flagReopen"));
        JsonArray history = doc("Pmn::CaseHistory::900001").getJsonArray("history");
        assertTrue(history.stream().anyMatch(h -> "Inisial LOG diterima".equals(((JsonObject) h).getString("remark"))));
        assertEquals("3.1", doc(CASE).getString("caseStatus"));
        assertEquals("admission@rsss.example", rows("SELECT m.receiver FROM `PRUTOPIA` m WHERE META(m).id LIKE \"PmnMail::%\" "
                + "AND m.subject = \"[Keputusan] Approve LOG - Polis P0001 - Budi Santoso\"", new JsonObject()).getJsonObject(0)
                .getString("receiver"));
        // The rejected event writes its own letter over the approved one's letterNo.
        event("event-log-rejected", CASE, new JsonObject().put("data", new JsonObject().put("uniqueId", "log-2").put("letterNo", "LOG/2")));
        assertEquals("LOG/2", doc(CASE).getJsonObject("letterOfGuarantee").getString("letterNo"));
    }

    @Test
    void gopApprovedKeepsTheGuarantee() {
        // The approved GOP data is kept on the case under guaranteeOfPayment.
        event("event-gop-approved", CASE, new JsonObject().put("data", gopData().put("letterNo", "GOP/1")));
        assertEquals("GOP/1", doc(CASE).getJsonObject("guaranteeOfPayment").getString("letterNo"));
    }

    @Test
    void topUpAndLmlRequestNotifyTheHospital() {
        assertEquals("SUCCESS", code(event("event-topup-log-approved", CASE, new JsonObject())));
        // The top-up flash message names the patient of the case.
        assertTrue(flashes("event-topup-log-approved", CASE).getJsonObject(0).getString("message").contains("Budi Santoso"));
        JsonObject lml = new JsonObject().put("uniqueId", "lml-q-1").put("caseStatus", "2.1")
                .put("content", new JsonArray().add(new JsonObject().put("question", "Riwayat penyakit?").put("answer", "")));
        // An LML request creates a follow-up for the case whose questions hold the event's
        // uniqueId, and raises a flash with its own subject.
        assertEquals("SUCCESS", code(event("event-lml-request", CASE, new JsonObject().put("data", lml))));
        JsonArray followups = rows("SELECT f.* FROM `PRUTOPIA` f WHERE META(f).id LIKE \"Pmn::MR::Followup::%\" AND f.caseId = $c",
                new JsonObject().put("c", CASE));
        assertEquals("lml-q-1", followups.getJsonObject(0).getJsonObject("document").getString("questions"));
        assertEquals("LML Questions", flashes("event-lml-request", CASE).getJsonObject(0).getString("subject"));
    }

    @Test
    void suspendDocumentOpensAPendingList() {
        // The keywordSearch value decides the pending document's type; "laboratorium" must come
        // out as "Hasil Laboratorium".
        JsonObject data = new JsonObject().put("role", "MA").put("totalDocument", "1").put("content", new JsonArray()
                .add(new JsonObject().put("document", "Hasil lab darah").put("keywordSearch", "laboratorium").put("amendmentFlag", false)));
        assertEquals("SUCCESS", code(event("event-suspend-document-pruhub", CASE, new JsonObject().put("data", data))));
        JsonObject c = doc(CASE);
        assertTrue(c.getBoolean("flagSuspendDocument"));
        // The case flags the suspension and lists the created pending document's key, which is
        // read back to check its content.
        JsonObject pending = doc(c.getJsonObject("suspendDocument").getJsonArray("id").getJsonObject(0).getString("pmnPendingDocumentId"));
        assertEquals("Hasil Laboratorium", pending.getJsonArray("content").getJsonObject(0).getString("type"));
    }

    @Test
    void claimSettlementApprovedThenPaid() {
        JsonObject settlement = new JsonObject().put("claimSettlementId", SETTLEMENT).put("invoiceNo", "INV/2026/900001");
        // Status "2" stamps invoiceApproveDate on the settlement as a number.
        assertEquals("SUCCESS", code(event("event-claimsettlement-approved", CASE, settlement.copy().put("status", "2"))));
        assertNotNull(doc(SETTLEMENT).getLong("invoiceApproveDate"));
        // Status "3" stores the event's uniqueId as billingStatementInvoice. The flash refers to
        // the settlement key, not the case, and quotes the invoice number.
        assertEquals("SUCCESS", code(event("event-claimsettlement-paid", CASE,
                settlement.copy().put("status", "3").put("paymentDate", "2026-02-01").put("uniqueId", "bs-1"))));
        assertEquals("bs-1", doc(SETTLEMENT).getString("billingStatementInvoice"));
        assertEquals("Invoice INV/2026/900001 telah dibayar.", flashes("event-claimsettlement-paid", SETTLEMENT).getJsonObject(0).getString("message"));
    }

    @Test
    void reopenReturnsTheCaseToItsStatusBeforeTheRejection() {
        // Case 900002 had its LOG rejected, and reopening puts it back at 2.1 with flagReopen set.
        Message<?> reply = event("event-reopen-case", "Pmn::Case::900002",
                new JsonObject().put("admissionId", "900002").put("reason", "Dokumen lengkap"));
        assertEquals("SUCCESS", code(reply));
        assertEquals("2.1", doc("Pmn::Case::900002").getString("caseStatus"));
        assertTrue(doc("Pmn::Case::900002").getBoolean("flagReopen"));
    }

    @Test
    void switchPlanKeepsThePlansAndTheNotes() {
        JsonObject data = new JsonObject().put("claimType", "HA").put("validPeriod", "2027-01-09")
                .put("rider", new JsonObject().put("name", "PRUhospital Plan C").put("code", "H1Z1"))
                .put("room", new JsonObject().put("plan", "C"));
        assertEquals("SUCCESS", code(event("event-switch-plan", CASE, new JsonObject().put("data", data).put("notes", new JsonArray().add("Upgrade")))));
        // Index 0 keeps the plan in force before the switch and index 1 the new plan with the
        // event's notes; the flash names the new rider.
        JsonArray plans = doc(CASE).getJsonArray("switchPlanData");
        assertEquals("PRUhospital & surgical", plans.getJsonObject(0).getJsonObject("rider").getString("name"));
        assertEquals("Upgrade", plans.getJsonObject(1).getString("notes"));
        assertTrue(flashes("event-switch-plan", CASE).getJsonObject(0).getString("message").contains("ke PRUhospital Plan C"));
    }

    @Test
    void updateDateKeepsThePreviousDate() {
        // The new date is written to both the case and its admission, and one earlier date is kept
        // in admissionDateHistory.
        event("event-update-date", CASE, new JsonObject().put("admissionDate", "2026-01-09 07:00:00").put("admissionId", "900001"));
        assertEquals("2026-01-09 07:00:00", doc(CASE).getString("admissionDate"));
        assertEquals("2026-01-09 07:00:00", doc("Pru::Admission::900001").getString("admissionDate"));
        assertEquals(1, doc(CASE).getJsonArray("admissionDateHistory").size());
    }

    @Test
    void cancelRecordsTheCancellationUpToTheStatusChange() {
        // The cancellation reason is stored on the case as cancel.reasonLong.
        event("event-cancel", "Pmn::Case::900005", new JsonObject().put("reason", "Pasien pulang paksa").put("role", "MA"));
        assertEquals("Pasien pulang paksa", doc("Pmn::Case::900005").getJsonObject("cancel").getString("reasonLong"));
    }

    @Test
    void aCancelledCaseIsRefused() {
        // Case 900003 is already cancelled, so the event is refused with numeric status code 5 and
        // changes nothing the test checks.
        Message<?> reply = event("event-topup-log-approved", "Pmn::Case::900003", new JsonObject());
        assertEquals(5, reply.getStatus().getCode());
    }

    @Test
    void anApiHospitalsCaseReachesPmnApiUpdateStatus() {
        JsonObject settlement = new JsonObject().put("claimSettlementId", SETTLEMENT).put("status", "2");
        // where nothing serves pmnApiUpdateStatus (part 004 not started), its invoke answers DATA_NOT_FOUND
        boolean served = send("pmnApiUpdateStatus", new JsonObject(), null) != null;
        // The probe above decides which reply the API hospital's case must give, while the same
        // event on CASE succeeds either way.
        assertEquals(served ? "SUCCESS" : "DATA_NOT_FOUND", code(event("event-claimsettlement-approved", "Pmn::Case::900004", settlement)));
        assertEquals("SUCCESS", code(event("event-claimsettlement-approved", CASE, settlement)));
    }

    @Test
    void flashMessageGeneralForPulseScanOnly() {
        JsonObject request = new JsonObject().put("typeFlash", "pmnFlashPulseScanQR").put("documentId", CASE)
                .put("hospitalId", "Pru::Hospital::000001");
        // Only the pmnFlashPulseScanQR type is accepted: it raises a flash with the subject "Pulse
        // Scan QR" for the given document, and any other type answers SERVER_ERROR.
        assertEquals("SUCCESS", code(send("pmnFlashMessageGeneral", request, null)));
        assertEquals("Pulse Scan QR", flashes("pmnFlashPulseScanQR", CASE).getJsonObject(0).getString("subject"));
        assertEquals("SERVER_ERROR", code(send("pmnFlashMessageGeneral", request.copy().put("typeFlash", "other"), null)));
    }
}
