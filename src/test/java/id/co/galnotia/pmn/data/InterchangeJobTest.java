/*
 * Starts the read and write interchange jobs and sends them raw bus messages: a JSON body plus,
 * when given, an entity id set through EntityMessageSpec. The tests check the numeric status codes
 * and the bodies. Code 0 marks success and code 1 a refused request. Query results are JSON arrays
 * of row objects.
 */
package id.co.galnotia.pmn.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.data.EntityMessageSpec;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.env.Env;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Bus;

/**
 * ReadInterchangeJob runs statements through Couchbase's query REST form (the store stand-in's POST /query/service, at
 * data-interchange.properties' cb.url); WriteInterchangeJob's operations only log.
 */
class InterchangeJobTest {

    @BeforeAll
    static void start() {
        Objects.requireNonNull(Env.instance);
        ReadInterchangeJob.main(new String[0]);
        WriteInterchangeJob.main(new String[0]);
    }

    /**
     * A null entityId leaves the message without one, which is the case pmnReadEntity answers with
     * "Missing EntityId".
     */
    private static Message<?> send(String op, JsonObject body, String entityId) {
        GenericMessage<Object> m = new GenericMessage<>(op);
        m.setBodyAsString(body.encode());
        if (entityId != null) {
            EntityMessageSpec.setEntityId(m, entityId);
        }
        return Bus.invoke(m);
    }

    private static String body(Message<?> reply, int code) {
        // The numeric status code is asserted, not the short code, with the status message as the
        // failure text.
        assertEquals(code, reply.getStatus().getCode(), reply.getStatus().getMessage());
        return reply.getBodyAsString();
    }

    @Test
    void queryTakesNamedOrPositionalParameters() {
        // Named parameters are given without the dollar sign that the statement uses; positional
        // ones fill $1, $2 and so on from the array in order.
        JsonObject named = new JsonObject().put("query", "SELECT c.tpa.submissionId FROM PRUTOPIA c USE KEYS $id")
                .put("attrs", new JsonObject().put("consistent", true)).put("namedParams", new JsonObject().put("id", "Pmn::Case::cm-0001"));
        assertEquals(new JsonArray().add(new JsonObject().put("submissionId", "ADM-CM-0001")), new JsonArray(body(send("pmnQueryEntity", named, null), 0)));

        JsonObject positional = new JsonObject().put("query", "SELECT h.hospitalName FROM PRUTOPIA h USE KEYS $1")
                .put("posParams", new JsonArray().add("Pru::Hospital::000001"));
        assertEquals("RS Sehat Sentosa", new JsonArray(body(send("pmnQueryEntity", positional, null), 0)).getJsonObject(0).getString("hospitalName"));
    }

    @Test
    void readGivesTheDocumentOfTheKeyAndItsType() {
        // The reply carries the stored document and an entity type taken from the key's part
        // before "::", here PmnUser.
        Message<?> user = send("pmnReadEntity", new JsonObject(), "PmnUser::00000000-0000-0000-0000-000000000103");
        assertEquals("user@rsss.example", new JsonObject(body(user, 0)).getString("email"));
        assertEquals("PmnUser", EntityMessageSpec.getEntityType(user));

        // A missing key still gives code 0 with an empty object; only a missing entity id or
        // pmnExistEntity gives code 1.
        assertEquals("{}", body(send("pmnReadEntity", new JsonObject(), "Pmn::Case::none"), 0));
        assertEquals("Missing EntityId", new JsonObject(body(send("pmnReadEntity", new JsonObject(), null), 1)).getString("message"));
        assertEquals("No implemented", new JsonObject(body(send("pmnExistEntity", new JsonObject(), "x"), 1)).getString("message"));
    }

    @Test
    void writesOnlyLog() {
        // All three write operations answer code 0 with no body at all.
        for (String op : new String[] {"pmnCreateEntity", "pmnUpdateEntity", "pmnDeleteEntity"}) {
            assertNull(body(send(op, new JsonObject().put("bucket", "PRUTOPIA"), "Pmn::Case::cm-0001"), 0));
        }
    }
}
