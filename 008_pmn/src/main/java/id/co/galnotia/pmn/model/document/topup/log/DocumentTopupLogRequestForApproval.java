package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

/**
 * Serializable value pair. Both fields start as a single space rather than null or empty, so an
 * unset field reads back as " ".
 */
public class DocumentTopupLogRequestForApproval implements Serializable {
	private static final long serialVersionUID = 1L;
	private String requestLimit = " ";
	private String requestApprovalAction =" " ;
	/**
	 * @return the requestLimit
	 */
	public String getRequestLimit() {
		return requestLimit;
	}
	/**
	 * @param requestLimit the requestLimit to set
	 */
	public void setRequestLimit(String requestLimit) {
		this.requestLimit = requestLimit;
	}
	/**
	 * @return the requestApprovalAction
	 */
	public String getRequestApprovalAction() {
		return requestApprovalAction;
	}
	/**
	 * @param requestApprovalAction the requestApprovalAction to set
	 */
	public void setRequestApprovalAction(String requestApprovalAction) {
		this.requestApprovalAction = requestApprovalAction;
	}
	
	
}
