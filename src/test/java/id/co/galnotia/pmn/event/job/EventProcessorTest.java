/*
 * Runs EventProcessor's main on its own daemon thread against a local Kafka topic and checks what
 * it writes to the bucket for one billing case. Records go through one shared KafkaProducer, and
 * each send blocks until the broker acknowledges it. The first test polls the stored document
 * until the last record's diagnosis appears, then checks the summary and the detail list. Order is
 * enforced because the second test sends a malformed case id that ends main with an exception; JOB
 * records that exception, and no job is left to serve a later test.
 */
package id.co.galnotia.pmn.event.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.couchbase.client.java.document.RawJsonDocument;

import io.vertx.core.json.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.outside.BillingInfoStream;

/**
 * EventProcessor's main as deployed, reading topic billinginfo of the stand-in broker and writing the billing info of
 * case bi-0701 (stubs/data/billinginfo.json) in CouchbaseMock. One job serves both tests: the second one's record
 * ends it.
 */
@TestMethodOrder(OrderAnnotation.class)
class EventProcessorTest {

    /**
     * Key of the billing-info document written for case Pmn::Case::bi-0701. Both tests read it
     * back.
     */
    private static final String KEY = "Pmn::BillingInfo::bi-0701";
    /**
     * Completed normally if main returns, or exceptionally with whatever it throws. The second
     * test waits on it to see the job stop.
     */
    private static final CompletableFuture<Void> JOB = new CompletableFuture<>();
    private static KafkaProducer<String, String> producer;

    @BeforeAll
    static void start() throws Exception {
        BillingInfoStream.start();
        // Catching Throwable rather than Exception means errors from main also reach JOB, instead
        // of ending the thread unseen.
        Thread job = new Thread(() -> {
            try {
                EventProcessor.main(new String[0]);
                JOB.complete(null);
            } catch (Throwable e) {
                JOB.completeExceptionally(e);
            }
        }, "EventProcessor");
        // Daemon, so the JVM can still exit if main never returns, for example when the second
        // test fails to stop it.
        job.setDaemon(true);
        job.start();
        // Created after the job thread starts, with the same bootstrap servers the job reads from.
        // Keys and values are plain strings.
        producer = new KafkaProducer<>(Map.of("bootstrap.servers", BillingInfoStream.bootstrapServers()),
                new StringSerializer(), new StringSerializer());
    }

    private static void send(String record) throws Exception {
        // get blocks until the broker acknowledges the record. If 30 seconds pass first, it throws
        // TimeoutException and the test fails.
        producer.send(new ProducerRecord<>(BillingInfoStream.TOPIC, record)).get(30, TimeUnit.SECONDS);
    }

    private static JsonObject document() {
        return new JsonObject(BillingInfoStream.bucket().get(KEY, RawJsonDocument.class).content());
    }

    @Test
    @Order(1)
    void twoRecordsOfOneCaseSetItsSummaryAndAppendEachDiagnoseOnce() throws Exception {
        // First record: a claim summary of 900000 paid, 100000 declined and 1000000 submitted,
        // plus two diagnoses. A09 has a benefit and a doctor; E86 has a surgery and a lab item.
        send("""
                {"caseId":"Pmn::Case::bi-0701","claimPaid":{"claimPaid":900000,"claimDecline":100000,"claimSubmit":1000000},
                 "diagnose":[{"icdCode":"A09","diagnosisType":"Primary","symptonDate1":"01/05/27",
                   "benefitClaim":[{"benefitCode":"RB","totalClaimSubmit":1000000,"totalClaimPaid":900000,"qty":2}],
                   "dokter":{"dokterName":"dr. Sari"}},
                  {"icdCode":"E86","surgery":[{"surgeryCode":"S01"}],"labDiagnostic":[{"code":"L1"}]}]}""");
        // Second record for the same case: new summary figures with no claimDecline, and one more
        // diagnosis.
        send("""
                {"caseId":"Pmn::Case::bi-0701","claimPaid":{"claimPaid":1500000,"claimSubmit":1750000,"personalFee":250000},
                 "diagnose":[{"icdCode":"J18"}]}""");
        // Polls every 200 ms for up to 60 seconds until J18 is stored. The checks below run even
        // if the deadline passes, and then fail with the actual document.
        long deadline = System.currentTimeMillis() + 60000;
        while (!document().encode().contains("\"J18\"") && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        JsonObject doc = document();
        assertEquals("Pmn::Case::bi-0701", doc.getString("caseId"));
        // The summary is replaced, not added to. It holds only the second record's values, and the
        // missing claimDecline becomes 0.0 rather than the first record's 100000. Adding the two
        // records would have given 2400000 paid.
        assertEquals(new JsonObject("{\"totalAmountPaid\":1500000.0,\"totalAmountDeclined\":0.0,"
                + "\"totalAmountClaimed\":1750000.0,\"totalPersonalFee\":250000.0}"), doc.getJsonObject("summary"));
        // The two records give three detail entries in arrival order, one per icdCode. Each
        // diagnosis is appended once.
        assertEquals(List.of("A09", "E86", "J18"),
                doc.getJsonArray("detail").stream().map(d -> ((JsonObject) d).getString("icd10")).toList());
        JsonObject first = doc.getJsonArray("detail").getJsonObject(0);
        // Source fields are renamed: benefitCode becomes benefit[].code, dokter.dokterName becomes
        // doctor.name, and surgery entries land in additionalDiagnose.
        assertEquals("RB", first.getJsonArray("benefit").getJsonObject(0).getString("code"));
        assertEquals("dr. Sari", first.getJsonObject("doctor").getString("name"));
        assertEquals("S01", doc.getJsonArray("detail").getJsonObject(1).getJsonArray("additionalDiagnose").getJsonObject(0).getString("code"));
        // modifiedAt is a local timestamp with millisecond precision, in the form yyyy-MM-dd
        // HH:mm:ss.SSS.
        assertTrue(doc.getString("modifiedAt").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"), doc.getString("modifiedAt"));
    }

    @Test
    @Order(2)
    void aCaseIdWithTooFewSegmentsStopsTheJobAndWritesNothing() throws Exception {
        // Snapshot taken before the bad record, to prove afterwards that nothing was written.
        String before = document().encode();
        // The case id has only two segments, Pmn and bi-0701.
        send("{\"caseId\":\"Pmn::bi-0701\",\"claimPaid\":{\"claimPaid\":1}}");
        // Waits up to 120 seconds. A timeout would throw TimeoutException, not ExecutionException,
        // and fail the assertion. A normal return would fail it too.
        ExecutionException failure = assertThrows(ExecutionException.class, () -> JOB.get(120, TimeUnit.SECONDS));
        // getRootCause unwraps ExecutionException and any wrappers down to the index error from
        // the short case id.
        assertInstanceOf(ArrayIndexOutOfBoundsException.class, ExceptionUtils.getRootCause(failure));
        assertEquals(before, document().encode());
    }
}
