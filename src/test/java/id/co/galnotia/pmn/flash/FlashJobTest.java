/*
 * Starts the user-management and flash-message jobs, logs in one seeded hospital user, and drives
 * the flash operations through the shared BusCalls helpers. list keeps only the seeded messages of
 * a list reply and returns their trailing numbers in reply order, so assertions compare short
 * lists such as 3, 2, 1. as re-signs the logged-in user's principal with another user type and
 * permission set on the same session, which tests role-based visibility without more seeded
 * accounts. Reading a message changes stored flags, so the unread count is checked against its
 * value before the read, not against a fixed number.
 */
package id.co.galnotia.pmn.flash;

import static id.co.galnotia.pmn.BusCalls.login;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.security.JwtUtil;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.store.DocumentStore;

/**
 * FlashJob's operations for the seeded hospital user (stubs/data/usermgmt.json) on the flash messages of
 * stubs/data/flash.json: messages 1 to 3 go to that user's hospital, message 4 to another hospital.
 */
class FlashJobTest {

    /**
     * Shared prefix of the seeded message ids, one digit short. Appending 1 to 4 gives each
     * message's id, and list strips the prefix back off.
     */
    private static final String SEEDED = "Pmn::FlashMessage::00000000-0000-0000-0003-00000000000";
    private static String user;

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        UserManagementJob.main(new String[0]);
        FlashJob.main(new String[0]);
        user = login("user@rsss.example", "User#2026");
    }

    /** The seeded user's token with other permissions or another user type, on the same live session. */
    private static String as(String userType, String... permissions) throws Exception {
        // The message name is arbitrary. The message only carries the token property so
        // PrincipalUtil can read the principal from it.
        GenericMessage<Object> m = new GenericMessage<>("token");
        m.addProperty("token", user);
        Principal p = PrincipalUtil.tokenToPrincipal(m);
        p.setUserType(userType);
        p.setPermissions(List.of(permissions));
        // The new token expires after 60000 ms and keeps the original session id. Only the user
        // type and permissions differ from the login token.
        return JwtUtil.createJWT(60000L, p.getSessionId(), p);
    }

    private static String ok(Message<?> reply) {
        // The status message becomes the assertion text, so a refusal shows why.
        assertEquals("SUCCESS", reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        return reply.getBodyAsString();
    }

    /** The numbers of the seeded messages a list request gives, in the order given. */
    private static List<String> list(String token, String request) {
        JsonObject body = new JsonObject(request);
        if (!body.containsKey("paging")) { // other parts' messages come first: the seeded ones on one page
            body.put("paging", new JsonObject().put("offset", "0").put("limit", "1000"));
        }
        // The reply body is a JSON array of rows. Rows whose id lacks the seeded prefix are
        // skipped, so other messages in the bucket do not affect the result.
        JsonArray rows = new JsonArray(ok(send("pmnFlashMessageList", body.encode(), token)));
        List<String> seeded = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            String id = rows.getJsonObject(i).getString("id");
            if (id.startsWith(SEEDED)) {
                // For example, id SEEDED + "3" becomes "3".
                seeded.add(id.substring(SEEDED.length()));
            }
        }
        return seeded;
    }

    private static int unread(String token) {
        // The unread count arrives as a string in flashMessage. A missing value makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(new JsonObject(ok(send("pmnFlashMessageNotification", "{}", token))).getString("flashMessage"));
    }

    @Test
    void listGivesTheCallersHospitalNewestFirst() {
        // A hospital user gets the same three messages even when filtering for another hospital,
        // so the hospitalId filter does not widen what this user sees.
        assertEquals(List.of("3", "2", "1"), list(user, "{}"));
        assertEquals(List.of("3", "2", "1"), list(user, "{\"filter\":{\"hospitalId\":\"Pru::Hospital::000002\"}}"));
    }

    @Test
    void detailGivesOneFlashMessageAndNoOtherDocument() {
        JsonArray rows = new JsonArray(ok(send("pmnFlashMessageDetail", new JsonObject().put("id", SEEDED + "1"), user)));
        assertEquals("Budi Santoso", rows.getJsonObject(0).getJsonObject("metadata").getString("patientName"));
        JsonObject userDocument = new JsonObject().put("id", "PmnUser::00000000-0000-0000-0000-000000000001");
        // The id of an existing user document gives an empty array, not an error, so detail only
        // returns flash messages.
        assertEquals("[]", ok(send("pmnFlashMessageDetail", userDocument, user)));
    }

    @Test
    void readMarksTheMessageAndTheUnreadCountDrops() {
        // Measured first because other tests in this class may already have marked messages read.
        int before = unread(user);
        JsonObject notification = new JsonObject(ok(send("pmnFlashMessageNotification", "{}", user)));
        assertEquals("NO_MAINTENANCE", notification.getJsonObject("maintenanceStatus").getString("broadcastStatus"));

        JsonObject read = new JsonObject(ok(send("pmnFlashMessageRead", new JsonObject().put("id", SEEDED + "2"), user)));
        assertEquals(true, read.getBoolean("isSuccess"));
        // Reads the stored document directly to check the flag and the reader id the job wrote.
        JsonObject stored = DocumentStore.get("PRUTOPIA", SEEDED + "2");
        assertEquals(true, stored.getJsonObject("metadata").getBoolean("isRead"));
        assertEquals("PmnUser::00000000-0000-0000-0000-000000000103", stored.getString("lastReader"));
        // Marking message 2 read lowers the unread count by exactly one.
        assertEquals(before - 1, unread(user));
    }

    @Test
    void eachFilterAddsItsCondition() {
        // The lower-case fragment still matches message 1, so the name filter is neither exact nor
        // case-sensitive.
        assertEquals(List.of("1"), list(user, "{\"filter\":{\"patientName\":\"budi\"}}"));
        assertEquals(List.of("1"), list(user, "{\"filter\":{\"policyNo\":\"P0000001\"}}"));
        assertEquals(List.of("2"), list(user, "{\"filter\":{\"admissionId\":\"ADM-0002\"}}"));
        assertEquals(List.of("2"), list(user, "{\"filter\":{\"invoiceNo\":\"INV-0001\"}}"));
        // Blank filter values add no condition. With paging given but no offset, the full
        // newest-first list still comes back.
        assertEquals(List.of("3", "2", "1"), list(user, "{\"filter\":{\"policyNo\":\"\",\"admissionId\":\"\",\"invoiceNo\":\"\"},"
                + "\"paging\":{\"limit\":\"1000\"}}"));
        // A date range of two days matches only message 2.
        assertEquals(List.of("2"), list(user, "{\"filter\":{\"dateFrom\":\"2026-01-11\",\"dateTo\":\"2026-01-12\"}}"));
        // With paging given, list adds none of its own. Offset 1 and limit 1 pick the second row
        // of the date-filtered, newest-first result, which is message 2.
        assertEquals(List.of("2"), list(user, "{\"filter\":{\"dateFrom\":\"2026-01-10\",\"dateTo\":\"2026-01-15\"},"
                + "\"paging\":{\"offset\":\"1\",\"limit\":\"1\"}}"));
    }

    @Test
    void claimSettlementAloneSeesOnlyClaimSettlementMessagesAndAdmissionNeverSeesThem() throws Exception {
        // The ClaimSettlement permission alone shows only message 2. The Admission permission
        // shows 3 and 1 but never 2.
        assertEquals(List.of("2"), list(as("WEB_ADMIN", "FlashMessage:FlashMessage", "ClaimSettlement:ClaimSettlement"), "{}"));
        assertEquals(List.of("3", "1"), list(as("WEB_ADMIN", "FlashMessage:FlashMessage", "Admission:Admission"), "{}"));
    }

    @Test
    void aSuperAdminSeesEveryHospitalOrTheOneNamedAndReadsForTheAdmins() throws Exception {
        String admin = as("SUPER_ADMIN", "FlashMessage:FlashMessage");
        // A super admin sees the other hospital's message 4 as well, placed by date between 2 and
        // 1. With a hospitalId filter, only that hospital's message is returned.
        assertEquals(List.of("3", "2", "4", "1"), list(admin, "{}"));
        assertEquals(List.of("4"), list(admin, "{\"filter\":{\"hospitalId\":\"Pru::Hospital::000002\"}}"));

        // A super admin's read sets isReadAdmin and leaves the hospital-side isRead false.
        ok(send("pmnFlashMessageRead", new JsonObject().put("id", SEEDED + "4"), admin));
        JsonObject metadata = DocumentStore.get("PRUTOPIA", SEEDED + "4").getJsonObject("metadata");
        assertEquals(true, metadata.getBoolean("isReadAdmin"));
        assertEquals(false, metadata.getBoolean("isRead"));
    }

    @Test
    void noTokenOrNoFlashPermissionIsRefused() throws Exception {
        // No token gives INVALID_TOKEN. A valid token without the FlashMessage permission gives
        // UNAUTHORIZED with a null body.
        assertEquals("INVALID_TOKEN", send("pmnFlashMessageList", "{}", null).getStatus().getShortCode());
        Message<?> refused = send("pmnFlashMessageList", "{}", as("WEB_ADMIN", "Admission:Admission"));
        assertEquals("UNAUTHORIZED", refused.getStatus().getShortCode());
        assertNull(refused.getBodyAsString());
    }
}
