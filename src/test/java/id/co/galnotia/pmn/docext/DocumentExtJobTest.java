/*
 * Starts the user-management and document-extension jobs, logs in one seeded hospital user, and
 * then calls pmnDownloadDocumentExt with different form types and case ids. Each call goes through
 * send, which wraps a JSON body and a token in a GenericMessage and hands it to Bus.invoke. For a
 * successful reply, file checks the name and mime type and decodes the base64 content; assertPdf
 * or a pixel scan then checks those bytes. The setup order matters: the login needs the user job
 * running, and the extra case stored in start must exist before mistakesFail asks for it.
 */
package id.co.galnotia.pmn.docext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Objects;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Bus;
import standin.store.DocumentStore;

/**
 * pmnDownloadDocumentExt on the seeded cases (stubs/data/docext.json): Pmn::Case::800001 of TPA SOS (its hospital
 * name read from the hospital), Pmn::Case::800002 of AdMedika (by pulse.tpaName) with a card number row.
 */
class DocumentExtJobTest {

    /**
     * Access token of the seeded hospital user. It is set once in start and only read by the
     * tests, so every download runs as that user.
     */
    private static String user;

    @BeforeAll
    static void start() {
        // Throws NullPointerException before any job starts if the environment instance is not
        // set, so a missing environment shows up here rather than inside a job.
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        DocumentExtJob.main(new String[0]);
        // Stores a case whose tpa code XYZ is not a known TPA definition, which gives mistakesFail
        // its Unknown TPA Definition row.
        DocumentStore.put("PRUTOPIA", "Pmn::Case::800009", new JsonObject().put("hospitalName", "RS Sehat Sentosa")
                .put("policy", new JsonObject().put("policyNo", "P0080009")).put("tpa", new JsonObject().put("code", "XYZ")));
        // Logs in through pmnLoginUser. This is the only login; every test after it reuses the
        // token.
        user = token("pmnLoginUser", "user@rsss.example", "User#2026");
    }

    /**
     * The operation name becomes the message name, the body is sent as encoded JSON, and the token
     * goes in as a property. The token may be null, as in the login call.
     */
    private static Message<?> send(String op, JsonObject body, String token) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.encode());
        m.addProperty("token", token);
        return Bus.invoke(m);
    }

    private static String token(String op, String email, String password) {
        Message<?> reply = send(op, new JsonObject().put("email", email).put("password", password), null);
        // If the login failed, the accessToken key is absent and this returns null, so the failure
        // only shows in the first call that uses the token.
        return new JsonObject(reply.getBodyAsString()).getString("accessToken");
    }

    private static Message<?> download(String type, String caseId, String token) {
        return send("pmnDownloadDocumentExt", new JsonObject().put("type", type).put("caseId", caseId), token);
    }

    /** The file of a successful reply, after its name and mime type are checked. */
    private static byte[] file(Message<?> reply, String fileName, String mime) {
        // Status code 0 means success. The body is the assertion message, so a refused call prints
        // its error text.
        assertEquals(0, reply.getStatus().getCode(), reply.getBodyAsString());
        JsonObject body = new JsonObject(reply.getBodyAsString());
        assertEquals(fileName, body.getString("fileName"));
        assertEquals(mime, body.getString("type"));
        return Base64.getDecoder().decode(body.getString("content"));
    }

    private static void assertPdf(byte[] pdf, int pages, String... stamped) throws Exception {
        // try-with-resources closes the loaded document even when an assertion below fails.
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(pages, doc.getNumberOfPages());
            String text = new PDFTextStripper().getText(doc);
            for (String s : stamped) {
                // Each expected string only has to appear somewhere in the text extracted from all
                // pages, not at a fixed position.
                assertTrue(text.contains(s), s + " not in " + text);
            }
        }
    }

    /**
     * Each row gives a form type, its expected page count and one more string stamped on that
     * form. The patient name and policy number are checked on all three.
     */
    @ParameterizedTest
    @CsvSource({"InformedConsent, 1, 750.000", "InitialMedicalRecord, 2, RS Sehat Sentosa",
            "InitialMedicalRecordAccident, 2, 02-Mar-2026"})
    void sosFormsAreStampedPdfs(String type, int pages, String stamped) throws Exception {
        byte[] pdf = file(download(type, "Pmn::Case::800001", user), "SOS_P0080001_C0080001_" + type + ".pdf",
                "application/pdf");
        assertPdf(pdf, pages, "Budi Santoso", "P0080001", stamped);
    }

    @Test
    void admInformedConsentCarriesTheCardNumber() throws Exception {
        byte[] pdf = file(download("InformedConsent", "Pmn::Case::800002", user),
                "AdMedika_P0080002_C0080002_InformedConsent.pdf", "application/pdf");
        assertPdf(pdf, 2, "Siti Rahma", "11-Aug-1992", "8000123400020001");
    }

    @Test
    void admInitialMedicalRecordIsAStampedJpeg() throws Exception {
        byte[] jpeg = file(download("InitialMedicalRecord", "Pmn::Case::800002", user),
                "AdMedika_P0080002_C0080002_InitialMedicalRecord.jpeg", "image/jpeg");
        // Decodes the JPEG and scans a box 226 pixels wide (374 to 599) and 30 high (505 to 534),
        // 6780 pixels in all. A pixel counts as dark when the low 8 bits of its RGB value, the
        // blue channel, are below 128.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        int dark = 0;
        for (int x = 374; x < 600; x++) {
            for (int y = 505; y < 535; y++) {
                dark += (image.getRGB(x, y) & 0xff) < 128 ? 1 : 0;
            }
        }
        // More than 100 dark pixels in that box counts as a name drawn where the template expects
        // it.
        assertTrue(dark > 100, "no patient name where the template has it");
    }

    /**
     * Each row is a failing request and its exact message: a form type the case's TPA does not
     * offer, a TPA code with no definition, an empty caseId (CsvSource turns the blank into null),
     * and an unknown case.
     */
    @ParameterizedTest
    @CsvSource({"InitialMedicalRecordAccident, Pmn::Case::800002, Unknown request type",
            "InformedConsent, Pmn::Case::800009, Unknown TPA Definition",
            "InformedConsent, , Case Id required",
            "InformedConsent, Pmn::Case::999999, Case Information not Found"})
    void mistakesFail(String type, String caseId, String message) {
        Message<?> reply = download(type, caseId, user);
        // Failures are recognised by the FAIL short code plus a message field in the JSON body,
        // not by the numeric status code.
        assertEquals("FAIL", reply.getStatus().getShortCode());
        assertEquals(message, new JsonObject(reply.getBodyAsString()).getString("message"));
    }

    @Test
    void aUserWithoutAdmissionIsRefused() {
        // Token of the seeded API client. A token without the admission right gets UNAUTHORIZED
        // with no FAIL message body.
        String api = token("pmnApiGetToken", "his@rsss.example", "His#2026");
        assertEquals("UNAUTHORIZED", download("InformedConsent", "Pmn::Case::800001", api).getStatus().getShortCode());
    }
}
