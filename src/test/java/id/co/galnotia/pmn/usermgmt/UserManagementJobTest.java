/*
 * Drives the user-management job end to end by sending bus messages to its operations and then
 * reading the stored documents straight from DocumentStore to confirm what each handler wrote.
 * start() launches the job once, logs in the seeded master administrator and creates two super
 * administrators whose tokens the tests share. Role, group and user changes by a super
 * administrator or the master take effect at once. Division and web-user changes create pending
 * audit logs, which approve() finds and activates. Every email and name carries the run's random
 * tag, so repeated runs against the same store don't collide.
 */
package id.co.galnotia.pmn.usermgmt;

import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Objects;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.store.DocumentStore;

/**
 * The operations of UserManagementJob, sent on the bus as the HTTP listener sends them, with the seeded master
 * administrator (stubs/data/usermgmt.json) as the first user.
 */
class UserManagementJobTest {

    /**
     * Email of the seeded master administrator, whose document has the fixed id
     * PmnUser::00000000-0000-0000-0000-000000000001 used in later checks.
     */
    private static final String MASTER = "master.admin@pmn.example";
    /**
     * Set once in start() and sent by many tests. The logout test logs out a login of its own
     * rather than this token.
     */
    private static String master;
    /**
     * Super administrator B creates the roles, groups and web users the tests work on.
     */
    private static String superB;
    /**
     * Super administrator A approves the web-user creations B makes, and the division deletion.
     */
    private static String superA;

    /**
     * Runs once before any test, and its order is required: the job must be running before any
     * send, and master must hold a token before createSuper sends with it.
     */
    @BeforeAll
    static void start() throws Exception {
        // Fails fast with a NullPointerException if the environment has not been set up, before
        // the job is started.
        Objects.requireNonNull(Env.instance);
        // Starts the job so its bus handlers answer the sends below.
        UserManagementJob.main(new String[0]);
        master = token(login(MASTER, "Master#2026"));
        createSuper("super.b", "PMN_INTERNAL_B", "ACTIVE");
        createSuper("super.a", "PMN_INTERNAL_A", "ACTIVE");
        // The password follows createSuper's "Pass#" plus name pattern.
        superB = token(login(unique("super.b"), "Pass#super.b"));
        superA = token(login(unique("super.a"), "Pass#super.a"));
    }

    private static final String RUN = UUID.randomUUID().toString().substring(0, 8);

    private static String unique(String name) {
        return name + "." + RUN + "@pmn.example";
    }

    /**
     * Checks the short code first, using the status message as the failure text, and then checks
     * that the code is 0.
     */
    private static JsonObject ok(Message<?> reply, String shortCode) {
        assertEquals(shortCode, reply.getStatus().getShortCode(), reply.getStatus().getMessage());
        assertEquals(0, reply.getStatus().getCode());
        String body = reply.getBodyAsString();
        // Returns null for an empty or non-object body. An array reply, such as the one from
        // pmnUpdateUserRoles, therefore has to be parsed by the caller.
        return body == null || !body.startsWith("{") ? null : new JsonObject(body);
    }

    /**
     * Checks only the numeric code. The body must be a JSON array, or the JsonArray constructor
     * throws.
     */
    private static JsonArray rows(Message<?> reply) {
        assertEquals(0, reply.getStatus().getCode(), reply.getStatus().getShortCode());
        return new JsonArray(reply.getBodyAsString());
    }

    /**
     * Sent with a null token because login is unauthenticated.
     */
    private static Message<?> login(String email, String password) {
        return send("pmnLoginUser", new JsonObject().put("email", email).put("password", password), null);
    }

    /**
     * Fails the test on any status other than LOGIN_SUCCESS, so a bare call also works as an
     * assertion that login succeeds.
     */
    private static String token(Message<?> loginReply) {
        return ok(loginReply, "LOGIN_SUCCESS").getString("accessToken");
    }

