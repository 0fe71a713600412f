/*
 * Checks the policy inquiry and pre-admission operations over the bus against seeded data. The
 * setup starts four jobs once and switches the CU API layer configuration on, pointing it at an
 * endpoint on the platform port. Every test shares one store and one set of jobs, so tests that
 * change seeded documents put them back in finally blocks. The helper ok treats status code 0 as
 * success and returns the body. The helper fails requires a positive code and returns the short
 * code.
 */
package id.co.galnotia.pmn.jobs;

import static id.co.galnotia.pmn.BusCalls.login;
import static id.co.galnotia.pmn.BusCalls.query;
import static id.co.galnotia.pmn.BusCalls.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.doc.DocumentStatelessJob;
import id.co.galnotia.pmn.usermgmt.UserManagementJob;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.store.DocumentStore;

/**
 * The policy inquiry and pre-admission operations (parts 001/004) on the bus, with the seed of stubs/data/policy.json:
 * P0001 in force (life assured C0001 Budi, holder C0002 Andi), P0002 lapsed (C0001), P0003 in force (C0002), P0004 in
 * force (C0004, no case in any part's seed: the pre-admission confirm).
 */
class PolicyInquiryAndPreAdmissionTest {

    /**
     * Document id of the CU API layer configuration in the PRUTOPIA bucket. Setup activates it,
     * and the first test reads it back to check for a stored token.
     */
    private static final String CU_CONFIG = "Pmn::Config::CUApiLayer";

    @BeforeAll
    static void start() {
        // Fails setup at once with a NullPointerException if the platform environment is not
        // there, before any job is started.
        Objects.requireNonNull(Env.instance);
        // The jobs are started before any bus call, so the operations the tests send have handlers
        // to reach.
        UserManagementJob.main(new String[0]);
        PmnPolicyInquiryJobRunner.main(new String[0]);
        PreAdmissionStlsJobRunner.main(new String[0]);
        DocumentStatelessJob.main(new String[0]);
        // the seed leaves the CU API layer off; here it goes to the stand-in on this run's port
        send("updateEntityAlt", new JsonObject().put("bucket", "PRUTOPIA").put("entityId", CU_CONFIG).put("content",
                new JsonObject().put("active", true).put("url", "http://127.0.0.1:" + System.getenv("PLATFORM_PORT") + "/cu-api-layer")),
                null);
    }

    /** A new session of the seeded hospital user (pmnFindPolicy counts its calls per session). */
    private static String hospitalUser() {
        // A fresh login gives each caller its own call count. Reusing one token across tests would
        // run into the three-call limit tested in
        // findPolicyRefusesPastTheUsageLimitAndWithoutThePermission.
        return login("pmnLoginUser", "user@rsss.example", "User#2026");
    }

    private static String ok(Message<?> reply) {
        // The short code is the assertion message, so a failure shows which status came back
        // instead of a bare number.
        assertEquals(0, reply.getStatus().getCode(), reply.getStatus().getShortCode());
        return reply.getBodyAsString();
    }

    private static String fails(Message<?> reply) {
        // Any code above 0 counts as a failure. The body goes in the assertion message in case the
        // call unexpectedly succeeds.
        assertTrue(reply.getStatus().getCode() > 0, reply.getBodyAsString());
        return reply.getStatus().getShortCode();
    }

    private static Message<?> findPolicy(String token, String type, String search) {
        // type picks the search key; the tests use "policyNumber" and "idCardNumber".
        return send("pmnFindPolicy", new JsonObject().put("type", type).put("search", search), token);
    }

    private static Message<?> confirm(String policyNo) {
        // Sent without a token. The hospital code RSSS01 is the same one findPreAdmission filters
        // on, so the confirmed record can be listed there.
        return send("pmnPreAdmissionConfirm", new JsonObject().put("policyNo", policyNo).put("claimType", "HA")
                .put("hospitalCode", "RSSS01").put("hospitalName", "RS Sehat Sentosa"), null);
    }

