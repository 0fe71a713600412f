package id.co.galnotia.pmn.admission.constant;

import com.prudential.platform.stream.compute.NonBlocking;

/**
 * Maps a permission to the pre-admission operations it grants; only find and delete are secure.
 */
public enum SecurityConstant {

	PREADMISSION_PREADMISSION("PreAdmission:PreAdmission", new String[] { "pmnFindPreAdmission", "pmnDeletePreAdmission" });

	private String permission;
	private String[] operations;

	SecurityConstant(String permission, String[] operations) {
		this.permission = permission;
		this.operations = operations;
	}

	@NonBlocking
	public String getPermission() {
		return this.permission;
	}

	public String[] getOperations() {
		return this.operations;
	}
}