    /**
     * The plain password goes in encryptedPassword. The user tests show the stored passwd differs
     * from it.
     */
    private static String createSuper(String name, String role, String status) {
        JsonObject user = new JsonObject().put("name", name).put("email", unique(name)).put("role", role)
                .put("status", status).put("encryptedPassword", "Pass#" + name);
        // Sent with master's token, so it can only run after start() has logged master in.
        return ok(send("pmnCreateUser", user, master), "SUCCESS_CREATE").getString("id");
    }

    /**
     * Reads the document directly from the PRUTOPIA bucket. Callers assert null here for documents
     * that are absent.
     */
    private static JsonObject doc(String id) {
        return DocumentStore.get("PRUTOPIA", id);
    }

    /** A find request with one filter value matched on the given fields. */
    private static JsonObject find(String value, String... fields) {
        // Adds one value object per field, all holding the same value. For example, find("x", "a",
        // "b") sends lhs [a, b] with values [{x}, {x}].
        JsonArray values = new JsonArray();
        for (int i = 0; i < fields.length; i++) {
            values.add(new JsonObject().put("value", value));
        }
        // fields must not be empty, because fields[0] sets the ascending sort.
        return new JsonObject().put("filter", new JsonObject().put("simpleExpression", new JsonObject()
                .put("lhs", new JsonArray(java.util.Arrays.asList(fields))).put("op", new JsonArray()).put("value", values)
                .put("con", new JsonArray().add("AND")))).put("orderBy", new JsonArray()
                .add(new JsonObject().put("prop", fields[0]).put("order", "asc"))).put("limit", 10).put("offset", 0);
    }

    /** Approves the pending change of the given operation on the given document. */
    private static void approve(String approver, String operation, String id) {
        // Sends no filter conditions, orders by pending.id and takes at most 100 rows. A pending
        // log beyond the first 100 is not found.
        JsonObject all = new JsonObject().put("filter", new JsonObject().put("simpleExpression", new JsonObject()
                .put("lhs", new JsonArray()).put("value", new JsonArray()).put("con", new JsonArray().add("AND"))))
                .put("orderBy", new JsonArray().add(new JsonObject().put("prop", "pending.id"))).put("limit", 100);
        JsonArray pending = rows(send("pmnFindPending", all, approver));
        String logId = null;
        // Keeps the last matching log if several pending logs match the operation and document id.
        for (int i = 0; i < pending.size(); i++) {
            JsonObject log = pending.getJsonObject(i);
            if (operation.equals(log.getString("operation")) && id.equals(log.getJsonObject("nowObject").getString("id"))) {
                logId = log.getString("id");
            }
        }
        // Fails with the operation and id when nothing matched.
        assertNotNull(logId, "no pending " + operation + " of " + id);
        // Activates the log as the approver and expects APPROVE_SUCCESS.
        ok(send("pmnActivatePending", new JsonArray().add(new JsonObject().put("id", logId).put("type_", "PmnAuditLog")
                .put("activate", true)), approver), "APPROVE_SUCCESS");
    }

    @Test
    void loginCheckRefreshApiTokenAndLogout() throws Exception {
        Message<?> login = login(MASTER, "Master#2026");
        // The login reply carries accessToken, refreshToken and timeRange.
        JsonObject tokens = ok(login, "LOGIN_SUCCESS");
        assertEquals(30, tokens.getInteger("timeRange"));
        // Login stamps lastLogin on the master's stored document.
        assertNotNull(doc("PmnUser::00000000-0000-0000-0000-000000000001").getString("lastLogin"));

        JsonObject check = ok(send("pmnCheckToken", new JsonObject().put("accessToken", tokens.getString("accessToken")), null),
                "CHECK_TOKEN_SUCCESS");
        assertFalse(check.getBoolean("isExpired"));

        JsonObject refreshed = ok(send("pmnRefreshToken", new JsonObject().put("refreshToken", tokens.getString("refreshToken")),
                null), "REFRESH_TOKEN_SUCCESS");
        // A refresh keeps the session: the session id decoded from the old and new access tokens
        // must match.
        assertEquals(principal(tokens.getString("accessToken")).getSessionId(),
                principal(refreshed.getString("accessToken")).getSessionId());

        String apiToken = ok(send("pmnApiGetToken", new JsonObject().put("email", MASTER).put("password", "Master#2026"), null),
                "SUCCESS").getString("accessToken");
        // An API token is told apart by userType API_CLIENT.
        assertEquals("API_CLIENT", principal(apiToken).getUserType());

        // After logout, both the access token and the refresh token of that session are rejected
        // with INVALID_TOKEN.
        ok(send("pmnLogoutUser", new JsonObject(), tokens.getString("accessToken")), "LOGOUT_SUCCESS");
        assertEquals("INVALID_TOKEN", send("pmnCheckToken", new JsonObject().put("accessToken", tokens.getString("accessToken")),
                null).getStatus().getShortCode());
        assertEquals("INVALID_TOKEN", send("pmnRefreshToken", new JsonObject().put("refreshToken", tokens.getString("refreshToken")),
                null).getStatus().getShortCode());
    }

