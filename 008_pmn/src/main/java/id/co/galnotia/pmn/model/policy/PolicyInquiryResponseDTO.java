/*
 * Bundles three parts of a policy inquiry response: a list of PolicyInquiryResponse entries, a
 * summary object and a multiple-policy result. The fields are declared after the accessors, and
 * each is created at construction, so a fresh instance returns an empty list and empty objects
 * instead of null.
 */
package id.co.galnotia.pmn.model.policy;

import java.util.ArrayList;
import java.util.List;

public class PolicyInquiryResponseDTO {
	
	public List<PolicyInquiryResponse> getPmn() {
		return pmn;
	}
	public void setPmn(List<PolicyInquiryResponse> pmn) {
		this.pmn = pmn;
	}
	public PolicyInquirySummaryResponseDTO getPulse() {
		return pulse;
	}
	public void setPulse(PolicyInquirySummaryResponseDTO pulse) {
		this.pulse = pulse;
	}
	public PolicyInqueryResponseMultiplePolicy getMultiplePolicy() {
		return multiplePolicy;
	}
	public void setMultiplePolicy(PolicyInqueryResponseMultiplePolicy multiplePolicy) {
		this.multiplePolicy = multiplePolicy;
	}
	private List<PolicyInquiryResponse> pmn = new ArrayList<PolicyInquiryResponse>();
	private PolicyInquirySummaryResponseDTO pulse = new PolicyInquirySummaryResponseDTO();
	private PolicyInqueryResponseMultiplePolicy multiplePolicy = new PolicyInqueryResponseMultiplePolicy();
}
