package id.co.galnotia.pmn.policy.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Maps a permission to the policy operations it grants. POLICY_INQUIRY is the policy-list menu permission that
 * part 010 issues (the menus whose jobs look policies up forward their user's token to pmnFindPolicy).
 */
@Getter
@AllArgsConstructor
public enum SecurityConstant {

	POLICY_INQUIRY("Admission:ListPolicy", new String[] { "pmnFindPolicy" }),
	CHECK_INFORMATION_PASIENT("Admission:PatientInformation", new String[] { "pmnSearchInformationHnwi" });

	private final String permission;
	private final String[] operations;
}