    private static JsonArray findPreAdmission(String token, JsonObject filter) {
        JsonObject body = new JsonObject().put("hospitalCode", "RSSS01").put("filter", filter);
        // ok asserts status 0 before the body is parsed as a JSON array.
        return new JsonArray(ok(send("pmnFindPreAdmission", body, token)));
    }

    @Test
    void findPolicyByPolicyNumberWithTheCuApiLayer() {
        JsonObject policy = new JsonArray(ok(findPolicy(hospitalUser(), "policyNumber", "P0001"))).getJsonObject(0);
        assertEquals("Budi Santoso", policy.getString("name"));
        assertEquals("PMN", policy.getString("tpaCode"));
        // An in-force policy carries an empty messageStatus, unlike the lapsed P0002 in
        // policyAndRiderStatus.
        assertEquals("", policy.getString("messageStatus"));
        assertEquals("XXX1010505800002", policy.getJsonObject("policyHolder").getString("stateId"));
        assertTrue(policy.getBoolean("hnwi"));
        assertEquals("Plan B", policy.getString("planName"));
        assertEquals("HSR1", policy.getJsonArray("switchPlan").getJsonObject(0).getString("riderCode"));
        // After an inquiry through the CU API layer, the configuration document holds a non-empty
        // token, so the job wrote one back to the store.
        assertFalse(DocumentStore.get("PRUTOPIA", CU_CONFIG).getString("token").isEmpty());
    }

    @Test
    void theRiderIsLookedUpUnderItsOwnCoverageNumber() {
        // Both keys carry the policy and the life, coverage and rider segments. The test moves the
        // rider's coverageNo to "02" in the COVRPF and IHBPPF records together.
        String covr = "COVRPF::P0001::01::01::01";
        String ihbp = "IHBPPF::P0001::01::01::01::1";
        JsonObject covrpf = DocumentStore.get("PruCare", covr);
        JsonObject ihbppf = DocumentStore.get("PruCare", ihbp);
        // Copies are stored, so covrpf and ihbppf keep their original content for the restore in
        // finally.
        DocumentStore.put("PruCare", covr, covrpf.copy().put("coverageNo", "02"));
        DocumentStore.put("PruCare", ihbp, ihbppf.copy().put("coverageNo", "02"));
        try {
            JsonObject policy = new JsonArray(ok(findPolicy(hospitalUser(), "policyNumber", "P0001"))).getJsonObject(0);
            // The reply carries "02" and still finds the plan name. This shows the plan is looked
            // up under the record's own coverage number, not a fixed "01".
            assertEquals("02", policy.getString("coverageNo"));
            assertEquals("Plan B", policy.getString("planName"));
        } finally {
            DocumentStore.put("PruCare", covr, covrpf);
            DocumentStore.put("PruCare", ihbp, ihbppf);
        }
    }

    @Test
    void findPolicyByIdCardGivesTheListOrThePolicy() {
        String token = hospitalUser();
        // An ID card number matching two policies answers an object with multiplePolicy true and a
        // list of policy numbers only, not the array of full policies.
        JsonObject several = new JsonObject(ok(findPolicy(token, "idCardNumber", "3171011204850001")));
        assertTrue(several.getBoolean("multiplePolicy"));
        assertEquals(new JsonArray().add(new JsonObject().put("policyNo", "P0001")).add(new JsonObject().put("policyNo", "P0002")),
                several.getJsonArray("policies"));
        // An ID card number matching one policy answers the same array form as a policy number
        // search.
        JsonObject one = new JsonArray(ok(findPolicy(token, "idCardNumber", "3171010505800002"))).getJsonObject(0);
        assertEquals("P0003", one.getString("policyNo"));
    }

