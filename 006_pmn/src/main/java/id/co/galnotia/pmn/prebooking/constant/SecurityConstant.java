/*
 * Maps a permission string to the operations it grants. Its single constant covers all four
 * prebooking operations.
 */
package id.co.galnotia.pmn.prebooking.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
	
	PREBOOKING_PREBOOKING("PreBooking:PreBooking", new String[] {
			ApplicationConstant.OP_PMN_PREBOOKING_CREATE,
			ApplicationConstant.OP_PMN_FIND_PREBOOKING,
			ApplicationConstant.OP_PMN_FIND_PREBOOKING_DETAIL,
			ApplicationConstant.OP_PMN_PREBOOKING_CANCEL });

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
	
	public void setPermission(String permission) {
		this.permission = permission;
	}
	/**
	 * This returns the stored array itself, and the setters change values on the enum singleton,
	 * so any change is seen by every user of the constant.
	 */
	public String[] getOperations() {
		return operations;
	}
	
	public void setOperations(String[] operations) {
		this.operations = operations;
	}
	
}
