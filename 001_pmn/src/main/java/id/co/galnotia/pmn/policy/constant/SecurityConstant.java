package id.co.galnotia.pmn.policy.constant;

import com.prudential.platform.stream.compute.NonBlocking;

/**
 * Maps a permission to the policy operations it grants. POLICY_INQUIRY is the policy-list menu permission that
 * part 010 issues (the menus whose jobs look policies up forward their user's token to pmnFindPolicy).
 */
public enum SecurityConstant {

	POLICY_INQUIRY("Admission:ListPolicy", new String[] { "pmnFindPolicy" }),
	CHECK_INFORMATION_PASIENT("Admission:PatientInformation", new String[] { "pmnSearchInformationHnwi" });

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
