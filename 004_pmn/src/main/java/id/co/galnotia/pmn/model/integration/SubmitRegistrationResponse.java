/*
 * Reply holder with Lombok accessors; every value stays text, including the status code, timestamp
 * and dates, so callers parse any of them themselves.
 */
package id.co.galnotia.pmn.model.integration;

import lombok.Data;

/** Reply of pmnApiSubmitRegistration. */
@Data
public class SubmitRegistrationResponse {
    private String statusCode;
    private String statusDescription;
    private String timestamp;
    private String bookingCode;
    private String policyNo;
    private String lifeAssuredName;
    private String dob;
    private String patientGender;
    private String registerDate;
}
