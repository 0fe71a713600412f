/*
 * Holds the booking code, the cancellation reason code and text, who cancelled and when, all as
 * strings; unknown keys are ignored.
 */
package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Body of pmnApiCancelRegistration. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelRegistrationRequest {
    private String bookingCode;
    private String reasonCode;
    private String reasonDescription;
    private String cancelBy;
    private String cancelDate;
}
