/*
 * Holds a maintenance broadcast: a status, a message, a start time and the time left, all as
 * strings.
 */
package id.co.galnotia.pmn.model.notification;

@SuppressWarnings({"squid:CommentedOutCodeLine", "squid:S001"})
public class ServerMaintenanceNotification {
    private String broadcastStatus;
    private String serverMessage;
	// Both times are plain strings with no parsing, so whatever format the sender uses passes
	// through unchanged.
	private String timeStart;
	private String timeleft;	
	public String getBroadcastStatus() {
		return broadcastStatus;
	}
	public void setBroadcastStatus(String broadcastStatus) {
		this.broadcastStatus = broadcastStatus;
	}
    
    public String getServerMessage() {
		return serverMessage;
	}
	public void setServerMessage(String serverMessage) {
		this.serverMessage = serverMessage;
	}
	public String getTimeStart() {
		return timeStart;
	}
	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}
	public String getTimeleft() {
		return timeleft;
	}
	public void setTimeleft(String timeleft) {
		this.timeleft = timeleft;
	}
		
}
