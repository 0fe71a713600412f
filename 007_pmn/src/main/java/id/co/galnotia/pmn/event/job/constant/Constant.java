/*
 * Constants shared by the job: the Couchbase document key prefix, connection settings, integer
 * command codes, and the field paths that the commands generated in UpdateBillingInfoFunction
 * target.
 */
package id.co.galnotia.pmn.event.job.constant;

public class Constant {
	
	// couchbase

	public static final String PMN_BILLING_INFO_PREFIX = "Pmn::BillingInfo::";
	public static final String COUCHBASE_HOST = "10.171.212.103";
	public static final String COUCHBASE_UNAME = "svc_account_user";
	public static final String COUCHBASE_UCRED = "<COUCHBASE_PASSWORD>";
	public static final String COUCHBASE_BUCKET = "PRUTOPIA";
	
	/**
	 * CouchbaseCommand carries one of these codes to choose the kind of write.
	 */
	public static final int COUCHBASE_COMMAND_UPSERT = 1;
	public static final int COUCHBASE_COMMAND_APPEND_ARRAY = 2;
	
	// Fields
	public static final String PATH_SUMMARY = "summary";
	public static final String PATH_DETAIL = "detail";
	public static final String PATH_MODIFIEDAT =  "modifiedAt";
	
	
	
}
