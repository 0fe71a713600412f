/*
 * A plain mutable bean with explicit getters and setters and no validation or derived values.
 */
package id.co.galnotia.pmn.model.error;

/**
 * One log line of a data operation: its type, query, result, status and timing.
 */
public class DataOpLog {
	private String type;
	private String query;
	private String result;
	private String status;
	/**
	 * The timing fields are primitive longs, so unset values read 0. loadingTime is not derived
	 * here: setting start 1000 and end 1250 leaves loadingTime at 0 until setLoadingTime(250) is
	 * called.
	 */
	private long startTime;
	private long endTime;
	private long loadingTime;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getQuery() { return query; }
	public void setQuery(String query) { this.query = query; }
	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public long getStartTime() { return startTime; }
	public void setStartTime(long startTime) { this.startTime = startTime; }
	public long getEndTime() { return endTime; }
	public void setEndTime(long endTime) { this.endTime = endTime; }
	public long getLoadingTime() { return loadingTime; }
	public void setLoadingTime(long loadingTime) { this.loadingTime = loadingTime; }
}