    /**
     * Decodes a token locally, without the bus, by passing it to PrincipalUtil as the message's
     * token property.
     */
    private static Principal principal(String token) throws Exception {
        GenericMessage<Object> m = new GenericMessage<>("op");
        m.addProperty("token", token);
        return PrincipalUtil.tokenToPrincipal(m);
    }

    @Test
    void rolesAreCreatedReadFoundUpdatedAndDeleted() {
        JsonObject role = ok(send("pmnCreateUserRole", new JsonObject().put("name", "Auditor " + RUN).put("status", "ACTIVE")
                .put("permissions", new JsonArray().add("Settings:AuditLog")), superB), "SUCCESS_CREATE");
        String id = role.getString("id");
        assertEquals("PmnUserRole", doc(id).getString("type_"));
        assertEquals("Auditor " + RUN, ok(send("pmnReadUserRole", new JsonObject().put("id", id), superB), "SUCCESS_READ")
                .getString("name"));
        // The field is named twice, so the filter holds two identical conditions. The RUN suffix
        // makes exactly one match expected.
        assertEquals(1, rows(send("pmnFindUserRole", find("Auditor " + RUN, "role_.name", "role_.name"), superB)).size());

        ok(send("pmnUpdateUserRole", role.copy().put("name", "Auditor 2 " + RUN), superB), "SUCCESS_UPDATE");
        assertEquals("Auditor 2 " + RUN, doc(id).getString("name"));
        // The bulk update takes an array and replies with one, so ok() returns null and the body
        // is parsed on the next lines.
        Message<?> updated = send("pmnUpdateUserRoles", new JsonArray().add(role.copy().put("status", "NON ACTIVE")), superB);
        ok(updated, "SUCCESS_UPDATE");
        assertEquals(id, new JsonArray(updated.getBodyAsString()).getJsonObject(0).getString("id"));
        assertEquals("NON ACTIVE", doc(id).getString("status"));

        ok(send("pmnDeleteUserRole", new JsonObject().put("id", id), superB), "SUCCESS_DELETE");
        ok(send("pmnDeleteUserRoles", new JsonArray().add(new JsonObject().put("id", id)), superB), "SUCCESS_DELETE");
    }

    @Test
    void groupsAreCreatedReadFoundUpdatedAndDeleted() {
        JsonObject group = ok(send("pmnCreateUserGroup", new JsonObject().put("name", "Web " + RUN).put("status", "ACTIVE")
                .put("menu", "settings").put("permissions", new JsonArray().add("Settings:User")), superB), "SUCCESS_CREATE");
        String id = group.getString("id");
        assertEquals("PmnUserGroup", doc(id).getString("type_"));
        assertEquals(id, ok(send("pmnReadUserGroup", new JsonObject().put("id", id), superB), "SUCCESS_READ").getString("id"));
        assertEquals(1, rows(send("pmnFindUserGroup", find("Web " + RUN, "group_.name", "group_.name"), superB)).size());

        // The copy keeps the id, so the stored group is updated rather than a new one created.
        ok(send("pmnUpdateUserGroup", group.copy().put("menu", "admission"), superB), "SUCCESS_UPDATE");
        assertEquals("admission", doc(id).getString("menu"));
        ok(send("pmnUpdateUserGroups", new JsonArray().add(group.copy().put("name", "Web 2 " + RUN)), superB), "SUCCESS_UPDATE");
        assertEquals("Web 2 " + RUN, doc(id).getString("name"));

        ok(send("pmnDeleteUserGroup", new JsonObject().put("id", id), superB), "SUCCESS_DELETE");
        ok(send("pmnDeleteUserGroups", new JsonArray().add(new JsonObject().put("id", id)), superB), "SUCCESS_DELETE");
    }

