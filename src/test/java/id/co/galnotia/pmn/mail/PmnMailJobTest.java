/*
 * Starts the mail job, sends six mail requests in one pmnSendEmail batch, and reads back the
 * stored documents by case id. All six share a case id that is random per run, so the query sees
 * only this run's documents. Five of them are stored, because the request with an empty receiver
 * is not. Each stored document has its sender, receiver, subject and body set by its typeMail, and
 * is flagged to send with no attempts made.
 */
package id.co.galnotia.pmn.mail;

import static id.co.galnotia.pmn.BusCalls.query;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.prudential.platform.stream.env.Env;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Objects;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** pmnSendEmail queues each mail request as a PmnMail document, with the HNWI configuration of stubs/data/mail.json. */
class PmnMailJobTest {

    /**
     * The random suffix keeps documents from earlier runs out of the query.
     */
    private static final String CASE = "PmnCase::" + UUID.randomUUID();

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        PmnMailJob.main(new String[0]);
    }

    /**
     * Every request gets the same case, policy, name and nursing flag. typeMail selects the
     * template; a null receiver or null items is stored as JSON null.
     */
    private static JsonObject mail(String typeMail, String receiver, String items) {
        return new JsonObject().put("typeMail", typeMail).put("type", "Admission").put("caseId", CASE)
                .put("admissionId", "ADM-9").put("policyNo", "P9").put("name", "Budi").put("nursingFlag", "outpatient")
                .put("receiver", receiver).put("subject", "Pesan langsung")
                .put("contents", new JsonArray().add(new JsonObject().put("items", items)));
    }

    @Test
    void eachTypeOfMailIsQueuedWithItsTemplateAndOneWithoutReceiverIsNot() {
        JsonArray requests = new JsonArray()
                .add(mail("PmnHnwi", null, null).put("dob", "19800214").put("hospital", "RS Sehat Sentosa")
                        .put("admissionDate", "2026-01-10").put("plan", "Plan A"))
                .add(mail("PmnDecissionHospital", "desk@rsss.example", "Disetujui"))
                .add(mail("pmnPulseScanQR", "desk@rsss.example", "QR dipindai"))
                .add(mail("PmnDocument", "desk@rsss.example", "Dokumen terlampir"))
                .add(mail("PmnDirectMessage", "desk@rsss.example", "Halo"))
                .add(mail("PmnDocument", "", "Tanpa penerima"));
        // The batch as a whole reports SUCCESS even though one request is not stored.
        assertEquals("SUCCESS", send("pmnSendEmail", requests, null).getStatus().getShortCode());

        // Ordering by typeMail fixes the row indexes. pmnPulseScanQR sorts last because its
        // lowercase first letter sorts after the uppercase ones.
        JsonArray rows = query("SELECT m.* FROM PRUTOPIA m WHERE m.caseId = $caseId ORDER BY m.typeMail",
                new JsonObject().put("caseId", CASE));
        assertEquals(5, rows.size());
        // The heading shared by the templated bodies, where nursingFlag "outpatient" appears as
        // "Rawat Jalan".
        String care = "Jenis: Admission\nNomor Polis: P9\nNama: Budi\nAdmission ID: ADM-9\nPerawatan: Rawat Jalan\n\n";
        expect(rows.getJsonObject(0), "PmnDecissionHospital", "noreply@mailer.example", "desk@rsss.example",
                "[Keputusan] Admission - Polis P9 - Budi", care + "Disetujui");
        // A direct message keeps its own subject and items as the body. A document mail uses the
        // request's type as subject and has no heading.
        expect(rows.getJsonObject(1), "PmnDirectMessage", "noreply@mailer.example", "desk@rsss.example",
                "Pesan langsung", "Halo");
        expect(rows.getJsonObject(2), "PmnDocument", "noreply@mailer.example", "desk@rsss.example",
                "Admission", "Dokumen terlampir");
        // The dob given as yyyyMMdd shows in the body as dd/MM/yyyy. This body has no items part
        // and no trailing blank line.
        expect(rows.getJsonObject(3), "PmnHnwi", "hnwi.desk@pmn.example", "hnwi.team@pmn.example",
                "[HNWI] Admission - Polis P9 - Budi", "Jenis: Admission\nNomor Polis: P9\nNama: Budi\nTanggal Lahir: 14/02/1980\n"
                        + "Rumah Sakit: RS Sehat Sentosa\nTanggal Masuk: 2026-01-10\nAdmission ID: ADM-9\nPlan: Plan A\n"
                        + "Perawatan: Rawat Jalan");
        expect(rows.getJsonObject(4), "pmnPulseScanQR", "noreply@mailer.example", "desk@rsss.example",
                "[Pulse] Admission - Polis P9 - Budi", care + "QR dipindai");
    }

    private static void expect(JsonObject row, String typeMail, String sender, String receiver, String subject, String body) {
        assertEquals(typeMail, row.getString("typeMail"));
        // Sender and receiver are compared as one joined string, so a mismatch shows both.
        assertEquals(sender + " > " + receiver, row.getString("sender") + " > " + row.getString("receiver"));
        assertEquals(subject, row.getString("subject"));
        assertEquals(body, row.getString("body"));
        // Every stored document waits to be sent: flagNeedToSend is true and sendAttempts is 0.
        assertEquals(true, row.getBoolean("flagNeedToSend"));
        assertEquals(0, row.getInteger("sendAttempts"));
    }
}
