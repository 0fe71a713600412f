/*
 * Stand-in for the outside systems of 007's billing-info stream (event.job.EventProcessor, a Flink job): a Kafka
 * broker (Kafka 2.4.1 in this JVM, on ZooKeeper's own server) holding topic billinginfo, and the key-value side of
 * Couchbase (CouchbaseMock) with the bucket the job writes, holding that bucket's documents from the seed folders.
 * Kafka listens on 127.0.0.1:KAFKA_PORT, CouchbaseMock's REST port is COUCHBASE_PORT (environment; unset or 0 picks a
 * free port; the mock binds it on every address, its key-value port on 127.0.0.1). start() writes their addresses to the job's settings file; main() then runs the job,
 * prints the document of each id typed on standard input, and ends when the job ends (the broker's threads would
 * keep the JVM alive).
 */
package standin.outside;

import com.couchbase.client.java.Bucket;
import com.couchbase.client.java.CouchbaseCluster;
import com.couchbase.client.java.document.RawJsonDocument;
import com.couchbase.client.java.env.DefaultCouchbaseEnvironment;
import com.couchbase.mock.BucketConfiguration;
import com.couchbase.mock.CouchbaseMock;

import id.co.galnotia.pmn.event.job.EventProcessor;

import io.vertx.core.json.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import standin.store.DocumentStore;

public final class BillingInfoStream {
    /** The settings file EventProcessor reads. */
    public static final Path SETTINGS = Path.of("/opt/flink/conf/eventprocessor.properties");
    /** The topic and consumer group EventProcessor reads, and the bucket its sink writes. */
    public static final String TOPIC = "billinginfo";
    public static final String GROUP = "pmn";
    public static final String BUCKET = "PRUTOPIA";

    private static String bootstrapServers;
    private static Bucket bucket;

    private BillingInfoStream() {
    }

    public static void main(String... args) throws Exception {
        start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String id = in.readLine(); id != null; id = in.readLine()) {
                    RawJsonDocument doc = id.isBlank() ? null : bucket.get(id.trim(), RawJsonDocument.class);
                    System.out.println(doc == null ? "no document " + id : doc.content());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "billinginfo-reader");
        reader.setDaemon(true);
        reader.start();
        try {
            EventProcessor.main(args);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    /**
     * Starts ZooKeeper, the broker (topic TOPIC with one partition, group GROUP's offset at its start, so records
     * sent before the job has found the end of the topic are read too) and CouchbaseMock (bucket BUCKET, seeded),
     * points the Couchbase SDK at the mock's ports and writes SETTINGS. Once per JVM.
     */
    public static synchronized void start() throws Exception {
        if (bucket != null) {
            return;
        }
        Path data = Files.createTempDirectory("billinginfo-stream");
        ZooKeeperServer zookeeper = new ZooKeeperServer(data.toFile(), data.toFile(), 2000);
        ServerCnxnFactory zookeeperListener = ServerCnxnFactory
                .createFactory(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 32);
        zookeeperListener.startup(zookeeper);

        Properties broker = new Properties();
        broker.put("broker.id", "0");
        broker.put("listeners", "PLAINTEXT://127.0.0.1:" + port("KAFKA_PORT"));
        broker.put("zookeeper.connect", "127.0.0.1:" + zookeeperListener.getLocalPort());
        broker.put("log.dirs", data.resolve("kafka").toString());
        broker.put("offsets.topic.replication.factor", "1");
        broker.put("offsets.topic.num.partitions", "1");
        broker.put("transaction.state.log.replication.factor", "1");
        broker.put("transaction.state.log.min.isr", "1");
        broker.put("group.initial.rebalance.delay.ms", "0");
        broker.put("log.cleaner.enable", "false");
        KafkaServer kafka = new KafkaServer(KafkaConfig.fromProps(broker), Time.SYSTEM, scala.Option.empty(),
                scala.collection.JavaConverters.asScalaBufferConverter(List.<kafka.metrics.KafkaMetricsReporter>of()).asScala());
        kafka.startup();
        bootstrapServers = "127.0.0.1:" + kafka.boundPort(kafka.config().listeners().head().listenerName());
        try (Admin admin = Admin.create(Map.<String, Object>of("bootstrap.servers", bootstrapServers))) {
            admin.createTopics(List.of(new NewTopic(TOPIC, 1, (short) 1))).all().get(60, TimeUnit.SECONDS);
        }
        try (KafkaConsumer<String, String> group = new KafkaConsumer<>(Map.<String, Object>of("bootstrap.servers", bootstrapServers,
                "group.id", GROUP), new StringDeserializer(), new StringDeserializer())) {
            group.commitSync(Map.of(new TopicPartition(TOPIC, 0), new OffsetAndMetadata(0)));
        }

        BucketConfiguration config = new BucketConfiguration();
        config.name = BUCKET;
        config.password = UUID.randomUUID().toString();
        config.hostname = "127.0.0.1";
        config.numNodes = 1;
        config.numReplicas = 0;
        config.numVBuckets = 64;
        CouchbaseMock couchbase = new CouchbaseMock(port("COUCHBASE_PORT"), List.of(config));
        couchbase.start();
        couchbase.waitForStartup();
        System.setProperty("com.couchbase.bootstrapHttpDirectPort", String.valueOf(couchbase.getHttpPort()));
        System.setProperty("com.couchbase.bootstrapCarrierDirectPort", String.valueOf(couchbase.getCarrierPort(BUCKET)));
        CouchbaseCluster cluster = CouchbaseCluster.create(DefaultCouchbaseEnvironment.builder().build(), "127.0.0.1");
        cluster.authenticate(BUCKET, config.password);
        bucket = cluster.openBucket(BUCKET);
        Map<String, JsonObject> seed = new TreeMap<>();
        for (Path folder : DocumentStore.dataFolders()) {
            try (Stream<Path> files = Files.walk(folder)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    JsonObject docs = new JsonObject(Files.readString(file)).getJsonObject(BUCKET, new JsonObject());
                    docs.forEach(doc -> seed.merge(doc.getKey(), (JsonObject) doc.getValue(), (a, b) -> a.mergeIn(b, true)));
                }
            }
        }
        seed.forEach((id, doc) -> bucket.upsert(RawJsonDocument.create(id, doc.encode())));

        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, String.join("\n", "bootstrap.servers=" + bootstrapServers, "cb.host=127.0.0.1",
                "cb.username=" + BUCKET, "cb.pass=" + config.password, "cb.bucket=" + BUCKET, ""));
        System.out.println("billing-info stream: Kafka " + bootstrapServers + ", CouchbaseMock 127.0.0.1:"
                + couchbase.getHttpPort() + " bucket " + BUCKET + ", settings " + SETTINGS);
    }

    public static String bootstrapServers() {
        return bootstrapServers;
    }

    /** The mock's bucket, as a client sees it. */
    public static Bucket bucket() {
        return bucket;
    }

    private static int port(String setting) {
        String value = System.getenv(setting);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