    /** A web administrator of hospital 000001, in a group made by super administrator B and approved by A. */
    private static String webAdmin(String name) {
        // The group grants Settings:User, and the user joins it through groupId with hospital
        // 000001.
        String group = ok(send("pmnCreateUserGroup", new JsonObject().put("name", "Group " + name).put("status", "ACTIVE")
                .put("permissions", new JsonArray().add("Settings:User")), superB), "SUCCESS_CREATE").getString("id");
        String id = ok(send("pmnCreateUser", new JsonObject().put("name", name).put("email", unique(name)).put("status", "ACTIVE")
                .put("groupId", group).put("hospital", hospital()).put("encryptedPassword", "Pass#" + name), superB),
                "SUCCESS_CREATE").getString("id");
        // Approval by A has to come before the login, since the user exists only as a pending
        // creation until then.
        approve(superA, "CREATE", id);
        return token(login(unique(name), "Pass#" + name));
    }

    /**
     * Matches the row that pmnFindHospital returns for "sehat".
     */
    private static JsonObject hospital() {
        return new JsonObject().put("id", "Pru::Hospital::000001").put("name", "RS Sehat Sentosa");
    }

    @Test
    void divisionsGoThroughApprovalAndAreReadFoundUpdatedAndDeleted() {
        String web = webAdmin("web.division");
        JsonObject division = ok(send("pmnCreateUserDivision", new JsonObject().put("name", "Front " + RUN).put("status", "ACTIVE")
                .put("hospital", hospital()).put("permissions", new JsonArray().add("Admission:Admission")), web), "SUCCESS_CREATE");
        String id = division.getString("id");
        // The creation is only pending, so no document exists until approval.
        assertNull(doc(id));
        // Here the creating web administrator approves its own division.
        approve(web, "CREATE", id);
        assertEquals("Front " + RUN, doc(id).getString("name"));

        assertEquals(id, ok(send("pmnReadUserDivision", new JsonObject().put("id", id), web), "SUCCESS_READ").getString("id"));
        JsonArray found = rows(send("pmnFindUserDivision", find("Front " + RUN, "division.name"), web));
        assertEquals(1, found.size());

        // Sends the full stored document with the new name. The change is stored only after the
        // approval that follows.
        ok(send("pmnUpdateUserDivision", doc(id).put("name", "Front 2 " + RUN), web), "SUCCESS_UPDATE");
        approve(web, "UPDATE", id);
        assertEquals("Front 2 " + RUN, doc(id).getString("name"));
        // The bulk update is checked immediately, with no approval step in between.
        ok(send("pmnUpdateUserDivisions", new JsonArray().add(doc(id).put("menu", "admission")), web), "SUCCESS_UPDATE");
        assertEquals("admission", doc(id).getString("menu"));

        // The deletion waits for A's approval and then marks the division NON ACTIVE instead of
        // removing it.
        ok(send("pmnDeleteUserDivision", doc(id), web), "SUCCESS_DELETE");
        approve(superA, "DELETE", id);
        assertEquals("NON ACTIVE", doc(id).getString("status"));
        ok(send("pmnDeleteUserDivisions", new JsonArray().add(doc(id)), web), "SUCCESS_DELETE");
    }

