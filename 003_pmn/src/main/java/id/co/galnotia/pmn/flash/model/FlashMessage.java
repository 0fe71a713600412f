/*
 * Serializable data shape of a flash message: type, sender, recipients, metadata and reference
 * maps, subject, summary, body text, creation time, author, and last-reader details.
 */
package id.co.galnotia.pmn.flash.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlashMessage implements Serializable {

	private String type_;
	private String from;
	private Recipient recipient;
	private Map<String, String> metadata;
	private Map<String, String> reff;
	private String subject;
	private String summary;
	private String message;
	private long created;
	private String author;
	private String lastReader;
	private String lastAccess;

	/**
	 * Recipients are listed as hospital names or ids and user names or ids.
	 */
	public static class Recipient {

		private List<String> hospitals;
		private List<String> users;

	}

}