    @Test
    void findPolicyRefusesPastTheUsageLimitAndWithoutThePermission() {
        String token = hospitalUser();
        // Three calls on one session succeed and the fourth is refused, so the limit per session
        // is three.
        for (int i = 0; i < 3; i++) {
            ok(findPolicy(token, "policyNumber", "P0003"));
        }
        assertEquals("MAX_USAGE_REACHED", fails(findPolicy(token, "policyNumber", "P0003")));
        // This user fails with UNAUTHORIZED on its first call, so the refusal comes from the
        // missing permission, not the count.
        String master = login("pmnLoginUser", "master.admin@pmn.example", "Master#2026");
        assertEquals("UNAUTHORIZED", fails(findPolicy(master, "policyNumber", "P0003")));
        // A token from pmnApiGetToken is accepted, and its session has its own count.
        String api = login("pmnApiGetToken", "his@rsss.example", "His#2026");
        assertEquals("P0003", new JsonArray(ok(findPolicy(api, "policyNumber", "P0003"))).getJsonObject(0).getString("policyNo"));
    }

    @Test
    void customerInformationHasHolderAndLifeAssured() {
        // The ph array holds the policyholder and la the life assured. For P0001 they are clients
        // C0002 and C0001.
        JsonObject row = new JsonArray(ok(send("pmnGetCustomerInformation", new JsonObject().put("policyNo", "P0001"), null)))
                .getJsonObject(0);
        assertEquals("C0002", row.getJsonArray("ph").getJsonObject(0).getString("clientId"));
        assertEquals("Budi Santoso", row.getJsonArray("la").getJsonObject(0).getString("surname"));
    }

    @Test
    void lifeAssuredPoliciesByClientOrByPolicies() {
        // The body is a JSON string literal whose content is array text. Wrapping it in brackets
        // and taking getString(0) unquotes it, and the text is then parsed as the real array.
        JsonArray byClient = new JsonArray(new JsonArray("[" + ok(send("pmnGetLifeAssuredPolicyInformation",
                new JsonObject().put("clientId", "C0001"), null)) + "]").getString(0));
        // C0001 is the life assured on P0001 and P0002, so two rows come back, and the lapsed one
        // (LA) is at index 1.
        assertEquals(2, byClient.size());
        assertEquals("LA", byClient.getJsonObject(1).getString("policyStatusCode"));
        JsonArray byPolicies = new JsonArray(new JsonArray("[" + ok(send("pmnGetLifeAssuredPolicyInformation",
                new JsonObject().put("policyNumbers", new JsonArray().add("P0003")), null)) + "]").getString(0));
        assertEquals("Andi Wijaya", byPolicies.getJsonObject(0).getString("name"));
        // Without clientId or policyNumbers the request is rejected as CLIENT_ERROR.
        assertEquals("CLIENT_ERROR", fails(send("pmnGetLifeAssuredPolicyInformation", new JsonObject(), null)));
    }

    @Test
    void policyAndRiderStatus() {
        JsonObject status = new JsonObject(ok(send("pmnGetPolicyStatus", new JsonObject().put("policyNo", "P0002"), null)));
        assertEquals("Polis tidak aktif.", status.getString("messageStatus"));
        // Only the leading date is compared, so any time part in dateLimit does not matter.
        assertTrue(status.getString("dateLimit").startsWith("2036-12-31"));
        // The rider is named by life, coverage and rider numbers plus rider code, with the claim
        // date as a yyyyMMdd string.
        JsonArray riders = new JsonArray(ok(send("pmnGetRiderStatus", new JsonObject().put("policyNo", "P0001")
                .put("polisLifeNo", "01").put("polisCoverage", "01").put("polisRider", "01").put("polisRiderCode", "H1Z1")
                .put("dateClaim", "20261217"), null)));
        assertEquals("1 bed room", riders.getJsonObject(0).getString("bed"));
    }

    @Test
    void eligibilityOfTheActiveTheLapsedAndAnUnknownPolicy() {
        JsonObject active = new JsonObject(ok(send("pmnPreAdmissionEligibility",
                new JsonObject().put("policyNo", "P0001").put("hospitalCode", "RSSS01"), null)));
        assertTrue(active.getBoolean("isPmn"));
        assertEquals("IF", active.getString("riderStatusCode"));
        JsonObject lapsed = new JsonObject(ok(send("pmnPreAdmissionEligibility",
                new JsonObject().put("policyNo", "P0002").put("hospitalCode", "RSSS01"), null)));
        assertEquals("LA", lapsed.getString("policyStatusCode"));
        // An unknown policy number is reported as DATA_NOT_FOUND, not as an empty success.
        assertEquals("DATA_NOT_FOUND", fails(send("pmnPreAdmissionEligibility",
                new JsonObject().put("policyNo", "P9999").put("hospitalCode", "RSSS01"), null)));
    }