    @Test
    void usersAreCreatedReadFoundUpdatedLockedAndDeleted() {
        String id = createSuper("user.crud", "PMN_INTERNAL_B", "ACTIVE");
        JsonObject stored = doc(id);
        // The stored password must not equal the plain text that was sent.
        assertNotEquals("Pass#user.crud", stored.getString("passwd"));
        // A new user starts unverified. The password reset test shows verified turning true.
        assertFalse(stored.getBoolean("verified"));
        JsonObject read = ok(send("pmnReadUser", new JsonObject().put("id", id), master), "SUCCESS_READ");
        assertEquals(id, read.getString("id"));
        // The read reply omits passwd.
        assertNull(read.getString("passwd"));
        assertEquals(1, rows(send("pmnFindUser", find(unique("user.crud"), "user_.email"), master)).size());

        ok(send("pmnUpdateUser", new JsonObject().put("id", id).put("name", "User Two").put("email", unique("user.crud"))
                .put("status", "ACTIVE").put("role", "PMN_INTERNAL_B"), master), "SUCCESS_UPDATE");
        assertEquals("User Two", doc(id).getString("name"));
        ok(send("pmnUpdateUsers", new JsonArray().add(new JsonObject().put("id", id).put("name", "User Three")
                .put("email", unique("user.crud")).put("status", "ACTIVE").put("phoneNumber", "0815").put("role", "PMN_INTERNAL_B")),
                master), "SUCCESS_UPDATE");
        assertEquals("0815", doc(id).getString("phoneNumber"));
        assertEquals("PMN_INTERNAL_B", doc(id).getString("role"));

        // Locking makes login answer ACCOUNT_IS_LOCKED, and unlocking restores it.
        ok(send("pmnLockUsers", new JsonObject().put("id", id).put("locked", true), master), "SUCCESS");
        assertEquals("ACCOUNT_IS_LOCKED", login(unique("user.crud"), "Pass#user.crud").getStatus().getShortCode());
        ok(send("pmnLockUsers", new JsonObject().put("id", id).put("locked", false), master), "SUCCESS");
        token(login(unique("user.crud"), "Pass#user.crud"));

        // Unlike a division, a user's document is removed on delete.
        ok(send("pmnDeleteUser", new JsonObject().put("id", id), master), "SUCCESS_DELETE");
        assertNull(doc(id));
        String other = createSuper("user.crud2", "PMN_INTERNAL_B", "ACTIVE");
        ok(send("pmnDeleteUsers", new JsonArray().add(new JsonObject().put("id", other)), master), "SUCCESS_DELETE");
        assertNull(doc(other));
    }

    @Test
    void generalSettingsPasswordsAndEmail() {
        JsonObject settings = ok(send("pmnGeneralRead", new JsonObject(), master), "SUCCESS");
        // The read reply does not expose the default password.
        assertNull(settings.getString("defaultPassword"));
        // plainPassword sets the default password that forgot-password applies later. The caller's
        // own password travels with the update. The maxDocummentUpload key is spelled as the code
        // spells it.
        ok(send("pmnGeneralUpdate", settings.copy().put("plainPassword", "Welcome#2026").put("maxDocummentUpload", 12)
                .put("passwordUser", "Master#2026"), master), "SUCCESS");
        assertEquals(12, doc("PmnGeneralSettings::SUPER_ADMIN").getInteger("maxDocummentUpload"));

        String id = createSuper("user.pass", "PMN_INTERNAL_B", "ACTIVE");
        String own = token(login(unique("user.pass"), "Pass#user.pass"));
        // Needs the old password, and marks the user verified.
        ok(send("pmnResetPassword", new JsonObject().put("oldPassword", "Pass#user.pass").put("newPassword", "New#2026"), own),
                "RESET_PASSWORD_SUCCESS");
        assertTrue(doc(id).getBoolean("verified"));
        token(login(unique("user.pass"), "New#2026"));

        // Resets the user's password to the default set above, which the next login uses.
        ok(send("pmnForgotPassword", new JsonObject().put("userId", id), master), "FORGOT_PASSWORD_SUCCESS");
        own = token(login(unique("user.pass"), "Welcome#2026"));

        // Needs the current password and the user's own token. Afterwards the login works under
        // the new email.
        ok(send("pmnChangeEmail", new JsonObject().put("updatedEmail", unique("user.mail")).put("oldPassword", "Welcome#2026"),
                own), "CHANGE_EMAIL_SUCCESS");
        assertEquals(unique("user.mail"), doc(id).getString("email"));
        token(login(unique("user.mail"), "Welcome#2026"));
    }

