package id.co.galnotia.pmn.event.job.model;

import lombok.Data;

/**
 * One sub-document mutation for CouchbaseSink: the command code (Constant.COUCHBASE_COMMAND_*), the
 * document key, the path in it, the value as text and how that text is read.
 */
@Data
public class CouchbaseCommand {

	public enum DataType {
		STRING, JSONOBJECT, INT, LONG, JSONARRAY
	}

	private int command;
	private String key;
	private String path;
	private String data;
	private DataType type;

	public void setCouchBasebCommand(int command, String key, String path, String data, DataType type) {
		this.command = command;
		this.key = key;
		this.path = path;
		this.data = data;
		this.type = type;
	}
}
