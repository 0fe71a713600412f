/*
 * Flink sink that applies each incoming list of sub-document mutations to one Couchbase bucket.
 * open builds the environment, cluster connection and bucket from the job's global parameters.
 * invoke walks each list in order and passes every command to executeCommand, which writes through
 * the shared bucket field. close releases the bucket, cluster and environment. Flink's
 * rich-function lifecycle calls open before any invoke, and executeCommand depends on that order.
 */
package id.co.galnotia.pmn.event.job.sink;

import com.couchbase.client.java.Bucket;
import com.couchbase.client.java.Cluster;
import com.couchbase.client.java.CouchbaseCluster;
import com.couchbase.client.java.document.json.JsonArray;
import com.couchbase.client.java.document.json.JsonObject;
import com.couchbase.client.java.env.CouchbaseEnvironment;
import com.couchbase.client.java.env.DefaultCouchbaseEnvironment;
import com.couchbase.client.java.subdoc.MutateInBuilder;

import id.co.galnotia.pmn.event.job.EventProcessor;
import id.co.galnotia.pmn.event.job.model.CouchbaseCommand;
import id.co.galnotia.pmn.event.job.model.CouchbaseCommand.DataType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.flink.configuration.Configuration;
import org.apache.flink.streaming.api.functions.sink.RichSinkFunction;
import org.apache.flink.streaming.api.functions.sink.SinkFunction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each stream element is a whole list of commands, not a single command.
 */
public class CouchbaseSink extends RichSinkFunction<List<CouchbaseCommand>> {
	
	private static final long serialVersionUID = 1L;
	private Logger log = LoggerFactory.getLogger(CouchbaseSink.class);
	
	/**
	 * Handles are set in open, used by executeCommand and released in close in reverse order of
	 * creation.
	 */
	private Cluster mCluster;
	private Bucket mBucket;
	private CouchbaseEnvironment mEnv;
	
	public void open(Configuration parameters) throws Exception {
		// A missing cb.host key makes get return null, and the split on the next line then throws.
		Map<String,String> conf = getRuntimeContext().getExecutionConfig().getGlobalJobParameters().toMap();
		
        // Hosts are separated by semicolons, so "a;b" gives two seed nodes, a and b.
        List<String> hosts = Arrays.asList(conf.get("cb.host").split(";"));
        String username = conf.get("cb.username");
        String password = conf.get("cb.pass");
        String bucket = conf.get("cb.bucket");
		
        // Timeouts are in milliseconds: 20 seconds for queries and 10 minutes to connect.
        CouchbaseEnvironment cbenv = DefaultCouchbaseEnvironment.builder().queryTimeout(20000).connectTimeout(600000).build();
        mEnv = cbenv;
        try
        {
            mCluster = CouchbaseCluster.create(cbenv, hosts);
            mCluster.authenticate(username, password);
            mBucket = mCluster.openBucket(bucket);
            log.info("Cluster created, authenticated and bucket opened");
        }
        catch (Exception e)
        {
        	// A failure while connecting, authenticating or opening the bucket is only logged, so
        	// open still returns normally.
        	log.error("Failed to create cluster/authenticate/open bucket", e);
        }
        log.info("Start {}", EventProcessor.class.getCanonicalName());
	}
	
	/**
	 * Bucket is closed before the cluster disconnects, then the environment is shut down; nulling
	 * each makes a second close a no-op.
	 */
	public void close() throws Exception {
        // close
        if (null != mBucket) {
        	mBucket.close();
        	mBucket = null;
        }
        if (null != mCluster) {
        	mCluster.disconnect();
        	mCluster = null;
        }
        if (null != mEnv) {
        	mEnv.shutdown();
        	mEnv = null;
        }
    }
	
	@Override
	public void invoke(List<CouchbaseCommand> value, SinkFunction.Context context) throws Exception {
		log.info("Couchbase Sink {}", value);
		// Commands run one after another in list order, each as a blocking call. An exception from
		// one command stops the rest of the list.
		for (int i = 0; i < value.size(); i++) {
			CouchbaseCommand command = value.get(i);
			executeCommand(command);
		}
	}
	
	public void executeCommand(CouchbaseCommand command){
        String path = command.getPath();
        String data = command.getData();
        DataType dataType = command.getType();

        log.info(command.getKey());

        // A fresh builder is made for each command; the command 2 branch builds its own builder
        // for every element instead.
        MutateInBuilder docMutate = mBucket.mutateIn(command.getKey());

        // command 1: upsert the value at path; command 2: append each array element at path
        if (command.getCommand()==1){
            // The third argument true creates missing parent entries along path. The type decides
            // how data is converted: "42" with INT stores the number 42, while with STRING it
            // stores the text "42". Non-numeric text for INT or LONG throws NumberFormatException,
            // and an unmatched type writes nothing.
            if(dataType.equals(DataType.STRING)){
                docMutate.upsert(path, data, true).execute();
            }
            else if (dataType.equals(DataType.JSONOBJECT)){
                docMutate.upsert(path, JsonObject.fromJson(data), true).execute();
            }
            else if (dataType.equals(DataType.INT)){
                docMutate.upsert(path, Integer.parseInt(data), true).execute();
            }
            else if (dataType.equals(DataType.LONG)){
                docMutate.upsert(path, Long.parseLong(data), true).execute();
            }
            else if (dataType.equals(DataType.JSONARRAY)){
                docMutate.upsert(path, JsonArray.fromJson(data), true).execute();
            }
        }
        else if (command.getCommand()==2){
            if (dataType.equals(DataType.JSONARRAY)){
                // Each element is appended with its own mutation, so "[1,2]" becomes two appends,
                // 1 then 2. A failure part way leaves the earlier elements already stored. Other
                // types under command 2, and command codes other than 1 and 2, do nothing.
                JsonArray arrData = JsonArray.fromJson(data);
                for(int i=0; i<arrData.size(); i++){
                    mBucket.mutateIn(command.getKey()).arrayAppend(path, arrData.get(i), true).execute();
                }
            }
        }
    }
	
}
