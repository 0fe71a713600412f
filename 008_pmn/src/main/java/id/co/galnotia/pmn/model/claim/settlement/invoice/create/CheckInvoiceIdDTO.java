/*
 * Jackson-bound holder of a single invoice id; any extra keys are ignored.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.create;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInvoiceIdDTO {
    private String invoiceId;
}