    @Test
    void confirmFindAndDelete() {
        // P0004 has no seeded case, so confirm is not blocked by CASE_IS_OPEN. The reply is kept
        // to compare preAdmissionId later.
        Message<?> confirmed = confirm("P0004");
        String token = hospitalUser();
        // A null filter lists the hospital's pre-admissions, and the test expects this confirm's
        // record first.
        JsonObject saved = findPreAdmission(token, null).getJsonObject(0);
        assertEquals("P0004", saved.getString("policyNumber"));
        assertEquals("PMN-RSSS01", saved.getString("tpaProviderCode"));
        assertEquals("P0004", saved.getString("cardNumber"));
        // The preAdmissionId in the confirm reply is the code of the stored record.
        assertEquals(saved.getString("code"), new JsonObject(ok(confirmed)).getString("preAdmissionId"));
        // part 012 tells the hospital through a flash message on the pre-admission
        JsonObject flash = query("SELECT f.recipient, f.message FROM PRUTOPIA f WHERE META(f).id LIKE 'Pmn::FlashMessage::%' AND f.reff.id = $id",
                new JsonObject().put("id", saved.getString("id"))).getJsonObject(0);
        // The flash message goes to the hospital document id, not to the hospital code the confirm
        // carried.
        assertEquals(new JsonArray().add("Pru::Hospital::000001"), flash.getJsonObject("recipient").getJsonArray("hospitals"));
        assertTrue(flash.getString("message").contains("Rina Kusuma, polis P0004"), flash.getString("message"));
        // A code filter returns a record equal to the unfiltered one in every field. An unknown
        // code gives an empty array, not a failure.
        assertEquals(saved, findPreAdmission(token, new JsonObject().put("code", saved.getString("code"))).getJsonObject(0));
        assertTrue(findPreAdmission(token, new JsonObject().put("code", "NONE00")).isEmpty());

        // Deleting by document id with the hospital session removes the document from the store.
        ok(send("pmnDeletePreAdmission", new JsonObject().put("id", saved.getString("id")), token));
        assertNull(DocumentStore.get("PRUTOPIA", saved.getString("id")));
        // Without a token, delete is refused with INVALID_TOKEN.
        assertEquals("INVALID_TOKEN", fails(send("pmnDeletePreAdmission", new JsonObject().put("id", "x"), null)));
    }

    @Test
    void anOpenCaseBlocksConfirmAndShowsInTheAvailableStatus() {
        // A case in status "1.1" on P0003 is treated as open for that policy.
        String caseId = "Pmn::Case::p10-open";
        DocumentStore.put("PRUTOPIA", caseId, new JsonObject().put("caseStatus", "1.1")
                .put("policy", new JsonObject().put("policyNo", "P0003")));
        try {
            assertEquals("CASE_IS_OPEN", fails(confirm("P0003")));
            // One status entry comes back per requested policy, in request order: P0003 is blocked
            // by the open case and P0002 by its lapsed state.
            JsonArray status = new JsonArray(ok(send("pmnPreAdmissionAvailableStatus",
                    new JsonObject().put("policyNumbers", new JsonArray().add("P0003").add("P0002")), null)));
            assertEquals("ADMISSION_LA_CLAIM_NOT_COMPLETED", status.getJsonObject(0).getString("messageStatus"));
            assertEquals("ADMISSION_LA_POLICY_NOT_ACTIVE", status.getJsonObject(1).getString("messageStatus"));
        } finally {
            // The document is kept but rewritten with status "10.1" in place of "1.1".
            DocumentStore.put("PRUTOPIA", caseId, new JsonObject().put("caseStatus", "10.1")
                    .put("policy", new JsonObject().put("policyNo", "P0003")));
        }
    }
}
