/*
 * Groups a channel id, separate upload and download process codes, an item type and three endpoint
 * URLs as a plain bean with one getter and setter pair per field.
 */
package id.co.galnotia.pmn.doc.config;

import java.io.Serializable;

/**
 * Serializable settings holder. Every field stays null until its setter is called, and no value is
 * checked or defaulted.
 */
public class DocumentSettings implements Serializable {

	/**
	 * All fields are Strings, so the whole holder serializes with default Java serialization.
	 */
	private String channelId;
	/**
	 * Upload and download keep their own process codes, so setting one leaves the other null.
	 */
	private String processCodeUpload;
	private String processCodeDownload;
	private String itemType;
	/**
	 * One URL per action; the getters return each exactly as set, with no base URL joined on.
	 */
	private String urlUpload;
	private String urlDownload;
	private String urlGenerate;
	
	
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getProcessCodeUpload() {
		return processCodeUpload;
	}
	public void setProcessCodeUpload(String processCodeUpload) {
		this.processCodeUpload = processCodeUpload;
	}

	public String getProcessCodeDownload() {
		return processCodeDownload;
	}
	public void setProcessCodeDownload(String processCodeDownload) {
		this.processCodeDownload = processCodeDownload;
	}

	public String getItemType() {
		return itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public String getUrlUpload() {
		return urlUpload;
	}
	public void setUrlUpload(String urlUpload) {
		this.urlUpload = urlUpload;
	}
	public String getUrlDownload() {
		return urlDownload;
	}
	public void setUrlDownload(String urlDownload) {
		this.urlDownload = urlDownload;
	}
	public String getUrlGenerate() {
		return urlGenerate;
	}
	public void setUrlGenerate(String urlGenerate) {
		this.urlGenerate = urlGenerate;
	}
}