    @Test
    void auditLogHospitalSearchAndSessions() {
        createSuper("user.audit", "PMN_INTERNAL_B", "ACTIVE");
        webAdmin("web.audit");
        // webAdmin left a pending CREATE log, so the search finds at least one row.
        assertFalse(rows(send("pmnFindAuditlog", find("CREATE", "pending.operation"), master)).isEmpty());

        // Needs no token. "sehat" finds "RS Sehat Sentosa".
        JsonArray hospitals = rows(send("pmnFindHospital", find("sehat", "hospital.hospitalName"), null));
        assertEquals(new JsonObject().put("id", "Pru::Hospital::000001").put("name", "RS Sehat Sentosa"), hospitals.getJsonObject(0));

        String masterId = "PmnUser::00000000-0000-0000-0000-000000000001";
        // Writes two session ids directly into the master's document so the removal can be
        // checked.
        DocumentStore.put("PRUTOPIA", masterId, doc(masterId).put("sessionId", new JsonArray().add("S1").add("S2")));
        // Removing S1 leaves only S2 and reports flagUpdate true.
        JsonObject removed = ok(send("pmnRemoveSessionIdUser", new JsonObject().put("email", MASTER).put("sessionId", "S1"), null),
                "SUCCESS");
        assertTrue(removed.getBoolean("flagUpdate"));
        assertEquals(new JsonArray().add("S2"), doc(masterId).getJsonArray("sessionId"));
        assertTrue(ok(send("pmnUpdateSessionIdUser", new JsonObject().put("email", MASTER).put("sessionId", "S1"), null), "SUCCESS")
                .getBoolean("flagUpdate"));
    }

    @Test
    void aWebAdminActsOnlyOnItsOwnHospitalsUsersAndRecords() {
        String web = webAdmin("web.scope");
        String own = "PmnUser::casual." + RUN;
        String other = "PmnUser::casual.other." + RUN;
        // Two bare users, one in the web administrator's hospital 000001 and one in 000002.
        for (String[] user : new String[][] {{own, "Pru::Hospital::000001"}, {other, "Pru::Hospital::000002"}}) {
            DocumentStore.put("PRUTOPIA", user[0], new JsonObject().put("id", user[0]).put("type_", "PmnUser")
                    .put("email", user[0] + "@pmn.example").put("divisionId", "PmnDivision::any").put("salt", "c2FsdA==")
                    .put("hospital", new JsonObject().put("id", user[1])).put("locked", false));
        }
        // Only the user in the administrator's own hospital can be locked. The other request is
        // refused and that user stays unlocked.
        ok(send("pmnLockUsers", new JsonObject().put("id", own).put("locked", true), web), "SUCCESS");
        assertEquals("UNAUTHORIZED", send("pmnLockUsers", new JsonObject().put("id", other).put("locked", true), web)
                .getStatus().getShortCode());
        assertFalse(doc(other).getBoolean("locked"));
        // A password reset for the other hospital's user is refused, and no passwd is written.
        assertEquals("UNAUTHORIZED", send("pmnForgotPassword", new JsonObject().put("userId", other), web)
                .getStatus().getShortCode());
        assertNull(doc(other).getString("passwd"));

        String log = "PmnAuditLog::other." + RUN;
        // A pending log belonging to hospital 000002 cannot be rejected by this administrator, and
        // it stays pending.
        DocumentStore.put("PRUTOPIA", log, new JsonObject().put("id", log).put("type_", "PmnAuditLog").put("operation", "UPDATE")
                .put("pending", true).put("hospital", new JsonObject().put("id", "Pru::Hospital::000002"))
                .put("nowObject", doc(other)));
        assertEquals("UNAUTHORIZED", send("pmnActivatePending", new JsonArray().add(new JsonObject().put("id", log)
                .put("type_", "PmnAuditLog").put("activate", false)), web).getStatus().getShortCode());
        assertTrue(doc(log).getBoolean("pending"));
    }

