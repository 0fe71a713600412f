package id.co.galnotia.pmn.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import io.vertx.core.json.JsonObject;

import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;
import standin.store.DocumentStore;

/** The operations of DocumentStatelessJob on the bus, with the case of stubs/data/doc.json. */
class DocumentStatelessJobTest {

    private static final String CASE = "Pmn::Case::900001";
    private static String token;

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        DocumentStatelessJob.main(new String[0]);
        id.co.galnotia.pmn.usermgmt.UserManagementJob.main(new String[0]);
        token = new JsonObject(send("pmnLoginUser", new JsonObject().put("email", "user@rsss.example").put("password", "User#2026"))
                .getBodyAsString()).getString("accessToken");
    }

    private static Message<?> send(String op, Object body) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.toString());
        m.addProperty("token", token);
        Message<?> reply = Bus.invoke(m);
        System.out.println("REPLY " + op + " " + reply.getStatus().getCode() + " " + reply.getStatus().getShortCode() + " " + reply.getBodyAsString());
        return reply;
    }

    private static Message<?> generate(String type, JsonObject data) {
        return send("pmnDocumentGenerate", new JsonObject().put("type", type).put("caseId", CASE).put("data", data));
    }

    private static final JsonObject LETTER = new JsonObject().put("letterDate", "2026-01-10").put("letterNo", "L/2026/001")
            .put("timestamp", "2026-01-10 09:00:00");

    private static JsonObject gopData() {
        JsonObject data = LETTER.copy().put("doctorName", "dr. Sari").put("timestamp", "2026-01-10T09:00:00.000Z");
        for (String cost : new String[] {"room", "intensiveUnitCost", "specialistVisitFee", "visitCost", "variousCost", "surgeryCost",
                "companionFee", "physiotherapy", "outpatientAccident", "ambulanceCost", "dialysisFee", "cancerTreatmentCost",
                "breastSurgery", "facialReconstructionCost", "feeForDonor", "otherCost", "totalCost"}) {
            data.put(cost, new JsonObject().put("submitted", "500000").put("approved", "500000"));
        }
        return data;
    }

    @Test
    void generateEach() {
        generate("log-pmndoctemp", LETTER.copy().put("roomAndBoard", "500000").put("riderName", "PRUhospital")
                .put("notes", new io.vertx.core.json.JsonArray().add("Rawat inap 5 hari"))
                .put("benefitLimit", new JsonObject().put("price", "5000000").put("lengthOfStay", "5")));
        generate("lml-questions-pmnothdoc", new JsonObject().put("lmlId", "lml-1").put("totalQuestion", "1")
                .put("content", new io.vertx.core.json.JsonArray().add(new JsonObject().put("question", "Riwayat penyakit?").put("answer", ""))));
        generate("gop-pmndoctemp", gopData());
        generate("rejection-letter-pmnloosemail", LETTER.copy().put("rejectReason", "Pengecualian polis"));
        generate("topup-log-blank-pmnothdoc", new JsonObject());
        generate("prebooking-approve-pmnloosemail", LETTER.copy().put("roomAndBoard", "500000").put("deductible", 0)
                .put("benefitLimit", new JsonObject().put("price", "5000000").put("lengthOfStay", "5").put("expiredDate", "2026-02-10").put("admissionDatePlan", "2026-01-10")));
        generate("amendment-questions-pmnothdoc", new JsonObject().put("totalDocument", "1")
                .put("content", new io.vertx.core.json.JsonArray().add(new JsonObject().put("document", "Hasil lab").put("amendmentFlag", true))));
        generate("daily-monitoring-blank-pmnothdoc", new JsonObject().put("day", "1"));
    }

    @Test
    void uploadThenDownload() {
        String pdf = "data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString("%PDF-1.4 lab".getBytes());
        Message<?> up = send("pmnUploadDocument", new JsonObject().put("caseId", CASE).put("type", "lab-result-pmnloosemail")
                .put("file", new JsonObject().put("base64", pdf).put("fileName", "lab.pdf").put("extension", "pdf")).put("size", 12));
        String uniqueId = new JsonObject(up.getBodyAsString()).getString("uniqueId");
        System.out.println(DocumentStore.get("PRUTOPIA", CASE));
        send("pmnDocumentDownload", new JsonObject().put("uniqueId", uniqueId));
        send("pmnDocumentDownload", new JsonObject().put("caseId", CASE).put("type", "lab-result-pmnloosemail"));
        send("pmnUploadDocument", new JsonObject().put("caseId", CASE).put("type", "no-such-type")
                .put("file", new JsonObject().put("base64", pdf).put("fileName", "x.pdf").put("extension", "pdf")));
        send("pmnDocumentEvent", new JsonObject().put("status", "00").put("type", "inform-consent-nonttd-pmnothdoc").put("uniqueId", "ic-1")
                .put("references", new JsonObject().put("caseId", CASE)));
        System.out.println(DocumentStore.get("PRUTOPIA", CASE));
    }

    @Test
    void generateInformedConsent() {
        Message<?> reply = generate("inform-consent-nonttd-pmnothdoc", new JsonObject());
        assertEquals("SUCCESS_DOC_GENERATE", reply.getStatus().getShortCode());
    }

    @Test
    void eventClaimSettlementPaid() {
        send("pmnEventGenerated", new JsonObject().put("type", "event-claimsettlement-paid").put("claimSettlementId", "Pmn::ClaimSettlement::900001")
                .put("invoiceNo", "INV/2026/900001").put("status", "3").put("paymentDate", "2026-02-01").put("uniqueId", "bs-1"));
        System.out.println(DocumentStore.get("PRUTOPIA", "Pmn::ClaimSettlement::900001"));
    }

    @Test
    void eventLogApproved() {
        Message<?> reply = send("pmnEventGenerated", new JsonObject().put("type", "event-log-approved").put("caseId", CASE)
                .put("data", new JsonObject().put("uniqueId", "log-1")));
        System.out.println(DocumentStore.get("PRUTOPIA", CASE));
        System.out.println(DocumentStore.get("PRUTOPIA", "Pmn::CaseHistory::900001"));
    }
}
