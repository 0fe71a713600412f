/*
 * Lists the response statuses used by the document operations, each pairing a numeric code with a
 * short text exposed through IResponseStatus.
 */
package id.co.galnotia.pmn.doc.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {

	/**
	 * Code 0 marks success; several constants share each code (0, 1, 2 and 5), so only the short
	 * code tells them apart.
	 */
	SUCCESS_DOC_DOWNLOAD(0, "DOWNLOAD SUCCESS"), 
	SUCCESS_DOC_UPLOAD(0, "UPLOAD SUCCESS"),
	SUCCESS_DOC_GENERATE(0, "GENERATE DOC SUCCESS"), 
	
	NO_DATA(1, "NO DATA FOUND"), 
	ERROR_DOC_DOWNLOAD(5, "DOWNLOAD ERROR"), 
	ERROR_DOC_UPLOAD(5, "UPLOAD ERROR"),
	ERROR_DOC_GENERATE(5, "GENERATE DOC ERROR"), 
	TPA_INTEGRATION_HIT_FAILED(2, "TPA_INTEGRATION_HIT_FAILED"),
	BPM_UNREACHABLE(1, "BPM_UNREACHABLE"), 
	
	SUSPEND_DOCUMENT_EMPTY (1, "SUSPEND_DOCUMENT_EMPTY"), 
	DOCUMENT_CASE_NOT_FOUND(1, "DOCUMENT CASE NOT FOUND"), 
	CASE_IS_OPEN(1, "CASE IS OPEN"), 
	INVOICE_IS_TRUE(1, "INVOICE IS TRUE"),
	DOCUMENT_TYPE_NOT_FOUND(1, "DOCUMENT TYPE NOT FOUND"), 
	CASE_IS_CLOSED_FAILED_TO_UPDATE_STATUS(5, "CASE_IS_CLOSED_FAILED_TO_UPDATE_STATUS");

	/**
	 * Set once by the constructor; the enum has no setters.
	 */
	private int code;
	private String shortCode;

	private CustomStatus(int code, String shortCode) {
		this.code = code;
		this.shortCode = shortCode;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getShortCode() {
		return shortCode;
	}

}