    @Test
    void wrongPasswordsCountDownAndLockTheAccount() {
        String id = createSuper("user.lock", "PMN_INTERNAL_B", "ACTIVE");
        // Each wrong password lowers loginAttempt: 2 after the first, 1 after the second with
        // LOGIN_LAST_ATTEMPT. The third wrong try locks the account.
        assertEquals("INVALID_CREDENTIAL", login(unique("user.lock"), "wrong").getStatus().getShortCode());
        assertEquals(2, doc(id).getInteger("loginAttempt"));
        assertEquals("LOGIN_LAST_ATTEMPT", login(unique("user.lock"), "wrong").getStatus().getShortCode());
        assertEquals(1, doc(id).getInteger("loginAttempt"));
        assertFalse(doc(id).getBoolean("locked"));
        assertEquals("LOGIN_ATTEMPT_OVER", login(unique("user.lock"), "wrong").getStatus().getShortCode());
        assertTrue(doc(id).getBoolean("locked"));
        // Once locked, even the right password is refused.
        assertEquals("ACCOUNT_IS_LOCKED", login(unique("user.lock"), "Pass#user.lock").getStatus().getShortCode());
    }

    @Test
    void aNonActiveUserIsRefusedUntilActivated() {
        String id = createSuper("user.inactive", "PMN_INTERNAL_B", "NON ACTIVE");
        // An inactive user gets code 1 and INVALID_CREDENTIAL, the same answer as a wrong
        // password.
        Message<?> refused = login(unique("user.inactive"), "Pass#user.inactive");
        assertEquals(1, refused.getStatus().getCode());
        assertEquals("INVALID_CREDENTIAL", refused.getStatus().getShortCode());
        // Setting the status to ACTIVE is enough for login to succeed.
        ok(send("pmnUpdateUser", new JsonObject().put("id", id).put("name", "user.inactive").put("email", unique("user.inactive"))
                .put("status", "ACTIVE"), master), "SUCCESS_UPDATE");
        token(login(unique("user.inactive"), "Pass#user.inactive"));
    }

    @Test
    void anOperationThePermissionsDoNotGrantIsUnauthorized() {
        // The master's permissions do not grant group creation, while super administrator B's do.
        // The refusal is UNAUTHORIZED with code 3.
        Message<?> reply = send("pmnCreateUserGroup", new JsonObject().put("name", "Not mine")
                .put("permissions", new JsonArray().add("Settings:User")), master);
        assertEquals("UNAUTHORIZED", reply.getStatus().getShortCode());
        assertEquals(3, reply.getStatus().getCode());
    }

    @Test
    void aMaintenanceWindowStopsLoginAndHospitalSearch() {
        // Saves the current window so it can be restored afterwards.
        JsonObject window = doc("Pmn::Config::Maintenance");
        long now = System.currentTimeMillis();
        // An active window from one minute before now to one minute after, written as ISO-8601
        // instants.
        DocumentStore.put("PRUTOPIA", "Pmn::Config::Maintenance", new JsonObject().put("isActive", true)
                .put("timeStart", java.time.Instant.ofEpochMilli(now - 60000).toString())
                .put("timeFinish", java.time.Instant.ofEpochMilli(now + 60000).toString()));
        try {
            // Login is refused with code 7 during the window.
            assertEquals(7, login(MASTER, "Master#2026").getStatus().getCode());
            assertEquals("SERVER_MAINTENANCE", send("pmnFindHospital", find("sehat", "hospital.hospitalName"), null)
                    .getStatus().getShortCode());
        } finally {
            // Restoring in finally keeps a failed assertion from leaving logins blocked for the
            // other tests.
            DocumentStore.put("PRUTOPIA", "Pmn::Config::Maintenance", window);
        }
        // Confirms login works again once the window is restored.
        token(login(MASTER, "Master#2026"));
    }
}
