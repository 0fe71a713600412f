/*
 * Holds the same hospital and patient fields that open BillingInfoUploadDocument; any other column
 * the query returns is dropped when decoding.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A row of the GetPatientInfoForBillingInfo query. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPatientInfoForBillingInfo {
	private String hospitalId;
	private String hospitalName;
	private String patientName;
	private String policyNo;
}
