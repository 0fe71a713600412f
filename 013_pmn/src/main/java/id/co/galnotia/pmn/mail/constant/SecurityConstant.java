/*
 * Maps permission strings to the operation names they grant. SendMailOperation.setAllowedOperation
 * matches a caller's permissions against getPermission and adds getOperations to its allowed
 * operations.
 */
package id.co.galnotia.pmn.mail.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
	
	/**
	 * Holders of the MailJob:MailJob permission are granted exactly the one operation listed.
	 */
	MAILJOB_MAILJOB                  	("MailJob:MailJob", 				  			new String[] {"pmnMailNoReply"}),
	;
	
	private String permission;
	private String[] operations;
	
	private SecurityConstant(String permission, String[] operations) {
		this.permission = permission;
		this.operations = operations;
	}
	
	@NonBlocking
	public String getPermission() {
		return permission;
	}
	
	/**
	 * Enum constants are single JVM-wide instances, so these setters change the value seen by
	 * every caller.
	 */
	public void setPermission(String permission) {
		this.permission = permission;
	}

	public String[] getOperations() {
		return operations;
	}

	public void setOperations(String[] operations) {
		this.operations = operations;
	}
	
	
}
