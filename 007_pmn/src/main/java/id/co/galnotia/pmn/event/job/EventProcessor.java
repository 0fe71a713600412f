/*
 * A Flink streaming job that reads each text message from the Kafka topic "billinginfo" and
 * flat-maps it through UpdateBillingInfoFunction into a list of Couchbase commands. The resulting
 * stream goes to CouchbaseSink and is also printed. Settings come from a properties file and are
 * registered as global job parameters, so operators can read them back from their runtime context.
 */
package id.co.galnotia.pmn.event.job;

import id.co.galnotia.pmn.event.job.function.UpdateBillingInfoFunction;
import id.co.galnotia.pmn.event.job.model.CouchbaseCommand;
import id.co.galnotia.pmn.event.job.sink.CouchbaseSink;

import java.time.Instant;
import java.util.List;
import java.util.Properties;

import org.apache.flink.api.common.serialization.SimpleStringSchema;
import org.apache.flink.api.java.utils.ParameterTool;
import org.apache.flink.streaming.api.datastream.DataStream;
import org.apache.flink.streaming.api.environment.StreamExecutionEnvironment;
import org.apache.flink.streaming.connectors.kafka.FlinkKafkaConsumer011;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventProcessor {
	private static Logger log = LoggerFactory.getLogger(EventProcessor.class);

	public static void main(String[] args) throws Exception {

		// Create flink environment
		final StreamExecutionEnvironment env = StreamExecutionEnvironment.getExecutionEnvironment();
		// The path is fixed; if the file has no bootstrap.servers entry, params.get returns null
		// and setProperty below throws a NullPointerException.
		final ParameterTool params = ParameterTool.fromPropertiesFile("/opt/flink/conf/eventprocessor.properties");
		env.getConfig().setGlobalJobParameters(params);

		log.info("ParameterTools {} : {}", Instant.now().toEpochMilli(), params.getProperties().toString());

		Properties properties = new Properties();
		properties.setProperty("bootstrap.servers", params.get("bootstrap.servers"));
		properties.setProperty("group.id", "pmn");
		// With no committed offset for group "pmn", reading starts at the end of the topic;
		// read_committed hides messages from aborted Kafka transactions.
		properties.setProperty("auto.offset.reset", "latest");
		properties.setProperty("enable.auto.commit", "false");
		properties.setProperty("isolation.level", "read_committed");
		FlinkKafkaConsumer011<String> consumer = new FlinkKafkaConsumer011<String>("billinginfo",
				new SimpleStringSchema(), properties);

		// Auto commit is off, so the group offsets in Kafka move only when a Flink checkpoint
		// completes.
		consumer.setCommitOffsetsOnCheckpoints(true);

		// map each billing info message to a list of couchbase commands

		DataStream<List<CouchbaseCommand>> upperStream = env.addSource(consumer).flatMap(new UpdateBillingInfoFunction())
				.name("PmnBillingInfo");

		// The fixed uid lets this operator's state be matched again when restoring from a
		// savepoint after the job graph changes.
		upperStream.addSink(new CouchbaseSink()).uid("Couchbase Sink").name("cb sink");

		// A second consumer of the same stream, so every command list is also written to the task
		// managers' standard output.
		upperStream.print();

		// Nothing runs until this call; the log line after it is reached only once execute
		// returns.
		env.execute("EventProcessor");
		log.info("Finish {}", EventProcessor.class.getCanonicalName());
	}
}
