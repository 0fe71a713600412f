package id.co.galnotia.pmn.admission.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Maps a permission to the pre-admission operations it grants; only find and delete are secure.
 */
@Getter
@AllArgsConstructor
public enum SecurityConstant {

	PREADMISSION_PREADMISSION("PreAdmission:PreAdmission", new String[] { "pmnFindPreAdmission", "pmnDeletePreAdmission" });

	private final String permission;
	private final String[] operations;
}
