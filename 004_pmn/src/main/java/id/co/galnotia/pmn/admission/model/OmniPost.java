package id.co.galnotia.pmn.admission.model;

import id.co.galnotia.pmn.model.admission.Admission;

import lombok.Data;

/**
 * Body of the Omni (TPA PMN) submission: the case and policy keys with the admission itself.
 */
@Data
public class OmniPost {
	private String reffId;
	private String membershipNumber;
	private String policyNumber;
	private String productCode;
	private String admissionDate;
	private String hospitalCode;
	private String causeOfClaim;
	private String symptomDate;
	private Admission admission;
}
