package id.co.galnotia.pmn.model.pmncase.monitoring;

import lombok.Data;

/** One uploaded daily billing, added to a billing info's uploadDocument list. */
@Data
public class BillingInfoUploadDocument {
	private String hospitalId;
	private String hospitalName;
	private String patientName;
	private String policyNo;
	private double totalBilling;
	private String uniqueId;
	private String billingDate;
	private long timestamp;
}
